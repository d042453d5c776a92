/*
 * Shows a finished workout's track on a map above a stats panel, animates the track line while
 * scaling the stats, and can produce share images or a screen recording. The extras written by
 * launch are read in initData, views are set up in initView, and onPostCreate then asks the
 * presenter for the detail and multi-sport data, which come back through showMapView and
 * showMultiSportDetail. As the map draws the line, onLineProgress scales the stats, and
 * onLineWorkEnd then stops recording, takes a screenshot, or finishes, depending on needRecord,
 * needFullScreen and homeInter. Sharing puts a map screenshot into mIvMap and saves two view
 * images. WorkoutShareActivity is opened only once both saves have reported success.
 */
package cn.selnorex.iting.ui.activity.workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.listener.OnViewSaveListener;
import cn.selnorex.iting.mvp.base.MVPActivity;
import cn.selnorex.iting.mvp.workout.WorkoutMapPresenter;
import cn.selnorex.iting.mvp.workout.WorkoutMapView;
import cn.selnorex.iting.mvp.workout.WorkoutModuleHelper;
import cn.selnorex.iting.ui.fragment.workout.MapFragment;
import cn.selnorex.iting.utils.ButtonUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.StatusBarUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.utils.WorkoutUtil;
import cn.selnorex.iting.view.MapFrameLayout;
import cn.selnorex.iting.view.MultiSportView;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.iting.view.WorkoutTabView;
import cn.selnorex.maplibrary.listener.OnLineProgressListener;
import cn.selnorex.maplibrary.listener.OnMapLoadedListener;
import cn.selnorex.maplibrary.listener.OnMapScreenShotListener;
import cn.selnorex.maplibrary.record.ScreenRecorder;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.NotchTools;
import cn.selnorex.server.ServerVal;
import cn.selnorex.workout.data.MultiSportModel;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.repository.WorkoutRepositoryHelper;

import com.facebook.drawee.view.SimpleDraweeView;

public class WorkoutMapActivity extends MVPActivity<WorkoutMapPresenter> implements WorkoutMapView, OnMapLoadedListener, OnMapScreenShotListener, OnViewSaveListener, TabTitleView.OnBackClickListener, TabTitleView.OnRightFirstClickListener, OnLineProgressListener {

    public static final String TAG = "WorkoutMapActivity";

    private static final String KEY_FULLSCREEN = "fullscreen";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_TYPE = "type";
    private static final String KEY_WORKOUT_INFO = "workout_info";
    private static final String KEY_MAP_TYPE = "map_type";
    private static final String KEY_NEED_RECORD = "needRecord";
    private static final String KEY_HOME_INTER_TYPE = "home_inter_type";

    private long mStartTimeStamp;
    private long mEndTimeStamp;
    private boolean needFullScreen = false;
    private boolean needRecord = false;
    private boolean homeInter = false;
    /**
     * Starts true, and the share button does nothing while it is true. showMapView clears it when
     * the track has no points, and onLineWorkEnd clears it when the line animation ends.
     */
    private boolean isAnimation = true;
    private MapFragment mMapFragment;
    private int workoutType;
    private Uri mImgUri;
    private Uri mVideoImgUri;
    private String screenShotImgName;
    private String screenShotVideoName;
    private String screenShotImgPath;
    private String screenShotVideoPath;
    @BindView(R.id.wk_tab_view)
    WorkoutTabView mWorkoutTabView;
    @BindView(R.id.img_enlarge)
    ImageView imgEnlarge;
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.img_centre)
    ImageView imgCentre;
    @BindView(R.id.img_panorama)
    ImageView imgPanorama;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.layout_share)
    RelativeLayout mLayoutShare;
    @BindView(R.id.title_view)
    TabTitleView titleView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.multi_sport_view)
    MultiSportView multiSportView;
    @BindView(R.id.map_view_container)
    MapFrameLayout mapFrameLayout;

    private WorkoutInfo info;
    /**
     * Map type passed to the fragment. The panorama button toggles it between 1 and 0, and it is
     * also part of the screenshot and video names.
     */
    private int mMapType = 1;
    private WorkoutDetailModel mRideDetailModel;
    private ScreenRecorder mScreenRecorder;
    /**
     * Scaled copy of info for the current animation progress. Only onLineProgress rebuilds it.
     */
    private WorkoutInfo updateInfo;

    /**
     * info must be non-null because its timestamps and exercise type are read here. The type extra
     * is an index into WorkoutModuleHelper.workoutNameArray, derived from the exercise type. The
     * caller has to start the returned intent itself.
     */
    public static Intent launch(Context context, WorkoutInfo info, boolean needFullScreen, boolean needRecord, int mapType, boolean homeInter) {
        return new Intent(context, WorkoutMapActivity.class)
                .putExtra(KEY_START_TIME, info.getStartTimeStamp())
                .putExtra(KEY_END_TIME, info.getEndTimeStamp())
                .putExtra(KEY_TYPE, WorkoutUtil.getWorkoutType(info.getExerciseType()))
                .putExtra(KEY_WORKOUT_INFO, info)
                .putExtra(KEY_FULLSCREEN, needFullScreen)
                .putExtra(KEY_MAP_TYPE, mapType)
                .putExtra(KEY_NEED_RECORD, needRecord)
                .putExtra(KEY_HOME_INTER_TYPE, homeInter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_workout_trace;
    }

    @Override
    public void initData() {
        mStartTimeStamp = getIntent().getLongExtra(KEY_START_TIME, 0);
        mEndTimeStamp = getIntent().getLongExtra(KEY_END_TIME, 0);
        needFullScreen = getIntent().getBooleanExtra(KEY_FULLSCREEN, false);
        needRecord = getIntent().getBooleanExtra(KEY_NEED_RECORD, false);
        info = (WorkoutInfo) getIntent().getSerializableExtra(KEY_WORKOUT_INFO);
        mMapType = getIntent().getIntExtra(KEY_MAP_TYPE, 1);
        homeInter = getIntent().getBooleanExtra(KEY_HOME_INTER_TYPE, false);
        // If the type extra is absent, the index falls back to the one WorkoutUtil gives for
        // exercise type 0.
        workoutType = getIntent().getIntExtra(KEY_TYPE, WorkoutUtil.getWorkoutType(0));
        // The multi-sport view is shown at start only when the bound device type is one of these
        // two values. onLineWorkEnd repeats the same check.
        if ("T51_LEMOVT".equals(SharedPreferenceService.getBindDeviceType()) || "L42PP_LEMOVT".equals(SharedPreferenceService.getBindDeviceType())) {
            multiSportView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        if (needFullScreen) {
            StatusBarUtils.makeStatusBarTransparent(this);
            hideSystemUI();
        }
        // workoutType is used directly as an array index, so a value outside workoutNameArray
        // throws here.
        titleView.setTitle(WorkoutModuleHelper.workoutNameArray[workoutType])
                .showBackIcon()
                .showRightFirstIcon(R.mipmap.icon_share)
                .setBackClickListener(this)
                .setRightFirstClickListener(this);
        titleView.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment_bg));
        // The share icon is tinted grey with a multiply filter. The filter is cleared once sharing
        // is allowed (isAnimation false), so a grey icon means the button does nothing yet.
        titleView.getRightFirstIcon().setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
        mWorkoutTabView.setData(info, needFullScreen);
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (userInfo != null) {
            ivIcon.setImageURI(ServerVal.host + userInfo.getIconUrl());
        }
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) mLayoutShare.getLayoutParams();
        // Exercise types shown without a map get no map or map controls. The share area becomes
        // 230 dp tall for indoor step types and 145 dp otherwise, and the avatar's bottom margin
        // is 165 dp or 90 dp to match.
        if (withoutShowMap()) {
            mapFrameLayout.setVisibility(View.GONE);
            imgCentre.setVisibility(View.GONE);
            imgEnlarge.setVisibility(View.GONE);
            imgPanorama.setVisibility(View.GONE);
            shareParams.height = PixeUtils.dip2px(this, WorkoutUtil.isIndoorWithStep(info.getExerciseType()) ? 230 : 145);
            mLayoutShare.setLayoutParams(shareParams);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
            layoutParams.bottomMargin = PixeUtils.dip2px(this, WorkoutUtil.isIndoorWithStep(info.getExerciseType()) ? 165 : 90);
            ivIcon.setLayoutParams(layoutParams);
        } else {
            // The share area is sized to the screen height. It loses the 45 dp title bar when not
            // fullscreen and gains the status bar height when fullscreen. For example, a 2000 px
            // screen at density 3 gives 2000 - 135 = 1865 px.
            shareParams.height = UIUtil.getScreenWidthAndHeight(this)[1] + (!needFullScreen ? -PixeUtils.dip2px(this, 45) : UIUtil.getStatusBarHeight());
            mLayoutShare.setLayoutParams(shareParams);
            // The fragment is only configured here. setupMap attaches it later, once the detail
            // model has arrived.
            mMapFragment = new MapFragment();
            mMapFragment.setOnMapLoadedListener(this);
            mMapFragment.setLogoPosition(2);
            mMapFragment.setWorkoutType(workoutType);
            mapFrameLayout.setScrollView(mScrollView);
            mMapFragment.setOnLineProgressListener(this);
            if (needFullScreen) {
                titleView.setVisibility(View.GONE);
                imgCentre.setVisibility(View.GONE);
                imgPanorama.setVisibility(View.GONE);
                imgEnlarge.setVisibility(View.GONE);
                multiSportView.setVisibility(View.GONE);
            }
            // In recording mode the map is not attached by showMapView. onActivityResult attaches
            // it and starts the recorder with the returned result code and data.
            if (needRecord) {
                mScreenRecorder = new ScreenRecorder(WorkoutMapActivity.this);
                mScreenRecorder.setVideoName(SharedPreferenceService.getUserId() + SharedPreferenceService.getAccountId() + SharedPreferenceService.getUserIconUrl() + mStartTimeStamp + mMapType);
                mScreenRecorder.tryStartRecord(this);
            }
        }
    }

    /**
     * Hides the status and navigation bars with sticky immersive flags. On Android P and later it
     * also lets the window draw into the short-edge display cutout.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
    }

    private void showSystemUI() {
        NotchTools.showSystemUI(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The detail model is looked up by end timestamp, while the multi-sport details are looked
        // up by start timestamp.
        getPresenter().getWorkoutDetailModel(mEndTimeStamp);
        getPresenter().getMultiSportDetail(mStartTimeStamp);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In fullscreen mode Back is swallowed, so that mode ends only through the finish calls in
        // onLineWorkEnd, onRecordStop or onSaveSuccess.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && needFullScreen) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * mMapFragment is non-null only when initView took the map branch. Callers reach this only
     * when withoutShowMap() is false.
     */
    private void setupMap(WorkoutDetailModel mRideDetailModel) {
        mMapFragment.setData(mRideDetailModel);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_view_container, mMapFragment).commit();
    }

    /**
     * The map is made non-interactive (no zoom controls, no gestures) before the saved map type is
     * applied and setUp starts the track.
     */
    @Override
    public void onMapLoaded() {
        mMapFragment.setZoomControlsEnabled(false);
        mMapFragment.setAllGesturesEnabled(false);
        mMapFragment.setMapType(mMapType);
        mMapFragment.setUp(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the map is attached now, and the recorder is started 300 ms later with the
        // result data. On any other result the activity closes.
        if (resultCode == Activity.RESULT_OK) {
            setupMap(mRideDetailModel);
            getHandler().postDelayed(() -> mScreenRecorder.onStart(resultCode, data), 300);
        } else {
            finish();
        }
    }

    @OnClick({R.id.img_enlarge, R.id.img_panorama, R.id.img_centre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_panorama:
                // The toggle reads the fragment's current type rather than mMapType, so the two
                // stay in step even if the fragment changed its type.
                if (1 == mMapFragment.getMapType()) {
                    mMapType = 0;
                } else {
                    mMapType = 1;
                }
                mMapFragment.setMapType(mMapType);
                break;
            case R.id.img_centre:
                mMapFragment.restoreToDefaultPosition();
                break;
            case R.id.img_enlarge:
                // Passes true when the stats panel is currently hidden, which brings the panel
                // back. showIcon is true when the avatar is hidden.
                enlargeMapView(mWorkoutTabView.getVisibility() == View.GONE, ivIcon.getVisibility() == View.GONE);
                break;
        }
    }

    /**
     * With enlarge true, the stats and multi-sport views are shown, the map gets a 180 dp bottom
     * margin and the button shows the enlarge icon. With false, those views are hidden, the margin
     * becomes 0 and the scroll view returns to the top so the map fills the screen.
     */
    private void enlargeMapView(boolean enlarge, boolean showIcon) {
        mWorkoutTabView.setVisibility(enlarge ? View.VISIBLE : View.GONE);
        multiSportView.setVisibility(enlarge ? View.VISIBLE : View.GONE);
        ivIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        imgEnlarge.setImageResource(enlarge ? R.mipmap.icon_enlarge : R.mipmap.icon_shrink);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapFrameLayout.getLayoutParams();
        layoutParams.bottomMargin = enlarge ? PixeUtils.dip2px(this, 180) : 0;
        mapFrameLayout.setLayoutParams(layoutParams);
        if (!enlarge) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * true switches to the share layout: map controls hidden, logo and static snapshot shown.
     * false switches back.
     */
    private void showOrHideShareView(boolean status) {
        imgCentre.setVisibility(status ? View.GONE : View.VISIBLE);
        imgEnlarge.setVisibility(status ? View.GONE : View.VISIBLE);
        imgPanorama.setVisibility(status ? View.GONE : View.VISIBLE);
        mIvLogo.setVisibility(status ? View.VISIBLE : View.GONE);
        mIvMap.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void syncMapSnapComplete() {
        closeLoadingDialog();
        // Map controls are restored only when there is a map. Without one they must stay hidden,
        // as initView left them.
        if (!withoutShowMap()) {
            showOrHideShareView(false);
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        mIvMap.setImageBitmap(bitmap);
        showOrHideShareView(true);
        screenShotOnView();
    }

    private void screenShotOnView() {
        // Delayed 300 ms so the visibility changes made just before take effect before the views
        // are captured.
        getHandler().postDelayed(() -> {
            //清空之前缓存urI信息
            mImgUri = null;
            // Both URIs are reset so onSaveSuccess waits for two new saves, not leftovers from an
            // earlier share.
            mVideoImgUri = null;
            multiSportView.hideOrShowButton(false);
            // Suffix 1 names the whole scroll view image, and suffix 2 names the share-area image
            // that is also passed on as the video image.
            screenShotImgName = WorkoutUtil.getWorkoutScreenShotName(mStartTimeStamp, mMapType, 1);
            screenShotVideoName = WorkoutUtil.getWorkoutScreenShotName(mStartTimeStamp, mMapType, 2);
            ViewUtils.saveViewToPhotoFile(this, mScrollView, screenShotImgName, this);
            ViewUtils.saveViewToPhotoFile(this, mLayoutShare, screenShotVideoName, this);
        }, 300);
    }

    @Override
    public void onSaveSuccess(String name, Uri uri) {
        // Each result is matched by its name containing the requested name. Whichever save arrives
        // first is stored, and a repeated success for the same name just overwrites it.
        if (name.contains(screenShotImgName)) {
            mImgUri = uri;
            screenShotImgPath = name;
        } else if (name.contains(screenShotVideoName)) {
            mVideoImgUri = uri;
            screenShotVideoPath = name;
        }
        // The share screen opens only when both images have saved. If only one succeeds, nothing
        // further happens.
        if (null != mVideoImgUri && null != mImgUri) {
            syncMapSnapComplete();
            multiSportView.hideOrShowButton(true);
            WorkoutShareActivity.start(this,
                    screenShotImgPath,
                    screenShotVideoPath,
                    mImgUri,
                    mVideoImgUri,
                    mScrollView,
                    mLayoutShare,
                    info,
                    mMapType,
                    homeInter,
                    WorkoutRepositoryHelper.hasPointsOnLine(mRideDetailModel.getRideDetailModel()));
            // In home mode this screen closes once the share screen has been started.
            if (homeInter) {
                finish();
            }
        }
    }

    @Override
    public void onSaveFailed() {
        syncMapSnapComplete();
        ViewUtils.showToastFailed();
    }

    @Override
    public void goBackClick(View view) {
        finish();
    }

    @Override
    public void rightFirstIconClick(View view) {
        // Fast double taps are ignored, and so is any tap while the line is still animating.
        if (!ButtonUtils.isFastDoubleClick()) {
            if (!isAnimation) {
                postCountEvent("workout_click_share");
                showLoadingDialog();
                multiSportView.hideOrShowButton(false);
                multiSportView.clearTips();
                // Types without a map are captured at once. Otherwise the stats panel is restored,
                // the animation is stopped and the camera reset after 100 ms, and the screenshot
                // is requested at 2000 ms. The result arrives in onMapScreenShot.
                if (withoutShowMap()) {
                    screenShotOnView();
                } else {
                    enlargeMapView(true, true);
                    getHandler().postDelayed(() -> {
                        mMapFragment.stopAnimation();
                        mMapFragment.onPolyLineAnimEnd();
                        mMapFragment.restoreToDefaultPosition();
                    }, 100L);
                    getHandler().postDelayed(() -> {
                        //截图
                        mMapFragment.getMapScreenShot(WorkoutMapActivity.this);
                    }, 2000L);
                }
            }
        }
    }

    @Override
    public void showMapView(WorkoutDetailModel mRideDetailModel) {
        this.mRideDetailModel = mRideDetailModel;
        // A track with no points has nothing to animate, so sharing is enabled at once.
        if (!WorkoutRepositoryHelper.hasPointsOnLine(mRideDetailModel.getRideDetailModel())) {
            isAnimation = false;
            titleView.getRightFirstIcon().clearColorFilter();
        }
        // When recording, the map is attached in onActivityResult instead.
        if (needRecord) {
            return;
        }
        if (!withoutShowMap()) {
            setupMap(this.mRideDetailModel);
        }
    }

    @Override
    public void showMultiSportDetail(MultiSportModel multiSportModel) {
        multiSportView.setMultiSportInfo(info, multiSportModel);
    }

    @Override
    public void onLineProgress(float percent) {
        // Values above 1 are clamped. Values below 0 are passed through unchanged.
        percent = percent > 1 ? 1.0f : percent;
        LogUtil.i(TAG, "progress : " + percent + "   dis : " + (int) (info.getDistance() * percent));
        // Only steps, calories, distance and sport time are scaled, truncated to int. All other
        // fields are copied. For example, distance 5000 at percent 0.42 gives 2100.
        updateInfo = new WorkoutInfo(
                info.getId(),
                info.getTime(),
                info.getExerciseType(),
                (int) (info.getStep() * percent),
                (int) (info.getCalories() * percent),
                (int) (info.getDistance() * percent),
                (int) (info.getSportTime() * percent),
                info.getHeartRate(),
                info.getStartTimeStamp(),
                info.getEndTimeStamp(),
                info.getPace(),
                info.getSpeedShift(),
                info.getWarmUp(),
                info.getFatBurning(),
                info.getAerobic(),
                info.getAnaerobic(),
                info.getLimit()
        );
        mWorkoutTabView.update(updateInfo);
    }

    @Override
    public void onLineWorkEnd() {
        // The animation has ended, so sharing is enabled and the full totals are shown.
        isAnimation = false;
        titleView.getRightFirstIcon().clearColorFilter();
        onLineProgress(1.0f);
        if ("T51_LEMOVT".equals(SharedPreferenceService.getBindDeviceType()) || "L42PP_LEMOVT".equals(SharedPreferenceService.getBindDeviceType())) {
            multiSportView.setVisibility(View.VISIBLE);
        }
        // Recording stops 1 s after the animation ends. In fullscreen home mode a screenshot is
        // taken after 1 s and leads into the share flow. In other fullscreen use the screen closes
        // after 1 s. Without either flag the screen stays open.
        if (needRecord) {
            getHandler().postDelayed(this::onRecordStop, 1000);
        } else if (needFullScreen) {
            if (homeInter) {
                showLoadingDialog();
                getHandler().postDelayed(() -> {
                    //截图
                    mMapFragment.getMapScreenShot(WorkoutMapActivity.this);
                }, 1000);
            } else {
                getHandler().postDelayed(this::finish, 1000);
            }
        }
    }

    /**
     * In home mode the bars, title and multi-sport view come back and a screenshot is taken 300 ms
     * later, which leads into sharing. Otherwise RESULT_OK is returned to the caller and the
     * screen closes.
     */
    private void onRecordStop() {
        mScreenRecorder.finishRecord();
        if (homeInter) {
            showSystemUI();
            showLoadingDialog();
            multiSportView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            StatusBarUtils.fitTitleBar(this, titleView);
            mMapFragment.stopAnimation();
            getHandler().postDelayed(() -> mMapFragment.getMapScreenShot(this), 300);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private boolean withoutShowMap() {
        // With no info the map is treated as shown.
        if (info == null) {
            return false;
        }
        return WorkoutUtil.isWithoutShowMap(info.getExerciseType());
    }
}
