/*
 * Static helpers for heart-rate detail strings shaped timestamp&value,timestamp&value: one merges
 * a newly measured string into a stored one, the other averages the values in a string.
 */
package cn.selnorex.db.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DBUtil {
    //973877&65,973880&63

    /**
     * 合并新旧测量时的心率值
     *
     * @param oldDetail 数据库中旧的数据 格式为 时间戳&心率值,时间戳&心率值,...........
     * @param newDetail 刚提交的新测量时的数据 格式为 时间戳&心率值,时间戳&心率值,...........
     * @return 合并后的新心率字符串
     * */
    public static String combineNewHeartRateDetail(String oldDetail, String newDetail){
        // With an empty old string, the new string is returned unchanged.
        if(!TextUtils.isEmpty(oldDetail)){
            // 旧的不为空 那么合并旧的数据和新的
            Map<String, Integer> newHeartRateMap = new HashMap<>();
            Map<String, Integer> oldHeartRateMap = new HashMap<>();
            String oldHeartRateDetails[] = oldDetail.split(",");
            for(String oldHeartRate : oldHeartRateDetails){
                String temp[] = oldHeartRate.split("&");
                // A timestamp repeated within one string keeps its last value in the map.
                oldHeartRateMap.put(temp[0], Integer.parseInt(temp[1]));
            }
            String newHeartRateDetails[] = newDetail.split(",");
            for(String newHeartRate : newHeartRateDetails){
                String temp[] = newHeartRate.split("&");
                newHeartRateMap.put(temp[0], Integer.parseInt(temp[1]));
            }
            Set<Map.Entry<String, Integer>> entries = newHeartRateMap.entrySet();
            // HashMap order decides the order in which new timestamps are appended, so appended
            // entries are not sorted by time.
            for(Map.Entry<String, Integer> entry : entries){
                String timeStamp = entry.getKey();
                int heartRate = entry.getValue();
                if(oldHeartRateMap.containsKey(timeStamp)){
                    int toReplaceValue = oldHeartRateMap.get(timeStamp);
                    // The two values are summed and halved, rounding up: 65 and 70 give 135, and
                    // 135/2 + 1 = 68.
                    int sum = (heartRate +toReplaceValue);
                    //优先舍入 保证出现奇数的时候 能显示非0的值 优先增加显示
                    int aver = ((sum)/2 + sum%2);
                    String toReplace = timeStamp + "&" + toReplaceValue;
                    String resultReplace = timeStamp + "&" + aver;
                    // The old pair text is rewritten where it stands, so the entry keeps its place
                    // in the string.
                    oldDetail = oldDetail.replace(toReplace, resultReplace);
                }else{
                    // New timestamps are appended with a trailing comma, following the documented
                    // format.
                    oldDetail += (timeStamp + "&" + heartRate + ",");
                }
            }
            newDetail = oldDetail;
        }
        return newDetail;
    }


    /**
     * 计算一串心率数据的 平均值
     * @param details 添加时需要的 格式如 timestamp&heartrate,timestamp&heartrate,
     *
     * */
    public static int countHeartRateAvg(String details){
        // split drops trailing empty strings, so a trailing comma adds no entry.
        String detailArray[] = details.split(",");
        int avg = 0;
        int sum = 0;
        int len = 0;
        for(String detail : detailArray){
            len++;
            String itemArray[] = detail.split("&");
            sum += Integer.parseInt(itemArray[1]);
        }
        if(len != 0){
            // Integer division truncates: 65, 63 and 70 sum to 198 and give 66.
            avg = sum / len;
        }
        return avg;
    }

}
