/*
 * Plain data holder for one pending friend application: both parties, the messages, the icons and
 * a status code.
 */
package cn.selnorex.server.mode.Leard;

/**
 * 类描述:待验证好友列表
 *
 */
public class ApplyFriendModel {
    public long memberId;
    public long friendId;
    public String applyMsg;
    public String friendName;
    public String refuseMsg;
    public String iconUrl;
    public String backIconUrl;
    public int status;// 0待验证 1 已同意 2已拒绝

}
