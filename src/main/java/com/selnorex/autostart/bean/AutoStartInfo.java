/*
 * Holds one item from the auto-start config: the settings package, the main activity used to check
 * that the package is present, the auto-start activity to open, and the manufacturer type. It also
 * keeps an OS enum derived from the type. The helper matches these items by package name and by
 * type.
 */
package com.selnorex.autostart.bean;

import com.selnorex.autostart.field.SystemOSEnum;
import com.selnorex.autostart.util.SystemUtil;

import org.w3c.dom.Node;

public class AutoStartInfo {

    private String autoActivityName;
    private String mainActivityName;
    private String packageName;
    private String type;
    private SystemOSEnum osEnum;

    public AutoStartInfo(String autoActivityName, String mainActivityName, String packageName, String type, SystemOSEnum osEnum) {
        this.autoActivityName = autoActivityName;
        this.mainActivityName = mainActivityName;
        this.packageName = packageName;
        this.type = type;
        this.osEnum = osEnum;
    }

    /**
     * Each element must carry all four attributes. A missing one makes getNamedItem return null,
     * and the read then throws NullPointerException.
     */
    public AutoStartInfo(Node item) {
        packageName = item.getAttributes().getNamedItem("packagename").getNodeValue();
        mainActivityName = item.getAttributes().getNamedItem("mainactivity").getNodeValue();
        autoActivityName = item.getAttributes().getNamedItem("autostartactivity").getNodeValue();
        type = item.getAttributes().getNamedItem("type").getNodeValue();
        // Derived from type through SystemUtil; setType does not update osEnum, so the two can
        // drift if set separately.
        osEnum = SystemUtil.getOSEnum(type);
    }

    public String getAutoActivityName() {
        return autoActivityName;
    }

    public void setAutoActivityName(String autoActivityName) {
        this.autoActivityName = autoActivityName;
    }

    public String getMainActivityName() {
        return mainActivityName;
    }

    public void setMainActivityName(String mainActivityName) {
        this.mainActivityName = mainActivityName;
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
