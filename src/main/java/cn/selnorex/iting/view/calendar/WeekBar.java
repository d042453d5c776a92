/*
 * Draws a row of weekday labels in equal columns inside the padding, centring each label
 * horizontally and vertically. The labels come from a string array resource. The type attribute
 * decides whether the row starts with the array's first entry, or starts one entry later and wraps
 * around.
 */
package cn.selnorex.iting.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.selnorex.iting.R;

/*
* @ps 工作日的一行TextView
*/
public class WeekBar extends AppCompatTextView {

    private TextPaint textPaint;
    /**
     * These values are compared with the type attribute; any value other than MONDAY keeps the
     * array order.
     */
    public static final int SUNDAY = 300;
    public static final int MONDAY = 301;

    private int type;
    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WeekBar);
        //兼容了type属性,每个月第一列就是周一的情况
        type = array.getInt(0, SUNDAY);
        array.recycle();

        // The resource array replaces the inline defaults, and its length sets the number of
        // columns.
        days = getResources().getStringArray(R.array.s_calendar_week_label);

        textPaint = getPaint();
        // Centre alignment makes the x passed to drawText the middle of the text, so passing the
        // column's centerX centres the label.
        textPaint.setTextAlign(Paint.Align.CENTER);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /***兼容padding的坐标绘制***/
        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getMeasuredWidth() - paddingEnd - paddingStart;
        int height = getMeasuredHeight() - paddingTop - paddingBottom;

        for (int i = 0; i < days.length; i++) {
            // Column edges use integer division of i * width: with width 703 and 7 labels the
            // edges fall at 0, 100, 200, 301, so columns differ by at most one pixel.
            RectF rectF = new RectF(i * width / days.length + paddingStart,
                    paddingTop,
                    (i + 1) * width / days.length + paddingStart,
                    paddingTop + height);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top; //离文本baseline的上距离
            float bottom = fontMetrics.bottom; //离文本baseline的下距离
            //注意添加两个负号代表居中起到某方向矫正
            int baseLineY = (int) (rectF.centerY() - top / 2 - bottom / 2);
            String text;
            if(type == MONDAY){
                // In MONDAY mode column i shows entry i + 1, and only the last column wraps around
                // to entry 0.
                text = days[(i + 1) > days.length - 1 ? 0 : (i + 1)];
            }else{
                text = days[i];
            }
            canvas.drawText(text , rectF.centerX(), baseLineY, textPaint);
        }
    }
}
