/*
 * A two-tab header bar that inflates its own layout, binds the two clickable tab containers and
 * their labels, and forwards taps to an OnTableSelectListener. Tapping only reports the choice.
 * The highlight moves only when the owner then calls updateView with 0 or 1, so the selected state
 * lives with the caller. Labels are changed through setLeftContent and setRightContent, and
 * clearBackground removes the bar's own background.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class SettingTableView extends LinearLayout implements View.OnClickListener {
    final String TAG = "SettingTableView";
    @BindView(R.id.ll_settings_table)
    LinearLayout mLlSettings;
    @BindView(R.id.ll_advanced_table)
    LinearLayout mLlAdvanced;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_advanced)
    TextView mTvAdvanced;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    private OnTableSelectListener onTableSelectListener;

    public SettingTableView(Context context) {
        this(context, null);
    }

    public SettingTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflating must come before ButterKnife.bind, which looks the bound fields up among the
     * inflated children. The click listeners can only be set after binding, because those fields
     * are still null before it.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.layout_settings_table, this);
        ButterKnife.bind(this);
        mLlSettings.setOnClickListener(this);
        mLlAdvanced.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through silently, and with no listener set a tap does nothing.
        switch (v.getId()) {
            case R.id.ll_settings_table:
                if (onTableSelectListener != null) {
                    onTableSelectListener.onSelectSettingView();
                }
                break;
            case R.id.ll_advanced_table:
                if (onTableSelectListener != null) {
                    onTableSelectListener.onSelectAdvancedView();
                }
                break;
        }
    }

    /**
     * 0 highlights the left tab and 1 the right. Each branch clears the other tab's background and
     * gives it the unselected text colour, so exactly one tab looks active. Any other value leaves
     * the current look unchanged.
     */
    public void updateView(int select) {
        if (select == 0) {
            mLlAdvanced.setBackground(null);
            mLlSettings.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_setting_item_bg));
            mTvSetting.setTextColor(ContextCompat.getColor(getContext(), R.color.activity_tab_bg_color));
            mTvAdvanced.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHeadTabNoSelect));

        } else if (select == 1) {
            mLlSettings.setBackground(null);
            mLlAdvanced.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_setting_item_bg));
            mTvAdvanced.setTextColor(ContextCompat.getColor(getContext(), R.color.activity_tab_bg_color));
            mTvSetting.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHeadTabNoSelect));
        }
    }

    public void setLeftContent(int resourceId) {
        mTvSetting.setText(resourceId);
    }

    public void setRightContent(int resourceId) {
        mTvAdvanced.setText(resourceId);
    }

    public void clearBackground() {
        layoutTab.setBackground(null);
    }


    public void setOnTableSelectListener(OnTableSelectListener onTableSelectListener) {
        this.onTableSelectListener = onTableSelectListener;
    }

    public interface OnTableSelectListener {
        void onSelectSettingView();

        void onSelectAdvancedView();
    }
}
