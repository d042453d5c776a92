/*
 * Wires ConnectQRCodeTipFragment's manual label, next button and QR tip text to the layout's
 * tv_right, btn_next and tv_qr_open_tip views, and unbind releases all three. A missing or
 * mistyped view makes findRequiredViewAsType throw with the field description.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ConnectQRCodeTipFragment_ViewBinding implements Unbinder
{
    private ConnectQRCodeTipFragment target;

    public ConnectQRCodeTipFragment_ViewBinding(ConnectQRCodeTipFragment target, View source)
    {
        this.target = target;

        target.mTvManual = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvManual'", TextView.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mTvQrOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_qr_open_tip, "field 'mTvQrOpenTip'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ConnectQRCodeTipFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw.
        this.target = null;

        target.mTvManual = null;
        target.mBtnNext = null;
        target.mTvQrOpenTip = null;
    }
}
