package cn.selnorex.iting.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.common.CalendarFragment;
import cn.selnorex.iting.utils.ActivityUtils;

/**
 * Hosts a single CalendarFragment; the picked date comes back as the activity result.
 */
public class CalendarActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so each calendar starts with its own state.
        return new CalendarFragment();
    }

    /**
     * The intent carries "sel_date_info" and "chart_info"; the result arrives in the fragment's
     * onActivityResult under the request code.
     */
    public static void startActivityForResult(Fragment from, Intent intent, int requestCode) {
        // The intent must already target CalendarActivity; this method does not set the component.
        ActivityUtils.startActivityForResult(from, intent, requestCode);
    }
}
