/*
 * Activity for the unit settings; createFragment returns a fresh DeviceUnitFragment on every call,
 * and the class keeps no state of its own.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.unit.DeviceUnitFragment;

/**
 * Hosts a single DeviceUnitFragment, the unit settings.
 */
public class DeviceUnitActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new DeviceUnitFragment();
    }

}
