/*
 * Builds an ordered list of update file paths (or takes three raw image byte arrays) for a device
 * found by MAC address, hands them to OtaApolloCommand and reports one outcome to a
 * caller-supplied callback. Each update entry point stores the callback, asks OtaApolloCommand to
 * create the command, registers this singleton on the default EventBus, looks up the device in
 * BluetoothLeService.deviceMap and starts the transfer. Bluetooth messages then arrive on the main
 * thread. Disconnects and timeouts clear the command and report failure, while data and
 * write-completion events feed OtaApolloCommand.parse, where code 100 reports success and 102
 * reports failure. Reporting nulls the callback and unregisters from EventBus, so a stored
 * callback is invoked at most once.
 */
package cn.selnorex.bluetooth.ota;

import android.text.TextUtils;

import cn.selnorex.bluetooth.SelnoRexDevice;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.bluetooth.BluetoothMessage;
import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc 升级的管理类
 */
public enum OtaManager {

    /**
     * The single enum constant makes this a process-wide singleton, so the callback field is
     * shared: starting a new update replaces the callback of any run still in progress.
     */
    INSTANCE;

    private String TAG = OtaManager.class.getSimpleName();

    /**
     * The callback of the current run. It is set by update and updateImage, and cleared by
     * sendResult and onDestroy.
     */
    private IUpdateProgressCallBack iUpdateProgressCallBack;

    /**
     * A non-empty languagePath takes over: only the language file is queued and every other path
     * is ignored. Otherwise the order is touch, heart rate, each image in array order, then
     * Apollo. For example, touch, two images and apollo give [touch, img1, img2, apollo]. Image
     * entries are added without an emptiness check.
     */
    public void updateApollo(String mac, String touchPath, String hrPath, String[] imagePath, String languagePath, String apolloPath, IUpdateProgressCallBack iUpdateProgressCallBack) {

        List<String> updatePath = new LinkedList<>();

        String str = "Apollo系列升级，要升级的芯片有 :";

        if (TextUtils.isEmpty(languagePath)) {

            if (!TextUtils.isEmpty(touchPath)) {
                str += " 触摸芯片";
                updatePath.add(touchPath);
            }

            if (!TextUtils.isEmpty(hrPath)) {
                str += " 心率";
                updatePath.add(hrPath);
            }

            if (imagePath != null && imagePath.length > 0) {
                str += " 图库(" + imagePath.length + "张)";
                for (String path : imagePath) {
                    updatePath.add(path);
                }
            }

            if (!TextUtils.isEmpty(apolloPath)) {
                str += " Apollo";
                updatePath.add(apolloPath);
            }

        } else {
            str = "Apollo系列升级，要升级的芯片有 :";
            str += " 语言";
            updatePath.add(languagePath);
        }

        // When nothing was queued, the method returns before update, so the callback is neither
        // stored nor invoked.
        if (updatePath.size() == 0) {
            return;
        }

        LogUtil.i(TAG, str);

        update(mac, updatePath, iUpdateProgressCallBack);
    }


    public void updateGPS(String mac, String gpsPath, IUpdateProgressCallBack iUpdateProgressCallBack) {

        // An empty GPS path returns silently, without touching or notifying the callback.
        if(TextUtils.isEmpty(gpsPath)){
            return;
        }

        List<String> path = new LinkedList<>();
        path.add(gpsPath);

        LogUtil.i(TAG, "上传GPS数据");
        update(mac, path, iUpdateProgressCallBack);
    }

    /**
     * 开始进行Apollo升级
     */
    public void updateImage(String mac, byte[] imgPath1, byte[] imgPath2, byte[] imgPath3, IUpdateProgressCallBack iUpdateProgressCallBack) {

        // The callback is stored before any validation so that the failure branches below can
        // report through it.
        this.iUpdateProgressCallBack = iUpdateProgressCallBack;

        // Short-circuit order: an empty mac fails before create is called, so OtaApolloCommand is
        // not rebuilt in that case.
        if (TextUtils.isEmpty(mac) || !OtaApolloCommand.INSTANCE.create(imgPath1, imgPath2, imgPath3)) {

            LogUtil.i(TAG, "mac为空 或 生成升级命令失败");
            sendResult(false);
            return;
        }

        // Registration happens before start so that messages triggered by the transfer reach
        // onBluetoothMessageHandle. A later sendResult undoes it.
        setEventBus(true);

        final SelnoRexDevice selnoRexDevice = BluetoothLeService.deviceMap.get(mac);

        // An unknown MAC reports failure, and sendResult also unregisters the subscription made
        // just above.
        if (selnoRexDevice == null) {
            sendResult(false);
            return;
        }

        OtaApolloCommand.INSTANCE.start(selnoRexDevice, iUpdateProgressCallBack);
    }

    /**
     * This is the shared path for updateApollo and updateGPS. It follows the same validate,
     * register, look up, start sequence as updateImage, but passes the path list to create.
     */
    private void update(String mac, List<String> updatePath, IUpdateProgressCallBack iUpdateProgressCallBack) {

        this.iUpdateProgressCallBack = iUpdateProgressCallBack;

        if (TextUtils.isEmpty(mac) || !OtaApolloCommand.INSTANCE.create(updatePath)) {

            LogUtil.i(TAG, "mac为空 或 生成升级命令失败");
            sendResult(false);
            return;
        }

        setEventBus(true);

        final SelnoRexDevice selnoRexDevice = BluetoothLeService.deviceMap.get(mac);

        if (selnoRexDevice == null) {
            sendResult(false);
            return;
        }

        OtaApolloCommand.INSTANCE.start(selnoRexDevice, iUpdateProgressCallBack);
    }

    public void end() {
        // Forces the failure outcome: the callback gets false and EventBus is unregistered.
        proResult(102);
    }

    // 蓝牙消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothMessageHandle(BluetoothMessage event) {

        // Null events or events without a type are ignored.
        if (event == null || TextUtils.isEmpty(event.msgType))
            return;

        switch (event.msgType) {

            // All five disconnect variants are treated alike: the pending command is cleared, then
            // failure is reported.
            case "ACTION_GATT_DISCONNECTED_LONG_DISTANCE_OR_SHUTDOWN":
            case "ACTION_GATT_DISCONNECTED_FLIGHT_MODE":
            case "ACTION_GATT_DISCONNECTED_BLUETOOTH_OFF":
            case "ACTION_GATT_DISCONNECTED_NO_DEVICE_FOUND":
            case "cn.selnorex.bluetooth.ACTION_GATT_DISCONNECTED":

                LogUtil.v(TAG, "----------------------蓝牙消息 : 断开连接(" + event.msgType + ")-----------------------------");

                OtaApolloCommand.INSTANCE.clear();

                sendResult(false);

                break;
            case "cn.selnorex.bluetooth.ACTION_GATT_TIMEOUT":
                LogUtil.v(TAG, "----------------------蓝牙消息 : 超时(" + event.msgType + ")-----------------------------");
                // A timeout also clears the command state before reporting failure, matching the
                // disconnect handling.
                OtaApolloCommand.INSTANCE.clear();

                sendResult(false);
                break;

            case "cn.selnorex.bluetooth.ACTION_DATA_1531_AVAILABLE":
                // An incoming payload is parsed by the command, and the returned code decides
                // whether the run has ended.
                proResult(OtaApolloCommand.INSTANCE.parse(event.msgContent));
                break;
            case "cn.selnorex.bluetooth.ACTION_DATA_1532_SEND_CALLBACK":
                // For write-completion events, parse is given null instead of msgContent. Its
                // return code is handled the same way.
                proResult(OtaApolloCommand.INSTANCE.parse(null));
                break;
        }
    }

    /**
     * 处理结果
     */
    private void proResult(int resultCode) {

        // Only 100 (success) and 102 (failure) end a run. Any other code leaves the callback and
        // subscription in place.
        switch (resultCode) {
            case 100:
                sendResult(true);
                break;
            case 102:
                sendResult(false);
                break;
            default:
                break;
        }
    }

    /**
     * Invokes the callback if one is present, then drops it and unregisters. A second call finds
     * no callback and only logs and unregisters.
     */
    private void sendResult(boolean result) {

        LogUtil.i(TAG, "OTA升级结果:" + result + " iUpdateProgressCallBack : " + (iUpdateProgressCallBack != null));

        if (iUpdateProgressCallBack != null) {
            iUpdateProgressCallBack.updateResult(result);
        }
        iUpdateProgressCallBack = null;

        setEventBus(false);
    }

    private void setEventBus(boolean isRegister) {

        // Makes registration idempotent: it skips register when already registered, which EventBus
        // would otherwise reject, and skips unregister when not registered.
        if ((isRegister && EventBus.getDefault().isRegistered(this)) || (!isRegister && !EventBus.getDefault().isRegistered(this))) {
            return;
        }

        if (isRegister) {
            EventBus.getDefault().register(OtaManager.this);
        } else {
            EventBus.getDefault().unregister(OtaManager.this);
        }
    }

    public void onDestroy() {

        // Only the callback is dropped; any EventBus subscription stays until sendResult runs.
        iUpdateProgressCallBack = null;
    }
}
