/*
 * Data holder for a known friend: member and ddId identifiers, the account, display and remark
 * names, and two icon URLs. Each field has a matching getter and setter with no checks, so null or
 * zero values pass through unchanged. toString prints every field in declaration order.
 */
package cn.selnorex.server.mode.Leard;

/**
 * 认识的朋友 model
 */

public class Friend {

    private long memberId;
    private long ddId;
    private String accountId;
    /**
     * Unlike the other fields, this one is public, so it can be read or written directly as well
     * as through getUserName and setUserName.
     */
    public String userName;
    private String remarkName;
    private String iconUrl;
    private String backIconUrl;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getDdId() {
        return ddId;
    }

    public void setDdId(long ddId) {
        this.ddId = ddId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBackIconUrl() {
        return backIconUrl;
    }

    public void setBackIconUrl(String backIconUrl) {
        this.backIconUrl = backIconUrl;
    }

    @Override
    public String toString() {
        // String fields are quoted, and an unset string prints as null inside the quotes. For
        // example, a Friend with only memberId 5 set prints memberId=5, ddId=0, accountId='null'
        // and so on.
        return "Friend{" +
                "memberId=" + memberId +
                ", ddId=" + ddId +
                ", accountId='" + accountId + '\'' +
                ", userName='" + userName + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", backIconUrl='" + backIconUrl + '\'' +
                '}';
    }
}
