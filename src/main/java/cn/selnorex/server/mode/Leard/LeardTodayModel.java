/*
 * Serializable public-field snapshot of one user's daily activity totals, identity and praise
 * state, forming one leaderboard row.
 */
package cn.selnorex.server.mode.Leard;

import java.io.Serializable;

/**
 * 类描述:阿乐今天运动数据(leaderBoard)
 *
 */
public class LeardTodayModel implements Serializable {

    /**
     * Dates here are strings, unlike the long date and update values in LeardWorldModel.
     */
    public String dataDate;
    public String updateTime;
    public int sportsStep;
    public float sportsDistance;
    public float sportsCalorie;
    public float activeTime;
    public float staticCalorie; //静息热量
    public int gender; //性别
    public long ddId;
    public long memberId;
    public String userName;
    public String iconUrl;
    public int praiseCount; // 点赞次数
    public int isPraise; //当前用户时候点赞过*
}
