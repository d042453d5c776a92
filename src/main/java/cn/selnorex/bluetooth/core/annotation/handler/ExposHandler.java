/*
 * A parameter handler that writes nothing, so any argument bound to it never reaches the request
 * bytes.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class ExposHandler implements ParamHandler {

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
    }
}
