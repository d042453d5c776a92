/*
 * Opens the registration-details screen. The start method adds the user info and the edit type as
 * extras only when they are present, and createFragment returns a new RegisterDetailFragment.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.user.RegisterDetailFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class RegisterDetailActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new RegisterDetailFragment();
    }

    public static void start(Context context, UserInfo userInfo, int editType) {
        Intent intent = new Intent(context, RegisterDetailActivity.class);
        // A null userInfo leaves the "register_user_info" key absent, rather than storing a null
        // value under it.
        if (userInfo != null) {
            intent.putExtra("register_user_info", userInfo);
        }
        // Here -1 means "no edit type". For example, start(ctx, null, -1) builds an intent with no
        // extras at all, while start(ctx, null, 2) adds only "user_edit_type" = 2.
        if (editType != -1) {
            intent.putExtra("user_edit_type", editType);
        }

        ActivityUtils.startActivity(context, intent);
    }
}
