/*
 * Stores an argument as the request's command id and rejects any value that is not a Byte with a
 * protocol error.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class CommandIdHandler implements ParamHandler {
    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        // A null argument also fails this check and throws.
        if (data instanceof Byte) {
            builder.setCommandId((byte) data);
        }else{
            throw  BluetoothProtocolException.forRequestError("命令码必须是byte类型，请检查接口定义...");
        }
    }
}
