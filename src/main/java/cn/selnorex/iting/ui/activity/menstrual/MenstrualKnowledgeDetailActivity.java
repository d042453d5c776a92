/*
 * Knowledge detail screen built on the plain SingleFragmentActivity, so createFragment returns an
 * AppBaseFragment, here a new MenstrualKnowledgeDetailFragment per call.
 */
package cn.selnorex.iting.ui.activity.menstrual;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualKnowledgeDetailFragment;

/**
 * 姨妈小知识详情
 */
public class MenstrualKnowledgeDetailActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new MenstrualKnowledgeDetailFragment();
    }
}
