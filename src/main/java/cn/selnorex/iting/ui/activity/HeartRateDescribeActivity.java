/*
 * MVP single-fragment screen showing a new HeartRateDescribeFragment. The static start helper
 * builds the explicit Intent so callers need no Intent code.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.workout.HeartRateDescribeFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class HeartRateDescribeActivity extends SingleMVPFragmentActivity {

    private static final String TAG = HeartRateDescribeActivity.class.getSimpleName();

    /**
     * Builds an explicit Intent for this class and launches it through ActivityUtils with the
     * caller's context.
     */
    public static void start(Context context) {
        ActivityUtils.startActivity(context, new Intent(context, HeartRateDescribeActivity.class));
    }

    @Override
    public MVPFragment createFragment() {
        return new HeartRateDescribeFragment();
    }
}
