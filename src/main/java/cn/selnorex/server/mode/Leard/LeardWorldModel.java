/*
 * Serializable row for the world and followed-friends leaderboards. It combines a user's identity,
 * one day's activity totals, a rank and praise state. All sixteen fields are private and reachable
 * only through plain getters and setters that do no validation, so nulls, negatives or
 * out-of-range flags are stored exactly as given.
 */
package cn.selnorex.server.mode.Leard;

import java.io.Serializable;

/**
 * 类描述:阿乐世界 and 这是我关注好友
 *
 */
public class LeardWorldModel implements Serializable {

    private String accountId;
    private String userName;
    private String iconUrl;

    /**
     * Held as a long rather than a formatted string. This class fixes no unit or epoch for it.
     */
    private long dataDate;
    private int sportsStep;
    private float sportsDistance;
    private float sportsCalorie;
    private float activeTime;
    private float staticCalorie; //静息热量
    private long updateTime;
    /**
     * Rank is whatever the setter receives. Nothing here orders rows or checks that ranks are
     * unique.
     */
    private int rank;

    private long ddId;
    /**
     * This class does not restrict int flags such as isFriend and isPraise to 0 or 1.
     */
    private int isFriend;
    private long memberId;
    private int praiseCount; //被点赞数
    private int isPraise; //此人时候点过赞

    /**
     * Getters are grouped first and setters after, so each field's pair is split apart. The
     * staticCalorie pair sits at the end of the class.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getDataDate() {
        return dataDate;
    }

    public int getSportsStep() {
        return sportsStep;
    }

    public float getSportsDistance() {
        return sportsDistance;
    }

    public float getSportsCalorie() {
        return sportsCalorie;
    }

    public float getActiveTime() {
        return activeTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getRank() {
        return rank;
    }

    public long getDdId() {
        return ddId;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDataDate(long dataDate) {
        this.dataDate = dataDate;
    }

    public void setSportsStep(int sportsStep) {
        this.sportsStep = sportsStep;
    }

    public void setSportsDistance(float sportsDistance) {
        this.sportsDistance = sportsDistance;
    }

    public void setSportsCalorie(float sportsCalorie) {
        this.sportsCalorie = sportsCalorie;
    }

    public void setActiveTime(float activeTime) {
        this.activeTime = activeTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDdId(long ddId) {
        this.ddId = ddId;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public float getStaticCalorie() {
        return staticCalorie;
    }

    public void setStaticCalorie(float staticCalorie) {
        this.staticCalorie = staticCalorie;
    }
}
