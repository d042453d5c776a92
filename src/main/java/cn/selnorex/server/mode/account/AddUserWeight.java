/*
 * Request that sends a list of UserWeightSER entries for one userInfoId. The constructor also
 * fills seq, a field inherited from BaseRequest.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

public class AddUserWeight extends BaseRequest {
    public long userInfoId;
    public List<UserWeightSER> details;

    /**
     * The list reference is kept as passed rather than copied.
     */
    public AddUserWeight(String seq,long userInfoId, List<UserWeightSER> details) {
        this.seq=seq;
        this.userInfoId = userInfoId;
        this.details = details;
    }
}
