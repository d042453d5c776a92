/*
 * Response wrapping a list of LeardWorldModel details; this class only reads the list and never
 * assigns it.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

public class QueryLeardWorldNet extends BaseResponse {
    private List<LeardWorldModel> details;

    public List<LeardWorldModel> getDetails() {
        return details;
    }
}
