/*
 * Screen that hands the single-fragment base class a new L42aCityTimeZoneFragment each time
 * createFragment is called.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.watchface.L42aCityTimeZoneFragment;

public class L42aCityTimeZoneActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new L42aCityTimeZoneFragment();
    }
}
