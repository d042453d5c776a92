package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

public class SetCaloriesDistanceGoal extends Leaf {
    private static final String TAG = "SetCaloriesDistanceGoal";


    /**
     * 卡路里和距离目标设置
     *
     * @param callback  IBluetoothResultCallback
     * @param goalType  目标类型
     * @param goalValue 对应的值
     */
    public SetCaloriesDistanceGoal(IBluetoothResultCallback callback, int goalType, int goalValue) {
        super(callback, (byte) 0xA2);
        byte[] content = new byte[5];
        // Maps the caller's type to the device code: 1 stays 1, 2 stays 2, 3 (active time) becomes 7,
        // 4 (sleep) becomes 6, and 0 or any other value falls back to 1.
        int goalTypeCode = 1;
        switch (goalType) {
            //卡路里
            case 1:
                goalTypeCode = 1;
                break;
            //距离
            case 2:
                goalTypeCode = 2;
                LogUtil.i(TAG, "设置距离:" + goalValue);
                break;
            case 3:
                goalTypeCode = 7;
                break;
            case 4:
                goalTypeCode = 6;
                break;
            default:
            case 0:
                break;
        }
        // The goal is sent unconverted as four bytes after the type byte, giving a five-byte
        // content.
        byte[] convertByte = ParseUtil.intToByteArray(goalValue, 4);
        content[0] = (byte) goalTypeCode;
        System.arraycopy(convertByte, 0, content, 1, convertByte.length);
        setContent(content);
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        return parse6EResponseByteArray(type, contents, (byte) 0xA2);
    }
}
