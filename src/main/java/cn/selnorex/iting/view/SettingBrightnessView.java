/*
 * A brightness stepper that draws the current level as a row of weighted segments, with minus and
 * plus buttons to change it. setBrightNessValue sets the level and redraws without notifying
 * anyone. A button click does nothing unless the Bluetooth check passes; otherwise it keeps the
 * level within 1 to ConfigUtils.getMaxBrightNess(), redraws, and reports the new level through
 * OnSettingBrightnessChangeListener. setSettingInfo fills only the icon and title.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.listener.OnSettingBrightnessChangeListener;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.PixeUtils;

public class SettingBrightnessView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_reduce)
    ImageView mIvReduce;
    @BindView(R.id.ll_progress_brightness)
    LinearLayout mLlProgressBrightness;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    private OnSettingBrightnessChangeListener mChangeListener;
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private SettingInfo mSettingInfo;
    /**
     * The current level, which is also the number of segments drawn. It is not range-checked when
     * set through setBrightNessValue.
     */
    private int mBrightNessValue;

    /**
     * Only a Context constructor exists, so this view is created in code rather than inflated from
     * XML.
     */
    public SettingBrightnessView(Context context) {
        super(context);
        mContext = context;
        init();
    }


    private void init() {
        setOrientation(VERTICAL);
        inflate(mContext, R.layout.view_setting_brightness, this);
        ButterKnife.bind(this);
        mIvReduce.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    /**
     * Rebuilds every segment from scratch. The weight sum is the maximum level and each segment
     * has weight 1, so the filled width is value/max of the bar. For example, with max 10 and
     * value 4, four segments fill 40%: a left-cap segment, then three centre segments, each with a
     * 1dp left gap.
     */
    private void reLoadView() {
        mLlProgressBrightness.removeAllViews();
        mLlProgressBrightness.setWeightSum(ConfigUtils.getMaxBrightNess());
        for (int i = 0; i < mBrightNessValue; i++) {
            View view = new View(mContext);
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.brightness_progress_left_bg);
            } else if (i == ConfigUtils.getMaxBrightNess() - 1) {
                layoutParams.leftMargin = PixeUtils.dip2px(mContext, 1);
                view.setBackgroundResource(R.drawable.brightness_progress_right_bg);
            } else {
                layoutParams.leftMargin = PixeUtils.dip2px(mContext, 1);
                view.setBackgroundResource(R.drawable.brightness_progress_center_bg);
            }
            mLlProgressBrightness.addView(view, layoutParams);
        }
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        mSettingInfo = settingInfo;
        updateView();
    }

    private void updateView() {
        if (mSettingInfo != null) {
            mIvIcon.setImageResource(mSettingInfo.getIcon());
            mTvTitle.setText(mSettingInfo.getTitle());
        }
    }

    public void setBrightNessValue(int brightNessValue) {
        mBrightNessValue = brightNessValue;
        reLoadView();
    }

    public void setOnSettingBrightnessChangeListener(OnSettingBrightnessChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    @Override
    public void onClick(View view) {
        // No change and no callback happen unless the Bluetooth state check passes.
        if (!BluetoothUtils.checkAllBluetoothState(mContext)) return;
        switch (view.getId()) {
            case R.id.iv_add:
                if (mBrightNessValue < ConfigUtils.getMaxBrightNess()) {
                    mBrightNessValue++;
                    reLoadView();
                    if (mChangeListener != null) {
                        mChangeListener.onBrightnessChange(mBrightNessValue);
                    }
                }
                break;
            case R.id.iv_reduce:
                // The minus button stops at 1, so clicks can never bring the level to zero.
                if (mBrightNessValue > 1) {
                    mBrightNessValue--;
                    reLoadView();
                    if (mChangeListener != null) {
                        mChangeListener.onBrightnessChange(mBrightNessValue);
                    }
                }
                break;
            default:
                break;
        }
    }
}
