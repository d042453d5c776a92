/*
 * Callback for a follow click, passing the JoinModel of the entry that was clicked.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.server.mode.Leard.JoinModel;

public interface OnLeaderFollowClickListener {

    void onFollowClick(JoinModel joinModel);
}
