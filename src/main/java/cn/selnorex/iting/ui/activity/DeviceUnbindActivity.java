/*
 * Activity that opens the unbind flow; it adds nothing beyond createFragment, which returns a new
 * DeviceUnbindFragment each call and leaves unbinding to that fragment.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.unbind.DeviceUnbindFragment;

/**
 * Hosts a single DeviceUnbindFragment, which unbinds the watch.
 */
public class DeviceUnbindActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new DeviceUnbindFragment();
    }

}
