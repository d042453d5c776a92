/*
 * Draws one filled circle of diameter docSize at the view's top-left corner. The color comes from
 * attribute index 0, with progress_gray as the default. The size comes from index 1, with 5dp as
 * the default.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.PixeUtils;

public class DocView extends View {
    private Paint mPaint;
    private int docColor;
    private float docSize;

    public DocView(Context context) {
        this(context, null);
    }

    public DocView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DocView);

        docColor = typedArray.getColor(0, context.getResources().getColor(R.color.progress_gray));
        docSize = typedArray.getDimension(1, PixeUtils.dip2px(context, 5f));

        typedArray.recycle();

        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The color is fixed at construction; nothing here changes it later.
        mPaint.setColor(docColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle ignores padding and view size, so the view should be at least docSize square
        // to show it whole.
        canvas.drawCircle(docSize / 2, docSize / 2, docSize / 2, mPaint);
    }
}
