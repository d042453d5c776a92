/*
 * Declares every server call the app makes: accounts and logins, weight and water logs, device
 * pairing, versions and firmware downloads, and upload and query of sport, sleep, heart-rate, HRV,
 * workout and blood-oxygen data. It also covers weather, friends and leaderboards, emergency
 * contacts and SMS templates, device configuration, watch faces, push registration and server
 * time. Almost all calls are void and report later through an INetResultCallBack; wechatOAuth and
 * getWechaUserInfo instead return an Observable of the raw ResponseBody. Pending requests can be
 * dropped by tag or all together.
 */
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

    /**
     * No method here takes a tag, so the tag a request carries is set by the implementation, not
     * by callers of these methods.
     */
    void cancelRequest(String tag);

    void cancelAllRequest();

    void login(Login login, INetResultCallBack callBack);

    /**
     * Same as the login above but with needToken passed explicitly; the two-argument form does not
     * pass that flag.
     */
    void login(Login login, boolean needToken, INetResultCallBack callBack);

    void register(Register register, INetResultCallBack callBack);

    void accountQuery(AccountQuery accountQuery, INetResultCallBack callBack);

    /**
     * Birthday is split into year, month and day ints, and heightUnit qualifies height; the
     * overload below adds image and imageSuffix to send a picture with the edit.
     */
    void accountEdit(long userInfoId, String userName, String nickname, String firstName, String lastName, int sex, int birthdayY, int birthdayM, int birthdayD, float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage, INetResultCallBack callBack);

    void accountEdit(long userInfoId, String userName, String nickname, String firstName, String lastName, int sex, int birthdayY, int birthdayM, int birthdayD, float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage, String image, String imageSuffix, INetResultCallBack callBack);

    void forgetPassword(String account, int type, String mailLanguage, INetResultCallBack callBack);

    void modifyPassword(String account, String oldPassword, String newPassword, INetResultCallBack callBack);

    void accountDelete(String account, INetResultCallBack callBack);

    /**
     * Weight and water logs share one shape: a batch add with a seq string and a detail list, a
     * delete of one entry by its time string, and a query by start and end time strings.
     */
    void addUserWeight(String seq, long userInfoId, List<UserWeightSER> details, INetResultCallBack callBack);

    void delUserWeight(long userInfoId, String weightTime, INetResultCallBack callBack);

    void getUserWeight(long userInfoId, String startTime, String endTime, INetResultCallBack callBack);

    void addUserWater(String seq, long userInfoId, List<UserWaterSER> details, INetResultCallBack callBack);

    void delUserWater(long userInfoId, String drinkTime, INetResultCallBack callBack);

    void getUserWater(long userInfoId, String startTime, String endTime, INetResultCallBack callBack);

    /**
     * The social logins each take the url to call and a type string; twitterLogin is the only one
     * that passes a token and tokenSecret pair.
     */
    void facebookLogin(String url, String type, String value, int source, INetResultCallBack callBack);

    void twitterLogin(String url, String type, String tokenSecret, String token, int source, INetResultCallBack callBack);

    void googleLogin(String url, String type, String token, int source, INetResultCallBack callBack);

    void wechatLogin(String url, String type, String token, int source, INetResultCallBack callBack);

    /**
     * These two return an RxJava Observable instead of taking a callback, so nothing reaches the
     * caller until it subscribes, and the caller must read and parse the ResponseBody itself.
     */
    Observable<ResponseBody> wechatOAuth(String appId, String appSecret, String code);

    Observable<ResponseBody> getWechaUserInfo(String token, String openId);

    /**
     * isDefault is an int flag; the device is described by both deviceId and deviceMac, and unPair
     * removes it again by userInfoId and deviceId.
     */
    void pair(long userInfoId, long userId, String productCode, int isDefault, String deviceVersion, String deviceId, String deviceName, String deviceMac, String imei, INetResultCallBack callBack);

    void unPair(long userInfoId, String deviceId, INetResultCallBack callBack);

    void getPairDevice(long userId, String account, INetResultCallBack callBack);

    /**
     * Takes a whole UpdateDeviceVersionRequest, whereas updateDeviceVersion further down sends one
     * version string for a list of device ids.
     */
    void uploadDeviceVersion(UpdateDeviceVersionRequest request, INetResultCallBack callBack);

    void uploadImage(long userId, String image, String imageSuffix, INetResultCallBack callBack);

    /**
     * The sport, sleep and heart-rate uploads each come in pairs, the second adding a
     * hiddenLoading flag; their getters select records by a dataType and by start and end time
     * strings.
     */
    void uploadSportData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<SportSER> details, INetResultCallBack callBack);

    void uploadSportData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<SportSER> details, boolean hiddenLoading, INetResultCallBack callBack);

    void getSportData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack);

    void uploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps, INetResultCallBack callBack);

    void uploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps, boolean hiddenLoading, INetResultCallBack callBack);

    void getSleepData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack);

    void uploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<HeartRateSER> details, INetResultCallBack callBack);

    void uploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<HeartRateSER> details, boolean hiddenLoading, INetResultCallBack callBack);

    /**
     * Unlike the heart-rate upload, the HRV upload takes a deviceType string and no timestamp or
     * time zone.
     */
    void uploadHRVData(String accountId, String deviceId, String deviceType, int dataType, List<HRVServerData> details, INetResultCallBack callBack);

    void getHeartRateData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack);

    /**
     * Sends workout details and their GPS points together as two lists in one call;
     * uploadWkDataNew sends a single list of WkDetailBean instead.
     */
    void uploadWkGpsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WorkoutData> details, List<WkGpsData> gpsDetails, INetResultCallBack callBack);

    void uploadWkDataNew(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WkDetailBean> details, INetResultCallBack callBack);

    void getWkGpsData(String accountId, String deviceId, String startTime, String endTime, INetResultCallBack callBack);

    void uploadWorkoutsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WorkoutsSER> details, INetResultCallBack callBack);

    /**
     * Blood oxygen differs from the other data: the upload takes no account id, and the query
     * takes long start and end times with no account or device, where the other queries use time
     * strings.
     */
    void uploadBloodOxygenData(String deviceId, List<BloodOxygenSER> details, INetResultCallBack callBack);

    void getBloodOxygenData(long startTime, long endTime, INetResultCallBack callBack);

    void getWorkoutsData(String accountId, String deviceId, int type, String startTime, String endTime, INetResultCallBack callBack);

    /**
     * Takes one long timeStamp in place of a start and end time range.
     */
    void getWorkoutsDataNew(String accountId, String deviceId, long timeStamp, INetResultCallBack callBack);

    /**
     * A workout is picked by accountId and endTime here and in editWorkoutNote.
     */
    void deleteWorkouts(String accountId, String endTime, INetResultCallBack callBack);

    void getWorkoutsPersonalRecord(String accountId, INetResultCallBack callBack);

    void getWorkoutsLifetimeAchievements(String accountId, INetResultCallBack callBack);

    void editWorkoutNote(String accountId, String endTime, String notes, INetResultCallBack callBack);

    void getFirmwareVersion(String account, INetResultCallBack callBack);

    /**
     * The newer firmware query wraps its request in a FirmwareVersionNewSER next to the account.
     */
    void getFirmwareVersionNew(String account, FirmwareVersionNewSER firmwareVersion, INetResultCallBack callBack);

    void downloadAGPSPackage(String url, INetResultCallBack callBack);

    /**
     * Both downloads take a package URL and a rootFile, unlike downloadAGPSPackage, which takes
     * only the URL.
     */
    void downloadFirmware(String packageUrl, File rootFile, INetResultCallBack callBack);

    void downloadLatestFeature(String packageUrl, File rootFile, INetResultCallBack callBack);

    void userFeedBack(long userInfoId, String opiNion, String feedCode, String logName, String email, String[] pictureUrls, INetResultCallBack callBack);

    /**
     * The city-list and place-id lookups take a key string and come with a loadDialog overload.
     * The other weather lookups go by city code, by city name, by latitude and longitude as
     * doubles, or by a location string, the last two with a lang int.
     */
    void getCityList(String key, String input, INetResultCallBack callBack);

    void getCityList(String key, String input, boolean loadDialog, INetResultCallBack callBack);

    void getWeatherByPlaceId(String key, String placeId, INetResultCallBack callBack);

    void getWeatherByPlaceId(String key, String placeId, boolean loadDialog, INetResultCallBack callBack);

    void getWeatherByCityCode(int cityCode, INetResultCallBack callBack);

    void getWeatherByCityName(String cityName, INetResultCallBack callBack);

    void getWeatherByLocation(double latitude, double longitude, int lang, INetResultCallBack callBack);

    void getWeatherByLocation(String location, int lang, INetResultCallBack callBack);

    void queryDDID(String account, INetResultCallBack callBack);

    void createDD(String account, String ddid, String ddName, String nickName, INetResultCallBack callBack);

    void followFriend(long ddId, long friendId, String appName, INetResultCallBack callBack);

    void queryTotalMedal(long ddId, INetResultCallBack callBack);

    void queryTotalData(String accountId, String deviceId, String startTime, String endTime, INetResultCallBack callBack);

    void searchFriend(String search, INetResultCallBack callBack);

    /**
     * Leaderboard and praise queries page with pageIndex and pageCount and pass the time zone as
     * an int.
     */
    void queryLeardToday(long ddId, String queryDateStart, String queryDateEnd, int pageIndex, int pageCount, String deviceId, int timeZone, INetResultCallBack callBack);

    void queryLeardWorld(String accountId, String queryDateStart, String queryDateEnd, int rank, int timeZone, INetResultCallBack callBack);

    void queryLeardBoardPraise(long ddId, String praiseDate, int pageIndex, int pageCount, int timeZone, INetResultCallBack callBack);

    void queryPendingFriend(long ddId, INetResultCallBack callBack);

    /**
     * Takes a memberId rather than a ddId, unlike the other friend calls.
     */
    void handleFriend(long memberId, int status, INetResultCallBack callBack);

    void getMayKnowFriend(String nickName, INetResultCallBack callBack);

    void queryJoin(String accountId, String userName, long myDdId, long ddId, int start, int limit, INetResultCallBack callBack);

    void getApplyFriend(long ddId, INetResultCallBack callBack);

    void inviteFriend(long ddId, long friendId, INetResultCallBack callBack);

    void privateAccount(String account, int showed, INetResultCallBack callBack);

    void uploadPraise(long ddId, long praiseId, String queryDate, int timeZone, INetResultCallBack callBack);

    void cancelPraise(long ddId, long praiseId, String queryDate, int timeZone, INetResultCallBack callBack);

    void addEmergencyContact(long userInfoId, String emergencyContactName, String emergencyContactPhone, INetResultCallBack callBack);

    /**
     * Emergency contacts are updated and deleted by sosId and SMS templates by
     * emergencyContactSmsTemplateId; the first-aid record has no id, so updateFirstAid goes by
     * userInfoId alone.
     */
    void updateEmergencyContact(long userInfoId, long sosId, String emergencyContactName, String emergencyContactPhone, INetResultCallBack callBack);

    void queryEmergencyContact(long userInfoId, INetResultCallBack callBack);

    void addFirstAid(long userInfoId, String sosArchivesName, String sosArchivesPhone, INetResultCallBack callBack);

    void updateFirstAid(long userInfoId, String sosArchivesName, String sosArchivesPhone, INetResultCallBack callBack);

    void queryFirstAid(long userInfoId, INetResultCallBack callBack);

    void addSMSTemplate(long userInfoId, String emergencyContactSmsTemplateValue, int isDefault, INetResultCallBack callBack);

    void updateSMSTemplate(long userInfoId, long emergencyContactSmsTemplateId, String emergencyContactSmsTemplateValue, int isDefault, INetResultCallBack callBack);

    void querySMSTemplate(long userInfoId, INetResultCallBack callBack);

    void deleteEmergencyContact(long userInfoId, long sosId, INetResultCallBack callBack);

    void deleteSMSTemplate(long userInfoId, long emergencyContactSmsTemplateId, INetResultCallBack callBack);

    /**
     * Unlike most range queries, startTime and endTime here are ints.
     */
    void querySMSRecord(long userInfoId, int startTime, int endTime, int threshold, INetResultCallBack callBack);

    void setDeviceConfig(long userId, List<DeviceConfig> confs, INetResultCallBack callBack);

    /**
     * accounts and deviceTypes are two separate lists passed side by side.
     */
    void queryDeviceConfig(List<String> accounts, List<Integer> deviceTypes, INetResultCallBack callBack);

    void updateDeviceVersion(List<String> deviceIds, long userInfoId, String deviceVersion, INetResultCallBack callBack);

    void getWatchFaceTypes(long userInfoId, String productCode, INetResultCallBack callBack);

    void getWatchFaceList(String productCode, INetResultCallBack callBack);

    void watchFacePraise(long userId, long watchFaceId, int operateType, INetResultCallBack callBack);

    void pushRegister(String accountId, String registrationId, String appName, INetResultCallBack callBack);

    void queryHealthReport(String month, INetResultCallBack callBack);

    /**
     * A second account removal besides accountDelete, taking FB_token rather than an account name.
     */
    void deleteAccount(String FB_token, INetResultCallBack callBack);

    void getServerTime(INetResultCallBack callBack);
}
