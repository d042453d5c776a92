/*
 * Connects the watch-face home fragment to its layout. The constructor looks up the two title rows
 * and their two text views by id and stores them in the fragment's fields. It routes clicks on
 * each row to the matching tab handler. unbind clears those fields and detaches both listeners,
 * and it can run only once.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class T51WatchFaceHomeFragment_ViewBinding implements Unbinder {

    private T51WatchFaceHomeFragment target;

    /**
     * Kept so unbind can remove the listener from the exact view it was set on.
     */
    private View view7f090258;

    private View view7f090259;

    public T51WatchFaceHomeFragment_ViewBinding(final T51WatchFaceHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the inflated layout; the text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_title_local, "field 'mLlTitleLocal' and method 'localTitleOnClick'");
        target.mLlTitleLocal = Utils.castView(view, R.id.ll_title_local, "field 'mLlTitleLocal'", LinearLayout.class);
        view7f090258 = view;
        // The listener calls back into the fragment, so the fragment stays reachable from this
        // view until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.localTitleOnClick(p0);
            }
        });
        target.mTvWatchfaceLocal = Utils.findRequiredViewAsType(source,
                R.id.tv_watchface_local, "field 'mTvWatchfaceLocal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_online, "field 'mLlTitleOnline' and method 'onLineTitleOnClick'");
        target.mLlTitleOnline = Utils.castView(view, R.id.ll_title_online, "field 'mLlTitleOnline'", LinearLayout.class);
        view7f090259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLineTitleOnClick(p0);
            }
        });
        target.mTvWatchfaceOnline = Utils.findRequiredViewAsType(source,
                R.id.tv_watchface_online, "field 'mTvWatchfaceOnline'", TextView.class);
    }

    @Override
    public void unbind() {
        T51WatchFaceHomeFragment target = this.target;
        // A second unbind throws instead of passing silently, because target has already been set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleLocal = null;
        target.mTvWatchfaceLocal = null;
        target.mLlTitleOnline = null;
        target.mTvWatchfaceOnline = null;

        // The listeners are cleared after the fields are nulled, through the views stored here,
        // because the fragment no longer holds the row references.
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
        view7f090259.setOnClickListener(null);
        view7f090259 = null;
    }
}
