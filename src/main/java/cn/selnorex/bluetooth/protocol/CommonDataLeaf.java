/*
 * Frames a request from a command code, action and payload. It records the payload's length
 * (through ParseUtil with width 2) and the payload itself on the inherited Leaf. Only the LeafData
 * constructor attaches a reply parser. parse80BytesArray then either hands the response to that
 * parser or, without one, reports success directly.
 */
package cn.selnorex.bluetooth.protocol;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.parse.base.LeafData;
import cn.selnorex.bluetooth.parse.base.LeafDataParser;
import cn.selnorex.bluetooth.parse.base.LeafSendData;
import cn.selnorex.bluetooth.util.ParseUtil;

public class CommonDataLeaf extends Leaf {

    private LeafDataParser mReminderParser;

    public CommonDataLeaf(IBluetoothResultCallback bluetoothResultCallback, byte commandCode, byte action, byte[] send) {
        super(bluetoothResultCallback, commandCode, action);
        super.setContentLen(ParseUtil.intToByteArray(send.length, 2));// Property data length
        super.setContent(send);// Property data
    }

    public CommonDataLeaf(IBluetoothResultCallback bluetoothResultCallback, LeafSendData sendData) {
        super(bluetoothResultCallback, sendData.getCommandCode(), sendData.getCommandAction());
        byte[] send = sendData.getSendData();
        super.setContentLen(ParseUtil.intToByteArray(send.length, 2));// Property data length
        super.setContent(send);// Property data
    }

    public CommonDataLeaf(IBluetoothResultCallback bluetoothResultCallback, LeafData leafData){
        super(bluetoothResultCallback, leafData.getSendData().getCommandCode(), leafData.getSendData().getCommandAction());
        byte[] send = leafData.getSendData().getSendData();
        super.setContentLen(ParseUtil.intToByteArray(send.length, 2));// Property data length
        super.setContent(send);// Property data
        mReminderParser = leafData.getDataParser();
    }

    @Override
    public int parse80BytesArray(int currResultCode, byte[] value) {
        // The inherited bluetoothVar is checked first, since the parser writes its results into
        // it.
        if (bluetoothVar == null) {
            return -4;
        }
        // Result codes, traced: with no parser the result is 0. With a parser and currResultCode
        // of 0 or below, the -1 stays. With a parser and a positive code, the result is whatever
        // parseData returns, or 2 if it throws.
        int resultCode = -1;
        if (mReminderParser != null){
            if (currResultCode > 0) {
                try {
                    resultCode = mReminderParser.parseData(value, bluetoothVar);
                }catch (Exception e){
                    e.printStackTrace();
                    resultCode = 2;
                }
            }
        }else {
            resultCode = 0;
        }
        return resultCode;
    }
}
