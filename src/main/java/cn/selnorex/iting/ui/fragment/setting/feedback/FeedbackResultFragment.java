/*
 * Shows whether a feedback submission succeeded and offers the next step. initData reads the
 * boolean "feedback_result" extra that FeedbackFragment puts on the launching intent.
 * loadDataToView uses it to pick the image, texts, button label and background. The button then
 * either closes the screen or opens a new feedback form.
 */
package cn.selnorex.iting.ui.fragment.setting.feedback;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.ui.activity.FeedbackActivity;
import cn.selnorex.iting.utils.ActivityUtils;

public class FeedbackResultFragment extends AppBaseFragment {
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    /**
     * Set only by initData. While it is false, the failure texts and the retry action apply.
     */
    private boolean mFeedBackResult;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_feedback_result;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.feedback, false);
        loadDataToView();

    }

    private void loadDataToView() {
        if (mFeedBackResult) {
            mIvResult.setImageResource(R.mipmap.feedback_success);
            mTvResult.setText(R.string.feedback_success);
            mTvDes.setText(R.string.feedback_success_tip);
            mBtnNext.setText(R.string.done);
            mBtnNext.setBackgroundResource(R.drawable.common_btn_bg);
        } else {
            mIvResult.setImageResource(R.mipmap.feedback_failed);
            mTvResult.setText(R.string.feedback_failed);
            mTvDes.setText(R.string.feedback_failed_tip);
            mBtnNext.setText(R.string.try_again);
            mBtnNext.setBackgroundResource(R.drawable.common_btn_white_bg);
        }
    }

    @Override
    public void initData() {
        Activity activity = getActivity();
        // Without an activity the flag stays false, as it also does when the extra is absent.
        if (activity != null)
            mFeedBackResult = activity.getIntent().getBooleanExtra("feedback_result", false);
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnNext);
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // On success the button just finishes the activity. On failure it starts
                // FeedbackActivity for another attempt and leaves this screen open.
                if (mFeedBackResult) {
                    finishActivity();
                } else {
                    ActivityUtils.startActivity(this, FeedbackActivity.class);
                }
                break;
        }

    }
}
