/*
 * Callback that delivers the user's own rank together with their LeardTodayModel entry.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.server.mode.Leard.LeardTodayModel;

public interface OnSelfLeaderInfoUpdateListener {
    void onSelfLeaderUpdate(int rank, LeardTodayModel selfInfo);
}
