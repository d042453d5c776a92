/*
 * Static helpers for the menstrual cycle screens. They map a health score to a colour pair or a
 * rating string, flag which calendar capsules of an overview show their period label, and open the
 * knowledge detail activity on a help or definitions page.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.R;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualKnowledgeDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.presenter.mode.CapsuleInfo;
import cn.selnorex.presenter.mode.PeriodInfo;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysis;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.util.List;

/**
 * 月经周期 页面帮助类
 */
public class MenstrualPeriodFragmentHelper {

    //页面类型 名词解析页
    public static final int PAGE_TYPE_DEFINITIONS = 1;
    //页面类型 帮助页
    public static final int PAGE_TYPE_HELP = 2;

    /**
     * 获取渲染颜色
     */
    public static int[] getRenderRoundColor(MenstrualPeriodDataAnalysis dataAnalysis) {
        int colorStartId;
        int colorEndId;
        // A score of 59 or less gives the fail colours, 60 to 79 the good colours, and 80 or more
        // the excellent colours; for example, 79 is good and 80 is excellent.
        if (dataAnalysis.score <= 59) {
            //不理想
            colorStartId = R.color.color_fail_start;
            colorEndId = R.color.color_fail_end;
        } else if (dataAnalysis.score <= 79) {
            //合格
            colorStartId = R.color.color_good_start;
            colorEndId = R.color.color_good_end;
        } else {
            //卓越
            colorStartId = R.color.color_excellent_start;
            colorEndId = R.color.color_excellent_end;
        }
        // Holds colour resource ids in start, end order, not resolved colour values.
        return new int[]{colorStartId,colorEndId};
    }


    /**
     * 调整周期系统、月经、安全期、排卵数据
     */
    public static PeriodOverViewInfo adjustMenstrualPeriodOverView(PeriodOverViewInfo bean) {
        // Capsules are changed in place and the same bean is returned; with no PeriodInfo it is
        // returned untouched.
        PeriodInfo periodInfo = bean.getPeriodInfo();
        if (periodInfo == null) {
            return bean;
        }
        List<CapsuleInfo> mCapsuleInfos = periodInfo.getCapsuleInfos();
        int[] periodStartDay;
        int[] periodEndDay;
        int[] menstrualDay;
        int[] safetyDay;
        int[] ovulationDay;
        if (mCapsuleInfos != null && mCapsuleInfos.size() > 0) {
            // Each array is read as month at index 0 and day at index 1, taken from menstrual
            // start, menstrual end, fertile start, fertile end and the ovulation day.
            menstrualDay = CalendarUtilHelper.getMonthWithDay(bean.getMenstrualStartTimeStamp());
            periodEndDay = CalendarUtilHelper.getMonthWithDay(bean.getMenstrualEndTimeStamp());
            safetyDay = CalendarUtilHelper.getMonthWithDay(bean.getFertileStartTimeStamp());
            periodStartDay = CalendarUtilHelper.getMonthWithDay(bean.getFertileEndTimeStamp());
            ovulationDay = CalendarUtilHelper.getMonthWithDay(bean.getOvulationDay());
            for (CapsuleInfo item : mCapsuleInfos) {
                if (item == null) {
                    continue;
                }
                // A capsule is flagged when its month and day match any of the five dates, or when
                // it is the first day of a month.
                if ((menstrualDay[0] == item.getMonth() && menstrualDay[1] == item
                    .getDayOfMonth()) || (
                    periodEndDay[0] == item.getMonth() && periodEndDay[1] == item
                        .getDayOfMonth()) || (
                    safetyDay[0] == item.getMonth() && safetyDay[1] == item
                        .getDayOfMonth()) || (
                    periodStartDay[0] == item.getMonth() && periodStartDay[1] == item
                        .getDayOfMonth()) || (
                    ovulationDay[0] == item.getMonth() && ovulationDay[1] == item
                        .getDayOfMonth()) ||
                    item.getDayOfMonth() == 1) {//周期第一天
                    item.setDisplayPeriod(true);
                }
                // Runs after the match test of this pass, so clearing the month to 0 does not
                // change which capsules were flagged above.
                if (item.getPeriod() != 1 && item.getDayOfMonth() != 1) {//周期第一天
                    item.setMonth(0);
                }
            }
        }
        return bean;
    }

    /**
     * 跳转到浏览器页面
     */
    public static void jumpToBrowserActivity(Context context, int type) {
        MenstrualPeriodKnowledge knowledge = new MenstrualPeriodKnowledge();
        // Any type other than PAGE_TYPE_HELP opens the definitions page.
        if (type == PAGE_TYPE_HELP) {
            knowledge.title = context.getString(R.string.menstrual_help);
            knowledge.content =
                LanguageUtil.isChina() ? "http://docs.example/bloodOxygen/index.html#/menstrualPeriodHelp"
                    : "http://docs.example/bloodOxygen/index.html#/menstrualPeriodHelpEn";
        } else { // 名词解释
            knowledge.title = context.getString(R.string.menstrual_noun_explain);
            knowledge.content =
                LanguageUtil.isChina() ? "http://docs.example/bloodOxygen/index.html#/menstrualPeriod"
                    : "http://docs.example/bloodOxygen/index.html#/menstrualPeriodEn";
        }
        // The language id follows the same LanguageUtil.isChina() check as the page choice.
        knowledge.languagedId = LanguageUtil.isChina() ? 200 : 201;

        Intent intent = createIntent(context, knowledge);
        ActivityUtils.startActivity(context, intent);
    }

    /**
     * 获取启动浏览器的Intent
     */
    private static Intent createIntent(Context context, MenstrualPeriodKnowledge periodKnowledge) {
        Intent intent = new Intent();
        // MenstrualKnowledgeDetailActivity receives the page title and address through the
        // menstrual_knowledge extra.
        intent.putExtra("menstrual_knowledge", periodKnowledge);
        intent.setClass(context, MenstrualKnowledgeDetailActivity.class);
        return intent;
    }

    /**
     *          0~59 不理想 60~79 合格 80~100 卓越
     */
    public static int getScoreEvaluate(int value){
        // Every branch below overwrites this value, and the score ranges are the same as in
        // getRenderRoundColor.
        int  evaluate=R.string.menstrual_health_status_good;
        if (value <= 59) {
            evaluate = R.string.menstrual_health_status_bad;
        } else if (value <= 79) {
            evaluate = R.string.menstrual_health_status_good;
        } else {
            evaluate = R.string.menstrual_health_status_excellent;
        }
        return evaluate;
    }
}// end class
