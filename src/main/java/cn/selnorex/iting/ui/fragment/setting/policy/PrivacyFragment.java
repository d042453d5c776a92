/*
 * Privacy screen whose agreement is kept as a SharedPreferenceService flag. Tapping agree sets the
 * flag and finishes the activity, and once the flag is set the agree button is hidden on later
 * visits. Back presses reach the base handling only after agreement, so before that the screen
 * cannot be left with back.
 */
package cn.selnorex.iting.ui.fragment.setting.policy;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class PrivacyFragment extends AppBaseFragment {
    @BindView(R.id.btn_agree)
    Button mBtnAgree;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_privacy;
    }

    @Override
    public void initView() {
        if (SharedPreferenceService.isAgreePrivacy()) {
            mBtnAgree.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnAgree);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                SharedPreferenceService.setAgreePrivacy(true);
                finishActivity();
                break;
        }
    }

    @Override
    protected void onBackPressed() {
        if (SharedPreferenceService.isAgreePrivacy()) {
            super.onBackPressed();
        }
    }
}
