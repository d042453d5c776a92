/*
 * Declares the app's server API as a Retrofit interface; Retrofit.create generates the
 * implementation, and that instance needs an RxJava 2 call adapter because every method returns
 * io.reactivex.Observable. Every method from account/login through system/time is a POST: Retrofit
 * serialises the @Body request model with the configured converter and decodes the reply into the
 * declared response type. The endpoints are grouped by path prefix: account, device, weather,
 * watch face, health metrics, workouts, leaderboard ("leard"), SOS, dingding, menstrual tracking
 * and server time. The last three methods are GETs that take a complete URL and return the raw
 * ResponseBody undecoded. The interface holds no state and requires no call order, so calls can be
 * made in any order and subscribed independently.
 */
package cn.selnorex.server;

import cn.selnorex.server.mode.Leard.CancelPraise;
import cn.selnorex.server.mode.Leard.CreateDD;
import cn.selnorex.server.mode.Leard.FollowFriend;
import cn.selnorex.server.mode.Leard.FollowFriendNet;
import cn.selnorex.server.mode.Leard.GetApplyFriend;
import cn.selnorex.server.mode.Leard.GetDDID;
import cn.selnorex.server.mode.Leard.GetLeardToday;
import cn.selnorex.server.mode.Leard.GetLeardTodayNet;
import cn.selnorex.server.mode.Leard.GetMayKnowFriend;
import cn.selnorex.server.mode.Leard.GetPendingFriend;
import cn.selnorex.server.mode.Leard.HandleFriend;
import cn.selnorex.server.mode.Leard.InviteFriend;
import cn.selnorex.server.mode.Leard.PrivateAccount;
import cn.selnorex.server.mode.Leard.QueryJoin;
import cn.selnorex.server.mode.Leard.QueryJoinNet;
import cn.selnorex.server.mode.Leard.QueryLeaderBoardPraise;
import cn.selnorex.server.mode.Leard.QueryLeaderBoardPraiseNet;
import cn.selnorex.server.mode.Leard.QueryLeardWorld;
import cn.selnorex.server.mode.Leard.QueryLeardWorldNet;
import cn.selnorex.server.mode.Leard.QueryTotalData;
import cn.selnorex.server.mode.Leard.QueryTotalDataNet;
import cn.selnorex.server.mode.Leard.QueryTotalMedal;
import cn.selnorex.server.mode.Leard.QueryTotalMedalNet;
import cn.selnorex.server.mode.Leard.SearchFriend;
import cn.selnorex.server.mode.Leard.UploadPraise;
import cn.selnorex.server.mode.Leard.UserDDIDNet;
import cn.selnorex.server.mode.account.AccountDelete;
import cn.selnorex.server.mode.account.AccountEditNet;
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
import cn.selnorex.server.mode.account.LoginNet;
import cn.selnorex.server.mode.account.ModifyPassword;
import cn.selnorex.server.mode.account.PushRegister;
import cn.selnorex.server.mode.account.QueryHealthRequest;
import cn.selnorex.server.mode.account.Register;
import cn.selnorex.server.mode.account.RegisterNet;
import cn.selnorex.server.mode.account.TokenCheck;
import cn.selnorex.server.mode.account.TwitterLogin;
import cn.selnorex.server.mode.account.UploadImage;
import cn.selnorex.server.mode.account.UserInfo;
import cn.selnorex.server.mode.account.WechatLogin;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.GetCityList;
import cn.selnorex.server.mode.device.GetCityListNet;
import cn.selnorex.server.mode.device.GetFirmwareVersion;
import cn.selnorex.server.mode.device.GetFirmwareVersionNew;
import cn.selnorex.server.mode.device.GetFirmwareVersionNewNet;
import cn.selnorex.server.mode.device.GetWatchFaceListRequest;
import cn.selnorex.server.mode.device.GetWatchFaceTypesRequest;
import cn.selnorex.server.mode.device.GetWatchFaceTypesResponse;
import cn.selnorex.server.mode.device.GetWeatherByCityCode;
import cn.selnorex.server.mode.device.GetWeatherByCityName;
import cn.selnorex.server.mode.device.GetWeatherByLocation;
import cn.selnorex.server.mode.device.GetWeatherByPlaceId;
import cn.selnorex.server.mode.device.GetWeatherNet;
import cn.selnorex.server.mode.device.Pair;
import cn.selnorex.server.mode.device.PairDevice;
import cn.selnorex.server.mode.device.PairDeviceNet;
import cn.selnorex.server.mode.device.QueryDeviceConfigRequest;
import cn.selnorex.server.mode.device.SetDeviceConfigRequest;
import cn.selnorex.server.mode.device.SystemServerTime;
import cn.selnorex.server.mode.device.UnPair;
import cn.selnorex.server.mode.device.UpdateDeviceVersionRequest;
import cn.selnorex.server.mode.device.WatchFacePraiseRequest;
import cn.selnorex.server.mode.dingding.GetDeptListRequest;
import cn.selnorex.server.mode.dingding.GetDeptListResponse;
import cn.selnorex.server.mode.dingding.GetUserListRequest;
import cn.selnorex.server.mode.dingding.GetUserListResponse;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeLanguageFlag;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysisResponse;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListRequest;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListResponse;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataTimeIntervalRequest;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodRequestMode;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpecResponse;
import cn.selnorex.server.mode.sos.AddEmergencyContactRequest;
import cn.selnorex.server.mode.sos.AddFirstAidInfoRequest;
import cn.selnorex.server.mode.sos.AddSMSTemplateRequest;
import cn.selnorex.server.mode.sos.DeleteEmergencyContactRequest;
import cn.selnorex.server.mode.sos.DeleteSMSTemplateRequest;
import cn.selnorex.server.mode.sos.EmergencyContact;
import cn.selnorex.server.mode.sos.QueryEmergencyContactRequest;
import cn.selnorex.server.mode.sos.QueryFirstAidInfoRequest;
import cn.selnorex.server.mode.sos.QuerySMSRecordRequest;
import cn.selnorex.server.mode.sos.QuerySMSTemplateRequest;
import cn.selnorex.server.mode.sos.UpdateEmergencyContactRequest;
import cn.selnorex.server.mode.sos.UpdateFirstAidInfoRequest;
import cn.selnorex.server.mode.sos.UpdateSMSTemplateRequest;
import cn.selnorex.server.mode.sport.GetBloodOxygenData;
import cn.selnorex.server.mode.sport.GetBloodOxygenDataNet;
import cn.selnorex.server.mode.sport.GetHRVData;
import cn.selnorex.server.mode.sport.GetHRVDataNet;
import cn.selnorex.server.mode.sport.GetHeartRateData;
import cn.selnorex.server.mode.sport.GetHeartRateDataNet;
import cn.selnorex.server.mode.sport.GetSleepData;
import cn.selnorex.server.mode.sport.GetSleepDataNet;
import cn.selnorex.server.mode.sport.GetSportData;
import cn.selnorex.server.mode.sport.GetSportDataNet;
import cn.selnorex.server.mode.sport.UploadBloodOxygenData;
import cn.selnorex.server.mode.sport.UploadHRVData;
import cn.selnorex.server.mode.sport.UploadHeartRateData;
import cn.selnorex.server.mode.sport.UploadSleepData;
import cn.selnorex.server.mode.sport.UploadSportData;
import cn.selnorex.server.mode.workout.DeleteWorkoutsData;
import cn.selnorex.server.mode.workout.EditWorkoutsNote;
import cn.selnorex.server.mode.workout.GetWkGPSListResponse;
import cn.selnorex.server.mode.workout.GetWkGpsData;
import cn.selnorex.server.mode.workout.GetWorkoutsData;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNet;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNetNew;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNew;
import cn.selnorex.server.mode.workout.GetWorkoutsLifeTimeAchievementNet;
import cn.selnorex.server.mode.workout.GetWorkoutsPersonalRecordNet;
import cn.selnorex.server.mode.workout.GetWorkoutsPersonalRecordOrLifeTimeAchievement;
import cn.selnorex.server.mode.workout.UploadGpsData;
import cn.selnorex.server.mode.workout.UploadWkNewData;
import cn.selnorex.server.mode.workout.UploadWorkoutsData;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 服务器接口定义（Retrofit），相对路径拼在ServerVal.host之后；请求体和返回体都是JSON
 */
public interface UrlService {

    /**
     * Retrofit's Observable is cold: nothing is sent until subscription, and each new subscription
     * sends the request again. A non-2xx status reaches onError as an HttpException instead of
     * producing a LoginNet, and the same holds for every method here. LoginNet is also the result
     * type of the four third-party logins below, so all login paths can be handled alike.
     */
    @POST("account/login")
    Observable<LoginNet> login(@Body Login body);

    /**
     * Registration has its own result type, RegisterNet, which is separate from LoginNet. Any
     * session data it carries has to be read from RegisterNet itself.
     */
    @POST("account/register")
    Observable<RegisterNet> register(@Body Register body);

    /**
     * The result is typed only as BaseResponse, so callers receive only the fields that
     * BaseResponse maps.
     */
    @POST("account/query")
    Observable<BaseResponse> accountQuery(@Body AccountQuery body);

    /**
     * The request body is the UserInfo model, not a dedicated edit request. The result type,
     * AccountEditNet, is shared with uploadImage.
     */
    @POST("account/edit")
    Observable<AccountEditNet> accountEdit(@Body UserInfo body);

    /**
     * This call and modifyPassword both report only a BaseResponse, so success or failure has to
     * be read from its fields.
     */
    @POST("account/password/forget")
    Observable<BaseResponse> forgetPassword(@Body ForgetPassword body);

    @POST("account/password/modify")
    Observable<BaseResponse> modifyPassword(@Body ModifyPassword body);

    /**
     * Account deletion returns a BaseResponse, and nothing in this interface clears client-side
     * data as part of the call.
     */
    @POST("account/delete")
    Observable<BaseResponse> accountDelete(@Body AccountDelete body);

    /**
     * Whether a token is accepted has to be read from the BaseResponse fields, unless the server
     * answers with an HTTP error status, which arrives through onError instead.
     */
    @POST("account/token/check")
    Observable<BaseResponse> checkToken(@Body TokenCheck body);

    /**
     * Weight records use an add, delete and query trio of paths. All three are typed as
     * BaseResponse, so the query result is not decoded into a record type here.
     */
    @POST("account/weight/add")
    Observable<BaseResponse> addUserWeight(@Body AddUserWeight body);

    @POST("account/weight/delete")
    Observable<BaseResponse> delUserWeight(@Body DelUserWeight body);

    @POST("account/weight/query")
    Observable<BaseResponse> getUserWeight(@Body GetUserWeight body);

    /**
     * Water records mirror the weight trio, with the same BaseResponse typing on add, delete and
     * query.
     */
    @POST("account/water/add")
    Observable<BaseResponse> addUserWater(@Body AddUserWater body);

    @POST("account/water/delete")
    Observable<BaseResponse> delUserWater(@Body DelUserWater body);

    @POST("account/water/query")
    Observable<BaseResponse> getUserWater(@Body GetUserWater body);

    /**
     * The Facebook, Twitter, Google and WeChat logins each take their own request model but decode
     * into the same LoginNet as the password login.
     */
    @POST("account/login/facebook")
    Observable<LoginNet> facebookLogin(@Body FacebookLogin body);

    @POST("account/login/twitter")
    Observable<LoginNet> twitterLogin(@Body TwitterLogin body);

    @POST("account/login/google")
    Observable<LoginNet> googleLogin(@Body GoogleLogin body);

    /**
     * The WeChat login body is separate from wechatOAuth below. That GET reaches an external URL
     * and returns an undecoded body.
     */
    @POST("account/login/wechat")
    Observable<LoginNet> wechatLogin(@Body WechatLogin body);

    /**
     * The image upload goes inside a JSON body, not a multipart request. It decodes into
     * AccountEditNet, the same type as accountEdit.
     */
    @POST("account/image/upload")
    Observable<AccountEditNet> uploadImage(@Body UploadImage body);

    @POST("account/push/register")
    Observable<BaseResponse> pushRegister(@Body PushRegister body);

    /**
     * The path segment is health/report, while the request model is named QueryHealthRequest.
     */
    @POST("account/health/report")
    Observable<BaseResponse> queryHealthReport(@Body QueryHealthRequest body);

    @POST("account/feedback")
    Observable<BaseResponse> userFeedBack(@Body FeedBack body);

    /**
     * Pair and unpair return only a BaseResponse. The paired device list comes from getPairDevice
     * as a PairDeviceNet.
     */
    @POST("device/pair")
    Observable<BaseResponse> pair(@Body Pair body);

    @POST("device/unpair")
    Observable<BaseResponse> unPair(@Body UnPair body);

    @POST("device/pair/query")
    Observable<PairDeviceNet> getPairDevice(@Body PairDevice body);

    /**
     * Updating the device version, setting the device config and querying it all decode into
     * BaseResponse, so the queried config is not mapped to a dedicated type here.
     */
    @POST("device/version/update")
    Observable<BaseResponse> updateDeviceVersion(@Body UpdateDeviceVersionRequest body);

    @POST("device/config/set")
    Observable<BaseResponse> setDeviceConfig(@Body SetDeviceConfigRequest body);

    @POST("device/config/query")
    Observable<BaseResponse> queryDeviceConfig(@Body QueryDeviceConfigRequest body);

    /**
     * The old and new firmware version requests take different request models and paths. Both
     * decode into GetFirmwareVersionNewNet.
     */
    @POST("device/firmware/version")
    Observable<GetFirmwareVersionNewNet> getFirmwareVersion(@Body GetFirmwareVersion body);

    @POST("device/firmware/version/new")
    Observable<GetFirmwareVersionNewNet> getFirmwareVersionNew(@Body GetFirmwareVersionNew body);

    /**
     * The city list has its own result type. The four weather lookups that follow all decode into
     * GetWeatherNet.
     */
    @POST("weather/city/list")
    Observable<GetCityListNet> getCityList(@Body GetCityList body);

    /**
     * The place ID, city code, city name and location lookups differ only in path and request
     * model. They share one response type, so their results can be handled alike.
     */
    @POST("weather/place")
    Observable<GetWeatherNet> getWeatherByPlaceId(@Body GetWeatherByPlaceId body);

    @POST("weather/city/code")
    Observable<GetWeatherNet> getWeatherByCityCode(@Body GetWeatherByCityCode body);

    @POST("weather/city/name")
    Observable<GetWeatherNet> getWeatherByCityName(@Body GetWeatherByCityName body);

    @POST("weather/location")
    Observable<GetWeatherNet> getWeatherByLocation(@Body GetWeatherByLocation body);

    /**
     * The watch face type names sit under the account/ prefix, unlike the watchface/ list and
     * praise paths.
     */
    @POST("account/faceTypeName")
    Observable<GetWatchFaceTypesResponse> getWatchFaceTypes(@Body GetWatchFaceTypesRequest body);

    /**
     * The watch face list is typed as BaseResponse, so its entries are not decoded into a list
     * model here.
     */
    @POST("watchface/list")
    Observable<BaseResponse> getWatchFaceList(@Body GetWatchFaceListRequest body);

    @POST("watchface/praise")
    Observable<BaseResponse> watchFacePraise(@Body WatchFacePraiseRequest body);

    /**
     * Sport, sleep, heart rate, HRV and SpO2 each come as an upload/query pair. Uploads return
     * BaseResponse, and queries return a metric-specific Net type.
     */
    @POST("sport/upload")
    Observable<BaseResponse> uploadSportData(@Body UploadSportData body);

    @POST("sport/query")
    Observable<GetSportDataNet> getSportData(@Body GetSportData body);

    @POST("sleep/upload")
    Observable<BaseResponse> uploadSleepData(@Body UploadSleepData body);

    @POST("sleep/query")
    Observable<GetSleepDataNet> getSleepData(@Body GetSleepData body);

    @POST("heartrate/upload")
    Observable<BaseResponse> uploadHeartRateData(@Body UploadHeartRateData body);

    @POST("heartrate/query")
    Observable<GetHeartRateDataNet> getHeartRateData(@Body GetHeartRateData body);

    /**
     * The HRV pair uses the hrv/ path prefix.
     */
    @POST("hrv/upload")
    Observable<BaseResponse> uploadHrvData(@Body UploadHRVData body);

    @POST("hrv/query")
    Observable<GetHRVDataNet> getHrvData(@Body GetHRVData body);

    /**
     * The blood oxygen pair uses the spo2/ path prefix.
     */
    @POST("spo2/upload")
    Observable<BaseResponse> uploadBloodOxygenData(@Body UploadBloodOxygenData body);

    @POST("spo2/query")
    Observable<GetBloodOxygenDataNet> getBloodOxygenData(@Body GetBloodOxygenData body);

    /**
     * Workout GPS uploads go to workout/gps/upload. Their query, getWkGpsData, decodes into
     * GetWkGPSListResponse.
     */
    @POST("workout/gps/upload")
    Observable<BaseResponse> uploadWkGpsData(@Body UploadGpsData body);

    /**
     * Workout detail data has two upload paths, workout/detail/upload here and sport/wkUploadSport
     * below. Each takes a different request model.
     */
    @POST("workout/detail/upload")
    Observable<BaseResponse> uploadWkDataNew(@Body UploadWkNewData body);

    @POST("workout/gps/query")
    Observable<GetWkGPSListResponse> getWkGpsData(@Body GetWkGpsData body);

    @POST("sport/wkUploadSport")
    Observable<BaseResponse> uploadWorkoutsData(@Body UploadWorkoutsData body);

    /**
     * Two workout list queries exist side by side: sport/wkSportList decodes into
     * GetWorkoutsDataNet, and workout/detail/query decodes into GetWorkoutsDataNetNew.
     */
    @POST("sport/wkSportList")
    Observable<GetWorkoutsDataNet> getWorkoutsData(@Body GetWorkoutsData body);

    @POST("workout/detail/query")
    Observable<GetWorkoutsDataNetNew> getWorkoutsDataNew(@Body GetWorkoutsDataNew body);

    @POST("sport/deleteWkDetail")
    Observable<BaseResponse> deleteWorkoutsData(@Body DeleteWorkoutsData body);

    /**
     * Personal records and lifetime achievements take the same request model. Only the path and
     * the decoded response type differ.
     */
    @POST("sport/personalRecord")
    Observable<GetWorkoutsPersonalRecordNet> getWorkoutsPersonalRecord(@Body GetWorkoutsPersonalRecordOrLifeTimeAchievement body);

    @POST("sport/lifetimeAchievement")
    Observable<GetWorkoutsLifeTimeAchievementNet> getWorkoutsLifetimeAchievements(@Body GetWorkoutsPersonalRecordOrLifeTimeAchievement body);

    /**
     * Deleting and editing a workout note both sit under the sport/ prefix and return a
     * BaseResponse.
     */
    @POST("sport/editWkDetail")
    Observable<BaseResponse> editWorkoutNote(@Body EditWorkoutsNote body);

    /**
     * Querying and creating a DDID both decode into UserDDIDNet.
     */
    @POST("leard/ddid/query")
    Observable<UserDDIDNet> queryDDID(@Body GetDDID body);

    @POST("leard/ddid/create")
    Observable<UserDDIDNet> createDD(@Body CreateDD body);

    /**
     * Following a friend has its own response type, FollowFriendNet. The other friend actions
     * below return only a BaseResponse.
     */
    @POST("leard/friend/follow")
    Observable<FollowFriendNet> followFriend(@Body FollowFriend body);

    @POST("leard/medal")
    Observable<QueryTotalMedalNet> queryTotalMedal(@Body QueryTotalMedal body);

    @POST("leard/total")
    Observable<QueryTotalDataNet> queryTotalData(@Body QueryTotalData body);

    /**
     * Friend search decodes into QueryJoinNet, the same type that queryJoin returns.
     */
    @POST("leard/friend/search")
    Observable<QueryJoinNet> searchFriend(@Body SearchFriend body);

    /**
     * Today's board, the world board and board praise each decode into their own Net type.
     */
    @POST("leard/today")
    Observable<GetLeardTodayNet> queryLeardToday(@Body GetLeardToday body);

    @POST("leard/world")
    Observable<QueryLeardWorldNet> queryLeardWorld(@Body QueryLeardWorld body);

    @POST("leard/praise/query")
    Observable<QueryLeaderBoardPraiseNet> queryLeardBoardPraise(@Body QueryLeaderBoardPraise body);

    /**
     * The pending, may-know and apply friend lists are typed as BaseResponse, so their entries are
     * not decoded into list models here.
     */
    @POST("leard/friend/pending")
    Observable<BaseResponse> queryPendingFriend(@Body GetPendingFriend body);

    @POST("leard/friend/handle")
    Observable<BaseResponse> handleFriend(@Body HandleFriend body);

    @POST("leard/friend/mayknow")
    Observable<BaseResponse> getMayKnowFriend(@Body GetMayKnowFriend body);

    @POST("leard/join")
    Observable<QueryJoinNet> queryJoin(@Body QueryJoin body);

    @POST("leard/friend/apply")
    Observable<BaseResponse> getApplyFriend(@Body GetApplyFriend body);

    @POST("leard/friend/invite")
    Observable<BaseResponse> inviteFriend(@Body InviteFriend body);

    /**
     * The private setting, along with uploading and cancelling praise, reports success only
     * through BaseResponse.
     */
    @POST("leard/private")
    Observable<BaseResponse> privateAccount(@Body PrivateAccount body);

    @POST("leard/praise/upload")
    Observable<BaseResponse> uploadPraise(@Body UploadPraise body);

    @POST("leard/praise/cancel")
    Observable<BaseResponse> cancelPraise(@Body CancelPraise body);

    /**
     * Emergency contacts have add, update, query and delete paths. Of these, only the query
     * decodes into a specific type.
     */
    @POST("sos/contact/add")
    Observable<BaseResponse> addEmergencyContact(@Body AddEmergencyContactRequest body);

    @POST("sos/contact/update")
    Observable<BaseResponse> updateEmergencyContact(@Body UpdateEmergencyContactRequest body);

    /**
     * The query decodes straight into EmergencyContact, not into a Net wrapper or a BaseResponse.
     */
    @POST("sos/contact/query")
    Observable<EmergencyContact> queryEmergencyContact(@Body QueryEmergencyContactRequest body);

    @POST("sos/contact/delete")
    Observable<BaseResponse> deleteEmergencyContact(@Body DeleteEmergencyContactRequest body);

    /**
     * The first aid add, update and query calls all decode into BaseResponse, including the query.
     */
    @POST("sos/firstaid/add")
    Observable<BaseResponse> addFirstAid(@Body AddFirstAidInfoRequest body);

    @POST("sos/firstaid/update")
    Observable<BaseResponse> updateFirstAid(@Body UpdateFirstAidInfoRequest body);

    @POST("sos/firstaid/query")
    Observable<BaseResponse> queryFirstAid(@Body QueryFirstAidInfoRequest body);

    /**
     * The SMS template add, update, query and delete calls, together with the SMS record query,
     * all decode into BaseResponse.
     */
    @POST("sos/sms/add")
    Observable<BaseResponse> addSMSTemplate(@Body AddSMSTemplateRequest body);

    @POST("sos/sms/update")
    Observable<BaseResponse> updateSMSTemplate(@Body UpdateSMSTemplateRequest body);

    @POST("sos/sms/query")
    Observable<BaseResponse> querySMSTemplate(@Body QuerySMSTemplateRequest body);

    @POST("sos/sms/delete")
    Observable<BaseResponse> deleteSMSTemplate(@Body DeleteSMSTemplateRequest body);

    @POST("sos/sms/record")
    Observable<BaseResponse> querySMSRecord(@Body QuerySMSRecordRequest body);

    /**
     * The department and user lists each take a request model and decode into a matching response
     * model.
     */
    @POST("dingding/dept/list")
    Observable<GetDeptListResponse> getDingDingDeptList(@Body GetDeptListRequest body);

    @POST("dingding/user/list")
    Observable<GetUserListResponse> getDingDingUserList(@Body GetUserListRequest body);

    /**
     * Applying the default settings takes a MenstrualPeriodRequestMode. Reading and updating the
     * settings decode into MenstrualPeriodSpecResponse.
     */
    @POST("menstrual/settings/default")
    Observable<BaseResponse> setDefaultMenstrualPeriodSettings(@Body MenstrualPeriodRequestMode body);

    @POST("menstrual/settings/query")
    Observable<MenstrualPeriodSpecResponse> getMenstrualPeriodSettings();

    @POST("menstrual/settings/update")
    Observable<MenstrualPeriodSpecResponse> updateMenstrualPeriodSettings(@Body MenstrualPeriodSpec body);

    /**
     * Data is uploaded as a list request. It is read back either in full through
     * getMenstrualDataList or for a time range through the interval call.
     */
    @POST("menstrual/data/upload")
    Observable<BaseResponse> uploadMenstrualPeriodData(@Body MenstrualPeriodDataListRequest body);

    @POST("menstrual/data/list")
    Observable<MenstrualPeriodDataListResponse> getMenstrualDataList();

    /**
     * The interval query decodes into the same MenstrualPeriodDataListResponse as the full list.
     */
    @POST("menstrual/data/interval")
    Observable<MenstrualPeriodDataListResponse> getMenstrualDataListOnTimeInterval(@Body MenstrualPeriodDataTimeIntervalRequest body);

    /**
     * The analysis query takes no body, so it relies on data that getMenstrualDataList and the
     * interval call can read back, not on inputs given here.
     */
    @POST("menstrual/data/analysis")
    Observable<MenstrualPeriodDataAnalysisResponse> getMenstrualPeriodDataAnalysis();

    /**
     * Knowledge content is read without a body. It is updated through a MenstrualPeriodKnowledge
     * body at menstrual/knowledge/update.
     */
    @POST("menstrual/knowledge/query")
    Observable<MenstrualKnowledgeDataList> getMenstrualPeriodKnowledge();

    @POST("menstrual/knowledge/update")
    Observable<BaseResponse> updateMenstrualPeriodKnowledge(@Body MenstrualPeriodKnowledge body);

    /**
     * The language flag is a separate call with its own response type,
     * MenstrualKnowledgeLanguageFlag.
     */
    @POST("menstrual/knowledge/language")
    Observable<MenstrualKnowledgeLanguageFlag> getMenstrualKnowledgeLanguageFlag();

    /**
     * The server time comes back as SystemServerTime through a body-less POST.
     */
    @POST("system/time")
    Observable<SystemServerTime> getServerTime();

    /**
     * 微信OAuth等外部地址的GET请求，url为完整地址，不使用服务器地址
     */
    @GET
    Observable<ResponseBody> wechatOAuth(@Url String url);

    /**
     * 固件、AGPS等文件下载，url为完整地址；边下边写，不整体读入内存
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFirmwareRx(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadT51AGPSFile(@Url String url);
}
