/*
 * Paints and the oval rect are reused for every CircleElement, so a setting made for one element
 * lasts until a later one overrides it. For a stroked circle with a shadow, a short blurred arc is
 * drawn just past the end of the progress. Two clear paths then erase everything inside and around
 * the ring, so only the ring band keeps the shadow.
 */
package cn.selnorex.iting.render;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import cn.selnorex.iting.bean.AnimProgress;
import cn.selnorex.iting.bean.CircleElement;

/**
 * draws a circle or circular progress arc, optionally with a shadow
 */
public class CircleRender extends BaseRender<CircleElement> {
    private Path mInsideClipPath;
    private Path mOutsideClipPath;

    private Paint mCirclePaint;
    private Paint mShadowPaint;
    private Paint mClearPaint;

    private RectF mOvalRectF;

    private int mRotate;

    public CircleRender() {
        mInsideClipPath = new Path();
        mOutsideClipPath = new Path();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        // The gradient is centered at the origin and fades to transparent within the first tenth
        // of a turn. Because drawProgress rotates the canvas to the arc's end, the band starts
        // where the progress stops.
        SweepGradient mSweepGradient = new SweepGradient(0, 0,
                new int[]{0x33000000, Color.TRANSPARENT, Color.TRANSPARENT},
                new float[]{0f, 0.1f, 1f});

        // This copies the circle paint's stroke style, join and cap as they are now; the fill
        // style set later in render does not reach this paint.
        mShadowPaint = new Paint(mCirclePaint);
        mShadowPaint.setShader(mSweepGradient);
        mShadowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR erases the pixels under any shape drawn with this paint, including content that
        // other elements drew earlier on the same canvas.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mOvalRectF = new RectF();
        // Rotating by -90 degrees moves the arc's 0-degree start from 3 o'clock to 12 o'clock.
        mRotate = -90;
    }

    public void setRotate(int rotate) {
        this.mRotate = rotate;
    }

    /**
     * build the clip paths that limit the shadow to the progress ring
     *
     * @param shadowRadius circle radius
     * @param strokeWidth  progress stroke width
     */
    private void setShadow(int shadowRadius, int strokeWidth) {
        // For radius 100 and stroke 20, the inner clip circle has radius 90 and the outer ring
        // edge 110, and the square reaches 130 from the center on each side.
        float shadowInsideRadius = shadowRadius - (strokeWidth / 2.0F);
        mInsideClipPath = new Path();
        mInsideClipPath.addCircle(0f, 0f, shadowInsideRadius, Path.Direction.CCW);

        float shadowOutsideRadius = shadowRadius + (strokeWidth / 2.0F);
        float shadowOutsideSize = shadowOutsideRadius + 20;
        mOutsideClipPath = new Path();
        mOutsideClipPath.addRect(-shadowOutsideSize, -shadowOutsideSize, shadowOutsideSize, shadowOutsideSize, Path.Direction.CCW);
        // The square and the circle wind in opposite directions, so under the default winding fill
        // the circle is a hole and the path covers only the area outside the ring.
        mOutsideClipPath.addCircle(0f, 0f, shadowOutsideRadius, Path.Direction.CW);

    }

    @Override
    protected void render(Canvas canvas, CircleElement element, float x, float y, AnimProgress progress) {
        canvas.save();
        canvas.translate(x, y);

        int radius = element.getRadius();
        int strokeWidth = element.getWidth();
        int color = element.getColor();
        float angle = element.getAngle();
        // Filled circles never get a shadow. In fill mode the stroke widths stay as the previous
        // element set them.
        boolean hasShadow = element.hasShadow() && !element.isFill();
        mOvalRectF.set(-radius, -radius, radius, radius);

        if (element.isFill()) {
            mCirclePaint.setStyle(Paint.Style.FILL);
        } else {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(strokeWidth);
            mShadowPaint.setStrokeWidth(strokeWidth);
        }

        // draw progress
        drawProgress(canvas, mOvalRectF, angle, color, hasShadow, mCirclePaint);

        //if hasShadow clear the shadow outside the ring
        if (hasShadow) {
            // The clears run after the progress is drawn, which trims the blurred shadow to the
            // ring band. The paths are rebuilt on every shadowed call.
            setShadow(radius, strokeWidth);
            canvas.drawPath(mInsideClipPath, mClearPaint);
            canvas.drawPath(mOutsideClipPath, mClearPaint);
        }

        canvas.restore();
    }

    private void drawProgress(Canvas canvas, RectF rect, float progress, int progressColor, boolean hasShadow, Paint paint) {
        // An angle of zero or less draws nothing, not even the shadow.
        if (progress <= 0) {
            return;
        }
        canvas.save();
        canvas.rotate(mRotate);
        // if circle view hasShadow, draw it
        if (hasShadow) {
            canvas.save();
            // Angles are in degrees and sweep clockwise. With the default rotation an angle of 270
            // runs from 12 o'clock to 9 o'clock, and the 1.5-degree shadow arc is drawn at that
            // point before the progress arc.
            canvas.rotate(progress);
            canvas.drawArc(rect, 0, 1.5f, false, mShadowPaint);
            canvas.restore();
        }
        // draw circle progress
        paint.setColor(progressColor);
        canvas.drawArc(rect, 0, progress, false, mCirclePaint);
        canvas.restore();
    }
}
