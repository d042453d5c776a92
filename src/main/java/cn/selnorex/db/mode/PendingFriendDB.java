/*
 * Holds one entry of member id, a second numeric id, display name and icon URL as a LitePal row,
 * with value equality over those four fields. The fields are public as well as reachable through
 * accessors, and the only constructor takes all four values.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

public class PendingFriendDB extends LitePalSupport {

    public long memberId;
    public long ddId;
    public String userName;
    public String iconUrl;

    public PendingFriendDB(long memberId, long ddId, String userName, String iconUrl) {
        this.memberId = memberId;
        this.ddId = ddId;
        this.userName = userName;
        this.iconUrl = iconUrl;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingFriendDB)) {
            return false;
        }

        PendingFriendDB that = (PendingFriendDB) o;

        if (memberId != that.memberId) {
            return false;
        }

        if (ddId != that.ddId) {
            return false;
        }

        // Null-tolerant: two null names match, but a null name and a non-null name do not.
        if (userName != null ? !userName.equals(that.userName) : that.userName != null) {
            return false;
        }

        return iconUrl != null ? iconUrl.equals(that.iconUrl) : that.iconUrl == null;

    }

    /**
     * Hashes the plain concatenation of the four fields, so equal objects produce equal strings:
     * member 1, id 2, name u and a null icon give 12unull. The pairs 1 and 23 and 12 and 3 yield
     * the same text and hash, and equals still tells them apart.
     */
    @Override
    public int hashCode() {
        String valueString = "" + memberId + ddId + userName + iconUrl;
        return valueString.hashCode();
    }
}
