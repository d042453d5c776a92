/*
 * Binds the workout share fragment's view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each view by resource id under the given root view, checks its
 * type and stores it on the fragment. unbind drops the fragment reference and sets the same twelve
 * fields back to null. Construct it only after the layout is inflated, and call unbind at most
 * once per instance.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.RoundImageView;
import cn.selnorex.iting.view.SettingTableView;
import cn.selnorex.iting.view.TabTitleView;

public class WorkoutShareFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private WorkoutShareFragment target;

    public WorkoutShareFragment_ViewBinding(WorkoutShareFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is missing
        // from the layout or the view has another type. The quoted text names the field in that
        // error message.
        target.mIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mIvMap'", RoundImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TabTitleView.class);
        target.mIvFacebookShare = Utils.findRequiredViewAsType(source, R.id.iv_facebook_share, "field 'mIvFacebookShare'", ImageView.class);
        target.mIvTwitterShare = Utils.findRequiredViewAsType(source, R.id.iv_twitter_share, "field 'mIvTwitterShare'", ImageView.class);
        target.mIvWechatShare = Utils.findRequiredViewAsType(source, R.id.iv_wechat_share, "field 'mIvWechatShare'", ImageView.class);
        target.mIvMomentsShare = Utils.findRequiredViewAsType(source, R.id.iv_moments_share, "field 'mIvMomentsShare'", ImageView.class);
        target.mIvQQShare = Utils.findRequiredViewAsType(source, R.id.iv_qq_share, "field 'mIvQQShare'", ImageView.class);
        target.mIvQzoneShare = Utils.findRequiredViewAsType(source, R.id.iv_qzone_share, "field 'mIvQzoneShare'", ImageView.class);
        target.tableView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tableView'", SettingTableView.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
        target.layoutQzone = Utils.findRequiredViewAsType(source, R.id.layout_qzone, "field 'layoutQzone'", LinearLayout.class);
        target.layoutTwitter = Utils.findRequiredViewAsType(source, R.id.layout_twitter, "field 'layoutTwitter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WorkoutShareFragment target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding stops holding the
        // fragment even though the fragment keeps its own fields.
        this.target = null;

        target.mIvMap = null;
        target.titleView = null;
        target.mIvFacebookShare = null;
        target.mIvTwitterShare = null;
        target.mIvWechatShare = null;
        target.mIvMomentsShare = null;
        target.mIvQQShare = null;
        target.mIvQzoneShare = null;
        target.tableView = null;
        target.imgVideo = null;
        target.layoutQzone = null;
        target.layoutTwitter = null;
    }
}
