/*
 * Encodes one field and places it by index through the builder, either directly or by merging
 * several fields under a single index.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetooth.core.annotation.util.ParamsHandlerUtil;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class IndexFiledHandler implements ParamHandler {

    private int length;
    private int maxLength;
    private int index;
    private boolean reverse;
    private boolean needMerge;//是否需要合并
    private boolean mergeDone;

    /**
     * An index of -128 sends handlerData down the unindexed path.
     */
    public IndexFiledHandler(int index, int length, int maxLength, boolean reverse) {
        this.index = index;
        this.length = length;
        this.maxLength = maxLength;
        this.reverse = reverse;
        needMerge = false;
        mergeDone = false;
    }

    public int getIndex() {
        return index;
    }

    public void setNeedMerge(boolean needMerge) {
        this.needMerge = needMerge;
    }

    public void setMergeDone(boolean mergeDone) {
        // mergeDone is recorded only on handlers already marked needMerge, so setNeedMerge has to
        // be called before this.
        if (needMerge)
            this.mergeDone = mergeDone;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        byte[] bytes = ParamsHandlerUtil.ObjectToByteArray(data, length, maxLength);
        if (index == -128) {//-128 表示不指定索引
            builder.addIndexData(this.reverse, bytes);
        } else {
            // Merging fields queue their bytes; the handler flagged mergeDone flushes the whole
            // queue at its own index, so all of those fields land together at that index.
            if (needMerge) {
                builder.addDataDelay(bytes);
                if (mergeDone) {
                    builder.flushDelayDataWithIndex(index, reverse);
                }
            } else {
                builder.addIndexData(this.reverse, this.index, bytes);
            }
        }
    }
}
