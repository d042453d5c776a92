/*
 * A two-option toggle, such as a male/female choice, built from two TextViews, one styled as
 * selected and the other as normal. Text, backgrounds, colours and size come from XML attributes,
 * with default resources as fallback. A click restyles both views and then reports index 0 or 1 to
 * OnTextSelectListener. setSelectIndex restyles without notifying anyone. mSelectIndex and the
 * styling are always changed together by the two changeSelectTo methods.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnTextSelectListener;
import cn.selnorex.iting.utils.PixeUtils;

public class SelectTextView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.tv_first)
    TextView mTvFirst;

    @BindView(R.id.tv_second)
    TextView mTvSecond;

    /**
     * 0 means the first text and 1 the second; only changeSelectToFirst and changeSelectToSecond
     * write it.
     */
    private int mSelectIndex = 0;

    private OnTextSelectListener mSelectListener;

    /**
     * 第一项文本
     */
    private int mFirstText;
    /**
     * 第二项文本
     */
    private int mSecondText;
    /**
     * 第一项未选中的背景
     */
    private int mFirstNormalBackground;
    /**
     * 第一项选中后的背景
     */
    private int mFirstSelectBackground;
    /**
     * 第二项未选中的背景
     */
    private int mSecondNormalBackground;
    /**
     * 第二项选中后的背景
     */
    private int mSecondSelectBackground;
    /**
     * 未选中后的文字标题颜色
     */
    private int mNormalTextColor;
    /**
     * 选中后的文字标题颜色
     */
    private int mSelectTextColor;
    /**
     * 文本大小
     */
    private int mTextSize;

    private Context mContext;

    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_select_text, this);
        ButterKnife.bind(this);
        // Attribute reading, text setup and the initial selection all happen only when attrs is
        // non-null. A view built with the one-argument constructor keeps the layout's own texts
        // and gets no selection styling.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectTextView);
            // Attributes are read by raw index into the SelectTextView styleable. These indices
            // must match the order of that styleable array, or each value lands in the wrong
            // field.
            mFirstText = a.getResourceId(2, R.string.male);
            mSecondText = a.getResourceId(5, R.string.female);

            mFirstNormalBackground = a.getResourceId(0, R.drawable.male_bg);
            mFirstSelectBackground = a.getResourceId(1, R.drawable.male_sel_bg);

            mSecondNormalBackground = a.getResourceId(3, R.drawable.female_bg);
            mSecondSelectBackground = a.getResourceId(4, R.drawable.female_sel_bg);

            // Colours are kept as resource ids and resolved through ContextCompat each time the
            // selection changes.
            mNormalTextColor = a.getResourceId(8, R.color.white);
            mSelectTextColor = a.getResourceId(6, R.color.colorPrimary);
            // The default size is 20dp converted to pixels, which is why setTextSize below is
            // given COMPLEX_UNIT_PX.
            mTextSize = a.getDimensionPixelSize(7, PixeUtils.dip2px(mContext, 20));

            mTvFirst.setText(mFirstText);
            mTvSecond.setText(mSecondText);

            mTvFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mTvSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // Starts with the first option selected. No listener is notified, since none can be
            // registered yet.
            changeSelectToFirst();
            // Recycled only after every value has been read from the array.
            a.recycle();
        }
        mTvFirst.setOnClickListener(this);
        mTvSecond.setOnClickListener(this);
    }

    public void setSelectListener(OnTextSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_first:
                // The view is restyled before the listener is notified, so getSelectIndex already
                // returns the new index inside the callback.
                changeSelectToFirst();
                if (mSelectListener != null) {
                    mSelectListener.onTextSelect(0);
                }
                break;
            case R.id.tv_second:
                changeSelectToSecond();
                if (mSelectListener != null) {
                    mSelectListener.onTextSelect(1);
                }
                break;
            default:
                break;
        }
    }

    private void changeSelectToFirst() {
        mSelectIndex = 0;
        mTvFirst.setTextColor(ContextCompat.getColor(mContext, mSelectTextColor));
        mTvFirst.setBackgroundResource(mFirstSelectBackground);
        mTvSecond.setTextColor(ContextCompat.getColor(mContext, mNormalTextColor));
        mTvSecond.setBackgroundResource(mSecondNormalBackground);
    }

    private void changeSelectToSecond() {
        mSelectIndex = 1;
        mTvFirst.setTextColor(ContextCompat.getColor(mContext, mNormalTextColor));
        mTvFirst.setBackgroundResource(mFirstNormalBackground);
        mTvSecond.setTextColor(ContextCompat.getColor(mContext, mSelectTextColor));
        mTvSecond.setBackgroundResource(mSecondSelectBackground);
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setSelectIndex(int index) {
        // Values other than 0 and 1 are ignored and keep the current selection; no listener is
        // called either way.
        if (index == 0) {
            changeSelectToFirst();
        } else if (index == 1) {
            changeSelectToSecond();
        }
    }

}
