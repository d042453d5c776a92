/*
 * A protocol leaf that carries one command's code, id and payload. It also holds an optional
 * parser that decodes the reply into the callback's result holder.
 */
package cn.selnorex.bluetooth.core;

import cn.selnorex.bluetooth.core.annotation.response.ResponseParser;
import cn.selnorex.bluetooth.core.callback.IBluetoothResultDataCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class BluetoothLeaf extends Leaf {
    private ResponseParser mResponseParser;

    public BluetoothLeaf(IBluetoothResultDataCallback callback, byte CommandCode, byte CommandId,
                         byte[] data, ResponseParser responseParser) {
        super(callback, CommandCode, CommandId);
        // The length header is the payload size packed into two bytes by ParseUtil.intToByteArray;
        // a 5-byte payload gives a length of 5. data must be non-null, or reading its length
        // throws here.
        super.setContentLen(ParseUtil.intToByteArray(data.length, 2));
        super.setContent(data);
        this.mResponseParser = responseParser;
    }

    @Override
    public IBluetoothResultDataCallback getIBluetoothResultCallback() {
        return (IBluetoothResultDataCallback) super.getIBluetoothResultCallback();
    }

    @Override
    public int parse80BytesArray(int rfcommId, byte[] data) {
        if (bluetoothVar == null)
            return -4;
        // Results: -4 when bluetoothVar is unset, -1 when a parser exists but rfcommId is not
        // positive, 2 when the parser throws, 0 when there is no parser, and otherwise whatever
        // parseResponse returns.
        int quit = -1;

        if (mResponseParser != null) {
            if (rfcommId > 0) {
                try { //解析80字节在这里
                    quit = mResponseParser.parseResponse(getCommandCode(), data, getIBluetoothResultCallback().getResultHolder());
                } catch (Exception e) {
                    e.printStackTrace();
                    quit = 2;
                }
            }
        } else {
            quit = 0;
        }
        return quit;
    }

    public void setBluetoothSendType(int type) {
        super.setBluetoothSendType(type);
    }

    public void setActiveCommand(boolean isActiveCommand) {
        super.setActiveCommand(isActiveCommand);
    }
}
