/*
 * Binds and clears InfoFragment's five setting rows by view id in the ButterKnife binder style.
 */
package cn.selnorex.iting.ui.fragment.setting.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SettingSelectView;

public class InfoFragment_ViewBinding implements Unbinder
{
    private InfoFragment target;

    public InfoFragment_ViewBinding(InfoFragment target, View source)
    {
        this.target = target;

        // Each lookup must find a view of the given type, and the quoted field name appears in the
        // error if it fails.
        target.mSsvAppVersion = Utils.findRequiredViewAsType(source, R.id.ssv_app_version, "field 'mSsvAppVersion'", SettingSelectView.class);
        target.mSsvFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.ssv_firmware_version, "field 'mSsvFirmwareVersion'", SettingSelectView.class);
        target.mSsvSn = Utils.findRequiredViewAsType(source, R.id.ssv_sn, "field 'mSsvSn'", SettingSelectView.class);
        target.mSSvAgps = Utils.findRequiredViewAsType(source, R.id.ssv_agps, "field 'mSSvAgps'", SettingSelectView.class);
        target.mSsvHealthReport = Utils.findRequiredViewAsType(source, R.id.ssv_health_report, "field 'mSsvHealthReport'", SettingSelectView.class);
    }

    @Override
    public void unbind()
    {
        InfoFragment target = this.target;
        // A second unbind is an error, because the target has already been dropped.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the fragment drop its references to the views once they are
        // destroyed.
        target.mSsvAppVersion = null;
        target.mSsvFirmwareVersion = null;
        target.mSsvSn = null;
        target.mSSvAgps = null;
        target.mSsvHealthReport = null;
    }
}
