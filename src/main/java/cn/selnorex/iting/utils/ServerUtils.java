/*
 * Moves data between server responses and local storage. It copies a returned profile into the
 * local UserInfo, builds bound-device info, and stores a new access token. Fetched sport, workout,
 * heart-rate, blood-oxygen, sleep and HRV records are converted through ModeConvertUtil, then
 * saved through MDB or a DB service. It also sends the local profile to the server through a
 * PVServerCall, classifies response codes, and updates the saved display-card list whenever sex
 * decides whether the type 8 card shows. updateAccessToken writes ServerVal.accessToken and the
 * preference store, and updateDisplayCardsState writes preferences and raises
 * GlobalValue.isNeedUpdateDisplayCard.
 */
package cn.selnorex.iting.utils;

import android.text.TextUtils;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.implement.MDB;
import cn.selnorex.db.mode.BloodOxygenDB;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.service.BloodOxygenDBService;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.account.LoginNet;
import cn.selnorex.server.mode.account.RegisterNet;
import cn.selnorex.server.mode.account.UserInfoNet;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.DeviceInfo;
import cn.selnorex.server.mode.device.PairDeviceNet;
import cn.selnorex.server.mode.sport.GetBloodOxygenDataNet;
import cn.selnorex.server.mode.sport.GetHRVDataNet;
import cn.selnorex.server.mode.sport.GetHeartRateDataNet;
import cn.selnorex.server.mode.sport.GetSleepDataNet;
import cn.selnorex.server.mode.sport.GetSportDataNet;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServerUtils {

    private static final String TAG = "ServerUtils";
    /**
     * Private constructor; the class has only static members.
     */
    private ServerUtils() {}

    /**根据请求结果的返回值信息，更新本地保存的用户信息*/
    public static void updateUserInfo(BaseResponse response, UserInfo userInfo) {
        // Requires response.resMap and its userInfo to be non-null; dereferencing a missing one
        // throws a NullPointerException before anything is copied.
        UserInfoNet userInfoNet = response.resMap.userInfo;
        String accountId = response.resMap.accountId;
        userInfo.setUserInfoId(userInfoNet.userInfoId);
        userInfo.setRefUserId(userInfoNet.refUserId);
        // Text fields are copied only when the server sent a non-empty value, so a blank reply
        // never erases a value stored locally. Ids, sex, region, name parts and management flag
        // are copied unconditionally.
        if (!TextUtils.isEmpty(accountId)) {
            userInfo.setAccountId(accountId);
        }
        if (!TextUtils.isEmpty(userInfoNet.userName)) {
            userInfo.setUserName(userInfoNet.userName);
        }
        if (!TextUtils.isEmpty(userInfoNet.nickname)) {
            userInfo.setNickname(userInfoNet.nickname);
        }
        userInfo.setSex(userInfoNet.sex);
        if (!TextUtils.isEmpty(userInfoNet.birthday)) {
            userInfo.setBirthday(userInfoNet.birthday);
        }
        if (!TextUtils.isEmpty(userInfoNet.iconUrl)) {
            userInfo.setIconUrl(userInfoNet.iconUrl);
        }
        // Height is taken only within 60..244 and weight only within 30..400.9, the same bounds
        // isUserInfoFull uses. A server value of 0 or out of range leaves the local value alone;
        // for example, height 175 is stored but 250 is ignored.
        if ((int) userInfoNet.height != 0 && userInfoNet.height >= 60.0F && userInfoNet.height <= 244.0F) {
            userInfo.setHeight(userInfoNet.height);
        }
        userInfo.setHeightUnit(userInfo.getHeightUnit());
        if ((int) userInfoNet.weight != 0 && userInfoNet.weight >= 30.0F && userInfoNet.weight <= 400.9F) {
            userInfo.setWeight(userInfoNet.weight);
        }
        userInfo.setWeightUnit(userInfoNet.weightUnit);
        userInfo.setCountry(userInfoNet.country);
        userInfo.setProvince(userInfoNet.province);
        userInfo.setCity(userInfoNet.city);
        userInfo.setArea(userInfoNet.area);
        userInfo.setIsManage(userInfoNet.isManage);
        userInfo.setBackgroundWall(userInfoNet.backgroundWall);
        userInfo.setAddreddIp(userInfoNet.addreddIp);
        userInfo.setFirstName(userInfoNet.firstName);
        userInfo.setLastName(userInfoNet.lastName);
        userInfo.setUnitType(userInfoNet.weightUnit);
        LogUtil.i(TAG, "getUserInfo->userInfo:"+ userInfo);
    }

    /**根据返回信息，构造绑定设备信息类，主要是获取设备类型信息*/
    public static BindDeviceInfo getBindDeviceInfo(BaseResponse response) {
        // Starts with no fields set, and stays that way for a non-pairing response or an empty or
        // null detail list.
        BindDeviceInfo info = new BindDeviceInfo();
        if (response instanceof PairDeviceNet) {
            List<DeviceInfo> deviceInfoList = ((PairDeviceNet) response).details;
            if (deviceInfoList != null && deviceInfoList.size() > 0) {
                boolean isBind = false;
                // Only the first device entry is read.
                DeviceInfo deviceInfo = deviceInfoList.get(0);
                LogUtil.i(TAG, "getBindDeviceInfo--deviceInfo: " + deviceInfo.toString());
                // isBind equal to 1 marks a bound device. Any other value fills every field with
                // an empty string, so the result reads as unbound.
                if (deviceInfo.isBind == 1) {
                    isBind = true;
                }
                info.setDeviceType(isBind?deviceInfo.productCode:"");
                info.setDeviceId(isBind?deviceInfo.deviceId:"");
                info.setDeviceName(isBind?deviceInfo.deviceName:"");
                info.setImei(isBind?deviceInfo.imei:"");
                info.setDeviceVersion(isBind?deviceInfo.deviceVersion:"");
                info.setDeviceMac(isBind?deviceInfo.deviceMac:"");
            }
        }
        return info;
    }

    /**如果accessToken变了，则需要重新保存下*/
    public static void updateAccessToken(BaseResponse response){
        // Other response types leave ServerVal.accessToken as it was, but it is still written to
        // preferences, so the stored copy always matches the in-memory one.
        if (response instanceof LoginNet){
            ServerVal.accessToken = ((LoginNet) response).accessToken;
        } else if (response instanceof RegisterNet){
            ServerVal.accessToken = ((RegisterNet) response).accessToken;
        }
        LogUtil.i(TAG, "updateAccessToken->accessToken updated");
        SharedPreferenceService.setAccessToken(ServerVal.accessToken);
    }

    /**将用户信息上传至服务器*/
    public static void uploadUserInfoToServer(UserInfo userInfo, String headImgPath, PVServerCall pvServerCall, PVServerCallback callback) {
        //公有-------------
        String accountId = String.valueOf(userInfo.getUserInfoId());

        //编辑----------------
        String userName = userInfo.getUserName();
        String nickName = userInfo.getNickname();
        String firstName = userInfo.getFirstName();
        String lastName = userInfo.getLastName();
        int sex = userInfo.getSex();
        /**第一个是year,第二个是month,第三个是day*/
        String[] birSp = userInfo.getBirthday().split("-");
        // Birthday must be three numeric parts joined by hyphens: 1990-05-21 gives 1990, 5 and 21.
        // Any other form throws NumberFormatException or ArrayIndexOutOfBoundsException before the
        // request is made.
        int birYear = Integer.valueOf(birSp[0]);
        int birMonth = Integer.valueOf(birSp[1]);
        int birDay = Integer.valueOf(birSp[2]);
        float weight = userInfo.getWeight();
        float height = userInfo.getHeight();
        int unitType = userInfo.getUnitType();
        String country = userInfo.getCountry();
        String province = userInfo.getProvince();
        String city = userInfo.getCity();
        String area = userInfo.getArea();
        byte isManage = userInfo.getIsManage();
        String headBase64 = "";
        String suffix = "";
        // The avatar is encoded only when the path exists; otherwise the image data and suffix are
        // both sent as empty strings.
        if (headImgPath != null && new File(headImgPath).exists()) {
            headBase64 = ImageUtil.getImageBase64(headImgPath);
            // The suffix is the text after the last dot, so head.jpg gives jpg; a path with no dot
            // yields the whole path.
            String[] headSp = headImgPath.split("\\.");
            if (headSp.length > 0) {
                suffix = headSp[headSp.length - 1];
            }
        }
        // Arguments follow the accountEdit order, which puts height before weight; the server's
        // reply goes to callback.
        pvServerCall.accountEdit(accountId, userName, nickName, firstName, lastName, sex, birYear, birMonth, birDay, height, weight, unitType, country, province, city, area, isManage, headBase64, suffix, callback);
    }
    public static void saveRealTimeSportDataFromServer(GetWorkoutsDataNet net) {
        List<RealTimeSportDB> realTimeSportDBList = ModeConvertUtil.realTimeSportSERToRealTimeSportDBList(net.details);
        // Each save method converts first and writes only a non-null, non-empty result, so an
        // empty server reply leaves local data unchanged.
        if (realTimeSportDBList != null && realTimeSportDBList.size() > 0) {
            MDB.INSTANCE.addRealTimeSportList(realTimeSportDBList);
        }
    }

    /**保存从服务器上获取的运动数据到本地*/
    public static void saveSportDataFromServer(String accountId, String deviceId, GetSportDataNet net) {
        // The converter returns an array whose first element holds the cache rows; other elements
        // are not used here.
        Object[] result = ModeConvertUtil.sportSERToSportCacheDBList(accountId, deviceId, net.details);
        List sportCacheDBList = (List) result[0];
        if (sportCacheDBList != null && sportCacheDBList.size() > 0) {
            //保存
            new SportCacheDBService().saveAll(sportCacheDBList);
        }
    }

    /**保存从服务器上获取的心率数据到本地*/
    public static void saveHeartRateDataFromServer(String accountId, String deviceId, GetHeartRateDataNet net) {
        List<HeartRateNewDB> heartRateNewDBList = ModeConvertUtil.heartRateSERToHeartRateNewDBList(net.details, accountId, deviceId);
        if (heartRateNewDBList != null && heartRateNewDBList.size() > 0) {
            new HeartRateNewDBService().saveAll(heartRateNewDBList);
        }
    }

    /**保存从服务器上获取的血氧数据到本地*/
    public static void saveBloodOxygenDataFromServer(String accountId, String deviceId, GetBloodOxygenDataNet net) {
        List<BloodOxygenDB> bloodOxygenDBList = ModeConvertUtil.bloodOxygenSERToBloodOxygenDBList(net.data, accountId, deviceId);
        if (bloodOxygenDBList != null && bloodOxygenDBList.size() > 0) {
            new BloodOxygenDBService().saveAll(bloodOxygenDBList);
        }
    }

    private static List<BloodOxygenDB> getMonitorBloodList(){
        List<BloodOxygenDB> bloodOxygenDBList = new ArrayList<>();
        bloodOxygenDBList.add(new BloodOxygenDB(SharedPreferenceService.getAccountId(),SharedPreferenceService.getBindDeviceId(),85,1602641600L, -1));
        bloodOxygenDBList.add(new BloodOxygenDB(SharedPreferenceService.getAccountId(),SharedPreferenceService.getBindDeviceId(),95,1602641660L, -1));
        bloodOxygenDBList.add(new BloodOxygenDB(SharedPreferenceService.getAccountId(),SharedPreferenceService.getBindDeviceId(),98,1602641695L, -1));
        bloodOxygenDBList.add(new BloodOxygenDB(SharedPreferenceService.getAccountId(),SharedPreferenceService.getBindDeviceId(),99,1602648895L, -1));
        bloodOxygenDBList.add(new BloodOxygenDB(SharedPreferenceService.getAccountId(),SharedPreferenceService.getBindDeviceId(),74,1602656095L, -1));
        bloodOxygenDBList.add(new BloodOxygenDB(SharedPreferenceService.getAccountId(),SharedPreferenceService.getBindDeviceId(),70,1602656195L, -1));
        return bloodOxygenDBList;
    }

    /**保存从服务器上获取的睡眠数据到本地*/
    public static void saveSleepDataFromServer(String accountId, String deviceId, GetSleepDataNet net) {
        List<SleepNewDB> sleepNewDBList = ModeConvertUtil.sleepSERToSleepNewDBList(net.sleeps, accountId, deviceId);
        if (sleepNewDBList != null && sleepNewDBList.size() > 0) {
            new SleepNewDBService().saveAll(sleepNewDBList);
        }
    }

    /**保存从服务器上获取的HRV数据到本地*/
    public static void saveHRVDataFromServer(String accountId, String deviceId, GetHRVDataNet net) {
        List<MoodNewDB> moodNewDBList = ModeConvertUtil.hrvServerDataToMoodNewDBList(net.details, accountId, deviceId);
        if (moodNewDBList != null && moodNewDBList.size() > 0) {
            new MoodNewDBService().saveAll(moodNewDBList);
        }
    }

    /**判断请求是否成功*/
    public static boolean checkIsRequestSuccess(BaseResponse response) {
        // Code 0 is success; any other code, including the token codes below, counts as failure.
        return response.code == 0;
    }

    /**判断返回值是否为token错误*/
    public static boolean checkIsTokenError(BaseResponse response) {
        // The four codes -9524 through -9527 are treated as token errors.
        return response.code == -9524 || response.code == -9525 || response.code == -9526 || response.code == -9527;
    }

    public static boolean isUserInfoFull(LoginNet response) {
        UserInfoNet userInfoNet = response.resMap.userInfo;
        // True only when a user name is present and both weight and height fall within the ranges
        // updateUserInfo accepts; for example, weight 0 makes this false.
        return !(userInfoNet.userName == null || userInfoNet.userName.isEmpty() || userInfoNet.weight < 30.0F || userInfoNet.weight > 400.9F
                || userInfoNet.height < 60.0F || userInfoNet.height > 244.0F);
    }

    /**根据性别更新经期功能的显示控制状态*/
    public static void updateDisplayCardsState(UserInfo userInfo) {
        // Sex 0 is recorded as a man's registration, and the same value hides type 8 cards below.
        SharedPreferenceService.setIsManRegister(userInfo.getSex() == 0);
        AllDisplayStateInfo allDisplayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
        // With no saved state, builds the list from the bound device type's defaults. Type 8 is
        // forced off for sex 0 and on otherwise before the enabled check, and every enabled card
        // type is kept.
        if(allDisplayStateInfo == null ||allDisplayStateInfo.getDisplayTypes() == null){
            List<DisplayInfo> displayInfos = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getDisplayInfos();
            AllDisplayStateInfo info = new AllDisplayStateInfo();
            ArrayList<Integer> displayTypes = new ArrayList<>();
            for (DisplayInfo displayInfo: displayInfos){
                if (displayInfo.getType() == 8 && userInfo.getSex() == 0) {
                    displayInfo.setState(false);
                    info.setShowMenstrual(false);
                }else if(displayInfo.getType() == 8 && userInfo.getSex() != 0){
                    displayInfo.setState(true);
                    info.setShowMenstrual(true);
                }
                if (displayInfo.isState()) {
                    displayTypes.add(displayInfo.getType());
                }
            }
            // The refresh flag is raised on both paths so the display cards are rebuilt.
            GlobalValue.isNeedUpdateDisplayCard = true;
            info.setDisplayTypes(displayTypes);
            SharedPreferenceService.saveAllDisplayStateInfo(info);
            return;
        }
        // With saved state, only the type 8 entry is toggled, and every other saved choice is left
        // as the user set it.
        List<Integer> displayTypes = allDisplayStateInfo.getDisplayTypes();
        List<DisplayInfo> displayInfos = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getDisplayInfos();

        for (DisplayInfo displayInfo: displayInfos){
            if (displayInfo.getType() == 8 && userInfo.getSex() == 0) {
                displayInfo.setState(false);
                allDisplayStateInfo.setShowMenstrual(false);
                if (displayTypes.contains(displayInfo.getType())) {
                    // The Integer cast selects remove(Object), so the value 8 is removed rather
                    // than the element at index 8.
                    displayTypes.remove((Integer) displayInfo.getType());
                }
            }else if(displayInfo.getType() == 8 && userInfo.getSex() != 0){
                displayInfo.setState(true);
                allDisplayStateInfo.setShowMenstrual(true);
                // The contains check keeps 8 from being added twice.
                if (!displayTypes.contains(displayInfo.getType())) {
                    displayTypes.add(displayInfo.getType());
                }
            }
        }
        GlobalValue.isNeedUpdateDisplayCard = true;
        SharedPreferenceService.saveAllDisplayStateInfo(allDisplayStateInfo);
    }
}
