/*
 * Request describing a user profile in two ways. The first two constructors take the birthday as
 * year, month and day integers and build a dashed date string; the second one also carries an
 * image and its suffix. The last constructor takes an already formatted birthday together with
 * refUserId, iconUrl, backgroundWall, addreddIp and a separate weightUnit. A no-argument
 * constructor leaves every field at its Java default for callers that fill public fields one by
 * one.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class UserInfo extends BaseRequest {
    public long userInfoId;
    public String userName;
    public String nickname;
    public String firstName;
    public String lastName;
    public int sex;
    public String birthday;
    public float height;
    public float weight;
    public int heightUnit;
    public int weightUnit;
    public String country;
    public String province;
    public String city;
    public String area;
    public int isManage;
    /**
     * Private with no getter or setter; set only by the image-taking constructor and left null by
     * the others.
     */
    private String image;
    private String imageSuffix;
    public long refUserId;
    public String iconUrl;
    public String backgroundWall;
    public String addreddIp;

    /**
     * Leaves refUserId, iconUrl, backgroundWall, addreddIp, image and imageSuffix at their
     * defaults.
     */
    public UserInfo(long userInfoId, String userName, String nickname, String firstName,String lastName, int sex, int birthdayY, int birthdayM, int birthdayD,
                    float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage) {
        this.userInfoId = userInfoId;
        this.userName = userName;
        this.nickname = nickname;
        this.firstName = firstName;
        this.lastName = lastName;
        this.sex = sex;
        // Pads month and day below 10 with a leading zero, so 2001, 3, 15 gives "2001-03-15" and
        // 1999, 12, 5 gives "1999-12-05". The year is not padded, and a month of 0 becomes "00".
        this.birthday = birthdayY + "-" + (birthdayM > 9 ? birthdayM : "0" + birthdayM) + "-" + (birthdayD > 9 ? birthdayD : "0" + birthdayD);
        this.height = height;
        this.weight = weight;
        this.heightUnit = heightUnit;
        this.weightUnit = heightUnit;
        this.country = country;
        this.province = province;
        this.city = city;
        this.area = area;
        this.isManage = isManage;
    }

    /**
     * Same steps as the constructor above, then also stores image and imageSuffix.
     */
    public UserInfo(long userInfoId, String userName, String nickname, String firstName,String lastName, int sex, int birthdayY, int birthdayM, int birthdayD,
                    float height, float weight, int heightUnit, String country, String province, String city, String area, int isManage,String image, String imageSuffix) {
        this.userInfoId = userInfoId;
        this.userName = userName;
        this.nickname = nickname;
        this.firstName = firstName;
        this.lastName = lastName;
        this.sex = sex;
        this.birthday = birthdayY + "-" + (birthdayM > 9 ? birthdayM : "0" + birthdayM) + "-" + (birthdayD > 9 ? birthdayD : "0" + birthdayD);
        this.height = height;
        this.weight = weight;
        this.heightUnit = heightUnit;
        this.weightUnit = heightUnit;
        this.country = country;
        this.province = province;
        this.city = city;
        this.area = area;
        this.isManage = isManage;

        this.image=image;
        this.imageSuffix=imageSuffix;
    }

    /**
     * Leaves every field at zero or null.
     */
    public UserInfo() {
    }

    /**
     * Takes birthday as a finished string, with no padding or checks, and sets weightUnit from its
     * own argument. It leaves firstName, lastName, image and imageSuffix null.
     */
    public UserInfo(String area, long userInfoId, long refUserId, String userName, String nickname, int sex, String birthday, String iconUrl, float height, int heightUnit, float weight, int weightUnit, String country, String province, String city, int isManage, String backgroundWall, String addreddIp) {
        this.area = area;
        this.userInfoId = userInfoId;
        this.refUserId = refUserId;
        this.userName = userName;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.iconUrl = iconUrl;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.country = country;
        this.province = province;
        this.city = city;
        this.isManage = isManage;
        this.backgroundWall = backgroundWall;
        this.addreddIp = addreddIp;
    }

    /**
     * The output includes neither firstName and lastName nor image and imageSuffix. String values
     * appear in single quotes, so a null city prints as city='null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userInfoId=" + userInfoId +
                ", refUserId=" + refUserId +
                ", userName='" + userName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", height=" + height +
                ", heightUnit=" + heightUnit +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", isManage=" + isManage +
                ", backgroundWall='" + backgroundWall + '\'' +
                ", addreddIp='" + addreddIp + '\'' +
                '}';
    }
}
