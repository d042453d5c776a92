/*
 * Draws one row of weekday labels taken from the s_calendar_week_label string array. All setup
 * happens in onFinishInflate: a TextRender gets the Rubik font and a GridConverter built from 1
 * and COLUMN_COUNT, and each label becomes a TextElement. onDraw only passes that list to the
 * renderer. Because onDraw uses objects created in onFinishInflate, the view must be inflated from
 * a layout before it draws.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.TextElement;
import cn.selnorex.iting.convert.GridConverter;
import cn.selnorex.iting.render.TextRender;
import cn.selnorex.iting.utils.FontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 自定义日历周标签
 */

public class CustomCalendarLabelView extends View {

    private final static int WEEK_LABEL_SIZE = 36;
    private final static int COLUMN_COUNT = 7;
    private List<TextElement> mTextElementList;
    private TextRender mTextRender;
    private int mLabelTextColor;

    public CustomCalendarLabelView(Context context) {
        super(context);
    }

    public CustomCalendarLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCalendarLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextRender = new TextRender();
        // The color is resolved before setLabelElementList runs, since every element copies it.
        mLabelTextColor = ContextCompat.getColor(getContext(), R.color.colorText);

        //设置转换器
        GridConverter converter = new GridConverter(1, COLUMN_COUNT);
        Typeface typeface = FontUtil.INSTANCE.getTypeface(getContext(), "Rubik-Regular.ttf");
        mTextRender.setTypeFace(typeface);
        mTextRender.setConverter(converter);
        mTextElementList = new ArrayList<>();
        setLabelElementList(mTextElementList);
    }

    private void setLabelElementList(List<TextElement> list) {
        String[] labelArrays = getResources().getStringArray(R.array.s_calendar_week_label);
        for (int i = 0; i < labelArrays.length; i++) {
            // Element i gets i as its first coordinate and 0 as its second, so array order sets
            // the label's position. Each element uses WEEK_LABEL_SIZE, the colorText color and
            // centered gravity.
            list.add(new TextElement(i, 0, labelArrays[i], Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, WEEK_LABEL_SIZE, mLabelTextColor, true));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextRender.render(canvas, mTextElementList);
    }
}
