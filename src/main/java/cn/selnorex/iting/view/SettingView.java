/*
 * One settings row built from a SettingInfo. It shows an icon and title and either an on/off
 * switch or a more-arrow, and reports switch flips to an OnSettingSwitchListener together with the
 * row and its info. Data comes in through the constructor or setSettingInfo, and both end in
 * updateView. The other setters only toggle extras such as the new-version tip, the divider and
 * the background.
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
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.listener.OnSettingSwitchListener;

public class SettingView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_new_ver_tip)
    ImageView mIvNewVerTip;
    @BindView(R.id.switch_setting)
    Switch mSwitchSetting;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.v_divider_line)
    View mVDividerLine;


    private Context mContext;
    private SettingInfo mSettingInfo;
    private OnSettingSwitchListener mSwitchListener;

    public SettingView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SettingView(Context context, SettingInfo settingInfo) {
        super(context);
        mContext = context;
        mSettingInfo = settingInfo;
        init();
    }

    /**
     * Binding must come before updateView, which writes into the bound views. With the
     * one-argument constructor the info is still null, so the row stays blank until
     * setSettingInfo.
     */
    private void init() {
        View.inflate(mContext, R.layout.view_setting, this);
        ButterKnife.bind(this);
        updateView();
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        mSettingInfo = settingInfo;
        updateView();
    }

    private void updateView() {
        if (mSettingInfo != null) {
            mIvIcon.setImageResource(mSettingInfo.getIcon());
            mTvTitle.setText(mSettingInfo.getTitle());
            mIvMore.setVisibility(mSettingInfo.isShowSwitch() ? GONE : VISIBLE);
            mSwitchSetting.setVisibility(mSettingInfo.isShowSwitch() ? VISIBLE : GONE);
            // On the first pass the switch has no listener yet, so the initial state is applied
            // without a callback. On later setSettingInfo calls this view is already the listener,
            // so a changed state here reaches the switch listener.
            mSwitchSetting.setChecked(mSettingInfo.isSwitchState());
            mSwitchSetting.setOnCheckedChangeListener(this);
        }
    }

    public int getSettingType() {
        if (mSettingInfo != null) {
            return mSettingInfo.getType();
        }
        // 0 is returned while no info is set.
        return 0;
    }

    public void setSwitchListener(OnSettingSwitchListener switchListener) {
        mSwitchListener = switchListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mSwitchListener != null) {
            mSwitchListener.onSettingSwitch(this, mSettingInfo, isChecked);
        }
    }

    /**
     * If the state actually changes and the listener is attached, this also fires
     * onCheckedChanged.
     */
    public void setChecked(boolean checked) {
        mSwitchSetting.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitchSetting.isChecked();
    }

    public void setIsShowNewVerTip(boolean isShow) {
        mIvNewVerTip.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideBackground() {
        setBackground(null);
    }

    public void setIsShowDividerLine(boolean isShow) {
        mVDividerLine.setVisibility(isShow ? VISIBLE : GONE);
    }
}
