/*
 * Context contract that gives message-push code typed access to its bluetooth device and bluetooth
 * store.
 */
package cn.selnorex.messagepush;

import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.messagepush.model.MPBluetoothStore;

public interface MPContext extends BaseContext {

    MPBluetoothDevice getBlueToothDevice();

    MPBluetoothStore getBlueToothStore();
}
