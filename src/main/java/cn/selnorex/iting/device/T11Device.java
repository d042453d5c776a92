/*
 * Adapts X11Device for the T11 model: its own Bluetooth names, a firmware-update name equal to the
 * device type "T11", and an OTA lowest-battery value of 50.
 */
package cn.selnorex.iting.device;

import cn.selnorex.iting.service.WatchDeviceFactory;

public class T11Device extends X11Device {
    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.T11_BLENAMES;
    }

    @Override
    public String getOTABleName() {
        return getDeviceType();
    }

    @Override
    public String getDeviceType() {
        return "T11";
    }

    @Override
    public int getOTALowestBattery() {
        return 50;
    }

}
