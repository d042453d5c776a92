/*
 * Lets the user unpair the bound watch. The button opens a confirmation dialog. On OK, the code
 * either asks the server to unpair, when the stored flag says the device is bound on the server,
 * or goes straight to local cleanup. Server success and the accepted failure codes both end in
 * proUnPair. proUnPair wipes Bluetooth bonding, OTA and database state and the stored device info,
 * may turn Bluetooth off, and then moves to DeviceBindActivity. Each server callback returns early
 * when checkIsActivite is false, and in that case no cleanup runs.
 */
package cn.selnorex.iting.ui.fragment.setting.unbind;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bond.Utils;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

/**
 * 设备解绑
 */
public class DeviceUnbindFragment extends AppBaseFragment {
    final String TAG = "DeviceUnbindFragment";

    @BindView(R.id.btn_unpair_device)
    Button mBtnUnpairDevice;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_unbind;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.unpair,false);
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnUnpairDevice);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()){
            case R.id.btn_unpair_device:
                showUnpairDeviceDialog();
                break;
        }
    }

    /**
     * 显示设备解绑对话框
     */
    private void showUnpairDeviceDialog(){
        CommonTipDialog dialog = new CommonTipDialog(getActivity(), R.string.unpair_device);
        dialog.setOKText(R.string.unpair);
        dialog.setOKTextColor(ContextCompat.getColor(getActivity(),R.color.colorDeleteAccount));
        dialog.setDes(R.string.unpiar_question_tip)
                .setDialogListener(new OnCommonTipDialogListener(){
                    @Override
                    public void onOK() {
                        // A server-side bind is released on the server first, and the local
                        // cleanup waits for the reply; a device bound only locally skips the
                        // request and is cleaned up at once.
                        if(SharedPreferenceService.getDeviceIsServerBind()){
                            // When showNetWorkTip returns false the method returns without sending
                            // anything or changing any state.
                            if(!NetWorkUtils.showNetWorkTip(getContext()))
                                return;
                            showLoadingDialog(false);
                            // The fragment is passed as the callback, so the reply comes back
                            // through onServerSuccess or onServerFail, which close this loading
                            // dialog.
                            mServerCall.unPair(DeviceUnbindFragment.this);
                        }else{
                            ViewUtils.showToastSuccess();
                            proUnPair();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.show();
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse response) {
        super.onServerSuccess(requestType, response);
        if (!checkIsActivite()){
            return;
        }
        closeLoadingDialog();
        ViewUtils.showToastSuccess();
        proUnPair(); //解绑成功后进行的处理
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode, String errorMsg, int errorSubCode) {
        super.onServerFail(requestType, errorCode, errorMsg, errorSubCode);
        if (!checkIsActivite()){
            return;
        }
        closeLoadingDialog();
        if (requestType == PVServerCallback.RequestType.UN_PAIR) {
            // Failure codes below 500, and 8035, are handled as if the unpair had succeeded: for
            // example, 404 leads to proUnPair, while 503 only shows the failure toast and keeps
            // every local binding.
            if (errorCode < 500 || (errorCode == 8035)) {  //该设备已解绑
                LogUtil.i(TAG,"该设备已解绑");
                ViewUtils.showToastSuccess();
                proUnPair(); //解绑成功后进行的处理
            } else {
                LogUtil.i(TAG,"网络解绑失败");
                ViewUtils.showToastFailed();
            }
        }
    }

    /**
     * Local cleanup shared by all three success paths; all resets run first, so the stored binding
     * is already null when DeviceBindActivity starts.
     */
    private void proUnPair(){
        Utils.removeBondedDevice();  //移除绑定的蓝牙设置
        ToolUtils.INSTANCE.resetOtaUpdateInfo();  // 重置升级信息
        ToolUtils.INSTANCE.resetDBInfo(); //清空数据库信息
        BluetoothUtils.resetBluetooth(); //清空蓝牙协议库连接信息
        SharedPreferenceService.saveBindDeviceInfo(null);  // 清空本地绑定设备信息
        SharedPreferenceService.saveAllDisplayStateInfo(null);//清除显示状态信息
        // getDefaultAdapter returns null on hardware without Bluetooth, so the null check keeps
        // disable from being called there; ConfigUtils decides whether turning Bluetooth off is
        // allowed.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter != null && ConfigUtils.canDisableBluetooth()) {   //禁用蓝牙
            adapter.disable();
        }
        // DeviceBindActivity is started before finishOtherActivities runs with that same class.
        ActivityUtils.startActivity(this, DeviceBindActivity.class);
        ActivityUtils.finishOtherActivities(DeviceBindActivity.class);
    }
}
