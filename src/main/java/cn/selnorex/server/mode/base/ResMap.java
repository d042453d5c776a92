/*
 * Extra reply data nested in BaseResponse, whose toString reads apiNo and userInfo from it.
 */
package cn.selnorex.server.mode.base;

import cn.selnorex.server.mode.account.UserInfoNet;

public class ResMap {

    // 接口号
    public int apiNo;
    // 请求用户ID
    public String accountId;
    public UserInfoNet userInfo;

    public boolean reportCreatedStatus;//健康报告是否创建好

    public String mobilePhone;
}
