/*
 * Draws a horizontal slider: a bar filled with a left-to-right gradient from black to a chosen
 * color, and a white round knob the user drags along it. Measuring sets the sizes that drawing and
 * touch handling read. Drawing builds the gradient on first use and puts the knob at the right end
 * until it is first dragged. Dragging reports the knob's fraction along the track plus the current
 * end color through the callback.
 */
package cn.selnorex.iting.view.l42a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.LogUtil;
import cn.selnorex.iting.R;

public class CustomWatchFaceL42APCustomColorBrightnessView extends View {
    private Context mContext;
    private Paint barPaint = new Paint();
    private Paint bollPaint = new Paint();
    private float radius;
    private float viewHeight;
    private float viewWidth;
    private float barHeight;
    /**
     * A negative value means the knob has no position yet; onDraw then places it at viewWidth -
     * radius.
     */
    private float circleX = -1;
    private float circleY;
    private int[] colorArray;
    /**
     * Gradient stops: the first color sits at the left edge and the second at the right edge.
     */
    private float[] positionsArray = new float[]{0f, 1f};
    private LinearGradient linearGradient;

    private cn.selnorex.iting.listener.OnClickListener callBack;
    private boolean isMove = false;

    public CustomWatchFaceL42APCustomColorBrightnessView(Context context) {
        super(context);
        mContext = context;
        // Index 1 is the end color that setColor replaces; index 0 stays black.
        colorArray = new int[]{ContextCompat.getColor(mContext, R.color.colorBlack), ContextCompat.getColor(mContext, R.color.colorL42APCustomColorBar1)};
    }

    public CustomWatchFaceL42APCustomColorBrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        colorArray = new int[]{ContextCompat.getColor(mContext, R.color.colorBlack), ContextCompat.getColor(mContext, R.color.colorL42APCustomColorBar1)};
    }

    public CustomWatchFaceL42APCustomColorBrightnessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        colorArray = new int[]{ContextCompat.getColor(mContext, R.color.colorBlack), ContextCompat.getColor(mContext, R.color.colorL42APCustomColorBar1)};
    }

    private void initPaint() {
        circleY = viewHeight / 2;
        // The knob's radius is half the view height, so the track runs from radius to viewWidth -
        // radius.
        radius = viewHeight / 2;
        bollPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        bollPaint.setAntiAlias(true);
    }

    public void setCallBack(cn.selnorex.iting.listener.OnClickListener callBack) {
        this.callBack = callBack;
    }

    public void setColor(int color) {
        colorArray[1] = color;
        // The gradient spans the full view width, while the bar is drawn only between the two
        // insets.
        linearGradient = new LinearGradient(0f, 0f, viewWidth, 0f, colorArray, positionsArray, Shader.TileMode.CLAMP);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (linearGradient == null) {
            linearGradient = new LinearGradient(0f, 0f, viewWidth, 0f, colorArray, positionsArray, Shader.TileMode.CLAMP);
        }
        barPaint.setShader(linearGradient);
        canvas.drawRect(radius, viewHeight / 2 - barHeight / 2, viewWidth - radius, viewHeight / 2 + barHeight / 2, barPaint);

        circleX = circleX < 0 ? viewWidth - radius : circleX;

        canvas.drawCircle(circleX, circleY, radius, bollPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The bar is a tenth of the view height and is centred vertically when drawn.
        barHeight = viewHeight / 10;
        initPaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float nowX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the touch lands within two radii of the knob centre.
                float min = circleX - radius * 2;
                float max = circleX + radius * 2;
                LogUtil.i("testsss", "min : " + min + " max : " + max + " w : " + viewWidth + " nowX : " + nowX + " circleX : " + circleX);
                isMove = min <= nowX && nowX <= max;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) break;
                // Moves beyond either end of the track are ignored, so the knob keeps its last
                // position.
                if (radius <= nowX && nowX <= viewWidth - radius) {
                    circleX = nowX;

                    if (callBack != null) {
                        // The viewWidth factors cancel, giving (nowX - radius) / (viewWidth - 2 *
                        // radius); with width 200 and radius 10, nowX 10 gives 0, 100 gives 0.5
                        // and 190 gives 1.
                        callBack.onClick(new Object[]{(nowX - radius) * viewWidth / (viewWidth - 2 * radius) / viewWidth, colorArray[1]});//将当前点的X值传递到界面
                    }

                    postInvalidate();
                }
                break;
            default:
                break;

        }
        // Consuming every event keeps MOVE events coming after the DOWN that set isMove.
        return true;
    }

}
