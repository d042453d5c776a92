/*
 * Carries a follow notification's fields. Only iconUrl, friend and memberId have setters, so the
 * rest stay as first filled. Being Serializable, it can travel whole in a Bundle or Intent extra.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * A "someone follows you" push (read from its JSON) and the relation state the detail page
 * keeps while it is open.
 */
public class NotifyFollowInfo implements Serializable {

    private String userName;
    private String userAccount;
    private String accountId;
    private long friendId;
    private long ddId;
    private String iconUrl;
    /**
     * False until setFriend is called.
     */
    private boolean friend;
    /**
     * Stays 0 until setMemberId is called.
     */
    private long memberId;

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getAccountId() {
        return accountId;
    }

    public long getFriendId() {
        return friendId;
    }

    public long getDdId() {
        return ddId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        // Leaves out iconUrl, friend and memberId, the three fields with setters, so the text
        // shows only the fields fixed at fill time.
        return "NotifyFollowInfo{userName='" + userName + "', userAccount='" + userAccount
                + "', accountId='" + accountId + "', friendId=" + friendId + ", ddId=" + ddId + "}";
    }
}
