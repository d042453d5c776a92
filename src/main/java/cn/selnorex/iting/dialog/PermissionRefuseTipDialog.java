/*
 * Explains which permissions were refused and offers either to open this app's system settings
 * page or to close. setRefusedPermissions must run after the views are bound, because it appends a
 * description of the given permissions to the tip text already on screen.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;

import java.util.List;

public class PermissionRefuseTipDialog extends AppBaseDialog {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;

    /**
     * Kept for the package name and for the permission descriptions.
     */
    private Context mContext;

    public PermissionRefuseTipDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setRefusedPermissions(List<String> permissions) {
        // The existing text is kept, so each further call appends another description.
        String beforeTip = mTvTip.getText().toString();
        String permissionMsg = AppUtils.getPermissionDes(mContext, permissions);
        mTvTip.setText(beforeTip + permissionMsg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_permission_refuse;
    }

    @Override
    public void initDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnClickListener(mTvCancel, mTvSetting);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_setting:
                // Opens the system details page for this package; the new-task flag lets a
                // non-activity context start it. The dialog is dismissed after the launch.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                ActivityUtils.startActivity(mContext, intent);
                dismiss();
                break;
        }
    }
}
