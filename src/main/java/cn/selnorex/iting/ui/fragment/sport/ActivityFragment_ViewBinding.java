/*
 * ButterKnife-style binder that looks up the activity screen's title-bar icons, tip views, refresh
 * container, list and health-report/bind-state rows in the inflated layout and assigns them to the
 * fragment's fields. unbind() later nulls the same fields, so the two methods must stay in step
 * whenever a bound field is added or removed.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFragment_ViewBinding implements Unbinder
{

    /**
     * Fragment being bound; set to null by unbind() to record that bindings were cleared.
     */
    private ActivityFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from source or
     * holds another view type, so the layout must contain every id below.
     */
    public ActivityFragment_ViewBinding(ActivityFragment target, View source)
    {
        this.target = target;

        // The title-bar icon ids are shared names: the sync icon sits in the right-second slot,
        // share in right-first and the BLE state in the left slot.
        target.mIvSync = Utils.findRequiredViewAsType(source, R.id.iv_title_right_second, "field 'mIvSync'",
                ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvShare'",
                ImageView.class);
        target.mIvBleState = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mIvBleState'",
                ImageView.class);
        target.mIvLowBatteryTip = Utils.findRequiredViewAsType(source, R.id.iv_low_battery_tip, "field " +
                "'mIvLowBatteryTip'", ImageView.class);
        target.mTvOtaUpgradeTip = Utils.findRequiredViewAsType(source, R.id.tv_ota_upgrade_tip, "field " +
                "'mTvOtaUpgradeTip'", TextView.class);
        target.mSrlContainer = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'mSrlContainer'",
                SmartRefreshLayout.class);
        target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'",
                RecyclerView.class);
        target.mTvAgpsUpgradeTip = Utils.findRequiredViewAsType(source, R.id.tv_a_gps_upgrade_tip, "field " +
                "'mTvAgpsUpgradeTip'", TextView.class);
        target.mTvLowBatteryTip = Utils.findRequiredViewAsType(source, R.id.tv_low_battery_tip, "field " +
                "'mTvLowBatteryTip'", TextView.class);
        target.mRlHealthReport = Utils.findRequiredViewAsType(source, R.id.rl_health_report,
                "field 'mRlHealthReport'", RelativeLayout.class);
        target.mIvHealthReportDel = Utils.findRequiredViewAsType(source, R.id.iv_health_report_del, "field " +
                "'mIvHealthReportDel'", ImageView.class);
        target.mTvHealthReportTip = Utils.findRequiredViewAsType(source, R.id.tv_health_report_tip, "field " +
                "'mTvHealthReportTip'", TextView.class);
        target.mRlBindState = Utils.findRequiredViewAsType(source, R.id.rl_bind_state, "field 'mRlBindState'",
                RelativeLayout.class);
    }

    /**
     * Releases the view references so the fragment does not keep the destroyed view tree alive.
     */
    @Override
    public void unbind()
    {
        ActivityFragment target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // The field is cleared before the view fields, so even a later failure leaves the
            // binder marked as unbound.
            this.target = null;

            target.mIvSync = null;
            target.mIvShare = null;
            target.mIvBleState = null;
            target.mIvLowBatteryTip = null;
            target.mTvOtaUpgradeTip = null;
            target.mSrlContainer = null;
            target.mRvActivity = null;
            target.mTvAgpsUpgradeTip = null;
            target.mTvLowBatteryTip = null;
            target.mRlHealthReport = null;
            target.mIvHealthReportDel = null;
            target.mTvHealthReportTip = null;
            target.mRlBindState = null;
        }
    }
}
