/*
 * Public-field record of a suggested friend: id, name and phone.
 */
package cn.selnorex.server.mode.Leard;

/**
 * 类描述:可能认识的朋友
 *
 */
public class MayKnowFriendModel {
    public long friendId;
    public String friendName;
    public String friendPhone;

}
