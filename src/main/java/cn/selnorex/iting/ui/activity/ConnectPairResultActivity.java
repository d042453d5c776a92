/*
 * Activity whose content is the pairing result fragment; createFragment builds a new
 * ConnectPairResultFragment on every call, and the class holds no state.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.ConnectPairResultFragment;

/**
 * Hosts a single ConnectPairResultFragment, the result of pairing.
 */
public class ConnectPairResultActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new ConnectPairResultFragment();
    }

}
