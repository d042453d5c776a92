package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.timeschool.CameraTimeFailedFragment;

/**
 * Hosts a single CameraTimeFailedFragment, shown when camera calibration fails.
 */
public class CameraTimeFailedActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so no state is shared between screens.
        return new CameraTimeFailedFragment();
    }

}
