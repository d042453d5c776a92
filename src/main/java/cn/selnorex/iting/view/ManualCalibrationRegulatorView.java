/*
 * Round drag dial. A marker sits on a circle around the view centre at currentAngle, and dragging
 * rotates it. Each noticeable step is reported to RotateCallBack as clockwise or counterClockwise,
 * and lifting the finger reports stop. While idle, the marker is a filled circle showing H, M or S
 * for pointerMode. While dragging, it is two concentric circles instead. All geometry comes from
 * the measured size in onMeasure.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.utils.PixeUtils;

public class ManualCalibrationRegulatorView extends View {
    /**
     * Any pointerMode other than 0 or 1 displays S.
     */
    public static final int POINTER_HOUR_MODE = 0;
    public static final int POINTER_MINUTE_MODE = 1;
    public static final int POINTER_SECOND_MODE = 2;

    private float centerX;
    private float centerY;

    private float lastX;
    private float lastY;

    private PointF iconCenterPoint = new PointF();

    private float centerNumberDistance;
    /**
     * Degrees, kept within [0, 360] by the wrapping in onTouchEvent. Starts at 90.
     */
    private float currentAngle = 90;
    private float iconRadius;
    private float dialTagRadius;
    private float iconPadding;

    private Paint iconPaint = new Paint();
    private Paint dialPaint = new Paint();
    private Paint txtPaint = new Paint();
    private RotateCallBack callBack;

    private int pointerMode;
    private Rect rect = new Rect();

    private interface TimeScale {
        String TIME_H = "H";
        String TIME_M = "M";
        String TIME_S = "S";
    }

    /**
     * Set on ACTION_DOWN and cleared on up or cancel. onDraw switches the marker style on it.
     */
    private boolean isMove = false;

    private boolean isTIME_H = false;

    public ManualCalibrationRegulatorView(Context context) {
        super(context, null);
    }

    public ManualCalibrationRegulatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ManualCalibrationRegulatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRotateCallBack(RotateCallBack rotateCallBack) {
        this.callBack = rotateCallBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);
        float width = MeasureSpec.getSize(widthMeasureSpec);
        // the position of center point.
        centerX = height / 2;
        centerY = width / 2;
        // the distance between the center of the canvas and the center point.
        centerNumberDistance = 20 * width / 66f;
        // the radius of the round icon.
        iconRadius = 3 * width / 40;
        // the margin of the round icon.
        iconPadding = width / 100;
        // Example for a 400px square: centre (200, 200), marker orbit 20*400/66 ≈ 121.2, icon
        // radius 30, padding 4, so the idle circle radius is 30 + 5*4 = 50.
        dialTagRadius = iconRadius + 5 * iconPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The marker centre is recomputed from currentAngle on every draw, so updating the angle
        // and invalidating is enough to move it.
        getPointByAngle(currentAngle);
        if (!isMove) {
            txtPaint.setColor(getResources().getColor(R.color.fragment_bg));
            txtPaint.setTextSize(PixeUtils.sp2px(getContext(), 25));
            txtPaint.setTypeface(Typeface.DEFAULT_BOLD);
            // Measures the first character of the label so it can be centred on the marker. The
            // extra 5px shifts it further left.
            txtPaint.getTextBounds(getTitleName(), 0, 1, rect);
            dialPaint.setAntiAlias(true);
            dialPaint.setColor(getResources().getColor(R.color.text_primaryGreen));
            canvas.drawCircle(iconCenterPoint.x, iconCenterPoint.y, dialTagRadius, dialPaint);
            // Draw H/M/S
            canvas.drawText(getTitleName(), iconCenterPoint.x - (rect.width() / 2) - 5,
                    iconCenterPoint.y + (rect.height() / 2), txtPaint);
        } else {
            // Drag style: a larger circle with a smaller one inset by iconPadding, and no label.
            iconPaint.setColor(getResources().getColor(R.color.colorManualCalibrationBackgroundBigCircle));
            canvas.drawCircle(iconCenterPoint.x, iconCenterPoint.y, iconRadius, iconPaint);
            iconPaint.setColor(getResources().getColor(R.color.colorManualCalibrationBackgroundSmallCircle));
            canvas.drawCircle(iconCenterPoint.x, iconCenterPoint.y, iconRadius - iconPadding, iconPaint);

        }
    }

    private String getTitleName() {
        String timeName = null;
        if (pointerMode == POINTER_HOUR_MODE) {
            timeName = TimeScale.TIME_H;
        } else if (pointerMode == POINTER_MINUTE_MODE) {
            timeName = TimeScale.TIME_M;
        } else {
            timeName = TimeScale.TIME_S;
        }
        return timeName;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point becomes the reference for the first move step.
                lastX = event.getX();
                lastY = event.getY();
                isMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // whether clockwise rotation or not
                float moveAngle = OtherUtils.calculateTwoPointAngle(lastX, lastY, moveX, moveY, centerX, centerY);
                // Each step is folded into [-90, 90] by shifting it 180 degrees. For example, 170
                // becomes -10 and -175 becomes 5.
                if (moveAngle > 90) {
                    moveAngle = moveAngle - 180;
                }
                if (moveAngle < -90) {
                    moveAngle = moveAngle + 180;
                }
                currentAngle += moveAngle;
                // Wraps the total back into range. Example: 30 + (-45) = -15 becomes 345, and 350
                // + 20 = 370 becomes 10.
                if (currentAngle < 0) {
                    currentAngle = currentAngle + 360;
                }
                currentAngle = currentAngle > 360 ? currentAngle - 360 : currentAngle;
                // Each step is measured from the previous move event, not from the touch-down
                // point.
                lastX = moveX;
                lastY = moveY;
                doCallBack(moveAngle);
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Going back to idle restores the labelled marker on the next draw. Listeners get
                // a single stop for each gesture end.
                isMove = false;
                if (null != callBack) {
                    callBack.stop();
                }
                postInvalidate();
                break;
        }
        return true;
    }

    private void doCallBack(float moveAngle) {
        if (callBack == null) {
            return;
        }
        // Steps of 0.2 degrees or less produce no callback. Otherwise the sign of the step decides
        // the direction reported.
        if (Math.abs(moveAngle) <= 0.2f) {
            return;
        }
        if (moveAngle < 0) {
            callBack.counterClockwise();
        } else {
            callBack.clockwise();

        }
    }

    public void setPointerMode(int mode) {
        pointerMode = mode;
        postInvalidate();
    }

    /**
     * Offsets the angle by 270 and converts it with arcAngleToBitmapAngle. It then places the
     * marker at sin for x and cos for y, scaled by centerNumberDistance around the centre.
     */
    private void getPointByAngle(float angle) {
        angle = angle + 270;
        float x = (float) (centerNumberDistance * Math.sin((OtherUtils.arcAngleToBitmapAngle(angle)) * Math.PI / 180))
                + centerX;
        float y = (float) (centerNumberDistance * Math.cos((OtherUtils.arcAngleToBitmapAngle(angle)) * Math.PI / 180))
                + centerY;
        iconCenterPoint.set(x, y);
    }

    public interface RotateCallBack {
        void counterClockwise();

        void clockwise();

        void stop();
    }
}
