/*
 * Shows the dialog_unpair_device layout as a dialog that the back button or a tap outside its
 * window dismisses.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;

public class UnpairDeviceDialog extends AppBaseDialog{

    public UnpairDeviceDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_unpair_device;
    }
}
