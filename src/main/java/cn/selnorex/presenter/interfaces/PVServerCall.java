/*
 * Declares the server requests the UI can make, grouped into account, device, weather, watch face,
 * health data and leaderboard calls. Every method returns void and takes a PVServerCallback, so no
 * result is returned directly. The callback's position varies. It comes last in most calls, but
 * first in getFirmwareVersionNew and in every leaderboard query except uploadPraise and
 * cancelPraise.
 */
package cn.selnorex.presenter.interfaces;

import cn.selnorex.ota.mode.OTAPathVersion;

import java.io.File;

/**
 * 界面访问服务器的入口；结果通过 PVServerCallback 以 RequestType 区分返回
 */
public interface PVServerCall {
    // region 账号
    void login(String accountId, String password, PVServerCallback callback);

    /**
     * Height and weight are floats, each with its own int unit, and the birthday is one string.
     * accountEdit instead splits the birth date into year, month and day and uses a single
     * unitType.
     */
    void register(String accountId, String password, int source, String nickname, int sex, String birthday, float height,
                  int heightUnit, float weight, int weightUnit, PVServerCallback callback);

    void forgetPassword(String accountId, int type, PVServerCallback callback);

    void modifyPassword(String accountId, String oldPassword, String newPassword, PVServerCallback callback);

    void deleteAccount(String accountId, PVServerCallback callback);

    /**
     * isManage is a byte, and the head image is sent as a Base64 string with a separate suffix.
     */
    void accountEdit(String accountId, String userName, String nickName, String firstName, String lastName, int sex,
                     int birthYear, int birthMonth, int birthDay, float height, float weight, int unitType, String country,
                     String province, String city, String area, byte isManage, String headBase64, String suffix,
                     PVServerCallback callback);

    /**
     * The social logins take different token fields. Twitter adds a tokenSecret, Google passes a
     * webId instead of a userId, and wechatOAuth takes an app ID, app secret and code, with no
     * source.
     */
    void facebookLogin(String token, String userId, String secret, int source, PVServerCallback callback);

    void twitterLogin(String token, String userId, String tokenSecret, String secret, int source, PVServerCallback callback);

    void googleLogin(String webId, String secret, String token, int source, PVServerCallback callback);

    void wechatOAuth(String appId, String appSecret, String code, PVServerCallback callback);

    void userFeedBack(String content, String feedCode, String logName, String email, String[] pictureUrls,
                      PVServerCallback callback);
    // endregion

    // region 设备
    void pair(PVServerCallback callback);

    /**
     * pair and unPair take only the callback, so the caller passes no account or device.
     * getPairDevice takes both the account ID and the user ID.
     */
    void unPair(PVServerCallback callback);

    void getPairDevice(String accountId, long userId, PVServerCallback callback);

    void uploadDeviceVersion(PVServerCallback callback);

    /**
     * Unlike the other device calls, the callback comes first here, followed by the account ID and
     * the OTAPathVersion.
     */
    void getFirmwareVersionNew(PVServerCallback callback, String accountId, OTAPathVersion otaPathVersion);

    void downloadByURL(String url, File file, PVServerCallback callback);
    // endregion

    // region 天气
    void getCityList(String key, String input, boolean loadDialog, PVServerCallback callback);

    /**
     * The place-based calls take a key and a loadDialog flag. getWeatherByLocation takes
     * coordinates and an int language code instead.
     */
    void getWeatherByPlaceId(String key, String placeId, boolean loadDialog, PVServerCallback callback);

    void getWeatherByLocation(double latitude, double longitude, int language, PVServerCallback callback);
    // endregion

    // region 表盘
    void getWatchFaceTypes(long userInfoId, String deviceType, PVServerCallback callback);

    void getWatchFaceList(String deviceType, PVServerCallback callback);

    void watchFacePraise(long userId, long watchFaceId, int isPraise, PVServerCallback callback);
    // endregion

    // region 运动数据
    void uploadSportData(boolean hiddenLoading, PVServerCallback callback);

    void uploadSleepData(boolean hiddenLoading, PVServerCallback callback);

    void uploadHeartRateData(boolean hiddenLoading, PVServerCallback callback);

    /**
     * Downloads take start and end times as strings. The upload calls take no data parameters,
     * only a hiddenLoading flag.
     */
    void getSportData(String startTime, String endTime, PVServerCallback callback);

    void getSleepData(String startTime, String endTime, PVServerCallback callback);

    void getHeartRateData(String startTime, String endTime, PVServerCallback callback);
    // endregion

    // region 排行榜
    void queryDDID(PVServerCallback callback, String accountId);

    /**
     * Leaderboard queries identify users by a long ddId, while queryDDID, queryLeardWorld and
     * queryTotalData take the account ID. Paging uses pageIndex and pageCount, except in
     * queryJoin, which uses start and limit.
     */
    void queryLeardToday(PVServerCallback callback, long ddId, String startDate, String endDate, int pageIndex,
                         int pageCount, String deviceId, String timeZone);

    void queryLeardWorld(PVServerCallback callback, String accountId, String startDate, String endDate, int rank,
                         String timeZone);

    void queryLeardBoardPraise(PVServerCallback callback, long ddId, String date, int pageIndex, int pageCount,
                               String timeZone);

    void queryJoin(PVServerCallback callback, String accountId, String userName, long myDdId, long ddId, int start,
                   int limit);

    void queryTotalData(PVServerCallback callback, String accountId, String deviceId, String startDate, String endDate);

    void queryTotalMedal(PVServerCallback callback, long ddId);

    void followFriend(PVServerCallback callback, long userId, long friendId, String nickName);

    void handleFriend(PVServerCallback callback, long memberId, int handler);

    void uploadPraise(long praisedId, long praiserId, String date, String timeZone, PVServerCallback callback);

    void cancelPraise(long praisedId, long praiserId, String date, String timeZone, PVServerCallback callback);
    // endregion
}
