/*
 * Copies an Integer argument into the builder as the data length; any other type, null included,
 * is silently ignored.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class DataLengthHandler implements ParamHandler {
    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        if (data instanceof Integer) {
            builder.setDataLength((int) data);
        }
    }
}
