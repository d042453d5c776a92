/*
 * Declares two device commands on pageType 2 with operation 0. A status read uses id 65 with
 * action 112 and returns a DeviceStateGetBT. A factory reset uses id 13 with action 113 and
 * returns nothing.
 */
package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.receive.DeviceStateGetBT;

public interface DeviceInfoService {
  /**
   * 獲取硬件和電池電量信息，0 表示正常，1 表示錯誤。
   */
  @BLE(
      id = 65,
      action = 112,
      operation = 0,
      pageType = 2
  )
  DeviceStateGetBT getDeviceState() throws BluetoothProtocolException;

  /**
   * 恢復出廠設置
   */
  @BLE(
      id = 13,
      operation = 0,
      action = 113,
      pageType = 2
  )
  void restoreFactory() throws BluetoothProtocolException;
}
