/*
 * One step of request building: takes an argument value and writes its encoding into the shared
 * builder.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public interface ParamHandler {
    void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException;
}
