/*
 * Second-timezone screen whose createFragment returns a new SecondTimezoneFragment.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.common.SecondTimezoneFragment;

public class SecondTimezoneActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new SecondTimezoneFragment();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
