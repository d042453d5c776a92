/*
 * Connects PersetSleepFragment's view fields to its layout, as ButterKnife does. The constructor
 * finds each view by id under the given root and assigns it to the fragment. unbind clears those
 * fields and drops the fragment reference.
 */
package cn.selnorex.iting.ui.fragment.setting.persetsleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SettingSelectView;

public class PersetSleepFragment_ViewBinding implements Unbinder {
    private PersetSleepFragment target;

    public PersetSleepFragment_ViewBinding(PersetSleepFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // the layout must contain all five views.
        target.mSsvBedTime = Utils.findRequiredViewAsType(source, R.id.ssv_bed_time, "field 'mSsvBedTime'", SettingSelectView.class);
        target.mSsvAwakeTime = Utils.findRequiredViewAsType(source, R.id.ssv_awake_time, "field 'mSsvAwakeTime'", SettingSelectView.class);
        target.mSwichAutoSleep = Utils.findRequiredViewAsType(source, R.id.switch_auto_sleep, "field 'mSwichAutoSleep'", Switch.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvSave'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersetSleepFragment target = this.target;
        // The target is nulled below, so a second unbind call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSsvBedTime = null;
        target.mSsvAwakeTime = null;
        target.mSwichAutoSleep = null;
        target.mLlTime = null;
        target.mIvSave = null;
    }
}
