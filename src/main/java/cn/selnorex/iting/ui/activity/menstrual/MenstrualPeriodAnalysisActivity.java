/*
 * Period statistics screen built on SingleMVPFragmentActivity, so createFragment returns an
 * MVPFragment, here a new MenstrualPeriodAnalysisFragment per call.
 */
package cn.selnorex.iting.ui.activity.menstrual;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualPeriodAnalysisFragment;

/**
 * 姨妈周期统计
 */
public class MenstrualPeriodAnalysisActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment createFragment() {
        return new MenstrualPeriodAnalysisFragment();
    }
}
