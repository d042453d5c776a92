/*
 * Symptom screen built on SingleMVPFragmentActivity, whose createFragment override returns a new
 * MenstrualSymptomFragment, an MVPFragment, per call.
 */
package cn.selnorex.iting.ui.activity.menstrual;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualSymptomFragment;

public class MenstrualSymptomActivity extends SingleMVPFragmentActivity {
    @Override
    public MVPFragment createFragment() {
        return new MenstrualSymptomFragment();
    }
}
