/*
 * Shows and changes the watch's unit system, held in mUnitType as 0 for metric and 1 for imperial.
 * The value stored in preferences is drawn first, and then a GET_UNIT request over Bluetooth
 * replaces it with the watch's value. Tapping the other row flips mUnitType and the check mark at
 * once and sends SET_UNIT. A success reply stores the value, while a failure flips mUnitType back.
 * Replies arrive in the onBluetooth callbacks, which close any loading dialog the request methods
 * opened.
 */
package cn.selnorex.iting.ui.fragment.setting.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

/**
 * 设置公英制
 */
public class DeviceUnitFragment extends AppBaseFragment {
    final String TAG = "DeviceUnitFragment";


    @BindView(R.id.iv_pound_miles)
    ImageView mIvPoundMiles;
    @BindView(R.id.iv_km_Kg)
    ImageView mIvKmKg;
    @BindView(R.id.ll_pound_miles)
    LinearLayout mLlPoundMiles;
    @BindView(R.id.ll_kg_km)
    LinearLayout mLlKgKm;

    /**
     * loadDataToView treats only 1 as imperial; any other value shows the metric check mark.
     */
    private int mUnitType;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_unit;
    }


    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.device_unit, false);
        // The stored unit is drawn right away; the GET_UNIT reply may redraw it later.
        loadDataToView();
        getDataFromWatch();
    }

    @Override
    public void initData() {
        mUnitType = SharedPreferenceService.getUnitType();
    }

    @Override
    public void initEvent() {
        setOnclickListener(mLlKgKm, mLlPoundMiles);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_kg_km:
                // Tapping the row that is already selected sends nothing.
                if (mUnitType == 0)  //公制
                    return;
                // If the Bluetooth check fails, the selection stays as it was. On success, it
                // changes before the watch confirms: for example, 1 becomes 0 and the km/kg mark
                // shows while SET_UNIT is pending.
                if (BluetoothUtils.checkAllBluetoothState(getContext())) {
                    mUnitType = 0;
                    loadDataToView();
                    setUnitToWatch();
                }
                break;
            case R.id.ll_pound_miles:
                if (mUnitType == 1)  //英制
                    return;
                if (BluetoothUtils.checkAllBluetoothState(getContext())) {
                    mUnitType = 1;
                    loadDataToView();
                    setUnitToWatch();
                }
                break;

        }
    }

    /**
     * 加载数据到view中
     */
    private void loadDataToView() {

        mIvPoundMiles.setVisibility(mUnitType == 1 ? View.VISIBLE : View.GONE);
        mIvKmKg.setVisibility(mUnitType == 1 ? View.GONE :View.VISIBLE);


    }

    /**
     * 从手表获取公英制
     */
    private void getDataFromWatch() {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {  //判断蓝牙是否可用
            IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            // The loading dialog is shown only when isNeedLoading returns true; a null device
            // still gets the request, just with no dialog.
            if (iWatchDevice != null && iWatchDevice.isNeedLoading()) {
                showLoadingDialog(false);
            }
            mBluetoothCall.getUnit(this);   // 从手表获取公英制
        }
    }

    /**
     * 设置公英制到手表
     */
    private void setUnitToWatch(){
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {  //判断蓝牙是否可用
            IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (iWatchDevice != null && iWatchDevice.isNeedLoading()) {
                showLoadingDialog(false);
            }
            mBluetoothCall.setUnit(this,mUnitType);   // 设置公英制到手表
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isClose) {
        super.onBluetoothDisconnect(isClose);
        if (!checkIsActivite()){
            return;
        }
        closeLoadingDialog();
    }

    @Override
    public void onBluetoothSuccess(String s, Object[] data, PVBluetoothCallback.BluetoothCommandType dataType) {
        super.onBluetoothSuccess(s, data, dataType);
        if (dataType == PVBluetoothCallback.BluetoothCommandType.GET_UNIT) {
            LogUtil.i(TAG, "获取单位成功");
            // data[0] holds the unit read from the watch. It is saved to preferences before the
            // activity check, so the stored value is updated even when the view is not.
            int unit = (int) data[0];
            if (mUnitType != unit) {
                mUnitType = unit;
                SharedPreferenceService.setUnitType(unit);
            }
            if (!checkIsActivite()){
                return;
            }
            closeLoadingDialog();
            loadDataToView();
        }else if(dataType == PVBluetoothCallback.BluetoothCommandType.SET_UNIT){
            // For SET_UNIT the confirmed unit is taken from data[1], not data[0].
            mUnitType = (int) data[1];
            SharedPreferenceService.setUnitType(mUnitType);
            if (!checkIsActivite()){
                return;
            }
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
        }
    }

    @Override
    public void onBluetoothFail(String s, PVBluetoothCallback.BluetoothCommandType dataType) {
        super.onBluetoothFail(s, dataType);
        if (checkIsActivite()){
            closeLoadingDialog();
        }
        // This reverts the optimistic toggle; a failed GET_UNIT read leaves the shown unit as it
        // is.
        if (dataType != PVBluetoothCallback.BluetoothCommandType.GET_UNIT) {
            // Example: a failed switch to imperial left mUnitType at 1, and this sets it back to
            // 0.
            mUnitType = mUnitType == 1 ? 0 : 1;
            loadDataToView();
        }
        if (dataType == PVBluetoothCallback.BluetoothCommandType.GET_UNIT) {
            LogUtil.i(TAG, "获取单位失败");
        }
    }

    @Override
    public void onBluetoothFail(String s, PVBluetoothCallback.BluetoothCommandType dataType, int errorCode) {
        if (checkIsActivite()){
            closeLoadingDialog();
        }
        // This overload acts only on SET_UNIT failures. It reverts the toggle the same way, and it
        // shows a specific message when errorCode is 50 and the generic failed text otherwise.
        if(dataType == PVBluetoothCallback.BluetoothCommandType.SET_UNIT){
            LogUtil.i(TAG, "设置单位失败,错误代码为" + errorCode);
            mUnitType = mUnitType == 1 ? 0 : 1;
            loadDataToView();
            ViewUtils.showToast(errorCode == 50 ? R.string.s_workout_unit_fail: R.string.failed);
        }
    }
}
