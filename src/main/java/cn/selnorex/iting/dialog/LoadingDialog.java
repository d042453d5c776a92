/*
 * Loading dialog preset with the app logo, the launcher name and a loading message; the setters
 * let a caller replace any of them.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;

public class LoadingDialog extends AppBaseDialog {
	@BindView(R.id.iv_icon)
	ImageView mIvIcon;
	@BindView(R.id.tv_app_name)
	TextView mTvTitle;
	@BindView(R.id.tv_msg)
	TextView mTvMessage;

	public LoadingDialog(Context context) {
		super(context);
		// These setters write straight to the bound views, so the views must be bound by the time
		// super returns.
		setIcon(R.mipmap.iting_pro_logo);
		setDesTitle(R.string.launcher_name);
		setDesMessage(R.string.s_loading);
		initDialog();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_progress;
	}

	@Override
	public void initDialog() {

	}

	@Override
	public void setIcon(int resId) {
		mIvIcon.setImageResource(resId);
	}

	public void setDesTitle(int titleId) {
		mTvTitle.setText(titleId);
	}

	public void setDesMessage(int messageId) {
		mTvMessage.setText(messageId);
	}
}
