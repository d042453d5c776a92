/*
 * MVP-based activity whose createFragment hook returns a fresh NotificationFragment on each call,
 * typed as a raw MVPFragment.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.setting.notification.NotificationFragment;

public class NotificationActivity extends SingleMVPFragmentActivity {
    @Override
    public MVPFragment createFragment() {
        return new NotificationFragment();
    }
}
