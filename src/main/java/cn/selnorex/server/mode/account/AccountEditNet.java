/*
 * Response carrying a single iconurl string with a plain getter and setter.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseResponse;

public class AccountEditNet extends BaseResponse {
    private String iconurl;

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
