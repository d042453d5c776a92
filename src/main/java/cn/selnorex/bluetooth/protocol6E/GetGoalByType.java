/*
 * Asks for one goal by type and stores the answer in bluetoothVar. The constructor sends the type
 * followed by four zero bytes and remembers the type in mGoalType. parse6EBytesArray reads a
 * four-byte value from the reply and routes it by that remembered type, not by any type byte in
 * the reply. It converts sleep and distance units on the way.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class GetGoalByType extends Leaf {

    /**
     * Set once in the constructor, it decides which goal field the reply fills.
     */
    private byte mGoalType;

    public GetGoalByType(IBluetoothResultCallback callback, byte goalType) {
        super(callback, (byte) 0xA2);
        byte[] content = new byte[5];
        content[0] = goalType;
        content[1] = 0;
        content[2] = 0;
        content[3] = 0;
        content[4] = 0;


        setContent(content);
        mGoalType = goalType;
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }

        // Any reply that is not exactly five bytes long returns 1 and leaves every goal untouched.
        int result = 1;
        if (contents.length == 5) {
            byte[] transforms = new byte[4];
            System.arraycopy(contents, 1, transforms, 0, transforms.length);
            int itemResult = ParseUtil.bytesToInt(transforms, 0);

            // All five goals are reset to zero first, so only the requested type keeps a non-zero
            // value after parsing.
            bluetoothVar.stepGoalsValue = bluetoothVar.distanceGoalsValue = bluetoothVar.calorieGoalsValue = bluetoothVar.sleepGoalsValue = bluetoothVar.sportTimeGoalsValue = 0;


            switch (mGoalType) {
                //睡觉时间 6E目标的睡觉单位是分钟
                case (byte) 0x86:
                    // Integer division, so 480 becomes 8 and 450 becomes 7.
                    bluetoothVar.sleepGoalsValue = itemResult / 60;
                    break;
                //步数
                case (byte) 0x85:
                    bluetoothVar.stepGoalsValue = itemResult;
                    break;
                //距离
                case (byte) 0x82:
                    // Unit 0 rounds to whole thousands, so 5500 becomes 6. Any other unit divides
                    // by 1609.344, the metres-per-mile factor, so 5000 becomes 3.
                    if (bluetoothVar.unit == 0) {
                        bluetoothVar.distanceGoalsValue = Math.round(itemResult / 1000f);
                    } else {
                        bluetoothVar.distanceGoalsValue = (int) Math.round(itemResult / 1609.344);
                    }
                    break;
                //卡路里
                case (byte) 0x81:
                    bluetoothVar.calorieGoalsValue = itemResult;
                    break;
                //运动时长（分钟）
                case (byte) 0x87:
                    bluetoothVar.sportTimeGoalsValue = itemResult;
                    break;
                // An unknown requested type still returns 0, with all five goals left at zero.
                default:
                    break;
            }

            result = 0;
        }

        return result;
    }
}
