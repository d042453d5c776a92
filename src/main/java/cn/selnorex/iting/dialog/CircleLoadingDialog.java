/*
 * A loading dialog on a transparent window whose image is set spinning through ViewUtils as soon
 * as the dialog is initialised.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;
import cn.selnorex.iting.utils.ViewUtils;

/**
 * Description: 自定义loading
 */
public class CircleLoadingDialog extends AppBaseDialog {

  @BindView(R.id.iv_loading)
  ImageView mIvLoading;

  public CircleLoadingDialog(Context context) {
    super(context);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_circle_loading;
  }

  @Override
  public void initDialog() {
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    // Called from initDialog, after the base has bound mIvLoading, so the animation starts as soon
    // as the dialog is set up.
    ViewUtils.startRotateAnimation(mIvLoading, 1000L);
  }
}
