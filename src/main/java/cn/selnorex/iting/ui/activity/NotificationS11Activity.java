/*
 * Activity whose createFragment hook returns a fresh NotificationS11Fragment on each call, with no
 * arguments set on it at all.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.notification.s11.NotificationS11Fragment;

public class NotificationS11Activity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new NotificationS11Fragment();
    }
}
