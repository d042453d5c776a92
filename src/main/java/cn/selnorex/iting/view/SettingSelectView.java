/*
 * Provides a settings row with a title, a value text, a new-version tip and a more arrow, filled
 * from XML attributes at creation and changed later through the setters.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class SettingSelectView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_new_tip)
    TextView mTvNewTip;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    public SettingSelectView(Context context) {
        this(context, null);
    }

    public SettingSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with defStyleAttr 0, so init runs once whichever
     * constructor is used.
     */
    public SettingSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(mContext, R.layout.view_setting_select, this);
        ButterKnife.bind(this);
        TypedArray styleable = mContext.obtainStyledAttributes(attrs, R.styleable.SettingSelectView);
        // Without a title attribute the row falls back to the launcher_name string.
        int title = styleable.getResourceId(R.styleable.SettingSelectView_title, R.string.launcher_name);
        String value = styleable.getString(R.styleable.SettingSelectView_value);
        // The integer goes straight to setVisibility, so the attribute must hold View.VISIBLE,
        // INVISIBLE or GONE; when absent, the arrow is visible.
        int isShowMore = styleable.getInteger(R.styleable.SettingSelectView_more_show, View.VISIBLE);
        mTvTitle.setText(title);
        // getString returns null when the attribute is absent; that and an empty value both clear
        // the text.
        if (TextUtils.isEmpty(value)) {
            mTvValue.setText("");
        } else {
            mTvValue.setText(value);
        }
        mIvMore.setVisibility(isShowMore);
        // Recycled only after every value has been read from it.
        styleable.recycle();
    }

    public void setValue(String value) {
        mTvValue.setText(value);
    }

    public void setIsShowNewVerTip(boolean isShowNew){
        mTvNewTip.setVisibility(isShowNew? View.VISIBLE:View.GONE);
    }
    public void setIsShowMore(int more){
        // Takes a View visibility constant, as init does for more_show.
        mIvMore.setVisibility(more);
    }
}
