/*
 * Activity that shows the wristband pairing tip; all behaviour lives in the fragment, since
 * createFragment only returns a new ConnectWristBandPairTipFragment each time it runs.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.ConnectWristBandPairTipFragment;

/**
 * Hosts a single ConnectWristBandPairTipFragment, the tip before wristband pairing.
 */
public class ConnectWristBandPairTipActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new ConnectWristBandPairTipFragment();
    }

}
