package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.reminder.AlarmEditFragment;

/**
 * Hosts a single AlarmEditFragment, the screen that edits one alarm.
 */
public class AlarmEditActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so no state is shared between screens.
        return new AlarmEditFragment();
    }

}
