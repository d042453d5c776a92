/*
 * A settings row driven by a MenstrualSettingInfo. It shows an icon, a title, and either a switch
 * or an arrow with right-hand text, and it forwards switch toggles, together with the info object,
 * to OnSettingMenstrualSwitchListener. The info comes through the constructor or through
 * setSettingInfo; both paths call updateView, which does nothing while the info is null.
 * getSettingType lets callers identify the row and returns 0 when no info is set.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.MenstrualSettingInfo;
import cn.selnorex.iting.listener.OnSettingMenstrualSwitchListener;

public class SettingMenstrualView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_right_tip)
    TextView mTvRightTip;
    @BindView(R.id.switch_setting)
    Switch mSwitchSetting;
    private OnSettingMenstrualSwitchListener mSwitchListener;

    private Context mContext;
    private MenstrualSettingInfo mSettingInfo;

    @BindView(R.id.v_divider_line)
    View mVDividerLine;

    @BindView(R.id.iv_new_ver_tip)
    ImageView mIvNewVerTip;

    public SettingMenstrualView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SettingMenstrualView(Context context, MenstrualSettingInfo menstrualSettingInfo) {
        super(context);
        mContext = context;
        mSettingInfo = menstrualSettingInfo;
        init();
    }

    /**
     * Binding must come before updateView, because updateView writes to the bound fields.
     */
    private void init() {
        inflate(mContext, R.layout.view_setting_menstrual, this);
        ButterKnife.bind(this);
        updateView();
    }

    public void setSettingInfo(MenstrualSettingInfo settingInfo) {
        mSettingInfo = settingInfo;
        updateView();
    }

    private void updateView() {
        if (mSettingInfo != null) {
            // An icon value of -1 hides the image; any other value is used as a drawable resource.
            if (mSettingInfo.getIcon() == -1) {
                mIvIcon.setVisibility(GONE);
            } else {
                mIvIcon.setImageResource(mSettingInfo.getIcon());
            }
            mTvTitle.setText(mSettingInfo.getTitle());
            // isShowSwitch chooses the layout: true shows only the switch, and false shows the
            // arrow and the right-hand text.
            mIvMore.setVisibility(mSettingInfo.isShowSwitch() ? GONE : VISIBLE);
            mTvRightTip.setVisibility(mSettingInfo.isShowSwitch() ? GONE : VISIBLE);
            mSwitchSetting.setVisibility(mSettingInfo.isShowSwitch() ? VISIBLE : GONE);
            mTvRightTip.setText(mSettingInfo.getRightContent());
            // The checked state is set before the listener is attached, so the first fill does not
            // fire onSettingSwitch. On later setSettingInfo calls the listener is already
            // attached, so a change of state does fire it.
            mSwitchSetting.setChecked(mSettingInfo.isSwitchState());
            mSwitchSetting.setOnCheckedChangeListener(this);
        }
    }

    public int getSettingType() {
        return mSettingInfo != null ? mSettingInfo.getType() : 0;
    }


    public void setSwitchListener(OnSettingMenstrualSwitchListener switchListener) {
        mSwitchListener = switchListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Passes whatever info is held when the toggle happens. After setSettingInfo(null) that
        // info can be null.
        if (mSwitchListener != null) {
            mSwitchListener.onSettingSwitch(this, mSettingInfo, b);
        }
    }

    public void setChecked(boolean isChecked) {
        // Fires onCheckedChanged when the state actually changes, once updateView has attached the
        // listener.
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
}
