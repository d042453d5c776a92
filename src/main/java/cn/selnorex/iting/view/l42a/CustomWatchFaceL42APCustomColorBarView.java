/*
 * Draws a horizontal color bar image with a white round thumb that can be dragged along it,
 * reporting the thumb position as a fraction through the callback. Thumb radius and bar thickness
 * come from the view height in onMeasure, and the bar is inset by one radius at each end so the
 * thumb stays inside the view.
 */
package cn.selnorex.iting.view.l42a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.presenter.util.LogUtil;

/**
 * 注意：L42AP表盘的自定义颜色条
 */
public class CustomWatchFaceL42APCustomColorBarView extends View {
    private Context mContext;
    private Paint paint = new Paint();
    private Paint bitmapPaint = new Paint();
    private float viewHeight, viewWidth;
    private cn.selnorex.iting.listener.OnClickListener callBack;
    private Bitmap mBitmap;
    private float barHeight;
    //半径
    private float radius;
    //中心点圆心坐标
    private float circleX = -1f;
    private float circleY;

    private boolean isMove = false;

    public CustomWatchFaceL42APCustomColorBarView(Context context) {
        this(context, null);
    }

    public CustomWatchFaceL42APCustomColorBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWatchFaceL42APCustomColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.l42ap_watch_face_bar);
    }


    private void initPaint() {
        // The radius is half the view height, so the thumb fills the height; a 40 px tall view
        // gives a radius and center Y of 20.
        circleY = radius = viewHeight / 2f;                                 //中心点圆心坐标

        paint.setColor(ContextCompat.getColor(mContext, R.color.white));
        paint.setAntiAlias(true);
    }

    public void setCallBack(cn.selnorex.iting.listener.OnClickListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 1.画横条；2.画横条上的圆
        circleX = circleX < 0 ? radius:circleX;
        // The bar runs from one radius in from the left to one radius in from the right, is a
        // quarter of the height thick and is centered vertically.
        RectF rectF = new RectF(radius,viewHeight / 2f - barHeight / 2f, viewWidth - radius, viewHeight / 2f + barHeight / 2f);
        canvas.drawBitmap(mBitmap, null,rectF,bitmapPaint);
        canvas.drawCircle(circleX, circleY, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        barHeight = viewHeight / 4f;
        initPaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float xPoint = event.getX();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A drag starts only if the press is within two radii of the thumb center
                // horizontally; the flag stays as set until the next press.
                isMove = circleX - radius * 2f <= xPoint && xPoint <= circleX + radius * 2f;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the range from radius to width minus radius are ignored, which
                // keeps the thumb over the bar.
                if(isMove && radius <= xPoint && xPoint <= viewWidth - radius){
                    circleX = xPoint;
                    if(callBack != null) {
                        LogUtil.i("testsss", "百分比：" + ((circleX - radius) * viewWidth / (viewWidth - radius * 2f) / viewWidth));
                        // The expression reduces to (circleX - radius) / (viewWidth - 2 * radius),
                        // from 0 at the left end to 1 at the right; with width 500 and radius 20,
                        // circleX 260 gives 240 / 460, about 0.52.
                        callBack.onClick((circleX - radius) * viewWidth / (viewWidth - radius * 2f) / viewWidth);
                    }
                    postInvalidate();
                }
                break;
        }

        return true;
    }
}
