/*
 * Reads or writes the raise-to-wake setting with command 0x12. The query constructor sends 0xFF
 * and sets isCheck; the other sends the enable byte unchanged.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class RaiseHandWakeUpScreenSetting extends Leaf {
    private boolean isCheck;

    /**
     * 查询抬手亮屏 (0xFF)
     */
    public RaiseHandWakeUpScreenSetting(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x12);
        setContent(new byte[]{(byte) 0xFF});
        isCheck = true;
    }

    /**
     * isCheck stays false, so the reply is checked as a set acknowledgement.
     */
    public RaiseHandWakeUpScreenSetting(IBluetoothResultCallback callback, byte enable) {
        super(callback, (byte) 0x12);
        setContent(new byte[]{enable});
    }

    /**
     * 查询回复: 12 开关
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (!isCheck) {
            return parse6EResponseByteArray(type, contents, (byte) 0x12);
        }
        if (type != (byte) 0x01 || contentLen < 2 || contents[0] != (byte) 0x12) {
            return 2;
        }
        // Only the value 1 counts as on; any other byte, such as 2, is stored as off.
        bluetoothVar.raiseWakeSwitch = contents[1] == 1;
        return 0;
    }
}
