package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.faq.FAQSleepFragment;

/**
 * Hosts a single FAQSleepFragment, the questions about sleep data.
 */
public class FAQSleepActivity extends SingleFragmentActivity {

    /**
     * SingleFragmentActivity calls this for the one fragment it shows; each call returns a new
     * one.
     */
    @Override
    public AppBaseFragment createFragment() {
        return new FAQSleepFragment();
    }

}
