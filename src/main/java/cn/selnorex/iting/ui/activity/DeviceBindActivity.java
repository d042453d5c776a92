package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.DeviceBindFragment;

/**
 * Hosts a single DeviceBindFragment, the start of binding a watch.
 */
public class DeviceBindActivity extends SingleFragmentActivity {

    /**
     * SingleFragmentActivity calls this for the one fragment it shows; each call returns a new
     * one.
     */
    @Override
    public AppBaseFragment createFragment() {
        return new DeviceBindFragment();
    }

}
