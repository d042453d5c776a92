/*
 * Activity that exists only to show the camera calibration fragment; createFragment returns a
 * fresh CameraTimeFragment on each call and keeps nothing.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.timeschool.CameraTimeFragment;

/**
 * Hosts a single CameraTimeFragment, the camera-assisted time calibration.
 */
public class CameraTimeActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new CameraTimeFragment();
    }

}
