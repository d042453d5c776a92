/*
 * Sends a one-byte request and decodes 6E replies into bluetoothVar, choosing the field by the
 * reply's type byte. Type 0x02 is stored as a hex string in deviceType, 0x04 and 0x08 as ASCII
 * text in watchID and hardwareVersion, and 0x09 as dotted numbers in softVersion. Any other type
 * is accepted without storing anything.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.Arrays;

public class DeviceVersion extends Leaf {
    private static final String TAG = "DeviceVersion";

    public DeviceVersion(IBluetoothResultCallback callback, byte version) {
        super(callback, (byte) 0x03);
        byte[] content = new byte[1];
        content[0] = version;
        setContent(content);
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        LogUtil.i(TAG, "parse6EBytesArray:" + ParseUtil.byteArrayToHexString(contents));
        if (bluetoothVar == null) {
            return -4;
        }
        // Results: -4 without bluetoothVar, 1 for a non-positive contentLen, -1 if decoding
        // throws, and otherwise 0, including for unrecognised types.
        int result = -1;
        if (contentLen > 0) {
            //设备类型
            if (type == (byte) 0x02) {
                try {
                    bluetoothVar.deviceType = ParseUtil.byteArrayToHexString(contents);
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }
                //设备ID
            } else if (type == (byte) 0x04) {
                try {
                    String deviceId = new String(Arrays.copyOfRange(contents, 0, contentLen), "US-ASCII");
                    bluetoothVar.watchID = deviceId;
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }
                //硬件版本号
            } else if (type == (byte) 0x08) {
                try {
                    String hardwareVersion = new String(Arrays.copyOfRange(contents, 0, contentLen), "US-ASCII");
                    bluetoothVar.hardwareVersion = hardwareVersion;
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }
            } else if (type == (byte) 0x09) {  //软体版本号,需要解析
                try {
                    String softVersion = "";
                    for (byte temp : contents) {
                        // Each byte is cast as signed, so {1, 2, 15} yields "1.2.15" and a byte
                        // above 0x7F appears as a negative number; the trailing dot is cut off
                        // below. If contents is empty, substring(0, -1) throws and the catch
                        // returns -1.
                        softVersion += (int) temp + ".";
                    }
                    bluetoothVar.softVersion = softVersion.substring(0, softVersion.length() - 1);
                    LogUtil.i(TAG, "blutoothVar.softVersion:" + bluetoothVar.softVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }
            }

            result = 0;
        } else {
            result = 1;
        }

        return result;
    }
}
