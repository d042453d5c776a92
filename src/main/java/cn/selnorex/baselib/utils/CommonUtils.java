/*
 * Static helpers over SharedPreferenceService data: they store device goals from an array, derive
 * the user's age from the stored birthday, reorder the saved user list, and find the first
 * non-third-party user. The class cannot be instantiated.
 */
package cn.selnorex.baselib.utils;

import cn.selnorex.baselib.bean.DeviceGoalInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 基础库公共工具类
 *
 */

public class CommonUtils {
    /**
     * Throwing here blocks creation even through reflection.
     */
    private CommonUtils() {
        throw new RuntimeException("can not instance it");
    }

    /**
     * target needs at least five entries, in the order step, calorie, distance, active time,
     * sleep; a shorter array throws ArrayIndexOutOfBoundsException before anything is saved.
     */
    public static void saveDeviceGoalInfo(int[] target) {
        DeviceGoalInfo deviceGoalInfo = new DeviceGoalInfo();
        deviceGoalInfo.setStep(target[0]);
        deviceGoalInfo.setCalorie(target[1]);
        deviceGoalInfo.setDistance(target[2]);
        deviceGoalInfo.setActiveTime(target[3]);
        deviceGoalInfo.setSleep(target[4]);
        SharedPreferenceService.saveDeviceGoalInfo(deviceGoalInfo);
    }

    /**
     * 获取年龄
     *
     * @return 出生日期不是yyyy-MM-DD 20岁
     */
    public static int getUserAge() {
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        try {
            Calendar calendar = Calendar.getInstance();
            int currYear = calendar.get(Calendar.YEAR);
            String birthday = userInfo.getBirthday();
            // Only the part before the first dash is used, so age is the difference in calendar
            // years, ignoring month and day.
            String[] date = birthday.split("-");
            int birthYear = Integer.valueOf(date[0]);
            int age = currYear - birthYear;
            // A zero or negative difference gives 20, as does any exception above, such as a null
            // user, a null birthday or a non-numeric year.
            return age > 0 ? age : 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 20;
    }

    /**
     * 刷新用户列表
     *
     * @return 判断当前用户信息，放在列表的第一个
     */
    public static List<UserInfo> refreshUserList(UserInfo userInfo, boolean flag) {
        List<UserInfo> userInfoList = SharedPreferenceService.getUserInfoList();
        if (userInfoList == null) {
            userInfoList = new ArrayList<UserInfo>();
        }
        // Only the first entry with a matching id is removed, so duplicates after it stay.
        Iterator<UserInfo> iterator = userInfoList.iterator();
        while (iterator.hasNext()) {
            UserInfo _userInfo = iterator.next();
            if (_userInfo.getUserInfoId() == userInfo.getUserInfoId()) {
                iterator.remove();
                break;
            }
        }
        // With flag false the user is only removed. The list is returned, not saved back.
        if (flag)
            userInfoList.add(0, userInfo);
        return userInfoList;
    }

    public static UserInfo getLastNormalLoginUser() {
        List<UserInfo> userList = SharedPreferenceService.getUserInfoList();
        if (userList == null || userList.size() <= 0) {
            return null;
        }
        // Returns the first user in stored order who is not a third-party login, or null if there
        // is none.
        for (int i = 0; i < userList.size(); i++) {
            if (!userList.get(i).isThridLogin()) {
                return userList.get(i);
            }
        }
        return null;
    }


}
