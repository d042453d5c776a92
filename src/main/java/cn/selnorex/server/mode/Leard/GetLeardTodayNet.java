package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Today's friend leaderboard, in rank order, in details.
 */
public class GetLeardTodayNet extends BaseResponse {

    /**
     * Public and mutable: a caller that sorts this list changes the rank order every other reader
     * sees.
     */
    public List<LeardTodayModel> details;
}
