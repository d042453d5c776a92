/*
 * Activity whose createFragment hook returns a fresh OTAResultFragment on each call, with no
 * arguments set on it.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.ota.OTAResultFragment;

public class OTAResultActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new OTAResultFragment();
    }
}
