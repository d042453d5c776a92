/*
 * Response for a third-party user: a nested UserInfoNetNew profile plus the account's mobilePhone
 * and accountId strings. The nested class declares every profile field public and has no
 * constructor, so its values stay at Java defaults unless code outside this class assigns them.
 * sex and birthday are held as strings, while height and weight are floats with separate integer
 * unit codes.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseResponse;

public class ThirdUserInfo extends BaseResponse {


    public UserInfoNetNew userInfo;
    public String mobilePhone;
    public String accountId;

    /**
     * Inner non-static class: each instance is tied to an enclosing ThirdUserInfo, so it cannot be
     * created on its own without one.
     */
    public class UserInfoNetNew {
        public long userInfoId;
        public long refUserId;
        public String userName;
        public String nickname;
        public String sex;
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
        public int isManage;
        public String backgroundWall;
        public String addreddIp;
        public String themeColor;// 主色值
        public int faceRecognitionStatus;// 人脸识别状态
        public String flag;
        public String motto;// 个性签名
        public String firstName;
        public String lastName;

        /**
         * Builds a debug string of every field. String fields are wrapped in single quotes and
         * numbers are not. A null string prints as 'null', so a missing nickname shows
         * nickname='null'.
         */
        @Override
        public String toString() {
            return "UserInfoNetNew{" +
                    "userInfoId=" + userInfoId +
                    ", refUserId=" + refUserId +
                    ", userName='" + userName + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", sex='" + sex + '\'' +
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
                    ", themeColor='" + themeColor + '\'' +
                    ", faceRecognitionStatus=" + faceRecognitionStatus +
                    ", flag='" + flag + '\'' +
                    ", motto='" + motto + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    '}';
        }
    }
}
