/*
 * Static sleep FAQ page: it inflates fragment_sleep_fiq, shows the back icon, sets the title and
 * ignores clicks.
 */
package cn.selnorex.iting.ui.fragment.setting.faq;

import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class FAQSleepFragment extends AppBaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sleep_fiq;
    }

    @Override
    public void clickView(View view) {

    }

    @Override
    public void initView(){
        showBackIcon();
        setTitle(R.string.sleep_faq, false);
    }
}
