package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.BindResultFragment;

/**
 * Hosts a single BindResultFragment, which shows how binding a watch ended.
 */
public class BindResultActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so no state is shared between screens.
        return new BindResultFragment();
    }

}
