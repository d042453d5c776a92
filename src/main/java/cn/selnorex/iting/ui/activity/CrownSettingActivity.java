/*
 * Activity for the crown button settings; createFragment returns a new CrownSettingFragment on
 * each call, and any setting logic lives in that fragment.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.crown.CrownSettingFragment;

/**
 * Hosts a single CrownSettingFragment, the crown button settings.
 */
public class CrownSettingActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new CrownSettingFragment();
    }

}
