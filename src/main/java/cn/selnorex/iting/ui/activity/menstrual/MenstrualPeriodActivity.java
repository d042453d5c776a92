/*
 * Period setup screen built on SingleMVPFragmentActivity, with createFragment returning a new
 * MenstrualPeriodFragment per call.
 */
package cn.selnorex.iting.ui.activity.menstrual;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualPeriodFragment;

/**
 * 设置姨妈周期
 */
public class MenstrualPeriodActivity extends SingleMVPFragmentActivity {
    @Override
    public MVPFragment createFragment() {
        return new MenstrualPeriodFragment();
    }

    /**
     * Adds no behaviour of its own: back presses go straight to the superclass handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
