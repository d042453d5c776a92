/*
 * Binds the three view fields of HealthReportFragment from the inflated layout and clears them
 * again on unbind.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class HealthReportFragment_ViewBinding implements Unbinder {
    private HealthReportFragment target;

    public HealthReportFragment_ViewBinding(HealthReportFragment target, View source) {
        this.target = target;

        // Each lookup throws if its view ID is missing from source or holds a view of another
        // type.
        target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebViewContent'", WebView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthReportFragment target = this.target;
        // A second unbind throws; the fields are nulled so that callbacks running afterwards, such
        // as the fragment's error handler, can see the view is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewContent = null;
        target.llError = null;
        target.tvBack = null;
    }
}
