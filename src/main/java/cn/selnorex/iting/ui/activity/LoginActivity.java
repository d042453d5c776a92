/*
 * Activity for signing in; createFragment returns a new LoginFragment each call, so the sign-in
 * logic sits wholly in that fragment.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.user.LoginFragment;

/**
 * Hosts a single LoginFragment, the sign-in screen.
 */
public class LoginActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new LoginFragment();
    }

}
