/*
 * Connects the fragment's annotated fields and click methods to views in the given layout, and
 * undoes that in unbind. The constructor looks up the three grids and the two row views, then
 * routes clicks on those rows to openAllCustomWatchFace and openAllDownWatchFace; unbind clears
 * the same references and listeners.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class L42pWatchFaceLocalFragment_ViewBinding implements Unbinder {
    private L42pWatchFaceLocalFragment target;

    private View allCustomView;
    private View allDownView;

    public L42pWatchFaceLocalFragment_ViewBinding(final L42pWatchFaceLocalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.mRvSystemWatchFace = Utils.findRequiredViewAsType(source, R.id.rv_system_watchface, "field 'mRvSystemWatchFace'", RecyclerView.class);
        target.mRvCustomWatchFace = Utils.findRequiredViewAsType(source, R.id.rv_custom_watchface, "field 'mRvCustomWatchFace'", RecyclerView.class);
        target.mRvDownloadWatchFace = Utils.findRequiredViewAsType(source, R.id.rv_download_watchface, "field 'mRvDownloadWatchFace'", RecyclerView.class);
        allCustomView = Utils.findRequiredView(source, R.id.ll_all_custom, "method 'openAllCustomWatchFace'");
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // one quick double tap cannot open the list screen twice.
        allCustomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openAllCustomWatchFace(clickedView);
            }
        });

        allDownView = Utils.findRequiredView(source, R.id.ll_all_down, "method 'openAllDownWatchFace'");
        allDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openAllDownWatchFace(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        L42pWatchFaceLocalFragment target = this.target;
        // target doubles as the bound marker: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSystemWatchFace = null;
        target.mRvCustomWatchFace = null;
        target.mRvDownloadWatchFace = null;

        // Listeners are removed before the view references are dropped, so the rows no longer call
        // into the fragment.
        allCustomView.setOnClickListener(null);
        allCustomView = null;
        allDownView.setOnClickListener(null);
        allDownView = null;
    }
}
