/*
 * Request that sends a list of UserWaterSER entries for one userInfoId. The constructor also fills
 * seq, a field inherited from BaseRequest.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

public class AddUserWater extends BaseRequest{
    public long userInfoId;
    public List<UserWaterSER> details;

    /**
     * The list reference is stored as passed, so later changes to the caller's list show through
     * here.
     */
    public AddUserWater(String seq,long userInfoId, List<UserWaterSER> details){
        this.seq=seq;
        this.userInfoId=userInfoId;
        this.details=details;
    }
}
