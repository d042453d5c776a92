/*
 * Attaches the send button and email field of ForgetPasswordFragment from its layout and releases
 * them on unbind.
 */
package cn.selnorex.iting.ui.fragment.setting.password;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
    private ForgetPasswordFragment target;

    public ForgetPasswordFragment_ViewBinding(ForgetPasswordFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or has another view type, and names the field from the
        // quoted text.
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", Button.class);
        target.mCetEmail = Utils.findRequiredViewAsType(source, R.id.cet_email, "field 'mCetEmail'", CommonEditTextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordFragment target = this.target;
        // Clearing target before the fields makes any repeat unbind throw instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSend = null;
        target.mCetEmail = null;
    }
}
