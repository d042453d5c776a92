/*
 * Opens a policy page. The start method passes an int policy type under "policy_type", and
 * createFragment returns a new PolicyFragment.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.policy.PolicyFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class PolicyActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new PolicyFragment();
    }

    /**
     * The policyType is stored as an int extra without any range check, so whatever value the
     * caller gives is passed through unchanged.
     */
    public static void start(Context context, int policyType) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("policy_type", policyType);
        ActivityUtils.startActivity(context, intent);
    }
}
