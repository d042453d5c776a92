/*
 * Response subtype that adds only a memberId to the base response.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

public class FollowFriendNet  extends BaseResponse {
    public long memberId;
}
