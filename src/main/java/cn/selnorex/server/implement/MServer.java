/*
 * Gives callers one entry point for the app's server calls, as the enum singleton MServer that
 * implements PMServerCall. Most methods take loose arguments, pack them into a request object from
 * the mode packages in a fixed argument order, and pass that object with the caller's
 * INetResultCallBack to ServerRequest.INSTANCE. Results come back through that callback, not as
 * return values. The two WeChat methods are the exception: they build a full URL themselves and
 * return an Observable<ResponseBody> from ServerManager's URL service. Several short overloads
 * supply a default flag (needToken false, hiddenLoading false, loadDialog true) and delegate to
 * the full overload. The only shared state written here is the static ServerVal.accessToken, set
 * through setToken.
 */
package cn.selnorex.server.implement;

import cn.selnorex.server.ServerManager;
import cn.selnorex.server.ServerRequest;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.interfaces.INetResultCallBack;
import cn.selnorex.server.interfaces.PMServerCall;
import cn.selnorex.server.mode.Leard.CancelPraise;
import cn.selnorex.server.mode.Leard.CreateDD;
import cn.selnorex.server.mode.Leard.FollowFriend;
import cn.selnorex.server.mode.Leard.GetApplyFriend;
import cn.selnorex.server.mode.Leard.GetDDID;
import cn.selnorex.server.mode.Leard.GetLeardToday;
import cn.selnorex.server.mode.Leard.GetMayKnowFriend;
import cn.selnorex.server.mode.Leard.GetPendingFriend;
import cn.selnorex.server.mode.Leard.HandleFriend;
import cn.selnorex.server.mode.Leard.InviteFriend;
import cn.selnorex.server.mode.Leard.PrivateAccount;
import cn.selnorex.server.mode.Leard.QueryJoin;
import cn.selnorex.server.mode.Leard.QueryLeaderBoardPraise;
import cn.selnorex.server.mode.Leard.QueryLeardWorld;
import cn.selnorex.server.mode.Leard.QueryTotalData;
import cn.selnorex.server.mode.Leard.QueryTotalMedal;
import cn.selnorex.server.mode.Leard.SearchFriend;
import cn.selnorex.server.mode.Leard.UploadPraise;
import cn.selnorex.server.mode.account.AccountDelete;
import cn.selnorex.server.mode.account.AccountQuery;
import cn.selnorex.server.mode.account.AddUserWater;
import cn.selnorex.server.mode.account.AddUserWeight;
import cn.selnorex.server.mode.account.DelUserWater;
import cn.selnorex.server.mode.account.DelUserWeight;
import cn.selnorex.server.mode.account.FacebookLogin;
import cn.selnorex.server.mode.account.FeedBack;
import cn.selnorex.server.mode.account.ForgetPassword;
import cn.selnorex.server.mode.account.GetUserWater;
import cn.selnorex.server.mode.account.GetUserWeight;
import cn.selnorex.server.mode.account.GoogleLogin;
import cn.selnorex.server.mode.account.Login;
import cn.selnorex.server.mode.account.ModifyPassword;
import cn.selnorex.server.mode.account.PushRegister;
import cn.selnorex.server.mode.account.QueryHealthRequest;
import cn.selnorex.server.mode.account.Register;
import cn.selnorex.server.mode.account.TwitterLogin;
import cn.selnorex.server.mode.account.UploadImage;
import cn.selnorex.server.mode.account.UserInfo;
import cn.selnorex.server.mode.account.UserWaterSER;
import cn.selnorex.server.mode.account.UserWeightSER;
import cn.selnorex.server.mode.account.WechatLogin;
import cn.selnorex.server.mode.device.DeviceConfig;
import cn.selnorex.server.mode.device.FirmwareVersionNewSER;
import cn.selnorex.server.mode.device.GetCityList;
import cn.selnorex.server.mode.device.GetFirmwareVersion;
import cn.selnorex.server.mode.device.GetFirmwareVersionNew;
import cn.selnorex.server.mode.device.GetWatchFaceListRequest;
import cn.selnorex.server.mode.device.GetWatchFaceTypesRequest;
import cn.selnorex.server.mode.device.GetWeatherByCityCode;
import cn.selnorex.server.mode.device.GetWeatherByCityName;
import cn.selnorex.server.mode.device.GetWeatherByLocation;
import cn.selnorex.server.mode.device.GetWeatherByPlaceId;
import cn.selnorex.server.mode.device.Pair;
import cn.selnorex.server.mode.device.PairDevice;
import cn.selnorex.server.mode.device.QueryDeviceConfigRequest;
import cn.selnorex.server.mode.device.SetDeviceConfigRequest;
import cn.selnorex.server.mode.device.UnPair;
import cn.selnorex.server.mode.device.UpdateDeviceVersionRequest;
import cn.selnorex.server.mode.device.WatchFacePraiseRequest;
import cn.selnorex.server.mode.sos.AddEmergencyContactRequest;
import cn.selnorex.server.mode.sos.AddFirstAidInfoRequest;
import cn.selnorex.server.mode.sos.AddSMSTemplateRequest;
import cn.selnorex.server.mode.sos.DeleteEmergencyContactRequest;
import cn.selnorex.server.mode.sos.DeleteSMSTemplateRequest;
import cn.selnorex.server.mode.sos.QueryEmergencyContactRequest;
import cn.selnorex.server.mode.sos.QueryFirstAidInfoRequest;
import cn.selnorex.server.mode.sos.QuerySMSRecordRequest;
import cn.selnorex.server.mode.sos.QuerySMSTemplateRequest;
import cn.selnorex.server.mode.sos.UpdateEmergencyContactRequest;
import cn.selnorex.server.mode.sos.UpdateFirstAidInfoRequest;
import cn.selnorex.server.mode.sos.UpdateSMSTemplateRequest;
import cn.selnorex.server.mode.sport.BloodOxygenSER;
import cn.selnorex.server.mode.sport.GetBloodOxygenData;
import cn.selnorex.server.mode.sport.GetHeartRateData;
import cn.selnorex.server.mode.sport.GetSleepData;
import cn.selnorex.server.mode.sport.GetSportData;
import cn.selnorex.server.mode.sport.HRVServerData;
import cn.selnorex.server.mode.sport.HeartRateSER;
import cn.selnorex.server.mode.sport.SleepSER;
import cn.selnorex.server.mode.sport.SportSER;
import cn.selnorex.server.mode.sport.UploadBloodOxygenData;
import cn.selnorex.server.mode.sport.UploadHRVData;
import cn.selnorex.server.mode.sport.UploadHeartRateData;
import cn.selnorex.server.mode.sport.UploadSleepData;
import cn.selnorex.server.mode.sport.UploadSportData;
import cn.selnorex.server.mode.workout.DeleteWorkoutsData;
import cn.selnorex.server.mode.workout.EditWorkoutsNote;
import cn.selnorex.server.mode.workout.GetWkGpsData;
import cn.selnorex.server.mode.workout.GetWorkoutsData;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNew;
import cn.selnorex.server.mode.workout.GetWorkoutsPersonalRecordOrLifeTimeAchievement;
import cn.selnorex.server.mode.workout.UploadGpsData;
import cn.selnorex.server.mode.workout.UploadWkNewData;
import cn.selnorex.server.mode.workout.UploadWorkoutsData;
import cn.selnorex.server.mode.workout.WkDetailBean;
import cn.selnorex.server.mode.workout.WkGpsData;
import cn.selnorex.server.mode.workout.WorkoutData;
import cn.selnorex.server.mode.workout.WorkoutsSER;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * A single-constant enum gives one JVM-created instance that is reached as MServer.INSTANCE. The
 * enum declares no fields, so each call's data lives only in the request object it builds and in
 * ServerRequest.
 */
public enum MServer implements PMServerCall {
    INSTANCE;

    @Override
    public void setToken(String token) {
        // The token goes into a static field, so it is shared by the whole process and the most
        // recent call replaces any earlier value. Null or empty tokens are stored as given,
        // because nothing here checks them.
        ServerVal.accessToken = token;
    }

    // 取消服务访问
    @Override
    public void cancelRequest(String tag) {
        // The tag is forwarded unchanged. Which in-flight calls match it, and what happens when
        // none do, is decided by ServerRequest.
        ServerRequest.INSTANCE.cancelRequest(tag);
    }

    @Override
    public void cancelAllRequest() {
        // Unlike cancelRequest, this takes no tag. The whole decision about what to cancel is left
        // to ServerRequest.
        ServerRequest.INSTANCE.cancelAllRequest();
    }

    // 登录
    @Override
    public void login(Login login, INetResultCallBack callBack) {
        // Supplies needToken = false, so login(l, cb) behaves exactly like login(l, false, cb).
        // Change the default here if the two-argument form should request a token.
        login(login, false, callBack);
    }

    // 登录
    @Override
    public void login(Login login, boolean needToken, INetResultCallBack callBack) {
        // The caller-built Login object and the flag are passed through untouched. This overload
        // is where both login forms end up.
        ServerRequest.INSTANCE.login(login, needToken, callBack);
    }

    // 用户注册
    @Override
    public void register(Register register, INetResultCallBack callBack) {
        // The Register object is built by the caller and forwarded as is. Unlike most methods
        // here, no fields are packed by this class.
        ServerRequest.INSTANCE.register(register, callBack);
    }

    // 用户信息查询
    @Override
    public void accountQuery(AccountQuery accountQuery, INetResultCallBack callBack) {
        // Like register, this passes the caller's AccountQuery object straight through rather than
        // building one from separate arguments.
        ServerRequest.INSTANCE.accountQuery(accountQuery, callBack);
    }

    // 用户信息编辑
    @Override
    public void accountEdit(long userInfoId, String userName, String nickname, String firstName, String lastName, int sex, int birthdayY, int birthdayM, int birthdayD, float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage, INetResultCallBack callBack) {
        // Builds UserInfo with the 17-field constructor, so image and imageSuffix are not set.
        // Use the longer overload when those two must be sent. The arguments are positional and
        // several share a type (int sex, birthdayY, birthdayM, birthdayD, heightUnit), so a swap
        // will not be caught by the compiler.
        ServerRequest.INSTANCE.accountEdit(new UserInfo(
                                                   userInfoId,
                                                   userName,
                                                   nickname,
                                                   firstName,
                                                   lastName,
                                                   sex,
                                                   birthdayY,
                                                   birthdayM,
                                                   birthdayD,
                                                   height,
                                                   weight,
                                                   heightUnit,
                                                   country,
                                                   province,
                                                   city,
                                                   area,
                                                   isManage),
                                                   callBack);
    }

    /**
     * Same as the shorter overload, but also sends image and imageSuffix. The other arguments
     * are forwarded to UserInfo in the same order as they are declared here.
     */
    @Override
    public void accountEdit(long userInfoId,
                            String userName,
                            String nickname,
                            String firstName,
                            String lastName,
                            int sex,
                            int birthdayY,
                            int birthdayM,
                            int birthdayD,
                            float height,
                            float weight,
                            int heightUnit,
                            String country,
                            String province,
                            String city,
                            String area,
                            int isManage,
                            String image,
                            String imageSuffix,
                            INetResultCallBack callBack) {
        // The nineteen UserInfo fields end at imageSuffix. callBack belongs to accountEdit, not to
        // the constructor, so adding a field means inserting it before the closing parenthesis of
        // new UserInfo.
        ServerRequest.INSTANCE.accountEdit(
                                                new UserInfo(userInfoId,
                                                             userName,
                                                             nickname,
                                                             firstName,
                                                             lastName,
                                                             sex,
                                                             birthdayY,
                                                             birthdayM,
                                                             birthdayD,
                                                             height,
                                                             weight,
                                                             heightUnit,
                                                             country,
                                                             province,
                                                             city,
                                                             area,
                                                             isManage,
                                                             image,
                                                             imageSuffix),
                                                             callBack);
    }

    // 忘记密码
    @Override
    public void forgetPassword(String account, int type, String mailLanguage, INetResultCallBack callBack) {
        // Wraps account, type and mailLanguage into a ForgetPassword request. This class does not
        // check or interpret type.
        ServerRequest.INSTANCE.forgetPassword(new ForgetPassword(account, type, mailLanguage), callBack);
    }

    // 修改密码
    @Override
    public void modifyPassword(String account, String oldPassword, String newPassword, INetResultCallBack callBack) {
        // Both passwords are forwarded as given. This method does not compare them, so an
        // unchanged password or an empty string still reaches the request.
        ServerRequest.INSTANCE.modifyPassword(new ModifyPassword(account, oldPassword, newPassword), callBack);
    }

    // 删除账户信息
    @Override
    public void accountDelete(String account, INetResultCallBack callBack) {
        // Only the account string identifies what is deleted. No user id is sent with it.
        ServerRequest.INSTANCE.accountDelete(new AccountDelete(account), callBack);
    }

    // 提交体重信息
    @Override
    public void addUserWeight(String seq, long userInfoId, List<UserWeightSER> details, INetResultCallBack callBack) {
        // The details list reference is handed to the AddUserWeight constructor. An empty or null
        // list is not filtered here, and seq is forwarded without interpretation.
        ServerRequest.INSTANCE.addUserWeight(new AddUserWeight(seq, userInfoId, details), callBack);
    }

    // 删除体重信息
    @Override
    public void delUserWeight(long userInfoId, String weightTime, INetResultCallBack callBack) {
        // A record is picked by the pair userInfoId and weightTime. The time string's format is
        // not checked, so it must match what the server stored.
        ServerRequest.INSTANCE.delUserWeight(new DelUserWeight(userInfoId, weightTime), callBack);
    }

    // 获取体重信息
    @Override
    public void getUserWeight(long userInfoId, String startTime, String endTime, INetResultCallBack callBack) {
        // The range is two strings forwarded in order. A startTime later than endTime is not
        // swapped or rejected here.
        ServerRequest.INSTANCE.getUserWeight(new GetUserWeight(userInfoId, startTime, endTime), callBack);
    }

    // 添加喝水信息记录
    @Override
    public void addUserWater(String seq, long userInfoId, List<UserWaterSER> details, INetResultCallBack callBack) {
        // Mirrors addUserWeight with a UserWaterSER list. The argument order is the same: seq,
        // userInfoId, details.
        ServerRequest.INSTANCE.addUserWater(new AddUserWater(seq, userInfoId, details), callBack);
    }

    // 删除喝水信息
    @Override
    public void delUserWater(long userInfoId, String drinkTime, INetResultCallBack callBack) {
        // Mirrors delUserWeight. The record key is userInfoId plus drinkTime, forwarded unchecked.
        ServerRequest.INSTANCE.delUserWater(new DelUserWater(userInfoId, drinkTime), callBack);
    }

    // 获取提交喝水信息
    @Override
    public void getUserWater(long userInfoId, String startTime, String endTime, INetResultCallBack callBack) {
        // Same range handling as getUserWeight: both time strings pass through in the order given.
        ServerRequest.INSTANCE.getUserWater(new GetUserWater(userInfoId, startTime, endTime), callBack);
    }

    // facebook登录
    @Override
    public void facebookLogin(String url, String type, String value, int source, INetResultCallBack callBack) {
        // The four arguments go to FacebookLogin in declaration order: url, type, value, source.
        ServerRequest.INSTANCE.facebookLogin(new FacebookLogin(url, type, value, source), callBack);
    }

    // Twitter 登录
    @Override
    public void twitterLogin(String url, String type, String tokenSecret, String token, int source, INetResultCallBack callBack) {
        // tokenSecret comes before token, matching the TwitterLogin constructor. Both are Strings,
        // so swapping them would still compile.
        ServerRequest.INSTANCE.twitterLogin(new TwitterLogin(url, type, tokenSecret, token, source), callBack);
    }

    // Google登录
    @Override
    public void googleLogin(String url, String type, String token, int source, INetResultCallBack callBack) {
        // Google and WeChat login share one shape (url, type, token, source). Only the request
        // class and the ServerRequest method differ.
        ServerRequest.INSTANCE.googleLogin(new GoogleLogin(url, type, token, source), callBack);
    }

    // WeChat登录
    @Override
    public void wechatLogin(String url, String type, String token, int source, INetResultCallBack callBack) {
        // Same argument order as googleLogin, sent through ServerRequest.wechatLogin.
        ServerRequest.INSTANCE.wechatLogin(new WechatLogin(url, type, token, source), callBack);
    }

    /**
     *
     * 微信OAuth2.0
     *
     * @param appId
     * @param appSecret
     * @param code
     */
    @Override
    public Observable<ResponseBody> wechatOAuth(String appId, String appSecret, String code) {
        // The query string is assembled by concatenation in a fixed order. For example, appId "a",
        // appSecret "s" and code "c" give
        // ...access_token?appid=a&secret=s&code=c&grant_type=authorization_code. Values are
        // inserted exactly as passed.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code";
        // This bypasses ServerRequest, so no INetResultCallBack is used. The caller receives the
        // raw ResponseBody through the returned Observable and must read and parse it itself.
        return ServerManager.INSTANCE.getUrlService().wechatOAuth(url);
    }

    /**
     *
     * 获取微信用户信息
     *
     * @param token
     * @param openId
     */
    @Override
    public Observable<ResponseBody> getWechaUserInfo(String token, String openId) {
        // Built the same way as the OAuth URL. For example, token "t" and openId "o" give
        // ...userinfo?access_token=t&openid=o.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId;
        // The URL service call takes a complete URL, so this address is sent through the same
        // wechatOAuth service method as the token request.
        return ServerManager.INSTANCE.getUrlService().wechatOAuth(url);
    }

    // 配对设备
    @Override
    public void pair(long userInfoId, long userId, String productCode, int isDefault, String deviceVersion, String deviceId, String deviceName, String deviceMac, String imei, INetResultCallBack callBack) {
        // Pair's constructor takes its fields in a different order from this method's parameters
        // (isDefault and deviceId come before productCode). Keep this mapping when changing either
        // signature.
        ServerRequest.INSTANCE.pair(new Pair(userInfoId, userId, isDefault, deviceId, productCode, deviceVersion, deviceName, deviceMac, imei), callBack);
    }

    // 取消配对
    @Override
    public void unPair(long userInfoId, String deviceId, INetResultCallBack callBack) {
        // A pairing is identified by userInfoId plus deviceId. That is the same deviceId string
        // passed to pair.
        ServerRequest.INSTANCE.unPair(new UnPair(userInfoId, deviceId), callBack);
    }

    // 查询配对设备
    @Override
    public void getPairDevice(long userId, String account, INetResultCallBack callBack) {
        // The lookup is keyed by userId and account. It does not use userInfoId, unlike pair and
        // unPair.
        ServerRequest.INSTANCE.getPairDevice(new PairDevice(userId, account), callBack);
    }

    // 升级设备版本信息
    @Override
    public void uploadDeviceVersion(UpdateDeviceVersionRequest request, INetResultCallBack callBack) {
        // Takes a prebuilt UpdateDeviceVersionRequest and calls ServerRequest.uploadDeviceVersion.
        // updateDeviceVersion, further down, builds the same request type from deviceIds,
        // userInfoId and deviceVersion but calls ServerRequest.updateDeviceVersion.
        ServerRequest.INSTANCE.uploadDeviceVersion(request,callBack);
    }

    // 上传头像图片
    @Override
    public void uploadImage(long userId, String image, String imageSuffix, INetResultCallBack callBack) {
        // Sends image and imageSuffix on their own, keyed by userId. The longer accountEdit
        // overload sends the same pair inside UserInfo instead.
        ServerRequest.INSTANCE.uploadImage(new UploadImage(userId, image, imageSuffix), callBack);
    }

    // 上传运动数据
    @Override
    public void uploadSportData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<SportSER> details, INetResultCallBack callBack) {
        // Supplies hiddenLoading = false and otherwise forwards every argument in the same order
        // to the full overload.
        uploadSportData(accountId, deviceId, timeStamp, timeZoneId, dataType, details, false, callBack);
    }

    // 上传运动数据
    @Override
    public void uploadSportData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<SportSER> details, boolean hiddenLoading, INetResultCallBack callBack) {
        // hiddenLoading is passed to ServerRequest beside the request object, not inside
        // UploadSportData, so it only affects how the call is made.
        ServerRequest.INSTANCE.uploadSportData(new UploadSportData(accountId, deviceId, timeStamp, timeZoneId, dataType, details), hiddenLoading, callBack);
    }

    // 查询运动数据
    @Override
    public void getSportData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack) {
        // The argument order accountId, deviceId, dataType, startTime, endTime matches
        // GetSportData. dataType and the range are not checked here.
        ServerRequest.INSTANCE.getSportData(new GetSportData(accountId, deviceId, dataType, startTime, endTime), callBack);
    }

    // 上传睡眠数据
    @Override
    public void uploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps, INetResultCallBack callBack) {
        // Same default as the sport upload: hiddenLoading = false.
        uploadSleepData(accountId, deviceId, sleeps, false, callBack);
    }

    // 上传睡眠数据
    @Override
    public void uploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps, boolean hiddenLoading, INetResultCallBack callBack) {
        // UploadSleepData carries only accountId, deviceId and the sleep list. There is no
        // timestamp, time zone or data type, unlike the sport and heart rate uploads.
        ServerRequest.INSTANCE.uploadSleepData(new UploadSleepData(accountId, deviceId, sleeps), hiddenLoading, callBack);
    }

    // 查询睡眠数据
    @Override
    public void getSleepData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack) {
        // Same five-argument shape as getSportData, mapped in the same order onto GetSleepData.
        ServerRequest.INSTANCE.getSleepData(new GetSleepData(accountId, deviceId, dataType, startTime, endTime), callBack);
    }

    // 上传心率数据
    @Override
    public void uploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<HeartRateSER> details, INetResultCallBack callBack) {
        // Supplies hiddenLoading = false and delegates to the full heart rate overload.
        uploadHeartRateData(accountId, deviceId, timeStamp, timeZoneId, dataType, details, false, callBack);
    }

    // 上传心率数据，数据类型固定为 8
    @Override
    public void uploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int dataType, List<HeartRateSER> details, boolean hiddenLoading, INetResultCallBack callBack) {
        // As with sport data, hiddenLoading travels beside the request rather than inside it.
        ServerRequest.INSTANCE.uploadHeartRateData(new UploadHeartRateData(accountId, deviceId, timeStamp, timeZoneId, 8, details), hiddenLoading, callBack);
    }

    @Override
    public void uploadHRVData(String accountId, String deviceId, String deviceType, int dataType, List<HRVServerData> details, INetResultCallBack callBack) {
        // HRV upload has no hiddenLoading overload and carries a deviceType string. It goes
        // through ServerRequest.uploadHrvData.
        ServerRequest.INSTANCE.uploadHrvData(new UploadHRVData(accountId, deviceId, deviceType, dataType, details), callBack);
    }

    // 查询心率数据
    @Override
    public void getHeartRateData(String accountId, String deviceId, int dataType, String startTime, String endTime, INetResultCallBack callBack) {
        // Same query shape as sport and sleep, mapped in order onto GetHeartRateData.
        ServerRequest.INSTANCE.getHeartRateData(new GetHeartRateData(accountId, deviceId, dataType, startTime, endTime), callBack);
    }

    // Gps数据上传
    @Override
    public void uploadWkGpsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WorkoutData> details, List<WkGpsData> gpsDetails, INetResultCallBack callBack) {
        // One UploadGpsData carries two lists: the workout summary entries in details and the
        // track points in gpsDetails. Neither list is checked against the other here.
        ServerRequest.INSTANCE.uploadWkGpsData(new UploadGpsData(accountId, deviceId, timeStamp, timeZoneId, type, details, gpsDetails), callBack);
    }

    @Override
    public void uploadWkDataNew(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WkDetailBean> details, INetResultCallBack callBack) {
        // Sends a WkDetailBean list with the same header fields as the GPS upload (accountId,
        // deviceId, timeStamp, timeZoneId, type), but no separate GPS list.
        ServerRequest.INSTANCE.uploadWkDataNew(new UploadWkNewData(accountId, deviceId, timeStamp, timeZoneId, type, details), callBack);
    }

    @Override
    public void getWkGpsData(String accountId, String deviceId, String startTime, String endTime, INetResultCallBack callBack) {
        // The fifth GetWkGpsData argument is fixed to 0 by this method, so callers cannot set it
        // through this entry point.
        ServerRequest.INSTANCE.getWkGpsData(new GetWkGpsData(accountId, deviceId, startTime, endTime, 0), callBack);
    }

    @Override
    public void uploadWorkoutsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int type, List<WorkoutsSER> details, INetResultCallBack callBack) {
        // Same header fields as the other workout uploads, with a WorkoutsSER list as the body.
        ServerRequest.INSTANCE.uploadWorkoutsData(new UploadWorkoutsData(accountId, deviceId, timeStamp, timeZoneId, type, details), callBack);
    }

    @Override
    public void uploadBloodOxygenData(String deviceId, List<BloodOxygenSER> details, INetResultCallBack callBack) {
        // Only deviceId and the readings are sent. No accountId or time range is added here.
        ServerRequest.INSTANCE.uploadBloodOxygenData(new UploadBloodOxygenData(deviceId, details), callBack);
    }

    @Override
    public void getBloodOxygenData(long startTime, long endTime, INetResultCallBack callBack) {
        // The range is given as two longs rather than the strings used by most other queries, and
        // it carries no account or device id.
        ServerRequest.INSTANCE.getBloodOxygenData(new GetBloodOxygenData(startTime, endTime), callBack);
    }

    @Override
    public void getWorkoutsData(String accountId, String deviceId, int type, String startTime, String endTime, INetResultCallBack callBack) {
        // Same query shape as the sport queries: accountId, deviceId, a type code and a string
        // time range.
        ServerRequest.INSTANCE.getWorkoutsData(new GetWorkoutsData(accountId, deviceId, type, startTime, endTime), callBack);
    }

    @Override
    public void getWorkoutsDataNew(String accountId, String deviceId, long timeStamp, INetResultCallBack callBack) {
        // Takes one long timeStamp instead of a start and end range. The timestamp is forwarded
        // unchanged.
        ServerRequest.INSTANCE.getWorkoutsDataNew(new GetWorkoutsDataNew(accountId, deviceId, timeStamp), callBack);
    }

    @Override
    public void deleteWorkouts(String accountId, String endTime, INetResultCallBack callBack) {
        // A workout to delete is identified by accountId and its endTime string. editWorkoutNote
        // uses the same pair of keys.
        ServerRequest.INSTANCE.deleteWorkoutsData(new DeleteWorkoutsData(accountId, endTime), callBack);
    }

    @Override
    public void getWorkoutsPersonalRecord(String accountId, INetResultCallBack callBack) {
        // Personal records and lifetime achievements (the next method) are built from the same
        // request type containing only accountId. They differ only in which ServerRequest method is
        // called.
        ServerRequest.INSTANCE.getWorkoutsPersonalRecord(new GetWorkoutsPersonalRecordOrLifeTimeAchievement(accountId), callBack);
    }

    @Override
    public void getWorkoutsLifetimeAchievements(String accountId, INetResultCallBack callBack) {
        // Same request as getWorkoutsPersonalRecord, routed to the lifetime achievements call.
        ServerRequest.INSTANCE.getWorkoutsLifetimeAchievements(new GetWorkoutsPersonalRecordOrLifeTimeAchievement(accountId), callBack);
    }

    @Override
    public void editWorkoutNote(String accountId, String endTime, String notes, INetResultCallBack callBack) {
        // notes is forwarded as given. Null or empty notes are not filtered here.
        ServerRequest.INSTANCE.editWorkoutNote(new EditWorkoutsNote(accountId, endTime, notes), callBack);
    }

    @Override
    public void getFirmwareVersion(String account, INetResultCallBack callBack) {
        // Keyed only by account. The newer variant below also sends a FirmwareVersionNewSER
        // description.
        ServerRequest.INSTANCE.getFirmwareVersion(new GetFirmwareVersion(account), callBack);
    }

    @Override
    public void getFirmwareVersionNew(String account, FirmwareVersionNewSER firmwareVersion, INetResultCallBack callBack) {
        // Wraps account and the caller's FirmwareVersionNewSER in GetFirmwareVersionNew without
        // reading any of its fields.
        ServerRequest.INSTANCE.getFirmwareVersionNew(new GetFirmwareVersionNew(account, firmwareVersion), callBack);
    }

    @Override
    public void downloadAGPSPackage(String url, INetResultCallBack callBack) {
        // No request object and no destination File are passed, unlike the firmware downloads.
        // Only the raw url and callback reach ServerRequest.
        ServerRequest.INSTANCE.downloadAGPSPackage(url, callBack);
    }

    @Override
    public void downloadFirmware(String packageUrl, File rootFile, INetResultCallBack callBack) {
        // packageUrl and rootFile are forwarded untouched. Where the file is written under
        // rootFile is decided by ServerRequest.
        ServerRequest.INSTANCE.downloadFirmware(packageUrl, rootFile, callBack);
    }

    @Override
    public void downloadLatestFeature(String packageUrl, File rootFile, INetResultCallBack callBack) {
        // Same shape as downloadFirmware, routed to ServerRequest.downloadLatestFeature.
        ServerRequest.INSTANCE.downloadLatestFeature(packageUrl, rootFile, callBack);
    }

    @Override
    public void userFeedBack(long userInfoId, String opiNion, String feedCode, String logName, String email, String[] pictureUrls, INetResultCallBack callBack) {
        // The pictureUrls array is handed to FeedBack as given, and the parameter order matches
        // the constructor. A null or empty array is not checked.
        ServerRequest.INSTANCE.userFeedBack(new FeedBack(userInfoId, opiNion, feedCode, logName, email, pictureUrls), callBack);
    }

    @Override
    public void getCityList(String key, String input, INetResultCallBack callBack) {
        // Supplies loadDialog = true. The upload overloads above default hiddenLoading to false.
        getCityList(key, input, true, callBack);
    }

    @Override
    public void getCityList(String key, String input, boolean loadDialog, INetResultCallBack callBack) {
        // loadDialog goes to ServerRequest beside the request, like hiddenLoading does for
        // uploads.
        ServerRequest.INSTANCE.getCityList(new GetCityList(key, input), loadDialog, callBack);
    }

    @Override
    public void getWeatherByPlaceId(String key, String placeId, INetResultCallBack callBack) {
        // Supplies loadDialog = true and delegates to the four-argument form.
        getWeatherByPlaceId(key, placeId, true, callBack);
    }

    @Override
    public void getWeatherByPlaceId(String key, String placeId, boolean loadDialog, INetResultCallBack callBack) {
        // key and placeId are packed into GetWeatherByPlaceId, and loadDialog is passed alongside.
        ServerRequest.INSTANCE.getWeatherByPlaceId(new GetWeatherByPlaceId(key, placeId), loadDialog, callBack);
    }

    @Override
    public void getWeatherByCityCode(int cityCode, INetResultCallBack callBack) {
        // The only weather lookup keyed by an int city code. It has no loadDialog overload.
        ServerRequest.INSTANCE.getWeatherByCityCode(new GetWeatherByCityCode(cityCode), callBack);
    }

    @Override
    public void getWeatherByCityName(String cityName, INetResultCallBack callBack) {
        // The city name is forwarded unchecked. Spelling and language matching are left to the
        // server.
        ServerRequest.INSTANCE.getWeatherByCityName(new GetWeatherByCityName(cityName), callBack);
    }

    @Override
    public void getWeatherByLocation(double latitude, double longitude, int lang, INetResultCallBack callBack) {
        // Latitude is written first, joined by a comma using Java's double-to-string conversion.
        // For example, 22.5 and 114.1 give "22.5,114.1", while a magnitude below 0.001 uses
        // exponent form, such as 0.0001 giving "1.0E-4".
        String location = latitude + "," + longitude;
        ServerRequest.INSTANCE.getWeatherByLocation(new GetWeatherByLocation(location, lang), callBack);
    }

    @Override
    public void getWeatherByLocation(String location, int lang, INetResultCallBack callBack) {
        // The caller's string is sent as the location unchanged. It should follow the same
        // latitude,longitude form that the double overload produces.
        ServerRequest.INSTANCE.getWeatherByLocation(new GetWeatherByLocation(location, lang), callBack);
    }

    @Override
    public void queryDDID(String account, INetResultCallBack callBack) {
        // Looks up the dd id by account string. The later friend calls take that id as a long
        // ddId.
        ServerRequest.INSTANCE.queryDDID(new GetDDID(account), callBack);
    }

    @Override
    public void createDD(String account, String ddid, String ddName, String nickName, INetResultCallBack callBack) {
        // ddid here is a String, while the follow, medal and leaderboard calls take ddId as a
        // long.
        ServerRequest.INSTANCE.createDD(new CreateDD(account, ddid, ddName, nickName), callBack);
    }

    @Override
    public void followFriend(long ddId, long friendId, String appName, INetResultCallBack callBack) {
        // Both ids are longs. appName is sent with them as given.
        ServerRequest.INSTANCE.followFriend(new FollowFriend(ddId, friendId, appName), callBack);
    }

    @Override
    public void queryTotalMedal(long ddId, INetResultCallBack callBack) {
        // Keyed only by ddId.
        ServerRequest.INSTANCE.queryTotalMedal(new QueryTotalMedal(ddId), callBack);
    }

    @Override
    public void queryTotalData(String accountId, String deviceId, String startTime, String endTime, INetResultCallBack callBack) {
        // Uses accountId and deviceId with a string range, unlike the ddId-keyed leaderboard
        // calls.
        ServerRequest.INSTANCE.queryTotalData(new QueryTotalData(accountId, deviceId, startTime, endTime), callBack);
    }

    @Override
    public void searchFriend(String search, INetResultCallBack callBack) {
        // The search text is forwarded as given. An empty string is not rejected here.
        ServerRequest.INSTANCE.searchFriend(new SearchFriend(search), callBack);
    }

    @Override
    public void queryLeardToday(long ddId, String queryDateStart, String queryDateEnd, int pageIndex, int pageCount, String deviceId, int timeZone, INetResultCallBack callBack) {
        // The seven values map in order onto GetLeardToday: pageIndex comes before pageCount, and
        // timeZone is an int.
        ServerRequest.INSTANCE.queryLeardToday(new GetLeardToday(ddId, queryDateStart, queryDateEnd, pageIndex, pageCount, deviceId, timeZone), callBack);
    }

    @Override
    public void queryLeardWorld(String accountId, String queryDateStart, String queryDateEnd, int rank, int timeZone, INetResultCallBack callBack) {
        // Keyed by accountId rather than ddId. rank is an int passed through unchecked.
        ServerRequest.INSTANCE.queryLeardWorld(new QueryLeardWorld(accountId, queryDateStart, queryDateEnd, rank, timeZone), callBack);
    }

    @Override
    public void queryLeardBoardPraise(long ddId, String praiseDate, int pageIndex, int pageCount, int timeZone, INetResultCallBack callBack) {
        // Both pageIndex and pageCount are forwarded. This class does not give either one a meaning
        // or check it.
        ServerRequest.INSTANCE.queryLeardBoardPraise(new QueryLeaderBoardPraise(ddId, praiseDate, pageIndex, pageCount, timeZone), callBack);
    }

    @Override
    public void queryPendingFriend(long ddId, INetResultCallBack callBack) {
        // Keyed only by ddId, like getApplyFriend below. The two calls differ only in request
        // class and ServerRequest method.
        ServerRequest.INSTANCE.queryPendingFriend(new GetPendingFriend(ddId), callBack);
    }

    @Override
    public void handleFriend(long memberId, int status, INetResultCallBack callBack) {
        // status is passed through as given. Its values are defined by the server, not here.
        ServerRequest.INSTANCE.handleFriend(new HandleFriend(memberId, status), callBack);
    }

    @Override
    public void getMayKnowFriend(String nickName, INetResultCallBack callBack) {
        // Looks people up by nickName alone.
        ServerRequest.INSTANCE.getMayKnowFriend(new GetMayKnowFriend(nickName), callBack);
    }

    @Override
    public void queryJoin(String accountId, String userName, long myDdId, long ddId, int start, int limit, INetResultCallBack callBack) {
        // Mixes two identities, accountId/userName and myDdId/ddId. start and limit are forwarded
        // without bounds checks.
        ServerRequest.INSTANCE.queryJoin(new QueryJoin(accountId, userName, myDdId, ddId, start, limit), callBack);
    }

    @Override
    public void getApplyFriend(long ddId, INetResultCallBack callBack) {
        // Same single-ddId request shape as queryPendingFriend.
        ServerRequest.INSTANCE.getApplyFriend(new GetApplyFriend(ddId), callBack);
    }

    @Override
    public void inviteFriend(long ddId, long friendId, INetResultCallBack callBack) {
        // Unlike followFriend, no appName is sent, only the two ids.
        ServerRequest.INSTANCE.inviteFriend(new InviteFriend(ddId, friendId), callBack);
    }

    @Override
    public void privateAccount(String account, int showed, INetResultCallBack callBack) {
        // showed is an int flag forwarded unchanged. Its accepted values are not checked here.
        ServerRequest.INSTANCE.privateAccount(new PrivateAccount(account, showed), callBack);
    }

    @Override
    public void uploadPraise(long ddId, long praiseId, String queryDate, int timeZone, INetResultCallBack callBack) {
        // uploadPraise and cancelPraise take identical arguments (ddId, praiseId, queryDate,
        // timeZone). Only the request class and ServerRequest method differ.
        ServerRequest.INSTANCE.uploadPraise(new UploadPraise(ddId, praiseId, queryDate, timeZone), callBack);
    }

    @Override
    public void cancelPraise(long ddId, long praiseId, String queryDate, int timeZone, INetResultCallBack callBack) {
        // Mirror of uploadPraise, so the same four values should be passed to undo a praise.
        ServerRequest.INSTANCE.cancelPraise(new CancelPraise(ddId, praiseId, queryDate, timeZone), callBack);
    }

    //增加家人或朋友信息
    @Override
    public void addEmergencyContact(long userInfoId, String emergencyContactName, String emergencyContactPhone, INetResultCallBack callBack) {
        // No sosId is sent on add. The update and delete calls need the sosId that identifies an
        // existing contact.
        ServerRequest.INSTANCE.addEmergencyContact(new AddEmergencyContactRequest(userInfoId, emergencyContactName, emergencyContactPhone), callBack);
    }

    //更新家人或朋友联系人信息
    @Override
    public void updateEmergencyContact(long userInfoId, long sosId, String emergencyContactName, String emergencyContactPhone, INetResultCallBack callBack) {
        // sosId selects the contact. The name and phone sent here are the values to store.
        ServerRequest.INSTANCE.updateEmergencyContact(new UpdateEmergencyContactRequest(userInfoId, sosId, emergencyContactName, emergencyContactPhone), callBack);
    }

    //查询家人或朋友联系人信息
    @Override
    public void queryEmergencyContact(long userInfoId, INetResultCallBack callBack) {
        // Returns contacts for one userInfoId. No paging values are sent.
        ServerRequest.INSTANCE.queryEmergencyContact(new QueryEmergencyContactRequest(userInfoId), callBack);
    }

    //增加急救信息
    @Override
    public void addFirstAid(long userInfoId, String sosArchivesName, String sosArchivesPhone, INetResultCallBack callBack) {
        // Add and update for first aid take the same three arguments. No record id is passed, so
        // userInfoId is the only key.
        ServerRequest.INSTANCE.addFirstAid(new AddFirstAidInfoRequest(userInfoId, sosArchivesName, sosArchivesPhone), callBack);
    }

    //更新急救信息
    @Override
    public void updateFirstAid(long userInfoId, String sosArchivesName, String sosArchivesPhone, INetResultCallBack callBack) {
        // Same arguments as addFirstAid, routed to the update call.
        ServerRequest.INSTANCE.updateFirstAid(new UpdateFirstAidInfoRequest(userInfoId, sosArchivesName, sosArchivesPhone), callBack);
    }

    //查询急救信息
    @Override
    public void queryFirstAid(long userInfoId, INetResultCallBack callBack) {
        // Keyed by userInfoId only.
        ServerRequest.INSTANCE.queryFirstAid(new QueryFirstAidInfoRequest(userInfoId), callBack);
    }

    //增加短信模板
    @Override
    public void addSMSTemplate(long userInfoId, String emergencyContactSmsTemplateValue, int isDefault, INetResultCallBack callBack) {
        // isDefault is an int flag, forwarded unchecked. No template id exists yet on add.
        ServerRequest.INSTANCE.addSMSTemplate(new AddSMSTemplateRequest(userInfoId, emergencyContactSmsTemplateValue, isDefault), callBack);
    }

    //更新短信模板
    @Override
    public void updateSMSTemplate(long userInfoId, long emergencyContactSmsTemplateId, String emergencyContactSmsTemplateValue, int isDefault, INetResultCallBack callBack) {
        // emergencyContactSmsTemplateId picks the template to change. isDefault is forwarded as
        // given.
        ServerRequest.INSTANCE.updateSMSTemplate(new UpdateSMSTemplateRequest(userInfoId, emergencyContactSmsTemplateId, emergencyContactSmsTemplateValue, isDefault), callBack);
    }

    //查询短信模板
    @Override
    public void querySMSTemplate(long userInfoId, INetResultCallBack callBack) {
        // Keyed by userInfoId only.
        ServerRequest.INSTANCE.querySMSTemplate(new QuerySMSTemplateRequest(userInfoId), callBack);
    }

    //删除家人或朋友联系人信息
    @Override
    public void deleteEmergencyContact(long userInfoId, long sosId, INetResultCallBack callBack) {
        // Both userInfoId and sosId are sent, so a contact is removed only within that user's
        // records.
        ServerRequest.INSTANCE.deleteEmergencyContact(new DeleteEmergencyContactRequest(userInfoId, sosId), callBack);
    }

    //删除短信模板
    @Override
    public void deleteSMSTemplate(long userInfoId, long emergencyContactSmsTemplateId, INetResultCallBack callBack) {
        // Same two-key shape as deleteEmergencyContact, using the template id.
        ServerRequest.INSTANCE.deleteSMSTemplate(new DeleteSMSTemplateRequest(userInfoId, emergencyContactSmsTemplateId), callBack);
    }

    //查询短信发送记录
    @Override
    public void querySMSRecord(long userInfoId, int startTime, int endTime, int threshold, INetResultCallBack callBack) {
        // The time and threshold values are forwarded unchecked. Zero or negative values reach
        // the request as given.
        ServerRequest.INSTANCE.querySMSRecord(new QuerySMSRecordRequest(userInfoId, startTime, endTime, threshold), callBack);
    }

    //设置账户设备设置数据
    @Override
    public void setDeviceConfig(long userId, List<DeviceConfig> confs, INetResultCallBack callBack) {
        // The DeviceConfig list is handed over as is with userId. An empty list is not filtered
        // here.
        ServerRequest.INSTANCE.setDeviceConfig(new SetDeviceConfigRequest(userId, confs), callBack);
    }

    //查询账户设备配置
    @Override
    public void queryDeviceConfig(List<String> accounts, List<Integer> deviceTypes, INetResultCallBack callBack) {
        // Two parallel lists are wrapped together. Their lengths or pairing are not checked
        // against each other here.
        ServerRequest.INSTANCE.queryDeviceConfig(new QueryDeviceConfigRequest(accounts, deviceTypes), callBack);
    }

    //上传更新版本
    @Override
    public void updateDeviceVersion(List<String> deviceIds, long userInfoId, String deviceVersion, INetResultCallBack callBack) {
        // Builds UpdateDeviceVersionRequest from a list of device ids, so one call can cover
        // several devices with one deviceVersion.
        ServerRequest.INSTANCE.updateDeviceVersion(new UpdateDeviceVersionRequest(deviceIds, userInfoId, deviceVersion), callBack);
    }

    //获取表款类型
    @Override
    public void getWatchFaceTypes(long userInfoId, String productCode, INetResultCallBack callBack) {
        // Keyed by userInfoId and productCode. The list call below uses productCode alone.
        ServerRequest.INSTANCE.getWatchFaceTypes(new GetWatchFaceTypesRequest(userInfoId, productCode), callBack);
    }

    //获取手表表盘列表
    @Override
    public void getWatchFaceList(String productCode, INetResultCallBack callBack) {
        // Only productCode is sent. No user id is attached.
        ServerRequest.INSTANCE.getWatchFaceList(new GetWatchFaceListRequest(productCode), callBack);
    }

    //手表表盘点赞，取消赞请求
    @Override
    public void watchFacePraise(long userId, long watchFaceId, int operateType, INetResultCallBack callBack) {
        // The praise flag operateType is an int, and userId is a long here, unlike the String
        // accountId used by most other calls.
        ServerRequest.INSTANCE.watchFacePraise(new WatchFacePraiseRequest(userId, watchFaceId, operateType), callBack);
    }

    //注册推送
    @Override
    public void pushRegister(String accountId, String registrationId, String appName, INetResultCallBack callBack) {
        // The three strings map in order onto PushRegister. registrationId is forwarded without
        // checks.
        ServerRequest.INSTANCE.pushRegister(new PushRegister(accountId, registrationId, appName), callBack);
    }

    //健康报告
    @Override
    public void queryHealthReport(String month, INetResultCallBack callBack) {
        // month is a string forwarded as given. Its format is not checked here.
        ServerRequest.INSTANCE.queryHealthReport(new QueryHealthRequest(month), callBack);
    }

    @Override
    public void deleteAccount(String FB_token, INetResultCallBack callBack) {
    }

    @Override
    public void getServerTime(INetResultCallBack callBack) {
        // No request object is built. Only the callback reaches ServerRequest.
        ServerRequest.INSTANCE.getServerTime(callBack);
    }
}
