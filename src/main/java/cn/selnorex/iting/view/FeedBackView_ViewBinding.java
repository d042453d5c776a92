/*
 * Binds a FeedBackView's image fields to the views with matching ids under a source view, and
 * clears them again on unbind. Construction fails if either view is missing or has the wrong type.
 * Unbind nulls the stored target first, so a second call throws IllegalStateException.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class FeedBackView_ViewBinding implements Unbinder {
    private FeedBackView target;

    public FeedBackView_ViewBinding(FeedBackView target) {
        this(target, target);
    }

    public FeedBackView_ViewBinding(FeedBackView target, View source) {
        this.target = target;

        target.mIvFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feed_back, "field 'mIvFeedback'", SimpleDraweeView.class);
        target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedBackView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFeedback = null;
        target.mIvDel = null;
    }
}
