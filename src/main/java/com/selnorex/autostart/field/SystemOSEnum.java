/*
 * Manufacturer families a config item's type can map to, plus UNKNOWN.
 */
package com.selnorex.autostart.field;

public enum SystemOSEnum {
    UNKNOWN,
    XIAOMI,
    MEIZU,
    OPPO,
    VIVO,
    HUAWEI,
    LETV,
    SAMSUNG,
    ONEPLUS
}
