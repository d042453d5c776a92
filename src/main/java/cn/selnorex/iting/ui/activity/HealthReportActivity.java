/*
 * Single-fragment screen for the health report with its own status bar colour. It keeps the
 * fragment it creates so that activity results reaching the activity can be passed on to that same
 * instance.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.user.HealthReportFragment;

public class HealthReportActivity extends SingleFragmentActivity {

    private HealthReportFragment mHealthReportFragment;

    @Override
    public AppBaseFragment createFragment() {
        // createFragment hands out one cached instance. That keeps mHealthReportFragment pointing
        // at the fragment actually shown, which onActivityResult relies on.
        if (mHealthReportFragment == null)
            mHealthReportFragment = new HealthReportFragment();

        return mHealthReportFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only once a fragment has been created. They go to the fragment
        // before the base class handles them.
        if (mHealthReportFragment != null) {
            mHealthReportFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.color_health_bar);
    }
}
