/*
 * A View that records its measured size whenever its size changes and keeps a stroke-style paint
 * for drawing. onDraw hands off to drawBackGround, whose body is empty, so the view draws no
 * content of its own.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HRVProgressView extends View {

    private Paint mPaint;

    private int mViewWidth, mViewHeight;

    public HRVProgressView(Context context) {
        this(context, null);
    }

    public HRVProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRVProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackGround(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

    }

    private void init() {
        // The paint is created once here, so onDraw does not allocate a new paint on every frame.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void drawBackGround(Canvas canvas){

    }
}
