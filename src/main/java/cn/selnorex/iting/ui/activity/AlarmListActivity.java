package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.reminder.AlarmListFragment;

/**
 * Hosts a single AlarmListFragment, the list of the watch's alarms.
 */
public class AlarmListActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so no state is shared between screens.
        return new AlarmListFragment();
    }

}
