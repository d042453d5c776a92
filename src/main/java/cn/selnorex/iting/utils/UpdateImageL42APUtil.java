/*
 * Pushes a custom watch face to a connected watch over Bluetooth in one of two ways, chosen by
 * whether a saved bitmap exists in the watch-face photo directory. Without the bitmap, start sends
 * the mode list plus a background-color entry in one setCustomizeWatchFaceEx call, and the reply
 * ends the flow with a toast. With the bitmap, start encodes the image, computes its CRC and asks
 * the watch for an address. The address reply triggers setCustomizeWatchFaceEx with the CRC, and
 * that reply schedules updateImage two seconds later, whose result callback shows the final toast.
 * Because the enum has a single instance, the flag, image bytes, CRC, address and face object set
 * by start are shared with the callbacks of the latest run.
 */
package cn.selnorex.iting.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomView;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.POta;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVOtaCall;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.presenter.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public enum UpdateImageL42APUtil {
    INSTANCE;//自定义表盘

    private String TAG = UpdateImageL42APUtil.class.getSimpleName();
    PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;
    PVOtaCall pvOtaCall = POta.INSTANCE;
    /**
     * Picks the branch taken in the SET_CUSTOMIZE_WATCH_FACE_EX reply: false means that reply
     * finishes the flow at once.
     */
    private boolean isOTAPicture = false;//是否需要OTA图片
    /**
     * Encoded bitmap bytes and, on the next line, their CRC; both are filled by start in picture
     * mode and read later by the address reply, the set reply and the delayed upload.
     */
    private byte[] customWatchFaceTotalBin;
    private byte[] customWatchFaceCRCArray;
    //设置自定义表盘对象
    private CustomizeWatchFaceBT customizeWatchFaceBT;
    //设置自定义表盘返回OTA地址的值。
    private long customWatchFaceOTAAddress;
    //设置自定义表盘UI返回的编号
    private long customWatchFaceNumber;

    /**
     * 开启操作,包括:直接设置模式,OTA模式
     *
     * @param backgroundColor 单色模式下的颜色
     * @param modeArrayList   针对于直接设置模式，用于设置文字、图标、时间位置等。
     */
    public void start(int backgroundColor, ArrayList<CustomWatchFaceL42APCustomView.Mode> modeArrayList) {
        // A fresh face object on each call, so modes from an earlier run are not carried over.
        customizeWatchFaceBT = new CustomizeWatchFaceBT(3);
        // Null when the view gave no modes at all; an empty list when every mode had a negative
        // iconType.
        List<CustomizeWatchFaceBT.Mode> modeList = getCustomizeWatchFaceBTModeList(modeArrayList);
        customizeWatchFaceBT.modeList = modeList;
        String path = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces/customWatchFace320.bmp";
        File file = new File(path);
        // The presence of the file alone picks picture mode; the face object built above is only
        // sent later, together with the CRC, once the address reply arrives.
        if (file.exists()) {
            isOTAPicture = true;
            customWatchFaceTotalBin = ImageUtil.getImageByteArrayWithHead(null, path, 320, 256, false);
            customWatchFaceCRCArray = ParseUtil.getApolloCrcCheck(customWatchFaceTotalBin);
            // Only the first request of picture mode; the rest of the sequence continues in
            // pvBluetoothCallback.
            pvBluetoothCall.getCustomizeWatchFaceAddressEx(pvBluetoothCallback, customWatchFaceCRCArray);
        } else {
            // Direct mode always appends one entry, so a null list is replaced here and assigned
            // again to the face object, which would otherwise still hold null from the assignment
            // above.
            if (modeList == null) {
                modeList = new ArrayList<>();
            }
            customizeWatchFaceBT.modeList = modeList;

            CustomizeWatchFaceBT.Mode mode = new CustomizeWatchFaceBT.Mode();
            mode.iconType = 11;
            mode.color = backgroundColor;
            modeList.add(mode);

            isOTAPicture = false;
            // Direct mode sends a 4-byte array built from 127 in the place where picture mode
            // sends the CRC array.
            byte[] imageByteArray = ParseUtil.intToByteArray(127, 4);
            pvBluetoothCall.setCustomizeWatchFaceEx(pvBluetoothCallback, imageByteArray, customizeWatchFaceBT);
        }
    }

    /**
     * Copies view modes into Bluetooth modes, taking realPoint as the coordinate and skipping
     * entries with a negative iconType; for example, iconTypes 2, -1 and 5 give a two-entry list.
     * Returns null for a null or empty input.
     */
    private List<CustomizeWatchFaceBT.Mode> getCustomizeWatchFaceBTModeList(ArrayList<CustomWatchFaceL42APCustomView.Mode> modeArrayList) {
        List<CustomizeWatchFaceBT.Mode> modeList = null;
        if (modeArrayList != null && modeArrayList.size() > 0) {
            modeList = new ArrayList<>();
            for (CustomWatchFaceL42APCustomView.Mode item : modeArrayList) {
                if (item.iconType < 0) {
                    continue;
                }
                CustomizeWatchFaceBT.Mode mode = new CustomizeWatchFaceBT.Mode();
                mode.iconType = item.iconType;
                mode.coordinate = item.realPoint;
                mode.size = item.size;
                mode.color = item.color;
                modeList.add(mode);
            }
        }
        return modeList;
    }


    private PVBluetoothCallback pvBluetoothCallback = new PVBluetoothCallback() {
        @Override
        public void onSuccess(Object[] objects, int length, int id, String msg, BluetoothCommandType command) {
            // A null array, a negative length or a length that disagrees with the array size
            // counts as a failure and goes through onFail, which shows the failure toast.
            if (length < 0 || objects == null || length != objects.length) {
                onFail("", command);
                return;
            }
            switch (command) {
                case GET_CUSTOMIZE_WATCH_FACE_ADDRESS_EX://获取自定义表盘的OTA地址
                    if (objects.length > 0) {
                        // Only a long[] first element moves the flow on: its first value becomes
                        // the upload address, and the face object is then sent with the image CRC.
                        if (objects[0] instanceof long[]) {
                            long[] otaAddress = (long[]) objects[0];
                            customWatchFaceOTAAddress = otaAddress[0];
                            pvBluetoothCall.setCustomizeWatchFaceEx(pvBluetoothCallback, customWatchFaceCRCArray, customizeWatchFaceBT);
                        }
                    }
                    break;
                case SET_CUSTOMIZE_WATCH_FACE_EX://可直接设置模式时返回
                    // Direct mode ends here with a success toast.
                    if (!isOTAPicture) {
                        closeDialog(false);
                        ViewUtils.showToastSuccess();
                        return;
                    }
                    //准备OTA升级
                    if (customWatchFaceOTAAddress == 0xffffffffL) {//判断是否满足升级条件。
                        closeDialog(false);
                        ViewUtils.showToastSuccess();
                        return;
                    }
                    //开始升级。
                    byte[] byteAddress = ParseUtil.longToByteArray(customWatchFaceOTAAddress, 4);
                    // The address goes out as 4 bytes. This 8-byte buffer keeps zeros in its first
                    // four bytes and receives the UTF-8 bytes of "FACE" at indexes 4 to 7.
                    byte[] byteNumberBuffer = new byte[8];
                    byte[] byteNumber = null;
                    try {
                        byteNumber = "FACE".getBytes("utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (byteAddress != null && byteNumber != null && customWatchFaceCRCArray != null) {
                        System.arraycopy(byteNumber, 0, byteNumberBuffer, 4, byteNumber.length);
                        closeDialog(false);
                        // The upload is posted on the looper of the thread that delivers this
                        // reply and runs 2000 ms later; its outcome arrives in
                        // iUpdateProgressCallBack.
                        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.w(TAG, "准备发送图片到设备");
                                pvBluetoothCall.updateImage(byteAddress, customWatchFaceTotalBin, byteNumberBuffer, iUpdateProgressCallBack);
                            }
                        }, 2000);//等待2秒后再发送
                    }
                    break;
            }
        }

        @Override
        public void onFail(String error, BluetoothCommandType command) {
            // Any failed command in either mode ends with the failure toast.
            closeDialog(true);
            ViewUtils.showToastFailed();
        }
    };


    /**
     * Acts only on the final result, showing a success or failure toast; the maximum and progress
     * reports are ignored.
     */
    private IUpdateProgressCallBack iUpdateProgressCallBack = new IUpdateProgressCallBack() {
        @Override
        public void updateResult(boolean isSuccess) {
            LogUtil.i("testSSS", "P03A上传图片结果：" + isSuccess);
            closeDialog(true);
            if (isSuccess) {
                ViewUtils.showToastSuccess();
            } else {
                ViewUtils.showToastFailed();
            }
        }

        @Override
        public void curUpdateMax(int curUpdateMax) {

        }

        @Override
        public void curUpdateProgress(int curPackageIndex) {

        }
    };


    private void closeDialog(boolean isRefreshMaxValue) {

    }


    /**
     * True only when the fragment exists, has a Dialog and that Dialog is showing; a fragment
     * whose Dialog has not been created yet gives false.
     */
    private boolean checkDialogIsShow(DialogFragment dialog) {
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

}
