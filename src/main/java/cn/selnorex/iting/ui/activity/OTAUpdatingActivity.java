/*
 * Launches the OTA updating screen and releases the OTA singletons when the screen goes away. The
 * start method packs an AGPSInfo into the launch intent, and createFragment returns a new
 * OTAUpdateingFragment. After the framework teardown, onDestroy shuts down OtaManager and then
 * OtaApolloCommand.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.bluetooth.ota.OtaApolloCommand;
import cn.selnorex.bluetooth.ota.OtaManager;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.ota.OTAUpdateingFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.presenter.mode.AGPSInfo;

public class OTAUpdatingActivity extends SingleFragmentActivity {

    public static void start(Context context, AGPSInfo agpsInfo) {
        Intent intent = new Intent();
        // Any code that reads this extra back must use the same "a_gps_info" key string, or the
        // lookup finds nothing.
        intent.putExtra("a_gps_info", agpsInfo);
        intent.setClass(context, OTAUpdatingActivity.class);
        ActivityUtils.startActivity(context,intent);
    }

    @Override
    public AppBaseFragment createFragment() {
        return new OTAUpdateingFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down both OTA stacks, the bluetooth package pair and the separate cn.selnorex.ota
        // pair, after the activity itself has been destroyed.
        OtaManager.INSTANCE.onDestroy();
        // This runs after OtaManager's teardown, so the two singletons are always shut down in
        // that order on each destroy.
        OtaApolloCommand.INSTANCE.onDestroy();
    }
}
