/*
 * Screen that hands the single-fragment base class a new ForgetPasswordFragment each time
 * createFragment is called.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.password.ForgetPasswordFragment;

public class ForgetPasswordActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new ForgetPasswordFragment();
    }
}
