/*
 * Static helpers that turn raw numbers into display text: month names, zero-padded clock strings,
 * floor-rounded decimals and comma-grouped integers, plus bit-flag edits and a seconds-to-hours
 * conversion; formatHRS and formatHR build on addZero.
 */
package cn.selnorex.iting.utils;

import android.content.Context;

import cn.selnorex.iting.R;
import cn.selnorex.presenter.util.TimeUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;

public class FormatUtils
{
    public static String getMonthDetailString(Context context, long timeStamp)
    {
        // The string from TimeUtil format 6 is parsed as a one-based month, and subtracting 1
        // aligns it with Calendar's zero-based constants: 3 becomes 2, which is Calendar.MARCH. A
        // non-numeric string makes Integer.valueOf throw.
        int monthInt = Integer.valueOf(TimeUtil.timeStampToString(timeStamp, 6));
        monthInt -= 1;
        return getMonthDetailString(context, monthInt);
    }

    public static String getMonthDetailString(Context context, int month)
    {
        String detail = "";
        // A value outside 0 to 11 gives an empty string, not an error.
        switch (month)
        {
            case Calendar.JANUARY:
                detail = context.getString(R.string.workout_month_jan);
                break;
            case Calendar.FEBRUARY:
                detail = context.getString(R.string.workout_month_Feb);
                break;
            case Calendar.MARCH:
                detail = context.getString(R.string.workout_month_Mar);
                break;
            case Calendar.APRIL:
                detail = context.getString(R.string.workout_month_Apr);
                break;
            case Calendar.MAY:
                detail = context.getString(R.string.workout_month_May);
                break;
            case Calendar.JUNE:
                detail = context.getString(R.string.workout_month_Jun);
                break;
            case Calendar.JULY:
                detail = context.getString(R.string.workout_month_Jul);
                break;
            case Calendar.AUGUST:
                detail = context.getString(R.string.workout_month_Aug);
                break;
            case Calendar.SEPTEMBER:
                detail = context.getString(R.string.workout_month_Sep);
                break;
            case Calendar.OCTOBER:
                detail = context.getString(R.string.workout_month_Oct);
                break;
            case Calendar.NOVEMBER:
                detail = context.getString(R.string.workout_month_Nov);
                break;
            case Calendar.DECEMBER:
                detail = context.getString(R.string.workout_month_Dec);
                break;
            default:
                break;
        }
        return detail;
    }

    /**
     * 整数，小于10则前面追加一个零
     */
    public static String addZero(int time)
    {
        return (time < 10 ? "0" : "") + time;
    }

    /**
     * 格式化数字，最多保留到小数点后两位
     *
     * @param number Integer，Float，Short，Double
     */
    public static String formatNumTwo(Object number)
    {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        // A grouping size of 0 turns off separators, so 1234.5 prints as 1234.5.
        df.setGroupingSize(0);
        // FLOOR rounds toward negative infinity: 2.679 gives 2.67 and -2.671 gives -2.68.
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(number);
    }

    public static String formatHRS(int time)
    {
        if (time < 0)
        {
            return "";
        }

        // Example: 3725 gives hours 1, min 2, sec 5, printed as 01:02:05.
        int hours = time / 3600;
        int min = (time - hours * 3600) / 60;
        int sec = time - hours * 3600 - min * 60;//换算秒等于总秒数减去已经设置好的小时和分钟秒数

        StringBuilder sb = new StringBuilder();
        sb.append(addZero(hours)).append(":");
        sb.append(addZero(min)).append(":");
        sb.append(addZero(sec));

        return sb.toString();
    }

    /**
     * 秒转为 分'秒" 格式
     *
     * @param time 单位:秒
     */
    public static String formatHR(int time)
    {
        if (time < 0)
        {
            return "";
        }

        // Example: 125 gives M = 2 and S = 5, shown as 02'05"; minutes are not capped at 59.
        int M = time / 60;
        int S = time - M * 60;//换算秒等于总秒数减去已经设置好的分钟秒数
        StringBuilder sb = new StringBuilder();
        sb.append(addZero(M)).append("'");
        sb.append(addZero(S)).append("\"");

        return sb.toString();
    }

    /**
     * 给数字添加","，比如123456会变成123,456
     */
    public static String getCommaNumber(long stepNum)
    {
        // Works on the reversed digits so groups of three are cut from the units end: 1234567
        // becomes 7654321.
        StringBuilder sbReverse = new StringBuilder();
        sbReverse.append(stepNum);
        sbReverse.reverse();
        String reverceString = sbReverse.toString();
        // 数字倒序
        StringBuilder sbCurreent = new StringBuilder();
        int i;
        for (i = 0; i < reverceString.length(); i += 3)
        {
            if ((i + 3) < reverceString.length())
            {
                sbCurreent.append(reverceString.substring(i, i + 3)).append(",");
            }
        }
        // Adds the leftover tail: for 7654321 the loop gave "765,432," and the last digit makes
        // 765,432,1, reversed to 1,234,567. When the length is a multiple of three, the last full
        // group is added instead, so 123456 becomes 123,456.
        int fromIndex = reverceString.length() % 3;
        if (fromIndex > 0)
        {
            sbCurreent.append(reverceString.substring(reverceString.length() - fromIndex));
        } else if (reverceString.length() >= 3)
        {
            sbCurreent.append(reverceString.substring(reverceString.length() - 3));
        }
        return sbCurreent.reverse().toString();
    }

    /**
     * Adding ORs the bit in. Removing subtracts it only when checkFlag finds a shared bit: 6 minus
     * flag 2 gives 4, and 4 with flag 2 stays 4.
     */
    public static int changFlag(int oldFlag, int flag, boolean isAdd)
    {
        if (isAdd)
        {
            return oldFlag | flag;
        } else
        {
            return checkFlag(oldFlag, flag) ? oldFlag - flag : oldFlag;
        }
    }


    private static boolean checkFlag(int oldFlag, int dstFlag)
    {
        return (dstFlag & oldFlag) > 0;
    }
    public static float secToHour(int time){
        if(time <= 0){
            return 0f;
        }
        // Float division, so 5400 gives 1.5; zero or negative input gives 0.
        return (float) time/(float) 3600;
    }

}
