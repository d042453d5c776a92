/*
 * Like-click callback overloaded for two model types, so one handler can serve both. Java picks
 * the overload from the argument's static type.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.server.mode.Leard.LeardTodayModel;
import cn.selnorex.server.mode.Leard.LeardWorldModel;

public interface OnLeaderLikeClickListener {
    void onLikeClick(LeardTodayModel leardTodayModel);

    void onLikeClick(LeardWorldModel leardWorldModel);
}
