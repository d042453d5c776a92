/*
 * Shows two watch-face options from AppUtils.getW04DWatchFaceInfo as S21WatchFaceItem views in a
 * scrolling list. It marks the option that matches the stored date and battery settings, and it
 * syncs with the watch over Bluetooth. Tapping an item sends that item's date, time and battery
 * formats through mBluetoothCall.setTimeSurfaceSetting behind a loading dialog. Showing the
 * fragment asks the watch for its current setting with getTimeSurfaceSetting. Both replies arrive
 * in onBluetoothSuccess, which closes the dialog and works out the selected id again from mSpCall
 * through getWatchFaceId. initData must fill w04DWatchFaceItems before initView adds those items
 * to the container.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.TimeSurfaceInfo;
import cn.selnorex.iting.listener.OnItemClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.S21WatchFaceItem;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LanguageUtil;

import java.util.ArrayList;

public class W04DWatchFaceFragment extends AppBaseFragment implements OnItemClickListener
{
    private final static String TAG = W04DWatchFaceFragment.class.getSimpleName();

    @BindView(R.id.sv_s21_watchface)
    ScrollView mSvW04DWatchface;

    @BindView(R.id.ll_watch_face_container)
    LinearLayout mLlWatchFaceContainer;

    /**
     * Built once in initData; these same view instances are added to the container and later
     * re-marked by updateSelectState.
     */
    private ArrayList<S21WatchFaceItem> w04DWatchFaceItems;


    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_s21_watchface;
    }

    @Override
    public void initData()
    {
        w04DWatchFaceItems = getW04DWatchFaceItems();
    }

    @Override
    public void clickView(View v)
    {

    }

    @Override
    public void initView()
    {
        setTitle(R.string.watchface, false);
        // A selection from the stored settings is marked first; if the Bluetooth checks fail,
        // loadWatchFaceFromWatch sends nothing and that selection stays.
        loadDataToView();
        loadWatchFaceFromWatch();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        if (!hidden)
        {
            // Coming back into view resets the scroll to the top and asks the watch again, so the
            // marks follow the watch's current setting.
            mSvW04DWatchface.scrollTo(0, 0);
            loadWatchFaceFromWatch();
        }
    }

    private void loadDataToView()
    {
        for (int i = 0; i < w04DWatchFaceItems.size(); i++)
        {
            mLlWatchFaceContainer.addView(w04DWatchFaceItems.get(i));
            w04DWatchFaceItems.get(i).setOnItemClickListener(this);
        }
        updateSelectState(getWatchFaceId());
    }

    /**
     * 刷新所有view选中的状态
     */
    private void updateSelectState(int watchFaceId)
    {
        for (int i = 0; i < w04DWatchFaceItems.size(); i++)
        {
            w04DWatchFaceItems.get(i).updateSelectState(watchFaceId);
        }
    }

    private ArrayList<S21WatchFaceItem> getW04DWatchFaceItems()
    {
        // Only entries 1 and 2 of the returned list are used, so it must hold at least three
        // groups or get throws IndexOutOfBoundsException.
        ArrayList<ArrayList<TimeSurfaceInfo>> dataList = AppUtils.getW04DWatchFaceInfo(LanguageUtil.isChina());
        ArrayList<S21WatchFaceItem> list = new ArrayList<>(dataList.size());
        list.add(new S21WatchFaceItem(getActivity(),
                R.string.s21_date,
                dataList.get(1)));

        list.add(new S21WatchFaceItem(getActivity(),
                R.string.s21_date_battery,
                dataList.get(2)));

        return list;
    }

    /**
     * 蓝牙连上时加载表盘格式
     */
    private void loadWatchFaceFromWatch()
    {
        if (BluetoothUtils.checkAllBluetoothState(getActivity()))
        {
            mBluetoothCall.getTimeSurfaceSetting(this);
        }
    }

    /**
     * 发送到手表的表盘格式
     */
    private void sendWatchFace2Dev(TimeSurfaceInfo bean)
    {
        if (BluetoothUtils.checkAllBluetoothState(getActivity()))
        {
            // The dialog opened here is closed in onBluetoothSuccess, onBluetoothFail or
            // onBluetoothDisconnect; if the Bluetooth check fails, nothing is sent and no dialog
            // appears.
            showLoadingDialog();
            mBluetoothCall.setTimeSurfaceSetting(this,
                    bean.getDateFormat(),
                    bean.getTimeFormat(),
                    bean.getBatteryFormat(),
                    0,
                    0);
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isConnect)
    {
        // Returns early without touching the dialog when checkIsActivite is false.
        if (!checkIsActivite())
        {
            return;
        }
        closeLoadingDialog();
    }

    @Override
    public void onItemClick(View v, Object obj, int position)
    {
        // The item passes its TimeSurfaceInfo as obj; an object of any other type throws
        // ClassCastException here.
        TimeSurfaceInfo bean = (TimeSurfaceInfo) obj;
        sendWatchFace2Dev(bean);
    }

    @Override
    public void onBluetoothSuccess(String v2, Object[] datas, PVBluetoothCallback.BluetoothCommandType type)
    {
        // The base class handles the reply first; the selection is then read from mSpCall, not
        // from datas.
        super.onBluetoothSuccess(v2, datas, type);
        if (!checkIsActivite())
        {
            return;
        }
        closeLoadingDialog();
        if (type == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING)
        {//设置表盘成功
            updateSelectState(getWatchFaceId());
            ViewUtils.showToastSuccess();
        }
        else if (type == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING)
        {
            updateSelectState(getWatchFaceId());
        }
    }

    @Override
    public void onBluetoothFail(String v2, PVBluetoothCallback.BluetoothCommandType type)
    {
        super.onBluetoothFail(v2, type);
        if (!checkIsActivite())
        {
            return;
        }
        closeLoadingDialog();
        ViewUtils.showToastFailed();
    }

    /**
     * 获取保存的watchFaceid
     */
    private int getWatchFaceId()
    {
        // Maps the stored date format and battery flag to an item id. Date 0 with battery 0 gives
        // 4, because that check runs first. Battery 0 gives 2 for date 5 and 3 for any other date.
        // Battery 1 gives 4 for date 5 and 5 for any other date. Any other battery value gives 0.
        int dateType = mSpCall.getDateFormat();
        int batteryType = mSpCall.getBatteryShow();
        if (dateType == 0 && batteryType == 0)
        {
            return 4;
        }
        if (batteryType == 0)
        {
            if (dateType == 5)
            {
                return 2;
            }
            else
            {
                return 3;
            }
        }
        if (batteryType == 1)
        {
            if (dateType == 5)
            {
                return 4;
            }
            else
            {
                return 5;
            }
        }
        return 0;
    }
}
