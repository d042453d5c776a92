/*
 * Request naming a userInfoId and a weightTime string, both public and assigned by the
 * constructor.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class DelUserWeight extends BaseRequest {
    public long userInfoId;
    public String weightTime;

    public DelUserWeight(long userInfoId, String weightTime) {
        this.userInfoId = userInfoId;
        this.weightTime = weightTime;
    }
}
