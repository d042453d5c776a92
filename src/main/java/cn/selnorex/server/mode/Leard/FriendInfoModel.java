/*
 * Public-field holder for a friend's member and ddId identifiers, icon URL and user name.
 */
package cn.selnorex.server.mode.Leard;

public class FriendInfoModel {
    public long memberId;
    public long ddId;
    public String iconUrl;
    public String userName;
}
