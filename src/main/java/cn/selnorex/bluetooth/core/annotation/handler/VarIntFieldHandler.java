/*
 * Writes an Integer field as a varint through the builder, either appended or at a fixed index.
 * Every other type, null included, is rejected with a protocol error.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class VarIntFieldHandler implements ParamHandler {
    private int index;

    public VarIntFieldHandler(int index) {
        this.index = index;
    }

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        if (data instanceof Integer) {
            // The instanceof check has already ruled out null, so this unboxing cannot fail.
            int intValue = (int) data;
            if (index == -128) {//-128 表示不指定索引
                builder.addVarIntData(intValue);
            } else {
                builder.addVarIntData(index, intValue);
            }
        } else {
            throw BluetoothProtocolException.forRequestError("VarIntBody 目前只支持整形成员！");
        }
    }
}
