/*
 * Bluetooth store abstraction that exposes the reminder service used for reminder commands, and a
 * menstrual period reminder service.
 */
package cn.selnorex.commonsetting.model.bt;

import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.commonprotocol.bluetooth.service.MenstrualPeriodReminderService;
import cn.selnorex.commonprotocol.bluetooth.service.ReminderService;

public interface SettingBluetoothStore extends IBluetoothStore {

    ReminderService getReminderService();

    MenstrualPeriodReminderService getMenstrualPeriodReminderService();
}
