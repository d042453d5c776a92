/*
 * Request naming a userInfoId and a drinkTime string, both public and set by the constructor.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class DelUserWater extends BaseRequest{
    public long userInfoId;
    public String drinkTime;

    public DelUserWater(long userInfoId, String drinkTime) {
        this.userInfoId = userInfoId;
        this.drinkTime = drinkTime;
    }
}
