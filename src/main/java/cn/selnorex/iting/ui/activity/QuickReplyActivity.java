/*
 * Quick-reply settings screen, launched by start with a plain explicit intent; createFragment
 * returns a new QuickReplyFragment.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.notification.QuickReplyFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class QuickReplyActivity extends SingleFragmentActivity {

    public static void start(Context context) {
        // The intent carries no extras, and the launch goes through ActivityUtils rather than
        // through context directly.
        ActivityUtils.startActivity(context, new Intent(context, QuickReplyActivity.class));
    }

    @Override
    public AppBaseFragment createFragment() {
        return new QuickReplyFragment();
    }
}
