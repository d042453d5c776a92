/*
 * Shows one of four policy texts, chosen by the hosting activity's "policy_type" intent extra,
 * with agree and disagree buttons. initData maps the type to an index into contents, and initView
 * then displays that string, so initData has to run first. Agree posts an EventBusMsg carrying
 * code 10 and the received policy type, then finishes the activity; disagree only finishes it.
 */
package cn.selnorex.iting.ui.fragment.setting.policy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;

import org.greenrobot.eventbus.EventBus;

public class PolicyFragment extends AppBaseFragment {

    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_disagree)
    Button btnDisAgree;
    @BindView(R.id.tv_policy_content)
    TextView tvPolicyContent;
    private int policyType = 0;
    private int index = 0;
    /**
     * Order matters: positions 0 to 3 are the indices initData picks.
     */
    private int[] contents = {R.string.policy_sign_up_content, R.string.policy_person_content, R.string.policy_bind_content, R.string.policy_sync_content};

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_policy;
    }

    @Override
    public void initData() {
        setTitle(R.string.policy_title,false);
        policyType = getActivity().getIntent().getIntExtra("policy_type", 0);
        // Example: type 12 takes the second branch, index becomes 1, and initView shows
        // policy_person_content. Any unlisted type keeps index 0, the sign-up text.
        if (policyType == 14) {
            index = 0;
        } else if (policyType == 11 || policyType == 13 || policyType == 12) {
            index = 1;
        } else if (policyType == 15) {
            index = 2;
        } else if (policyType == 16) {
            index = 3;
        }
    }

    @Override
    public void initView() {
        tvPolicyContent.setText(contents[index]);
        setOnclickListener(btnAgree,btnDisAgree);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()){
            case R.id.btn_agree:
                // Posted before finishing, so subscribers receive the same policyType this screen
                // was opened with.
                EventBus.getDefault().post(new EventBusMsg(10,policyType));
                getActivity().finish();
                break;
            case R.id.btn_disagree:
                getActivity().finish();
                break;
        }
    }
}
