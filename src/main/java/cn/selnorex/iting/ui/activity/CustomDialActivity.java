package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.watchface.CustomDialFragment;

/**
 * Hosts a single CustomDialFragment, the custom watch face editor.
 */
public class CustomDialActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so each editor starts with its own state.
        return new CustomDialFragment();
    }

}
