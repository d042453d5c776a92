/*
 * Declares workout commands in two groups. Reads and the delete use pageType 2. Counts come back
 * as ints from ids 102 and 106 and from id -68 with operation 0. List reads take a @DataLength
 * count, and id 103 also takes a two-byte starting index placed before it. Sends use id -23,
 * action -128, pageType 3, sendType 1 and isActiveCommand false. All three sends carry the same
 * annotation, so only their bodies tell them apart.
 */
package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.DataLength;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.receive.RealTimeSportBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.RealtimeSportDetailGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.workout.GpsBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.workout.GpsStatusBT;

import java.util.List;

/**
 * sendWorkoutGPSStatus and sendWorkoutGPSDistance take the same GpsStatusBT type. The status call
 * excludes twelve fields: the distance, speed and four confirm flags, together with the command2
 * to command4 and length2 to length4 entries. The distance call excludes nothing. A field added to
 * GpsStatusBT therefore also goes into the status body unless it is named in that exclusion list.
 */
public interface WorkoutService {

  /**
   * 获取参加运动的总数量
   */
  @BLE(id = 102,
      action = 112,
      operation = 0,
      pageType = 2
  )
  int getWorkoutCount() throws BluetoothProtocolException;

  /**
   * 获取某索引后是n运动信息数据
   */
  @BLE(id = 103,
      action = 112,
      pageType = 2
  )
  List<RealTimeSportBT> getRealTimeSportBTList(@BLEField(length = 2) int lastIndex, @DataLength int count) throws BluetoothProtocolException;

  /**
   * 删除运动的所有数据
   */
  @BLE(id = 104,
      action = 113,
      operation = 0,
      pageType = 2
  )
  void deleteRealTimeSportRecord() throws BluetoothProtocolException;

  /**
   * 获取运动状态记录的总数
   */
  @BLE(id = 106,
      action = 112,
      operation = 0,
      pageType = 2
  )
  int getWorkoutPolyLineCount() throws BluetoothProtocolException;

  /**
   * 获取运动状态记录
   */
  @BLE(id = -68,
      action = 112,
      operation = 1,
      pageType = 2
  )
  List<RealtimeSportDetailGetBT> getRealTimeSportDetailBTList(@DataLength int count) throws BluetoothProtocolException;

  /**
   * 获取运动状态记录的数量
   */
  @BLE(id = -68,
      action = 112,
      operation = 0,
      pageType = 2
  )
  int getRealTimeSportDetailCount() throws BluetoothProtocolException;


  //send
  /**
   * 把GPS发送到水环
   */
  @BLE(
      id = -23,
      action = -128,
      pageType = 3,
      sendType = 1,
      isActiveCommand = false)
  void sendWorkoutGPSLocation(@Body GpsBT gps) throws BluetoothProtocolException;

  /**
   * 把运动状态发送到水环
   */
  @BLE(
      id = -23,
      action = -128,
      pageType = 3,
      sendType = 1,
      isActiveCommand = false)
  void sendWorkoutGPSStatus(@Body(excludeFiled = {
      "command2",
      "length2",
      "distance",
      "command3",
      "length3",
      "speed",
      "command4",
      "length4",
      "confirmStart",
      "confirmPause",
      "confirmResume",
      "confirmStop"
  }) GpsStatusBT gpsStatus) throws BluetoothProtocolException;

  /**
   * 发送运动距离到水环
   */
  @BLE(
      id = -23,
      action = -128,
      pageType = 3,
      sendType = 1,
      isActiveCommand = false)
  void sendWorkoutGPSDistance(@Body GpsStatusBT gps) throws BluetoothProtocolException;

}
