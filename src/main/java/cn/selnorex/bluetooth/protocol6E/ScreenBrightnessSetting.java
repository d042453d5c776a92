/*
 * Queries or sets the screen brightness level. The one-argument constructor sends 0x70 and a zero
 * byte, and the other sends 0x71 with a level from 0 to 4. A one-byte reply is taken as the
 * current level and stored in bluetoothVar. Replies of any other length go through
 * parse6EResponseByteArray for command 0x58.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

public class ScreenBrightnessSetting extends Leaf {
    private static final String TAG = "ScreenBrightnessSetting";

    public ScreenBrightnessSetting(IBluetoothResultCallback callback) {
        super(callback, (byte)0x58);
        byte[] content = new byte[2];
        content[0] = (byte)0x70;
        content[1] = 0x00;
        setContent(content);
    }

    /**
     * Set screen brightness
     * @param callback
     * @param highlevel 0-4
     */
    public ScreenBrightnessSetting(IBluetoothResultCallback callback,byte highlevel) {
        super(callback, (byte)0x58);
        byte[] content = new byte[2];
        content[0] = (byte)0x71;
        content[1] = highlevel;
        setContent(content);
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        LogUtil.i(TAG, "parse6EBytesArray->contents:" + ParseUtil.byteArrayToHexString(contents));
        if (bluetoothVar == null) {
            return -4;
        }

        int result = 1;
        // A single byte outside 0–4, negatives included, returns 1 and keeps the stored
        // brightness.
        if(contents.length == 1){
            final byte highlevel = contents[0];
            if (highlevel >= 0 && highlevel <= 4){
                bluetoothVar.screenBrightness = highlevel;
                result = 0;
            }
        }else{
            result = parse6EResponseByteArray(type, contents, (byte)0x58);
        }

        return result;

    }
}
