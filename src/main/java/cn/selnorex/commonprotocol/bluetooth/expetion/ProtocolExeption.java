/*
 * Protocol-level exception that hands an integer code, and optionally a detail string, straight to
 * BluetoothProtocolException.
 */
package cn.selnorex.commonprotocol.bluetooth.expetion;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class ProtocolExeption extends BluetoothProtocolException
{

    public ProtocolExeption(int exceptionCode)
    {
        super(exceptionCode);
    }

    public ProtocolExeption(int exceptionCode, String exceptionDetail)
    {
        super(exceptionCode, exceptionDetail);
    }
}
