/*
 * Accumulates request bytes in order and keeps a running index that each indexed or varint entry
 * writes as a one-byte tag and then increments; the key overloads reset that index first, so later
 * entries continue from key + 1.
 */
package cn.selnorex.bluetooth.core.annotation.request;

import cn.selnorex.bluetooth.core.annotation.util.VarInt;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class ProtocolDataBuilder {
    private List<Byte> mData;
    private int mIndex;

    public ProtocolDataBuilder() {
        mIndex = 0;
        mData = new ArrayList<>();
    }

    private byte[] byteArrayToList(List<Byte> list) {
        byte[] newArray = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            newArray[i] = list.get(i);
        }
        return newArray;
    }

    private List<Byte> byteArrayToList(byte[] data) {
        List<Byte> newList = new ArrayList<>();
        for (byte b : data) {
            newList.add(b);
        }
        return newList;
    }

    public ProtocolDataBuilder addData(byte... data) {
        mData.addAll(byteArrayToList(data));
        return this;
    }

    /**
     * Empty data writes nothing and leaves the index unchanged. With isDataLength, index 3 and
     * data {0x0A,0x0B} give 03 02 0A 0B, the length in one byte; otherwise a two-byte length of
     * data.length + 1 (counting the index byte, here 3) comes first, then 03 0A 0B.
     */
    public ProtocolDataBuilder addIndexData(boolean isDataLength, byte... data) {
        if (data.length == 0) {
            return this;
        }
        if (isDataLength) {
            mData.add((byte) mIndex); // index
            mData.add((byte) data.length); // length
            mData.addAll(byteArrayToList(data)); // item of data
        } else {
            // length
            addData(ParseUtil.intToByteArray(data.length + 1, 2));
            // Index 1 byte
            mData.add((byte) mIndex);
            // item of data
            mData.addAll(byteArrayToList(data));
        }
        mIndex++;
        return this;
    }

    public ProtocolDataBuilder addVarIntData(int key, int value) {
        mIndex = key;
        return addVarIntData(value);
    }

    /**
     * The tag byte precedes the value's VarInt encoding, and the array is sized by varIntSize so
     * putVarInt fills it exactly.
     */
    public ProtocolDataBuilder addVarIntData(int value) {
        mData.add((byte) mIndex);
        byte[] varIntData = new byte[VarInt.varIntSize(value)];
        VarInt.putVarInt(value, varIntData, 0);
        mData.addAll(byteArrayToList(varIntData));
        mIndex++;
        return this;
    }

    public ProtocolDataBuilder addIndexData(boolean isDataLength, int key, byte... data) {
        mIndex = key;
        return addIndexData(isDataLength, data);
    }

    public byte[] build() {
        return byteArrayToList(mData);
    }
}
