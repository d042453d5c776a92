/*
 * Lets a user ask the server to reset a forgotten password by email. initData takes a prefilled
 * account from the hosting activity's intent, and initView shows it in the email field. The send
 * button runs forgetPassword, which validates the address and starts the request behind a loading
 * dialog. The server callbacks close the dialog. A FORGET_PASSWORD success shows a toast and
 * closes the activity; a failure shows an error toast and leaves the screen open.
 */
package cn.selnorex.iting.ui.fragment.setting.password;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.VerifyUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

/**
 * 忘记密码
 */
public class ForgetPasswordFragment extends AppBaseFragment {
    final String TAG = "ForgetPasswordFragment";
    @BindView(R.id.cet_email)
    CommonEditTextView mCetEmail;
    @BindView(R.id.btn_send)
    Button             mBtnSend;
    /**
     * Never null after initData: a missing extra becomes the empty string, so setInputText always
     * gets a non-null value.
     */
    private String mUserAccount = "";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void initData() {
        Activity activity = getActivity();
        // With no activity the field stays empty and the email box starts blank.
        if (activity == null) {
            return;
        }
        mUserAccount = activity.getIntent().getStringExtra("user_account");
        if (mUserAccount == null) {
            mUserAccount = "";
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.forgot_password, false);
        if (AppUtils.isDeLanguage()) {
            setTitleSize(15);
        }
        mCetEmail.setInputText(mUserAccount);
        showBackIcon();
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnSend);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                forgetPassword();
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        // The keyboard is closed first, whether or not the checks below pass.
        InputMethodUtils.closeInputMethod(getActivity(), mContentView);
        // Trimmed so that an address of only spaces counts as empty and surrounding spaces do not
        // fail the format check.
        String email = mCetEmail.getInputText().trim();
        if (TextUtils.isEmpty(email)) {
            ViewUtils.showToast(R.string.s_email_null);
            return;
        }
        if (!VerifyUtils.checkEmailFormat(email)) {
            ViewUtils.showToast(R.string.s_email_wrong);
            return;
        }
        //判断网络是否连接
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            showLoadingDialog(false);
            mServerCall.forgetPassword(email, 111, this);
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse response) {
        super.onServerSuccess(requestType, response);
        // When checkIsActivite is false, the callback returns before it touches the dialog or the
        // activity.
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        // For other request types the dialog is closed and nothing else happens.
        if (requestType == PVServerCallback.RequestType.FORGET_PASSWORD) {
            LogUtil.i(TAG, "忘记密码请求成功");
            // 成功
            ViewUtils.showToastSuccess();
            // 返回
            finishActivity();
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int apiFlag, String errorMsg, int errorCode) {
        super.onServerFail(requestType, apiFlag, errorMsg, errorCode);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        // A positive errorCode is passed straight to showToast; zero or a negative code falls back
        // to the generic failure toast.
        if (errorCode > 0) {
            ViewUtils.showToast(errorCode);
        } else {
            ViewUtils.showToastFailed();
        }
    }
}
