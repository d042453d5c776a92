/*
 * Home screen whose bottom tab bar and tab fragments both come from the bound watch device's tab
 * item list. Tab fragments are created lazily, kept by index in mFragmentMap, and switched with
 * show and hide transactions in one container while the ViewPager stays hidden. The steps in init
 * run in a set order: tab views must exist before click listeners are attached, and tab 0's
 * fragment is added before it is selected. At start it also connects to the device and opens the
 * fitness service when enabled; on destroy it resets shared state and reports a disconnect.
 */
package cn.selnorex.iting.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseActivity;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.GoogleFitnessService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.view.TabItemView;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MainActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "MainActivity";
    @BindView(R.id.layout_tab)
    LinearLayout mLayoutTab;
    @BindView(R.id.pager_content)
    ViewPager mPagerContent;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    /**
     * Maps tab index to its fragment. An entry exists only once that tab has been created, so a
     * null entry means the tab has not been opened yet.
     */
    private SparseArray<Fragment> mFragmentMap = new SparseArray<>(4);
    private PVBluetoothCall mBluetoothCall = PBluetooth.INSTANCE;

    /**
     * Stays null when no tab item has type 3, so setIsShowNewVerTip then throws; it may only be
     * called for devices whose tabs include that type.
     */
    private TabItemView mSettingsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onDestroy() {
        // After the listener is removed, ToolUtils global values are reset and the Bluetooth
        // presenter receives a disconnect notice with a null device.
        mPagerContent.removeOnPageChangeListener(this);
        super.onDestroy();
        ToolUtils.INSTANCE.resetGlobalValue(false);
        PBluetooth.INSTANCE.notifyDeviceDisConnect(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateBottomUI(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * loadBottomUI must run before initEvent because click listeners are attached only to tab
     * views that already exist. loadFragments puts tab 0 in the map so changeToSelectFragment(0)
     * shows it without creating a second copy.
     */
    private void init() {
        loadBottomUI();
        loadFragments();
        initEvent();
        updateBottomUI(0);
        changeToSelectFragment(0);
        connectToDevice();

        initGoogleFit();
        ToolUtils.INSTANCE.checkDeviceIsNeedUpdate();
        LanguageUtil.isChina();
    }


    /**
     * 加载底部的标签栏
     */
    private void loadBottomUI() {
        // Width 0 with weight 1 splits the bar evenly, so four tabs each take a quarter of the
        // width.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        for (TabItem item : watchDevice.getBottomTabItems()) {
            TabItemView tabItemView = new TabItemView(this);
            tabItemView.setImgText(item.getNormalImg(), item.getTitle());

            mLayoutTab.addView(tabItemView, itemParams);

            // The view for the type 3 tab is kept so setIsShowNewVerTip can mark it later.
            if (item.getType() == 3)
                mSettingsTab = tabItemView;
        }
    }

    public void setIsShowNewVerTip(boolean isShow) {
        mSettingsTab.setIsShowNewVerTip(isShow);
    }

    /**
     * 创建首个fragment并显示
     */
    private void loadFragments() {
        // Tabs are swapped inside fragment_container, so the pager stays hidden, although its page
        // listener is still registered.
        mPagerContent.setVisibility(View.GONE);

        try {
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            // Tab 0 is created here by reflection, so its fragment class needs a public no-arg
            // constructor. A failure is only printed, and tab 0 then stays unset.
            // Tab fragments restored by the fragment manager are not tracked, so they are removed.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.fragment_container) {
                    getSupportFragmentManager().beginTransaction().remove(restored).commit();
                }
            }
            mFragmentMap.put(0, device.getBottomTabItems()[0].getFragmentClass().newInstance());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragmentMap.get(0)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换Fragment
     */
    private void changeToSelectFragment(int index) {
        // Creates the tab's fragment on first use, records it and posts its count event, then
        // shows it. Every other created tab is hidden, each in its own commit. On the first tap of
        // tab 2, fragment 2 is added and shown, and fragment 0 plus any other created tabs are
        // hidden. A creation failure is only printed, but the hiding loop still runs.
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        Fragment fragment = mFragmentMap.get(index);
        try {
            if (fragment == null) {
                fragment = device.getBottomTabItems()[index].getFragmentClass().newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
                mFragmentMap.put(index, fragment);
                postCountEvent(fragment);
            }
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < device.getBottomTabItems().length; i++) {
            if (i != index) {
                if (mFragmentMap.get(i) != null) {
                    getSupportFragmentManager().beginTransaction().hide(mFragmentMap.get(i)).commit();
                }
            }
        }
    }

    /**
     * Fragment首次创建时上报事件
     */
    private void postCountEvent(Fragment fragment) {
        // No event is recorded for ActivityFragment or SettingsFragment, "click_Leaders" is
        // recorded for LeadersFragment, and "click_watchface" for any other type. Tab 0 is created
        // in loadFragments without this call, so it records nothing.
        if (fragment instanceof ActivityFragment) {

        } else if (fragment instanceof LeadersFragment) {
            getAppContext().getEventCountManager().addEvent("click_Leaders", System.currentTimeMillis());

        } else if (fragment instanceof SettingsFragment) {

        } else {
            getAppContext().getEventCountManager().addEvent("click_watchface", System.currentTimeMillis());
        }
    }

    /**
     * 更新底部的图片和文字的
     */
    private void updateBottomUI(int index) {
        // Child views and tab items are indexed by the same position. Both come from the same
        // device's getBottomTabItems, so their counts match.
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        TabItem[] bottomTabItems = device.getBottomTabItems();
        for (int i = 0; i < mLayoutTab.getChildCount(); i++) {
            TabItemView tabItemView = (TabItemView) mLayoutTab.getChildAt(i);
            if (i == index) {
                tabItemView.setBottomImg(bottomTabItems[i].getSelectImg());
                tabItemView.setDesTextColor(bottomTabItems[i].getSelectTextColor());
            } else {
                tabItemView.setBottomImg(bottomTabItems[i].getNormalImg());
                tabItemView.setDesTextColor(bottomTabItems[i].getNormalTextColor());
            }
        }
    }

    /**
     * 给底部标签添加事件
     */
    private void initEvent() {
        mPagerContent.addOnPageChangeListener(this);
        for (int i = 0; i < mLayoutTab.getChildCount(); i++) {
            mLayoutTab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped tab's index comes from its place in the bar, so the listeners
                    // need no stored positions.
                    int position = mLayoutTab.indexOfChild(view);
                    changeToSelectFragment(position);
                    updateBottomUI(position);
                    // The third tab posts EventBusMsg 18 on every tap, even when it is already
                    // selected.
                    if (position == 2) {
                        EventBus.getDefault().post(new EventBusMsg(18));
                    }
                }
            });
        }
    }

    private void connectToDevice() {
        // Returns without connecting if the Bluetooth status check fails or no bound device info
        // is stored.
        if (!BluetoothUtils.checkBluetoothStatus(this) || SharedPreferenceService.getBindDeviceInfo() == null) {
            return;
        }
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (device != null) {
            mBluetoothCall.connectByScan(device.isNeedSend03ToDevice());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key-down sends the user to the home launcher and consumes the event, so this
        // activity is not finished by back.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                ActivityUtils.startHomeLauncher(this);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1011 stores the fitness-permission outcome: RESULT_OK turns the preference on,
        // and any other result turns it off. An open settings fragment mirrors the new state on
        // its switch.
        if (requestCode == 1011) {
            LogUtil.i(TAG, "onActivityResult->RequestOpenGoogleFit");
            SettingsFragment settingsFragment = getSettingsFragment();

            if (resultCode == Activity.RESULT_OK) {
                SharedPreferenceService.setOpenGoogleFit(true);
                if (settingsFragment != null) settingsFragment.setGoogleFitSwitchState(true);
            } else {
                SharedPreferenceService.setOpenGoogleFit(false);
                if (settingsFragment != null) settingsFragment.setGoogleFitSwitchState(false);
            }

        }

    }

    private void initGoogleFit() {
        // The fitness service is opened at start only when the stored preference is on.
        if (SharedPreferenceService.isOpenGoogleFit()) {
            GoogleFitnessService.openFitnessService(this);
        }
    }


    /**
     * Returns the first SettingsFragment held by the fragment manager, or null if that tab has
     * never been created.
     */
    private SettingsFragment getSettingsFragment() {

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        SettingsFragment settingsFragment = null;
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SettingsFragment) {
                settingsFragment = (SettingsFragment) fragment;
                break;
            }
        }
        return settingsFragment;
    }
}
