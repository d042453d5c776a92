/*
 * Connects the local watch-face fragment to its layout. The constructor stores the three grids in
 * the fragment's fields and sends clicks on the custom and download "all" rows to their handlers.
 * unbind clears those fields and removes both listeners, and it can run only once.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class T51WatchFaceLocalFragment_ViewBinding implements Unbinder {

    private T51WatchFaceLocalFragment target;

    /**
     * Kept so unbind can remove the listener from the exact view it was set on.
     */
    private View view7f09020a;

    private View view7f09020b;

    public T51WatchFaceLocalFragment_ViewBinding(final T51WatchFaceLocalFragment target, View source) {
        this.target = target;

        View view;
        // Each grid is required; a missing id or a view that is not a RecyclerView throws with the
        // field name in the message.
        target.mRvSystemWatchFace = Utils.findRequiredViewAsType(source,
                R.id.rv_system_watchface, "field 'mRvSystemWatchFace'", RecyclerView.class);
        target.mRvCustomWatchFace = Utils.findRequiredViewAsType(source,
                R.id.rv_custom_watchface, "field 'mRvCustomWatchFace'", RecyclerView.class);
        target.mRvDownloadWatchFace = Utils.findRequiredViewAsType(source,
                R.id.rv_download_watchface, "field 'mRvDownloadWatchFace'", RecyclerView.class);
        // This row has no field, so the error text names only the handler method.
        view = Utils.findRequiredView(source, R.id.ll_all_custom, "method 'openAllCustomWatchFace'");
        view7f09020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAllCustomWatchFace(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_down, "method 'openAllDownWatchFace'");
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAllDownWatchFace(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T51WatchFaceLocalFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSystemWatchFace = null;
        target.mRvCustomWatchFace = null;
        target.mRvDownloadWatchFace = null;

        // Detaching the listeners removes the views' references back to the fragment.
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
    }
}
