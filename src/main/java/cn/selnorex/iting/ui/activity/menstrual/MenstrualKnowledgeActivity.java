/*
 * Menstrual knowledge screen built on SingleMVPFragmentActivity, so createFragment must return an
 * MVPFragment, here a new MenstrualKnowledgeFragment per call.
 */
package cn.selnorex.iting.ui.activity.menstrual;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualKnowledgeFragment;

/**
 * 姨妈小知识
 */
public class MenstrualKnowledgeActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment createFragment() {
        return new MenstrualKnowledgeFragment();
    }
}
