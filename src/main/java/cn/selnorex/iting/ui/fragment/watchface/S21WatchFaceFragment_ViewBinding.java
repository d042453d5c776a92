/*
 * Binds the S21 fragment's scroll view and face container by id on construction and clears both in
 * unbind, which may run only once.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class S21WatchFaceFragment_ViewBinding implements Unbinder {

    private S21WatchFaceFragment target;

    /**
     * findRequiredViewAsType throws if either view is missing or has a different type.
     */
    public S21WatchFaceFragment_ViewBinding(S21WatchFaceFragment target, View source) {
        this.target = target;

        target.mSvS21Watchface = Utils.findRequiredViewAsType(source, R.id.sv_s21_watchface, "field 'mSvS21Watchface'", ScrollView.class);
        target.mLlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.ll_watch_face_container, "field 'mLlWatchFaceContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        S21WatchFaceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null first so a repeated unbind hits the exception above.
        this.target = null;

        target.mSvS21Watchface = null;
        target.mLlWatchFaceContainer = null;
    }
}
