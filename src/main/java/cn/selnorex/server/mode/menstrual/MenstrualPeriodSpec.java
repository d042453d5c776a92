/*
 * Plain settings object for period tracking. It holds two durations, a recent day, a settings row
 * id, display flags and reminder offsets. The nine show flags start at 1, so a newly constructed
 * spec has every section shown. The notification flag and the four push offsets start at 0, so
 * notifications are off and every reminder offset is zero until set.
 */
package cn.selnorex.server.mode.menstrual;

public class MenstrualPeriodSpec   {

	public int  menstruationDuration;
	public int periodDuration;
	public long recentDay;//格式化后的数值来的
	public int settingId;   //Int 表ID[1~]
	/**
	 * Each show flag uses 1 for shown and 0 for hidden, the same scheme spelled out for
	 * showDysmenorrhea.
	 */
	public int showExcreta=1; //Int 是否显示	该设置页是否显示一个开关按钮,默认都是1
	public int showFlow=1; //Int 默认都是1
	public int showMood=1;//	Int 默认都是1
	public int showOvtest=1;//	Int 默认都是1
	public int showPhysiology=1;//	Int 默认都是1
	public int showPregnancy=1;//	Int 默认都是1
	public int showSexual=1;//	Int 默认都是1
	public int showSymptom=1;//	Int 默认都是1
	public int showDysmenorrhea=1;//	Int 显示是否痛经 （0:禁用;1:启用）默认是启用

	public int showNotification;//是否启用通知（0:否;1:是）
	/**
	 * The push offsets are plain ints with no range check, so values outside 0 to 5 are kept as
	 * given.
	 */
	public int startdayPush;//经期开始前（0~5）天提醒
	public int enddayPush;//经期结束后（0~5）天提醒
	public int startfertilePush;//易孕期开始前（0~5）天提醒
	public int endfertilePush;//易孕期结束后（0~5）天提醒


	@Override
	public String toString() {
		// Prints all eighteen fields in declaration order for logging.
		return "MenstrualPeriodSpec{" +
				"menstruationDuration=" + menstruationDuration +
				", periodDuration=" + periodDuration +
				", recentDay=" + recentDay +
				", settingId=" + settingId +
				", showExcreta=" + showExcreta +
				", showFlow=" + showFlow +
				", showMood=" + showMood +
				", showOvtest=" + showOvtest +
				", showPhysiology=" + showPhysiology +
				", showPregnancy=" + showPregnancy +
				", showSexual=" + showSexual +
				", showSymptom=" + showSymptom +
				", showDysmenorrhea=" + showDysmenorrhea +
				", showNotification=" + showNotification +
				", startdayPush=" + startdayPush +
				", enddayPush=" + enddayPush +
				", startfertilePush=" + startfertilePush +
				", endfertilePush=" + endfertilePush +
				'}';
	}
}
