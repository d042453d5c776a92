/*
 * Contract for the Bluetooth-side watch face store: it pushes a watch face file, its thumbnail and
 * config bytes to the device with progress reporting, and it exposes the BLE service that it uses.
 */
package cn.selnorex.watchface.model;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonprotocol.bluetooth.service.WatchFaceBLEService;

/**
 * 功能:表盘相关存储接口
 */

public interface WatchFaceBluetoothStore extends IBluetoothStore {
  Object updateWatchFaceToDevice(String updateFileName, byte[] byteData, byte[] thumbImage, byte[] configData,
      ProgressListener progressListener) throws PresenterException;

  WatchFaceBLEService getWatchFaceBLEService();
}
