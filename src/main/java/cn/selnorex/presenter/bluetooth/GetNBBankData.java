/*
 * Reassembles a fixed number of 39-byte bank blocks into one buffer on bluetoothVar, taking one
 * reply per call. The constructor fixes the expected count and the first call allocates the
 * buffer. Each reply is placed by the bank number in its first byte. The method returns 0 once as
 * many replies as banks have been accepted, and 3 while more are expected.
 */
package cn.selnorex.presenter.bluetooth;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.CustomLeaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

public class GetNBBankData extends CustomLeaf
{
    private final static String TAG = GetNBBankData.class.getSimpleName();

    private int mBankCount;
    /**
     * Counts accepted replies, not distinct banks, so a repeated bank number is counted again.
     */
    private int mCountIndex;
    private boolean mIsFirst;

    public GetNBBankData(IBluetoothResultCallback bluetoothResultCallback, byte[] commandBytes, boolean isSponsor, boolean isPutCmdQueue, int bankCount)
    {
        super(bluetoothResultCallback, commandBytes, isSponsor, isPutCmdQueue);
        this.mBankCount = bankCount;
        this.mIsFirst = true;
    }

    @Override
    public int parse80BytesArray(int btData, byte[] receiveData)
    {
        if (bluetoothVar==null) return -4;

        int restartListener = -1;

        if (mIsFirst)
        {
            // Allocated on the first call even when btData is nonpositive, and it replaces any
            // earlier response array; with bankCount 3 the buffer is 117 bytes.
            bluetoothVar.customResponseByteArray = new byte[39*mBankCount];
            mIsFirst = false ;
        }

        LogUtil.i(TAG, "parse80BytesArray->contents:"+ParseUtil.byteArrayToHexString(receiveData));
        if (btData > 0)
        {
            byte[] bankData = bluetoothVar.customResponseByteArray;
            if (receiveData == null || receiveData.length == 0 || bankData == null)
            {
                return restartListener;
            }
            // Bank numbers start at 1. The byte is signed, so values above 127 give a negative
            // offset and are rejected. With a 117-byte buffer, a 39-byte reply for bank 3 lands at
            // offset 78 and fits exactly, while bank 4 gives 117 and is rejected.
            int offset = (receiveData[0]-1)*39;
            if (offset < 0 || offset > bankData.length - receiveData.length)
            {
                LogUtil.i(TAG, "parse80BytesArray->invalid bank index:"+receiveData[0]);
                return restartListener;
            }
            System.arraycopy(receiveData,0,bankData,offset,receiveData.length);
            mCountIndex += 1;
            if (mCountIndex==mBankCount)
            {
                restartListener = 0;
            }else {
                restartListener = 3;
            }

        }

        return restartListener;
    }
}
