/*
 * Links W04DWatchFaceFragment's ScrollView and LinearLayout fields to views in the inflated
 * layout, and sets them back to null on unbind.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class W04DWatchFaceFragment_ViewBinding implements Unbinder
{
    private W04DWatchFaceFragment target;

    public W04DWatchFaceFragment_ViewBinding(W04DWatchFaceFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mSvW04DWatchface = Utils.findRequiredViewAsType(source, R.id.sv_s21_watchface, "field 'mSvW04DWatchface'", ScrollView.class);
        target.mLlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.ll_watch_face_container, "field 'mLlWatchFaceContainer'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        W04DWatchFaceFragment target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSvW04DWatchface = null;
        target.mLlWatchFaceContainer = null;
    }
}
