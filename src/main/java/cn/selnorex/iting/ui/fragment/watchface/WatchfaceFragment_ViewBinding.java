/*
 * Links five WatchfaceFragment view fields to the inflated layout: the scroll view, the online and
 * system face containers, the add-face image and the watch-face RelativeLayout. unbind sets them
 * all back to null.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class WatchfaceFragment_ViewBinding implements Unbinder
{
    private WatchfaceFragment target;

    public WatchfaceFragment_ViewBinding(WatchfaceFragment target, View source)
    {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is absent or the view has the
        // wrong type, so the layout must supply all five views.
        target.mSvWatchface = Utils.findRequiredViewAsType(source, R.id.sv_watchface, "field 'mSvWatchface'", ScrollView.class);
        target.mLlOnlineWatchfaceContainer =
                Utils.findRequiredViewAsType(source, R.id.ll_online_watch_face_container, "field 'mLlOnlineWatchfaceContainer'", LinearLayout.class);
        target.mLlSystemWatchfaceContainer =
                Utils.findRequiredViewAsType(source, R.id.ll_system_watch_face_container, "field 'mLlSystemWatchfaceContainer'", LinearLayout.class);
        target.mIvAddWatchFace = Utils.findRequiredViewAsType(source, R.id.iv_add_watchface, "field 'mIvAddWatchFace'", ImageView.class);
        target.mLyWatchface = Utils.findRequiredViewAsType(source, R.id.ly_watchface, "field 'mLyWatchface'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        WatchfaceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call reaches the
        // IllegalStateException above.
        this.target = null;

        target.mSvWatchface = null;
        target.mLlOnlineWatchfaceContainer = null;
        target.mLlSystemWatchfaceContainer = null;
        target.mIvAddWatchFace = null;
        target.mLyWatchface = null;
    }
}
