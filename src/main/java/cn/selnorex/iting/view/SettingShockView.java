/*
 * Builds a settings row with an icon, a title and a row of tappable vibration-strength options
 * from ConfigUtils. The cell at index i is labelled by getShcokStrengthDes() entry i and stands
 * for getShockStrengths() entry i. Both lists therefore need the same order and length. Tapping
 * highlights a cell and reports its strength to the listener, while setStrength only highlights.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.listener.OnSettingShockChangeListener;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.PixeUtils;

/**
 * 设置震动选择项
 */
public class SettingShockView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private SettingInfo mSettingInfo;
    private OnSettingShockChangeListener mChangeListener;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_strength_container)
    LinearLayout mLlStrengthContainer;

    public SettingShockView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(mContext, R.layout.view_setting_shock, this);
        ButterKnife.bind(this);
        // Each description is an int passed to setText(int), which treats it as a string resource
        // id.
        for (int des : ConfigUtils.getShcokStrengthDes()) {
            // Wrapper cells take width 0 with weight 1, so the options share the row equally, each
            // holding an 80dp label.
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) PixeUtils.dip2px(mContext, 30f), 1);
            mLlStrengthContainer.addView(linearLayout, layoutParams);
            // The listener is on the wrapper, so onClick receives the wrapper and can find its
            // index in the container.
            linearLayout.setOnClickListener(this);
            TextView textView = new TextView(mContext);
            textView.setText(des);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorSettingScreenTime));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.screen_time_text_normal_bg);
            LinearLayout.LayoutParams timeLayoutParam = new LinearLayout.LayoutParams((int) PixeUtils.dip2px(mContext,
                   80f),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.addView(textView, timeLayoutParam);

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

    public void setOnSettingShockChangeListener(OnSettingShockChangeListener listener) {
        mChangeListener = listener;
    }

    /**
     * Only the label at position gets the checked background; -1, as setStrength passes for an
     * unknown strength, leaves all labels normal.
     */
    public void setSelectPosition(int position) {
        int childCount = mLlStrengthContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup viewGroup = (ViewGroup) mLlStrengthContainer.getChildAt(i);
            View view = viewGroup.getChildAt(0);
            if (i != position) {
                view.setBackgroundResource(R.drawable.screen_time_text_normal_bg);
            } else {
                view.setBackgroundResource(R.drawable.screen_time_text_checked_bg);
            }
        }

    }

    public void setStrength(int strength) {
        List<Integer> strengths = ConfigUtils.getShockStrengths();
        // Maps the strength value to its cell index, e.g. a strength at index 2 of
        // getShockStrengths() selects the third cell.
        int position = strengths.indexOf(strength);
        setSelectPosition(position);
    }

    @Override
    public void onClick(View view) {
        // If Bluetooth is not ready the tap is ignored and the highlight does not move.
        if (!BluetoothUtils.checkAllBluetoothState(mContext)) {
            return;
        }
        int innerPos = mLlStrengthContainer.indexOfChild(view);
        if (innerPos >= 0) {
            setSelectPosition(innerPos);
            if (mChangeListener != null) {
                // The reported value is the strength at the tapped cell's index, not the label
                // text.
                mChangeListener.onShockChange(ConfigUtils.getShockStrengths().get(innerPos));
            }
        }
    }
}
