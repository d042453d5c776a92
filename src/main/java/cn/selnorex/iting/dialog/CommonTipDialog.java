/*
 * A general prompt dialog with a title, an optional description, and OK and cancel buttons. Its
 * window is transparent and 4/5 of the screen wide. The setters write to the bound views directly
 * and return this for chaining, so they need the views bound first. A title passed to the
 * constructor is instead stored and applied in initDialog. Each button dismisses first and then
 * calls the matching method on the optional listener.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.utils.DeviceUtils;

/**
 * Description: 通用提示对话框
 */
public class CommonTipDialog extends AppBaseDialog {

  @BindView(R.id.tv_cancel)
  TextView mTvCancel;
  @BindView(R.id.tv_ok)
  TextView mTvOk;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_des)
  TextView mTvDes;
  @BindView(R.id.view_line)
  View mViewLine;

  /**
   * 0 when the one-argument constructor is used, meaning the layout's own title text is kept.
   */
  private int mTitle;
  private OnCommonTipDialogListener mDialogListener;

  public CommonTipDialog(Context context, @StringRes int titleRes) {
    super(context);
    mTitle = titleRes;
  }

  public CommonTipDialog(Context context) {
    super(context);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_common_tip;
  }

  @Override
  public void initDialog() {
    // Only a positive value is applied, so the default 0 leaves the title untouched.
    if (mTitle > 0) {
      mTvTitle.setText(mTitle);
    }
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
      // Integer maths: for a 1080-pixel-wide screen, 1080 * 4 / 5 = 864 pixels. The height follows
      // the content.
      window.setLayout(DeviceUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    setOnClickListener(mTvOk, mTvCancel);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        // Dismisses before the callback, so the listener runs with the dialog already closing.
        dismiss();
        if (mDialogListener != null) {
          mDialogListener.onCancel();
        }
        break;
      case R.id.tv_ok:
        dismiss();
        if (mDialogListener != null) {
          mDialogListener.onOK();
        }
        break;
      default:
        break;
    }
  }

  public CommonTipDialog setDialogListener(OnCommonTipDialogListener listener) {
    mDialogListener = listener;
    return this;
  }

  /**
   * Unlike the constructor title, this applies at once and needs mTvTitle already bound.
   */
  public CommonTipDialog setCustomTitle(@StringRes int titleRes) {
    mTvTitle.setText(titleRes);
    return this;
  }

  public CommonTipDialog goneTitle() {
    mTvTitle.setVisibility(View.GONE);
    return this;
  }

  /**
   * Also makes the description visible, which implies it can start hidden in the layout.
   */
  public CommonTipDialog setDes(@StringRes int desRes) {
    mTvDes.setVisibility(View.VISIBLE);
    mTvDes.setText(desRes);
    return this;
  }

  public CommonTipDialog setDes(String desStr) {
    mTvDes.setVisibility(View.VISIBLE);
    mTvDes.setText(desStr);
    return this;
  }

  /**
   * The divider is hidden together with cancel, so the OK button stands alone.
   */
  public CommonTipDialog goneCancel() {
    mTvCancel.setVisibility(View.GONE);
    mViewLine.setVisibility(View.GONE);
    return this;
  }

  public CommonTipDialog setCancelText(@StringRes int textRes) {
    mTvCancel.setText(textRes);
    return this;
  }

  public CommonTipDialog setCancelTextColor(@ColorInt int color) {
    mTvCancel.setTextColor(color);
    return this;
  }

  public CommonTipDialog setOKText(@StringRes int textRes) {
    mTvOk.setText(textRes);
    return this;
  }

  public CommonTipDialog setOKTextColor(@ColorInt int color) {
    mTvOk.setTextColor(color);
    return this;
  }
}
