/*
 * Plain holder for a user's profile fields, with no logic beyond a toString that prints some of
 * them for logs.
 */
package cn.selnorex.server.mode.account;

/**
 * User profile as the server returns it inside ResMap.
 */
public class UserInfoNet {

    public long userInfoId;
    public long refUserId;
    public String userName;
    public String nickname;
    public String firstName;
    public String lastName;
    public int sex;
    public String birthday;
    public String iconUrl;
    public float height;
    public int heightUnit;
    public float weight;
    public int weightUnit;
    public String country;
    public String province;
    public String city;
    public String area;
    /**
     * isManage is a byte, not a boolean, and nothing here reads it.
     */
    public byte isManage;
    public String backgroundWall;
    public String addreddIp;

    @Override
    public String toString() {
        // Only some fields are printed: first and last name, icon, place, heightUnit and the rest
        // are left out, so a field missing from this list never shows in the text.
        return "UserInfoNet{" +
                "userInfoId=" + userInfoId +
                ", refUserId=" + refUserId +
                ", userName='" + userName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                '}';
    }
}
