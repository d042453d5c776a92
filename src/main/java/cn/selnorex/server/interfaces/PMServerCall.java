package cn.selnorex.server.interfaces;

import cn.selnorex.server.mode.account.AccountQuery;
import cn.selnorex.server.mode.account.Login;
import cn.selnorex.server.mode.account.Register;
import cn.selnorex.server.mode.account.UserWaterSER;
import cn.selnorex.server.mode.account.UserWeightSER;
import cn.selnorex.server.mode.device.DeviceConfig;
import cn.selnorex.server.mode.device.FirmwareVersionNewSER;
import cn.selnorex.server.mode.device.UpdateDeviceVersionRequest;
import cn.selnorex.server.mode.sport.BloodOxygenSER;
import cn.selnorex.server.mode.sport.HRVServerData;
import cn.selnorex.server.mode.sport.HeartRateSER;
import cn.selnorex.server.mode.sport.SleepSER;
import cn.selnorex.server.mode.sport.SportSER;
import cn.selnorex.server.mode.workout.WkDetailBean;
import cn.selnorex.server.mode.workout.WkGpsData;
import cn.selnorex.server.mode.workout.WorkoutData;
import cn.selnorex.server.mode.workout.WorkoutsSER;
import io.reactivex.Observable;
import java.io.File;
import java.util.List;
import okhttp3.ResponseBody;

/**
 * 服务器访问接口，由MServer实现
 */
public interface PMServerCall {

    void setToken(String token);

    void cancelRequest(String tag);

    void cancelAllRequest();

    void login(Login login, INetResultCallBack callBack);

    void login(Login login, boolean needToken, INetResultCallBack callBack);

    void register(Register register, INetResultCallBack callBack);

    void accountQuery(AccountQuery accountQuery, INetResultCallBack callBack);

    void accountEdit(long userInfoId, String userName, String nickname, String firstName, String lastName, int sex, int birthdayY, int birthdayM, int birthdayD, float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage, INetResultCallBack callBack);

    void accountEdit(long userInfoId, String userName, String nickname, String firstName, String lastName, int sex, int birthdayY, int birthdayM, int birthdayD, float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage, String image, String imageSuffix, INetResultCallBack callBack);

    void forgetPassword(String account, int type, String language, INetResultCallBack callBack);

    void modifyPassword(String account, String oldPassword, String newPassword, INetResultCallBack callBack);

    void accountDelete(String account, INetResultCallBack callBack);

    void addUserWeight(String seq, long userInfoId, List<UserWeightSER> details, INetResultCallBack callBack);

    void delUserWeight(long userInfoId, String weightTime, INetResultCallBack callBack);

    void getUserWeight(long userInfoId, String startTime, String endTime, INetResultCallBack callBack);

    void addUserWater(String seq, long userInfoId, List<UserWaterSER> details, INetResultCallBack callBack);

    void delUserWater(long userInfoId, String drinkTime, INetResultCallBack callBack);

    void getUserWater(long userInfoId, String startTime, String endTime, INetResultCallBack callBack);

    void facebookLogin(String url, String type, String value, int source, INetResultCallBack callBack);

    void twitterLogin(String url, String type, String tokenSecret, String token, int source, INetResultCallBack callBack);

    void googleLogin(String url, String type, String token, int source, INetResultCallBack callBack);

    void wechatLogin(String url, String type, String token, int source, INetResultCallBack callBack);

    Observable<ResponseBody> wechatOAuth(String appId, String appSecret, String code);

    Observable<ResponseBody> getWechaUserInfo(String token, String openId);

    void pair(long uId, long time, String account, int appType, String appVersion, String deviceVersion, String mac, String deviceInfo, String resume, INetResultCallBack callBack);

    void unPair(long userId, String account, INetResultCallBack callBack);

    void getPairDevice(long userId, String account, INetResultCallBack callBack);

    void uploadDeviceVersion(UpdateDeviceVersionRequest request, INetResultCallBack callBack);

    void uploadImage(long userId, String account, String path, INetResultCallBack callBack);

    void uploadSportData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<SportSER> details, INetResultCallBack callBack);

    void uploadSportData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<SportSER> details, boolean hiddenLoading, INetResultCallBack callBack);

    void getSportData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack);

    void uploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps, INetResultCallBack callBack);

    void uploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps, boolean hiddenLoading, INetResultCallBack callBack);

    void getSleepData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack);

    void uploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<HeartRateSER> details, INetResultCallBack callBack);

    void uploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<HeartRateSER> details, boolean hiddenLoading, INetResultCallBack callBack);

    void uploadHRVData(String accountId, String deviceId, String deviceType, int dataType, List<HRVServerData> details, INetResultCallBack callBack);

    void getHeartRateData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack);

    void uploadWkGpsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WorkoutData> details, List<WkGpsData> gpsDetails, INetResultCallBack callBack);

    void uploadWkDataNew(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WkDetailBean> details, INetResultCallBack callBack);

    void getWkGpsData(String accountId, String deviceId, String startTime, String endTime, INetResultCallBack callBack);

    void uploadWorkoutsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WorkoutsSER> details, INetResultCallBack callBack);

    void uploadBloodOxygenData(String deviceId, List<BloodOxygenSER> details, INetResultCallBack callBack);

    void getBloodOxygenData(long startTime, long endTime, INetResultCallBack callBack);

    void getWorkoutsData(String accountId, String deviceId, int type, String startTime, String endTime, INetResultCallBack callBack);

    void getWorkoutsDataNew(String accountId, String deviceId, long timeStamp, INetResultCallBack callBack);

    void deleteWorkouts(String accountId, String endTime, INetResultCallBack callBack);

    void getWorkoutsPersonalRecord(String accountId, INetResultCallBack callBack);

    void getWorkoutsLifetimeAchievements(String accountId, INetResultCallBack callBack);

    void editWorkoutNote(String accountId, String endTime, String notes, INetResultCallBack callBack);

    void getFirmwareVersion(String account, INetResultCallBack callBack);

    void getFirmwareVersionNew(String account, FirmwareVersionNewSER ser, INetResultCallBack callBack);

    void downloadAGPSPackage(String url, INetResultCallBack callBack);

    void downloadFirmware(String packageUrl, File rootFile, INetResultCallBack callBack);

    void downloadLatestFeature(String packageUrl, File rootFile, INetResultCallBack callBack);

    void userFeedBack(long uid, String account, String content, String contact, String cpuId, String[] pictureUrls, INetResultCallBack callBack);

    void getCityList(String country, String province, INetResultCallBack callBack);

    void getCityList(String country, String province, boolean loadDialog, INetResultCallBack callBack);

    void getWeatherByPlaceId(String key, String language, INetResultCallBack callBack);

    void getWeatherByPlaceId(String key, String language, boolean loadDialog, INetResultCallBack callBack);

    void getWeatherByCityCode(int code, INetResultCallBack callBack);

    void getWeatherByCityName(String cityName, INetResultCallBack callBack);

    void getWeatherByLocation(double latitude, double longitude, int language, INetResultCallBack callBack);

    void getWeatherByLocation(String location, int language, INetResultCallBack callBack);

    void queryDDID(String account, INetResultCallBack callBack);

    void createDD(String account, String ddid, String ddName, String nickName, INetResultCallBack callBack);

    void followFriend(long ddId, long friendId, String appName, INetResultCallBack callBack);

    void queryTotalMedal(long ddId, INetResultCallBack callBack);

    void queryTotalData(String accountId, String deviceId, String startTime, String endTime, INetResultCallBack callBack);

    void searchFriend(String search, INetResultCallBack callBack);

    void queryLeardToday(long ddId, String queryDateStart, String queryDateEnd, int pageIndex, int pageCount, String deviceId, int timeZone, INetResultCallBack callBack);

    void queryLeardWorld(String accountId, String queryDateStart, String queryDateEnd, int rank, int timeZone, INetResultCallBack callBack);

    void queryLeardBoardPraise(long ddId, String praiseDate, int pageIndex, int pageCount, int timeZone, INetResultCallBack callBack);

    void queryPendingFriend(long ddId, INetResultCallBack callBack);

    void handleFriend(long memberId, int status, INetResultCallBack callBack);

    void getMayKnowFriend(String nickName, INetResultCallBack callBack);

    void queryJoin(String accountId, String userName, long myDdId, long ddId, int start, int limit, INetResultCallBack callBack);

    void getApplyFriend(long ddId, INetResultCallBack callBack);

    void inviteFriend(long ddId, long friendId, INetResultCallBack callBack);

    void privateAccount(String account, int showed, INetResultCallBack callBack);

    void uploadPraise(long ddId, long praiseId, String queryDate, int timeZone, INetResultCallBack callBack);

    void cancelPraise(long ddId, long praiseId, String queryDate, int timeZone, INetResultCallBack callBack);

    void addEmergencyContact(long userId, String name, String phone, INetResultCallBack callBack);

    void updateEmergencyContact(long userId, long emergencyId, String name, String phone, INetResultCallBack callBack);

    void queryEmergencyContact(long userId, INetResultCallBack callBack);

    void addFirstAid(long userId, String firstName, String lastName, INetResultCallBack callBack);

    void updateFirstAid(long userId, String name, String info, INetResultCallBack callBack);

    void queryFirstAid(long userId, INetResultCallBack callBack);

    void addSMSTemplate(long userId, String name, int type, INetResultCallBack callBack);

    void updateSMSTemplate(long userId, long smsId, String name, int type, INetResultCallBack callBack);

    void querySMSTemplate(long userId, INetResultCallBack callBack);

    void deleteEmergencyContact(long userId, long emergencyId, INetResultCallBack callBack);

    void deleteSMSTemplate(long userId, long smsId, INetResultCallBack callBack);

    void querySMSRecord(long userId, int pageNum, int size, int type, INetResultCallBack callBack);

    void setDeviceConfig(long userId, List<DeviceConfig> deviceConfigs, INetResultCallBack callBack);

    void queryDeviceConfig(List<String> account, List<Integer> deviceTypes, INetResultCallBack callBack);

    void updateDeviceVersion(List<String> versionInfo, long deviceId, String android, INetResultCallBack callBack);

    void getWatchFaceTypes(long theme_id, String account, INetResultCallBack callBack);

    void getWatchFaceList(String language, INetResultCallBack callBack);

    void watchFacePraise(long account, long watchFaceId, int isPraise, INetResultCallBack callBack);

    void pushRegister(String account, String deviceToken, String deviceType, INetResultCallBack callBack);

    void queryHealthReport(String language, INetResultCallBack callBack);

    void deleteAccount(String FB_token, INetResultCallBack callBack);

    void getServerTime(INetResultCallBack callBack);
}
