package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.DataLength;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.receive.AppsManagementGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.CalorieTypeGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.GoalSettingGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.ScreenLightGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.SettingUnitGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.TemperatureAlarmGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.TemperatureCountGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.TemperatureGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.TemperatureTimeIntervalGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.AccountInfoBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.AppsManagementBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.EventTimeIntervalBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.SwitchSettingBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.SwitchSettingGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.TemperatureAlarmBT;

import java.util.List;

/**
 * 主动更新数据业务的接口
 */
public interface ActiveDataBLEService {
  /**
   * 允许手机连接
   */
  @BLE(id = 6,
      action = 113,
      pageType = 2)
  void setAppsManagement(@Body AppsManagementBT appsManagement) throws BluetoothProtocolException;

  /**
   * 获取允许手机连接的状态
   */
  @BLE(id = 6,
      action = 112,
      operation = 0,
      pageType = 2
  )
  AppsManagementGetBT getAppsManagement() throws BluetoothProtocolException;

  /**
   * 设置手机端测量卡路里是使用的数据
   *
   * @param type 1：kcal
   */
  @BLE(id = 96,
      action = 113,
      pageType = 2)
  void setCalorieType(@BLEField int type) throws BluetoothProtocolException;

  /**
   * 手机端测量卡路里时用的数据
   */
  @BLE(id = 96,
      action = 112,
      operation = 0,
      pageType = 2)
  CalorieTypeGetBT getCalorieType() throws BluetoothProtocolException;

  /**
   * 设置屏幕亮度
   *
   * @param level 屏幕亮度
   */
  @BLE(id = 7,
      action = 113,
      pageType = 2)
  void setDeviceBrightness(@BLEField int level) throws BluetoothProtocolException;

  /**
   * 获取屏幕亮度
   */
  @BLE(id = 7,
      action = 112,
      operation = 0,
      pageType = 2)
  int getDeviceBrightness() throws BluetoothProtocolException;

  /**
   * 清除所有的温度
   */
  @BLE(id = -67,
      action = 113,
      operation = 0,
      pageType = 2)
  void delTemperature() throws BluetoothProtocolException;

  /**
   * 获取温度测量的时间间隔
   */
  @BLE(id = 38,
      action = 112,
      operation = 1,
      pageType = 2)
  TemperatureTimeIntervalGetBT getTemperatureTimeInterval() throws BluetoothProtocolException;

  /**
   * 设置距离、体重的单位
   *
   * @param distanceWeight 0x00 = Metric system，0x01 = British system
   */
  @BLE(id = 39,
      action = 113,
      operation = 1,
      pageType = 2)
  void setDistanceAndWeightSettingUnit(@BLEField int distanceWeight) throws BluetoothProtocolException;

  /**
   * 设置温度的单位
   *
   * @param temperature 0x00 = Metric system，0x01 = British system
   */
  @BLE(id = 39,
      action = 113,
      operation = 2,
      pageType = 2)
  void setTemperatureUnit(@BLEField int temperature) throws BluetoothProtocolException;

  /**
   * 设置水的单位
   *
   * @param water 0x00 = Metric system，0x01 = British system
   */
  @BLE(id = 39,
      action = 113,
      operation = 4,
      pageType = 2)
  void setWaterSettingUnit(@BLEField int water) throws BluetoothProtocolException;

  /**
   * 设置时间格式
   *
   * @param time 0x00-12 hour ,001 -24 hour
   */
  @BLE(id = 39,
      action = 113,
      operation = 3,
      pageType = 2)
  void setTimeFormatSettingUnit(@BLEField int time) throws BluetoothProtocolException;

  /**
   * 获取距离、体重的单位
   */
  @BLE(id = 39,
      action = 112,
      operation = 1,
      pageType = 2)
  SettingUnitGetBT getDistanceAndWeightSettingUnit() throws BluetoothProtocolException;

  /**
   * 获取温度单位
   */
  @BLE(id = 39,
      action = 112,
      operation = 2,
      pageType = 2)
  SettingUnitGetBT getTemperatureSettingUnit() throws BluetoothProtocolException;

  /**
   * 获取水的单位
   */
  @BLE(id = 39,
      action = 112,
      operation = 4,
      pageType = 2)
  SettingUnitGetBT getWaterSettingUnit() throws BluetoothProtocolException;

  /**
   * 获取时间格式
   */
  @BLE(id = 39,
      action = 112,
      operation = 3,
      pageType = 2)
  SettingUnitGetBT getTimeFormatSettingUnit() throws BluetoothProtocolException;

  /**
   * 获取体重的目标
   */
  @BLE(id = 52,
      action = 112,
      operation = 1,
      pageType = 2
  )
  GoalSettingGetBT getWeightGoalSetting() throws BluetoothProtocolException;

  /**
   * 获取水的目标
   */
  @BLE(id = 52,
      action = 112,
      operation = 0,
      pageType = 2
  )
  GoalSettingGetBT getWaterGoalSetting() throws BluetoothProtocolException;

  /**
   * 设置水的目标
   */
  @BLE(id = 52,
      action = 113,
      operation = 0,
      pageType = 2)
  void setWaterGoal(@BLEField(length = 4) int goal, @BLEField(length = 4) int unit) throws BluetoothProtocolException;

  /**
   * 设置体重的目标
   */
  @BLE(id = 52,
      action = 113,
      operation = 1,
      pageType = 2)
  void setWeightGoal(@BLEField(length = 4) int goal, @BLEField(length = 4) int unit) throws BluetoothProtocolException;

  /**
   * 设置社交开关
   */
  @BLE(id = -112,
      action = 113,
      pageType = 2)
  void setSocialSwitch(@Body SwitchSettingBT socialSwitch) throws BluetoothProtocolException;

  /**
   * 获取社交开关
   */
  @BLE(id = -112,
      action = 112,
      operation = 0,
      pageType = 2)
  SwitchSettingGetBT getSocialSwitchSetting() throws BluetoothProtocolException;

  /**
   * 设置账号
   */
  @BLE(id = 48,
      action = 113,
      pageType = 2)
  void setAccountInfo(@Body AccountInfoBT accountInfo) throws BluetoothProtocolException;

  /**
   * 设置睡眠评分
   */
  @BLE(id = 67,
      action = 113,
      pageType = 2)
  void sendSleepScore(@BLEIndexField(revert = true) int score) throws BluetoothProtocolException;

  /**
   * 获取温度的个数
   */
  @BLE(id = -67,
      action = 112,
      operation = 0,
      pageType = 2)
  TemperatureCountGetBT getTemperatureCount() throws BluetoothProtocolException;

  /**
   * 获取温度信息
   *
   * @param count 长度
   */
  @BLE(id = -67,
      action = 112,
      operation = 1,
      pageType = 3)
  List<TemperatureGetBT> getTemperatureListData(@DataLength int count) throws BluetoothProtocolException;

  /**
   * 设置温度告警
   */
  @BLE(id = 53,
      action = 113,
      operation = 0,
      pageType = 2)
  void setTemperatureAlarmSetting(@IndexBody(revert = true) TemperatureAlarmBT temperatureAlarm) throws BluetoothProtocolException;

  /**
   * 获取温度告警
   */
  @BLE(id = 53,
      action = 112,
      operation = 0,
      pageType = 2)
  TemperatureAlarmGetBT getTemperatureAlarmSetting() throws BluetoothProtocolException;

  /**
   * 设置屏幕超时返回时间
   */
  @BLE(id = 37,
      action = 113,
      pageType = 2)
  void setScreenOffTime(@BLEField(length = 2) int time) throws BluetoothProtocolException;

  /**
   * 获取屏幕超时返回时间
   */
  @BLE(id = 37,
      action = 112,
      operation = 0,
      pageType = 2)
  ScreenLightGetBT getScreenOffTime() throws BluetoothProtocolException;

  /**
   * 设置事件的时间间隔
   */
  @BLE(id = 38,
      action = 113,
      pageType = 2)
  void setEventTimeInterval(@Body EventTimeIntervalBT eventTimeInterval) throws BluetoothProtocolException;

}
