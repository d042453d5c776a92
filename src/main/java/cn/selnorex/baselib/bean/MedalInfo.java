/*
 * Serializable record of one medal: a rank code and a long timestamp. The no-argument constructor
 * leaves both at 0, and a rank of 0 lies outside the listed codes 1 to 5.
 */
package cn.selnorex.baselib.bean;

import java.io.Serializable;

public class MedalInfo implements Serializable
{
    /**
     *  1 bronze, 2 silver, 3 gold, 4 platinum,5 diamond
     */
    private int medalRank;

    private long timeStamp;



    public MedalInfo()
    {

    }
    public MedalInfo(int medalRank, long timeStamp)
    {
        this.medalRank = medalRank;
        this.timeStamp = timeStamp;
    }

    public int getMedalRank()
    {
        return medalRank;
    }

    public void setMedalRank(int medalRank)
    {
        this.medalRank = medalRank;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }
}
