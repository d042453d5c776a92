/*
 * Declares notification, calendar and media commands pushed from the phone to the watch. Message,
 * call, SMS and social items all use pageType 5 and action 113. The W04d variants split one
 * notification into separate calls for the name or number, content, date, type and counts, each
 * with its own id/operation pair under ids 112 to 115. Calendar views use pageType 7. Media
 * commands use id -48 with action -128, sendType 1 and isActiveCommand false.
 */
package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.send.CalendarDayBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.CalendarMonthBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.MessageNewBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.MessagePerfectBT;

public interface MessagePushBLEService {

  /**
   * Prepare 0x79 data
   *
   * @param messagePerfect message content
   */
  @BLE(id = 121, action = 113, pageType = 5)
  void sendMessagePerfect(@IndexBody(needLength = true) MessagePerfectBT messagePerfect) throws BluetoothProtocolException;

  /**
   * Shares id -103 with clearCalendarView, which adds operation 4 and sends no body. The day view
   * declares no operation, so the two differ only in that value and in the payload.
   */
  @BLE(pageType = 7, id = -103, action = 113)
  void sendCalendarDayView(@Body CalendarDayBT calendarDay) throws BluetoothProtocolException;

  /**
   * sendCalendarMonthView
   */
  @BLE(pageType = 7, id = -104, action = 113)
  void sendCalendarMonthView(@Body CalendarMonthBT calendarMonth) throws BluetoothProtocolException;

  /**
   * clearCalendarView
   */
  @BLE(pageType = 7, id = -103, action = 113, operation = 4)
  void clearCalendarView() throws BluetoothProtocolException;

  /**
   * Prepare 0x76 data
   *
   * @param messageNew message content
   */
  @BLE(id = 118, action = 113, pageType = 5)
  void sendMessageNew(@Body MessageNewBT messageNew) throws BluetoothProtocolException;

  /**
   * Prepare 0x71 data
   *
   * @param content message content
   */
  @BLE(id = 113, action = 113, operation = 1, pageType = 5)
  void sendSmsContentW04d(@BLEField(maxLength = 90) String content) throws BluetoothProtocolException;

  /**
   * w04d : 90
   */
  @BLE(id = 113, action = 113, operation = 0, pageType = 5)
  void sendSmsNameOrNumberW04d(@BLEField(maxLength = 90)String nameOrNumber) throws BluetoothProtocolException;

  /**
   * w04d : 20 04-21 10:19
   */
  @BLE(id = 113, action = 113, operation = 2, pageType = 5)
  void sendSmsDateW04d(@BLEField String date) throws BluetoothProtocolException;

  /**
   * sendMissCallNameOrNumber for w04d
   */
  @BLE(id = 112, action = 113, operation = 2, pageType = 5)
  void sendMissCallNameOrNumberW04D(@BLEField(maxLength = 90) String missCall) throws BluetoothProtocolException;

  /**
   * w04d : 20 04-21 10:19
   */
  @BLE(id = 112, action = 113, operation = 3, pageType = 5)
  void sendMissCallDateW04D(@BLEField String missCallDate) throws BluetoothProtocolException;

  /**
   * sendIncomeCallNameOrNumber for w04d
   */
  @BLE(id = 112, action = 113, operation = 0, pageType = 5)
  void sendIncomeCallNameOrNumberW04D(@BLEField(maxLength = 90) String nameOrNumber) throws BluetoothProtocolException;

  /**
   * sendSocialContent for w04d
   */
  @BLE(id = 115, action = 113, operation = 1, pageType = 5)
  void sendSocialContentW04D(@BLEField(maxLength = 90) String socialContent) throws BluetoothProtocolException;

  /**
   * sendSocialTitle for w04d
   */
  @BLE(id = 115, action = 113, operation = 0, pageType = 5)
  void sendSocialTitleW004D(@BLEField(maxLength = 90)String title) throws BluetoothProtocolException;

  /**
   * w04d : 20 04-21 10:19
   */
  @BLE(id = 115, action = 113, operation = 2, pageType = 5)
  void sendSocialDateW04d(@BLEField String socialDate) throws BluetoothProtocolException;

  /**
   * 1 : missed call ,
   * 0 : incomming cal ;
   */
  @BLE(id = 114, action = 113, operation = 0, pageType = 5)
  void sendMissedCallCountW04d(@BLEField int missedCallCount) throws BluetoothProtocolException;
  /**
   * Id 114 gathers per-type counters, each picked by operation: 0 for missed calls, 1 for SMS, 5
   * for incoming calls and 6 for the call-ended value.
   */
  @BLE(id = 114, action = 113, operation = 5, pageType = 5)
  void sendIncomeCallCountW04d(@BLEField int incommingCallCount) throws BluetoothProtocolException;

  @BLE(id = 114, action = 113, operation = 6, pageType = 5)
  void sendOffCallW04d(@BLEField int offCall) throws BluetoothProtocolException;

  /**
   * 1 : SMS,
   * 2 : Social
   * 10:Email
   */
  @BLE(id = 114, action = 113, operation = 1, pageType = 5)
  void sendSmsCountW04d(@BLEField int smsCount) throws BluetoothProtocolException;
  @BLE(id = 114, action = 113, pageType = 5)
  void sendSocialCountW04d(@BLEField int socialType, @BLEField int socialCount) throws BluetoothProtocolException;

  /**
   * 2:Social 10:Email
   */
  @BLE(id = 115, action = 113, operation = 3, pageType = 5)
  void sendSocialTypeW04D(@BLEField int socialType) throws BluetoothProtocolException;

  /**
   * The media commands share id -48 and action -128 and differ by operation: 2 for the volume, -1
   * for the exit notice, and none for the play-state update, which sends a state int followed by
   * the track name. All three set sendType = 1 and isActiveCommand = false, which none of the
   * notification commands above do.
   */
  @BLE(id = -48, action = -128, operation = 2, pageType = 3, sendType = 1, isActiveCommand = false)
  void sendMediaVolume(@BLEField int volume) throws BluetoothProtocolException;

  /**
   * 发送音乐播放信息
   *
   * @param nameContent 需要发送的当前音乐的名字
   * @param state       音乐当前的播放状态:0 ，正在播放，1：暂停，（2：快进，3:快退），
   */
  @BLE(id = -48, action = -128, pageType = 3, sendType = 1, isActiveCommand = false)
  void sendMusicPlayState(@BLEField int state, @BLEField String nameContent) throws BluetoothProtocolException;

  /**
   * 音乐退出通知
   */
  @BLE(id = -48, action = -128, operation = -1, pageType = 3, sendType = 1, isActiveCommand = false)
  void sendMusicPlayStateStop() throws BluetoothProtocolException;

}
