/*
 * Runs a timed Bluetooth LE scan, maps each advertised device name to a watch type, shows each
 * distinct type as a card in a paged carousel, and opens the matching binding screen when a card
 * is tapped. A main-looper handler drives the scan: message 12 starts discovery and message 20
 * ends the 30-second search window. Each onStopDiscovery callback queues message 12 again two
 * seconds later, until mIsFinishScan is set. Found devices arrive through onFindDevice and are
 * handed to the UI thread, where repeat types are dropped before a card view joins the adapter's
 * list. Refresh resets the lists, adapter, flags and both messages, which restarts the whole
 * cycle.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.DeviceSearchAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.BluetoothLeDevice;
import cn.selnorex.iting.bean.WatchTypeInfo;
import cn.selnorex.iting.listener.OnFindBluetoothDeviceListener;
import cn.selnorex.iting.service.BluetoothScanService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.ManualBindActivity;
import cn.selnorex.iting.ui.activity.QRBindActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;

/**
 * 选择要绑定的设备类型,
 */

public class DeviceSearchFragment extends AppBaseFragment implements OnFindBluetoothDeviceListener, DeviceSearchAdapter.OnItemClickListener, ViewPager.OnPageChangeListener
{
    private static final String TAG = "DeviceSearchFragment";
    /**
     * Search window in milliseconds (30 000). It is used both as the duration passed to the scan
     * service and as the delay of the stop message.
     */
    private static final int MAX_SEARCH_TIME = 30*1000;

    @BindView(R.id.vp_device_type)
    ViewPager mViewPagerDeviceType;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;

    private DeviceSearchAdapter mAdapter;
    /**
     * Kept in step with mWatchTypeViews: index i of each list refers to the same device type, and
     * only the view list is rendered by the adapter.
     */
    private ArrayList<WatchTypeInfo> mWatchTypes; //添加到列表数据的设备类型
    private ArrayList<View> mWatchTypeViews; //添加到列表数据的设备类型
    private Handler mHandler;
    /**
     * Set when the window ends or scanning is stopped; while it is false, every finished discovery
     * round schedules another one.
     */
    private boolean mIsFinishScan;
    /**
     * Becomes true once the pager has scrolled or a second card was added; only refresh resets it.
     */
    private boolean mIsMove;
    /**
     * Created lazily and then reused, so every matching name yields the same instance and the
     * contains() check in updateDeviceTypeList recognises repeat sightings.
     */
    private WatchTypeInfo mMovementWatchInfo;
    private WatchTypeInfo mHybridSamrtWatchInfo;

    @Override public int getLayoutRes()
    {
        return R.layout.fragment_device_search;
    }

    @Override public void initData()
    {
        mIsFinishScan = false;
        mWatchTypes = new ArrayList<>(3);
        mWatchTypeViews = new ArrayList<>(3);
        mAdapter = new DeviceSearchAdapter(mWatchTypeViews);
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback()
        {
            @Override public boolean handleMessage(Message msg)
            {

                switch (msg.what)
                {
                    case 12: // start a scan
                        scanDevice();
                        break;
                    case 20: // search time is up
                        // The flag is set before stopping discovery so that a following
                        // onStopDiscovery callback does not queue another round.
                        mIsFinishScan = true;
                        BluetoothScanService.stopDiscovery();
                        mBtnRefresh.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });
    }

    @Override public void initView()
    {
        showBackIcon();
        setTitle(R.string.searching_device);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPagerDeviceType.getLayoutParams();
        // The pager is narrowed by 60dp so neighbouring pages show at the sides. For example, if
        // dip2px gives 180px on a 1080px-wide screen, the pager is 900px wide.
        params.width = DeviceUtils.getScreenWidth() - PixeUtils.dip2px(getActivity(), 60);
        mViewPagerDeviceType.setLayoutParams(params);
        // Keeps up to three pages on each side attached, which covers every card this fragment can
        // add.
        mViewPagerDeviceType.setOffscreenPageLimit(3);
        mViewPagerDeviceType.setPageMargin(PixeUtils.dip2px(getActivity(), 10));


        mViewPagerDeviceType.setPageTransformer(true, new ViewPager.PageTransformer() {
            private static final  float MAX_SCALE = 0.9f;
            /** The smallest (most transparent) alpha */
            private static final float MAX_ALPHA = 0.5f;
            @Override
            public void transformPage(View page, float position) {
                // Pages more than one page-width from the centre sit at the faded, shrunk
                // extremes.
                if (position < -1 || position > 1) {
                    page.setAlpha(MAX_ALPHA);
                    page.setScaleY(MAX_SCALE);
                } else {
                    if (position <= 0) {
                        // Alpha rises linearly from 0.5 at position -1 to 1.0 at 0; for example,
                        // position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75. The other branch mirrors
                        // this for the right side.
                        page.setAlpha(MAX_ALPHA + (position + 1) * (1.0f - MAX_ALPHA));
                    } else {
                        page.setAlpha(MAX_ALPHA + (1 - position) * (1.0f - MAX_ALPHA));
                    }

                    // The height scale is 1 - |position| but never below 0.9, so position 0.05
                    // gives 0.95 and position 0.5 gives 0.9.
                    float scaleValue = Math.max(MAX_SCALE, 1 - Math.abs(position));
                    page.setScaleY(scaleValue);
                }
            }
        });

        mViewPagerDeviceType.setAdapter(mAdapter);
        // The first round starts at once, while the stop message is queued only once for the whole
        // window, not once per round.
        mHandler.sendEmptyMessage(12);
        mHandler.sendEmptyMessageDelayed(20, MAX_SEARCH_TIME);
        ViewUtils.startRotateAnimation(mIvLoading, 1000);
    }

    @Override public void initEvent()
    {
        setOnclickListener(mBtnRefresh);
        mAdapter.setOnItemClickListener(this);
        mViewPagerDeviceType.addOnPageChangeListener(this);
    }

    @Override public void clickView(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_refresh:
                // When binding is not allowed, refresh does nothing and the current scan state
                // stays as it is.
                if (!AppUtils.checkCanBindDevice(getActivity()))
                {
                    return;
                }
                mIsFinishScan = false;
                mBtnRefresh.setVisibility(View.GONE);
                mWatchTypes.clear();
                mWatchTypeViews.clear();
                // A new adapter over the cleared list makes the pager drop the old pages. The
                // click listener lives on the adapter, so it must be attached again.
                mAdapter = new DeviceSearchAdapter(mWatchTypeViews);
                mAdapter.setOnItemClickListener(this);
                mViewPagerDeviceType.setAdapter(mAdapter);
                mLlLoading.setVisibility(View.VISIBLE);
                ViewUtils.startRotateAnimation(mIvLoading, 1000);

                mIsMove = false;
                // Removing each message before re-sending it avoids two pending scan starts and
                // restarts the 30-second window from this click.
                mHandler.removeMessages(12);
                mHandler.sendEmptyMessage(12);
                mHandler.removeMessages(20);
                mHandler.sendEmptyMessageDelayed(20, MAX_SEARCH_TIME);
                break;
            default:
                break;
        }
    }

    @Override public void onFindDevice(BluetoothLeDevice bluetoothLeDevice)
    {
        if (bluetoothLeDevice == null)
        {
            return;
        }
        final String deviceName = bluetoothLeDevice.getName();
        final String address = bluetoothLeDevice.getAddress();
        // Names without an address, or empty names, are dropped because the type is decided purely
        // by name prefix.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(address))
        {
            return;
        }

        // Results may arrive off the main thread, so list and view changes are posted to the UI
        // thread; a detached fragment has no activity, and the device is then ignored.
        final Activity activity = getActivity();
        if (activity != null)
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override public void run()
                {
                    updateDeviceTypeList(deviceName);
                }
            });
        }
    }

    @Override public void onStopDiscovery()
    {
        if (!checkIsActivite())
        {
            return;
        }
        // Rounds end on their own, so this gives a stop-and-restart loop with a 2-second gap until
        // message 20 or stopScan sets the flag.
        if (!mIsFinishScan)
        {
            mHandler.sendEmptyMessageDelayed(12, 2*1000);
        }
    }

    @Override public void onDestroy()
    {
        // Stops scanning and clears every pending handler message so that neither 12 nor 20
        // reaches a destroyed fragment.
        BluetoothScanService.stopDiscovery();
        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
        }
        mViewPagerDeviceType.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override public void onBluetoothDisconnect(boolean bluetoothState)
    {
        // Acts only when the flag is true, the fragment is active and its activity is on top.
        // stopScan sets mIsFinishScan, so onStopDiscovery will not restart the scan.
        if (!checkIsActivite() || !bluetoothState || ActivityUtils.getTopActivity() != getActivity())
        {
            return;
        }
        mIvLoading.clearAnimation();
        mLlLoading.setVisibility(View.GONE);
        stopScan();
    }

    @Override public void onBluetoothOn()
    {
        if (!checkIsActivite() || ActivityUtils.getTopActivity() != getActivity())
        {
            return;
        }

        // The loading indicator comes back only when no card has been found yet.
        scanDevice();
        if (mWatchTypeViews.size() == 0)
        {
            mLlLoading.setVisibility(View.VISIBLE);
            ViewUtils.startRotateAnimation(mIvLoading, 1000);
        }
    }

    private void scanDevice()
    {
        BluetoothScanService.startDiscovery(this, MAX_SEARCH_TIME);
    }

    /**
     * 停止蓝牙搜索
     */
    private void stopScan()
    {
        // The flag is set first so the stop callback does not requeue a round, and removing
        // message 12 cancels any restart that is already pending.
        mIsFinishScan = true;
        BluetoothScanService.stopDiscovery();
        mHandler.removeMessages(12);
    }

    /**
     * 更新设备列表
     */
    private void updateDeviceTypeList(String deviceName)
    {
        WatchTypeInfo watchTypeInfo = getWatchTypeInfoByDeviceName(deviceName);
        // Unknown names give null and are ignored, and types already listed are skipped, so at
        // most two cards can exist, one per prefix family.
        if (watchTypeInfo != null && !mWatchTypes.contains(watchTypeInfo))
        {
            mWatchTypes.add(watchTypeInfo);

            View view = getWatchTypeView(watchTypeInfo);
            mWatchTypeViews.add(view);
            mAdapter.notifyDataSetChanged();


            mLlLoading.setVisibility(View.VISIBLE);
            ViewUtils.startRotateAnimation(mIvLoading, 1000);

            if (!mIsMove)
            {
                // If the second card arrives before any scroll, it is pre-shrunk to the
                // transformer's off-centre scale of 0.9.
                if (mWatchTypes.size() == 2)
                {
                    mIsMove = true;
                    view.setScaleY(0.9f);
                }
            }

            mIvLoading.clearAnimation();
            mLlLoading.setVisibility(View.GONE);
        }
    }

    private View getWatchTypeView(WatchTypeInfo watchTypeInfo)
    {
        // Inflated without a parent. The WatchTypeInfo is stored as the view's tag.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_device_search,null);
        view.setTag(watchTypeInfo);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);

        ivIcon.setImageResource(watchTypeInfo.getIcon());
        tvDes.setText(watchTypeInfo.getDes());
        return view;
    }

    /**
     * 根据广播名字获取对应设备类型信息
     */
    private WatchTypeInfo getWatchTypeInfoByDeviceName(String deviceName)
    {
        // Hybrid prefixes are checked first, so a name that matches both lists resolves to type 4.
        if (isFindDevice(WatchDeviceFactory.TypeBleNamePrexs.HYBRID_SMART_NAME_PREXS, deviceName))
        {

            if (mHybridSamrtWatchInfo == null)
            {
                mHybridSamrtWatchInfo = new WatchTypeInfo(R.mipmap.pic_smart_watch, R.string.search_smart_watch, 4);
            }
            return mHybridSamrtWatchInfo;
        }
        else if (isFindDevice(WatchDeviceFactory.TypeBleNamePrexs.MOVEMENT_BLE_NAME_PREXS, deviceName))
        {

            if (mMovementWatchInfo == null)
            {
                mMovementWatchInfo = new WatchTypeInfo(R.mipmap.pic_traditional_smart_watch, R.string.hybrid_smart_watch, 3);
            }
            return mMovementWatchInfo;
        }

        return null;
    }

    /**
     * Case-sensitive prefix match; the caller guarantees a non-empty name, and an empty prefix
     * array yields false.
     */
    private static boolean isFindDevice(String[] prexs, String deviceName)
    {
        for (String prex : prexs)
        {
            if (deviceName.startsWith(prex))
            {
                return true;
            }
        }
        return false;
    }

    @Override public void onItemClick(WatchTypeInfo watchTypeInfo)
    {
        // The count event is posted before the bind check, so it is sent even when binding is
        // refused. Scanning stops only when a screen actually opens, and types other than 4 and 3
        // do nothing.
        int type = watchTypeInfo.getType();

        if (type == 4)
        {
            //混合智能
            postCountEvent("binding_SmartWatch");
            if (!AppUtils.checkCanBindDevice(getActivity()))
            {
                return;
            }
            stopScan();
            // Type 4 opens the QR binding screen, and the type goes along as the "watch_type"
            // extra.
            Intent qrBind = new Intent(getActivity(), QRBindActivity.class);
            qrBind.putExtra("watch_type", 4);
            ActivityUtils.startActivity(getActivity(), qrBind);
        }
        else if (type == 3)
        {
            postCountEvent("binding_ClassicSmartWatch");
            if (!AppUtils.checkCanBindDevice(getActivity()))
            {
                return;
            }
            stopScan();
            // Type 3 opens the manual binding screen with the same extra key.
            Intent qrBind = new Intent(getActivity(), ManualBindActivity.class);
            qrBind.putExtra("watch_type", 3);
            ActivityUtils.startActivity(getActivity(), qrBind);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtil.i(TAG,"onPageScrolled->position:"+position);
        LogUtil.i(TAG,"onPageScrolled->positionOffset:"+positionOffset);
        if (!mIsMove )
        {
            // Any offset that is not essentially zero counts as movement; once set, the flag stays
            // true until refresh.
            if (positionOffset >= 0.000001f)
            {
                mIsMove = true;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
