/*
 * Context for the watch face code: BaseContext plus a getter for the watch face Bluetooth store.
 */
package cn.selnorex.watchface;

import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.watchface.model.WatchFaceBluetoothStore;

public interface WatchFaceContext extends BaseContext {
	WatchFaceBluetoothStore getBlueToothStore();
}
