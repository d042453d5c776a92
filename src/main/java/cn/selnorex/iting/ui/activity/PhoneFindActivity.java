/*
 * Shows a PhoneFindFragment, but first checks whether a PhoneFindActivity is already the top
 * activity and, if so, closes the new instance.
 */
package cn.selnorex.iting.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.common.PhoneFindFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class PhoneFindActivity extends SingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The check runs before super.onCreate. When it matches, finish only marks the activity to
        // close, and super.onCreate must still run because Android requires it.
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity().getClass() == PhoneFindActivity.class) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This only delegates, so a repeated launch delivered here changes nothing in this class.
        super.onNewIntent(intent);
    }

    @Override
    public AppBaseFragment createFragment() {
        return new PhoneFindFragment();
    }
}
