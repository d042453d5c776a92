/*
 * Connects the fragment's annotated view fields to views in its inflated layout and clears them
 * again. The constructor looks up each view by id and casts it, and unbind sets the fields to null
 * so the fragment stops holding those views.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class L42aWatchfaceFragment_ViewBinding implements Unbinder {

    private L42aWatchfaceFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or its view has a different type, so a
     * layout lacking any of the five views fails here.
     */
    public L42aWatchfaceFragment_ViewBinding(L42aWatchfaceFragment target, View source) {
        this.target = target;
        target.mVpWatchFace = Utils.findRequiredViewAsType(source, R.id.vp_settingsWatchFace_img, "field 'mVpWatchFace'", ViewPager.class);
        target.mTvWatchFaceTip = Utils.findRequiredViewAsType(source, R.id.tv_watchFace_tip, "field 'mTvWatchFaceTip'", TextView.class);
        target.mTvCustomPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_settingsWatchFace_custom_photo_text, "field 'mTvCustomPhotoTip'", TextView.class);
        target.mTvCustomize = Utils.findRequiredViewAsType(source, R.id.tv_settingsWatchFace_customize, "field 'mTvCustomize'", TextView.class);
        target.mTvWatchFaceBg = Utils.findRequiredViewAsType(source, R.id.tv_settingsWatchFace_bg, "field 'mTvWatchFaceBg'", TextView.class);
    }

    @Override
    public void unbind() {
        L42aWatchfaceFragment target = this.target;
        if (target == null) {
            // A second unbind throws because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mVpWatchFace = null;
        target.mTvWatchFaceTip = null;
        target.mTvCustomPhotoTip = null;
        target.mTvCustomize = null;
        target.mTvWatchFaceBg = null;
    }
}
