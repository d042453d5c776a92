/*
 * Non-cancellable dialog that shows a round progress bar. Back presses and outside touches do not
 * close it, so the caller must dismiss it. The setters pass the maximum and current progress
 * straight to the bar.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;
import cn.selnorex.iting.view.TextRoundProgressBar;

public class RoundProgressBarDialog extends AppBaseDialog {

    @BindView(R.id.rpb_ota)

    TextRoundProgressBar mRpbOta;

    public RoundProgressBarDialog(Context context) {
        super(context);
        initDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_round_progress_bar;
    }

    @Override
    public void initDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setMaxProgress(int max) {
        mRpbOta.setMaxProgress(max);
    }

    public void setCurrentProgress(int progress) {
        mRpbOta.setProgress(progress);
    }
}
