/*
 * A clock-face picker for either hours or minutes. onMeasure derives all geometry from the
 * measured size and recreates the paints, so drawing relies on measurement having run first.
 * onDraw paints the dial, a center dot, a hand from the center to currentAngle with an anchor
 * drawable at its tip, and twelve labels. Touch moves update currentAngle continuously, and
 * release snaps it to the nearest step; both report the value through OnTimeCallBack.
 * numberCenterPoint is a shared scratch point that getPointByAngle overwrites, so each caller
 * reads it immediately after computing it.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.FontUtil;
import cn.selnorex.iting.utils.UIUtil;

public class CustomSetTimeView extends View {
    private String TAG = "SetAlarmView";
    /**
     * Output of getPointByAngle; it holds only the most recent computed position.
     */
    private PointF numberCenterPoint;
    private Paint numberPaint;
    private Paint bgPaint = new Paint();
    private Paint pointerPaint;
    private float viewWidth;
    private float viewHeight;
    private float centerX;
    private float centerY;
    private float iconRadius;//图标的半径
    private float iconPadding;//图标padding
    private float centerCircleRadius;//圆心的半径
    /**
     * Angle in degrees, clockwise from the 12 o'clock position; 90 is the 3 o'clock direction,
     * matching hour 3 or minute 15.
     */
    private float currentAngle = 90f;//默认90度。
    private boolean isHourType = true;//是否是选择小时
    private float centerNumberDistance;//圆心到数字的距离
    private OnTimeCallBack callBack;
    private Drawable mAnchorDrawable;

    public CustomSetTimeView(Context context) {
        super(context, null);
        numberCenterPoint = new PointF();
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initBitmap();
    }

    public CustomSetTimeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        numberCenterPoint = new PointF();
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initBitmap();
    }

    public CustomSetTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberCenterPoint = new PointF();
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initBitmap();
    }

    public void setTimeCallBack(OnTimeCallBack callBack) {
        this.callBack = callBack;
    }

    private void initBitmap() {
        if (mAnchorDrawable == null) {
            mAnchorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_clock_anchor);
        }
    }

    /**
     * Called from onMeasure because the label text size depends on viewWidth. It replaces the
     * paints created in the constructors, so those early paints are never used for drawing.
     */
    private void initPaint() {
        bgPaint.setColor(getResources().getColor(R.color.colorBackgroundDeep));//设置表盘的颜色

        numberPaint = new Paint();
        numberPaint.setTextSize(viewWidth / 20);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setColor(getResources().getColor(R.color.colorText));
        numberPaint.setTypeface(FontUtil.INSTANCE.getTypeface());

        pointerPaint = new Paint();
        pointerPaint.setColor(getResources().getColor(R.color.colorSetTimePointBackground));
        pointerPaint.setTypeface(FontUtil.INSTANCE.getTypeface());
    }

    /**
     * Hours take 30 degrees per unit and minutes 6, so hour 3 and minute 15 both give 90.
     */
    public void setTypeAndValue(boolean isHour, int value) {
        isHourType = isHour;
        if (isHourType) {
            currentAngle = value * 30;
        } else {
            currentAngle = value * 6;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, viewWidth / 2, bgPaint); //注意：画布的单位是像素
        canvas.drawCircle(centerX, centerY, centerCircleRadius, pointerPaint); //注意：画布的单位是像素

        float pointX = centerX;
        float pointY = centerY;
        //绘制指针, 根据当前角度的位置绘制。
        getPointByAngle(currentAngle);
        // The hand ends where the label ring would be, at centerNumberDistance from the center.
        canvas.drawLine(pointX, pointY, numberCenterPoint.x, numberCenterPoint.y, pointerPaint);

        //绘制锚定
        int left = (int) (numberCenterPoint.x - iconRadius + iconPadding);
        int top = (int) (numberCenterPoint.y - iconRadius + iconPadding);
        int right = (int) (numberCenterPoint.x + iconRadius - iconPadding);
        int bottom = (int) (numberCenterPoint.y + iconRadius - iconPadding);

        mAnchorDrawable.setBounds(left, top, right, bottom);
        mAnchorDrawable.draw(canvas);

        //绘制数字
        if (isHourType) {
            // Hour labels 1 to 12 sit at 30 to 360 degrees, so 12 is drawn at 360, the top.
            int value = 1;
            int angle = 30;
            while (value <= 12) {
                getPointByAngle(angle);
                canvas.drawText(String.valueOf(value), numberCenterPoint.x, UIUtil.getCenterBaseLine(numberPaint, numberCenterPoint.y), numberPaint);
                value++;
                angle += 30;
            }
        } else {
            // Minute labels 00, 05 … 55 sit at 0, 30 … 330 degrees.
            int value = 1;
            int angle = 0;
            boolean isDrawCircle = true;
            while (value <= 12) {
                // When the hand points exactly at a label, the small dot is skipped; for minute 7
                // (42 degrees) no label matches, so the dot is drawn at the hand's tip.
                if (angle == currentAngle % 360) {
                    isDrawCircle = false;
                }
                getPointByAngle(angle);
                String text = addZero((value - 1) * 5);
                canvas.drawText(text, numberCenterPoint.x, UIUtil.getCenterBaseLine(numberPaint, numberCenterPoint.y), numberPaint);
                value++;
                angle += 30;
            }
            if (isDrawCircle) {
                getPointByAngle(currentAngle);
                canvas.drawCircle(numberCenterPoint.x, numberCenterPoint.y, centerCircleRadius, numberPaint);
            }
        }
    }

    /**
     * 根据角度算出坐标。
     */
    private void getPointByAngle(float angle) {
        // 270 is added to the clockwise angle and passed through UIUtil.arcAngleToBitmapAngle,
        // then converted to radians. The resulting sine and cosine place the point at
        // centerNumberDistance from the center.
        float x = (float) (centerNumberDistance * Math.sin(UIUtil.arcAngleToBitmapAngle(270 + angle) * Math.PI / 180)) + centerX;
        float y = (float) (centerNumberDistance * Math.cos(UIUtil.arcAngleToBitmapAngle(270 + angle) * Math.PI / 180)) + centerY;
        numberCenterPoint.set(x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes are used, not the measured dimensions.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);//获取高度
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);//获取宽度

        centerX = viewHeight / 2f;
        centerY = viewWidth / 2f;
        // For a 400 px width this gives dot radius 4, label distance 170, icon radius 30, icon
        // padding 8 and text size 20.
        centerCircleRadius = viewWidth / 100f;//中心点的半径

        centerNumberDistance = viewWidth * 17f / 40f;//数字与圆心的距离
        iconRadius = viewWidth / 2f - centerNumberDistance;//图标的半径
        iconPadding = viewWidth / 50f;//图标padding
        initPaint();//初始化画笔
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Returning true for DOWN keeps the MOVE and UP events coming.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                currentAngle = getAngle(x, y, centerX, centerY);
                returnTime();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                currentAngle = getAngle(x, y, centerX, centerY);
                //数据校正，避免在靠近分隔线的地方。
                currentAngle = currentAngle % 360;
                // Snapping candidates are spaced 2*offset apart: 0, 6 … 360 for minutes and 0, 30
                // … 360 for hours. An angle snaps when it is within offset of a candidate. For
                // example, an hour release at 100 degrees snaps to 90 and one at 350 snaps to 360.
                int offset = 3;

                if (isHourType) {
                    offset = 15;
                }
                float angle = 0;
                while (angle <= 360) {
                    if (Math.abs(currentAngle - angle) <= offset) {
                        currentAngle = angle;
                        break;
                    }
                    angle += (offset * 2);
                }
                returnTime();
                postInvalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 校正角度。
     */
    private float getAngle(float xTouch, float yTouch, float centerX, float centerY) {
        // The y axis is flipped so that up is positive. atan then yields −90..90, which the
        // quadrant branches widen to 0..360 counter-clockwise from the +x axis. 360−res makes the
        // angle clockwise, and +90 shifts it so that a touch directly right of center gives 90 and
        // directly left gives 270.
        float x = xTouch - centerX;//将位置转换为外以坐标系，以重新计算角度
        float y = centerY - yTouch;
        double res = Math.atan(y / x) / Math.PI * 180;
        if (x < 0) {
            res = 180 + res;
        } else if (y < 0) {
            res = 360 + res;
        }
        res = 360 - res;
        res += 90;
        return (float) res % 360;//修正后的角度
    }

    /**
     * 返回时间的结果。
     */
    private void returnTime() {
        if (callBack == null) return;
        if (isHourType) {
            // For example, 95 degrees rounds to hour 3; 0 degrees (and anything under 15) maps to
            // 12, while 360 already gives 12.
            int result = Math.round(currentAngle / 30);
            if (result == 0) {
                result = 12;
            }
            callBack.time(isHourType, result);
        } else {
            // Angles from 357 up round to 60, which is reported as minute 0.
            int result = Math.round(currentAngle / 6);
            if (result == 60) {
                result = 0;
            }
            callBack.time(isHourType, result);
        }
    }

    /**
     * 添加0，例如5==》05
     */
    private String addZero(int value) {
        // Only single digits are padded, so 5 becomes "05" and 55 stays "55".
        String tem = "";
        if (value < 10) {
            tem += "0";
        }
        return tem + value;
    }

    public interface OnTimeCallBack {
        void time(boolean isHourType, int value);
    }

}
