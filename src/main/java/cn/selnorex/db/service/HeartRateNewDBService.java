/*
 * Reads and updates heart rate rows stored by LitePal. On top of BaseDBService it adds a
 * time-range sample query, a max/min/mean summary built from that query, and a lookup and bulk
 * update of the uploadFlag column, where -1 marks rows still to upload.
 */
package cn.selnorex.db.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.selnorex.db.mode.HeartRateNewDB;

import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

public class HeartRateNewDBService extends BaseDBService<HeartRateNewDB> {

    /**
     * 获取指定时间段内的数据集合
     *
     * @param startTime 需要比较的时间点 开始
     * @param endTime   需要比较的时间点 结束
     * @param accountId 账号
     * @param deviceId  设备ID
     * @return 查询成功有效的数据集合，报错返回null
     */
    public List<HeartRateNewDB> getHeartRateNewDBsByTime(long startTime, long endTime, String accountId, String deviceId) {
        List<HeartRateNewDB> result = null;
        try {
            // The deviceId filter and its bind argument are added together only when deviceId is
            // non-empty, so an empty id searches every device of the account. Rows come back in
            // ascending timeStamp order.
            Cursor c = LitePal.getDatabase().rawQuery("select " +
                    "timeStamp, " +
                    "avg " +
                    "from HeartRateNewDB where timeStamp >= ? and timeStamp <= ? and accountId = ? " +
                    (TextUtils.isEmpty(deviceId) ? "" : "and deviceId = ? ") +
                    "order by timeStamp", TextUtils.isEmpty(deviceId) ? new String[]{"" + startTime, "" + endTime, accountId + ""} : new String[]{"" + startTime, "" + endTime, accountId + "", deviceId + ""});
            result = new LinkedList<>();
            while (c.moveToNext()) {
                // Each bean carries only the timestamp and the avg value, read from columns 0 and
                // 1.
                HeartRateNewDB bean = new HeartRateNewDB();
                bean.setTimeStamp(c.getLong(0));
                bean.setAvg(c.getInt(1));
                result.add(bean);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of a list when the query throws.
            result = null;
        }
        return result;
    }

    /**
     * 获取指定时间内最大值，最小值，平均值.在第一位置中
     *
     * @param startTime 需要比较的时间点 开始
     * @param endTime   需要比较的时间点 结束
     * @param accountId 账号
     * @param deviceId  设备ID
     * @return 最大值，最小值，平均值
     */
    public int[] getHeartRateMaxMinAvgValues(long startTime, long endTime, String accountId, String deviceId) {
        int[] result = new int[]{0, 0, 0};
        List<HeartRateNewDB> list = getHeartRateNewDBsByTime(startTime, endTime, accountId, deviceId);
        if (null != list && list.size() > 0) {
            // max starts at -1 and min at Integer.MAX_VALUE so that the first sample replaces
            // both. For 60, 72 and 76 the result is {76, 60, 69}, because the mean 208/3 is
            // truncated to an int.
            int max = -1, min = Integer.MAX_VALUE, sum = 0;
            for (HeartRateNewDB db : list) {
                int v = db.getAvg();
                sum += v;
                if (min > v) min = v;
                if (max < v) max = v;
            }
            result[0] = max;
            result[1] = min;
            result[2] = sum / list.size();
        }
        return result;
    }

    /**
     * 查询未上传的数据的信息
     */
    public List<HeartRateNewDB> getNoUploadHeartRateNewDBs(String accountId, String deviceId) {
        List<HeartRateNewDB> result = new LinkedList<>();
        try {
            // Requires an exact deviceId match; if an exception occurs, the empty list created
            // above is returned.
            result = LitePal.where("uploadFlag = -1 and accountId = ? and deviceId = ?", accountId, deviceId).find(HeartRateNewDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 更新上传状态
     *
     * @param list       需要更新数据
     * @param uploadFlag 更新的状态
     */
    public void updateUploadFlag(List<HeartRateNewDB> list, int uploadFlag) {
        ContentValues values = new ContentValues();
        values.put("uploadFlag", uploadFlag);
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (HeartRateNewDB db : list) {
            // Builds an IN list like (5,6) from the beans' ids and strips the last comma before
            // closing it. The list is expected to be non-empty.
            builder.append(db.getId()).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        LitePal.updateAll(HeartRateNewDB.class, values, "id in " + builder.toString());
    }

}
