package cn.selnorex.server.mode.Leard;

/**
 * One like received: who gave it and when ("yyyy-MM-dd HH:mm:ss" in GMT+8).
 */
public class QueryLeardPraiseModel {

    /**
     * There is no constructor and no setter, so these stay null unless filled by reflection.
     */
    private String userName;
    private String iconUrl;
    private String praiseTime;

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * This is text, not a parsed time; parse it in GMT+8, or on a phone at GMT+0 it reads eight
     * hours off.
     */
    public String getPraiseTime() {
        return praiseTime;
    }
}
