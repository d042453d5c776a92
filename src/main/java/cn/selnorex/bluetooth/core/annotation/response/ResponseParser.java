/*
 * Turns one raw reply for a command ID into the given holder and returns an int status code.
 */
package cn.selnorex.bluetooth.core.annotation.response;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

/**
 * 接口解析器
 */

public interface ResponseParser<T extends ResultHolder> {

    int parseResponse(byte cmdID, byte[] originData, T holder)throws BluetoothProtocolException;

}
