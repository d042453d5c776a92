package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

//#if A isEnglish
/**
 * Accurate position (assisted GPS) update time .
 */

//#else
/**
 * 精准位置（辅助GPS）更新时间
 */
//#endif
public class SendAGPSData extends Leaf {

    /**
     * Kept so that parse80BytesArray knows whether the reply carries a timestamp.
     */
    private byte currentCheckType;

    //#if A isEnglish
    /**
     * Complete update of various AGPS
     * @param callback
     * @param contentLen
     * @param checkType
     */
    //#else
    /**
     * 发送各种AGPS完成更新
     * @param callback
     * @param contentLen
     * @param checkType
     */
    //#endif
    public SendAGPSData(IBluetoothResultCallback callback, int contentLen, int checkType) {
        super(callback, (byte) 0xBB, (byte) 0x70);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[1];
        // checkType is cut to one byte; only 2 and 4 make the reply parse a timestamp.
        currentCheckType = (byte) checkType;
        content[0] = currentCheckType;

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * Inquire whether to need to update the situation
     * @param callback
     * @param contentLen
     * @param value
     */
    //#else
    /**
     * 查询是否需要更新情况
     * @param callback
     * @param contentLen
     * @param value
     */
    //#endif
    public SendAGPSData(IBluetoothResultCallback callback, int contentLen, byte value) {
        super(callback, (byte) 0xBB, (byte) 0x71);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // Content is sub-type 0 followed by the value byte.
        byte[] content = new byte[2];
        content[0] = 0;
        content[1] = value;

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * UTC Time (seconds), GPS Trajectory time (seconds), GPS track total number of data, the total number of CR, ST capture set to 0xffffffff expression did not use the
     * @param callback
     * @param contentLen
     * @param utcTime
     * @param gpsTrailTime
     * @param gpsTrailTotalCount
     * @param crCount
     * @param stCount
     */
    //#else
    /**
     * UTC时间(秒)，GPS轨迹时间(秒), GPS轨迹总数据数, CR总数，ST捕值集 设置为0xffffffff表式 没使用
     * @param callback
     * @param contentLen
     * @param utcTime
     * @param gpsTrailTime
     * @param gpsTrailTotalCount
     * @param crCount
     * @param stCount
     */
    //#endif
    public SendAGPSData(IBluetoothResultCallback callback, int contentLen, long utcTime, long gpsTrailTime, long gpsTrailTotalCount, long crCount, long stCount) {
        super(callback, (byte) 0xBB, (byte) 0x71);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // contentLen must be at least 21: one type byte and five 4-byte fields at offsets 1, 5, 9,
        // 13 and 17.
        byte[] content = new byte[contentLen];

        // Sub-type 3 marks this layout.
        content[0] = 3;

        byte[] utcTimeByte = ParseUtil.longToByteArray(utcTime, 4);
        byte[] gpsTrailTimeByte = ParseUtil.longToByteArray(gpsTrailTime, 4);
        byte[] gpsTrailTotalCountByte = ParseUtil.longToByteArray(gpsTrailTotalCount, 4);
        byte[] crCountByte = ParseUtil.longToByteArray(crCount, 4);
        byte[] stCountByte = ParseUtil.longToByteArray(stCount, 4);

        System.arraycopy(utcTimeByte, 0, content, 1, 4);
        System.arraycopy(gpsTrailTimeByte, 0, content, 5, 4);
        System.arraycopy(gpsTrailTotalCountByte, 0, content, 9, 4);
        System.arraycopy(crCountByte, 0, content, 13, 4);
        System.arraycopy(stCountByte, 0, content, 17, 4);

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * Directory information
     * @param callback
     * @param contentLen
     * @param packetTotal
     * @param startIndex
     * @param startTimes
     */
    //#else
    /**
     * 目录信息
     * @param callback
     * @param contentLen
     * @param packetTotal
     * @param startIndex
     * @param startTimes
     */
    //#endif
    public SendAGPSData(IBluetoothResultCallback callback,int contentLen, int packetTotal, byte[] startIndex, byte[] startTimes){
        super(callback, (byte) 0xBB, (byte) 0x71);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[contentLen];

        // Sub-type 1. The body is filled only when startTimes is non-empty, so startIndex must
        // then be non-null.
        content[0] = 1;

        if (startTimes != null && startTimes.length > 0){
            byte[] packetTotalByte = ParseUtil.intToByteArray(packetTotal,2);

            System.arraycopy(packetTotalByte, 0, content, 1, packetTotalByte.length);
            // Layout: 2-byte total, then startIndex, then startTimes; for example, a 3-byte
            // startIndex puts startTimes at offset 6.
            System.arraycopy(startIndex, 0, content, packetTotalByte.length + 1, startIndex.length);
            System.arraycopy(startTimes, 0, content, packetTotalByte.length + 1 + startIndex.length, startTimes.length);
        }

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    /**
     * @param callback
     * @param contentLen
     * @param packetTotal
     * @param startIndex
     */
    public SendAGPSData(IBluetoothResultCallback callback, int contentLen, int packetTotal, byte[] startIndex){
        super(callback, (byte) 0xBB, (byte) 0x71);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[contentLen];

        content[0] = 1;
        // Here the total fits in one byte, so values above 255 wrap.
        content[1] = (byte) packetTotal;

        if (startIndex != null && startIndex.length > 0){
            System.arraycopy(startIndex, 0, content, 2, startIndex.length);
        }

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * AGPS file optimization
     * @param callback
     * @param contentLen
     * @param gpstimetype
     * @param gpsTrailTime
     */
    //#else
    /**
     * 发送AGPS文件优化
     * @param callback
     * @param contentLen
     * @param gpstimetype
     * @param gpsTrailTime
     */
    //#endif
    public SendAGPSData(IBluetoothResultCallback callback, int contentLen, int gpstimetype, long gpsTrailTime) {
        super(callback, (byte) 0xBB, (byte) 0x71);
        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[contentLen];

        // The first byte is the caller's time type, followed by a 4-byte time at offset 1, so
        // contentLen must be at least 5.
        content[0] = (byte) gpstimetype;

        byte[] timeByte = ParseUtil.longToByteArray(gpsTrailTime, 4);
        System.arraycopy(timeByte, 0, content, 1, timeByte.length);

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    @Override
    public int parse80BytesArray(int afterCrcLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }

        int result = -1;
        if (afterCrcLen > 0) {

            // Only these check types carry a timestamp, and it is read from the first 3 bytes when
            // more than 3 are present.
            if (currentCheckType == 2 || currentCheckType == 4) {// GPS轨迹时间 , GPS实时时间
                if (afterCrcLen > 3) {
                    bluetoothVar.agpsUpdateTimeStamp = ParseUtil.bytesToLong(contents, 0, 3);
                }
            }
            // Any non-empty reply counts as success.
            result = 0;
        }

        return result;
    }
}
