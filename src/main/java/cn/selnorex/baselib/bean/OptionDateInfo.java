/*
 * Serializable selection state for a chart: view type, data type, selected time and a position,
 * with toString listing all four fields. Every field starts at 0, so a fresh object means day view
 * with dataType 0, which lies outside the listed codes 1 to 5.
 */
package cn.selnorex.baselib.bean;

import java.io.Serializable;

public class OptionDateInfo implements Serializable
{
    /**
     * 0
     * 日视图
     * 1
     * 周视图
     * 2
     * 月视图
     */
    private int chartType;

    /**
     *1 步数
     *2 距离
     *3 卡路里
     *4 睡眠
     *5 活动时间
     */
    private int dataType;

    /**
     * 选择的日期
     */
    private long selTime;

    /**
     * Position value, stored and returned without any checks; it defaults to 0.
     */
    private int postion;


    public int getChartType()
    {
        return chartType;
    }

    public void setChartType(int chartType)
    {
        this.chartType = chartType;
    }

    public int getDataType()
    {
        return dataType;
    }

    public void setDataType(int dataType)
    {
        this.dataType = dataType;
    }

    public long getSelTime()
    {
        return selTime;
    }

    public void setSelTime(long selTime)
    {
        this.selTime = selTime;
    }

    public int getPostion()
    {
        return postion;
    }

    public void setPostion(int postion)
    {
        this.postion = postion;
    }

    @Override
    public String toString()
    {
        return "OptionDateInfo{" +
                "chartType=" + chartType +
                ", dataType=" + dataType +
                ", selTime=" + selTime +
                ", postion=" + postion +
                '}';
    }
}
