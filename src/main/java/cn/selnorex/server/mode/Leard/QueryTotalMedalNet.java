package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * Medal counts of an account; each date is the last time that medal was won, empty if never.
 */
public class QueryTotalMedalNet extends BaseResponse {

    /**
     * total is its own field; nothing here ties it to the sum of the four counts.
     */
    public int total;
    public int diamondSum;
    public String diamondDate;
    public int goldSum;
    public String goldDate;
    public int silverSum;
    public String silverDate;
    public int bronzeSum;
    public String bronzeDate;
}
