/*
 * Wristband pairing-complete screen built on SingleFragmentActivity, with createFragment returning
 * a newly constructed WristBandPairResultFragment on every call.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.WristBandPairResultFragment;

/**
 * 手环配对完成界面
 */
public class WristBandPairResultActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new WristBandPairResultFragment();
    }
}
