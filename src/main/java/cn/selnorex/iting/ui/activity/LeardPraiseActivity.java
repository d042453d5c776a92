/*
 * Screen that hands the single-fragment base class a new LeaderPraiseFragment each time
 * createFragment is called.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.leaderboard.LeaderPraiseFragment;

public class LeardPraiseActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new LeaderPraiseFragment();
    }

}
