/*
 * Removes the system Bluetooth bond for the watch currently stored as bound.
 */
package cn.selnorex.iting.bond;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth_bond.BluetoothHelper;

public final class Utils
{
    public static void removeBondedDevice()
    {
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        // When nothing is bound, both the name and the address passed are null.
        BluetoothHelper.removeBondedDeviceByNameOrAddress(bindDeviceInfo == null ? null : bindDeviceInfo.getDeviceName(), bindDeviceInfo == null ? null : bindDeviceInfo.getDeviceMac());
    }

    private Utils()
    {
        // Throwing blocks instantiation, even through reflection.
        throw new IllegalStateException("don't fk me!");
    }
}
