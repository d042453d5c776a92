package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.notification.s11.ClockNotificationDetailsFragment;

/**
 * Hosts a single ClockNotificationDetailsFragment, the picker of apps or contacts for one clock
 * position; the picks come back as the activity result.
 */
public class ClockNotificationDetailsActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so each picker starts with no leftover picks.
        return new ClockNotificationDetailsFragment();
    }

}
