/*
 * Gives Bluetooth tasks their view of the device. The bound address and binding come from shared
 * preferences, the connection state from the adapter and PBluetooth, Bluetooth vars from the
 * MBluetooth singleton, and localized strings from the Android context. Each instance owns its own
 * command manager, which answers whether a command id is still being sent.
 */
package cn.selnorex.presenter.store.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothCommandManager;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.presenter.implement.PBluetooth;

import com.google.gson.Gson;

public class BluetoothContext implements cn.selnorex.bluetooth.core.task.BluetoothContext {
    private Context mContext;
    private BluetoothCommandManager mCommandManager;
    private Gson mGson;

    @Override
    public String getMac() {
        // Read from preferences on every call, so a rebind is picked up without recreating the
        // context.
        return SharedPreferenceService.getBindDeviceMac();
    }

    public BluetoothVar getBluetoothVar(String bluetoothVarName) {
        return MBluetooth.INSTANCE.getBluetoothVarByMAC(bluetoothVarName);
    }

    public BluetoothContext(Context context) {
        this.mContext = context;
        this.mCommandManager = new BluetoothCommandManager();
        this.mGson = new Gson();
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    public boolean hasLeafIdOnSend(long commandId) {
        // Only commands known to this instance's manager for the current bound address count.
        return mCommandManager.hasInSend(commandId, getMac());
    }

    @Override
    public BluetoothCommandManager getCommandManager() {
        return mCommandManager;
    }

    @Override
    public void showParseResult(Object object) {
        // Null results are skipped; anything else is logged as JSON.
        if (object != null) {
            LogUtil.i("BluetoothManager", "解析后的数据：" + mGson.toJson(object));
        }
    }

    @Override
    public boolean isBind() {
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        return bindDeviceInfo != null && !TextUtils.isEmpty(bindDeviceInfo.getDeviceId());
    }

    @Override
    public boolean isConnect() {
        // getDefaultAdapter returns null on devices without Bluetooth, which counts as not
        // connected.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return  adapter != null  && adapter.isEnabled() && PBluetooth.INSTANCE.isConnect();
    }
}
