/*
 * A two-tab switch built from an inflated layout. Tapping either tab tells an optional
 * OnTableSelectListener, then restyles both tabs so the tapped one gets the highlight background
 * and text colour. Tab labels come from styled attributes at construction, or later from
 * setLeftContent and setRightContent. init binds the views and must run before initAttrs, because
 * initAttrs writes to the bound text views.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class SwitchTableView extends LinearLayout implements View.OnClickListener {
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
    final String TAG = "SettingTableView";

    public SwitchTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttrs(context, attrs);
    }

    /**
     * Optional; while it is null, a tap only restyles the tabs.
     */
    private OnTableSelectListener onTableSelectListener;

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchTableView);
        if (null == typedArray) {
            return;
        }
        // Indices 0 and 2 of the SwitchTableView styleable give the left and right labels.
        String leftTxt = typedArray.getString(0);
        String rightTxt = typedArray.getString(2);
        mTvSetting.setText(leftTxt);
        mTvAdvanced.setText(rightTxt);
        // The TypedArray is recycled only after both strings have been read.
        typedArray.recycle();
    }

    public SwitchTableView(Context context) {
        this(context, null);
    }

    public SwitchTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.layout_switch_table, this);
        // Binding has to follow the inflate, because the views it looks up come from that layout.
        ButterKnife.bind(this);

        mLlSettings.setOnClickListener(this);
        mLlAdvanced.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the two tab containers register this listener, so other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_settings_table:
                if (null != onTableSelectListener) {
                    onTableSelectListener.onSelectLeftView();
                }
                // The listener is called before the restyle, so it runs while the old tab still
                // looks selected.
                updateView(0);
                break;
            case R.id.ll_advanced_table:
                if (null != onTableSelectListener) {
                    onTableSelectListener.onSelectRightView();
                }
                updateView(1);
                break;
            default:
                break;
        }
    }

    /**
     * 0 highlights the left tab and 1 the right; any other value changes nothing. Nothing in the
     * constructors calls this, so no tab is highlighted until a tap or an explicit call.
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

    /**
     * Takes a string resource id, not text.
     */
    public void setLeftContent(int leftStringId) {
        mTvSetting.setText(leftStringId);
    }

    public void setRightContent(int rightStringId) {
        mTvAdvanced.setText(rightStringId);
    }

    /**
     * Clears only the outer tab container's background; the per-tab highlight from updateView
     * stays.
     */
    public void clearBackground() {
        layoutTab.setBackground(null);
    }

    public void setOnTableSelectListener(OnTableSelectListener onTableSelectListener) {
        this.onTableSelectListener = onTableSelectListener;
    }


    public interface OnTableSelectListener {
        void onSelectLeftView();

        void onSelectRightView();
    }
}
