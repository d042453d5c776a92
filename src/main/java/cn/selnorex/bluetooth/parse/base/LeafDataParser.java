package cn.selnorex.bluetooth.parse.base;

import cn.selnorex.bluetooth.BluetoothVar;

/**
 * Decodes a device reply into shared state for one command.
 */
public interface LeafDataParser {
    /**
     * Parses the response data into bluetoothVar and returns a result code.
     */
    int parseData(byte[] value, BluetoothVar bluetoothVar) throws Exception;
}
