/*
 * Opens the stress FAQ screen. The start method passes an int stress value under
 * "chart_stress_data", and createFragment returns a new StressFaqFragment.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.sport.StressFaqFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class StressFaqActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new StressFaqFragment();
    }

    /**
     * The stressData value is stored as an int extra exactly as given, with no range check or
     * default applied.
     */
    public static void start(Context context, int stressData) {
        Intent intent = new Intent(context, StressFaqActivity.class);
        intent.putExtra("chart_stress_data", stressData);
        ActivityUtils.startActivity(context, intent);
    }
}
