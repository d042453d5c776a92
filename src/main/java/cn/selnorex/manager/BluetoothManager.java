package cn.selnorex.manager;

/**
 * Device check of the dynamic time SDK.
 */
public enum BluetoothManager {
    INSTANCE;

    /**
     * The device counts as unverified until ResultCallBackHandler gets a reply from the watch
     * that decrypts to the expected text.
     */
    public void checkDevice() {
        // Until something sets the flag true again, start fails with ERROR_NOT_DEVICE.
        DynamicTimeManager.INSTANCE.setIsSelnorexDevice(false);
    }
}
