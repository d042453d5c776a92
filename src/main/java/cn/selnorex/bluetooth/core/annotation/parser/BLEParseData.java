/*
 * Forward-only read cursor over a received byte array: every peek copies bytes out and advances
 * offset, so reads happen in the order fields are parsed.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetooth.core.annotation.util.VarInt;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public class BLEParseData {
    private byte[] data;
    private int offset;

    public BLEParseData(byte[] data) {
        this.data = data;
    }

    public boolean isParseComplete() {
        return offset == data.length;
    }

    public int tailLength(){
        return data.length - offset;
    }

    private void checkOutOfBound(int length) throws BluetoothProtocolException {
        if (isOutOfBound(length)) {
            throw BluetoothProtocolException.forRequestError("没有足够长的字节用于解析，请检查注解接口的返回对象配置！");
        }
    }

    /**
     * Measured from the current offset: with 10 bytes, offset 8 and a request of 3, 8 + 3 = 11 >
     * 10, so it is out of bound.
     */
    public boolean isOutOfBound(int length) {
        return offset + length > data.length;
    }

    public byte[] peek(int length) throws BluetoothProtocolException {
        checkOutOfBound(length);
        byte[] newData = new byte[length];
        System.arraycopy(data, offset, newData, 0, newData.length);
        offset += length;
        return newData;
    }

    public byte peek() throws BluetoothProtocolException {
        checkOutOfBound(1);
        return data[offset++];
    }

    /**
     * VarInt.getVarInt writes the decoded value into values[0] and returns the offset just past
     * it; no bound check runs here first.
     */
    public int peekVarInt(){
        int[] values = new int[1];
        offset = VarInt.getVarInt(data, offset, values);
        return values[0];
    }

}
