/*
 * Bridges the UI and the server layer: each method gathers its arguments, often reading the stored
 * user id, account id or bound device from SharedPreferenceService, and forwards them to the
 * MServer singleton. The caller's PVServerCallback is wrapped by callBack, so every result comes
 * back tagged with the RequestType of the call that produced it. The three upload methods follow
 * one pattern. They read the rows not yet uploaded from PDB, convert them with ModeConvertUtil,
 * and mark those same rows uploaded only when the server reports success. WeChat login chains a
 * token exchange and a login request through RxJava.
 */
package cn.selnorex.presenter.implement;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback.RequestType;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.server.implement.MServer;
import cn.selnorex.server.interfaces.INetResultCallBack;
import cn.selnorex.server.mode.account.Login;
import cn.selnorex.server.mode.account.Register;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.FirmwareVersionNewSER;
import cn.selnorex.server.mode.device.UpdateDeviceVersionRequest;
import cn.selnorex.server.mode.sport.HeartRateSER;
import cn.selnorex.server.mode.sport.SleepSER;
import cn.selnorex.server.mode.sport.SportSER;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * 服务器逻辑处理：每个请求交给 MServer，服务器的结果（INetResultCallBack）转成带 RequestType 的
 * PVServerCallback 回调给调用的界面
 */
public enum PServer implements PVServerCall {
    /**
     * The single enum constant is the singleton. Apart from its constants the enum holds no
     * fields, so separate calls share no state here; shared data lives in SharedPreferenceService
     * and PDB.
     */
    INSTANCE;

    /**
     * Log tag used only by the failure logging in callBack.
     */
    private static final String TAG = PServer.class.getSimpleName();

    /**
     * 上传/下载运动数据时的数据类型（按天）
     */
    private static final int DATA_TYPE_DAY = 1;

    /**
     * 把服务器层的结果转给界面：响应为空（如下载）时回调 onSuccess(RequestType)
     */
    private INetResultCallBack callBack(final PVServerCallback callback, final RequestType requestType) {
        // Builds an adapter that captures the caller's callback and the request type. A null
        // callback is allowed: a success is then dropped silently, while a failure is still
        // logged.
        return new INetResultCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (callback == null) {
                    return;
                }
                // A null response goes to the single-argument onSuccess overload, so the UI can
                // tell a call that returned no body from one that returned a BaseResponse.
                if (response == null) {
                    callback.onSuccess(requestType);
                } else {
                    callback.onSuccess(response, requestType);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Logging happens before the null check, so failures of calls made without a
                // callback still reach the log.
                LogUtil.w(TAG, requestType + " 失败: " + errorCode + " " + errorMsg);
                if (callback != null) {
                    callback.onFail(requestType, errorCode, errorMsg);
                }
            }
        };
    }

    /**
     * The stored user id as a string, in the form the sport, sleep and heart-rate requests take
     * it.
     */
    private static String userId() {
        return String.valueOf(SharedPreferenceService.getUserId());
    }

    /**
     * The default JVM time zone ID string, such as "Asia/Shanghai", which the sport and heart-rate
     * uploads send.
     */
    private static String timeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Seconds since the epoch as a string; integer division truncates, so 1700000000123 ms becomes
     * "1700000000".
     */
    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    // region 账号
    @Override
    public void login(String accountId, String password, PVServerCallback callback) {
        MServer.INSTANCE.login(new Login(accountId, password), callBack(callback, RequestType.LOGIN));
    }

    @Override
    public void register(String accountId, String password, int source, String nickname, int sex, String birthday,
                         float height, int heightUnit, float weight, int weightUnit, PVServerCallback callback) {
        MServer.INSTANCE.register(new Register(accountId, password, source, nickname, sex, birthday, height, heightUnit,
                weight, weightUnit), callBack(callback, RequestType.REGISTER));
    }

    @Override
    public void forgetPassword(String accountId, int type, PVServerCallback callback) {
        // Adds the current UI language from LanguageUtil to the request along with the account and
        // the type.
        MServer.INSTANCE.forgetPassword(accountId, type, LanguageUtil.getLanguage(),
                callBack(callback, RequestType.FORGET_PASSWORD));
    }

    @Override
    public void modifyPassword(String accountId, String oldPassword, String newPassword, PVServerCallback callback) {
        MServer.INSTANCE.modifyPassword(accountId, oldPassword, newPassword, callBack(callback, RequestType.MODIFY_PASSWORD));
    }

    @Override
    public void deleteAccount(String accountId, PVServerCallback callback) {
        MServer.INSTANCE.accountDelete(accountId, callBack(callback, RequestType.ACCOUNT_DELETE));
    }

    /**
     * 用户信息编辑（按当前登录用户的 userInfoId）：头像以 base64 上传，suffix 为图片后缀
     */
    @Override
    public void accountEdit(String accountId, String userName, String nickName, String firstName, String lastName, int sex,
                            int birthYear, int birthMonth, int birthDay, float height, float weight, int unitType,
                            String country, String province, String city, String area, byte isManage,
                            String headBase64, String suffix, PVServerCallback callback) {
        // The record to edit is picked by the user id read from preferences at call time; the
        // remaining fields, including the base64 avatar, are passed through unchanged.
        MServer.INSTANCE.accountEdit(SharedPreferenceService.getUserId(), userName, nickName, firstName, lastName, sex,
                birthYear, birthMonth, birthDay, height, weight, unitType, country, province, city, area, isManage,
                headBase64, suffix, callBack(callback, RequestType.ACCOUNT_EDIT));
    }

    @Override
    public void facebookLogin(String token, String userId, String secret, int source, PVServerCallback callback) {
        MServer.INSTANCE.facebookLogin(token, userId, secret, source, callBack(callback, RequestType.LOGIN_FACEBOOK));
    }

    @Override
    public void twitterLogin(String token, String userId, String tokenSecret, String secret, int source,
                             PVServerCallback callback) {
        MServer.INSTANCE.twitterLogin(token, userId, tokenSecret, secret, source, callBack(callback, RequestType.LOGIN_TWITTER));
    }

    @Override
    public void googleLogin(String webId, String secret, String token, int source, PVServerCallback callback) {
        MServer.INSTANCE.googleLogin(webId, secret, token, source, callBack(callback, RequestType.LOGIN_GOOGLE));
    }

    /**
     * 微信登录：先用 code 换 access_token 和 openid，再以它们登录
     */
    @Override
    public void wechatOAuth(String appId, String appSecret, String code, PVServerCallback callback) {
        // One adapter serves both stages, so a failure in the token exchange or in the login
        // reaches the UI as LOGIN_WECHAT.
        INetResultCallBack resultCallBack = callBack(callback, RequestType.LOGIN_WECHAT);
        // The exchange runs on an io thread and its result is observed on the Android main thread,
        // so the JSON parsing and the start of the second request happen on the main thread.
        MServer.INSTANCE.wechatOAuth(appId, appSecret, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // Reads the whole body and expects a JSON object. If parsing throws here,
                    // RxJava's lambda observer routes the exception to the error consumer below,
                    // which reports code 9999.
                    JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                    // Both fields must be present; otherwise the full JSON text is reported as the
                    // error message, with the same 9999 code as a transport error.
                    if (!json.has("access_token") || !json.has("openid")) {
                        resultCallBack.onFail(9999, json.toString());
                        return;
                    }
                    // The second stage sends an empty first argument and source 0, together with
                    // the openid and access_token from the exchange.
                    MServer.INSTANCE.wechatLogin("", json.get("openid").getAsString(),
                            json.get("access_token").getAsString(), 0, resultCallBack);
                }, e -> resultCallBack.onFail(9999, e.getMessage()));
    }

    /**
     * 意见反馈：内容、反馈码、日志名、联系邮箱（账号）和图片
     */
    @Override
    public void userFeedBack(String content, String feedCode, String logName, String email, String[] pictureUrls,
                             PVServerCallback callback) {
        // Sends the feedback under the stored user id; the picture array is forwarded as given.
        MServer.INSTANCE.userFeedBack(SharedPreferenceService.getUserId(), content, feedCode, logName, email, pictureUrls,
                callBack(callback, RequestType.ACCOUNT_FEED_BACK));
    }

    /**
     * 推送注册（极光的 registrationId）
     */
    public void pushRegister(String accountId, String registerId, String deviceType, PVServerCallback callback) {
        // Forwards the push registration id and device type unchanged, tagged as PUSH_REGISTER.
        MServer.INSTANCE.pushRegister(accountId, registerId, deviceType, callBack(callback, RequestType.PUSH_REGISTER));
    }

    /**
     * 健康报告
     *
     * @param month 报告月份
     */
    public void queryHealthReport(String month, PVServerCallback callback) {
        // The month string is passed to the server as given, without any parsing here.
        MServer.INSTANCE.queryHealthReport(month, callBack(callback, RequestType.QUERY_HEALTH_REPORT));
    }
    // endregion

    // region 设备
    /**
     * 把当前绑定的设备登记到账号下
     */
    @Override
    public void pair(PVServerCallback callback) {
        // Precondition: a bound device must be stored, because its getters are called directly
        // below.
        BindDeviceInfo device = SharedPreferenceService.getBindDeviceInfo();
        // The user info may be absent; in that case 0 is sent as the ref user id. The fourth
        // argument is fixed at 1 and the IMEI is sent as an empty string.
        UserInfo user = SharedPreferenceService.getUserInfo();
        // MServer.pair 的参数依次为：userInfoId, userId, 产品型号, 是否默认设备, 设备版本, 设备 id, 设备名, MAC, IMEI
        MServer.INSTANCE.pair(SharedPreferenceService.getUserId(), user == null ? 0 : user.getRefUserId(),
                device.getDeviceType(), 1, device.getDeviceVersion(), device.getDeviceId(), device.getDeviceName(),
                device.getDeviceMac(), "", callBack(callback, RequestType.PAIR));
    }

    @Override
    public void unPair(PVServerCallback callback) {
        // Unbinds by the stored user id and the stored bound device id, with no parameters from
        // the caller.
        MServer.INSTANCE.unPair(SharedPreferenceService.getUserId(), SharedPreferenceService.getBindDeviceId(),
                callBack(callback, RequestType.UN_PAIR));
    }

    @Override
    public void getPairDevice(String accountId, long userId, PVServerCallback callback) {
        // MServer takes userId first and accountId second, the reverse of this method's parameter
        // order.
        MServer.INSTANCE.getPairDevice(userId, accountId, callBack(callback, RequestType.GET_PAIR_DEVICE));
    }

    @Override
    public void uploadDeviceVersion(PVServerCallback callback) {
        // The version sent comes from PSP, not from the stored BindDeviceInfo.
        MServer.INSTANCE.uploadDeviceVersion(new UpdateDeviceVersionRequest(SharedPreferenceService.getBindDeviceId(),
                SharedPreferenceService.getUserId(), PSP.INSTANCE.getDeviceVersion()),
                callBack(callback, RequestType.UPLOAD_DEVICE_VERSION));
    }

    /**
     * 按设备各部件的当前版本查询服务器上的新固件
     */
    @Override
    public void getFirmwareVersionNew(PVServerCallback callback, String accountId, OTAPathVersion otaPathVersion) {
        // Each component version is turned into a string with String.valueOf, so a version of 12
        // is sent as "12". The constructor order is nordic, freeScale, picture, touchPanel,
        // heartRate, apollo, te. otaPathVersion must not be null.
        FirmwareVersionNewSER ser = new FirmwareVersionNewSER(String.valueOf(otaPathVersion.nordicVersion),
                String.valueOf(otaPathVersion.freeScaleVersion), String.valueOf(otaPathVersion.pictureVersion),
                String.valueOf(otaPathVersion.touchPanelVersion), String.valueOf(otaPathVersion.heartRateVersion),
                String.valueOf(otaPathVersion.apolloVersion), String.valueOf(otaPathVersion.teVersion));
        MServer.INSTANCE.getFirmwareVersionNew(accountId, ser, callBack(callback, RequestType.GET_FIRMWARE_VERSION));
    }

    @Override
    public void downloadByURL(String url, File file, PVServerCallback callback) {
        // Every URL is tagged DOWNLOAD_FIRMWARE. If the server layer reports success without a
        // response, the adapter calls the single-argument onSuccess.
        MServer.INSTANCE.downloadFirmware(url, file, callBack(callback, RequestType.DOWNLOAD_FIRMWARE));
    }
    // endregion

    // region 天气
    @Override
    public void getCityList(String key, String input, boolean loadDialog, PVServerCallback callback) {
        // The key, the input text and the loadDialog flag are all forwarded unchanged.
        MServer.INSTANCE.getCityList(key, input, loadDialog, callBack(callback, RequestType.GET_CITY_LIST));
    }

    @Override
    public void getWeatherByPlaceId(String key, String placeId, boolean loadDialog, PVServerCallback callback) {
        MServer.INSTANCE.getWeatherByPlaceId(key, placeId, loadDialog, callBack(callback, RequestType.GET_WEATHER_BY_PLACE_ID));
    }

    @Override
    public void getWeatherByLocation(double latitude, double longitude, int language, PVServerCallback callback) {
        // The coordinates and the integer language code are forwarded as given.
        MServer.INSTANCE.getWeatherByLocation(latitude, longitude, language,
                callBack(callback, RequestType.GET_WEATHER_BY_LOCATION));
    }
    // endregion

    // region 表盘
    @Override
    public void getWatchFaceTypes(long userInfoId, String deviceType, PVServerCallback callback) {
        MServer.INSTANCE.getWatchFaceTypes(userInfoId, deviceType, callBack(callback, RequestType.GET_WATCH_FACE_TYPES));
    }

    @Override
    public void getWatchFaceList(String deviceType, PVServerCallback callback) {
        MServer.INSTANCE.getWatchFaceList(deviceType, callBack(callback, RequestType.GET_WATCH_FACE_LIST));
    }

    @Override
    public void watchFacePraise(long userId, long watchFaceId, int isPraise, PVServerCallback callback) {
        // The isPraise value is forwarded as an int without any checking here.
        MServer.INSTANCE.watchFacePraise(userId, watchFaceId, isPraise, callBack(callback, RequestType.WATCH_FACE_PRAISE));
    }
    // endregion

    // region 运动数据（上传未上传的记录，成功后标记为已上传）
    @Override
    public void uploadSportData(boolean hiddenLoading, PVServerCallback callback) {
        // Takes a snapshot of the rows not yet uploaded. This same list is marked on success, so
        // rows added while the request is in flight stay unmarked and go out on the next upload.
        List<SportCacheDB> dbList = PDB.INSTANCE.getNoUploadSportList();
        LinkedList<SportSER> serList = new LinkedList<>();
        // Fills serList in place from dbList. With no pending rows, the request is still made with
        // an empty list.
        ModeConvertUtil.sportCacheDBListToSportSERList(dbList, serList);
        INetResultCallBack result = callBack(callback, RequestType.UPLOAD_SPORT_DATA);
        // Sends the user id string, the account id, the current epoch seconds, the time zone ID
        // and the daily data type.
        MServer.INSTANCE.uploadSportData(userId(), SharedPreferenceService.getAccountId(), now(), timeZone(), DATA_TYPE_DAY,
                serList, hiddenLoading, new INetResultCallBack() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Rows are marked before the UI is notified, so a handler that reads PDB
                        // in onSuccess already sees them as uploaded. On failure nothing is
                        // marked, and the rows are picked up again on the next call.
                        PDB.INSTANCE.setSportUploaded(dbList);
                        result.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        result.onFail(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void uploadSleepData(boolean hiddenLoading, PVServerCallback callback) {
        // Sleep follows the same snapshot, mark-on-success pattern as sport.
        List<SleepNewDB> dbList = PDB.INSTANCE.getNoUploadSleepList();
        LinkedList<SleepSER> serList = new LinkedList<>();
        // Unlike sport and heart rate, the sleep conversion also needs the bound device id and
        // type. Its request carries no timestamp, time zone or data type.
        ModeConvertUtil.sleepDBToSleepSERList(SharedPreferenceService.getBindDeviceId(),
                SharedPreferenceService.getBindDeviceType(), dbList, serList);
        INetResultCallBack result = callBack(callback, RequestType.UPLOAD_SLEEP_DATA);
        MServer.INSTANCE.uploadSleepData(userId(), SharedPreferenceService.getAccountId(), serList, hiddenLoading,
                new INetResultCallBack() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Marking happens only on success; a failure leaves these rows pending for
                        // the next upload.
                        PDB.INSTANCE.setSleepUploaded(dbList);
                        result.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        result.onFail(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void uploadHeartRateData(boolean hiddenLoading, PVServerCallback callback) {
        // Heart rate uses the same request fields as sport: the current seconds, the time zone and
        // DATA_TYPE_DAY.
        List<HeartRateNewDB> dbList = PDB.INSTANCE.getNoUploadHeartRateList();
        LinkedList<HeartRateSER> serList = new LinkedList<>();
        ModeConvertUtil.heartRateDBToHeartRateSERList(dbList, serList);
        INetResultCallBack result = callBack(callback, RequestType.UPLOAD_HEART_RATE_DATA);
        MServer.INSTANCE.uploadHeartRateData(userId(), SharedPreferenceService.getAccountId(), now(), timeZone(),
                DATA_TYPE_DAY, serList, hiddenLoading, new INetResultCallBack() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The rows from the snapshot taken above are marked uploaded before the UI
                        // callback runs.
                        PDB.INSTANCE.setHeartRateUploaded(dbList);
                        result.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        result.onFail(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void getSportData(String startTime, String endTime, PVServerCallback callback) {
        // The sport download uses the same daily data type as the uploads; the start and end
        // strings are passed through.
        MServer.INSTANCE.getSportData(userId(), SharedPreferenceService.getAccountId(), DATA_TYPE_DAY, startTime, endTime,
                callBack(callback, RequestType.GET_SPORT_DATA));
    }

    @Override
    public void getSleepData(String startTime, String endTime, PVServerCallback callback) {
        MServer.INSTANCE.getSleepData(userId(), SharedPreferenceService.getAccountId(), DATA_TYPE_DAY, startTime, endTime,
                callBack(callback, RequestType.GET_SLEEP_DATA));
    }

    @Override
    public void getHeartRateData(String startTime, String endTime, PVServerCallback callback) {
        MServer.INSTANCE.getHeartRateData(userId(), SharedPreferenceService.getAccountId(), DATA_TYPE_DAY, startTime,
                endTime, callBack(callback, RequestType.GET_HEART_RATE_DATA));
    }
    // endregion

    // region 排行榜
    @Override
    public void queryDDID(PVServerCallback callback, String accountId) {
        MServer.INSTANCE.queryDDID(accountId, callBack(callback, RequestType.QUERY_DDID));
    }

    /**
     * 好友排行
     *
     * @param timeZone 与 UTC 相差的小时数，如 "8"
     */
    @Override
    public void queryLeardToday(PVServerCallback callback, long ddId, String startDate, String endDate, int pageIndex,
                                int pageCount, String deviceId, String timeZone) {
        // The time zone string is parsed with Integer.parseInt before the request. A value such as
        // "5.5" throws NumberFormatException here, and the callback is never invoked.
        MServer.INSTANCE.queryLeardToday(ddId, startDate, endDate, pageIndex, pageCount, deviceId, Integer.parseInt(timeZone),
                callBack(callback, RequestType.QUERY_LEARD_TODAY));
    }

    @Override
    public void queryLeardWorld(PVServerCallback callback, String accountId, String startDate, String endDate, int rank,
                                String timeZone) {
        // The same parsing applies to timeZone here: an input that is not an integer throws before
        // any request is made.
        MServer.INSTANCE.queryLeardWorld(accountId, startDate, endDate, rank, Integer.parseInt(timeZone),
                callBack(callback, RequestType.QUERY_LEARD_WORLD));
    }

    @Override
    public void queryLeardBoardPraise(PVServerCallback callback, long ddId, String date, int pageIndex, int pageCount,
                                      String timeZone) {
        // timeZone must be an integer string, for example "8"; the date and the paging values are
        // forwarded unchanged.
        MServer.INSTANCE.queryLeardBoardPraise(ddId, date, pageIndex, pageCount, Integer.parseInt(timeZone),
                callBack(callback, RequestType.QUERY_LEARD_BOARD_PRAISE));
    }

    @Override
    public void queryJoin(PVServerCallback callback, String accountId, String userName, long myDdId, long ddId, int start,
                          int limit) {
        // start and limit are the paging values, forwarded together with both ddIds.
        MServer.INSTANCE.queryJoin(accountId, userName, myDdId, ddId, start, limit, callBack(callback, RequestType.QUERY_JOIN));
    }

    /**
     * 好友某段时间的运动汇总
     */
    @Override
    public void queryTotalData(PVServerCallback callback, String accountId, String deviceId, String startDate, String endDate) {
        MServer.INSTANCE.queryTotalData(accountId, deviceId, startDate, endDate, callBack(callback, RequestType.QUERY_TOTAL_DATA));
    }

    @Override
    public void queryTotalMedal(PVServerCallback callback, long ddId) {
        MServer.INSTANCE.queryTotalMedal(ddId, callBack(callback, RequestType.QUERY_TOTAL_MEDAL));
    }

    @Override
    public void followFriend(PVServerCallback callback, long userId, long friendId, String nickName) {
        // Forwards userId, friendId and the nickname in the order this method receives them.
        MServer.INSTANCE.followFriend(userId, friendId, nickName, callBack(callback, RequestType.FOLLOW_FRIEND));
    }

    @Override
    public void handleFriend(PVServerCallback callback, long memberId, int handler) {
        // The handler int is forwarded unchanged for the given member id.
        MServer.INSTANCE.handleFriend(memberId, handler, callBack(callback, RequestType.HANDLE_FRIEND));
    }

    /**
     * 点赞：praiserId 给 praisedId 点赞
     *
     * @param timeZone 与 UTC 相差的小时数
     */
    @Override
    public void uploadPraise(long praisedId, long praiserId, String date, String timeZone, PVServerCallback callback) {
        // MServer takes praiserId first, the reverse of this method's parameter order; the time
        // zone is parsed to an int as in the leaderboard queries.
        MServer.INSTANCE.uploadPraise(praiserId, praisedId, date, Integer.parseInt(timeZone),
                callBack(callback, RequestType.UPLOAD_PRAISE));
    }

    @Override
    public void cancelPraise(long praisedId, long praiserId, String date, String timeZone, PVServerCallback callback) {
        // Cancelling uses the same argument swap and time zone parsing as uploadPraise.
        MServer.INSTANCE.cancelPraise(praiserId, praisedId, date, Integer.parseInt(timeZone),
                callBack(callback, RequestType.CANCEL_PRAISE));
    }
    // endregion
}
