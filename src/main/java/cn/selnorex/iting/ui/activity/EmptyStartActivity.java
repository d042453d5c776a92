package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.common.StartFragment;

/**
 * Start screen reached from a notification or after a restart, not from the launcher: it runs the
 * same start flow as StartActivity without the full-screen window.
 */
public class EmptyStartActivity extends SingleFragmentActivity {

    /**
     * Returns a new StartFragment on each call, so the start flow here begins from scratch every
     * time.
     */
    @Override
    public AppBaseFragment createFragment() {
        return new StartFragment();
    }

}
