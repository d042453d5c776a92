package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.reminder.ReminderEditFragment;

/**
 * Activity whose createFragment hook returns a fresh ReminderEditFragment on each call, with no
 * arguments set on it.
 */
public class ReminderEditActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new ReminderEditFragment();
    }
}
