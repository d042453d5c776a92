/*
 * Each public method pairs one UrlService call with a tag equal to its own name and passes the
 * resulting Observable to execute. execute checks connectivity, subscribes on an io thread,
 * registers the subscription under the tag and turns the single emitted item into a callback on
 * the main thread. The UrlService is fetched from ServerManager on every call, so a host change
 * applies to the next request. login wraps the caller's callback to store the token first. The
 * three download methods write the response body to a file inside the same pipeline and report
 * success with a null response.
 */
package cn.selnorex.server;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.server.interfaces.INetResultCallBack;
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
import cn.selnorex.server.mode.account.WechatLogin;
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
import cn.selnorex.server.mode.sport.GetBloodOxygenData;
import cn.selnorex.server.mode.sport.GetHeartRateData;
import cn.selnorex.server.mode.sport.GetSleepData;
import cn.selnorex.server.mode.sport.GetSportData;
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
import cn.selnorex.server.mode.workout.UploadWorkoutsData;import cn.selnorex.server.mode.account.LoginNet;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.util.LogUtil;
import cn.selnorex.server.util.ServerAppContext;
import cn.selnorex.server.util.ServerCacheUtil;
import cn.selnorex.server.util.ServerUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * 发起服务请求：每个请求以方法名为tag登记在ServerCacheUtil中，可用cancelRequest(tag)/cancelAllRequest取消；
 * 结果在主线程回调：code为0时onSuccess，否则onFail(code, msg)；没有网络或请求出错时onFail(9999, 原因)。
 * loadDialog/hiddenLoading只关系到调用方是否显示加载框，这里不使用。
 */
public enum ServerRequest {
    INSTANCE;

    private static final String TAG = "ServerRequest";

    /**
     * 网络不通或请求出错
     */
    public static final int ERROR_NETWORK = 9999;

    /**
     * Tags are the public method names, so cancelRequest("getSportData") targets what getSportData
     * registered. Because tags are per method rather than per request, overlapping calls to one
     * method share a tag in ServerCacheUtil.
     */
    public void cancelRequest(String tag) {
        ServerCacheUtil.INSTANCE.cancelRequest(tag);
    }

    /**
     * Covers downloads too, since they register through execute under their own tags like every
     * other call.
     */
    public void cancelAllRequest() {
        ServerCacheUtil.INSTANCE.cancelAllRequest();
    }

    /**
     * needToken为true时，登录成功后把返回的accessToken设为之后请求使用的token
     */
    public void login(Login login, boolean needToken, INetResultCallBack callBack) {
        // Wraps the caller's callback so the token is stored before callBack.onSuccess runs.
        // Requests started inside that callback therefore already carry the new token.
        request("login", ServerManager.INSTANCE.getUrlService().login(login), new INetResultCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response is cast to LoginNet, so the login service has to emit that type. An
                // empty or null token leaves the current ServerVal.accessToken as it was.
                if (needToken && !TextUtils.isEmpty(((LoginNet) response).accessToken)) {
                    // ServerManager's interceptor reads this field on each request, so the new
                    // token takes effect without rebuilding Retrofit.
                    ServerVal.accessToken = ((LoginNet) response).accessToken;
                }
                callBack.onSuccess(response);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Failures pass straight through and the stored token is not touched.
                callBack.onFail(errorCode, errorMsg);
            }
        });
    }

    public void register(Register register, INetResultCallBack callBack) {
        // As with every wrapper here, the UrlService call only builds a cold Observable. Nothing
        // goes over the network until execute subscribes, and the offline check runs before that.
        request("register", ServerManager.INSTANCE.getUrlService().register(register), callBack);
    }

    public void accountQuery(AccountQuery accountQuery, INetResultCallBack callBack) {
        request("accountQuery", ServerManager.INSTANCE.getUrlService().accountQuery(accountQuery), callBack);
    }

    public void accountEdit(UserInfo userInfo, INetResultCallBack callBack) {
        request("accountEdit", ServerManager.INSTANCE.getUrlService().accountEdit(userInfo), callBack);
    }

    public void forgetPassword(ForgetPassword forgetPassword, INetResultCallBack callBack) {
        request("forgetPassword", ServerManager.INSTANCE.getUrlService().forgetPassword(forgetPassword), callBack);
    }

    public void modifyPassword(ModifyPassword modifyPassword, INetResultCallBack callBack) {
        request("modifyPassword", ServerManager.INSTANCE.getUrlService().modifyPassword(modifyPassword), callBack);
    }

    public void accountDelete(AccountDelete accountDelete, INetResultCallBack callBack) {
        request("accountDelete", ServerManager.INSTANCE.getUrlService().accountDelete(accountDelete), callBack);
    }

    public void addUserWeight(AddUserWeight addUserWeight, INetResultCallBack callBack) {
        // Add, delete and get each have their own tag, so cancelling getUserWeight does not touch
        // a pending addUserWeight; the water calls follow the same pattern.
        request("addUserWeight", ServerManager.INSTANCE.getUrlService().addUserWeight(addUserWeight), callBack);
    }

    public void delUserWeight(DelUserWeight delUserWeight, INetResultCallBack callBack) {
        request("delUserWeight", ServerManager.INSTANCE.getUrlService().delUserWeight(delUserWeight), callBack);
    }

    public void getUserWeight(GetUserWeight getUserWeight, INetResultCallBack callBack) {
        request("getUserWeight", ServerManager.INSTANCE.getUrlService().getUserWeight(getUserWeight), callBack);
    }

    public void addUserWater(AddUserWater addUserWater, INetResultCallBack callBack) {
        request("addUserWater", ServerManager.INSTANCE.getUrlService().addUserWater(addUserWater), callBack);
    }

    public void delUserWater(DelUserWater delUserWater, INetResultCallBack callBack) {
        request("delUserWater", ServerManager.INSTANCE.getUrlService().delUserWater(delUserWater), callBack);
    }

    public void getUserWater(GetUserWater getUserWater, INetResultCallBack callBack) {
        request("getUserWater", ServerManager.INSTANCE.getUrlService().getUserWater(getUserWater), callBack);
    }

    public void facebookLogin(FacebookLogin facebookLogin, INetResultCallBack callBack) {
        // Third-party logins pass the caller's callback unchanged, so unlike login they never
        // store a returned accessToken for later requests.
        request("facebookLogin", ServerManager.INSTANCE.getUrlService().facebookLogin(facebookLogin), callBack);
    }

    public void twitterLogin(TwitterLogin twitterLogin, INetResultCallBack callBack) {
        request("twitterLogin", ServerManager.INSTANCE.getUrlService().twitterLogin(twitterLogin), callBack);
    }

    public void googleLogin(GoogleLogin googleLogin, INetResultCallBack callBack) {
        request("googleLogin", ServerManager.INSTANCE.getUrlService().googleLogin(googleLogin), callBack);
    }

    public void wechatLogin(WechatLogin wechatLogin, INetResultCallBack callBack) {
        request("wechatLogin", ServerManager.INSTANCE.getUrlService().wechatLogin(wechatLogin), callBack);
    }

    public void uploadImage(UploadImage uploadImage, INetResultCallBack callBack) {
        request("uploadImage", ServerManager.INSTANCE.getUrlService().uploadImage(uploadImage), callBack);
    }

    public void pushRegister(PushRegister pushRegister, INetResultCallBack callBack) {
        request("pushRegister", ServerManager.INSTANCE.getUrlService().pushRegister(pushRegister), callBack);
    }

    public void queryHealthReport(QueryHealthRequest queryHealthRequest, INetResultCallBack callBack) {
        request("queryHealthReport", ServerManager.INSTANCE.getUrlService().queryHealthReport(queryHealthRequest), callBack);
    }

    public void userFeedBack(FeedBack feedBack, INetResultCallBack callBack) {
        request("userFeedBack", ServerManager.INSTANCE.getUrlService().userFeedBack(feedBack), callBack);
    }

    public void pair(Pair pair, INetResultCallBack callBack) {
        // pair and unPair register under separate tags and subscribe independently, so when both
        // are started back to back their callbacks may arrive in either order.
        request("pair", ServerManager.INSTANCE.getUrlService().pair(pair), callBack);
    }

    public void unPair(UnPair unPair, INetResultCallBack callBack) {
        request("unPair", ServerManager.INSTANCE.getUrlService().unPair(unPair), callBack);
    }

    public void getPairDevice(PairDevice pairDevice, INetResultCallBack callBack) {
        request("getPairDevice", ServerManager.INSTANCE.getUrlService().getPairDevice(pairDevice), callBack);
    }

    public void uploadDeviceVersion(UpdateDeviceVersionRequest updateDeviceVersionRequest, INetResultCallBack callBack) {
        // Calls the same updateDeviceVersion service method as updateDeviceVersion below. Only the
        // tag differs, so each can be cancelled on its own.
        request("uploadDeviceVersion", ServerManager.INSTANCE.getUrlService().updateDeviceVersion(updateDeviceVersionRequest), callBack);
    }

    public void updateDeviceVersion(UpdateDeviceVersionRequest updateDeviceVersionRequest, INetResultCallBack callBack) {
        request("updateDeviceVersion", ServerManager.INSTANCE.getUrlService().updateDeviceVersion(updateDeviceVersionRequest), callBack);
    }

    public void setDeviceConfig(SetDeviceConfigRequest setDeviceConfigRequest, INetResultCallBack callBack) {
        request("setDeviceConfig", ServerManager.INSTANCE.getUrlService().setDeviceConfig(setDeviceConfigRequest), callBack);
    }

    public void queryDeviceConfig(QueryDeviceConfigRequest queryDeviceConfigRequest, INetResultCallBack callBack) {
        request("queryDeviceConfig", ServerManager.INSTANCE.getUrlService().queryDeviceConfig(queryDeviceConfigRequest), callBack);
    }

    public void getFirmwareVersion(GetFirmwareVersion getFirmwareVersion, INetResultCallBack callBack) {
        request("getFirmwareVersion", ServerManager.INSTANCE.getUrlService().getFirmwareVersion(getFirmwareVersion), callBack);
    }

    public void getFirmwareVersionNew(GetFirmwareVersionNew getFirmwareVersionNew, INetResultCallBack callBack) {
        request("getFirmwareVersionNew", ServerManager.INSTANCE.getUrlService().getFirmwareVersionNew(getFirmwareVersionNew), callBack);
    }

    public void getCityList(GetCityList getCityList, boolean loadDialog, INetResultCallBack callBack) {
        request("getCityList", ServerManager.INSTANCE.getUrlService().getCityList(getCityList), callBack);
    }

    public void getWeatherByPlaceId(GetWeatherByPlaceId getWeatherByPlaceId, boolean loadDialog, INetResultCallBack callBack) {
        request("getWeatherByPlaceId", ServerManager.INSTANCE.getUrlService().getWeatherByPlaceId(getWeatherByPlaceId), callBack);
    }

    public void getWeatherByCityCode(GetWeatherByCityCode getWeatherByCityCode, INetResultCallBack callBack) {
        request("getWeatherByCityCode", ServerManager.INSTANCE.getUrlService().getWeatherByCityCode(getWeatherByCityCode), callBack);
    }

    public void getWeatherByCityName(GetWeatherByCityName getWeatherByCityName, INetResultCallBack callBack) {
        request("getWeatherByCityName", ServerManager.INSTANCE.getUrlService().getWeatherByCityName(getWeatherByCityName), callBack);
    }

    public void getWeatherByLocation(GetWeatherByLocation getWeatherByLocation, INetResultCallBack callBack) {
        request("getWeatherByLocation", ServerManager.INSTANCE.getUrlService().getWeatherByLocation(getWeatherByLocation), callBack);
    }

    public void getWatchFaceTypes(GetWatchFaceTypesRequest getWatchFaceTypesRequest, INetResultCallBack callBack) {
        request("getWatchFaceTypes", ServerManager.INSTANCE.getUrlService().getWatchFaceTypes(getWatchFaceTypesRequest), callBack);
    }

    public void getWatchFaceList(GetWatchFaceListRequest getWatchFaceListRequest, INetResultCallBack callBack) {
        request("getWatchFaceList", ServerManager.INSTANCE.getUrlService().getWatchFaceList(getWatchFaceListRequest), callBack);
    }

    public void watchFacePraise(WatchFacePraiseRequest watchFacePraiseRequest, INetResultCallBack callBack) {
        request("watchFacePraise", ServerManager.INSTANCE.getUrlService().watchFacePraise(watchFacePraiseRequest), callBack);
    }

    public void uploadSportData(UploadSportData uploadSportData, boolean hiddenLoading, INetResultCallBack callBack) {
        request("uploadSportData", ServerManager.INSTANCE.getUrlService().uploadSportData(uploadSportData), callBack);
    }

    public void getSportData(GetSportData getSportData, INetResultCallBack callBack) {
        request("getSportData", ServerManager.INSTANCE.getUrlService().getSportData(getSportData), callBack);
    }

    public void uploadSleepData(UploadSleepData uploadSleepData, boolean hiddenLoading, INetResultCallBack callBack) {
        request("uploadSleepData", ServerManager.INSTANCE.getUrlService().uploadSleepData(uploadSleepData), callBack);
    }

    public void getSleepData(GetSleepData getSleepData, INetResultCallBack callBack) {
        request("getSleepData", ServerManager.INSTANCE.getUrlService().getSleepData(getSleepData), callBack);
    }

    public void uploadHeartRateData(UploadHeartRateData uploadHeartRateData, boolean hiddenLoading, INetResultCallBack callBack) {
        request("uploadHeartRateData", ServerManager.INSTANCE.getUrlService().uploadHeartRateData(uploadHeartRateData), callBack);
    }

    public void getHeartRateData(GetHeartRateData getHeartRateData, INetResultCallBack callBack) {
        request("getHeartRateData", ServerManager.INSTANCE.getUrlService().getHeartRateData(getHeartRateData), callBack);
    }

    public void uploadHrvData(UploadHRVData uploadHRVData, INetResultCallBack callBack) {
        request("uploadHrvData", ServerManager.INSTANCE.getUrlService().uploadHrvData(uploadHRVData), callBack);
    }

    public void uploadBloodOxygenData(UploadBloodOxygenData uploadBloodOxygenData, INetResultCallBack callBack) {
        request("uploadBloodOxygenData", ServerManager.INSTANCE.getUrlService().uploadBloodOxygenData(uploadBloodOxygenData), callBack);
    }

    public void getBloodOxygenData(GetBloodOxygenData getBloodOxygenData, INetResultCallBack callBack) {
        request("getBloodOxygenData", ServerManager.INSTANCE.getUrlService().getBloodOxygenData(getBloodOxygenData), callBack);
    }

    public void uploadWkGpsData(UploadGpsData uploadGpsData, INetResultCallBack callBack) {
        // uploadWkGpsData and uploadWkDataNew are separate subscriptions on the io scheduler. When
        // a caller sends both, neither waits for the other and they can complete in any order.
        request("uploadWkGpsData", ServerManager.INSTANCE.getUrlService().uploadWkGpsData(uploadGpsData), callBack);
    }

    public void uploadWkDataNew(UploadWkNewData uploadWkNewData, INetResultCallBack callBack) {
        request("uploadWkDataNew", ServerManager.INSTANCE.getUrlService().uploadWkDataNew(uploadWkNewData), callBack);
    }

    public void getWkGpsData(GetWkGpsData getWkGpsData, INetResultCallBack callBack) {
        request("getWkGpsData", ServerManager.INSTANCE.getUrlService().getWkGpsData(getWkGpsData), callBack);
    }

    public void uploadWorkoutsData(UploadWorkoutsData uploadWorkoutsData, INetResultCallBack callBack) {
        request("uploadWorkoutsData", ServerManager.INSTANCE.getUrlService().uploadWorkoutsData(uploadWorkoutsData), callBack);
    }

    public void getWorkoutsData(GetWorkoutsData getWorkoutsData, INetResultCallBack callBack) {
        request("getWorkoutsData", ServerManager.INSTANCE.getUrlService().getWorkoutsData(getWorkoutsData), callBack);
    }

    public void getWorkoutsDataNew(GetWorkoutsDataNew getWorkoutsDataNew, INetResultCallBack callBack) {
        request("getWorkoutsDataNew", ServerManager.INSTANCE.getUrlService().getWorkoutsDataNew(getWorkoutsDataNew), callBack);
    }

    public void deleteWorkoutsData(DeleteWorkoutsData deleteWorkoutsData, INetResultCallBack callBack) {
        request("deleteWorkoutsData", ServerManager.INSTANCE.getUrlService().deleteWorkoutsData(deleteWorkoutsData), callBack);
    }

    public void getWorkoutsPersonalRecord(GetWorkoutsPersonalRecordOrLifeTimeAchievement getWorkoutsPersonalRecordOrLifeTimeAchievement, INetResultCallBack callBack) {
        // Shares its request type with getWorkoutsLifetimeAchievements but calls a different
        // service method under its own tag.
        request("getWorkoutsPersonalRecord", ServerManager.INSTANCE.getUrlService().getWorkoutsPersonalRecord(getWorkoutsPersonalRecordOrLifeTimeAchievement), callBack);
    }

    public void getWorkoutsLifetimeAchievements(GetWorkoutsPersonalRecordOrLifeTimeAchievement getWorkoutsPersonalRecordOrLifeTimeAchievement, INetResultCallBack callBack) {
        request("getWorkoutsLifetimeAchievements", ServerManager.INSTANCE.getUrlService().getWorkoutsLifetimeAchievements(getWorkoutsPersonalRecordOrLifeTimeAchievement), callBack);
    }

    public void editWorkoutNote(EditWorkoutsNote editWorkoutsNote, INetResultCallBack callBack) {
        request("editWorkoutNote", ServerManager.INSTANCE.getUrlService().editWorkoutNote(editWorkoutsNote), callBack);
    }

    public void queryDDID(GetDDID getDDID, INetResultCallBack callBack) {
        request("queryDDID", ServerManager.INSTANCE.getUrlService().queryDDID(getDDID), callBack);
    }

    public void createDD(CreateDD createDD, INetResultCallBack callBack) {
        request("createDD", ServerManager.INSTANCE.getUrlService().createDD(createDD), callBack);
    }

    public void followFriend(FollowFriend followFriend, INetResultCallBack callBack) {
        request("followFriend", ServerManager.INSTANCE.getUrlService().followFriend(followFriend), callBack);
    }

    public void queryTotalMedal(QueryTotalMedal queryTotalMedal, INetResultCallBack callBack) {
        request("queryTotalMedal", ServerManager.INSTANCE.getUrlService().queryTotalMedal(queryTotalMedal), callBack);
    }

    public void queryTotalData(QueryTotalData queryTotalData, INetResultCallBack callBack) {
        request("queryTotalData", ServerManager.INSTANCE.getUrlService().queryTotalData(queryTotalData), callBack);
    }

    public void searchFriend(SearchFriend searchFriend, INetResultCallBack callBack) {
        request("searchFriend", ServerManager.INSTANCE.getUrlService().searchFriend(searchFriend), callBack);
    }

    public void queryLeardToday(GetLeardToday getLeardToday, INetResultCallBack callBack) {
        request("queryLeardToday", ServerManager.INSTANCE.getUrlService().queryLeardToday(getLeardToday), callBack);
    }

    public void queryLeardWorld(QueryLeardWorld queryLeardWorld, INetResultCallBack callBack) {
        request("queryLeardWorld", ServerManager.INSTANCE.getUrlService().queryLeardWorld(queryLeardWorld), callBack);
    }

    public void queryLeardBoardPraise(QueryLeaderBoardPraise queryLeaderBoardPraise, INetResultCallBack callBack) {
        request("queryLeardBoardPraise", ServerManager.INSTANCE.getUrlService().queryLeardBoardPraise(queryLeaderBoardPraise), callBack);
    }

    public void queryPendingFriend(GetPendingFriend getPendingFriend, INetResultCallBack callBack) {
        request("queryPendingFriend", ServerManager.INSTANCE.getUrlService().queryPendingFriend(getPendingFriend), callBack);
    }

    public void handleFriend(HandleFriend handleFriend, INetResultCallBack callBack) {
        request("handleFriend", ServerManager.INSTANCE.getUrlService().handleFriend(handleFriend), callBack);
    }

    public void getMayKnowFriend(GetMayKnowFriend getMayKnowFriend, INetResultCallBack callBack) {
        request("getMayKnowFriend", ServerManager.INSTANCE.getUrlService().getMayKnowFriend(getMayKnowFriend), callBack);
    }

    public void queryJoin(QueryJoin queryJoin, INetResultCallBack callBack) {
        request("queryJoin", ServerManager.INSTANCE.getUrlService().queryJoin(queryJoin), callBack);
    }

    public void getApplyFriend(GetApplyFriend getApplyFriend, INetResultCallBack callBack) {
        request("getApplyFriend", ServerManager.INSTANCE.getUrlService().getApplyFriend(getApplyFriend), callBack);
    }

    public void inviteFriend(InviteFriend inviteFriend, INetResultCallBack callBack) {
        request("inviteFriend", ServerManager.INSTANCE.getUrlService().inviteFriend(inviteFriend), callBack);
    }

    public void privateAccount(PrivateAccount privateAccount, INetResultCallBack callBack) {
        request("privateAccount", ServerManager.INSTANCE.getUrlService().privateAccount(privateAccount), callBack);
    }

    public void uploadPraise(UploadPraise uploadPraise, INetResultCallBack callBack) {
        request("uploadPraise", ServerManager.INSTANCE.getUrlService().uploadPraise(uploadPraise), callBack);
    }

    public void cancelPraise(CancelPraise cancelPraise, INetResultCallBack callBack) {
        request("cancelPraise", ServerManager.INSTANCE.getUrlService().cancelPraise(cancelPraise), callBack);
    }

    public void addEmergencyContact(AddEmergencyContactRequest addEmergencyContactRequest, INetResultCallBack callBack) {
        // Emergency contact, first-aid and SMS template calls each pair one request class with one
        // service method. Success or failure is decided only by the response check in execute.
        request("addEmergencyContact", ServerManager.INSTANCE.getUrlService().addEmergencyContact(addEmergencyContactRequest), callBack);
    }

    public void updateEmergencyContact(UpdateEmergencyContactRequest updateEmergencyContactRequest, INetResultCallBack callBack) {
        request("updateEmergencyContact", ServerManager.INSTANCE.getUrlService().updateEmergencyContact(updateEmergencyContactRequest), callBack);
    }

    public void queryEmergencyContact(QueryEmergencyContactRequest queryEmergencyContactRequest, INetResultCallBack callBack) {
        request("queryEmergencyContact", ServerManager.INSTANCE.getUrlService().queryEmergencyContact(queryEmergencyContactRequest), callBack);
    }

    public void deleteEmergencyContact(DeleteEmergencyContactRequest deleteEmergencyContactRequest, INetResultCallBack callBack) {
        request("deleteEmergencyContact", ServerManager.INSTANCE.getUrlService().deleteEmergencyContact(deleteEmergencyContactRequest), callBack);
    }

    public void addFirstAid(AddFirstAidInfoRequest addFirstAidInfoRequest, INetResultCallBack callBack) {
        request("addFirstAid", ServerManager.INSTANCE.getUrlService().addFirstAid(addFirstAidInfoRequest), callBack);
    }

    public void updateFirstAid(UpdateFirstAidInfoRequest updateFirstAidInfoRequest, INetResultCallBack callBack) {
        request("updateFirstAid", ServerManager.INSTANCE.getUrlService().updateFirstAid(updateFirstAidInfoRequest), callBack);
    }

    public void queryFirstAid(QueryFirstAidInfoRequest queryFirstAidInfoRequest, INetResultCallBack callBack) {
        request("queryFirstAid", ServerManager.INSTANCE.getUrlService().queryFirstAid(queryFirstAidInfoRequest), callBack);
    }

    public void addSMSTemplate(AddSMSTemplateRequest addSMSTemplateRequest, INetResultCallBack callBack) {
        request("addSMSTemplate", ServerManager.INSTANCE.getUrlService().addSMSTemplate(addSMSTemplateRequest), callBack);
    }

    public void updateSMSTemplate(UpdateSMSTemplateRequest updateSMSTemplateRequest, INetResultCallBack callBack) {
        request("updateSMSTemplate", ServerManager.INSTANCE.getUrlService().updateSMSTemplate(updateSMSTemplateRequest), callBack);
    }

    public void querySMSTemplate(QuerySMSTemplateRequest querySMSTemplateRequest, INetResultCallBack callBack) {
        request("querySMSTemplate", ServerManager.INSTANCE.getUrlService().querySMSTemplate(querySMSTemplateRequest), callBack);
    }

    public void deleteSMSTemplate(DeleteSMSTemplateRequest deleteSMSTemplateRequest, INetResultCallBack callBack) {
        request("deleteSMSTemplate", ServerManager.INSTANCE.getUrlService().deleteSMSTemplate(deleteSMSTemplateRequest), callBack);
    }

    public void querySMSRecord(QuerySMSRecordRequest querySMSRecordRequest, INetResultCallBack callBack) {
        request("querySMSRecord", ServerManager.INSTANCE.getUrlService().querySMSRecord(querySMSRecordRequest), callBack);
    }

    public void getServerTime(INetResultCallBack callBack) {
        // The only call that sends no request object; it still goes through the same tag and
        // response handling.
        request("getServerTime", ServerManager.INSTANCE.getUrlService().getServerTime(), callBack);
    }

    // AGPS数据保存在应用files目录下的agps.dat
    public void downloadAGPSPackage(String url, INetResultCallBack callBack) {
        // The target is always agps.dat under getFilesDir, so each download replaces the previous
        // package.
        Context context = ServerAppContext.INSTANCE.getContext();
        download("downloadAGPSPackage", url, new File(context.getFilesDir(), "agps.dat"), callBack);
    }

    public void downloadFirmware(String packageUrl, File rootFile, INetResultCallBack callBack) {
        // rootFile is used as the destination file itself and opened with FileOutputStream, not as
        // a directory for the package.
        download("downloadFirmware", packageUrl, rootFile, callBack);
    }

    public void downloadLatestFeature(String packageUrl, File rootFile, INetResultCallBack callBack) {
        // Follows the same path as downloadFirmware but with its own tag, so the two downloads can
        // run and be cancelled independently.
        download("downloadLatestFeature", packageUrl, rootFile, callBack);
    }

    /**
     * 下载url到file（覆盖原文件），成功时onSuccess(null)
     */
    private void download(String tag, String url, File file, INetResultCallBack callBack) {
        // map sits upstream of the subscribeOn applied in execute, so the file is written on the
        // io thread. It emits the File, which is not a BaseResponse, so execute reports
        // onSuccess(null).
        execute(tag, ServerManager.INSTANCE.getUrlService().downloadFirmwareRx(url)
                .map(body -> {
                    // Any exception from writing surfaces as onError. Since it is not an
                    // HttpException, execute reports it with ERROR_NETWORK.
                    writeFile(body, file);
                    return file;
                }), callBack);
    }

    /**
     * Writes the whole body before returning, so the file is complete by the time onSuccess runs.
     */
    private void writeFile(ResponseBody body, File file) throws Exception {
        File parent = file.getParentFile();
        // If the directory still cannot be created, the FileOutputStream below throws and the
        // failure reaches onError.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file. try-with-resources closes both streams,
        // including the response body stream, even when a read or write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks so the body is never held in memory all at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        // Logged after both streams are closed, so length reports the full written size.
        LogUtil.i(TAG, "下载完成: " + file.getAbsolutePath() + " (" + file.length() + ")");
    }

    /**
     * The bound keeps the service calls typed as BaseResponse at each wrapper, while execute
     * itself accepts any Observable, such as the download's File stream.
     */
    private <T extends BaseResponse> void request(String tag, Observable<T> observable, INetResultCallBack callBack) {
        execute(tag, observable, callBack);
    }

    /**
     * 在io线程请求，主线程回调；订阅登记在tag下，请求结束后移除
     */
    private void execute(String tag, Observable<?> observable, INetResultCallBack callBack) {
        // The offline check runs before subscribing. It calls onFail synchronously on the caller's
        // thread, not the main thread, and registers nothing under the tag.
        if (!ServerUtil.checkNetWork()) {
            // Offline and request errors both use ERROR_NETWORK, so callers can tell them apart
            // only by the message text.
            callBack.onFail(ERROR_NETWORK, "network not connected");
            return;
        }
        // subscribeOn moves the HTTP call, and any map upstream, to an io thread. observeOn
        // delivers onNext and onError on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(new FlowableSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Registered before any item can arrive, so ServerCacheUtil can cancel
                        // this subscription under the tag while the call is in flight.
                        ServerCacheUtil.INSTANCE.add(tag, s);
                        // Requesting Long.MAX_VALUE makes demand unbounded, so the LATEST strategy
                        // never has to drop anything for a single-response call.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Object result) {
                        // Removed first so the tag is released even if a callback below throws.
                        ServerCacheUtil.INSTANCE.remove(tag);
                        // In this class, only the download pipeline emits a non-BaseResponse item,
                        // the written File. That File is not forwarded; onSuccess gets null
                        // instead.
                        if (!(result instanceof BaseResponse)) {
                            callBack.onSuccess(null);
                            return;
                        }
                        BaseResponse response = (BaseResponse) result;
                        if (response.isSuccess()) {
                            // The full response object is handed over, and callers cast it to the
                            // concrete type for their call, as login does with LoginNet.
                            callBack.onSuccess(response);
                        } else {
                            // Such a response still arrived over HTTP, so it is logged as a
                            // warning and reported with the server's own code and msg rather than
                            // ERROR_NETWORK.
                            LogUtil.w(TAG, tag + " 失败: " + response.code + " " + response.msg);
                            callBack.onFail(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Removed here too, since an error ends the stream without onNext ever
                        // running.
                        ServerCacheUtil.INSTANCE.remove(tag);
                        LogUtil.e(TAG, tag + " 出错: " + t);
                        // HttpException carries a non-2xx HTTP status, so a 404 reaches onFail as
                        // 404. Timeouts, IO errors, Gson parse failures and file-write errors all
                        // become 9999.
                        if (t instanceof HttpException) {
                            callBack.onFail(((HttpException) t).code(), t.getMessage());
                        } else {
                            callBack.onFail(ERROR_NETWORK, t.getMessage());
                        }
                    }

                    // Nothing left to do: a Retrofit call or the download map emits one item, and
                    // onNext has already cleared the tag and called back.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
