/*
 * Builds a leaf from an already framed command array instead of from separate fields, and keeps
 * the raw reply for the caller.
 */
package cn.selnorex.bluetooth.protocol;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;

public class CustomLeaf extends Leaf {

    public CustomLeaf(IBluetoothResultCallback bluetoothResultCallback, byte[] customCommandByteArrayData, boolean isActive, boolean isWaitFor8002) {
        super(bluetoothResultCallback);
        /*
         * init data
         */
        if (customCommandByteArrayData != null && customCommandByteArrayData.length > 6) {
            super.setCommandCode(customCommandByteArrayData[1]);
            super.setAction(customCommandByteArrayData[2]);
            // Property data length
            byte[] customContentLenArray = new byte[2];
            System.arraycopy(customCommandByteArrayData, 3, customContentLenArray, 0, 2);
            // Property data
            byte[] customProperty = new byte[(customCommandByteArrayData.length - 6)];
            System.arraycopy(customCommandByteArrayData, 5, customProperty, 0, customProperty.length);
            super.setContentLen(customContentLenArray);
            super.setContent(customProperty);
            super.setIs8001WaitFor8002Response(isWaitFor8002);
            if (!isActive) {
                super.setBluetoothSendType(1);
                super.setActiveCommand(false);
            }
        }
    }

    /**
     * Stores the received response data
     *
     * @param currResultCode          Current result
     * @param customResponseByteArray Data received back
     * @return result code
     */
    @Override
    public int parse80BytesArray(int currResultCode, byte[] customResponseByteArray) {
        if (bluetoothVar == null) {
            return -4;
        }
        int resultCode = -1;
        if (currResultCode > 0) {
            // Has been responded
            bluetoothVar.customResponseByteArray = customResponseByteArray;
            resultCode = 0;
        }
        return resultCode;
    }
}
