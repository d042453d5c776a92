/*
 * Provides a settings row with an optional icon, a title and a Switch, set up from XML attributes
 * when created. Callers reach the Switch through getSettingSwitch() to read or listen to its
 * state.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class SettingSwitchView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.switch_setting)
    Switch mSwitchSetting;

    public SettingSwitchView(Context context) {
        this(context, null);
    }

    public SettingSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(mContext, R.layout.view_setting_switch, this);
        ButterKnife.bind(this);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SettingSwitchView);
        // A missing icon attribute yields -1, which the check below turns into a hidden icon
        // rather than a bad resource.
        int icon = typedArray.getResourceId(R.styleable.SettingSwitchView_setting_icon, -1);
        int title = typedArray.getResourceId(R.styleable.SettingSwitchView_setting_title, R.string.launcher_name);
        boolean isChecked = typedArray.getBoolean(R.styleable.SettingSwitchView_setting_is_check, false);
        mTvTitle.setText(title);
        // Set during construction, before any caller can attach a listener to the switch, so no
        // change callback fires for the XML value.
        mSwitchSetting.setChecked(isChecked);
        if (icon > 0) {
            mIvIcon.setImageResource(icon);
        } else {
            // GONE rather than INVISIBLE, so the absent icon takes no space.
            mIvIcon.setVisibility(View.GONE);
        }
        typedArray.recycle();
    }

    public Switch getSettingSwitch(){
        return mSwitchSetting;
    }
}
