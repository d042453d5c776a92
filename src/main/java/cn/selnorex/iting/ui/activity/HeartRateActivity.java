/*
 * Screen that hands the single-fragment base class a new HeartRateFragment each time
 * createFragment is called.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.heartrate.HeartRateFragment;

public class HeartRateActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new HeartRateFragment();
    }
}
