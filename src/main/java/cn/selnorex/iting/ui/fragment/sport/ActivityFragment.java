/*
 * Drives the home activity screen: a reorderable list of summary cards for today's steps, sleep,
 * heart rate, stress, blood oxygen, menstrual period and this week's workouts, together with
 * banners for firmware, AGPS, health report, low battery and device binding. initData and initView
 * build the handler, the cards and the first data load. Data sync with the bound watch starts from
 * pull-to-refresh, the sync icon, the fragment becoming visible again, or a delayed handler
 * message after a Bluetooth connection. Sync results come back through onBluetoothSuccess and
 * onBluetoothFail, which clear the shared GlobalValue.isSyncBluetoothData flag and reload the
 * cards through refreshDataToUI. refreshDataToUI reads the database on a background scheduler into
 * fields, then copies them into mActivityItemInfo on the main thread, and EventBus messages
 * trigger further reloads and banner updates.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.bean.DeviceGoalInfo;
import cn.selnorex.baselib.bean.HealthReportInfo;
import cn.selnorex.baselib.bean.MedalInfo;
import cn.selnorex.baselib.bean.SleepStats;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.implement.MDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.service.BloodOxygenDBService;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.MenstrualPeriodRecordsDBService;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ActivityDataAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.ActivityItemInfo;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.ShareInfo;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.DisplayCardMoveListener;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.HealthReportActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.OTAReadyActivity;
import cn.selnorex.iting.ui.activity.OTAUpdatingActivity;
import cn.selnorex.iting.ui.activity.PolicyActivity;
import cn.selnorex.iting.ui.activity.ShareActivity;
import cn.selnorex.iting.ui.activity.SleepChartActivity;
import cn.selnorex.iting.ui.activity.SportChartActivity;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualPeriodActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutMapActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.LocationUtils;
import cn.selnorex.iting.utils.MedalHelper;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.AutoStartDialogFragment;
import cn.selnorex.iting.view.DisplayCardTouchCallBack;
import cn.selnorex.iting.view.MedalDialogFragment;
import cn.selnorex.iting.view.refresh.EmptyFooter;
import cn.selnorex.maplibrary.record.ScreenRecorder;
import cn.selnorex.presenter.helper.OTAHelper;
import cn.selnorex.presenter.implement.OldLeMovtBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.mode.AGPSInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.mode.VersionCheckResult;
import cn.selnorex.presenter.repository.helper.CalendarCalculationHelper;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.server.mode.Leard.LeardTodayModel;
import cn.selnorex.server.mode.Leard.UserDDIDNet;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.repository.WorkoutRepository;
import cn.selnorex.workout.repository.WorkoutRepositoryHelper;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页下标的活动Fragment
 *
 */
public class ActivityFragment extends AppBaseFragment implements ActivityDataAdapter.WorkoutShareListener {

    /**
     * Log tag passed to every LogUtil call in this fragment.
     */
    final String TAG = "ActivityFragment";
    /**
     * Set true in onResume when the fragment is visible and when it is unhidden, set false when it
     * is hidden or stopped; refreshDataToUI shows the medal dialog only while it is true.
     */
    private boolean mIsVisibleFragment = true;
    /**
     * Only EventBusMsg type 2 sets this to true, and nothing here resets it, so from then on every
     * data reload made while the fragment is visible also checks for a new medal.
     */
    private boolean mIsGetServerSportData = false;
    @BindView(R.id.iv_title_left)
    ImageView mIvBleState;
    @BindView(R.id.iv_title_right_first)
    ImageView mIvShare;
    @BindView(R.id.iv_title_right_second)
    ImageView mIvSync;
    @BindView(R.id.tv_ota_upgrade_tip)
    TextView mTvOtaUpgradeTip;
    @BindView(R.id.tv_a_gps_upgrade_tip)
    TextView mTvAgpsUpgradeTip;
    @BindView(R.id.rl_health_report)
    RelativeLayout mRlHealthReport;
    @BindView(R.id.tv_health_report_tip)
    TextView mTvHealthReportTip;
    @BindView(R.id.iv_health_report_del)
    ImageView mIvHealthReportDel;
    @BindView(R.id.iv_low_battery_tip)
    ImageView mIvLowBatteryTip;
    @BindView(R.id.tv_low_battery_tip)
    TextView mTvLowBatteryTip;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.rl_bind_state)
    RelativeLayout mRlBindState;
    @BindView(R.id.srl_container)
    SmartRefreshLayout mSrlContainer;
    /**
     * True from the moment a sync is started until it succeeds or fails; onBluetoothDisconnect
     * reads it so that a link lost mid-sync still goes through proSyncFail and stops the rotating
     * sync icon.
     */
    private boolean mSyncFlag;
    /**
     * Main-looper handler whose only handled message is what == 2, which starts a sync; onDestroy
     * clears all of its pending messages and callbacks.
     */
    private Handler mHandler;

    /**
     * The same list instance is handed to the adapter and to the drag callback, so
     * updateDisplayCardView changes it in place with clear and addAll instead of replacing it,
     * which keeps both of them reading the current order.
     */
    private List<Integer> mActivityCards;
    private ActivityDataAdapter mActivityDataAdapter;
    private ActivityItemInfo mActivityItemInfo;
    /**
     * Holds only the most recent load; each refreshDataToUI call overwrites it, and onDestroy
     * disposes whatever load is still pending.
     */
    private Disposable mLoadDataDisposable;
    /**
     * Filled by the background load and read on the main thread as index 0 maximum, 1 minimum and
     * 2 average; the stress and blood oxygen arrays below use the same order.
     */
    private int[] mCurrDayHeartRates;
    private int[] mCurrDayStress;
    /**
     * Index 1 is copied into the card info as the static calorie value.
     */
    private int[] mCurrDayCalories;
    private int[] mCurrDayBloodOxygen;
    /**
     * Sport totals for the last three days, passed to MedalHelper when deciding whether a new
     * medal applies.
     */
    private List<SportCacheDB> mLastThreeDaySportCacheDB;
    private List<RealTimeSportDB> realTimeSportDBList;
    private SportCacheDB mCurrDaySportCacheDB;
    private SleepStats sleepStats;
    private MenstrualPeriod mMenstrualPeriod;
    private LeardTodayModel mLeardTodayModel;
    private MedalInfo mMedalInfo;
    private ShareInfo mShareInfo;
    /**
     * Set when the device reports the low-power flash state; while true the OTA upgrade tip is
     * kept hidden. Every sync success clears it before the battery state is checked again.
     */
    private boolean isDeviceOffFlash = false;

    private WorkoutRepository workoutRepository;


    @Override
    public void initData() {
        // Repository used by loadWorkoutDetail to fetch route details of this week's latest
        // workout.
        workoutRepository = new WorkoutRepository(ITINGApplication.getPowerContext());
        mLeardTodayModel = new LeardTodayModel();
        // Message 2 comes from onBluetoothConnected; it calls syncBluetoothData with both flags
        // false, so the pull indicator is not touched and no location dialog is shown. Returning
        // false leaves the message unconsumed by this callback.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        syncBluetoothData(false, false);
                        break;
                }
                return false;
            }
        });
        // The DDID query runs only with a network connection; its result fills mLeardTodayModel in
        // onServerSuccess, and a zero DDID later stops the medal dialog from appearing.
        if (NetWorkUtils.checkNetWork(getActivity())) {
            mServerCall.queryDDID(this, SharedPreferenceService.getAccountId());
        }

        // The AGPS check also runs on every pull-to-refresh.
        upgradeAGPSToDevice();
    }

    @Override
    public void initView() {
        // Order matters here: initDisplayCardView must create the adapter before refreshDataToUI,
        // because the load's subscriber hands its result to mActivityDataAdapter.
        setTitle(R.string.activity, false);
        showRightFirstIcon(R.mipmap.icon_share);
        showRightSecondIcon(R.mipmap.icon_sync);
        // Enlarges the sync icon by 1.22 on both axes, and the rotate animation is applied to this
        // same view.
        mIvSync.setScaleX(1.22f);
        mIvSync.setScaleY(1.22f);
        updateBluetoothState();
        initDisplayCardView();
        refreshDataToUI();
        showAutoStart();
        showCalibrationTimeDialog();
        updateBindStateView();
    }

    private void showCalibrationTimeDialog() {
        // The dialog appears only for devices that support time calibration, when calibration is
        // not yet marked done, and while a Bluetooth link is up.
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (device.isSupportCalibrationTime() && !SharedPreferenceService.isFinishCalibrationTime() && BluetoothUtils.checkBluetoothConnectState(false)) {
            // The flag is stored before the dialog is shown, so the prompt appears at most once
            // whether the user confirms or cancels.
            SharedPreferenceService.setFinishCalibrationTime(true);
            CommonTipDialog dialog = new CommonTipDialog(getActivity()).goneTitle()
                    .setDes(R.string.no_calibration_tip)
                    .setCancelText(R.string.cancel)
                    .setOKText(R.string.ok)
                    .setOKTextColor(ContextCompat.getColor(getActivity(), R.color.colorDeleteAccount))
                    .setDialogListener(new OnCommonTipDialogListener() {
                        @Override
                        public void onOK() {
                            ActivityUtils.goToSettingCalibrationActivity(getActivity());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            // Neither the back key nor a touch outside closes the dialog, so the user must pick
            // one of the two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void showMedalDialog(MedalInfo medalInfo, LeardTodayModel leardTodayModel) {
        // Needs a medal and non-zero DDID and member ids; refreshDataToUI sets memberId to -1
        // before calling, so in practice the DDID returned by the server query decides whether the
        // dialog opens.
        if (medalInfo == null || leardTodayModel.ddId == 0 || leardTodayModel.memberId == 0) {
            return;
        }
        MedalDialogFragment dialogFragment = new MedalDialogFragment();
        dialogFragment.setmMedalInfo(medalInfo);
        dialogFragment.setLeardTodayModel(leardTodayModel);
        dialogFragment.show(getFragmentManager(), "Medal");
        // The medal is passed to MedalHelper as displayed right after the dialog is shown.
        MedalHelper.setMedalInfoDisplayed(medalInfo);
    }

    @Override
    public void initEvent() {
        // All these views are routed to clickView through the base class.
        setOnclickListener(mIvShare, mIvSync, mTvOtaUpgradeTip, mTvAgpsUpgradeTip, mRlHealthReport, mIvHealthReportDel, mIvLowBatteryTip, mTvLowBatteryTip, mRlBindState);
        // An empty footer is installed and load-more is switched off, so the container only reacts
        // to pulling down.
        mSrlContainer.setRefreshFooter(new EmptyFooter(getActivity()));
        mSrlContainer.setEnableLoadmore(false);
        mSrlContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.i(TAG, "onRefresh");
                // A pull passes isPull and fromClick as true; syncBluetoothData closes the refresh
                // indicator at once and reopens it only if a sync really starts.
                syncBluetoothData(true, true);
                upgradeAGPSToDevice();
            }
        });
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right_first:
                postCountEvent("MainPage_click_share");
                // Created empty when no data load has finished yet; each completed load replaces
                // it with today's totals.
                if (mShareInfo == null) {
                    mShareInfo = new ShareInfo();
                }
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtra("share_info", mShareInfo);
                ActivityUtils.startActivity(getActivity(), intent);
                break;
            case R.id.iv_title_right_second:
                postCountEvent("MainPage_click_syn");
                if (BluetoothUtils.checkPairDevice(getActivity())) {
                    syncBluetoothData(false, true);
                }
                break;
            case R.id.rl_health_report:
                // Opening the report hides its card and marks the stored report, keyed by the user
                // id as a string, as deleted, which is the same state the delete icon below
                // produces without opening it.
                mRlHealthReport.setVisibility(View.GONE);
                ActivityUtils.startActivity(getActivity(), HealthReportActivity.class);
                HealthReportInfo healthReportInfo = SharedPreferenceService.getHealthReportInfo(String.valueOf(SharedPreferenceService.getUserId()));
                if (healthReportInfo != null) {
                    healthReportInfo.setDeleted(true);
                    SharedPreferenceService.saveHealthReportInfo(healthReportInfo, String.valueOf(SharedPreferenceService.getUserId()));
                }
                break;
            case R.id.iv_health_report_del:
                HealthReportInfo reportInfo = SharedPreferenceService.getHealthReportInfo(String.valueOf(SharedPreferenceService.getUserId()));
                if (reportInfo != null) {
                    reportInfo.setDeleted(true);
                    SharedPreferenceService.saveHealthReportInfo(reportInfo, String.valueOf(SharedPreferenceService.getUserId()));
                }
                mRlHealthReport.setVisibility(View.GONE);
                break;
            case R.id.rl_bind_state:
                ActivityUtils.goToPairActivity();
                break;
            case R.id.tv_ota_upgrade_tip:
                // The OTA screen opens only when BluetoothUtils.checkAllBluetoothState passes.
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    ActivityUtils.startActivity(this, OTAReadyActivity.class);
                }
                break;
            case R.id.tv_a_gps_upgrade_tip:
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    // The AGPS info is rebuilt from the timestamp and package path kept in
                    // GlobalValue, with its boolean set to false.
                    ActivityUtils.startActivity(getContext(), createIntent(new AGPSInfo(GlobalValue.agpsUpdateStamp, GlobalValue.agpsPackagePath, false)));
                }
                break;
            case R.id.iv_low_battery_tip:
                // Tapping the battery icon toggles its explanation text between shown and gone.
                if (mTvLowBatteryTip.getVisibility() == View.GONE) {
                    mTvLowBatteryTip.setVisibility(View.VISIBLE);
                } else {
                    mTvLowBatteryTip.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the OTAReadyActivity intent with the AGPS info under the a_gps_info key.
     */
    private Intent createIntent(AGPSInfo agpsInfo) {
        Intent intent = new Intent();
        intent.putExtra("a_gps_info", agpsInfo);
        intent.setClass(getActivity(), OTAReadyActivity.class);
        return intent;
    }

    private void showAutoStart() {
        // Dismissing the dialog clears the stored flag, so the auto-start dialog is shown until
        // the user closes it once.
        if (SharedPreferenceService.isAutoStart()) {
            AutoStartDialogFragment fragment = new AutoStartDialogFragment();
            fragment.show(getFragmentManager(), "AutoStart");
            fragment.setOnDismissListener(() -> {
                SharedPreferenceService.setAutoStart(false);
            });
        }
    }

    /**
     * 初始化自定义显示卡片
     */
    private void initDisplayCardView() {
        mActivityItemInfo = new ActivityItemInfo();
        mActivityCards = new ArrayList<>();
        // A copy of the configured card order; the list is owned here and shared with the adapter
        // and drag helper.
        mActivityCards.addAll(ConfigUtils.getIndexDisplayOrders());

        LogUtil.i(TAG, "初始化卡片顺序： " + new Gson().toJson(mActivityCards));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvActivity.setLayoutManager(layoutManager);
        // Keeps up to 20 card views cached off-screen.
        mRvActivity.setItemViewCacheSize(20);
        mRvActivity.setDrawingCacheEnabled(true);
        mRvActivity.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        if (mRvActivity.getItemAnimator() != null) {
            // A zero move duration makes dragged cards jump straight to their new slot instead of
            // animating.
            mRvActivity.getItemAnimator().setMoveDuration(0);
        }
        mActivityDataAdapter = new ActivityDataAdapter(getActivity(), mActivityCards);
        // Stable ids let the RecyclerView match card views across notifyDataSetChanged after a
        // reorder.
        mActivityDataAdapter.setHasStableIds(true);
        mActivityDataAdapter.setOnRecyclerItemClickListener(new DisplayCardClickListener());
        mActivityDataAdapter.setOnWorkoutShareListener(this);
        mRvActivity.setAdapter(mActivityDataAdapter);

        DisplayCardTouchCallBack touchCallBack = new DisplayCardTouchCallBack(mActivityDataAdapter, mActivityCards);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallBack);
        touchHelper.attachToRecyclerView(mRvActivity);
        // The move listener saves the new order once a drag ends and disables pull-to-refresh
        // while a drag is in progress.
        touchCallBack.setDisplayCardMoveListener(new MyDisplayCardMoveListener());
    }

    /**
     * 需要刷新自定义显示卡片
     */
    private void updateDisplayCardView() {
        // Does nothing before initView has created the list and adapter.
        if (mActivityCards != null && mActivityDataAdapter != null) {
            mActivityCards.clear();
            mActivityCards.addAll(ConfigUtils.getIndexDisplayOrders());
            LogUtil.i(TAG, "获取卡片顺序： " + new Gson().toJson(mActivityCards));

            // The full rebind is posted to the base handler rather than run inline; the global
            // flag is cleared at once so onResume and onHiddenChanged do not reload the order
            // again.
            mAppBaseHandler.post(() -> mActivityDataAdapter.notifyDataSetChanged());
            GlobalValue.isNeedUpdateDisplayCard = false;
        }
    }

    // 运动的分享按钮按下
    @Override
    public void onWorkoutShare(WorkoutInfo info) {
        // Export is needed when no recording file exists under the key made from user id, user
        // name, icon URL, the workout start time and the suffix 1.
        boolean needExport = !ScreenRecorder.getSavePath(SharedPreferenceService.getUserId() + SharedPreferenceService.getUserName() + SharedPreferenceService.getUserIconUrl() + info.getStartTimeStamp() + "1").exists();
        ActivityUtils.startActivity(getContext(),
                WorkoutMapActivity.launch(getActivity(), info, true, needExport, 1, true));
    }

    /**
     * 刷新蓝牙的状态显示
     */
    private void updateBluetoothState() {
        // When disconnected, the low battery icon is also hidden because it describes the
        // connected device.
        if (mBluetoothCall.isConnect()) {
            showLeftIcon(R.mipmap.icon_state_connected);
            setLeftText(R.string.empty_str);
        } else {
            showLeftIcon(R.mipmap.icon_state_disconnect);
            setLeftText(R.string.no_connect, 12, ContextCompat.getColor(getActivity(), R.color.colorBleNoConnect));
            mIvLowBatteryTip.setVisibility(View.GONE);
        }
    }

    /**
     * 同步蓝牙的数据
     *
     * @param isPull 是否是下拉刷新同步的
     */
    private void syncBluetoothData(boolean isPull, boolean fromClick) {
        // The pull indicator is closed before any guard so that an early return below never leaves
        // it spinning.
        if (isPull) {
            mSrlContainer.finishRefresh();
        }
        // No sync may start while an OTA update is running.
        if (GlobalValue.isOtaUpdateing) {
            return;
        }

        //如果是英文国家需要同意政策才能同步
        if (!SharedPreferenceService.getPolicyAgree(16) && LanguageUtil.isEnglishCountry()) {
            PolicyActivity.start(getContext(), 16);
            return;
        }

        // 没有绑定设备
        if (!AppUtils.hasBindDevice()) {
            ActivityUtils.goToPairActivity();
            return;
        }
        // 蓝牙没有打开
        if (!BluetoothUtils.checkBluetoothStatus(getActivity())) {
            return;
        }
        // This event is posted only after the policy, binding and Bluetooth-on checks have passed,
        // before the connection state is checked.
        EventBus.getDefault().post(new EventBusMsg(0));
        // 蓝牙没有连接
        if (!BluetoothUtils.checkBluetoothConnectState()) {
            // The location dialog appears only on Android 6.0 and above and only for
            // user-triggered syncs; the connect attempt below runs either way.
            if (!LocationUtils.isLocationEnabled(getActivity())) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (fromClick) {
                        DialogUtils.showLocationEnableDialog(getActivity());
                    }
                }
            }
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (device != null) {
                // No sync is started here: once the link comes up, onBluetoothConnected posts
                // message 2 and the sync runs 1500 ms later.
                mBluetoothCall.connectByScan(device.isNeedSend03ToDevice());
            }
            return;
        }
        // 如果已经在同步中不做重复同步
        if (mBluetoothCall.checkContainSyncCommand()) {
            LogUtil.i(TAG, "处于同步中");
            ViewUtils.showToast(R.string.s_syncing_back);
            return;
        }
        // Throttles syncs to one per 2000 ms; abs also covers a clock set backwards. Example: last
        // sync stored at 10000, now 11500, difference 1500, so the call returns.
        if (Math.abs(System.currentTimeMillis() - SharedPreferenceService.getLastSyncTime()) < 2000) {
            LogUtil.i(TAG, "上一次同步距离这次同步小于2秒");
            return;
        }
        // 如果已经同步了不做重复同步
        if (GlobalValue.isSyncBluetoothData) {
            LogUtil.i(TAG, "正在同步数据");
            return;
        }
        // 开始同步
        mIvSync.clearAnimation();
        ViewUtils.startRotateAnimation(mIvSync, 500);
        mSyncFlag = true;
        GlobalValue.isSyncBluetoothData = true;
        if (isPull) {
            // For pulls the indicator is reopened so it stays visible during the sync and is
            // closed again on success or failure.
            mSrlContainer.autoRefresh();
        }
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Older devices sync through the OldLeMovtBluetooth singleton, the rest through the
        // presenter with the configured sync type; both use the bound MAC and report back to this
        // fragment.
        if (device.isOldLemovtDevice()) {
            OldLeMovtBluetooth.getInstance().syncBluetoothData(this, SharedPreferenceService.getBindDeviceMac());
        } else {
            mBluetoothCall.syncBluetoothData(this, ConfigUtils.getSyncType(), SharedPreferenceService.getBindDeviceMac());
        }
    }

    /**
     * 蓝牙交互成功
     *
     * @param msg  数据
     * @param data 数据数组
     * @param type 命令类型
     */
    @Override
    public void onBluetoothSuccess(String msg, Object[] data, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(msg, data, type);
        // Results arriving after the fragment is no longer active are ignored, leaving the flags
        // as they were.
        if (!checkIsActivite()) {
            return;
        }
        switch (type) {
            case SYNC_SUCCESS:
                LogUtil.i(TAG, "同步成功");
                // Clears the sync state, stops the spinner, reloads the cards and stores the
                // finish time that the 2000 ms throttle compares against.
                GlobalValue.isSyncBluetoothData = false;
                mSrlContainer.finishRefresh();
                mSyncFlag = false;
                mIvSync.clearAnimation();
                ViewUtils.showToast(R.string.s_sync_finish);
                refreshDataToUI();
                SharedPreferenceService.setLastSyncTime(System.currentTimeMillis());
                // The flash flag is cleared here and set again only if updateLowBatteryState still
                // finds the low-power flash state.
                isDeviceOffFlash = false;
                IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                // Battery tips are refreshed only when the device supports state checks and its
                // firmware version supports the newer battery report.
                if (device.isSupportCheckDeviceState() && OTAHelper.checkDeviceIsSupportNewBatteryPower(device.getDeviceType(), PSP.INSTANCE.getDeviceVersion())) {
                    updateLowBatteryState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 蓝牙交互失败
     *
     * @param msg  错误信息
     * @param type 命令类型
     */
    @Override
    public void onBluetoothFail(String msg, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(msg, type);
        if (!checkIsActivite()) {
            return;
        }
        switch (type) {
            case SYNC_FAIL:
                // Every SYNC_FAIL goes through the same reset as a dropped link.
                proSyncFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse result) {
        super.onServerSuccess(type, result);
        switch (type) {
            case PAIR:
                LogUtil.i(TAG, "首界面网络绑定成功");
                // Records that the bound device is registered on the server, which stops
                // netWorkBind from asking again.
                SharedPreferenceService.setDeviceIsServerBind(true);
                break;
            case QUERY_DDID:
                UserDDIDNet userDDIDNet = (UserDDIDNet) result;
                if (userDDIDNet != null) {
                    UserInfo userInfo = SharedPreferenceService.getUserInfo();
                    if (userInfo == null) {
                        // Without cached user info the DDID result is dropped and the model keeps
                        // its previous values.
                        return;
                    }
                    mLeardTodayModel.ddId = userDDIDNet.ddId;
                    mLeardTodayModel.iconUrl = userInfo.getIconUrl();
                    mLeardTodayModel.userName = userInfo.getUserName();
                    // Only positive DDIDs are persisted; the in-memory model takes the value
                    // either way.
                    if (mLeardTodayModel.ddId > 0) {
                        SharedPreferenceService.setLeaderDDId(mLeardTodayModel.ddId);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Becoming visible again reloads the card order if needed, updates the link state and
            // syncs when a device is bound.
            mIsVisibleFragment = true;

            //如果根据条目的顺序或者删除或者排列就需要重新刷新UI
            if (GlobalValue.isNeedUpdateDisplayCard) {
                updateDisplayCardView();
            }

            updateBluetoothState();
            if (AppUtils.hasBindDevice()) {
                syncBluetoothData(false, true);
            }

            //刷新OTA新版本提示
            setIsShowNewVerTip(!isDeviceOffFlash && ToolUtils.INSTANCE.checkOTAInfoReady());
            //刷新AGPS新版本提示
            setIsShowNewAGPSVerTip(ToolUtils.INSTANCE.checkAgpsInfoReady());

            //刷新健康报告提示
            setIsShowHealthReportTip(ToolUtils.INSTANCE.checkHealthReportTip(), SharedPreferenceService.getUserName());

            //只有用户没有绑定网络的时候才需要去刷新UI
            updateBindStateView();
        } else {
            mIsVisibleFragment = false;
            // When hidden, the list scrolls back to the first card.
            mRvActivity.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is marked true only when the fragment is actually shown, so a hidden tab that
        // resumes does not enable the medal dialog.
        if (isVisible()) {
            mIsVisibleFragment = true;
        }
        //如果根据条目的顺序或者删除或者排列就需要重新刷新UI
        if (GlobalValue.isNeedUpdateDisplayCard) {
            updateDisplayCardView();
        }

        updateBluetoothState();
        //刷新OTA新版本提示
        setIsShowNewVerTip(!isDeviceOffFlash && ToolUtils.INSTANCE.checkOTAInfoReady());
        //刷新AGPS新版本提示
        setIsShowNewAGPSVerTip(ToolUtils.INSTANCE.checkAgpsInfoReady());

        //刷新健康报告提示
        setIsShowHealthReportTip(ToolUtils.INSTANCE.checkHealthReportTip(), SharedPreferenceService.getUserName());
        // Unlike onHiddenChanged, resuming reloads data but starts no sync.
        refreshDataToUI();
        //网络绑定设备
        netWorkBind();
        //只有用户没有绑定网络的时候才需要去刷新UI
        updateBindStateView();
        // Shows the first-time calibration prompt, which stores a flag so it runs once.
        showCalibrationTipDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping hides the fragment for medal purposes until it resumes or is unhidden.
        mIsVisibleFragment = false;
    }

    /**
     * 检查App端的版本是否跟今天的版本一致，如果不一致就升级
     */
    private void upgradeAGPSToDevice() {
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Only devices that support AGPS take part; the check runs asynchronously and its result
        // arrives in onNext or onError.
        if (device.isSupportAGps()) {
            getAppContext().getVersionCheckManager().checkForceUpgradeAGPS(new BaseDataListener<VersionCheckResult>() {
                @Override
                public void onNext(VersionCheckResult result) {
                    super.onNext(result);
                    // An upgrade runs only when the check asks for one and no OTA is in progress;
                    // T51 devices upgrade in the background, others open the OTA updating screen
                    // with the new file.
                    if (result.isNeedUpdateAGps() && !getAppContext().getVersionCheckManager().isOTAIng()) { //有文件说明版本的需要更新
                        if (WatchDeviceFactory.CurrentDeviceType.isT51()) {
                            getAppContext().getVersionCheckManager().upgradeAGPS(result, null, null);
                        } else {
                            AGPSInfo info = new AGPSInfo(result.getAGpsUpdateTimeStamp(), result.getAGPSPath(), false);
                            OTAUpdatingActivity.start(getContext(), info);
                        }
                    } else { //版本一致就更新
                        // When no forced upgrade applies, and also after a failed check, the daily
                        // AGPS version check runs instead.
                        getAppContext().getVersionCheckManager().checkDailyUpgradeAGPSVersion(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getAppContext().getVersionCheckManager().checkDailyUpgradeAGPSVersion(null);
                }
            });
        }
    }

    /**
     * 刷新绑定提示的UI
     */
    private void updateBindStateView() {
        //只有用户没有绑定网络的时候才需要去刷新UI
        if (AppUtils.hasBindDevice()) {
            // The bind prompt is shown exactly when AppUtils reports no bound device.
            mRlBindState.setVisibility(View.GONE);
        } else {
            mRlBindState.setVisibility(View.VISIBLE);
        }
    }

    //网络绑定设备
    private void netWorkBind() {
        //网络绑定服务
        //有已经连接过的设备，但没有还没有网络绑定，就去网络绑定
        if (!SharedPreferenceService.getDeviceIsServerBind() && !TextUtils.isEmpty(SharedPreferenceService.getBindDeviceMac())) {
            EventBus.getDefault().post(new EventBusMsg(21));
        }
    }

    /**
     * 蓝牙同步数据失败
     */
    private void proSyncFail() {
        LogUtil.i(TAG, "同步失败");
        mSrlContainer.finishRefresh();
        // Clears the same state as a successful sync but does not store a sync time, so a retry is
        // not held back by the 2000 ms throttle.
        GlobalValue.isSyncBluetoothData = false;
        mSyncFlag = false;
        mIvSync.clearAnimation();
        ViewUtils.showToast(R.string.s_public_sync_faild);
    }

    /**
     * 显示或者隐藏OTA有新版本的布局
     */
    private void setIsShowNewVerTip(boolean isShow) {
        // Always hides the AGPS tip and the health report card as well, so any following
        // setIsShowNewAGPSVerTip call decides the AGPS tip afresh; the host activity is cast to
        // MainActivity.
        mTvOtaUpgradeTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvAgpsUpgradeTip.setVisibility(View.GONE);
        mRlHealthReport.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setIsShowNewVerTip(isShow);
    }

    private void setIsShowNewAGPSVerTip(boolean isShow) {
        // The AGPS tip is shown only when the OTA tip is gone, while the host badge stays on if
        // either applies. Example: OTA tip visible and AGPS ready gives AGPS tip gone and badge
        // true.
        int newOtaTipVisibility = mTvOtaUpgradeTip.getVisibility();
        mTvAgpsUpgradeTip.setVisibility(isShow && newOtaTipVisibility == View.GONE ? View.VISIBLE : View.GONE);
        mRlHealthReport.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setIsShowNewVerTip(isShow || newOtaTipVisibility == View.VISIBLE);
    }

    private void setIsShowHealthReportTip(boolean isShow, String userName) {
        LanguageUtil.isChina();
    }

    /**
     * 刷新数据
     */
    private void refreshDataToUI() {
        // The load runs on Schedulers.single, one shared worker thread, so overlapping loads run
        // one after another; results are passed through fields and the emitted Object only signals
        // completion.
        mLoadDataDisposable = Flowable.just(0)
                .map(new Function<Integer, Object>() {
                    @Override
                    public Object apply(Integer integer) throws Exception {
                        SportCacheDBService sportCacheDBService = new SportCacheDBService();
                        SleepNewDBService sleepNewDBService = new SleepNewDBService();
                        HeartRateNewDBService heartRateNewDBService = new HeartRateNewDBService();
                        MoodNewDBService moodNewDBService = new MoodNewDBService();
                        MenstrualPeriodRecordsDBService menstrualPeriodRecordsDBService = new MenstrualPeriodRecordsDBService();
                        BloodOxygenDBService bloodOxygenDBService = new BloodOxygenDBService();

                        //查询最近的记录
                        List<MenstrualPeriod> periods = CalendarCalculationHelper.getMenstrualPeriodList(menstrualPeriodRecordsDBService.getLastMenstrualRecord(SharedPreferenceService.getUserId()));
                        // Keeps the last period computed from the latest menstrual record, or null
                        // when none exists.
                        mMenstrualPeriod = CollectionUtils.isEmpty(periods) ? null : periods.get(periods.size() - 1);

                        //用户当天的总和数据，包括步数，卡路里，距离，活动时间，以及静态卡路里
                        Calendar currDayCalendar = Calendar.getInstance();
                        String userId = SharedPreferenceService.getAccountId();
                        String deviceId = SharedPreferenceService.getBindDeviceId();
                        mCurrDaySportCacheDB = sportCacheDBService.getAllDaySumSportDB(currDayCalendar, userId, deviceId);
                        // T51 and 42PP devices use the newer sleep summary; all others use the
                        // older one, both taking the device's isOldSleep setting.
                        if (WatchDeviceFactory.CurrentDeviceType.isT51() || WatchDeviceFactory.CurrentDeviceType.is42PP()) { //使用最新的睡眠算法
                            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                            sleepStats = sleepNewDBService.getAllDaySumSleepDatas(currDayCalendar, device.isOldSleep(), userId, deviceId);
                        } else {
                            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                            sleepStats = sleepNewDBService.getAllDaySumSleepDatasOld(currDayCalendar, device.isOldSleep(), userId, deviceId);
                        }
                        // Index 0 is the week start time and index 1 the week end time, bounding
                        // the workout list.
                        long[] weekTimes = TimeUtil.returnWeekStartAndEndTime(currDayCalendar);
                        //本周的实时运动列表
                        realTimeSportDBList = MDB.INSTANCE.getRealTimeSportDBList(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), weekTimes[0], weekTimes[1]);
                        // Runs on the worker thread and loads route details only for the first
                        // workout in the list.
                        loadWorkoutDetail(realTimeSportDBList);
                        //用户当天的心率数据，最大值，最小值，平均值
                        long[] dayStartAndEndTime = TimeUtil.returnDayStartAndEndTime(currDayCalendar);
                        mCurrDayHeartRates = heartRateNewDBService.getHeartRateMaxMinAvgValues(dayStartAndEndTime[0], dayStartAndEndTime[1], userId, deviceId);
                        //用户当天的压力数据，最大值，最小值，平均值
                        mCurrDayStress = moodNewDBService.getMoodMaxMinAvgStressValues(dayStartAndEndTime[0], dayStartAndEndTime[1], userId, deviceId);
                        //用户当天的卡路里数据，静态卡路里，运动卡路里
                        mCurrDayCalories = sportCacheDBService.getAllDayCalories(currDayCalendar, userId, deviceId);

                        //用户当天的血氧数据，最大值，最小值，平均值
                        mCurrDayBloodOxygen = bloodOxygenDBService.getBloodOxygenMaxMinAvgValues(dayStartAndEndTime[0], dayStartAndEndTime[1], userId, deviceId);
                        //最近三天的运动数据
                        mLastThreeDaySportCacheDB = sportCacheDBService.getLastThreeDayAllDaySumSportDB(currDayCalendar, 3, userId, deviceId);
                        return new Object();
                    }
                }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Falls back to default goals when none are stored.
                        DeviceGoalInfo deviceGoalInfo = SharedPreferenceService.getDeviceGoalInfo();
                        if (deviceGoalInfo == null) {
                            deviceGoalInfo = new DeviceGoalInfo();
                        }
                        if (mActivityItemInfo == null) {
                            mActivityItemInfo = new ActivityItemInfo();
                        }
                        // Progress values are the daily value over its goal times 100. Example:
                        // 5000 steps with a 10000 goal gives 50.0.
                        mActivityItemInfo.setStepProgress(mCurrDaySportCacheDB.getStep() * 1.0 * 100 / deviceGoalInfo.getStep());
                        mActivityItemInfo.setDistanceProgress(UnitUtils.getDistanceValue(mCurrDaySportCacheDB.getDistance()) * 100f / deviceGoalInfo.getDistance());
                        mActivityItemInfo.setActiveTimeProgress(mCurrDaySportCacheDB.getSportTime() * 1.0 * 100 / deviceGoalInfo.getActiveTime());
                        // Calorie progress subtracts static calories and scales by 0.1 before
                        // dividing by the goal. Example: 3000 total, 1000 static, goal 200 gives
                        // 2000 * 0.1 / 200 = 1.0.
                        mActivityItemInfo.setCalorieProgress((mCurrDaySportCacheDB.getCalories() - mCurrDaySportCacheDB.getStaticCalorie()) * 0.1 / deviceGoalInfo.getCalorie());
                        if (mCurrDaySportCacheDB != null) {
                            mActivityItemInfo.setStepCount(mCurrDaySportCacheDB.getStep());
                            mActivityItemInfo.setStepGoal(deviceGoalInfo.getStep());
                            mActivityItemInfo.setDistance(mCurrDaySportCacheDB.getDistance());
                            mActivityItemInfo.setDistanceGoal(deviceGoalInfo.getDistance());
                            mActivityItemInfo.setActiveTime(mCurrDaySportCacheDB.getSportTime());
                            mActivityItemInfo.setActiveTimeGoal(deviceGoalInfo.getActiveTime());
                            mActivityItemInfo.setStaticCalorie(mCurrDayCalories[1]);
                            mActivityItemInfo.setCalorie(mCurrDaySportCacheDB.getCalories());
                            mActivityItemInfo.setCalorieGoal(deviceGoalInfo.getCalorie());
                        }
                        if (sleepStats != null) {
                            // Light sleep shown on the card includes REM sleep time.
                            mActivityItemInfo.setLightSleep(sleepStats.getLightSleepTime() + sleepStats.getRemSleepTime());
                            mActivityItemInfo.setDeepSleep(sleepStats.getDeepSleepTime());
                            mActivityItemInfo.setTotalSleep(sleepStats.getTotalSleepTime());
                            mActivityItemInfo.setAwakeSleep(sleepStats.getAwakeSleepTime());
                            mActivityItemInfo.setSleepGoal(deviceGoalInfo.getSleep());
                        }
                        if (mActivityItemInfo != null) {
                            mActivityItemInfo.setAvgHeart(mCurrDayHeartRates[2]);
                            mActivityItemInfo.setMaxHeart(mCurrDayHeartRates[0]);
                            mActivityItemInfo.setMinHeart(mCurrDayHeartRates[1]);
                        }
                        if (mCurrDayStress != null) {
                            mActivityItemInfo.setAvgStress(mCurrDayStress[2]);
                            mActivityItemInfo.setMaxStress(mCurrDayStress[0]);
                            mActivityItemInfo.setMinStress(mCurrDayStress[1]);
                        }
                        if (mCurrDayBloodOxygen != null) {
                            mActivityItemInfo.setAvgBloodOxygen(mCurrDayBloodOxygen[2]);
                            mActivityItemInfo.setMaxBloodOxygen(mCurrDayBloodOxygen[0]);
                            mActivityItemInfo.setMinBloodOxygen(mCurrDayBloodOxygen[1]);
                        }
                        // The share snapshot uses active calories, total minus static, and the
                        // day's average heart rate.
                        mShareInfo = new ShareInfo(mCurrDaySportCacheDB.getDistance(), mCurrDaySportCacheDB.getSportTime(), mCurrDaySportCacheDB.getStep(), mCurrDaySportCacheDB.getCalories() - mCurrDaySportCacheDB.getStaticCalorie(), mCurrDayHeartRates[2]);
                        mActivityItemInfo.setRealTimeSportDBs(realTimeSportDBList);
                        // Handing the info to the adapter happens before the menstrual fields
                        // below are set, so those values reach the adapter only through the shared
                        // object.
                        mActivityDataAdapter.setActivityItemInfo(mActivityItemInfo);
                        // The medal check needs both server sport data received and the fragment
                        // visible.
                        if (mIsGetServerSportData && mIsVisibleFragment) { //只有接收了服务器的数据才展示战绩窗口
                            mMedalInfo = MedalHelper.getNewMedalInfo(mLastThreeDaySportCacheDB);
                            // memberId is set to -1 so that only the DDID can block
                            // showMedalDialog; the model also takes today's step, distance and
                            // calorie totals.
                            mLeardTodayModel.memberId = -1;
                            mLeardTodayModel.sportsStep = mCurrDaySportCacheDB.getStep();
                            mLeardTodayModel.sportsDistance = mCurrDaySportCacheDB.getDistance();
                            mLeardTodayModel.sportsCalorie = mCurrDaySportCacheDB.getCalories();
                            mLeardTodayModel.staticCalorie = mCurrDaySportCacheDB.getStaticCalorie();
                            showMedalDialog(mMedalInfo, mLeardTodayModel);
                        }

                        //设置经期信息
                        boolean isNoPeriod = mMenstrualPeriod == null;
                        mActivityItemInfo.setMenstrualPeriodStartDay(isNoPeriod ? 0 : mMenstrualPeriod.menstrualStartDay);
                        mActivityItemInfo.setMenstrualPeriodEndDay(isNoPeriod ? 0 : mMenstrualPeriod.menstrualEndDay);
                        mActivityItemInfo.setMenstrualPeriodTotalDay(isNoPeriod ? 0 : mMenstrualPeriod.period);
                        mActivityItemInfo.setFertilePeriodStartDay(isNoPeriod ? 0 : mMenstrualPeriod.fertileStartDay);
                        mActivityItemInfo.setFertilePeriodEndDay(isNoPeriod ? 0 : mMenstrualPeriod.fertileEndDay);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load only prints its stack trace; the cards keep their previous
                        // data.
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadWorkoutDetail(List<RealTimeSportDB> sportDBS) {
        // An empty or null list leaves the share icon as it was.
        if (sportDBS != null && sportDBS.size() > 0) {
            RealTimeSportDB sportDB = sportDBS.get(0);
            workoutRepository.getWorkoutDetailInfo(ITINGApplication.getAppContext().getWorkoutLocationManager(), sportDB.startTimeStamp, sportDB.endTimeStamp, new BaseDataListener<RideDetailModel>() {
                @Override
                public void onNext(RideDetailModel rideDetailModel) {
                    super.onNext(rideDetailModel);
                    // The workout share icon is shown only when the route detail has points on the
                    // line.
                    boolean needShowShare = WorkoutRepositoryHelper.hasPointsOnLine(rideDetailModel);
                    mActivityDataAdapter.showShareIcon(needShowShare);
                }
            });
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isEvent) {
        // A drop during sync is treated exactly like a sync failure.
        if (mSyncFlag) {
            proSyncFail();
        }
        if (isEvent) {
            LogUtil.i(TAG, "蓝牙已经关闭");
        }
        updateBluetoothState();
    }

    @Override
    public void onBluetoothConnected() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        // Needs a live host activity and a passing Bluetooth state check, and nothing happens
        // while the fragment is inactive.
        if (!BluetoothUtils.checkAllBluetoothState(parentActivity, false, false)) {
            return;
        }
        if (checkIsActivite()) {
            updateBluetoothState();
            // Removing earlier message 2 collapses repeated connections into a single sync 1500 ms
            // after the last one.
            mHandler.removeMessages(2);
            mHandler.sendEmptyMessageDelayed(2, 1500);
            showCalibrationTimeDialog();
        }
    }

    /**
     * 刷新低电量提示布局
     */
    private void updateLowBatteryState() {
        // Red takes priority over yellow: it also hides the OTA tip and sets isDeviceOffFlash, so
        // later OTA checks keep that tip hidden until the next successful sync.
        if (mSpCall.isLowPowerOffFlash()) {
            isDeviceOffFlash = true;
            mTvOtaUpgradeTip.setVisibility(View.GONE);
            mIvLowBatteryTip.setVisibility(View.VISIBLE);
            mIvLowBatteryTip.setImageResource(R.mipmap.icon_low_battery_red);
            mTvLowBatteryTip.setText(R.string.s_low_battery_tip_red);
        } else if (mSpCall.isLowPowerOffBuzzer()) {
            // The yellow state changes only the icon and text; the text itself stays hidden until
            // the icon is tapped.
            mIvLowBatteryTip.setVisibility(View.VISIBLE);
            mIvLowBatteryTip.setImageResource(R.mipmap.icon_low_battery_yellow);
            mTvLowBatteryTip.setText(R.string.s_low_battery_tip_yellow);
        } else {
            mIvLowBatteryTip.setVisibility(View.GONE);
            mTvLowBatteryTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending data load and clears queued sync messages so neither touches views after
        // destruction.
        if (mLoadDataDisposable != null && !mLoadDataDisposable.isDisposed()) {
            mLoadDataDisposable.dispose();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(UIModuleCallBackInfo info) {
        if (info == null) {
            return;
        }
        switch (info.msgType) {
            case "MSG_TYPE_NEW_VERSION":
                // Stores the OTA path and version from the event, then recomputes the OTA tip,
                // which also hides the AGPS tip.
                ToolUtils.INSTANCE.setPublicOTAPathAndVersion(info);
                //刷新OTA新版本提示
                setIsShowNewVerTip(!isDeviceOffFlash && ToolUtils.INSTANCE.checkOTAInfoReady());
                postCountEvent("receive_OTA_firmware");
                break;
            case "MSG_TYPE_NEW_A_GPS_VERSION":
                // Stores the AGPS path and timestamp, then shows the AGPS tip only if no OTA tip
                // is visible.
                ToolUtils.INSTANCE.setPublicAgpsPathAndStamp(info);
                //刷新AGPS新版本提示
                setIsShowNewAGPSVerTip(ToolUtils.INSTANCE.checkAgpsInfoReady());
                postCountEvent("receive_AGPS_upgrade");
                break;
            case "MSG_TYPE_RED_BATTERY_WARNING":
            case "MSG_TYPE_YELLOW_BATTERY_WARNING":
                //刷新低电量提示
                updateLowBatteryState();
                break;
            case "MSG_TYPE_HEALTH_REPORT":
                //刷新健康报告提示
                setIsShowHealthReportTip(ToolUtils.INSTANCE.checkHealthReportTip(), SharedPreferenceService.getUserName());
                break;
            case "MSG_PERMIT_START_DOWNLOAD_DATA":
            case "MSG_TYPE_SYNC_REAL_TIME_SUCCESS":
            case "MSG_TYPE_BACKGROUND_SYNC_SUCCESS":
                // These three events reload the cards only while the fragment is active.
                if (checkIsActivite()) {
                    refreshDataToUI();
                }
                break;
            case "MSG_TYPE_CONNECT_DEVICE":
                // After 2000 ms, a scan connect runs only if Bluetooth is on and still not
                // connected, so a connection made in the meantime is left alone.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                        //如果已经打开了蓝牙，并且没有连接的情况下就需要进行连接
                        if (BluetoothUtils.checkBluetoothStatus(getActivity(), false)
                                && !BluetoothUtils.checkBluetoothConnectState(false)) {
                            mBluetoothCall.connectByScan(device.isNeedSend03ToDevice());
                        }
                    }
                }, 2000);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg msg) {
        if (msg == null) {
            return;
        }
        // Unlike UIModuleCallBackInfo events, all of these are dropped while the fragment is
        // inactive.
        if (!checkIsActivite()) {
            return;
        }

        switch (msg.getMsgType()) {
            case 1:
                LogUtil.i(TAG, "当天数据已经下载完成");
                refreshDataToUI();
                break;
            case 2:
                // Type 2 is the only event that enables the medal check before reloading.
                mIsGetServerSportData = true;
                refreshDataToUI();
                break;
            case 3:
            case 5:
                refreshDataToUI();
                break;
            case 10:
                // The object is unboxed to int; value 16 records the policy agreement that
                // syncBluetoothData checks.
                int value = (int) msg.getObject();
                if (value == 16) {
                    SharedPreferenceService.setPolicyAgree(16, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 首次弹出的时间校准框
     */
    private void showCalibrationTipDialog() {
        // Shown once: the flag is cleared before the dialog is built, whatever the user chooses.
        if (!SharedPreferenceService.isFirstCalibration()) {
            return;
        }
        SharedPreferenceService.setFirstCalibration(false);
        CommonTipDialog commonTipDialog = new CommonTipDialog(getActivity());
        commonTipDialog.goneTitle();
        commonTipDialog.setDes(R.string.dialog_tip_Calibration);
        commonTipDialog.setCancelText(R.string.cancel);
        commonTipDialog.setOKText(R.string.dialog_ok);
        commonTipDialog.setOKTextColor(ContextCompat.getColor(getActivity(), R.color.colorDeleteAccount));
        commonTipDialog.setDialogListener(new OnCommonTipDialogListener() {
            @Override
            public void onOK() {
                ActivityUtils.goToSettingCalibrationActivity(getActivity());
            }

            @Override
            public void onCancel() {

            }
        });
        commonTipDialog.show();
    }

    /**
     * 自定义显示卡片的条目点击事件
     */
    class DisplayCardClickListener implements OnOldRecyclerItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // The switch uses the adapter position passed in; each case opens a chart screen with
            // the chart_data_type the code sets, and sleep on T51 or 42PP devices opens
            // SleepChartActivity instead.
            switch (position) {
                case 0:
                    postCountEvent("MainPage_click_step");
                    Intent stepIntent = new Intent(getActivity(), SportChartActivity.class);
                    stepIntent.putExtra("chart_data_type", 0);
                    ActivityUtils.startActivity(getContext(), stepIntent);
                    break;
                case 1:
                    postCountEvent("MainPage_click_ActivityTime");
                    Intent activeTimeIntent = new Intent(getActivity(), SportChartActivity.class);
                    activeTimeIntent.putExtra("chart_data_type", 2);
                    ActivityUtils.startActivity(getContext(), activeTimeIntent);
                    break;
                case 2:
                    postCountEvent("MainPage_click_distance");
                    Intent distanceIntent = new Intent(getActivity(), SportChartActivity.class);
                    distanceIntent.putExtra("chart_data_type", 3);
                    ActivityUtils.startActivity(getContext(), distanceIntent);
                    break;
                case 3:
                    postCountEvent("MainPage_click_calori");
                    Intent calorieIntent = new Intent(getActivity(), SportChartActivity.class);
                    calorieIntent.putExtra("chart_data_type", 1);
                    ActivityUtils.startActivity(getContext(), calorieIntent);
                    break;
                case 4:
                    postCountEvent("MainPage_click_sleep");
                    if (WatchDeviceFactory.CurrentDeviceType.isT51() || WatchDeviceFactory.CurrentDeviceType.is42PP()) {
                        Intent sleepIntent = new Intent(getActivity(), SleepChartActivity.class);
                        ActivityUtils.startActivity(getContext(), sleepIntent);
                    } else {
                        Intent sleepIntent = new Intent(getActivity(), SportChartActivity.class);
                        sleepIntent.putExtra("chart_data_type", 4);
                        ActivityUtils.startActivity(getContext(), sleepIntent);
                    }
                    break;
                case 5:
                    postCountEvent("MainPage_click_HeartRate");
                    Intent heartRateIntent = new Intent(getActivity(), SportChartActivity.class);
                    heartRateIntent.putExtra("chart_data_type", 5);
                    ActivityUtils.startActivity(getContext(), heartRateIntent);
                    break;
                case 7:
                    Intent oxygenIntent = new Intent(getActivity(), SportChartActivity.class);
                    oxygenIntent.putExtra("chart_data_type", 10);
                    ActivityUtils.startActivity(getContext(), oxygenIntent);
                    break;
                case 8:
                    Intent periodIntent = new Intent(getActivity(), MenstrualPeriodActivity.class);
                    ActivityUtils.startActivity(getContext(), periodIntent);
                    break;
                case 6:
                    postCountEvent("MainPage_click_workout");
                    ActivityUtils.startActivity(getContext(), WorkoutActivity.class);
                    break;
                case 9:
                    Intent breathIntent = new Intent(getActivity(), SportChartActivity.class);
                    breathIntent.putExtra("chart_data_type", 11);
                    ActivityUtils.startActivity(getContext(), breathIntent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 自定义显示卡片的移动监听
     */
    class MyDisplayCardMoveListener implements DisplayCardMoveListener {
        @Override
        public void onStartMove() {
            // Pull-to-refresh is disabled while a card is dragged so the vertical drag is not
            // taken as a refresh.
            mSrlContainer.setEnabled(false);
        }

        @Override
        public void onMoved(List<Integer> mIndexDisplayCards) {
            // Saves the new order, dropping negative entries, and falls back to a new state object
            // when none is stored. Example: [0, -1, 4, 2] is saved as [0, 4, 2].
            AllDisplayStateInfo displayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
            if (null == displayStateInfo) {
                displayStateInfo = new AllDisplayStateInfo();
            }
            List<Integer> displayTypes = new ArrayList<>();
            for (int i = 0; i < mIndexDisplayCards.size(); i++) {
                if (mIndexDisplayCards.get(i) >= 0) {
                    displayTypes.add(mIndexDisplayCards.get(i));
                }
            }
            displayStateInfo.setDisplayTypes(displayTypes);
            SharedPreferenceService.saveAllDisplayStateInfo(displayStateInfo);
            // The list is reloaded from ConfigUtils after saving, then pull-to-refresh is enabled
            // again.
            updateDisplayCardView();
            mSrlContainer.setEnabled(true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activity;
    }
}
