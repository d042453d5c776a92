/*
 * Single-fragment screen that shows a new LeaderUserDetailFragment from createFragment.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Intent;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.leaderboard.LeaderUserDetailFragment;

public class LeaderUserDetailActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new LeaderUserDetailFragment();
    }

    /**
     * Only calls super here; setIntent is not called, so getIntent still returns the Intent that
     * first started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
