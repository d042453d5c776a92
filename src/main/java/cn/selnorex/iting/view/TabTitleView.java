/*
 * Title bar that inflates view_title into itself and offers LemovtActionBar setters, each
 * returning this so calls can be chained. The constructor finds the child views and hooks up click
 * handling. It then reads two optional resource ids from XML attributes and applies them as the
 * title and the right text. Each setter shows the view it fills, and onClick sends taps on the
 * back icon, the two right icons and the right text to whichever listener has been set.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.LemovtActionBar;

/**
 * 标题栏
 */
public class TabTitleView extends LinearLayout implements LemovtActionBar, View.OnClickListener {
    private String TAG = TabTitleView.class.getSimpleName();
    private Context mContext;
    private View view;
    private TextView tvTitle;
    private SettingTableView tableView;
    private TextView tvLeft;
    private TextView tvRight;
    private ImageView imgBack;
    private ImageView imgleftIcon;
    private ImageView imgRightIcon;
    private ImageView imgSecondRight;
    private ImageView imgBatteryTip; // 低电量提醒图标

    /**
     * Resource ids read from XML; each is -1 when its attribute is absent.
     */
    private int titleResId;
    private int rightResId;

    private OnBackClickListener mBackClickListener;
    private OnRightFirstClickListener mRightFirstClickListener;
    private OnRightSecondClickListener mRightSecondClickListener;
    private OnRightTextClickListener mRightTextClickListener;

    public TabTitleView(Context context) {
        this(context, null);
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = getContext();
        // Order matters here: initView must find the views and initTypedArray must read the ids
        // before initValue writes those ids into the views.
        view = View.inflate(mContext, R.layout.view_title, this);
        initView(view);
        initTypedArray(mContext, attrs);
        initValue();
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabTitleView);
            // The indices are positions in R.styleable.TabTitleView: 1 is read as the title and 0
            // as the right text, and -1 marks an absent attribute.
            titleResId = typedArray.getResourceId(1, -1);
            rightResId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
        }
    }

    private void initValue() {
        // Only positive ids are applied, so an absent attribute (-1) leaves the title and the
        // right text untouched.
        if (titleResId > 0) {
            setTitle(titleResId);
        }
        if (rightResId > 0) {
            setRightText(rightResId);
        }
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tableView = view.findViewById(R.id.tab_view);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        imgBack = view.findViewById(R.id.iv_back);
        imgleftIcon = view.findViewById(R.id.iv_title_left);
        imgBatteryTip = view.findViewById(R.id.iv_low_battery_tip);
        imgRightIcon = view.findViewById(R.id.iv_title_right_first);
        imgSecondRight = view.findViewById(R.id.iv_title_right_second);

        // Only these four views get this view as their listener; tvLeft, imgleftIcon and
        // imgBatteryTip trigger no callback here.
        imgBack.setOnClickListener(this);
        imgRightIcon.setOnClickListener(this);
        imgSecondRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }


    /**
     * Getting the tab view also makes it visible, so calling this is enough to show it.
     */
    public SettingTableView getSettingTabView() {
        tableView.setVisibility(VISIBLE);
        return tableView;
    }

    public ImageView getImgBatteryTip() {
        return imgBatteryTip;
    }

    @Override
    public TabTitleView setTitle(int resId) {
        // Negative ids, such as the -1 attribute default, are ignored and the title stays as it
        // was.
        if (resId < 0) return this;
        setTitle(mContext.getString(resId), false);
        return this;
    }

    @Override
    public TabTitleView setTitle(String title) {
        setTitle(title, false);
        return this;
    }

    @Override
    public TabTitleView setTitle(String title, boolean allCaps) {
        // Every title overload ends here, and the shorter overloads pass allCaps as false.
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvTitle.setAllCaps(allCaps);
        return this;
    }

    @Override
    public TabTitleView setRightText(int resId) {
        // Worked example: setRightText(id) calls setEdgeText(tvRight, id, -1, -1); as an ARGB
        // color int, -1 is 0xFFFFFFFF, opaque white.
        setRightText(resId, -1);
        return this;
    }

    @Override
    public TabTitleView setRightText(final int resId, final int textSize) {
        TextView textView = tvRight;
        setEdgeText(textView, resId, -1, textSize);
        return this;
    }

    @Override
    public TabTitleView setRightText(final int resId, final int color, final int textSize) {
        TextView textView = tvRight;
        setEdgeText(textView, resId, color, textSize);
        return this;
    }

    @Override
    public TabTitleView setLeftText(final int resId) {
        // Left text defaults to a size of 20 and, through setEdgeText, to color -1 (opaque white).
        setLeftText(resId, 20);
        return this;
    }

    @Override
    public TabTitleView setLeftText(final int resId, final int textSize) {
        TextView textView = tvLeft;
        setEdgeText(textView, resId, -1, textSize);
        return this;
    }

    @Override
    public TabTitleView setEdgeText(final TextView textView, final int resId, final int color, final int textSize) {
        textView.setVisibility(VISIBLE);
        textView.setText(resId);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return this;
    }

    @Override
    public TabTitleView showRightFirstIcon(int iconResId) {
        imgRightIcon.setVisibility(VISIBLE);
        imgRightIcon.setImageResource(iconResId);
        return this;
    }

    @Override
    public TabTitleView showRightSecondIcon(int iconResId) {
        imgSecondRight.setVisibility(VISIBLE);
        imgSecondRight.setImageResource(iconResId);
        return this;
    }

    public ImageView getRightFirstIcon() {
        return imgRightIcon;
    }

    @Override
    public TabTitleView showBackIcon() {
        imgBack.setVisibility(VISIBLE);
        // The back icon always uses the fixed icon_back resource; callers cannot choose the image.
        imgBack.setImageResource(R.mipmap.icon_back);
        return this;
    }

    @Override
    public TabTitleView setBackClickListener(OnBackClickListener listener) {
        // Passing null removes the listener, and onClick then ignores back taps.
        mBackClickListener = listener;
        return this;
    }

    @Override
    public TabTitleView setRightFirstClickListener(OnRightFirstClickListener listener) {
        mRightFirstClickListener = listener;
        return this;
    }

    @Override
    public TabTitleView setRightSecondClickListener(OnRightSecondClickListener listener) {
        mRightSecondClickListener = listener;
        return this;
    }

    public TabTitleView setRightTextClickListener(OnRightTextClickListener listener) {
        mRightTextClickListener = listener;
        return this;
    }

    /**
     * Dispatches by view id; only the four views registered in initView reach this method, and a
     * tap with no listener set does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (mBackClickListener != null) {
                    mBackClickListener.goBackClick(v);
                }
                break;
            case R.id.iv_title_right_first:
                if (mRightFirstClickListener != null) {
                    mRightFirstClickListener.rightFirstIconClick(v);
                }
                break;
            case R.id.iv_title_right_second:
                if (mRightSecondClickListener != null) {
                    mRightSecondClickListener.rightSecondIconClick(v);
                }
                break;
            case R.id.tv_right:
                if (mRightTextClickListener != null) {
                    mRightTextClickListener.rightTextClick(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each callback receives the view that was tapped.
     */
    public interface OnBackClickListener {
        void goBackClick(View view);
    }

    public interface OnRightTextClickListener {
        void rightTextClick(View view);
    }

    public interface OnRightFirstClickListener {
        void rightFirstIconClick(View view);
    }

    public interface OnRightSecondClickListener {
        void rightSecondIconClick(View view);
    }

}
