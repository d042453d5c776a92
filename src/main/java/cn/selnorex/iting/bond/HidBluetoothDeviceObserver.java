/*
 * Supplies the bond service with the device to pair, plus two readiness checks. getBluetoothDevice
 * yields the stored bound watch only when auto-login is on, a bound record exists and its model is
 * in sHidDevices; if any of these checks fails it returns null.
 */
package cn.selnorex.iting.bond;

import android.bluetooth.BluetoothDevice;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothManager;
import cn.selnorex.bluetooth_bond.BluetoothDeviceBondService;
import cn.selnorex.bluetooth_bond.BluetoothUtils;
import cn.selnorex.presenter.implement.PBluetooth;

public class HidBluetoothDeviceObserver implements BluetoothDeviceBondService.BluetoothDeviceObserver
{
    //需要将HID配对捆绑起来的手表型号
    private static final String[] sHidDevices = new String[]{"S11", "S12", "S13", "S14", "S21", "S22", "X11"};

    @Override
    public BluetoothDevice getBluetoothDevice()
    {
        if (!SharedPreferenceService.isAutoLogin()) return null;
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        if (bindDeviceInfo == null) return null;

        //若在需要绑定名单里面，才开启这一对配对
        if (!isToBond(bindDeviceInfo.getDeviceType())) return null;
        return BluetoothUtils.toBluetoothDevice(bindDeviceInfo.getDeviceMac());
    }

    @Override
    public boolean isDeviceReady(BluetoothDevice bluetoothDevice)
    {
        // Ignores the passed device and reports the app-wide connection state instead.
        return PBluetooth.INSTANCE.isConnect();
    }

    @Override
    public boolean hasCommands(BluetoothDevice bluetoothDevice)
    {
        //判断是否有命令要发送
        return BluetoothManager.INSTANCE.hasCommands(bluetoothDevice.getAddress());
    }


    /**
     * Matches whole names ignoring case, so "s12" passes but "S12 Pro" does not; a null modelName
     * fails every equalsIgnoreCase and returns false.
     */
    public static boolean isToBond(String modelName)
    {
        for (String sNeedBondDevice : sHidDevices)
            if (sNeedBondDevice.equalsIgnoreCase(modelName))
                return true;
        return false;
    }
}
