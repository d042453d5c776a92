package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.DeviceSearchFragment;

/**
 * Hosts a single DeviceSearchFragment, the scan for nearby watches.
 */
public class DeviceSearchActivity extends SingleFragmentActivity {

    /**
     * SingleFragmentActivity calls this for the one fragment it shows; each call returns a new
     * one.
     */
    @Override
    public AppBaseFragment createFragment() {
        return new DeviceSearchFragment();
    }

}
