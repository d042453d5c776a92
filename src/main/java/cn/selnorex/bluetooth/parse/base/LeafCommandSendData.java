/*
 * Holds a fixed command code and action plus one operation byte, and hands them out through the
 * LeafSendData interface so a leaf can frame them.
 */
package cn.selnorex.bluetooth.parse.base;

public class LeafCommandSendData implements LeafSendData {

    private byte mCommandCode;
    private byte mCommandAction;
    private byte mOperation;

    public LeafCommandSendData(byte commandCode, byte commandAction, byte operation){
        mCommandCode = commandCode;
        mCommandAction = commandAction;
        mOperation = operation;
    }

    @Override
    public byte getCommandCode() {
        return mCommandCode;
    }

    @Override
    public byte getCommandAction() {
        return mCommandAction;
    }

    @Override
    public byte[] getSendData() {
        // The payload is always exactly one byte, the operation.
        return new byte[]{mOperation};
    }
}
