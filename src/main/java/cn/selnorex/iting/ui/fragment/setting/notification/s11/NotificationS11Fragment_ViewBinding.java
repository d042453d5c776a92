/*
 * Wires the fragment's switch and clock view from its inflated layout and clears them again on
 * unbind.
 */
package cn.selnorex.iting.ui.fragment.setting.notification.s11;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.NotificationClockView;

public class NotificationS11Fragment_ViewBinding implements Unbinder {
    private NotificationS11Fragment target;

    public NotificationS11Fragment_ViewBinding(NotificationS11Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // type; the quoted string names the field in that error.
        target.swNotification = Utils.findRequiredViewAsType(source, R.id.switch_open_notification, "field 'swNotification'", Switch.class);
        target.clockView = Utils.findRequiredViewAsType(source, R.id.clock_view, "field 'clockView'", NotificationClockView.class);
    }

    @Override
    public void unbind() {
        NotificationS11Fragment target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swNotification = null;
        target.clockView = null;
    }
}
