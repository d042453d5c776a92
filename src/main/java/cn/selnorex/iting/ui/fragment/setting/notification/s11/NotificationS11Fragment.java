/*
 * Shows a notification on/off switch and a clock view of per-type notification lists, and keeps
 * both in step with the watch over Bluetooth. initData builds the repository and logo map that
 * updateAllAssignClockView needs, so it has to run before initView. initView fills the switch from
 * stored preferences, loads the lists, then asks the watch for its switch setting, and
 * onBluetoothSuccess re-applies the stored value. Toggling the switch sends the new state to the
 * watch. Tapping the clock opens an assign screen, and the lists are reloaded when it returns.
 */
package cn.selnorex.iting.ui.fragment.setting.notification.s11;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.ui.activity.ClockNotificationAssignActivity;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ButtonUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.NotificationClockView;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.repository.NotificationRepository;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class NotificationS11Fragment extends AppBaseFragment implements CompoundButton.OnCheckedChangeListener, NotificationClockView.OnClockNumberCallBack {
    private static final String TAG = "NotificationS11Fragment";
    @BindView(R.id.switch_open_notification)
    Switch                       swNotification;
    @BindView(R.id.clock_view)
    NotificationClockView        clockView;
    /**
     * Set once in initData and passed to the repository each time the lists are loaded.
     */
    private Map<String, Integer> logoResMap;
    private NotificationRepository repository;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification_s11;
    }

    @Override
    public void initData() {
        logoResMap = AppUtils.getSupportAppLogoMaps();
        repository = new NotificationRepository(PresenterAppContext.INSTANCE.getPowerContext());
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.notification, false);

        clockView.setOnClockNumberCallBack(this);
        // The stored value is applied before the listener is attached, so this first setChecked
        // sends nothing to the watch.
        swNotification.setChecked(mSpCall.getNotificationSwitch());
        swNotification.setOnCheckedChangeListener(this);
        // The clock view gets the inverse of the switch state; onBluetoothSuccess repeats the same
        // pairing.
        clockView.openState(!mSpCall.getNotificationSwitch());
        updateAllAssignClockView();

        getDataFromWatch();
    }

    private void getDataFromWatch() {
        // Without a ready Bluetooth state nothing is asked of the watch, and the switch keeps its
        // stored value.
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            mBluetoothCall.getSwitchSetting(this);
        }
    }

    /**
     * 更新所有已经设置闹钟的界面
     */
    private void updateAllAssignClockView() {
        // Loads the lists grouped by an Integer key and hands the whole map to the clock view. On
        // error the view keeps its previous map and a failure toast is shown.
        repository.getAllNotificationMap(logoResMap, new BaseDataListener<ArrayMap<Integer, List<ClockNotification>>>() {
            @Override
            public void onNext(ArrayMap<Integer, List<ClockNotification>> clockNotificationArrayMap) {
                super.onNext(clockNotificationArrayMap);
                LogUtil.w(TAG, "打印当前所有的数据： " + new Gson().toJson(clockNotificationArrayMap));
                clockView.setNotificationMap(clockNotificationArrayMap);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showToastFailed();
            }
        });
    }

    /**
     * 蓝牙操作成功
     *
     * @param command 执行的指令
     * @param args    携带的数据
     */
    @Override
    public void onBluetoothSuccess(String command, Object[] args, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(command, args, type);
        // Runs for every successful command, including the replies to getSwitchSetting and
        // setSwitchSetting, and re-reads the stored switch instead of using args.
        boolean notificationSwitch = mSpCall.getNotificationSwitch();
        // The listener is removed around setChecked, so syncing the UI does not fire
        // onCheckedChanged and send another setSwitchSetting.
        swNotification.setOnCheckedChangeListener(null);
        swNotification.setChecked(notificationSwitch);
        swNotification.setOnCheckedChangeListener(this);
        clockView.openState(!notificationSwitch);
    }

    @Override
    public void onBluetoothFail(String command, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(command, type);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When Bluetooth is not ready, the switch is set back to its previous state and no command
        // is sent.
        if (BluetoothUtils.checkAllBluetoothState(getActivity()) == false) {
            swNotification.setChecked(!isChecked);
            return;
        }
        mBluetoothCall.setSwitchSetting(this, 27, isChecked, new String[0]);
    }

    @Override
    public void clickView(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the lists after any returning activity, whatever the request or result code, so
        // edits made on the assign screen show up.
        updateAllAssignClockView();
    }

    /**
     * 应用点击
     */
    @Override
    public void notificationSelect(int type, List<ClockNotification> tempList) {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // A second tap inside the fast-double-click window is ignored, so only one assign
            // screen opens.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Passes the tapped type and its current list to the assign screen.
            ClockNotificationAssignActivity.start(this, type, tempList);
        }
    }
}
