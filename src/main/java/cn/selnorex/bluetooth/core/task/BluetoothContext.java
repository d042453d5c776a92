/*
 * Gives a sync task the connection state, device address, command manager and result display.
 */
package cn.selnorex.bluetooth.core.task;

import cn.selnorex.bluetooth.BluetoothCommandManager;

public interface BluetoothContext {
    boolean isBind();

    boolean isConnect();

    void showParseResult(Object object);

    String getMac();

    BluetoothCommandManager getCommandManager();
}
