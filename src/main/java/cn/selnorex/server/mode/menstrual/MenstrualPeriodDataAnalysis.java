package cn.selnorex.server.mode.menstrual;

import java.io.Serializable;

/**
 * Server analysis of a user's cycles; the dates are strings as the server sends them.
 */
public class MenstrualPeriodDataAnalysis implements Serializable {
	public long userId; //	用户表ID[1~]
	/**
	 * The field name keeps its spelling since it must match the server's key.
	 */
	public int averagPeriodDuration; //	Int	平均周期
	public int averageMenstrualDuration;//averageMenstrualDuration	Int	平均经期
	public int averageFertileDuration;// averageFertileDuration	Int	平均易孕期
	public int score;// score	Int	经期健康评分
	public String evaluate;// evaluate	String	经期评价
	public String nextMenstrualDate;// nextMenstrualDate	String	下次月经预计来潮日
	public String recentMenstrualDate;// recentMenstrualDate	String	最近一个月经来潮日
}
