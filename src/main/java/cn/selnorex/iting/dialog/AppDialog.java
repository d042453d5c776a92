/*
 * A DialogFragment base with a positive and a negative button that any subclass layout must
 * provide under tv_dialog_ok and tv_dialog_cancel. The buttons are bound in onViewCreated. A tap
 * runs that button's listener if one is set and then dismisses. onDismiss passes every dismissal,
 * from a button or otherwise, on to an optional no-argument listener. This class inflates no view
 * itself, so a subclass supplies the layout, as DateChoiceDialog does.
 */
package cn.selnorex.iting.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.DialogClickListener;
import cn.selnorex.iting.view.CustomTextView;

public class AppDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_cancel)
    CustomTextView mNegativeTextView;
    @BindView(R.id.tv_dialog_ok)
    CustomTextView mPositiveTextView;

    private DialogClickListener mNegativeListener;
    private DialogClickListener mPositiveListener;
    private OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame style and theme must be set here, before the fragment builds its dialog;
        // setting them later has no effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyleNew);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the listeners below, because it fills the two button fields that would
        // otherwise be null.
        ButterKnife.bind(this, view);
        mPositiveTextView.setOnClickListener(this::onButtonClicked);
        mNegativeTextView.setOnClickListener(this::onButtonClicked);
    }

    /**
     * Any other id skips both listeners but still reaches the dismiss at the end.
     */
    void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_ok:
                if (mPositiveListener != null) {
                    mPositiveListener.OnClick();
                }
                break;
            case R.id.tv_dialog_cancel:
                if (mNegativeListener != null) {
                    mNegativeListener.OnClick();
                }
                break;
        }
        // Runs after the listener whether or not one was set, so a tap always closes the dialog.
        dismiss();
    }

    protected CustomTextView getPositiveTextView() {
        return mPositiveTextView;
    }

    protected CustomTextView getNegativeTextView() {
        return mNegativeTextView;
    }

    public void setPositiveButtonClickListener(DialogClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    public void setNegativeButtonClickListener(DialogClickListener negativeListener) {
        this.mNegativeListener = negativeListener;
    }

    public void show(FragmentManager manager) {
        // The tag is the runtime class name, so each subclass is shown under its own tag.
        show(manager, getClass().getName());
    }

    /**
     * The base handling runs first. The custom listener then fires for any dismissal, including
     * the one at the end of onButtonClicked.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
