/*
 * Shows a full-width dialog with a close icon and two buttons that try to open the phone's
 * auto-start and battery settings through AutoStartManager. onCreateView sizes and styles the
 * dialog window, inflates the layout and binds its views, and onStart then makes this fragment the
 * click listener for all three. When a settings screen cannot be opened, a toast is shown and that
 * button is greyed out and detached from clicks. Every dismissal is reported to an optional
 * OnDismissListener.
 */
package cn.selnorex.iting.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.ViewUtils;

import com.selnorex.autostart.AutoStartManager;

import java.util.Objects;

public class AutoStartDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String START_TAG = "AutoStart";
    @BindView(R.id.tv_go_auto)
    TextView tvGoAuto;
    @BindView(R.id.tv_go_battery)
    TextView tvGoBattery;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private Dialog mDialog;
    private OnDismissListener onDismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog returns null when the fragment is shown embedded rather than as a dialog, in
        // which case the window styling is skipped.
        mDialog = getDialog();
        if (mDialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 设置dialog的宽度为屏幕宽度
            Objects.requireNonNull(mDialog.getWindow()).setLayout(metrics.widthPixels, mDialog.getWindow().getAttributes().height);
            // 去掉白色背景
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCanceledOnTouchOutside(false);

        }
        View view = inflater.inflate(R.layout.dialog_fragment_auto, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached here, after onCreateView has bound the views, so the bound fields
        // are set by this point.
        tvGoAuto.setOnClickListener(this);
        tvGoBattery.setOnClickListener(this);
        imgClose.setOnClickListener(this);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whether from the close icon or a cancel, so the listener hears
        // about each one.
        if (onDismissListener != null) {
            onDismissListener.dismiss();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            case R.id.tv_go_auto:
                // openAutoStart returns false when the settings page could not be opened, and only
                // then is the button disabled.
                if (!AutoStartManager.openAutoStart(getContext())) {
                    ViewUtils.showToast(R.string.auto_go_fail);
                    setEnableButton(tvGoAuto);
                }
                break;
            case R.id.tv_go_battery:
                if (!AutoStartManager.openBatteryAutoStart(getContext())) {
                    ViewUtils.showToast(R.string.auto_go_fail);
                    setEnableButton(tvGoBattery);
                }
                break;
        }
    }

    /**
     * 跳转失败后设置按钮不可点击
     */
    private void setEnableButton(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_permissions_arrow_enable);
        /// 这一步必须要做,否则不会显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws with the
        // drawable's existing bounds, which is why they are set just above.
        textView.setCompoundDrawables(null, null, drawable, null);
        // Dropping the listener makes further taps on this button do nothing while the dialog
        // stays open.
        textView.setOnClickListener(null);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void dismiss();
    }
}
