/*
 * Empty abstract base, so concrete subclasses must implement every IWatchDevice method.
 */
package cn.selnorex.iting.device.base;

import cn.selnorex.iting.device.IWatchDevice;

public abstract class SmartBandDevice implements IWatchDevice {
}
