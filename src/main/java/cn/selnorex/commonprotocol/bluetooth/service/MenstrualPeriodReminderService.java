/*
 * Declares the write commands for menstrual reminders and period records, all under id 51, action
 * 113 and pageType 2 and told apart by operation. Single reminder settings are passed as one
 * @BLEField int. Period and reminder lists are passed as @VarIntBody lists. Operation 1 is
 * declared twice, so the start-reminder setting and the combined period/fertile reminder list
 * share one id and operation and differ only in the shape of their payload.
 */
package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.VarIntBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.send.MenstrualPeriodBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.MenstrualReminderBT;

import java.util.List;

/**
 * Operation 0 carries the period-start records, 1 carries the start reminder or the combined
 * reminder list, and 2 carries the end reminder. Only setMenstrualPeriodDataList returns a value,
 * an int.
 */
public interface MenstrualPeriodReminderService {
  /**
   * 設置經期提醒開關及提醒天數。
   * 經期開始前提醒設置為 0 為不提醒。
   */
  @BLE(
      id = 51,
      action = 113,
      operation = 1,
      pageType = 2
  )
  void setMenstrualStartReminder(@BLEField int startReminder) throws BluetoothProtocolException;

  /**
   * 設置經期結束前提醒開關及提醒天數。
   * 經期結束前提醒設置為 0 為不提醒。
   */
  @BLE(
      id = 51,
      action = 113,
      operation = 2,
      pageType = 2
  )
  void setMenstrualEndReminder(@BLEField int endReminder) throws BluetoothProtocolException;

  /**
   * 同步數據到手錶的經期起始時間記錄 。
   * 注意從小到大排序
   */
  @BLE(
      id = 51,
      action = 113,
      operation = 0,
      pageType = 2
  )
  int setMenstrualPeriodDataList(@VarIntBody List<MenstrualPeriodBT> menstrualPeriodList) throws BluetoothProtocolException;

  /**
   * 經期及排卵期提醒
   */
  @BLE(
      id = 51,
      action = 113,
      operation = 1,
      pageType = 2
  )
  void setMenstrualPeriodAndFertilePeriodReminder(@VarIntBody List<MenstrualReminderBT> menstrualPeriodList) throws BluetoothProtocolException;

}
