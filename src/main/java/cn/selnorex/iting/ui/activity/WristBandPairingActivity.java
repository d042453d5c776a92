/*
 * Wristband pairing screen built on SingleFragmentActivity, with createFragment returning a newly
 * constructed WristBandPairingFragment on every call.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.WristBandPairingFragment;

/**
 * 手环配对界面
 */
public class WristBandPairingActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new WristBandPairingFragment();
    }

}
