/*
 * Decodes an ASCII string from a reply and stores it on bluetoothVar as either the device type or
 * the software version, chosen by mType. The first byte of the reply is skipped. The returned code
 * is 0 on success, -1 when decoding fails, and 1 when btData is not positive.
 */
package cn.selnorex.presenter.bluetooth;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.CustomLeaf;
import cn.selnorex.bluetooth.util.LogUtil;

import java.util.Arrays;

public class LemovtDeviceVersion extends CustomLeaf
{
    private final static String TAG = "LemovtDeviceVersion";

    /**
     * 0: LemovtDeviceType
     * 1: LemovtDeviceSoftVersion
     */
    private int mType;

    public LemovtDeviceVersion(IBluetoothResultCallback bluetoothResultCallback, int type, byte[] commandBytes, boolean isSponsor, boolean isPutCmdQueue)
    {
        super(bluetoothResultCallback, commandBytes, isSponsor, isPutCmdQueue);
        this.mType = type;
    }

    /**
     * Leaves mType at 0, so replies are stored as the device type.
     */
    public LemovtDeviceVersion(IBluetoothResultCallback bluetoothResultCallback, byte[] commandBytes, boolean isSponsor, boolean isPutCmdQueue)
    {
        super(bluetoothResultCallback, commandBytes, isSponsor, isPutCmdQueue);
    }

    @Override
    public int parse80BytesArray(int btData, byte[] receiveData)
    {
        if (bluetoothVar==null) return -4;

        int restartListener = -1;
        int result = 1;

        if (btData > 0)
        {
            try
            {
                // For mType 1 the last byte before btData is also dropped: with btData 6, type 1
                // reads bytes 1 to 4 and type 0 reads bytes 1 to 5. An end past the array pads
                // with zero bytes, and an end below 1, such as btData 1 with type 1, throws and
                // yields -1.
                String version = new String(Arrays.copyOfRange(receiveData, 1, mType==1?btData-1:btData), "US-ASCII");
                // Other mType values decode the string but store it nowhere, yet still return 0.
                if (mType == 1)
                {
                    bluetoothVar.softVersion = version;
                }else if (mType == 0)
                {
                    bluetoothVar.deviceType = version;
                }
                restartListener = 0;
                LogUtil.i(TAG, "version : "+version);
                result = 0;
            }catch (Exception e)
            {
                e.printStackTrace();
                result = restartListener;
            }

        }

        return result;
    }
}
