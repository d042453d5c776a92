/*
 * Draws a circular dial with twelve slots placed clockwise from the top, and turns taps on the
 * ring of slots into a slot index for a listener. Each slot shows either its hour number or up to
 * four notification avatars. onMeasure derives the center and slot sizes from the measured width
 * and height, onSizeChanged places the pointer bitmap, and onDraw uses both, so drawing relies on
 * a prior measure and size pass. setNotificationMap and openState replace the state that both
 * onDraw and onTouchEvent read, then request a redraw. While closed, the dial is covered by a gray
 * disc and taps are not reported.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.presenter.util.LogUtil;

import java.util.List;

/**
 * 通知时钟表盘，12 个刻度位置上显示对应的通知
 */
public class NotificationClockView extends View {

    private String TAG = NotificationClockView.class.getSimpleName();
    /**
     * Index i labels the slot at i * 30 degrees clockwise from the top, so index 0 is "12"; onDraw
     * and the tap loop both walk this array, which fixes the slot count at twelve.
     */
    private static final String[] numberStr = new String[]{"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",};
    private Context mContext;
    private float centerX;
    private float centerY;
    private float viewWidth;
    private float viewHeight;
    private float smallR;
    private float iconSmallR;
    private Paint backgroundPaint;

    private Paint numberPaint;
    // 点击判定的角度容差
    private static int degree = 10;
    private Bitmap pointerBitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Pointer bitmap destination in canvas coordinates that are already translated to the dial
     * center; built in onSizeChanged.
     */
    private Rect pointerDesRect;
    /**
     * Shared by every icon-drawing method: each one sets all four edges before calling
     * drawClockInsideBitmap, which reads them.
     */
    private RectF mRectF;
    /**
     * A 2dp gap between neighbouring icons, and between icons and the edge of the slot circle.
     */
    private float spaceDistance;
    private Paint grayBackgroundPaint;

    public NotificationClockView(Context context) {
        this(context, null);
    }

    public NotificationClockView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NotificationClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        spaceDistance = PixeUtils.dip2px(context, 2);
        initView();
        initPaint();
    }

    private void initView() {
        mRectF = new RectF();
        mNotificationArray = new ArrayMap<>();
        // Decoded once here; its size is kept for the destination rect computed in onSizeChanged.
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.notifacation_pointer);
        bitmapHeight = pointerBitmap.getHeight();
        bitmapWidth = pointerBitmap.getWidth();
    }

    private void initPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.colorNoAddDeviceTipBg));
        backgroundPaint.setAntiAlias(true);

        grayBackgroundPaint = new Paint();
        grayBackgroundPaint.setStyle(Paint.Style.FILL);
        grayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.black40per));
        grayBackgroundPaint.setAntiAlias(true);

        numberPaint = new Paint();
        numberPaint.setAntiAlias(true);
        numberPaint.setColor(ContextCompat.getColor(mContext, R.color.colorPrimaryGreen));
        numberPaint.setStyle(Paint.Style.STROKE);
        numberPaint.setStrokeWidth(2);
        numberPaint.setTextSize(50);
        numberPaint.setTextAlign(Paint.Align.CENTER);
    }

    private OnClockNumberCallBack mCallBack;

    public void setOnClockNumberCallBack(OnClockNumberCallBack listener) {
        mCallBack = listener;
    }

    /**
     * Maps a slot index (0 to 11) to the notifications shown in that slot; keys outside that range
     * are stored but never drawn or reported.
     */
    private ArrayMap<Integer, List<ClockNotification>> mNotificationArray;

    /**
     * Replaces the whole map with the non-null lists of the given one. A null argument is ignored
     * and keeps the current content, while an empty map clears every slot. The list references are
     * stored as given, so later changes to them show on the next redraw.
     */
    public void setNotificationMap(ArrayMap<Integer, List<ClockNotification>> notificationMap) {
        if (notificationMap == null) return;
        int once;
        mNotificationArray.clear();
        for (int i = 0; i < notificationMap.size(); i++) {
            once = notificationMap.keyAt(i);
            List<ClockNotification> list = notificationMap.get(once);
            if (list != null) {
                mNotificationArray.put(once, list);
            }
        }
        postInvalidate();
    }

    /**
     * When false, the dial is greyed out, empty slots get a dimmer ring and the tap callback is
     * blocked.
     */
    private boolean mOpenSate = false;

    public void openState(boolean state) {
        mOpenSate = state;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A bitmap-sized rect centered on the origin, then shifted 12dp right and 16dp up; it
        // depends only on the bitmap and the screen density, not on w or h.
        pointerDesRect = new Rect(-bitmapWidth / 2 + PixeUtils.dip2px(getContext(), 12), -bitmapHeight / 2 - PixeUtils.dip2px(getContext(), 16), bitmapWidth / 2 + PixeUtils.dip2px(getContext(), 12), bitmapHeight / 2 - PixeUtils.dip2px(getContext(), 16));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        centerX = viewWidth / 2f;
        centerY = viewHeight / 2f;
        // The slot circle's diameter is a seventh of the width and a small icon's side is a third
        // of that; for a 700px square, smallR is 100 and iconSmallR is about 33.3.
        smallR = (viewWidth / 7);
        iconSmallR = smallR / 3;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerY, centerY, viewWidth / 2f, backgroundPaint);
        // Everything after this draws relative to the dial center; each drawIcons call restores
        // this origin before it returns.
        canvas.translate(centerX, centerY);
        canvas.drawBitmap(pointerBitmap, null, pointerDesRect, backgroundPaint);

        int oneDegrees;
        for (int i = 0; i < numberStr.length; i++) {
            oneDegrees = i * 30;
            // Slots are looked up by Integer key i; a missing key yields null, and drawIcons then
            // draws the hour number instead.
            drawIcons(canvas, oneDegrees, mNotificationArray.get(i), numberPaint);
        }
        // Drawn last so that the gray disc covers every slot while the dial is closed.
        if (!mOpenSate) {
            canvas.drawCircle(0f,0f, viewWidth/2f, grayBackgroundPaint);
        }

    }

    private void drawIcons(Canvas canvas, int degrees, List<ClockNotification> notificationList, Paint paint) {
        float textY;
        // Rotating, moving outward and then rotating back reaches the slot center at this angle
        // while keeping the axes upright, so avatars and digits are not tilted. The distance is
        // half the height minus three quarters of smallR: for 700px and a smallR of 100 that is
        // 275, so the slot circle spans radius 225 to 325.
        canvas.rotate(degrees);
        canvas.translate(0, -viewHeight / 2f + smallR / 2f + smallR / 4);
        canvas.rotate(-degrees);
        if (notificationList != null && notificationList.size() > 0) {

            // The paint is shared by all slots and is changed here and below, so each branch sets
            // the style and color it needs.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            paint.setAntiAlias(true);
            int size = notificationList.size();
            switch (size) {
                // A single avatar fills the whole slot circle, so no backing circle is drawn.
                case 1:
                    drawIcon(canvas, notificationList, paint);
                    break;
                case 2:
                    canvas.drawCircle(0, 0, smallR / 2, paint);
                    drawTwoIcon(canvas, notificationList, paint);
                    break;
                case 3:
                    canvas.drawCircle(0, 0, smallR / 2, paint);
                    drawThreeIcon(canvas, notificationList, paint);
                    break;
                // Four or more notifications share one layout, and only the first four are shown.
                default:

                    canvas.drawCircle(0, 0, smallR / 2, paint);
                    drawFourIcon(canvas, notificationList, paint);
                    break;
            }


        } else {
            // Empty slot: an outlined ring plus the hour number, green when open.
            paint.setColor(ContextCompat.getColor(mContext, mOpenSate ? R.color.colorPrimaryGreen:R.color.white20per));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(0, 0, smallR / 2, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setTextSize(50);
            textY = getBaseLine(paint, 0);
            // degrees is always a multiple of 30 when called from onDraw, so this division gives
            // the slot index.
            canvas.drawText(numberStr[degrees / 30], 0, textY, paint);
        }
        // The exact reverse of the opening transform, which returns the canvas to the dial center
        // for the next slot.
        canvas.rotate(degrees);
        canvas.translate(0, viewHeight / 2f - smallR / 2f - smallR / 4);
        canvas.rotate(-degrees);

    }

    //绘制一个图标
    private void drawIcon(Canvas canvas, List<ClockNotification> notificationList, Paint paint) {
        // A square of side smallR centered on the slot, the same size as the slot circle.
        mRectF.left = -smallR / 2;
        mRectF.top = -smallR / 2;
        mRectF.right = smallR / 2;
        mRectF.bottom = smallR / 2;
        drawClockInsideBitmap(canvas, paint, notificationList.get(0));
    }

    //绘制两个图标
    private void drawTwoIcon(Canvas canvas, List<ClockNotification> notificationList, Paint paint) {
        // Two iconSmallR squares side by side, centered vertically and separated by twice
        // spaceDistance.
        mRectF.left = -iconSmallR - spaceDistance;
        mRectF.top = -iconSmallR / 2;
        mRectF.right = -spaceDistance;
        mRectF.bottom = iconSmallR / 2;
        drawClockInsideBitmap(canvas, paint, notificationList.get(0));

        mRectF.left = spaceDistance;
        mRectF.top = -iconSmallR / 2;
        mRectF.right = iconSmallR + spaceDistance;
        mRectF.bottom = iconSmallR / 2;
        drawClockInsideBitmap(canvas, paint, notificationList.get(1));


    }

    //绘制三个图标
    private void drawThreeIcon(Canvas canvas, List<ClockNotification> notificationList, Paint paint) {

        //绘制上面的一个图标
        mRectF.left = -iconSmallR / 2;
        // The top icon sits spaceDistance below the top edge of the slot circle.
        mRectF.top = -smallR / 2 + spaceDistance;
        mRectF.right = iconSmallR / 2;
        mRectF.bottom = -smallR / 2 + spaceDistance + iconSmallR;
        drawClockInsideBitmap(canvas, paint, notificationList.get(0));

        mRectF.left = -iconSmallR - spaceDistance;
        // The lower pair is the two-icon layout pushed down by 2 * spaceDistance to clear the top
        // icon.
        mRectF.top = -iconSmallR / 2 + 2 * spaceDistance;
        mRectF.right = -spaceDistance;
        mRectF.bottom = iconSmallR / 2 + 2 * spaceDistance;
        drawClockInsideBitmap(canvas, paint, notificationList.get(1));

        mRectF.left = spaceDistance;
        mRectF.top = -iconSmallR / 2 + 2 * spaceDistance;
        mRectF.right = iconSmallR + spaceDistance;
        mRectF.bottom = iconSmallR / 2 + 2 * spaceDistance;
        drawClockInsideBitmap(canvas, paint, notificationList.get(2));

    }

    //绘制四个图标
    private void drawFourIcon(Canvas canvas, List<ClockNotification> notificationList, Paint paint) {
        // Four icons at the top, left, right and bottom of the slot, each inset by spaceDistance
        // from the circle's edge; the center is left empty.
        mRectF.left = -iconSmallR / 2;
        mRectF.top = -smallR / 2 + spaceDistance;
        mRectF.right = iconSmallR / 2;
        mRectF.bottom = -smallR / 2 + spaceDistance + iconSmallR;
        drawClockInsideBitmap(canvas, paint, notificationList.get(0));

        mRectF.left = -smallR / 2 + spaceDistance;
        mRectF.top = -iconSmallR / 2;
        mRectF.right = -smallR / 2 + spaceDistance + iconSmallR;
        mRectF.bottom = iconSmallR / 2;
        drawClockInsideBitmap(canvas, paint, notificationList.get(1));


        mRectF.left = (smallR / 2 - spaceDistance) - iconSmallR;
        mRectF.top = -iconSmallR / 2;
        mRectF.right = smallR / 2 - spaceDistance;
        mRectF.bottom = iconSmallR / 2;
        drawClockInsideBitmap(canvas, paint, notificationList.get(2));

        mRectF.left = -iconSmallR / 2;
        mRectF.top = (smallR / 2 - spaceDistance) - iconSmallR;
        mRectF.right = iconSmallR / 2;
        mRectF.bottom = (smallR / 2 - spaceDistance);
        drawClockInsideBitmap(canvas, paint, notificationList.get(3));
    }

    /**
     * 绘制头像图标
     *
     * @param canvas               画布
     * @param paint                画笔
     * @param clockNotification   通知信息
     */
    private void drawClockInsideBitmap(Canvas canvas, Paint paint, ClockNotification clockNotification) {
        // Icon notifications draw their resource, or a default portrait when the id is 0, scaled
        // into mRectF and decoded on every draw. Other notifications draw a green disc inscribed
        // in mRectF with the first character of the name in white.
        if (clockNotification.isIconType()) {
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), clockNotification.getIconRes() == 0 ? R.mipmap.icon_contacts_head_portrait : clockNotification.getIconRes()), null, mRectF, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(mContext, R.color.colorPrimaryGreen));
            canvas.drawCircle((mRectF.left + mRectF.right) / 2, (mRectF.top + mRectF.bottom) / 2, (mRectF.right - mRectF.left) / 2, paint);

            paint.setColor(Color.WHITE);
            // Small icon rects whose width equals iconSmallR get 15px text; the full smallR rect
            // of a single notification gets 50px.
            paint.setTextSize(mRectF.right - mRectF.left == iconSmallR ? 15 : 50);
            float textY = getBaseLine(paint, (mRectF.top + mRectF.bottom) / 2);
            canvas.drawText(clockNotification.getFirstCharName(), (mRectF.left + mRectF.right) / 2, textY, paint);
        }
    }

    /**
     * Returns the baseline that centers text vertically on y. Font top is negative and bottom
     * positive, so with a top of -50 and a bottom of 12 the result is y + 25 - 6 = y + 19.
     */
    private float getBaseLine(Paint paint, float y) {
        final Paint.FontMetrics fm = paint.getFontMetrics();
        return y - (fm.top / 2) - (fm.bottom / 2);
    }

    private float lastX, lastY;


    /**
     * Measured at ACTION_DOWN, while the angle at ACTION_UP uses the point where the finger was
     * lifted.
     */
    private float pointCenterDistance;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Refreshed on every event, so at ACTION_UP these hold the lift-off point.
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointCenterDistance = UIUtil.calculatePointCenterDistance(lastX, lastY, centerX, centerY);
                break;
            case MotionEvent.ACTION_UP:
                // Only the ring of slots counts: from half the height down to half the height
                // minus 1.25 smallR. For a 700px square, values from 225 to 350 pass.
                if ((pointCenterDistance > viewHeight / 2f) || (pointCenterDistance < (viewHeight / 2f - smallR - smallR / 4))) {
                    LogUtil.i(TAG, "当前手指距离离圆心" + pointCenterDistance + ",是无效距离");
                    return true;
                }

                float degrees = calculateAngle(lastX, lastY);
                LogUtil.i(TAG, "currentAngle ：" + degrees);

                for (int i = 0; i < numberStr.length; i++) {
                    // The first slot within the angle tolerance wins; an angle between slots, such
                    // as 45, matches none and nothing is reported.
                    if (checkWhichIcon(degrees, i * 30)) {
                        LogUtil.i(TAG, "选中了 ：" + "坐标" + i);
                        if (mCallBack != null && mOpenSate) {
                            // The list is null for a slot that has no notifications.
                            mCallBack.notificationSelect(i, mNotificationArray.get(i));
                        }
                        break;
                    }
                }
                break;

        }

        // Always consumes the event, so the view keeps receiving the gesture through ACTION_UP.
        return true;
    }

    /**
     * Returns the tap angle in degrees clockwise from 12 o'clock, in the range 0 up to 360. The
     * cosine between the upward vector (0, -centerY) and the vector from the tap to the center
     * gives 0 to 180 degrees, and the side of the vertical axis picks the half. A tap at 3 o'clock
     * gives 90 on the right, so 180 - 90 = 90; a tap at 9 o'clock gives 90 on the left, so 90 -
     * 180 = -90, which wraps to 270.
     */
    private float calculateAngle(float currentX, float currentY) {

        //当前点击点在y轴的哪一边
        boolean isYLeft = checkDirection(currentX, currentY);
        double two_a1 = viewWidth / 2f - centerX;
        double two_a2 = centerX - currentX;
        double two_b1 = 0 - centerY;
        double two_b2 = centerY - currentY;
        double sqrtA = Math.sqrt(two_a1 * two_a1 + two_b1 * two_b1);
        double sqrtB = Math.sqrt(two_a2 * two_a2 + two_b2 * two_b2);
        double similar = (two_a1 * two_a2 + two_b1 * two_b2) / (sqrtA * sqrtB);
        float angle = (float) (Math.acos(similar) * 180f / Math.PI);
        // A tap straight up gives 180 on the right side, so 0; a tap straight down gives 0, so
        // 180.
        angle = isYLeft ? (angle - 180) : (180 - angle);
        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    /**
     * 判断当前点在哪一边
     */
    private boolean checkDirection(float x, float y) {

        // Since centerX is half the width, the first branch runs; for a view of positive height,
        // angle becomes 3π/2. Its cosine is about 0 and its sine is -1, so b reduces to x -
        // centerX and the result is true for taps left of center.
        double angle;
        if (viewWidth / 2f == centerX) {

            if (0 > centerY) {
                //正上方向
                angle = Math.PI * 2 / 4;
            } else {
                //正下方
                angle = Math.PI * 6 / 4;
            }

        } else {

            angle = Math.atan(Math.abs((0 - centerY) / (viewWidth / 2f - centerX)));

            if (0 < centerY) {
                if (viewWidth / 2f < centerX) {
                    angle = Math.PI + angle;
                } else {
                    angle = Math.PI * 2 - angle;
                }

            } else {
                if (viewWidth / 2f <= centerX) {
                    angle = Math.PI - angle;
                }

            }
        }

        double b = (y - centerY) * Math.cos(angle) - (x - centerX) * Math.sin(angle);
        return b < 0;
    }

    /**
     * Matches when the tap angle is within degree (10) of the slot angle. Slot 0 also accepts 350
     * to 370 because calculateAngle wraps around there, so a tap at 355 selects slot 0.
     */
    private boolean checkWhichIcon(float currentAngle, float originAngle) {

        if (originAngle == 0) {
            return ((originAngle - degree <= currentAngle) && (currentAngle <= originAngle + degree)) || (((360 - degree) <= currentAngle) && (currentAngle <= (360 + degree)));
        } else {
            return ((originAngle - degree <= currentAngle) && (currentAngle <= originAngle + degree));
        }
    }

    /**
     * Receives the tapped slot index and that slot's notification list, which may be null.
     */
    public interface OnClockNumberCallBack {

        void notificationSelect(int position, List<ClockNotification> notificationList);
    }
}
