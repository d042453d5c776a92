/*
 * Receives a GPS track one point per reply, groups the points by timestamp in
 * bluetoothVar.gpsBTSparseArray, and reports progress, completion and errors to an
 * IGPSDataCallback. prepareSend empties the table before the request goes out. Each parse call
 * then decodes and counts one point, and onComplete fires when the count reaches the expected
 * total. Points without their own timestamp join the group of the last timestamp seen. Invalid
 * points are counted but not stored.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import android.util.LongSparseArray;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.interfaces.IGPSDataCallback;
import cn.selnorex.bluetooth.mode.GPSBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class GetGPSDataEx extends Leaf {
    /**
     * 无效的数据值
     */
    public static final int INVALID_GPS_VALUE = Integer.MAX_VALUE;

    private final static String TAG = "GetGPSData";
    private int gpsCount;
    private int receiveCount;
    /**
     * This is the last nonzero timestamp received; it starts at 0, so timeless points arriving
     * before any stamped one are grouped under key 0.
     */
    private long lastTimestamp = 0L;

    private IGPSDataCallback callback;

    /**
     * 获取GPS数据构造函数
     *
     * @param bluetoothResultCallback 蓝牙回调函数
     * @param gpsDataCallback         GPS数据回调函数
     * @param length                  长度
     * @param value                   发送的内容值
     * @param countData               GPS的总数据条数
     */
    public GetGPSDataEx(IBluetoothResultCallback bluetoothResultCallback, IGPSDataCallback gpsDataCallback, int length, int value, int countData) {
        super(bluetoothResultCallback, (byte) 0x6d, (byte) 0x70);
        byte[] contentLen = ParseUtil.intToByteArray(length, 2);
        byte[] content = ParseUtil.intToByteArray(value, length);
        gpsCount = countData;
        this.callback = gpsDataCallback;
        super.setContentLen(contentLen);
        super.setContent(content);
    }

    @Override
    public void prepareSend(BluetoothVar bluetoothVar) {
        super.prepareSend(bluetoothVar);
        // Clearing here gives each request a fresh table, because the first reply finds it empty
        // and rebuilds it with receiveCount reset.
        if (null != bluetoothVar.gpsBTSparseArray) {
            bluetoothVar.gpsBTSparseArray.clear();
        }

    }

    @Override
    public int parse80BytesArray(int length, byte[] datas) {
        if (bluetoothVar == null) {
            onError(-4);
            return -4;
        }
        if (gpsCount <= 0) {
            onError(1);
            return 1;
        }
        int ret = -1;
        if (length > 0) {
            // A 22-byte reply has the layout used in GetGPSData. Other lengths lack timestamp and
            // distance, so the ternaries skip those reads and location does not advance: status is
            // byte 3, latitude 4-7, longitude 8-11, speed 12-13.
            boolean isFlagNewAgreement = datas.length == 22;
            int location = 0;
            int gpsTag = datas[location++] & 0x0FF;// gps标志位
            int serialNumber = (int) ParseUtil.bytesToLong(datas, location, ++location);// 序列号

            long timestamp = isFlagNewAgreement ? ParseUtil.bytesToLong(datas, ++location, location = location + 3) : 0L;// 时间戳

            byte status = datas[++location];
            long latitude = 0, longitude = 0;
            boolean isNorth = (status & 0x01) == 0;// 纬度正负
            boolean isEast = (status & 0x02) == 0;// 经度正负
            latitude = ParseUtil.bytesToLong(datas, ++location, location = location + 3);// 纬度
            longitude = ParseUtil.bytesToLong(datas, ++location, location = location + 3);// 经度

            double latitudeF = (isNorth ? 1 : -1) * latitude * 1.0 / 1000000;
            double longitudeF = (isEast ? 1 : -1) * longitude * 1.0 / 1000000;
            long distance = isFlagNewAgreement ? ParseUtil.bytesToLong(datas, ++location, location = location + 3) : 0L;// 距离
            int speed = (int) ParseUtil.bytesToLong(datas, ++location, ++location);// 速度

            // A raw coordinate equal to Integer.MAX_VALUE is kept as that number rather than
            // scaled, so isInvalidPoint can recognize it.
            GPSBT gpsbt = new GPSBT(gpsTag, serialNumber, timestamp,
                    latitude == INVALID_GPS_VALUE ? 2147483647d : latitudeF,
                    longitude == INVALID_GPS_VALUE ? 2147483647d : longitudeF,
                    distance, speed);

            lastTimestamp = timestamp > 0 ? timestamp : lastTimestamp;

            LogUtil.i(TAG, gpsbt.toString());

            // 新的GPS
            if (gpsTag == 1 && serialNumber == 1 && bluetoothVar.gpsBTSparseArray != null) {
                bluetoothVar.gpsBTSparseArray.clear();
                receiveCount = 0;
            }

            // 创建新表
            if (bluetoothVar.gpsBTSparseArray == null || bluetoothVar.gpsBTSparseArray.size() == 0) {
                bluetoothVar.gpsBTSparseArray = new LongSparseArray<LinkedList<GPSBT>>();
                receiveCount = 0;
            }

            // 获取对应的GPS列表
            LinkedList<GPSBT> gpsbtLinkedList = bluetoothVar.gpsBTSparseArray.get(lastTimestamp);

            // 创建新分组
            if (gpsbtLinkedList == null) {
                gpsbtLinkedList = new LinkedList<GPSBT>();
                bluetoothVar.gpsBTSparseArray.put(lastTimestamp, gpsbtLinkedList);
            }

            if (!isInvalidPoint(gpsbt)) {
                gpsbtLinkedList.add(gpsbt);
            }

            // receiveCount includes points dropped as invalid, so completion depends on replies
            // received, not on points stored.
            if (++receiveCount == gpsCount) {
                LogUtil.i(TAG, "获取完所有GPS数据!!!");
                ret = 0;
                setProgress(receiveCount);
                onComplete();
            } else {
                ret = 3;
            }
        }

        // 3 reports progress; any other nonzero result, such as -1 for an empty reply, goes to
        // onError.
        if (ret == 3) {
            setProgress(receiveCount);
        } else {
            if (ret != 0) {
                onError(ret);
            }
        }

        return ret;
    }

    // 判断坐标点是否无效：经纬度为无效值(2147483647)或超出正常范围
    private boolean isInvalidPoint(GPSBT gpsbt) {

        // 经纬度为无效值
        if (gpsbt.timeStamp != 0 && (gpsbt.latitude == 2147483647 && gpsbt.longitude == 2147483647)) {
            return true;
        }

        // 经纬度超出正常范围
        boolean isLongitudeError = gpsbt.longitude < -180 || gpsbt.longitude > 180;
        boolean isLatitudeError = gpsbt.latitude < -90 || gpsbt.latitude > 90;
        if (isLongitudeError || isLatitudeError) {
            return true;
        }

        // 无效新格式坐标点
        if (gpsbt.timeStamp == 0 && gpsbt.latitude == 2147483647 && gpsbt.longitude == 2147483647 && !(gpsbt.distance == 0 && gpsbt.speed == 0)) {
            return true;
        }

        return false;
    }

    private void onError(int errorCode) {
        if (callback != null) callback.onError(errorCode);
    }

    private void onComplete() {
        if (callback != null) callback.onComplete();
    }

    /**
     * Progress is reported as the expected total together with the number received so far.
     */
    private void setProgress(int progress) {
        if (callback != null) callback.onProgress(gpsCount, progress);
    }
}
