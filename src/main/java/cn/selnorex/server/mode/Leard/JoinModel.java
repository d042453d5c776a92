/*
 * Serializable record of one user who can be joined: ids, account, name, icon, friend flag and
 * gender.
 */
package cn.selnorex.server.mode.Leard;

import java.io.Serializable;

/**
 * 类描述:加入 阿乐 认识
 *
 */
public class JoinModel implements Serializable {
    public long memberId;
    public long ddId;
    public String accountId;
    public String userName;
    public String iconUrl;
    public int isFriend;
    public int gender;// 0:男 1:女
}
