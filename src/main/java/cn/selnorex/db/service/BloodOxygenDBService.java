/*
 * Reads and updates blood oxygen rows stored by LitePal. A raw SQL range query returns
 * time-ordered samples, and the statistics method reduces them to max, min and mean. Another pair
 * of methods finds rows whose uploadFlag is -1 and rewrites uploadFlag for a given set of ids.
 */
package cn.selnorex.db.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.selnorex.db.mode.BloodOxygenDB;

import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

public class BloodOxygenDBService extends BaseDBService<BloodOxygenDB> {

    /**
     * 获取指定时间段内的血氧集合
     * 设备ID为空时不按设备过滤
     * timestamps排序，在绘图时才不会连线错误，报错会返回null
     *
     * @param startTime 需要比较的时间点 开始
     * @param endTime   需要比较的时间点 结束
     * @param accountId 账号
     * @param deviceId  设备ID
     * @return 查询成功有效的bloodOxygenDBS
     */
    public List<BloodOxygenDB> getBloodOxygenDBsByTime(long startTime, long endTime, String accountId, String deviceId) {
        List<BloodOxygenDB> result = null;
        try {
            // The deviceId clause and its bind argument are added by the same isEmpty test, so
            // placeholders and arguments stay matched. Both time bounds are inclusive.
            Cursor c = LitePal.getDatabase().rawQuery("select " +
                    "timeStamp, " +
                    "avg " +
                    "from BloodOxygenDB where timeStamp >= ? and timeStamp <= ? and accountId = ? " +
                    (TextUtils.isEmpty(deviceId) ? "" : "and deviceId = ? ") +
                    "order by timeStamp", TextUtils.isEmpty(deviceId) ? new String[]{"" + startTime, "" + endTime, accountId + ""} : new String[]{"" + startTime, "" + endTime, accountId + "", deviceId + ""});
            result = new LinkedList<>();
            while (c.moveToNext()) {
                // Only timeStamp and avg are filled; every other field of the returned objects
                // keeps its default.
                BloodOxygenDB bean = new BloodOxygenDB();
                bean.setTimeStamp(c.getLong(0));
                bean.setAvg(c.getInt(1));
                result.add(bean);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets null rather than an empty list, and
            // getBloodOxygenMaxMinAvgValues treats that as no data.
            result = null;
        }
        return result;
    }

    /**
     * 获取最大值，最小值，平均值.在第一位置中
     *
     * @param startTime 需要比较的时间点 开始
     * @param endTime   需要比较的时间点 结束
     * @param accountId 账号
     * @param deviceId  设备ID
     * @return 最大值，最小值，平均值
     */
    public int[] getBloodOxygenMaxMinAvgValues(long startTime, long endTime, String accountId, String deviceId) {
        int[] result = new int[]{0, 0, 0};
        List<BloodOxygenDB> list = getBloodOxygenDBsByTime(startTime, endTime, accountId, deviceId);
        if (null != list && list.size() > 0) {
            int max = -1, min = Integer.MAX_VALUE, sum = 0;
            for (BloodOxygenDB db : list) {
                int v = db.getAvg();
                sum += v;
                if (min > v) min = v;
                if (max < v) max = v;
            }
            result[0] = max;
            result[1] = min;
            // Integer division truncates the mean: samples 97, 98 and 96 give {98, 96, 97}, and 97
            // and 98 give a mean of 97. An empty or failed query leaves {0, 0, 0}.
            result[2] = sum / list.size();
        }
        return result;
    }

    /**
     * 查询未上传的数据的信息
     */
    public List<BloodOxygenDB> getNoUploadBloodOxygenDBs(String accountId, String deviceId) {
        List<BloodOxygenDB> result = new LinkedList<>();
        try {
            // Unlike the range query, this filter always includes deviceId. If an exception
            // occurs, the empty list created above is returned.
            result = LitePal.where("uploadFlag = -1 and accountId = ? and deviceId = ?", accountId, deviceId).find(BloodOxygenDB.class);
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
    public void updateUploadFlag(List<BloodOxygenDB> list, int uploadFlag) {
        ContentValues values = new ContentValues();
        values.put("uploadFlag", uploadFlag);
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (BloodOxygenDB db : list) {
            // Collects the ids into an SQL list such as (3,7,9) and drops the trailing comma, so a
            // single update sets uploadFlag on every listed row. The list is expected to be
            // non-empty.
            builder.append(db.getId()).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        LitePal.updateAll(BloodOxygenDB.class, values, "id in " + builder.toString());
    }
}
