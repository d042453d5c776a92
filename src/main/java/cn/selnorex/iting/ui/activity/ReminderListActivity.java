package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.reminder.ReminderListFragment;

/**
 * Activity whose createFragment hook returns a fresh ReminderListFragment on each call, with no
 * arguments set on it.
 */
public class ReminderListActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new ReminderListFragment();
    }
}
