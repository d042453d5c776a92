/*
 * Plain holder of one public string field and its getter.
 */
package cn.selnorex.thirdpartyloginshare.bean;

/**
 * 微信授权返回结果，code 用于向服务器换取登录凭证
 */
public class WXBaseRespEntity {
    public String code;

    public String getCode() {
        return code;
    }
}
