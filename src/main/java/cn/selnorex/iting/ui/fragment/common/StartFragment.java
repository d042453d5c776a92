/*
 * Runs the launch screen: two seconds after each resume, it either opens the system
 * notification-listener settings once or moves on to the next screen. onActivityCreated closes a
 * launch activity that is not the root of its task. onPause cancels the pending step, so leaving
 * early restarts the two-second wait on return. The next screen depends on stored flags: the guide
 * on first use, main or device binding for an auto-login user with stored info, and login
 * otherwise. Pair-device server replies are saved, and their version is passed to mSpCall.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import java.util.List;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.messagepush.NotificationPushService;
import cn.selnorex.iting.service.GlobalNewService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.GuideActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ServerUtils;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.server.mode.base.BaseResponse;

public class StartFragment extends AppBaseFragment {

    private Handler mHandler;
    /**
     * Stays true until the settings screen has been opened once. After that, every resume
     * schedules message 5, whether or not the permission was granted.
     */
    private boolean mNeedOpenNotificationListener = true;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_start;
    }

    @Override
    public void clickView(View v) {

    }

    @Override
    public void initData() {
        // Message 4 opens the notification-listener settings if some activity can handle that
        // intent, and the fragment stays open while the user is there. If nothing can handle it,
        // message 4 routes onward as message 5 does.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 4) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    Activity activity = getActivity();
                    if (activity == null) return true;

                    List<ResolveInfo> resolves = activity.getPackageManager().queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolves.size() > 0) {
                        mNeedOpenNotificationListener = false;
                        ActivityUtils.startActivity(activity, intent);
                    } else {
                        gotoNextActivity();
                        finishActivity();
                    }
                } else if (msg.what == 5) {
                    gotoNextActivity();
                    finishActivity();
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // A launch activity that is not its task's root is closed before any device query runs.
        if (activity != null && !activity.isTaskRoot()) {
            finishActivity();
            return;
        }
        queryBindDevice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 2000 ms delay keeps the launch screen visible. Message 4 is sent only while the
        // permission is missing and settings have not yet been opened; otherwise message 5 is
        // sent.
        if (!AppUtils.checkNotificationPermission(getActivity(), NotificationPushService.class)
                && mNeedOpenNotificationListener) {
            mHandler.sendEmptyMessageDelayed(4, 2000);
        } else {
            mHandler.sendEmptyMessageDelayed(5, 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both codes stops a queued step from starting another activity after the screen
        // has been left.
        if (mHandler != null) {
            mHandler.removeMessages(4);
            mHandler.removeMessages(5);
        }
    }

    private void queryBindDevice() {
        if (!NetWorkUtils.checkNetWork(getActivity())) {
            return;
        }
        //已绑定设备并且有用户数据
        if (AppUtils.hasBindDevice() && SharedPreferenceService.getUserInfo() != null) {
            SharedPreferenceService.isAutoLogin();
        }
    }

    private void gotoNextActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startService(new Intent(activity, GlobalNewService.class));
            activity.startService(new Intent(activity, NotificationPushService.class));
        }
        // The checks run in order, so first use wins even over a logged-in user. A bound device
        // whose type WatchDeviceFactory does not support is sent to binding, the same as an
        // unbound one.
        if (SharedPreferenceService.isFirstUseApp()) {
            ActivityUtils.startActivity(this, GuideActivity.class);
        } else if (SharedPreferenceService.isAutoLogin() && SharedPreferenceService.getUserInfo() != null) {
            if (AppUtils.hasBindDevice() &&
                    WatchDeviceFactory.isSupportDevice(SharedPreferenceService.getBindDeviceType())) {
                ActivityUtils.startActivity(this, MainActivity.class);
            } else {
                ActivityUtils.startActivity(this, DeviceBindActivity.class);
            }
        } else {
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestTypeEnum, BaseResponse obj) {
        super.onServerSuccess(requestTypeEnum, obj);
        // Replies that arrive after the fragment stops being active are ignored.
        if (!checkIsActivite()) return;

        if (requestTypeEnum == PVServerCallback.RequestType.GET_PAIR_DEVICE) {
            BindDeviceInfo info = ServerUtils.getBindDeviceInfo(obj);
            SharedPreferenceService.saveBindDeviceInfo(info);
            mSpCall.setDeviceVersion(info.getDeviceVersion());
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestTypeEnum, int resultCode, String errorMsg, int invokeId) {
        super.onServerFail(requestTypeEnum, resultCode, errorMsg, invokeId);
    }
}
