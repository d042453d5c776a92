/*
 * Attaches the three password fields and the save button of ResetPwdFragment from its layout and
 * clears them on unbind.
 */
package cn.selnorex.iting.ui.fragment.setting.password;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;

public class ResetPwdFragment_ViewBinding implements Unbinder {
    private ResetPwdFragment target;

    public ResetPwdFragment_ViewBinding(ResetPwdFragment target, View source) {
        this.target = target;

        // Every lookup must succeed: a missing id or a wrong view class throws, with the quoted
        // field name in the message, so no field is left unset after construction.
        target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", CommonEditTextView.class);
        target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", CommonEditTextView.class);
        target.edtAgain = Utils.findRequiredViewAsType(source, R.id.edt_enter_again, "field 'edtAgain'", CommonEditTextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        ResetPwdFragment target = this.target;
        // Guards against a double unbind. Because target is nulled before the fields, a second
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtOldPwd = null;
        target.edtNewPwd = null;
        target.edtAgain = null;
        target.btnSave = null;
    }
}
