/*
 * Collects a feedback message with attached images and sends it to the server. Typing into
 * mEtContent drives the counter label. Pictures picked from the album come back in
 * onActivityResult as FeedBackView children of mLlImgContainer, and each child reports taps and
 * deletes through the OnFeedBackDeleteListener methods. The submit button runs sendFeedback, which
 * checks the text and uploads the image paths. The server callbacks then open the result screen
 * with a true or false flag.
 */
package cn.selnorex.iting.ui.fragment.setting.feedback;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.listener.OnFeedBackDeleteListener;
import cn.selnorex.iting.ui.activity.FeedbackResultActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.FeedBackView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import com.vdurmont.emoji.EmojiParser;

import java.util.Objects;

public class FeedbackFragment extends AppBaseFragment implements View.OnFocusChangeListener, OnFeedBackDeleteListener, TextWatcher {
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.ll_img_container)
    LinearLayout mLlImgContainer;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    final String TAG = "FeedbackFragment";
    private String mContentHint;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.feedback, false);
        // Starts the counter at zero; afterTextChanged keeps it in step after that.
        mTvCount.setText(getString(R.string.feedback_text_count) + "(0/150)");
    }

    @Override
    public void initData() {
        mContentHint = mEtContent.getHint().toString();
    }

    @Override
    public void initEvent() {
        mEtContent.setOnFocusChangeListener(this);
        mEtContent.addTextChangedListener(this);
        setOnclickListener(mBtnSubmit, mIvAdd);
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                sendFeedback();
                break;
            case R.id.iv_add:
                // Request code 1001 is the one onActivityResult checks, so both values must change
                // together.
                AppUtils.openAlbum(this, 1001);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            //获得焦点，文本颜色变为黑色
            mEtContent.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            //失去焦点，文本颜色变为白色
            mEtContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            //隐藏输入法
            InputMethodUtils.closeInputMethod(Objects.requireNonNull(getActivity()), view);
        }
    }

    @Override
    public void onFeedBackImgOnclick(View view) {
        //点击图片
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtContent);
    }

    @Override
    public void onFeedBackDelete(View view) {
        //点击 删除
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtContent);
        // Removing any image takes the count below four, so the add icon is shown again.
        mLlImgContainer.removeView(view);
        mIvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (mCameraAlbumSelectFile != null) {
                mLlImgContainer.addView(new FeedBackView(getActivity(), mCameraAlbumSelectFile.getPath(), this));
                //添加的图片达到4张则隐藏添加图标
                if (mLlImgContainer.getChildCount() == 4) {
                    mIvAdd.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 发送反馈内容
     */
    private void sendFeedback() {
        // The text is trimmed, so a message of only spaces counts as empty and shows the prompt
        // toast.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ViewUtils.showToast(R.string.enter_feed_content_tip);
            return;
        }
        //判断有无emoji表情
        boolean isEmoji = content.equals(EmojiParser.removeAllEmojis(content));
        // isEmoji is true only when removing all emojis leaves the text unchanged, that is, when
        // the text has none. For example, "hi 😀" differs after removal and is rejected.
        if (!isEmoji){
            ViewUtils.showToast(R.string.s_can_not_contain_emoji);
            return;
        }
        // Paths are read in container order, one per child, and the cast assumes every child is a
        // FeedBackView. With no images the array is empty.
        String[] imagePaths = new String[mLlImgContainer.getChildCount()];
        for (int i = 0; i < mLlImgContainer.getChildCount(); i++) {
            FeedBackView childAt = (FeedBackView) mLlImgContainer.getChildAt(i);
            imagePaths[i] = childAt.getImgPath();
        }
        // This check runs after validation and before the loading dialog, so a missing network
        // never leaves a dialog open.
        if (!NetWorkUtils.showNetWorkTip(getActivity())) {
            return;
        }
        showLoadingDialog(false);
        // The fragment itself is the callback, so the reply arrives in onServerSuccess or
        // onServerFail with the ACCOUNT_FEED_BACK request type.
        mServerCall.userFeedBack(content, "", "", SharedPreferenceService.getAccountId(), imagePaths, this);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse response) {
        super.onServerSuccess(requestType, response);
        // Skips all UI work if the screen is already gone when the reply arrives.
        if (!checkIsActivite()) {
            return;
        }
        if (requestType == PVServerCallback.RequestType.ACCOUNT_FEED_BACK) {
            LogUtil.i(TAG, "反馈成功");
            closeLoadingDialog();
            Intent intent = new Intent(getActivity(), FeedbackResultActivity.class);
            intent.putExtra("feedback_result", true);
            ActivityUtils.startActivity(getActivity(), intent);
            // Finishing here means leaving the success screen does not return to the filled form.
            finishActivity();
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode, String msg, int responseCode) {
        super.onServerFail(requestType, errorCode, msg, responseCode);
        if (!checkIsActivite()) {//activity 是否销毁
            return;
        }
        if (requestType == PVServerCallback.RequestType.ACCOUNT_FEED_BACK) {
            LogUtil.i(TAG, "反馈失败");
            closeLoadingDialog();
            // This error code gets the same toast as the local emoji check and keeps the user on
            // the form, with no result screen.
            if (errorCode == 8033) {
                ViewUtils.showToast(R.string.s_can_not_contain_emoji);
                return;
            }
            // On failure the form is not finished, so it stays underneath the result screen.
            Intent intent = new Intent(getActivity(), FeedbackResultActivity.class);
            intent.putExtra("feedback_result", false);
            ActivityUtils.startActivity(getActivity(), intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        //输入数字改变
        mTvCount.setText(getString(R.string.feedback_text_count) + "(" + editable.length() + "/150)");
    }
}
