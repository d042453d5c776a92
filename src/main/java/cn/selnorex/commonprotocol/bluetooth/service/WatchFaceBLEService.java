package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.receive.WatchFaceIdGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.WatchFaceAddBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.WatchFaceOldBT;

import java.util.List;

/**
 * 表盘主题的接口  包括设置表盘和查询表盘
 */
public interface WatchFaceBLEService {

  /**
   * 选择表盘针对T02
   */
  @BLE(
      id = 5,
      action = 113,
      pageType = 2
  )
  void selectWatchFace(@Body WatchFaceOldBT watchFace) throws BluetoothProtocolException;

  /**
   * 获取支持的表盘
   */
  @BLE(
      id = 66,
      action = 112,
      operation = 0,
      pageType = 2
  )
  List<WatchFaceIdGetBT> checkWatchFace() throws BluetoothProtocolException;

  /**
   * 添加表盘
   */
  @BLE(
      id = 66,
      action = 113,
      operation = 0,
      pageType = 2
  )
  void addWatchFace(@Body WatchFaceAddBT watchFace) throws BluetoothProtocolException;

  /**
   * 选择表盘
   */
  @BLE(
      id = 66,
      action = 113,
      operation = 1,
      pageType = 2
  )
  void selectWatchFace(@BLEField(length = 4) int id) throws BluetoothProtocolException;

  /**
   * 删除表盘
   */
  @BLE(
      id = 66,
      action = 113,
      operation = 2,
      pageType = 2
  )
  void deleteWatchFace(@BLEField(length = 4) int id) throws BluetoothProtocolException;
}
