/*
 * Converts records between the watch, local database and server models. Watch data becomes
 * database rows tagged with the current account and bound device, which are read from
 * SharedPreferenceService at conversion time. Unuploaded database rows become server objects,
 * appended to a list the caller owns and serialized to JSON. Downloaded server data becomes rows
 * marked as uploaded, and reminders and server weather become watch objects. Converters from watch
 * and server data treat a null list as empty and return a new list.
 */
package cn.selnorex.presenter.util;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.HeartRateBT;
import cn.selnorex.bluetooth.mode.MoodBT;
import cn.selnorex.bluetooth.mode.RealTimeSportBT;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.bluetooth.mode.SleepBT;
import cn.selnorex.bluetooth.mode.SportBT;
import cn.selnorex.bluetooth.mode.WeatherBT;
import cn.selnorex.db.mode.BloodOxygenDB;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.presenter.interfaces.PVDBCall;
import cn.selnorex.presenter.mode.Weather;
import cn.selnorex.server.mode.device.Forecast;
import cn.selnorex.server.mode.device.GetWeatherNet;
import cn.selnorex.server.mode.sport.BloodOxygenServerData;
import cn.selnorex.server.mode.sport.HRVServerData;
import cn.selnorex.server.mode.sport.HeartRateSER;
import cn.selnorex.server.mode.sport.SleepDetailSER;
import cn.selnorex.server.mode.sport.SleepSER;
import cn.selnorex.server.mode.sport.SportSER;
import cn.selnorex.server.mode.workout.WorkoutsSER;
import cn.selnorex.util.time.ServerTimeUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * 数据模型转换：手表数据(BT) → 数据库(DB)，数据库 → 服务器上传(SER)，服务器下载 → 数据库，
 * 服务器天气 → 手表天气；时间戳都是秒，服务器时间字符串见 ServerTimeUtil
 */
public class ModeConvertUtil {
    private ModeConvertUtil() {
    }

    /**
     * 上传标志：未上传 / 已上传
     */
    private static final int UPLOAD_FLAG_NO = -1;
    /**
     * Written into rows built here: -1 on sleep points from the watch, and 1 on data downloaded
     * from the server.
     */
    private static final int UPLOAD_FLAG_YES = 1;

    /**
     * Read on every call, so each record gets the account and device current at that moment.
     */
    private static String accountId() {
        return SharedPreferenceService.getAccountId();
    }

    private static String deviceId() {
        return SharedPreferenceService.getBindDeviceId();
    }

    /**
     * 要上传的列表转成 JSON；没有数据时返回空字符串
     */
    private static String toJson(List<?> list) {
        // Serializes the whole list, including items the caller added earlier. It returns an empty
        // string rather than "[]" when the list holds none.
        return list.isEmpty() ? "" : new Gson().toJson(list);
    }

    // region 手表 → 数据库
    public static List<SportCacheDB> sportBTToSportCacheDBList(List<SportBT> list) {
        List<SportCacheDB> result = new ArrayList<>();
        if (list != null) {
            for (SportBT bt : list) {
                // The fifth argument is 0 here, while the server path fills the same slot with
                // staticCalorie.
                result.add(new SportCacheDB(accountId(), deviceId(), bt.step, bt.calories, 0, bt.distance, bt.sportTime,
                        bt.timeStamp));
            }
        }
        return result;
    }

    public static List<SleepNewDB> sleepBTToSleepNewDBList(List<SleepBT> list) {
        List<SleepNewDB> result = new ArrayList<>();
        if (list != null) {
            for (SleepBT bt : list) {
                // Among the watch converters, only sleep points pass an explicit not-uploaded
                // flag; the others leave it to their constructors.
                result.add(new SleepNewDB(accountId(), deviceId(), bt.timeStamp, bt.sleepType, UPLOAD_FLAG_NO));
            }
        }
        return result;
    }

    public static List<HeartRateNewDB> heartRateBTListToHeartRateDBs(List<HeartRateBT> list) {
        List<HeartRateNewDB> result = new ArrayList<>();
        if (list != null) {
            for (HeartRateBT bt : list) {
                result.add(new HeartRateNewDB(accountId(), deviceId(), bt.heartRate, bt.timeStamp));
            }
        }
        return result;
    }

    public static List<RealTimeSportDB> realTimeSportBTToRealTimeSportDBList(List<RealTimeSportBT> list) {
        List<RealTimeSportDB> result = new ArrayList<>();
        if (list != null) {
            for (RealTimeSportBT bt : list) {
                // The 0 after oneLapTimes fills the slot where the server path passes isInput.
                result.add(new RealTimeSportDB(bt.startTimeStamp, accountId(), deviceId(), bt.step, bt.calories, bt.distance,
                        bt.sportTime, bt.heartRateAvg, bt.endTimeStamp, bt.type, bt.pace, bt.speedShift, bt.oneLapTimes, 0,
                        bt.warmUp, bt.fatBurning, bt.aerobic, bt.anaerobic, bt.limit));
            }
        }
        return result;
    }

    /**
     * 情绪数据中的疲劳度和压力
     */
    public static LinkedList<MoodNewDB> getMoodNewDBList(List<MoodBT> list) {
        LinkedList<MoodNewDB> result = new LinkedList<>();
        if (list != null) {
            for (MoodBT bt : list) {
                // Every mood record is kept, whatever its blood oxygen value.
                result.add(new MoodNewDB(accountId(), deviceId(), bt.fatigue, bt.stress, bt.timeStamp));
            }
        }
        return result;
    }

    /**
     * 情绪数据中的血氧（没有测到血氧的记录不保存）
     */
    public static LinkedList<BloodOxygenDB> getBloodOxygenDBList(List<MoodBT> list) {
        LinkedList<BloodOxygenDB> result = new LinkedList<>();
        if (list != null) {
            for (MoodBT bt : list) {
                // Zero or negative readings are dropped, so this list can be shorter than the mood
                // list built from the same input.
                if (bt.bloodOxygen > 0) {
                    result.add(new BloodOxygenDB(accountId(), deviceId(), bt.bloodOxygen, bt.timeStamp));
                }
            }
        }
        return result;
    }
    // endregion

    // region 数据库 → 服务器
    /**
     * @param serList 填入要上传的数据
     * @return 上传数据的 JSON，没有数据时为空字符串
     */
    public static String sportCacheDBToSportSERList(PVDBCall pvdbCall, LinkedList<SportSER> serList) {
        // Reads the unuploaded rows through PVDBCall and delegates, so the JSON covers every row
        // not yet sent plus whatever serList already held.
        return sportCacheDBListToSportSERList(pvdbCall.getNoUploadSportList(), serList);
    }

    public static String sportCacheDBListToSportSERList(List<SportCacheDB> list, LinkedList<SportSER> serList) {
        for (SportCacheDB db : list) {
            // Each row has a single timestamp, so the same server time string is used as both
            // start and end.
            String time = ServerTimeUtil.getServerDateString(db.getTimeStamp());
            serList.add(new SportSER(db.getStep(), db.getCalories(), db.getDistance(), db.getSportTime(), db.getSportTime(),
                    time, time, 0, 0, db.getStaticCalorie()));
        }
        return toJson(serList);
    }

    public static String heartRateDBToHeartRateSERList(List<HeartRateNewDB> list, LinkedList<HeartRateSER> serList) {
        for (HeartRateNewDB db : list) {
            String time = ServerTimeUtil.getServerDateString(db.getTimeStamp());
            // As with sport, the one timestamp serves as both start and end.
            serList.add(new HeartRateSER(db.getAvg(), time, time));
        }
        return toJson(serList);
    }

    /**
     * 睡眠数据点合成一段睡眠上传：每个点的类型持续到下一个点（0 深睡，1 浅睡，2/3/4/16 清醒）
     */
    public static String sleepDBToSleepSERList(String deviceId, String deviceType, List<SleepNewDB> list,
                                               LinkedList<SleepSER> serList) {
        // An empty list returns before any summary is added, so serList stays unchanged.
        if (list.isEmpty()) {
            return "";
        }
        List<SleepDetailSER> details = new ArrayList<>();
        int deep = 0;
        int light = 0;
        int awake = 0;
        for (int i = 0; i < list.size(); i++) {
            SleepNewDB db = list.get(i);
            details.add(new SleepDetailSER(ServerTimeUtil.getServerDateString(db.getTimeStamp()), db.getType()));
            // The minutes from one point to the next are added to the total for its type; any type
            // other than 0 or 1 counts as awake, and the last point adds nothing. For example,
            // points at 0 s type 1, 1800 s type 0, 5400 s type 2 and 6000 s type 1 give 30 light,
            // 60 deep and 10 awake minutes. Integer division drops leftover seconds.
            if (i + 1 < list.size()) {
                int minutes = (int) ((list.get(i + 1).getTimeStamp() - db.getTimeStamp()) / 60);
                if (db.getType() == 0) {
                    deep += minutes;
                } else if (db.getType() == 1) {
                    light += minutes;
                } else {
                    awake += minutes;
                }
            }
        }
        long start = list.get(0).getTimeStamp();
        long end = list.get(list.size() - 1).getTimeStamp();
        // Takes whole hours of the raw offset, which excludes daylight saving. Integer division
        // drops half hours, so UTC+5:30 becomes 5.
        int timeZone = TimeZone.getDefault().getRawOffset() / 3600000;
        // Total minutes run from the first point to the last, 100 in the example above, and deep
        // plus light, 90, is passed as a separate total.
        serList.add(new SleepSER(deviceId, deviceType, (int) ((end - start) / 60), deep, light, awake, 0, deep + light, 0,
                timeZone, 0, details, ServerTimeUtil.getServerDateString(start), ServerTimeUtil.getServerDateString(end)));
        return toJson(serList);
    }
    // endregion

    // region 服务器 → 数据库（下载的数据都已上传过）
    /**
     * @return [0] 运动数据列表
     */
    public static Object[] sportSERToSportCacheDBList(String accountId, String deviceId, List<SportSER> list) {
        // Only the data list is built; it is returned as the single element of an Object array, so
        // callers take and cast element 0.
        List<SportCacheDB> result = new ArrayList<>();
        if (list != null) {
            for (SportSER ser : list) {
                // Here staticCalorie comes from the server, and the start time string is turned
                // into a local timestamp.
                SportCacheDB db = new SportCacheDB(accountId, deviceId, ser.step, ser.calorie, ser.staticCalorie, ser.distance,
                        ser.sportTime, ServerTimeUtil.getLocalTimeStamp(ser.startTime));
                result.add(db);
            }
        }
        return new Object[]{result};
    }

    public static List<HeartRateNewDB> heartRateSERToHeartRateNewDBList(List<HeartRateSER> list, String accountId,
                                                                        String deviceId) {
        List<HeartRateNewDB> result = new ArrayList<>();
        if (list != null) {
            for (HeartRateSER ser : list) {
                result.add(new HeartRateNewDB(accountId, deviceId, ser.heartRate,
                        ServerTimeUtil.getLocalTimeStamp(ser.startTime), UPLOAD_FLAG_YES));
            }
        }
        return result;
    }

    public static List<BloodOxygenDB> bloodOxygenSERToBloodOxygenDBList(List<BloodOxygenServerData> list, String accountId,
                                                                        String deviceId) {
        List<BloodOxygenDB> result = new ArrayList<>();
        if (list != null) {
            for (BloodOxygenServerData data : list) {
                // getChecktime is passed as it is, without the string-to-timestamp conversion the
                // other server converters apply.
                result.add(new BloodOxygenDB(accountId, deviceId, data.getOxygenValue(), data.getChecktime(),
                        UPLOAD_FLAG_YES));
            }
        }
        return result;
    }

    /**
     * 每段睡眠的明细点转成数据库的数据点
     */
    public static List<SleepNewDB> sleepSERToSleepNewDBList(List<SleepSER> list, String accountId, String deviceId) {
        List<SleepNewDB> result = new ArrayList<>();
        if (list != null) {
            for (SleepSER ser : list) {
                // A session without details adds nothing. Only the detail points become rows;
                // session totals are not stored.
                if (ser.details == null) {
                    continue;
                }
                for (SleepDetailSER detail : ser.details) {
                    result.add(new SleepNewDB(accountId, deviceId, ServerTimeUtil.getLocalTimeStamp(detail.time), detail.type,
                            UPLOAD_FLAG_YES));
                }
            }
        }
        return result;
    }

    public static List<MoodNewDB> hrvServerDataToMoodNewDBList(List<HRVServerData> list, String accountId, String deviceId) {
        List<MoodNewDB> result = new ArrayList<>();
        if (list != null) {
            for (HRVServerData data : list) {
                // getMoodValue fills the slot that holds fatigue in getMoodNewDBList.
                result.add(new MoodNewDB(accountId, deviceId, data.getMoodValue(), data.getStress(),
                        ServerTimeUtil.getLocalTimeStamp(data.getStartTime())));
            }
        }
        return result;
    }

    public static List<RealTimeSportDB> realTimeSportSERToRealTimeSportDBList(List<WorkoutsSER> list) {
        List<RealTimeSportDB> result = new ArrayList<>();
        if (list != null) {
            for (WorkoutsSER ser : list) {
                // Unlike the other server converters, account and device come from the stored
                // preferences rather than from arguments. Numeric fields are narrowed to int by
                // cast.
                RealTimeSportDB db = new RealTimeSportDB(ServerTimeUtil.getLocalTimeStamp(ser.startTime), accountId(), deviceId(),
                        (int) ser.sportStep, (int) ser.sportCalorie, (int) ser.sportDistance, (int) ser.sportDuration, ser.avgBpm,
                        ServerTimeUtil.getLocalTimeStamp(ser.endTime), ser.type, ser.sportPace, ser.sportSpeed, 0, ser.isInput,
                        ser.warmup, ser.fatburning, ser.aerobic, ser.anaerobic, ser.limited);
                // Set after construction, together with isHasGps, which the watch path leaves at
                // its default.
                db.isUpdateIng = UPLOAD_FLAG_YES;
                db.isHasGps = ser.isHasGps;
                result.add(db);
            }
        }
        return result;
    }
    // endregion

    // region 提醒
    public static ReminderBT reminderDBToReminderBT(ReminderDB db) {
        // cycle is cast to byte, which keeps only its low 8 bits, so values above 127 become
        // negative.
        return new ReminderBT(db.getDeviceReminderId(), db.getType(), db.getHour(), db.getMin(), db.getShock(),
                (byte) db.getCycle(), db.getIsCheck(), db.getContent());
    }

    public static ReminderExBT reminderDBToReminderExBT(ReminderDB db) {
        ReminderExBT bt = new ReminderExBT();
        // index and id both take the device reminder ID, and timeList holds a single hour and
        // minute.
        bt.index = db.getDeviceReminderId();
        bt.id = db.getDeviceReminderId();
        bt.type = db.getType();
        bt.customType = db.getContent();
        bt.cycle = db.getCycle();
        bt.timeList = new ArrayList<>();
        bt.timeList.add(new ReminderExBT.Time(db.getHour(), db.getMin()));
        bt.enable = db.getIsCheck();
        bt.shockRingType = db.getShock();
        bt.snoozeTime = db.getSnoozeTime();
        return bt;
    }
    // endregion

    // region 天气
    private static int temperature(int celsius, boolean isCelsius) {
        // Fahrenheit is rounded to the nearest degree: 25 gives 77, and -3 gives 26.6, which
        // rounds to 27.
        return isCelsius ? celsius : Math.round(celsius * 9f / 5 + 32);
    }

    /**
     * 当前天气（摄氏度）
     *
     * @param days 预报天数（当前天气只用第一天预报的最低/最高温度）
     */
    public static WeatherBT getWeatherNetToWeatherExBT(GetWeatherNet net, String city, int days) {
        // Low and high fall back to the current temperature when there is no forecast, and the
        // current temperature also fills the last slot. No Fahrenheit conversion is applied.
        int min = net.condition.temp;
        int max = net.condition.temp;
        if (net.forecast != null && !net.forecast.isEmpty()) {
            min = net.forecast.get(0).low;
            max = net.forecast.get(0).high;
        }
        return new WeatherBT(net.condition.temp, min, max, net.condition.code, city, 0, 0, 0f, net.condition.temp);
    }

    /**
     * 未来 days 天的预报
     *
     * @param isCelsius false 时换算为华氏度
     */
    public static List<WeatherBT> getWeatherNetToWeatherBTList(Weather weather, boolean isCelsius, int days) {
        List<WeatherBT> result = new ArrayList<>();
        int unit = isCelsius ? 0 : 1;
        // A null condition makes the current temperature 0.
        int current = weather.condition == null ? 0 : weather.condition.temp;
        // Stops at days or at the forecast length, whichever is smaller, so days of 0 gives an
        // empty list.
        for (int i = 0; i < weather.forecastList.size() && i < days; i++) {
            Forecast forecast = weather.forecastList.get(i);
            // Day 0 sends the current temperature in the first temperature slot, and later days
            // send their forecast high. Low and high follow in the chosen unit, with unit 0 for
            // Celsius and 1 for Fahrenheit.
            result.add(new WeatherBT(unit, temperature(i == 0 ? current : forecast.high, isCelsius),
                    temperature(forecast.low, isCelsius), temperature(forecast.high, isCelsius), forecast.code));
        }
        return result;
    }
    // endregion
}
