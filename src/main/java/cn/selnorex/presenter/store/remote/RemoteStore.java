/*
 * Gives the presenter access to the server. The workout and watch-face services are built once in
 * the constructor from the shared Retrofit held by ServerManager. The other calls each fetch the
 * UrlService from that same singleton and return its Observable without subscribing to it.
 * Requests that need a body wrap their arguments in a request object first. A-GPS downloads pass
 * their fixed URLs through agpsUrl so that a system property can redirect them, and account and
 * user ids come from SharedPreferenceService rather than the network.
 */
package cn.selnorex.presenter.store.remote;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.architecture.model.IRemoteStore;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.server.ServerManager;
import cn.selnorex.server.UrlService;
import cn.selnorex.server.mode.account.TokenCheck;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.SystemServerTime;
import cn.selnorex.server.mode.dingding.GetDeptListRequest;
import cn.selnorex.server.mode.dingding.GetDeptListResponse;
import cn.selnorex.server.mode.dingding.GetUserListRequest;
import cn.selnorex.server.mode.dingding.GetUserListResponse;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNetNew;
import cn.selnorex.server.mode.workout.GetWorkoutsDataNew;
import cn.selnorex.watchface.model.WatchFaceRemoteStore;
import cn.selnorex.watchface.model.remote.WatchFaceNetWorkService;
import cn.selnorex.workout.model.remote.WorkoutNetService;
import cn.selnorex.workout.model.remote.WorkoutRemoteStore;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class RemoteStore implements IRemoteStore, WorkoutRemoteStore, WatchFaceRemoteStore {
    /**
     * The A-GPS download hosts: the setting selnorex.agps.host (a base URL ending in a slash), when
     * given, takes the place of each fixed host; path and query stay.
     */
    private static final String AGPS_HOST = System.getProperty("selnorex.agps.host");

    private WorkoutNetService mWorkoutService;
    private WatchFaceNetWorkService mWatchFaceService;

    /**
     * Both services come from the one Retrofit instance in ServerManager, so they share its base
     * URL and client, and later getters hand back these same objects.
     */
    public RemoteStore() {
        mWorkoutService = getRetrofit().create(WorkoutNetService.class);
        mWatchFaceService = getRetrofit().create(WatchFaceNetWorkService.class);
    }

    @Override
    public WorkoutNetService getWorkoutNetService() {
        return mWorkoutService;
    }

    @Override
    public WatchFaceNetWorkService getWatchFaceNetWorkService() {
        return mWatchFaceService;
    }

    @Override
    public void downloadWatchFace(String watchFaceModel, String downloadDevicePath, ProgressListener listener) throws PresenterException {
    }

    /**
     * The service is looked up on each call rather than cached, so the current ServerManager
     * instance is always the one used.
     */
    public UrlService getUrlService() {
        return ServerManager.INSTANCE.getUrlService();
    }

    private Retrofit getRetrofit() {
        return ServerManager.INSTANCE.getRetrofit();
    }

    /**
     * @param endDate   请求运动数据结束的时间
     * @param startDate 请求运动数据开始的时间
     * @param userId    get user id
     * @return Observable
     */
    public Observable<GetWorkoutsDataNetNew> getWorkoutsData(String startDate, String endDate, long userId) {
        // The dates go into the request body exactly as given, with no parsing or range check
        // here.
        GetWorkoutsDataNew getWorkoutsDataNew = new GetWorkoutsDataNew(startDate, endDate, userId);
        return ServerManager.INSTANCE.getUrlService().getWorkoutsDataNew(getWorkoutsDataNew);
    }

    private static String agpsUrl(String url) {
        return AGPS_HOST == null ? url : url.replaceFirst("^https?://[^/]+/", AGPS_HOST);
    }

    /**
     * Uses the same request as downloadAGpsPackage except for its query parameters.
     */
    public Observable<ResponseBody> downloadAGpsPackageDaily() {
        return ServerManager.INSTANCE.getUrlService().downloadFirmwareRx(agpsUrl("https://offline-live1.services.u-blox.com/GetOfflineData.ashx?token=YOUR_UBLOX_TOKEN;gnss=gps,glo;period=1;resolution=1"));
    }

    public Observable<SystemServerTime> getServerTime() {
        return ServerManager.INSTANCE.getUrlService().getServerTime();
    }

    public Observable<ResponseBody> downloadAGpsPackage() {
        return ServerManager.INSTANCE.getUrlService().downloadFirmwareRx(agpsUrl("https://offline-live1.services.u-blox.com/GetOfflineData.ashx?token=YOUR_UBLOX_TOKEN;gnss=gps,glo;alm=gps,glo;period=2;resolution=1"));
    }

    /**
     * Goes through downloadT51AGPSFile instead of downloadFirmwareRx, so the reply is handled by a
     * different service method than the other two A-GPS downloads.
     */
    public Observable<ResponseBody> downloadT51AGpsPackage() {
        return ServerManager.INSTANCE.getUrlService().downloadT51AGPSFile(agpsUrl("https://agps-server.example/1/dragonfly/agps/?YOUR_API_KEY_NAME=YOUR_API_KEY"));
    }

    // ------------------------------------------------
    // 登录相关
    // ------------------------------------------------

    /**
     * <p>检查token是否有效</p>
     *
     * @param token 登录凭证
     */
    public Observable<BaseResponse> checkToken(String token) {
        // The token is wrapped in a TokenCheck body. How valid or invalid is reported depends on
        // the returned BaseResponse.
        TokenCheck tokenCheck = new TokenCheck(token);
        return ServerManager.INSTANCE.getUrlService().checkToken(tokenCheck);
    }

    @Override
    public String getAccountId() {
        return SharedPreferenceService.getAccountId();
    }

    /**
     * Reads the same stored id as getUserInfoId, but declares a checked Exception, so callers must
     * catch or rethrow it; getUserInfoId needs neither.
     */
    public long getUserId() throws Exception {
        return SharedPreferenceService.getUserId();
    }

    public long getUserInfoId() {
        return SharedPreferenceService.getUserId();
    }

    /**
     * The request object is passed through unchanged; building it is up to the caller.
     */
    public Observable<GetDeptListResponse> getDingDingDeptList(GetDeptListRequest getDeptListRequest) {
        return ServerManager.INSTANCE.getUrlService().getDingDingDeptList(getDeptListRequest);
    }

    public Observable<GetUserListResponse> getDingDingUserList(GetUserListRequest getUserListRequest) {
        return ServerManager.INSTANCE.getUrlService().getDingDingUserList(getUserListRequest);
    }
}
