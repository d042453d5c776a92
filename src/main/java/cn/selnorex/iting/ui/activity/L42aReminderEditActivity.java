/*
 * Screen that hands the single-MVP-fragment base class a new L42aReminderEditFragment each time
 * createFragment is called.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.setting.reminder.L42aReminderEditFragment;

public class L42aReminderEditActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment createFragment() {
        return new L42aReminderEditFragment();
    }

}
