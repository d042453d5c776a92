/*
 * Runs a three-page wizard dialog that collects a last period day, a cycle interval and a period
 * duration into one MenstrualPeriodRequestMode. The embedded picker view reports values through
 * onDateUpdate and onNumUpdate, which keep them in fields, and the next-page and confirm buttons
 * copy those fields into the request step by step. currentPage decides which value a number update
 * belongs to and what each button does. The caller must call setDate and setYearSetViewDisc before
 * the view is created, because onViewCreated pushes both into the picker, and gets the filled
 * request through OnDataSelectListener after confirm.
 */
package cn.selnorex.iting.view.calendar.wheeldialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodRequestMode;

import com.hjq.toast.ToastUtils;

public class DatePickerDialog extends DialogFragment implements CustomDatePickerView.OnDateUpdateListener, View.OnClickListener {

    private CustomDatePickerView mDatePickerLayout;
    // 标题
    private TextView mTvTitle;
    // 上一页
    private TextView mPreviousPage;
    // 下一页
    private TextView mNextPage;
    // 提交
    private TextView mConfirm;
    private View mDivider1, mDivider2;
    /**
     * Selected date in milliseconds; seeded by setDate and overwritten on every picker date
     * update, so page one always checks the latest pick.
     */
    private long mTimeStamp;
    /**
     * These defaults of 30 and 7 are what reach the request when the picker never reports a number
     * on the matching page.
     */
    private int mPeriodDuration = 30;
    private int mMenstrualDuration = 7;
    /**
     * Holds 1, 2 or 3 once showFirstPage runs from onActivityCreated, and 0 before that.
     */
    private int currentPage;
    private boolean isDisc = true;
    /**
     * Built fresh in onViewCreated and filled across pages: recentDay on leaving page one,
     * periodDuration on leaving page two, menstruationDuration on confirm.
     */
    private MenstrualPeriodRequestMode requestMode;
    private OnDataSelectListener mListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleNew);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_date_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mDatePickerLayout.setOnDateUpdateListener(this);
        // Applies the stored year-setting flag now that initView has found the picker;
        // setYearSetViewDisc alone only stores the flag.
        updateYearSetViewDisc();
        mDatePickerLayout.setTimeStamp(mTimeStamp);
        initListener();
        requestMode = new MenstrualPeriodRequestMode();
    }

    private void initListener() {
        mPreviousPage.setOnClickListener(this);
        mNextPage.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }


    /**
     * Dismisses first and then hands over the request; menstruationDuration is the last field
     * filled, so the listener gets all three values entered along the pages.
     */
    private void onConfirmClick() {
        dismiss();
        requestMode.menstruationDuration = mMenstrualDuration;
        if (mListener != null) {
            mListener.onDataSelect(requestMode);
        }
    }

    private void onNextPage() {
        // On page one a timestamp later than the current clock is rejected with a toast and the
        // page stays; otherwise the date is stored and page two opens. Any other page stores the
        // cycle interval and opens page three, where this button is hidden.
        if (currentPage == 1) {
            if (mTimeStamp > System.currentTimeMillis()) {
                ToastUtils.show(getString(R.string.menstrual_period_last_day_not_allow_future));
                return;
            }
            requestMode.recentDay = mTimeStamp;
            showSecondPage();
        } else {
            requestMode.periodDuration = mPeriodDuration;
            showThirdPage();
        }
    }

    /**
     * Steps back one page: page two goes to one and any other page goes to two; the button is
     * hidden on page one.
     */
    private void onPreviousPage() {
        if (currentPage == 2) {
            showFirstPage();
        } else {
            showSecondPage();
        }
    }

    private void initView(View view) {
        mDatePickerLayout = view.findViewById(R.id.date_picker_layout);
        mTvTitle = view.findViewById(R.id.dialog_picker_time_title);
        mPreviousPage = view.findViewById(R.id.previous_page);
        mNextPage = view.findViewById(R.id.next_page);
        mConfirm = view.findViewById(R.id.confirm);
        mDivider1 = view.findViewById(R.id.divider_line_1);
        mDivider2 = view.findViewById(R.id.divider_line_2);
        mDatePickerLayout.showAllPickerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParams();
        addOnKeyDownListener();
        showFirstPage();
    }

    /**
     * The back key finishes the whole hosting activity rather than just closing the dialog, and
     * the event is consumed so the default dismiss does not also run.
     */
    private void addOnKeyDownListener() {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().finish();
                return true;
            }
            return false;
        });
    }


    /**
     * The window is transparent, dimmed to 0.6, centered and 80% of the screen width, for example
     * 864 px on a 1080 px wide screen; touches outside do not cancel it.
     */
    private void setParams() {
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogWindow.setWindowAnimations(R.style.DialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.6F;
        int screenWidth = UIUtil.getScreenWidthAndHeight(getActivity())[0];
        lp.width = (int) (screenWidth * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void showFirstPage() {
        // Page one shows only the next button over the full date picker.
        UIUtil.setVisibility(View.GONE, mPreviousPage, mDivider1, mDivider2, mConfirm);
        UIUtil.setVisibility(View.VISIBLE, mNextPage);
        currentPage = 1;
        mTvTitle.setText(getString(R.string.menstrual_last_day));
        mDatePickerLayout.showAllPickerView();
    }

    private void showSecondPage() {
        currentPage = 2;
        UIUtil.setVisibility(View.GONE, mDivider2, mConfirm);
        UIUtil.setVisibility(View.VISIBLE, mPreviousPage, mDivider1, mNextPage);
        mTvTitle.setText(getString(R.string.menstrual_cycle_interval));
        // Pages two and three reuse the number picker and differ only in the type passed and the
        // title, so onNumUpdate tells their values apart by currentPage.
        mDatePickerLayout.showNumPickerView();
        mDatePickerLayout.setNumPickerType(1);
    }

    private void showThirdPage() {
        currentPage = 3;
        // Confirm takes the place of next on the last page.
        UIUtil.setVisibility(View.GONE, mNextPage, mDivider2);
        UIUtil.setVisibility(View.VISIBLE, mPreviousPage, mDivider1, mConfirm);
        mTvTitle.setText(getString(R.string.menstrual_cycle_duration));
        mDatePickerLayout.showNumPickerView();
        mDatePickerLayout.setNumPickerType(2);
    }

    public void setDate(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    @Override
    public void onDateUpdate(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    @Override
    public void onNumUpdate(int value) {
        // Numbers reported while on page two are the cycle interval; on any other page they are
        // stored as the period duration.
        if (currentPage == 2) {
            mPeriodDuration = value;
        } else {
            mMenstrualDuration = value;
        }
    }

    /**
     * Only stores the flag; it reaches the picker when the view is created, so call it before
     * showing the dialog.
     */
    public void setYearSetViewDisc(boolean value) {
        this.isDisc = value;
    }

    private void updateYearSetViewDisc() {
        if (mDatePickerLayout != null) {
            mDatePickerLayout.setYearSetViewDisc(isDisc);
        }
    }

    public void setDataSelectListener(OnDataSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_page:
                onPreviousPage();
                break;
            case R.id.next_page:
                onNextPage();
                break;
            case R.id.confirm:
                onConfirmClick();
                break;
        }
    }

    public interface OnDataSelectListener {
        void onDataSelect(MenstrualPeriodRequestMode mode);
    }
}
