/*
 * Period settings screen built on SingleMVPFragmentActivity, so createFragment returns an
 * MVPFragment, here a new MenstrualPeriodSettingsFragment per call.
 */
package cn.selnorex.iting.ui.activity.menstrual;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualPeriodSettingsFragment;

/**
 * 姨妈周期设置
 */
public class MenstrualPeriodSettingsActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment createFragment() {
        return new MenstrualPeriodSettingsFragment();
    }
}
