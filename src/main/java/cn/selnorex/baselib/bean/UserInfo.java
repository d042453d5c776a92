/*
 * Mutable profile bean of the signed-in account: ids and login fields, personal details, body
 * measurements with their unit codes, location and a few flags. Birthday, height and weight start
 * at defaults so a new object is usable before the profile is filled in, and every other field
 * starts at null, zero or false. The class implements Serializable, and clone() is public and
 * returns UserInfo, so a copy can be edited without changing the original.
 */
package cn.selnorex.baselib.bean;

import java.io.Serializable;

/**
 * The signed-in account as stored on the phone; height in cm, weight in kg.
 */
public class UserInfo implements Serializable, Cloneable
{

    /**
     * Both ids are plain longs and read 0 until set.
     */
    private long userInfoId;

    private long refUserId;

    private String accountId;

    private String password;

    private String userName;

    private String nickname;

    private String firstName;

    private String lastName;

    /**
     * Int code that stays 0 until setSex is called; no values are checked here.
     */
    private int sex;

    /**
     * yyyy-MM-dd; a new account starts from the app's defaults (SPDefaultCommonValue)
     */
    private String birthday = "1987-07-01";

    private String iconUrl;

    /**
     * Starts at 170.0, which is centimetres per the class note; heightUnit is a separate code and
     * starts at 0.
     */
    private float height = 170.0f;

    private int heightUnit;

    /**
     * Starts at 60.0, which is kilograms per the class note; weightUnit is a separate code and
     * starts at 0.
     */
    private float weight = 60.0f;

    private int weightUnit;

    /**
     * Int code that stays 0 until set; nothing in this class converts height or weight when it
     * changes.
     */
    private int unitType;

    private String country;

    private String province;

    private String city;

    private String area;

    /**
     * Stored as a byte rather than a boolean, so readers compare it against numeric codes; it is 0
     * until set.
     */
    private byte isManage;

    private String backgroundWall;

    private String addreddIp;

    /**
     * 是否第三方登录
     */
    private boolean isThridLogin;

    /**
     * Int code kept next to isThridLogin; it stays 0 until set.
     */
    private int thridLoginType;

    public long getUserInfoId()
    {
        return userInfoId;
    }

    public void setUserInfoId(long userInfoId)
    {
        this.userInfoId = userInfoId;
    }

    public long getRefUserId()
    {
        return refUserId;
    }

    public void setRefUserId(long refUserId)
    {
        this.refUserId = refUserId;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    /**
     * Returns the default birthday until setBirthday runs; the setter does not check the
     * yyyy-MM-dd form.
     */
    public String getBirthday()
    {
        return birthday;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public float getHeight()
    {
        return height;
    }

    /**
     * Stores the value exactly as given, with no conversion against heightUnit and no range check.
     */
    public void setHeight(float height)
    {
        this.height = height;
    }

    public int getHeightUnit()
    {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit)
    {
        this.heightUnit = heightUnit;
    }

    public float getWeight()
    {
        return weight;
    }

    public void setWeight(float weight)
    {
        this.weight = weight;
    }

    public void setWeightUnit(int weightUnit)
    {
        this.weightUnit = weightUnit;
    }

    public int getUnitType()
    {
        return unitType;
    }

    public void setUnitType(int unitType)
    {
        this.unitType = unitType;
    }

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    /**
     * Returns the raw byte, so 0 means the field was never set.
     */
    public byte getIsManage()
    {
        return isManage;
    }

    public void setIsManage(byte isManage)
    {
        this.isManage = isManage;
    }

    public void setBackgroundWall(String backgroundWall)
    {
        this.backgroundWall = backgroundWall;
    }

    public void setAddreddIp(String addreddIp)
    {
        this.addreddIp = addreddIp;
    }

    public boolean isThridLogin()
    {
        return isThridLogin;
    }

    public void setThridLogin(boolean isThridLogin)
    {
        this.isThridLogin = isThridLogin;
    }

    public int getThridLoginType()
    {
        return thridLoginType;
    }

    public void setThridLoginType(int thridLoginType)
    {
        this.thridLoginType = thridLoginType;
    }

    /**
     * Every field is a value or a String, so the shallow copy is independent of the original.
     */
    @Override
    public UserInfo clone() throws CloneNotSupportedException
    {
        // Object.clone works here only because the class implements Cloneable; without that
        // interface it would throw CloneNotSupportedException, which is why the throws clause
        // stays.
        return (UserInfo) super.clone();
    }
}
