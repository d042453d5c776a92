/*
 * Shows the notification settings as a RecyclerView of NotificationInfo rows and relays each
 * switch change to NotificationPresenter. initView builds the list from SettingModuleHelper and
 * asks the presenter for switch states. The presenter answers through showNotificationList, which
 * funnels into refreshNotificationList. A switch toggle passes a Bluetooth check, updates the
 * cached row, then goes to the presenter according to the row type, while a click on a row of type
 * -4 opens QuickReplyActivity.
 */
package cn.selnorex.iting.ui.fragment.setting.notification;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.NotificationAdapter;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnCheckButtonChangeListener;
import cn.selnorex.iting.listener.OnListClickListener;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.setting.SettingModuleHelper;
import cn.selnorex.iting.mvp.setting.notification.NotificationPresenter;
import cn.selnorex.iting.mvp.setting.notification.NotificationView;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.QuickReplyActivity;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.mode.NotificationInfo;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 通知列表
 */
public class NotificationFragment extends MVPFragment<NotificationPresenter> implements NotificationView, OnCheckButtonChangeListener<NotificationInfo>, OnListClickListener<Integer>, TabTitleView.OnBackClickListener {
    private final String TAG = NotificationFragment.class.getSimpleName();
    @BindView(R.id.rv_notification)
    RecyclerView mRvNotification;

    private List<NotificationInfo> mNotificationInfoList = new ArrayList<>();
    private NotificationAdapter adapter;
    private List<NotificationInfo> list;
    /**
     * Time of the last accepted toggle of the type -2 row, used for the 500 ms debounce; rejected
     * toggles leave it unchanged.
     */
    private long lastClickTimeStamp = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    public void initView() {
        getActionBar().showBackIcon().setTitle(R.string.notification).setBackClickListener(this);
        mRvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNotificationInfoList = SettingModuleHelper.getNotificationInfoList(PSP.INSTANCE);
        adapter = new NotificationAdapter(getActivity(), mNotificationInfoList);
        mRvNotification.setAdapter(adapter);
        adapter.setOnCheckListener(this);
        adapter.setOnListClickLister(this);
        //加载数据
        final IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (watchDevice != null) {
            getPresenter().getNotificationSwitchState(watchDevice.isNeedLoading());
        }
    }

    @Override
    public void goBackClick(View view) {
        finishActivity();
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void onCheckCheckChanged(NotificationInfo obj, boolean isChecked, View itemView, int position) {

        // -4: quick reply entry, has no switch
        if (position < 0 || -4 == obj.getType()) return;


        final int type = obj.getType();
        // The Bluetooth check runs before the cache is touched; on failure the list is reloaded
        // from stored settings, so the flipped switch is redrawn with its saved state.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            refreshNotificationList(true);
            return;
        }
        //更新缓存
        mNotificationInfoList.get(position).setState(isChecked);
        if (-5 == type) {
            getPresenter().setSocialNotificationState(obj.getBleType(), isChecked);
        } else {
            final boolean isOtherNotification = -3 == type;
            final boolean isPhoneNotification = -2 == type;

            //电话通话控制
            if (isPhoneNotification) {

                Switch button = (Switch) itemView;
                long cTime = System.currentTimeMillis();
                // Example: an accepted toggle at 1000 ms followed by one at 1300 ms gives 300 <
                // 500, so the switch and cached state flip back and nothing is sent; a toggle at
                // 1600 ms passes because the timestamp still reads 1000.
                if (cTime - lastClickTimeStamp < 500) {
                    LogUtil.i(TAG, " 时间小于0.5S，间隔太小，不执行操作，并返回按钮状态 " + position);
                    button.setChecked(!button.isChecked());
                    mNotificationInfoList.get(position).setState(!isChecked);
                    return;
                }
                lastClickTimeStamp = cTime;
            }

            // Every type other than -5 goes through setNotificationState, with the -3 and -2 flags
            // telling the presenter which kind of row changed.
            final IWatchDevice notifyDevice = WatchDeviceFactory.getDevice();
            getPresenter().setNotificationState(isOtherNotification, isPhoneNotification
                    , obj.getBleType(), isChecked, notifyDevice.isSupportLossProtection());
        }
    }

    @Override
    public void onClick(Integer type) {
        if (-4 == type) {
            if (BluetoothUtils.checkAllBluetoothState(getContext())) {
                QuickReplyActivity.start(getContext());
            }
        }
    }

    @Override
    public void showNotificationList(boolean isShowDialog) {
        refreshNotificationList(isShowDialog);
    }

    /**
     * A true flag replaces the whole list from stored settings; false only re-reads the
     * all-notifications switch into row 0, which must exist. Both paths redraw through a runnable
     * posted on the RecyclerView 200 ms later.
     */
    private void refreshNotificationList(boolean isShowDialog) {
        if (isShowDialog) {
            mNotificationInfoList = SettingModuleHelper.getNotificationInfoList(PSP.INSTANCE);
            list = mNotificationInfoList;
            mRvNotification.postDelayed(() -> adapter.setItems(list), 200);
        } else {
            LogUtil.i(TAG, "设置开关成功");
            mNotificationInfoList.get(0).setState(SettingModuleHelper.getAllNotificationSwitch(PSP.INSTANCE));
            mRvNotification.postDelayed(() -> adapter.notifyDataSetChanged(), 200);
        }
    }
}
