/*
 * Encodes one value into the request, optionally preceded by a one-byte length, and only when the
 * builder's command id is in its apply list.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetooth.core.annotation.util.ParamsHandlerUtil;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class FieldHandler implements ParamHandler {
    private int length;
    private int maxLength;
    /**
     * Set on the last field that carries a length byte; that field flushes every deferred payload.
     */
    private boolean endHead;
    private byte[] applyIds;
    private boolean needAddHead;

    public FieldHandler(int len, int maxLength, boolean needHead, byte[] applyIds) {
        this.length = len;
        this.maxLength = maxLength;
        this.applyIds = applyIds;
        this.needAddHead = needHead;
    }

    public void setEndHead(boolean endHead) {
        this.endHead = endHead;
    }

    public boolean isNeedAddHead() {
        return needAddHead;
    }

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        if (isApply((int) builder.getCommandId())) {//检测是否需要应用
            byte[] bytes = ParamsHandlerUtil.ObjectToByteArray(data, length, maxLength);
            // With a head, the length byte goes out at once through addData while the bytes are
            // queued with addDataDelay. For headed fields A then B, the output is lenA, lenB, A, B
            // once B flushes.
            if (needAddHead) {
                builder.addData((byte) bytes.length);//添加数据长度
                builder.addDataDelay(bytes);
                if (endHead) {
                    builder.flushDelayData();//当前为最后一个需要标识长度的字段时，输出所有需要延迟输出的字段
                }
            } else {
                builder.addData(bytes);
            }
        }
    }

    private boolean isApply(int commandId) {
        // A null or empty applyIds list applies the field to every command id.
        if (applyIds != null && applyIds.length > 0) {
            for (byte applyId : applyIds) {
                if (applyId == commandId) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }
}
