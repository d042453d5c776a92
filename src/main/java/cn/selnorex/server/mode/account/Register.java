/*
 * Carries a new account's credentials and starting profile as public fields, all filled by one
 * constructor call in parameter order.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * New account request with the first profile values; units are passed through as given.
 */
public class Register extends BaseRequest {

    public String accountId;
    public String password;
    public int source;
    public String nickname;
    public int sex;
    /**
     * Birthday is plain text, and nothing here checks its format.
     */
    public String birthday;
    public float height;
    public int heightUnit;
    public float weight;
    public int weightUnit;

    /**
     * Every argument is copied as given, with no checks; height and weight are floats while their
     * units are ints, so a swapped pair of ints still compiles.
     */
    public Register(String accountId, String password, int source, String nickname, int sex, String birthday,
                    float height, int heightUnit, float weight, int weightUnit) {
        this.accountId = accountId;
        this.password = password;
        this.source = source;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
    }
}
