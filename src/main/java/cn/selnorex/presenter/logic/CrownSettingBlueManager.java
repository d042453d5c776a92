/*
 * Bridges crown-button and time-zone settings between callers and the watch. Each public request
 * goes to the Bluetooth call object from LePowerContext with this manager as the callback. The
 * reply comes back through onSuccess or onFail, which dispatch on the command type to the
 * registered OnCrownSettingBlueListener. Only the four command types handled here reach the
 * listener; replies of other types are ignored.
 */
package cn.selnorex.presenter.logic;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.mode.CustomizeButtonBT;
import cn.selnorex.presenter.LePowerContext;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.TimeUtil;

public class CrownSettingBlueManager implements PVBluetoothCallback {
    private LePowerContext mPowerContext;
    /**
     * Must be set before any request completes, because onSuccess and onFail call it without a
     * null check.
     */
    private OnCrownSettingBlueListener mCrownListener;

    public CrownSettingBlueManager(LePowerContext context) {
        this.mPowerContext = context;
    }

    @SuppressWarnings("unused")
    public void setOnCrownSettingBlueListener(OnCrownSettingBlueListener listener) {
        this.mCrownListener = listener;
    }

    @SuppressWarnings("unused")
    public void getCrownType() {
        mPowerContext.getPVBluetoothCall().getCustomizeButton(this, (byte) 0);
    }

    @SuppressWarnings("unused")
    public void setCrownType(int upType, int downType, int otsType, int otsAdvType, boolean alarmEnabled) {
        mPowerContext.getPVBluetoothCall().setCustomizeButton(this, upType, downType, otsType, otsAdvType, alarmEnabled);
    }

    @SuppressWarnings("unused")
    public void setTimeZone(String city, String timezoneName) {
        int[] values = TimeUtil.getTimeZone4City(city);
        // TimeUtil.getTimeZone4City must return at least three values, which are passed on in
        // order together with the zone name.
        mPowerContext.getPVBluetoothCall().setTimeZone(this, values[0], values[1], values[2], timezoneName);
    }

    public void getTimeZone() {
        mPowerContext.getPVBluetoothCall().getTimeZone(this);
    }

    @Override
    public void onSuccess(Object[] datas, int ackMode, int mainCmd, String mac, BluetoothCommandType type) {
        // Looked up for every reply but read only in the get-settings case, where the button
        // values come from this per-device state rather than from datas.
        BluetoothVar var = PBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
        if (BluetoothCommandType.GET_COMMAND_CODE_APP_KEY_SETTING == type) {
            mCrownListener.onCrownTypeObtain(var.upButton, var.downButton, var.otsButton, var.otsLongButton);
        } else if (BluetoothCommandType.SET_COMMAND_CODE_APP_KEY_SETTING == type) {
            mCrownListener.onCrownTypeSetSuccess();
        } else if (BluetoothCommandType.SET_TIME_ZONE == type) {
            mCrownListener.onSetTimeZoneSuccess();
        } else if (BluetoothCommandType.GET_TIME_ZONE == type) {
            // A time-zone read reply passes no values to the listener, so callers only learn that
            // it succeeded.
            mCrownListener.onObtainTimeZoneSuccess();
        }
    }

    @Override
    public void onFail(String mac, BluetoothCommandType type) {
        if (BluetoothCommandType.GET_COMMAND_CODE_APP_KEY_SETTING == type
                || BluetoothCommandType.SET_COMMAND_CODE_APP_KEY_SETTING == type
                || BluetoothCommandType.SET_TIME_ZONE == type
                || BluetoothCommandType.GET_TIME_ZONE == type) {
            // All four request kinds share one failure callback, and the type argument tells the
            // listener which one failed.
            mCrownListener.onCrownTypeSyncFail(type);
        }
    }

    public interface OnCrownSettingBlueListener {
        @SuppressWarnings("unused")
        void onCrownTypeObtain(CustomizeButtonBT upType,
                               CustomizeButtonBT downType,
                               CustomizeButtonBT otsType,
                               CustomizeButtonBT otsAdvType);

        @SuppressWarnings("unused")
        void onCrownTypeSetSuccess();

        void onCrownTypeSyncFail(BluetoothCommandType type);

        @SuppressWarnings("unused")
        void onSetTimeZoneSuccess();

        @SuppressWarnings("unused")
        void onObtainTimeZoneSuccess();
    }
}
