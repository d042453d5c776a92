package cn.selnorex.iting.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.data.ConstData;
import cn.selnorex.iting.ui.fragment.setting.notification.s11.ClockNotificationAssignFragment;
import cn.selnorex.iting.utils.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a single ClockNotificationAssignFragment, which edits what one clock position notifies.
 */
public class ClockNotificationAssignActivity extends SingleFragmentActivity {

    /**
     * Callers match this code in onActivityResult to know the result came from this screen.
     */
    public static final int REQUEST_CODE = 1101;

    @Override
    public AppBaseFragment createFragment() {
        return new ClockNotificationAssignFragment();
    }

    /**
     * Opens the screen for the clock position with what it has now; the caller hears back in
     * onActivityResult.
     */
    public static void start(Fragment from, int clockIndex, List<ClockNotification> assignedList) {
        // from must be attached to an activity, since getActivity() supplies the context for the
        // intent.
        Intent intent = new Intent(from.getActivity(), ClockNotificationAssignActivity.class);
        intent.putExtra(ConstData.IntentKey.CLOCK_EDIT_INDEX, clockIndex);
        // Copied into an ArrayList, which is Serializable. A null list is sent as an empty one, so
        // the fragment always gets a list.
        intent.putExtra(ConstData.IntentKey.CLOCK_ASSIGNED_APPS_CONTACTS,
                (Serializable) new ArrayList<>(assignedList == null ? new ArrayList<ClockNotification>() : assignedList));
        ActivityUtils.startActivityForResult(from, intent, REQUEST_CODE);
    }
}
