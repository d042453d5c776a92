/*
 * Checks Bluetooth preconditions before device operations and resets the Bluetooth layer. Checks
 * run in a fixed order: bound device, then adapter enabled, then connection. The first failure
 * returns false after showing a bind dialog, an enable request or a toast. resetBluetooth tears
 * down the presenter singletons in sequence and clears the saved device address.
 */
package cn.selnorex.iting.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PBluetoothScan;
import cn.selnorex.presenter.implement.POta;

/**
 * 蓝牙设置、连接状态校验工具类
 */

public class BluetoothUtils {

    private static final String TAG = BluetoothUtils.class.getSimpleName();

    private BluetoothUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new RuntimeException("不允许实例化");
    }
    public static boolean checkBluetoothStatus(Context context) {
        return checkBluetoothStatus(context, true);
    }

    public static boolean checkBluetoothStatus(Context context, boolean needOpenDialog) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth support. The result is false,
        // with no prompt shown.
        if (adapter == null) {
            return false;
        } else {
            if (!adapter.isEnabled()) {
                if (needOpenDialog) {
                    Intent requestBluetoothOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // NEW_TASK lets the system enable request start even when the context is not
                    // an activity.
                    requestBluetoothOn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(context, requestBluetoothOn);
                }
                return false;
            }
        }
        return true;
    }

    public static boolean checkBluetoothConnectState() {
        return checkBluetoothConnectState(true);
    }

    public static boolean checkBluetoothConnectState(boolean showToast) {
        boolean isBluetoothConnected = PBluetooth.INSTANCE.isConnect();
        // The disconnected toast appears only when showToast is true. The connection state is
        // returned either way.
        if (isBluetoothConnected == false && showToast) {
            ViewUtils.showToast(R.string.ble_disconnected);
        }
        return isBluetoothConnected;
    }

    public static boolean checkAllBluetoothState(Context context) {
        return checkAllBluetoothState(context, true);
    }

    public static boolean checkAllBluetoothState(Context context, boolean checkBind) {
        return checkAllBluetoothState(context, checkBind, true);
    }

    /**
     * 1. 是否打开蓝牙
     * 2. 蓝牙是否连接
     *
     * @return true 已打开并连接好
     */
    public static boolean checkAllBluetoothState(Context context, boolean checkBind, boolean isShowToast) {

        // Checks stop at the first failure. An unbound device shows the bind dialog even when
        // isShowToast is false, while isShowToast controls both the enable request and the
        // disconnected toast.
        if (checkBind) {
            if (!AppUtils.hasBindDevice()) {
                showBindTipDialog(context);
                return false;
            }
        }
        /**
         * 前置性检查：蓝牙是否打开
         */
        if (!checkBluetoothStatus(context, isShowToast)) return false;
        /***
         * 前置性检查：蓝牙是否连接
         */
        if (!checkBluetoothConnectState(isShowToast)) return false;
        return true;
    }

    public static boolean checkPairDevice(Context context) {
        if (!AppUtils.hasBindDevice()) {
            showBindTipDialog(context);
            return false;
        }
        return true;
    }

    private static void showBindTipDialog(Context context) {
        // The dialog uses the given context. Its OK button opens the device search flow through
        // ActivityUtils, and Cancel does nothing.
        new CommonTipDialog(context)
                .setCustomTitle(R.string.unbind_failure)
                .setDes(R.string.add_device_tip)
                .setCancelText(R.string.cancel)
                .setOKText(R.string.ok)
                .setOKTextColor(ContextCompat.getColor(context, R.color.colorDeleteAccount))
                .setDialogListener(new OnCommonTipDialogListener() {
                    @Override
                    public void onOK() {
                        ActivityUtils.goToPairActivity();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }


    /**
     * 软重启蓝牙
     */
    public static void resetBluetooth() {
        // Queued commands are cleared and scanning is stopped before disconnecting. The OTA
        // presenter is told that Bluetooth closed, and the stored MAC is blanked before the
        // service is reset.
        PBluetooth.INSTANCE.clearSendCommand();
        PBluetoothScan.INSTANCE.stopScan();
        POta.INSTANCE.onBluetoothClose();
        PBluetooth.INSTANCE.disConnect();
        SharedPreferenceService.setBindDeviceMac("");

        PBluetooth.INSTANCE.resetService();

    }

}
