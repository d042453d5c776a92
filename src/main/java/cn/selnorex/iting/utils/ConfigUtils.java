/*
 * Static helpers that build the option lists, picker ranges, settings rows and permission lists
 * the app screens show, and that convert reminders between their database, screen and
 * watch-protocol forms. Several helpers look up the bound watch on every call through
 * WatchDeviceFactory with the stored bind type, so results follow whichever device is bound at
 * that moment. A stored reminder passes through getReminderInfo into a screen ReminderInfo.
 * getReminderBT, getReminderExBT or getAlarmExBT then turn that ReminderInfo into a payload for
 * the watch. The type numbers those steps use must stay in step with each other.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.bean.DeviceGoalInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.BluetoothPhoneInfo;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.GoalInfo;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.presenter.helper.OTAHelper;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Only static members; nothing here keeps state, so every call rereads preferences, the database
 * or the device.
 */
public class ConfigUtils
{
	/**
	 * Throwing here blocks creation even through reflection, not just through normal code.
	 */
	private ConfigUtils()
	{
		throw new RuntimeException("不允许实例化");
	}

	/**
	 * 同步的类型
	 */
	public static int getSyncType()
	{
		// The device is looked up fresh from the stored bind type, so the mask follows a rebind at
		// once.
		IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
		// The device's own sync flags form the base mask; the steps below only OR in more bits and
		// never clear any.
		int mask = device.getSyncType();
		// When the user-info sync preference is on, the user-info flag is added, e.g. a base mask
		// with that bit already set stays unchanged.
		if (SharedPreferenceService.isSyncUserInfoToWatch())
		{
			mask = mask | PVBluetoothCall.SYNC_TYPE_SET_USER_INFO;
		}

		// The device-state flag needs two things: the device must report state checking, and the
		// stored firmware version must pass the battery-power check for this device type.
		boolean supportBatteryPull = device.isSupportCheckDeviceState() && OTAHelper.checkDeviceIsSupportNewBatteryPower(device.getDeviceType(), PSP.INSTANCE.getDeviceVersion());
		if (supportBatteryPull)
		{
			mask = mask | PVBluetoothCall.SYNC_TYPE_CHECK_DEVICE_STATE;
		}

		return mask;
	}

	public static int[] getHeightWidthPixelSize()
	{
		// Default two-element size, 360 then 210; only the three device types below switch it to
		// 240 then 180.
		int[] size = new int[]
		{360, 210};
		IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
		if ("P01A_LEMOVT".equals(device.getDeviceType()) || "P02A_LEMOVT".equals(device.getDeviceType()) || "P01A-FG".equals(device.getDeviceType()))
		{
			size = new int[]
			{240, 180};
		}
		return size;
	}

	/**
	 * 获取目标信息
	 *
	 * @return 目标信息
	 */
	public static List<GoalInfo> getGoalInfos(DeviceGoalInfo deviceGoalInfo)
	{
		// Goal type ids 0 to 4 are the same ids that getDisplayInfos uses for steps, active time,
		// distance, calorie and sleep.
		List<GoalInfo> goalInfos = new ArrayList<>(5);
		// The current goal comes from deviceGoalInfo; the three trailing numbers are fixed per
		// goal.
		goalInfos.add(new GoalInfo(R.mipmap.icon_steps, R.string.steps, 0, deviceGoalInfo.getStep(), R.string.goal_unit_step, 1000, 100000, 1000));
		// For W04D devices the active-time row is left out, so the list has four entries instead
		// of five and positions no longer match type ids.
		if (!WatchDeviceFactory.CurrentDeviceType.isW04D())
		{
			goalInfos.add(new GoalInfo(R.mipmap.icon_activetime, R.string.active_time, 1, deviceGoalInfo.getActiveTime(), R.string.goal_unit_min, 15, 300, 5));
		}
		// Distance takes its unit from UnitUtils rather than a fixed string, so it follows the
		// user's unit setting.
		goalInfos.add(new GoalInfo(R.mipmap.icon_distance, R.string.distance, 2, deviceGoalInfo.getDistance(), UnitUtils.getDistanceUnit(), 1, 100, 1));
		goalInfos.add(new GoalInfo(R.mipmap.icon_calorie, R.string.calorie, 3, deviceGoalInfo.getCalorie(), R.string.goal_unit_kcal, 50, 5000, 50));
		goalInfos.add(new GoalInfo(R.mipmap.icon_sleep, R.string.sleep, 4, deviceGoalInfo.getSleep(), R.string.goal_unit_hour, 1, 12, 1));

		return goalInfos;
	}

	/**
	 * 获取心率频率
	 *
	 * @return 心率频率的String集合
	 */
	public static List<String> getHeartRateFrequencies()
	{
		List<String> frequencies = new ArrayList<>();
		// Gives 12 values, "5" through "60" in steps of 5.
		for (int i = 5; i <= 60; i += 5)
		{
			frequencies.add(i + "");
		}
		return frequencies;
	}

	/**
	 * 获取低心率范围
	 */
	public static List<String> getLowHeartRateRanges()
	{
		List<String> lowHeartRateRanges = new ArrayList<>(50);

		// Inclusive loop gives 51 values, "30" to "80"; the list grows past its initial capacity
		// of 50.
		for (int i = 30; i <= 80; i++)
		{
			lowHeartRateRanges.add(i + "");
		}

		return lowHeartRateRanges;
	}

	/**
	 * 获取高心率范围
	 */
	public static List<String> getHighHeartRateRanges()
	{
		List<String> highHeartRateRanges = new ArrayList<>(100);

		// Inclusive loop gives 131 values, "90" to "220".
		for (int i = 90; i <= 220; i++)
		{
			highHeartRateRanges.add(i + "");
		}

		return highHeartRateRanges;
	}

	/**
	 * 获取睡眠小时范围
	 */
	public static List<String> getSleepHours()
	{
		List<String> sleepHours = new ArrayList<>(24);
		for (int i = 0; i < 24; i++)
		{
			// Two-digit padded hours "00" to "23"; digits follow the default locale's formatting.
			sleepHours.add(String.format(Locale.getDefault(), "%02d", i));
		}
		return sleepHours;
	}

	/**
	 * 获取睡眠分钟
	 */
	public static List<String> getSleepMinutes()
	{
		List<String> sleepMinutes = new ArrayList<>(60);

		for (int i = 0; i < 60; i++)
		{
			// Two-digit padded minutes "00" to "59".
			sleepMinutes.add(String.format(Locale.getDefault(), "%02d", i));
		}

		return sleepMinutes;
	}

	/**
	 * 获取闹钟重复周期
	 *
	 * @return ReminderRepeat的集合
	 */
	public static List<String> getReminderRepeat()
	{
		// Five labels in a fixed order; callers that match by position depend on this order.
		List<String> list = new ArrayList<>(5);
		list.add(UIUtil.getString(R.string.s_never));
		list.add(UIUtil.getString(R.string.s_everyday));
		list.add(UIUtil.getString(R.string.s_every_week));
		list.add(UIUtil.getString(R.string.s_every_month));
		list.add(UIUtil.getString(R.string.s_every_year));

		return list;
	}

	/**
	 * 获取久坐间隔时间
	 */
	public static List<String> getInActivityIntervals()
	{
		List<String> intervals = new ArrayList<>(8);

		// Gives 8 values, "15" to "120" in steps of 15.
		for (int i = 15; i <= 120; i += 15)
		{
			intervals.add(i + "");
		}

		return intervals;
	}

	/**
	 * 获取闹钟提醒信息
	 *
	 * @return 闹钟提醒信息
	 */
	public static ReminderInfo getReminderInfo(ReminderDB reminderDB, boolean isEdit)
	{
		// Maps a stored reminder to its screen form; database type numbers differ from screen type
		// numbers, e.g. database 6 becomes screen 1 and database 8 becomes screen 7.
		ReminderInfo reminderInfo = new ReminderInfo();
		// 数据库中的提醒类型转换为界面使用的提醒类型
		switch (reminderDB.getType())
		{
			// A database type not listed below matches no case, so icons, type and title keep
			// whatever the no-argument constructor gave them.
			case 0:
				reminderInfo.setNormalIcon(R.mipmap.reminder_eat_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_eat_select);
				reminderInfo.setType(0);
				reminderInfo.setTitle(R.string.reminder_eat);
				break;
			case 6:
				reminderInfo.setNormalIcon(R.mipmap.reminder_meeting_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_meeting_start);
				reminderInfo.setType(1);
				reminderInfo.setTitle(R.string.reminder_meeting);
				break;
			case 4:
				reminderInfo.setNormalIcon(R.mipmap.reminder_wakeup_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_wakeup_select);
				reminderInfo.setType(2);
				reminderInfo.setTitle(R.string.reminder_wakeup);
				break;
			case 3:
				reminderInfo.setNormalIcon(R.mipmap.reminder_sleep_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_sleep_start);
				reminderInfo.setType(3);
				reminderInfo.setTitle(R.string.reminder_sleep);
				break;
			case 8:
				reminderInfo.setNormalIcon(R.mipmap.reminder_bill_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_bill_select);
				reminderInfo.setType(7);
				reminderInfo.setTitle(R.string.reminder_bills);
				break;
			case 5:
				reminderInfo.setNormalIcon(R.mipmap.reminder_sport_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_sport_start);
				reminderInfo.setType(6);
				reminderInfo.setTitle(R.string.reminder_sport);
				break;
			case 1:
				reminderInfo.setNormalIcon(R.mipmap.reminder_medicine_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_medicine_select);
				reminderInfo.setType(4);
				reminderInfo.setTitle(R.string.reminder_medicine);
				break;
			case 2:
				reminderInfo.setNormalIcon(R.mipmap.reminder_drink_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_drink_start);
				reminderInfo.setType(5);
				reminderInfo.setTitle(R.string.reminder_drink);
				break;
			case 7:
				reminderInfo.setNormalIcon(R.mipmap.reminder_custom_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_custom_select);
				reminderInfo.setType(8);
				reminderInfo.setTitle(R.string.reminder_custom);
				break;
			// Database type 10 maps to screen type 9, which getReminderExBT turns back into 10;
			// getReminderBT has no case for it.
			case 10:
				reminderInfo.setNormalIcon(R.mipmap.reminder_255_default);
				reminderInfo.setSelIcon(R.mipmap.reminder_255_select);
				reminderInfo.setType(9);
				reminderInfo.setTitle(R.string.reminder_255_work);
				break;
		}
		// Both the local id and the id on the watch are kept, because getReminderExBT and
		// getAlarmExBT send the watch id back to the device.
		reminderInfo.setId(reminderDB.getId());
		reminderInfo.setDeviceReminderId(reminderDB.getDeviceReminderId());
		reminderInfo.setOpen(reminderDB.getIsCheck());
		reminderInfo.setEdit(isEdit);
		// Time is stored as "HH:mm", e.g. hour 7 and minute 5 give "07:05"; the converters to
		// watch payloads split this string on the colon.
		reminderInfo.setTime(String.format(Locale.getDefault(), "%02d", reminderDB.getHour()) + ":" +
				String.format(Locale.getDefault(), "%02d", reminderDB.getMin()));
		reminderInfo.setCycle(reminderDB.getCycle());
		reminderInfo.setContent(reminderDB.getContent());
		reminderInfo.setShock(reminderDB.getShock());
		reminderInfo.setSnoozeTime(reminderDB.getSnoozeTime());
		return reminderInfo;
	}

	/**
	 * 获取提醒信息列表
	 *
	 * @return 提醒信息列表
	 */
	public static List<ReminderInfo> getReminderInfos()
	{
		// Nine screen reminder types; only the first, eat, is created with the last argument true.
		// Type 9 is absent here although getReminderInfo can produce it.
		List<ReminderInfo> reminderInfos = new ArrayList<>(9);
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, true));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_wakeup_default, R.mipmap.reminder_wakeup_select, R.string.reminder_wakeup, 2, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
		reminderInfos.add(new ReminderInfo(R.mipmap.reminder_custom_default, R.mipmap.reminder_custom_select, R.string.reminder_custom, 8, false));

		return reminderInfos;
	}

	/**
	 * 获取所有的提醒警告方式
	 *
	 * @return 提醒警告方式集合
	 */
	public static List<String> getReminderAlertTypes(Context context, boolean needSnooze)
	{
		// With needSnooze true the list has one label; otherwise it has two.
		List<String> reminderAlertTypes = new ArrayList<>(5);

		reminderAlertTypes.add(context.getString(R.string.reminder_vibration));
		// The early return leaves out the double-vibration label when snooze is needed.
		if (needSnooze)
		{
			return reminderAlertTypes;
		}
		reminderAlertTypes.add(context.getString(R.string.reminder_double_vibration));
		return reminderAlertTypes;
	}

	public static List<Integer> getReminderShockTypes()
	{
		// Returns 2 then 4, the same count as the alert labels when needSnooze is false.
		List<Integer> shockTypes = new ArrayList<>(5);

		shockTypes.add(2);
		shockTypes.add(4);

		return shockTypes;
	}

	public static ReminderBT getReminderBT(ReminderInfo reminderInfo)
	{
		// 界面提醒类型转换为设备协议中的提醒类型
		int reminderType = 0;
		// Screen type back to protocol type, the reverse of getReminderInfo, e.g. screen 4 gives
		// 1. Screen types 0 and 9 hit no case and stay 0.
		switch (reminderInfo.getType())
		{
			case 1:
				reminderType = 6;
				break;
			case 2:
				reminderType = 4;
				break;
			case 3:
				reminderType = 3;
				break;
			case 4:
				reminderType = 1;
				break;
			case 5:
				reminderType = 2;
				break;
			case 6:
				reminderType = 5;
				break;
			case 7:
				reminderType = 8;
				break;
			case 8:
				reminderType = 7;
				break;
		}
		// Expects "HH:mm"; a time with no colon throws ArrayIndexOutOfBoundsException and
		// non-numeric parts throw NumberFormatException.
		String[] timeStrings = reminderInfo.getTime().split(":");
		// The cycle is narrowed to a byte, so only its low 8 bits reach the payload; the reminder
		// is always sent as enabled.
		ReminderBT reminderBT = new ReminderBT(0, reminderType, 0, 0, 0, Integer.parseInt(timeStrings[0]), Integer.parseInt(timeStrings[1]),
				reminderInfo.getShock(), (byte) reminderInfo.getCycle(), true, reminderInfo.getContent());
		return reminderBT;
	}

	public static ReminderExBT getReminderExBT(ReminderInfo reminderInfo)
	{
		// 界面提醒类型转换为设备协议中的提醒类型
		int reminderType = 0;
		// Same mapping as getReminderBT except that screen 2 has no case here and stays 0, while
		// screen 9 maps to 10.
		switch (reminderInfo.getType())
		{
			case 1:
				reminderType = 6;
				break;
			case 3:
				reminderType = 3;
				break;
			case 4:
				reminderType = 1;
				break;
			case 5:
				reminderType = 2;
				break;
			case 6:
				reminderType = 5;
				break;
			case 7:
				reminderType = 8;
				break;
			case 8:
				reminderType = 7;
				break;
			case 9:
				reminderType = 10;
				break;
		}

		// The extended format takes a list of times; only the single parsed "HH:mm" time is put in
		// it.
		String[] timeStrings = reminderInfo.getTime().split(":");
		ReminderExBT.Time time = new ReminderExBT.Time(Integer.parseInt(timeStrings[0]), Integer.parseInt(timeStrings[1]));

		ArrayList<ReminderExBT.Time> timeList = new ArrayList<>();
		timeList.add(time);

		// Unlike getReminderBT, this payload carries the watch-side reminder id, so the device can
		// match it to an existing entry.
		return new ReminderExBT.Builder()
				.id(reminderInfo.getDeviceReminderId())
				.type(reminderType)
				.timeList(timeList)
				.shockRingType(reminderInfo.getShock())
				.cycle(reminderInfo.getCycle())
				.enable(true)
				.customType(reminderInfo.getContent())
				.build();
	}

	public static ReminderExBT getAlarmExBT(ReminderInfo reminderInfo)
	{
		// Alarms skip the type mapping: the payload type is fixed at 4, the same number
		// getRemindDBs and getAlarmDBs use for alarms.
		String[] timeStrings = reminderInfo.getTime().split(":");
		ReminderExBT.Time time = new ReminderExBT.Time(Integer.parseInt(timeStrings[0]), Integer.parseInt(timeStrings[1]));
		ArrayList<ReminderExBT.Time> timeList = new ArrayList<>();
		timeList.add(time);
		// This builder call sets the snooze time and leaves the custom content unset, the reverse
		// of getReminderExBT.
		return new ReminderExBT.Builder()
				.id(reminderInfo.getDeviceReminderId())
				.type(4)
				.timeList(timeList)
				.shockRingType(reminderInfo.getShock())
				.cycle(reminderInfo.getCycle())
				.enable(true)
				.snoozeTime(reminderInfo.getSnoozeTime())
				.build();
	}

	/**
	 * 获取提醒数据，可选择过滤闹钟
	 *
	 * @param filterAlarm 是否过滤闹钟
	 * @return 数据源
	 */
	public static List<ReminderDB> getRemindDBs(boolean filterAlarm)
	{
		// Without filtering, the database list is returned as PDB gives it, with no new list
		// built.
		if (!filterAlarm)
		{
			return PDB.INSTANCE.getReminderList();
		}
		// Builds a new list holding every reminder except type 4; together with getAlarmDBs this
		// splits the stored reminders into two groups.
		List<ReminderDB> reminderDBs = new ArrayList<>();

		for (ReminderDB reminderDB : PDB.INSTANCE.getReminderList())
		{
			// 类型4为闹钟
			if (reminderDB.getType() != 4)
			{
				reminderDBs.add(reminderDB);
			}
		}
		return reminderDBs;
	}

	/**
	 * 闹钟专属
	 */
	public static List<ReminderDB> getAlarmDBs()
	{
		List<ReminderDB> reminderDBs = new ArrayList<>();

		for (ReminderDB reminderDB : PDB.INSTANCE.getReminderList())
		{
			// Keeps only type 4, the exact complement of the filter in getRemindDBs.
			if (reminderDB.getType() == 4)
			{
				reminderDBs.add(reminderDB);
			}
		}
		return reminderDBs;
	}

	public static String getAlarmLabel(Context context, int reminderId)
	{
		HashMap<Integer, String> map = SharedPreferenceService.getAlarmLabels();
		// The int id is boxed to look up the stored label; a missing or empty label falls back to
		// the wake-up string.
		return map.containsKey(reminderId) && !TextUtils.isEmpty(map.get(reminderId)) ? map.get(reminderId) : context.getString(R.string.reminder_wakeup);
	}

	/**
	 * 获取主页显示类型信息
	 *
	 * @return 主页显示类型信息
	 */
	public static List<DisplayInfo> getDisplayInfos()
	{
		// Seven entries with display ids 0 to 6, each showing or hidden by the stored state.
		List<DisplayInfo> displayInfos = new ArrayList<>(7);
		AllDisplayStateInfo displayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
		// With nothing stored, a new AllDisplayStateInfo supplies the shown flags, so the list
		// always has all seven entries.
		if (displayStateInfo == null)
		{
			displayStateInfo = new AllDisplayStateInfo();
		}

		displayInfos.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, displayStateInfo.isShowStep()));
		displayInfos.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, displayStateInfo.isShowActiveTime()));
		displayInfos.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, displayStateInfo.isShowDistance()));
		displayInfos.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, displayStateInfo.isShowCalorie()));
		displayInfos.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, displayStateInfo.isShowSleep()));
		displayInfos.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, displayStateInfo.isShowHeartRate()));
		displayInfos.add(new DisplayInfo(R.mipmap.icon_exercise, R.string.exercise, 6, displayStateInfo.isShowExercise()));
		return displayInfos;
	}

	/**
	 * 返回排好序的type
	 *
	 * @return 排好序的type
	 */
	public static List<Integer> getIndexDisplayOrders()
	{
		// The result always starts with -1 and is padded to at least three entries.
		List<Integer> indexDisplayOrders = new ArrayList<>(9);
		// -1 为时间项，-2 为空白占位项
		indexDisplayOrders.add(-1);
		AllDisplayStateInfo displayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
		// With no stored order, the order comes from the bound device's own display list instead.
		if (displayStateInfo == null || displayStateInfo.getDisplayTypes() == null)
		{
			IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
			List<DisplayInfo> allDisplayInfos = device.getDisplayInfos();
			UserInfo userInfo = SharedPreferenceService.getUserInfo();
			Log.d("kitchee", "getIndexDisplayOrders: userInfo = " + (userInfo == null ? null : userInfo.getSex()));
			List<Integer> types = new ArrayList<>();
			for (DisplayInfo displayInfo : allDisplayInfos)
			{
				// 类型8为经期助手，男用户不显示
				if (displayInfo.getType() != 8)
				{
					types.add(displayInfo.getType());
				}
				else
				{
					// Type 8 is kept only when user info exists and its sex value is not 0; with
					// no stored user info it is dropped.
					if (userInfo != null && userInfo.getSex() != 0)
					{
						types.add(displayInfo.getType());
					}
				}
			}
			// Device order is kept as given, apart from the removed type 8 entries.
			indexDisplayOrders.addAll(types);
		}
		else
		{
			indexDisplayOrders.addAll(displayStateInfo.getDisplayTypes());
		}

		// Padding with -2 keeps at least three entries, e.g. [-1] becomes [-1, -2, -2] and [-1, 0]
		// becomes [-1, 0, -2]; longer lists are left alone.
		if (indexDisplayOrders.size() == 1)
		{
			indexDisplayOrders.add(-2);
			indexDisplayOrders.add(-2);
		}
		else if (indexDisplayOrders.size() == 2)
		{
			indexDisplayOrders.add(-2);
		}

		return indexDisplayOrders;
	}

	/**
	 * 返回高级设置信息
	 *
	 * @return 高级设置信息
	 */
	public static List<SettingInfo> getAdvancedSettingInfos()
	{
		SharedPreferenceService.getBindDeviceInfo();
		List<SettingInfo> settingInfos = new ArrayList<>(5);
		// Setting ids run 18 to 22; the two rows built with the extra true argument also get their
		// switch state from preferences.
		SettingInfo lifeWristAwakenSettingInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup, R.string.lift_wrist_awaken, 18, true);
		lifeWristAwakenSettingInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
		settingInfos.add(lifeWristAwakenSettingInfo);
		SettingInfo twentyHourSettingInfo = new SettingInfo(R.mipmap.icon_24hour_advancedsetup, R.string.time_format, 19, true);
		twentyHourSettingInfo.setSwitchState(SharedPreferenceService.isUse24HourFormat());
		settingInfos.add(twentyHourSettingInfo);
		// These three rows use the three-argument constructor and get no switch state here.
		settingInfos.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
		settingInfos.add(new SettingInfo(R.mipmap.icon_brightness_advancedsetup, R.string.brightness, 21));
		settingInfos.add(new SettingInfo(R.mipmap.icon_shock_advancedstep, R.string.shock, 22));

		return settingInfos;
	}

	/**
	 * 获取屏幕时间
	 *
	 * @return 屏幕时间的集合
	 */
	public static List<Integer> getScreenTimes()
	{
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries without
		// an UnsupportedOperationException.
		return Arrays.asList(5, 15, 30, 60);
	}

	public static int getMaxBrightNess()
	{
		IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
		return device.getMaxBrightNess();
	}

	/**
	 * Three label ids, the same count as the values from getShockStrengths.
	 */
	public static int[] getShcokStrengthDes()
	{
		return new int[]
		{R.string.shock_week, R.string.shock_normal, R.string.shock_strong};
	}

	public static List<Integer> getShockStrengths()
	{
		int maxShockStrength = 3;
		List<Integer> shockStrengths = new ArrayList<>();
		for (int i = 1; i <= maxShockStrength; i++)
		{
			// Adds i + 1, so the values are 2, 3 and 4 rather than 1 to 3.
			shockStrengths.add(i + 1);
		}
		return shockStrengths;
	}

	public static String getDefaultOnLineWatchTypeTitle(Context context, int watchType)
	{
		// Watch-face types 1 to 6 each have a title; any other value, including 0 and negatives,
		// gets the generic other title.
		switch (watchType)
		{
			case 1:
				return context.getString(R.string.online_watchface_cool);
			case 3:
				return context.getString(R.string.online_watchface_simple);
			case 4:
				return context.getString(R.string.online_watchface_comic);
			case 5:
				return context.getString(R.string.online_watchface_mature);
			case 2:
				return context.getString(R.string.online_watchface_starry_sky);
			case 6:
				return context.getString(R.string.online_watchface_zodiac);
			default:
				return context.getString(R.string.online_watchface_other);
		}
	}

	public static String getPrivacyUrl()
	{
		String url = "https://c.portal.example/privacyNew.html" + "?url=http://www.vendor.example";
		// The app's display label is read from the package manager at call time, so it follows the
		// installed label.
		String appName = ITINGApplication.getPowerContext().getContext().getPackageManager().getApplicationLabel(ITINGApplication.getPowerContext().getContext().getApplicationInfo()).toString();
		url = url + "&&name=" + appName;
		url = url + "&&email=" + "marketing@vendor.example";
		url = url + "&&service=" + ITINGApplication.getPowerContext().getContext().getString(R.string.privacy_service);
		// The language parameter is 200 only when the default locale's language is zh, and 201 for
		// every other language.
		String language = "zh".equals(Locale.getDefault().getLanguage()) ? "200" : "201";
		url = url + "&&language=" + language;

		url = url + "&&company=" + ITINGApplication.getPowerContext().getContext().getString(R.string.privacy_company);

		return url;
	}

	public static String getHealthReportUrl(String date, long uid, String lang)
	{
		// Values are joined into the query string as given, with no encoding, and the image path
		// is read from preferences on each call.
		return "h5.vendor.example/healthReport/#/log/chart" + "?d=" + date + "&u=" + uid + "&t=" + lang + "&icon=" + PSP.INSTANCE.getImagePath();
	}

	public static SettingInfo getConnectSettingInfo()
	{
		// Row id stays 1 in both branches; only the label changes, unpair when a device is bound
		// and connect when none is.
		if (AppUtils.hasBindDevice())
		{
			return new SettingInfo(R.mipmap.icon_connect_settings, R.string.unpair, 1);
		}
		else
		{
			return new SettingInfo(R.mipmap.icon_connect_settings, R.string.connect, 1);
		}
	}

	public static SettingInfo getGoogleFitSettingInfo()
	{
		// Row id 28, built as a switch row.
		SettingInfo settingInfo = new SettingInfo(R.mipmap.icon_setting_googlefit, R.string.setting_google_fit, 28, true);

		// 不仅判断开关，要判断第三方是不是还允许使用
		boolean enable = SharedPreferenceService.isOpenGoogleFit() &&
				FitnessPermissionUtil.checkPermission(ITINGApplication.getPowerContext().getContext());
		// The switch shows on only when the stored preference is on and the fitness permission
		// check also passes, so a revoked permission shows it off.
		settingInfo.setSwitchState(enable);
		return settingInfo;
	}

	/**
	 * 需要请求的所有权限
	 */
	public static String[] getAllRequestPermissions()
	{
		// Seventeen permissions always, plus one more on Android 8.0 and later.
		List<String> permissions = new ArrayList<>(30);
		permissions.addAll(Arrays.asList(
				// 拍照
				android.Manifest.permission.CAMERA,
				// 读取手机中的照片
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				// 写文件
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				// 短信信息
				android.Manifest.permission.READ_SMS,
				android.Manifest.permission.SEND_SMS,
				android.Manifest.permission.RECEIVE_SMS,
				android.Manifest.permission.RECEIVE_MMS,
				// 通讯录
				android.Manifest.permission.READ_CONTACTS,
				android.Manifest.permission.WRITE_CONTACTS,
				// 获取账户信息
				android.Manifest.permission.GET_ACCOUNTS,
				// 读取电话状态
				android.Manifest.permission.READ_PHONE_STATE,
				// 通话记录
				android.Manifest.permission.READ_CALL_LOG,
				// 拨打电话
				android.Manifest.permission.CALL_PHONE,
				// 定位权限
				android.Manifest.permission.ACCESS_COARSE_LOCATION,
				android.Manifest.permission.ACCESS_FINE_LOCATION,
				// 日历
				android.Manifest.permission.READ_CALENDAR,
				android.Manifest.permission.WRITE_CALENDAR
		));

		// ANSWER_PHONE_CALLS only exists from API level 26, so it is added only when running on
		// that level or higher.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// 8.0及其以上，加入ANSWER_PHONE_CALLS权限
			permissions.add(android.Manifest.permission.ANSWER_PHONE_CALLS);
		}

		// Passing a zero-length array lets toArray allocate one of the right size.
		return permissions.toArray(new String[0]);
	}

	public static boolean canDisableBluetooth()
	{
		String manufacturer = Build.BRAND;
		String model = Build.MODEL;
		// When brand or model is missing, nothing can match the list, so turning Bluetooth off is
		// allowed.
		if (manufacturer == null || model == null)
		{
			return true;
		}

		// contains relies on BluetoothPhoneInfo.equals to compare each listed phone against the
		// current brand and model.
		List<BluetoothPhoneInfo> phoneInfos = Arrays.asList(Configs.NO_DISABLE_BLUETOOTH_PHONES);
		// 包含不允许关闭的手机列表，就不可以关闭，反之
		return !phoneInfos.contains(new BluetoothPhoneInfo(manufacturer, model));
	}

	/**
	 * 筛选出男用户界面（即将经期助手隐藏）
	 *
	 * @param displayInfos 显示信息列表
	 * @param isMan        是否是男用户
	 * @return 过滤后的数据, 性别不是男的，就原样返回，不作处理
	 */
	public static List<DisplayInfo> filterManDisplayInfo(List<DisplayInfo> displayInfos, boolean isMan)
	{
		// Null input gives null, and a non-male user gets the same list object back with no
		// change.
		if (displayInfos == null)
		{
			return null;
		}
		if (!isMan)
		{
			return displayInfos;
		}
		else
		{
			// For a male user the items are changed in place: any type 8 entry has its state set
			// to false but stays in the list, and the same list object is returned.
			for (int i = 0; i < displayInfos.size(); i++)
			{
				DisplayInfo displayInfo = displayInfos.get(i);
				if (displayInfo.getType() == 8)
				{
					displayInfo.setState(false);
				}
			}
		}

		return displayInfos;
	}

	/**
	 * 获取经期持续时长
	 */
	public static List<String> getMenstruationDurationIntervals()
	{
		// Gives 15 values, "1" to "15".
		List<String> intervals = new ArrayList<>(15);
		int maxInterval = 15;
		for (int i = 1; i <= maxInterval; i++)
		{
			intervals.add(i + "");
		}
		return intervals;
	}

	/**
	 * 获取周期持续时长
	 */
	public static List<String> getPeriodDurationIntervals()
	{
		List<String> intervals = new ArrayList<>(74);
		int maxInterval = 90;
		int minInterval = 17;
		// Inclusive loop from 17 to 90 gives 74 values, matching the initial capacity.
		for (int i = minInterval; i <= maxInterval; i++)
		{
			intervals.add(i + "");
		}
		return intervals;
	}

	/**
	 * 症状
	 */
	public static int getSymptomName(int type)
	{
		// Symptom types 0 to 12 map to labels; any other value falls back to the nausea label, the
		// same as 12.
		switch (type)
		{
			case 0:
				return R.string.bellyache;
			case 1:
				return R.string.diarrhoea;
			case 2:
				return R.string.abdominal_distention;
			case 3:
				return R.string.headache;
			case 4:
				return R.string.pox;
			case 5:
				return R.string.constipation;
			case 6:
				return R.string.fatigue;
			case 7:
				return R.string.cramps;
			case 8:
				return R.string.breast_tenderness;
			case 9:
				return R.string.edema;
			case 10:
				return R.string.insomnia;
			case 11:
				return R.string.lumbric_acid;
			case 12:
				return R.string.nausea;
		}
		return R.string.nausea;
	}

	/**
	 * 症状（含情绪）
	 */
	public static int getSymptomNameNew(int type)
	{
		switch (type)
		{
			// Shifted by two from getSymptomName: new types 0 and 1 are added, and new 2 to 14
			// equal old 0 to 12, e.g. old 3 headache is new 5.
			case 0:
				return R.string.menstrual_flow;
			case 1:
				return R.string.dysmenorrhea;
			case 2:
				return R.string.bellyache;
			case 3:
				return R.string.diarrhoea;
			case 4:
				return R.string.abdominal_distention;
			case 5:
				return R.string.headache;
			case 6:
				return R.string.pox;
			case 7:
				return R.string.constipation;
			case 8:
				return R.string.fatigue;
			case 9:
				return R.string.cramps;
			case 10:
				return R.string.breast_tenderness;
			case 11:
				return R.string.edema;
			case 12:
				return R.string.insomnia;
			case 13:
				return R.string.lumbric_acid;
			case 14:
				return R.string.nausea;
			// Types 15 to 22 are mood labels that getSymptomName does not have.
			case 15:
				return R.string.happy;
			case 16:
				return R.string.full_of_energy;
			case 17:
				return R.string.tired_out;
			case 18:
				return R.string.sad;
			case 19:
				return R.string.sorrowful;
			case 20:
				return R.string.irritability;
			case 21:
				return R.string.anxious;
			case 22:
				return R.string.calm;
		}
		// Any unknown type, including negatives and values above 22, falls back to the nausea
		// label.
		return R.string.nausea;
	}

	public static String getUserAgreementUrl()
	{
		// Fixed address with no query parameters, unlike getPrivacyUrl.
		return "https://c.portal.example/userAgreement.html";
	}
}
