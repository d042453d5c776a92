/*
 * Lets a signed-in user change their password. All three fields are capped in length, and the save
 * button runs a chain of checks before asking the server to modify the password. The checks run in
 * a fixed order and stop at the first failure with its own toast, so the user sees one problem at
 * a time. On a MODIFY_PASSWORD success the stored password is blanked and the user is logged out;
 * on failure a toast is shown and the screen stays open.
 */
package cn.selnorex.iting.ui.fragment.setting.password;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.server.mode.base.BaseResponse;

public class ResetPwdFragment extends AppBaseFragment {
    public static final String TAG = ResetPwdFragment.class.getSimpleName();
    /**
     * Upper bound on the number of characters for all three fields, applied in initView.
     */
    public static       int    MAX_LENGTH = 20;

    @BindView(R.id.edt_old_pwd)
    CommonEditTextView edtOldPwd;
    @BindView(R.id.edt_new_pwd)
    CommonEditTextView edtNewPwd;
    @BindView(R.id.edt_enter_again)
    CommonEditTextView edtAgain;
    @BindView(R.id.btn_save)
    Button             btnSave;
    private InputMethodManager im;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public void initData() {
        // Uses the bound fields, so binding has to happen before initData.
        edtOldPwd.clear();
        edtNewPwd.clear();
        edtAgain.clear();
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.reset_pwd, false);
        edtOldPwd.setMaxlen(MAX_LENGTH);
        edtNewPwd.setMaxlen(MAX_LENGTH);
        edtAgain.setMaxlen(MAX_LENGTH);
        setOnclickListener(btnSave);
        im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // old password
                String oldPassword = edtOldPwd.getText();
                if (TextUtils.isEmpty(oldPassword)) {
                    ViewUtils.showToast(R.string.s_must_input_old_password);
                    return;
                }
                // A string equals its copy with every space replaced by N only if it has no space.
                // For example, "ab c" becomes "abNc", which differs, so it is refused.
                if (!oldPassword.equals(oldPassword.replace(" ", "N"))) {
                    ViewUtils.showToast(R.string.s_old_password_can_not_contain_space);
                    return;
                }
                // new password
                String newPassword = edtNewPwd.getText();
                if (TextUtils.isEmpty(newPassword)) {
                    ViewUtils.showToast(R.string.s_must_input_new_password);
                    return;
                }

                if (!newPassword.equals(newPassword.replace(" ", "N"))) {
                    ViewUtils.showToast(R.string.s_new_password_can_not_contain_space);
                    return;
                }
                // repeat new password
                String repeatPassword = edtAgain.getText();
                if (TextUtils.isEmpty(repeatPassword)) {
                    ViewUtils.showToast(R.string.s_must_input_repeated_password);
                    return;
                }
                if (!repeatPassword.equals(repeatPassword.replace(" ", "N"))) {
                    ViewUtils.showToast(R.string.s_repeat_new_password_can_not_contain_space);
                    return;
                }
                //正确的老密码
                UserInfo userInfo = SharedPreferenceService.getUserInfo();

                //修改密码情况
                if (userInfo != null && !oldPassword.equals(userInfo.getPassword())) {
                    ViewUtils.showToast(R.string.s_the_old_password_is_incorrect);
                    return;
                }
                // matched
                if (!newPassword.equals(repeatPassword)) {
                    ViewUtils.showToast(R.string.s_new_passwrod_not_same_repeat_password);
                    return;
                }
                // old == new
                if (oldPassword.equals(newPassword)) {
                    ViewUtils.showToast(R.string.s_password_same);
                    return;
                }
                // password length >= 6
                if (oldPassword.length() < 6 || newPassword.length() < 6 || repeatPassword.length() < 6) {
                    ViewUtils.showToast(R.string.s_password_length_tip);
                    return;
                }
                // Needs both a network and a stored user, so the dialog opens only when the
                // request is actually sent.
                if (NetWorkUtils.showNetWorkTip(getActivity())) {
                    //修改密码
                    if (userInfo != null) {
                        showLoadingDialog(false);
                        mServerCall.modifyPassword(userInfo.getAccountId(), oldPassword, newPassword, this);
                    }
                }
                break;
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse response) {
        super.onServerSuccess(requestType, response);
        if (!checkIsActivite()) {
            return;
        }
        if (requestType == PVServerCallback.RequestType.MODIFY_PASSWORD) {
            closeLoadingDialog();
            ViewUtils.showToast(R.string.reset_password_success);
            //更新SP的密码
            UserInfo userInfo = SharedPreferenceService.getUserInfo();
            if (userInfo != null) {
                // The stored password is cleared instead of being set to the new one, and then
                // loginOut is called with the activity.
                userInfo.setPassword("");
                SharedPreferenceService.saveUserInfo(userInfo);
            }
            AppUtils.loginOut(getActivity());
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int apiFlag, String errorMsg, int errorCode) {
        super.onServerFail(requestType, apiFlag, errorMsg, errorCode);
        if (!checkIsActivite()) {
            return;
        }
        // Only a MODIFY_PASSWORD failure closes the dialog and shows the failure toast.
        if (requestType == PVServerCallback.RequestType.MODIFY_PASSWORD) {
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        }
    }
}
