/*
 * Declares two families of reminder commands. The gps-mode family uses ids -110 and -111, and
 * every call in it takes a leading @BLEId byte. The enhanced family uses id -100 and passes
 * reminders as @IndexBody(revert = true). Reads use action 112 and writes use action 113. Both
 * families use operation 0 to add, 1 to update and 2 to delete. Both offer a separate count query,
 * and their list reads take a @DataLength int.
 */
package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.BLEId;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.DataLength;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.receive.ReminderAlertCountGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.ReminderGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.ReminderPerfectGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.ReminderBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.ReminderPerfectBT;

import java.util.List;

public interface ReminderService {

  /**
   * 添加gps模式的提醒
   */
  @BLE(id = -110,
      action = 113,
      operation = 0,
      pageType = 2)
  void addReminder(@BLEId byte id, @Body ReminderBT reminder) throws BluetoothProtocolException;

  /**
   * 删除提醒gps模式
   */
  @BLE(id = -110,
      action = 113,
      operation = 2,
      pageType = 2)
  void deleteReminder(@BLEId byte id, @Body(excludeFiled = "content") ReminderBT reminder) throws BluetoothProtocolException;

  /**
   * 更新提醒gps模式
   */
  @BLE(id = -110,
      action = 113,
      operation = 1,
      pageType = 2)
  void updateReminder(@BLEId byte id, @Body(excludeFiled = "content") ReminderBT oldReminder, @Body ReminderBT newReminder) throws BluetoothProtocolException;

  /**
   * 获取提醒gps 数量和提醒次数
   */
  @BLE(id = -111,
      action = 112,
      operation = 0,
      pageType = 2
  )
  ReminderAlertCountGetBT getReminderAndAlertCount(@BLEId byte id) throws BluetoothProtocolException;

  /**
   * 获取提醒数据gps模式
   */
  @BLE(id = -110,
      action = 112,
      operation = 0,
      pageType = 2
  )
  List<ReminderGetBT> getReminder(@BLEId byte id, @DataLength int alertTime) throws BluetoothProtocolException;

  /**
   * 获取提醒数量数据加强版
   */
  @BLE(id = -100,
      action = 112,
      operation = 0,
      pageType = 2
  )
  ReminderAlertCountGetBT getReminderCountPerfect() throws BluetoothProtocolException;

  /**
   * 获取提醒数据加强版
   */
  @BLE(id = -100,
      action = 112,
      operation = 2,
      pageType = 2
  )
  List<ReminderPerfectGetBT> getReminderPerfect(@DataLength int alertTime) throws BluetoothProtocolException;

  /**
   * 获取提醒数据的Id
   */
  @BLE(id = -100,
      action = 112,
      operation = 4,
      pageType = 2
  )
  int getReminderCountIdPerfect() throws BluetoothProtocolException;

  /**
   * 添加提醒加强版
   */
  @BLE(id = -100,
      action = 113,
      operation = 0,
      pageType = 2)
  void addReminderPerfect(@IndexBody(revert = true)ReminderPerfectBT reminder) throws BluetoothProtocolException;

  /**
   * 删除提醒加强版
   */
  @BLE(id = -100,
      action = 113,
      operation = 2,
      pageType = 2)
  void deleteReminderPerfect(@IndexBody(revert = true)ReminderPerfectBT reminderPerfectDelete) throws BluetoothProtocolException;

  /**
   * 更新提醒加强版
   */
  @BLE(id = -100,
      action = 113,
      operation = 1,
      pageType = 2)
  void updateReminderPerfect(@IndexBody(revert = true)ReminderPerfectBT reminder) throws BluetoothProtocolException;
}
