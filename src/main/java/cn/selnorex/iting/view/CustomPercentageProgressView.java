/*
 * Draws a ring progress indicator with centered text. The ring radius, stroke width and background
 * color come from XML attributes when the view is built. Each setProgress call rebuilds the circle
 * elements and the text element, then invalidates. onDraw hands them to CircleRender and
 * TextRender. Element 0 is always a full 360-degree ring in the background color, and every
 * progress value adds one arc after it.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.CircleElement;
import cn.selnorex.iting.bean.TextElement;
import cn.selnorex.iting.render.CircleRender;
import cn.selnorex.iting.render.TextRender;
import cn.selnorex.iting.utils.UIUtil;

public class CustomPercentageProgressView extends View {
    private int mDefaultCircleColor;
    private CircleRender mCircleRender;
    private int mRadius;
    private int mStokeWidth;
    /**
     * Rebuilt on each setProgress; index 0 is the background ring and index i+1 holds the arc for
     * progresses[i].
     */
    private CircleElement[] mCircleElement;
    private int mTextSize;
    private TextRender mTextRender;
    private TextElement mTextElement;

    public CustomPercentageProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPercentageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initDimension(context, attrs);
        initRender();
    }

    private void initRender() {
        mCircleRender = new CircleRender();
        mTextRender = new TextRender();
    }

    /**
     * Styled attribute indices 0, 1 and 2 are read as ring color, radius and stroke width. A
     * missing radius or stroke width falls back to 0 pixels, and a missing color keeps the
     * colorPercentProgressBigBackground default.
     */
    private void initDimension(Context context, AttributeSet attrs) {
        mTextSize = UIUtil.dp2px(context, 20f);
        mDefaultCircleColor = ContextCompat.getColor(getContext(), R.color.colorPercentProgressBigBackground);
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.CustomPercentageProgressView);
        mDefaultCircleColor = styledAttributes.getColor(0, mDefaultCircleColor);
        mRadius = styledAttributes.getDimensionPixelSize(1, 0);
        mStokeWidth = styledAttributes.getDimensionPixelSize(2, 0);
        // The TypedArray must be recycled only after all three reads.
        styledAttributes.recycle();
    }

    /**
     * 当只有一个指针的时候，刻度就是百分比
     */
    public void setProgress(int progress) {
        // Example: progress 40 gives angle 144, the 26–50 color bucket and the label "40%".
        float[] progresses = new float[1];
        progresses[0] = progress;
        int color = getActiveColorResId(progresses[0]);
        int[] colors = new int[1];
        colors[0] = color;
        String num = progress + "%";
        setProgress(progresses, colors, num);
    }

    /**
     * The colors array needs at least as many entries as progresses, because realColors is indexed
     * up to progresses.length.
     */
    public void setProgress(float[] progresses, int[] colors, String txt) {
        float[] angles = getAngels(progresses);
        int[] realColors = getColor(colors);
        int len = angles.length;
        mCircleElement = new CircleElement[len];
        for (int i = 0; i < mCircleElement.length; i++) {
            // Only the background ring at index 0 gets flag false; every progress arc gets true.
            boolean flag = false;
            if (i != 0) {
                flag = true;
            }
            mCircleElement[i] = new CircleElement(0.5f, 0.5f, angles[i], realColors[i], mRadius, mStokeWidth, flag);
        }
        mTextElement = new TextElement(0.5f, 0.5f, txt, Gravity.CENTER, mTextSize, ContextCompat.getColor(getContext(), R.color.colorText));
        invalidate();
    }

    private float[] getAngels(float[] progresses) {
        // Slot 0 is reserved for the full ring, so a progress p lands at index i+1 as 360*p/100
        // degrees; 25 becomes 90 and 100 becomes 360.
        float angles[] = new float[progresses.length + 1];
        for (int i = 0; i < progresses.length; i++) {
            int index = i + 1;
            angles[index] = 360 * progresses[i] / 100;
        }
        angles[0] = 360;
        return angles;
    }

    private int[] getColor(int[] colors) {
        int[] arrayColor = new int[colors.length + 1];
        for (int i = 0; i < colors.length; i++) {
            int index = i + 1;
            arrayColor[index] = colors[i];
        }
        arrayColor[0] = mDefaultCircleColor;
        return arrayColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until the first setProgress call both elements are still null and are passed to the
        // renderers as they are.
        mCircleRender.render(canvas, mCircleElement);
        mTextRender.render(canvas, mTextElement);
    }

    /**
     * Bounds are inclusive: 25 maps to the first color and 25.5 to the second; anything above 75,
     * including values over 100, gets the last color.
     */
    public static int getActiveColorResId(float value) {
        if (value <= 25) {
            return UIUtil.getColor(R.color.colorSportListProgress25);
        } else if (value <= 50f) {
            return UIUtil.getColor(R.color.colorSportListProgress50);
        } else if (value <= 75f) {
            return UIUtil.getColor(R.color.colorSportListProgress75);
        } else {
            return UIUtil.getColor(R.color.colorSportListProgress100);
        }
    }
}
