package cn.selnorex.server.mode.menstrual;

import java.io.Serializable;

/**
 * One day's record of menstrual details; Serializable so it can be passed between components.
 */
public class MenstrualPeriodDailyReport implements Serializable{

	/**
	 *	dataId	Int	对应该日期在经期记录表里的ID[1~]
	 *	userId	用户表ID[1~]
	 *	disabled	Int	是否删除[0未删除;1删除]
	 *	excretaProIds	String	排泄细节属性[数据字典1]
	 *	flowProIds	String	流量属性[2]
	 *	moodProIds	String	情绪属性[3]
	 *	ovtestProIds	String	排卵测试属性[4]
	 *	sexualProIds	String	性行为细节属性[5]
	 *	symptomProIds	String	症状属性[6]
	 *	dysmenorrheaIds	String	痛经情况选项[37]
	 *
	 */
	public int  dataId	;
	/**
	 * Day value identifying which date this record belongs to; the one-argument constructor sets
	 * only this field.
	 */
	public long day	;
	/**
	 * Each ProIds field holds attribute ids from the data dictionary group noted in the class
	 * comment, as a string.
	 */
	public String excretaProIds	;
	public String flowProIds	;
	public String moodProIds	;
	public String ovtestProIds	;
	public String sexualProIds	;
	public String symptomProIds	;
	public String dysmenorrheaIds	;
	public long userId	;
    /**
     * 0 means the record is live, 1 means it was deleted; records are flagged rather than removed.
     */
    public int disabled; //0未删除;1删除

	/**
	 * Day count since the period started; goAway below counts days for its end.
	 */
	public int coming; //	Int	来姨妈天数
	public int goAway;//	Int	走姨妈天数

	/**
	 * createtime and updatetime are left out of toString.
	 */
	public long createtime;
	public long updatetime;



	public MenstrualPeriodDailyReport(long day) {
		this.day = day;
	}

	/**
	 * No-argument constructor leaves every field at its default, 0 or null.
	 */
	public MenstrualPeriodDailyReport() {
	}

	@Override
	public String toString() {
		return "MenstrualPeriodDailyReport{" +
				"dataId=" + dataId +
				", day=" + day +
				", excretaProIds='" + excretaProIds + '\'' +
				", flowProIds='" + flowProIds + '\'' +
				", moodProIds='" + moodProIds + '\'' +
				", ovtestProIds='" + ovtestProIds + '\'' +
				", sexualProIds='" + sexualProIds + '\'' +
				", symptomProIds='" + symptomProIds + '\'' +
				", dysmenorrheaIds='" + dysmenorrheaIds + '\'' +
				", userId=" + userId +
				", disabled=" + disabled +
				", coming=" + coming +
				", goAway=" + goAway +
				'}';
	}
}
