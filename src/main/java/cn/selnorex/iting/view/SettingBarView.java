/*
 * A settings row with an icon, a title, a right-hand tip, an optional switch, an arrow and a
 * divider. It is configured from XML attributes and changed later through setters. Row taps go to
 * OnViewClickListener.onClick and switch toggles go to onSettingSwitch, in each case only when a
 * listener is set. Touches on this view are passed to the inner row layout so that its click
 * handling fires.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.selnorex.iting.R;

public class SettingBarView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    private ImageView mIvIcon;

    private TextView mTvTitle;

    private TextView mTvRightTip;

    private Switch mSwitchSetting;

    private ImageView mIvMore;

    private View mVDividerLine;

    private OnViewClickListener mListener;

    private RelativeLayout mSettingBarLayout;
    private ImageView mIvNewVerTip;

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    public SettingBarView(Context context) {
        this(context, null);
    }

    public SettingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the same layout that SettingMenstrualView uses and looks up the children by id.
        // Every id below must exist in that layout, or the later calls on the null result throw a
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.view_setting_menstrual, this);
        mSettingBarLayout = findViewById(R.id.rl_setting_bar);
        mIvIcon = findViewById(R.id.iv_icon);
        mTvTitle = findViewById(R.id.tv_title);
        mIvNewVerTip = findViewById(R.id.iv_new_ver_tip);
        mTvRightTip = findViewById(R.id.tv_right_tip);
        mIvMore = findViewById(R.id.iv_more);
        mSwitchSetting = findViewById(R.id.switch_setting);
        mVDividerLine = findViewById(R.id.v_divider_line);
        // Attributes are read by raw index into the SettingBarView styleable, so reordering that
        // array changes which value each index returns. By default the icon and arrow are shown
        // and the switch and divider are hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBarView);
        boolean isShowIcon = a.getBoolean(1, true);
        boolean isShowMore = a.getBoolean(2, true);
        boolean isShowSwitch = a.getBoolean(8, false);
        boolean isShowDivider = a.getBoolean(0, false);

        // getString returns null when the attribute is absent, and that leaves the matching
        // TextView empty.
        String title = a.getString(7);
        String rightTip = a.getString(5);

        mIvIcon.setVisibility(isShowIcon ? VISIBLE : GONE);
        mIvMore.setVisibility(isShowMore ? VISIBLE : GONE);
        mSwitchSetting.setVisibility(isShowSwitch ? VISIBLE : GONE);
        mVDividerLine.setVisibility(isShowDivider ? VISIBLE : GONE);

        mTvTitle.setText(title);
        mTvRightTip.setText(rightTip);

        // The listener fires whenever the checked state changes, including through setChecked, so
        // a caller that restores state also receives onSettingSwitch.
        mSwitchSetting.setOnCheckedChangeListener(this);
        mSettingBarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The view passed here is the inner row layout, not this SettingBarView.
                    mListener.onClick(view);
                }
            }
        });
        a.recycle();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setRightTip(String rightTip) {
        mTvRightTip.setText(rightTip);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (mListener != null) {
            // This bar is passed along, so one listener can tell several bars apart.
            mListener.onSettingSwitch(this, isChecked);
        }
    }

    public void setChecked(boolean isChecked) {
        mSwitchSetting.setChecked(isChecked);
    }

    public boolean isChecked() {
        return mSwitchSetting.isChecked();
    }

    public void setIsShowNewVerTip(boolean isShow) {
        mIvNewVerTip.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideBackground(){
        setBackground(null);
    }

    public void setIsShowDividerLine(boolean isShow) {
        mVDividerLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setIsShowIvMove(boolean isShow) {
        mIvMore.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setIsShowSwitch(boolean isShow) {
        mSwitchSetting.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this view are handed to the inner row. The row's return value decides
        // whether this view consumes the gesture.
        return mSettingBarLayout.onTouchEvent(event);
    }

    public interface OnViewClickListener {
        void onClick(View view);

        void onSettingSwitch(View settingMenstrualView, boolean isOpen);

    }
}
