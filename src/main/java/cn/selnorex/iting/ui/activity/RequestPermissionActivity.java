/*
 * Permission-request screen that checks the notification switch whenever its fragment is created.
 * It also reports that no permission ever needs a rationale.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.service.GlobalNewService;
import cn.selnorex.iting.ui.fragment.user.RequestPermissionFragment;

public class RequestPermissionActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // This runs every time createFragment is called, and always before the fragment is built.
        GlobalNewService.checkNotificationSwitch(this);
        return new RequestPermissionFragment();
    }

    /**
     * Any code that branches on the result of this method always takes the no-rationale path.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {//不提示rationale
        return false;
    }
}
