/*
 * Holds one item from the battery config: the settings package, the battery activity to open, the
 * manufacturer type, and an OS enum derived from that type. goBatterySetting picks the item whose
 * type equals the manufacturer.
 */
package com.selnorex.autostart.bean;

import com.selnorex.autostart.field.SystemOSEnum;
import com.selnorex.autostart.util.SystemUtil;

import org.w3c.dom.Node;

public class BatteryStartInfo {
    private String packageName;
    private String batteryActivity;
    private String type;
    private SystemOSEnum osEnum;

    /**
     * Takes batteryActivity before packageName, the reverse of the field order.
     */
    public BatteryStartInfo(String batteryActivity, String packageName, String type, SystemOSEnum osEnum) {
        this.batteryActivity = batteryActivity;
        this.packageName = packageName;
        this.type = type;
        this.osEnum = osEnum;
    }

    /**
     * Requires packagename, batteryactivity and type attributes on the element; a missing one
     * throws NullPointerException here.
     */
    public BatteryStartInfo(Node item) {
        packageName = item.getAttributes().getNamedItem("packagename").getNodeValue();
        batteryActivity = item.getAttributes().getNamedItem("batteryactivity").getNodeValue();
        type = item.getAttributes().getNamedItem("type").getNodeValue();
        osEnum = SystemUtil.getOSEnum(type);
    }

    public String getBatteryActivity() {
        return batteryActivity;
    }

    public void setBatteryActivity(String batteryActivity) {
        this.batteryActivity = batteryActivity;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SystemOSEnum getOsEnum() {
        return osEnum;
    }

    public void setOsEnum(SystemOSEnum osEnum) {
        this.osEnum = osEnum;
    }
}
