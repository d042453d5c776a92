/*
 * Fills ConnectQRCodePairFragment's scan-box image and camera surface from the layout by id and
 * type, and findRequiredViewAsType throws if either view is missing or has the wrong type. unbind
 * nulls both fields and may be called only once.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CameraSurfaceView;

public class ConnectQRCodePairFragment_ViewBinding implements Unbinder
{
    private ConnectQRCodePairFragment target;

    public ConnectQRCodePairFragment_ViewBinding(ConnectQRCodePairFragment target, View source)
    {
        this.target = target;

        target.mIvScanBox = Utils.findRequiredViewAsType(source, R.id.iv_scan_box, "field 'mIvScanBox'", ImageView.class);
        target.mCsvScan = Utils.findRequiredViewAsType(source, R.id.csv_scan, "field 'mCsvScan'", CameraSurfaceView.class);
    }

    @Override
    public void unbind()
    {
        ConnectQRCodePairFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds this null and throws instead of clearing twice.
        this.target = null;

        target.mIvScanBox = null;
        target.mCsvScan = null;
    }
}
