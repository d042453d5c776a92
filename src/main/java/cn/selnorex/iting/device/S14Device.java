/*
 * S14Device reuses all of S13Device's menus, reminders and capability answers and replaces only
 * its BLE name list and its "S14" type and OTA name.
 */
package cn.selnorex.iting.device;

import cn.selnorex.iting.service.WatchDeviceFactory;

public class S14Device extends S13Device {
    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.S14_BLENAMES;
    }

    @Override
    public String getDeviceType() {
        return "S14";
    }

    @Override
    public String getOTABleName() {
        return "S14";
    }
}
