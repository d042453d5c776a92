/*
 * Maps one user record to a LitePal table, with a unique userid column, boolean role flags and
 * contact and position details stored as strings. Only name has a setter, so every other value is
 * either read from a row LitePal loads or left at its default.
 */
package cn.selnorex.db.mode.dingding;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DingDingUserDB extends LitePalSupport {
    private long id;
    /**
     * LitePal puts a unique constraint on this column, so two rows with the same userid cannot
     * both be stored.
     */
    @Column(unique = true)
    private String userid;
    private String name;
    private boolean isAdmin;               //是否企业管理员
    private boolean isBoss;             //是否是老板
    private boolean isHide;
    private String dingId;             //钉钉唯一识别ID
    private String remark;            //备注
    private String tel;                //电话
    private String workPlace;          //工作地点
    private String mobile;             //手机号
    private String email;              //邮箱
    /**
     * Each of these is a single string even though it describes several departments; this class
     * does not parse what is inside.
     */
    private String orderInDepts;       //用户在不同部门的排序
    private String isLeaderInDepts;    //用户是否在不同部门的Leader
    private String position;            //职位
    private String avatar;               //钉钉数据中的avatar字段
    private String isSenior;
    private String jobnumber;
    private String extAttr;

    public DingDingUserDB() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getTel() {
        return tel;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public String getRemark() {
        return remark;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderInDepts() {
        return orderInDepts;
    }

    /**
     * The boolean getters take the field names themselves (isAdmin, isBoss, isHide) instead of a
     * get prefix.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isBoss() {
        return isBoss;
    }

    public String getIsSenior() {
        return isSenior;
    }

    public String getDingId() {
        return dingId;
    }

    public String getIsLeaderInDepts() {
        return isLeaderInDepts;
    }

    public boolean isHide() {
        return isHide;
    }

    public String getPosition() {
        return position;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public String getExtAttr() {
        return extAttr;
    }
}
