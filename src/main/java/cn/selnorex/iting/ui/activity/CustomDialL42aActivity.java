package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.watchface.L42aCustomDialFragment;

/**
 * Hosts a single L42aCustomDialFragment, the L42A custom watch face editor.
 */
public class CustomDialL42aActivity extends SingleFragmentActivity {

    /**
     * SingleFragmentActivity calls this for the one fragment it shows; each call returns a new
     * one.
     */
    @Override
    public AppBaseFragment createFragment() {
        return new L42aCustomDialFragment();
    }

}
