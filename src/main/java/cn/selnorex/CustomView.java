/*
 * Draws a clock-face overlay whose coordinates arrive in an input unit and are scaled to view
 * pixels, and can write the rendered view to a PNG file. onMeasure records the view height as the
 * dial diameter and builds the paints. setRadiusRedDot must come after it, because it derives the
 * scale factor from that diameter and resets all drawn state. The setters for plain lines,
 * hour-hand lines, minute-hand lines and result angles each replace one piece of state and request
 * a redraw. onDraw paints them all under a 90-degree canvas rotation about the center, and
 * saveToFile reads back the drawing cache that every constructor enables.
 */
package cn.selnorex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomView extends View {

    private String TAG = "CustomView";

    private Context mContext;

    private String path;

    private int num;

    /**
     * 直线
     */
    private List<Line> linePointArray = new ArrayList<>();

    /**
     * 时针
     */
    private List<Line> hourPointArray = new ArrayList<>();

    /**
     * 分针
     */
    private List<Line> minPointArray = new ArrayList<>();

    /**
     * 红点
     */
    private PointF redDotPoint;

    /**
     * 中心点
     */
    private PointF centerPoint;

    /**
     * 夹角度数
     */
    private int hourAngle, minAngle;

    /**
     * 表盘文本
     */
    private String text;

    /**
     * 画笔
     */
    private Paint linePaint, hourPaint, minPaint, hourResultPaint, minResultPaint, redDotPaint,
            circlePaint, minDotPaint;

    /**
     * X,Y轴比例
     */
    private float ratio, radius, diameter;

    /**
     * A segment already converted to view pixels by getRealPoint; toString dereferences both
     * points, so both must be set.
     */
    private class Line {
        PointF startPointF;
        PointF endPointF;

        @Override
        public String toString() {
            return "Line{" +
                    "起点=" + startPointF.toString() +
                    ", 终点=" + endPointF.toString() +
                    '}';
        }
    }

    public CustomView(Context context) {
        super(context);
        mContext = context;
        // The drawing cache is enabled here so that saveToFile can read getDrawingCache; the other
        // two constructors do the same.
        setDrawingCacheEnabled(true);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setDrawingCacheEnabled(true);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setDrawingCacheEnabled(true);
    }

    /**
     * Only stores the values; no redraw is requested.
     */
    public void setPathAndNumber(String _path, int _num) {
        path = _path;
        num = _num;
    }

    /**
     * 红点
     *
     * @param _radius 圆半径
     * @param _x      红点X轴坐标
     * @param _y      红点Y轴坐标
     */
    public void setRadiusRedDot(int _radius, int _x, int _y) {
        // Scale from input units to pixels: for a measured height of 600 and _radius 150, ratio is
        // 600 / 300 = 2. If this runs before onMeasure, diameter is 0 and every point collapses to
        // 0; a _radius of 0 makes the float division give an infinite or NaN ratio.
        ratio = diameter / (_radius * 2);
        radius = diameter / 2;
        // The center sits at (radius, radius), so the dial fills a square whose side equals the
        // view height; with ratio 2 a red dot given as (150, 20) lands at (300, 40).
        centerPoint = new PointF(radius, radius);
        redDotPoint = new PointF(getRealPoint(_x), getRealPoint(_y));
        // Segments stored earlier were scaled with the previous ratio, so they are cleared rather
        // than kept.
        linePointArray.clear();
        hourPointArray.clear();
        minPointArray.clear();
        // -1 hides the result hands in onDraw until setResult supplies non-negative angles.
        hourAngle = minAngle = -1;
        postInvalidate();
    }

    /**
     * 直线
     *
     * @param _lineArray 直线坐标数组
     */
    public void setLineArray(int[] _lineArray) {
        // Input is flat groups of four ints, x1, y1, x2, y2 per segment. A null array or a length
        // not divisible by 4 is ignored and the previous segments stay, while an empty array
        // clears them. For {0, 0, 10, 20} with ratio 2, one segment from (0, 0) to (20, 40) is
        // stored.
        if (_lineArray != null && _lineArray.length % 4 == 0) {
            linePointArray.clear();
            for (int i = 0; i < _lineArray.length / 4; i++) {
                Line line = new Line();
                line.startPointF = new PointF(getRealPoint(_lineArray[i * 4]), getRealPoint(_lineArray[i * 4 + 1]));
                line.endPointF = new PointF(getRealPoint(_lineArray[i * 4 + 2]), getRealPoint(_lineArray[i * 4 + 3]));
                linePointArray.add(line);
            }
            postInvalidate();
        }
    }

    /**
     * 时针
     *
     * @param _hour 时针坐标数组
     */
    public void setHour(int[] _hour) {
        // Same layout and rules as setLineArray, but for hour-hand segments.
        if (_hour != null && _hour.length % 4 == 0) {
            hourPointArray.clear();
            for (int i = 0; i < _hour.length / 4; i++) {
                Line line = new Line();
                line.startPointF = new PointF(getRealPoint(_hour[i * 4]), getRealPoint(_hour[i * 4 + 1]));
                line.endPointF = new PointF(getRealPoint(_hour[i * 4 + 2]), getRealPoint(_hour[i * 4 + 3]));
                hourPointArray.add(line);
            }
            postInvalidate();
        }
    }

    /**
     * 分针
     *
     * @param _minute 分针坐标数组
     */
    public void setMinute(int[] _minute) {
        // Same layout and rules as setLineArray, but for minute-hand segments.
        if (_minute != null && _minute.length % 4 == 0) {
            minPointArray.clear();
            for (int i = 0; i < _minute.length / 4; i++) {
                Line line = new Line();
                line.startPointF = new PointF(getRealPoint(_minute[i * 4]), getRealPoint(_minute[i * 4 + 1]));
                line.endPointF = new PointF(getRealPoint(_minute[i * 4 + 2]), getRealPoint(_minute[i * 4 + 3]));
                minPointArray.add(line);
            }
            postInvalidate();
        }
    }

    /**
     * An angle below 0 in either argument keeps the result hands hidden; the angles are degrees
     * applied as canvas rotations in onDraw.
     */
    public void setResult(int _hourAngle, int _minAngle) {
        hourAngle = _hourAngle;
        minAngle = _minAngle;
        postInvalidate();
    }

    /**
     * Points set before setRadiusRedDot use ratio 0 and all land at the origin.
     */
    private float getRealPoint(int _value) {
        return ratio * _value;
    }

    /**
     * Called from onMeasure, so the paints are rebuilt on every measure pass and exist before the
     * first onDraw.
     */
    private void initPaint() {
        //表盘
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#FFFFFF"));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setDither(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2);

        //红点
        redDotPaint = new Paint();
        redDotPaint.setColor(Color.parseColor("#FF0000"));
        redDotPaint.setDither(true);
        redDotPaint.setAntiAlias(true);

        //60个点
        minDotPaint = new Paint();
        minDotPaint.setColor(Color.parseColor("#FFFFFF"));
        minDotPaint.setDither(true);
        minDotPaint.setAntiAlias(true);

        //直线
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#3FA7D8"));
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);

        //时针
        hourPaint = new Paint();
        hourPaint.setColor(Color.parseColor("#F8641B"));
        hourPaint.setStrokeWidth(2);
        hourPaint.setDither(true);
        hourPaint.setAntiAlias(true);

        //分针
        minPaint = new Paint();
        minPaint.setColor(Color.parseColor("#EFCF3E"));
        minPaint.setStrokeWidth(2);
        minPaint.setDither(true);
        minPaint.setAntiAlias(true);

        //计算结束时针
        hourResultPaint = new Paint();
        hourResultPaint.setColor(Color.parseColor("#C4001F"));
        hourResultPaint.setStrokeWidth(1);
        hourResultPaint.setDither(true);
        hourResultPaint.setAntiAlias(true);

        //计算结束分钟
        minResultPaint = new Paint();
        minResultPaint.setColor(Color.parseColor("#7FFFAA"));
        minResultPaint.setStrokeWidth(1);
        minResultPaint.setDither(true);
        minResultPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height sets the dial size; the width is not consulted.
        diameter = MeasureSpec.getSize(heightMeasureSpec);
        initPaint();
    }

    private void drawText(Canvas _canvas, String _text, int _x, int _y, Paint _paint) {
        _canvas.save();
        // Undoes the 90-degree rotation that onDraw applies to the whole canvas, so labels read
        // horizontally at (_x, _y) in unrotated view coordinates.
        _canvas.rotate(-90, centerPoint.x, centerPoint.y);
        _canvas.drawText(_text, _x, _y, _paint);
        _canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerPoint != null) {
            canvas.save();
            // Everything drawn until the matching restore at the end of onDraw is turned 90
            // degrees about the center; the save and the restore share the same null test, so they
            // stay paired.
            canvas.rotate(90, centerPoint.x, centerPoint.y);
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius, circlePaint);//表盘
            canvas.drawCircle(centerPoint.x, centerPoint.y, 8, circlePaint);//中心圆点
        }
        // redDotPoint is set together with centerPoint in setRadiusRedDot, so centerPoint is
        // non-null inside this block.
        if (redDotPoint != null) {
            // Copies of the red dot rotated in 6-degree steps trace 60 marks on the circle through
            // it; the 12 at multiples of 30 get radius 6 and the rest get radius 2.
            for (int i = 6; i <= 360; i += 6) {
                canvas.save();
                // Combined with the outer 90-degree turn, the net rotation is i, so i = 360 puts a
                // mark exactly on the red dot.
                canvas.rotate(i - 90, centerPoint.x, centerPoint.y);
                canvas.drawCircle(redDotPoint.x, redDotPoint.y, i % 30 == 0 ? 6 : 2, minDotPaint);
                canvas.restore();
            }
            // Drawn after the marks so the red dot covers the white mark at its own position.
            canvas.drawCircle(redDotPoint.x, redDotPoint.y, 6, redDotPaint);
        }

        //显示已保存的直线
        if (linePointArray != null && linePointArray.size() > 0) {
            for (Line line : linePointArray) {
                canvas.drawLine(line.startPointF.x, line.startPointF.y, line.endPointF.x, line.endPointF.y, linePaint);
            }
            // Labels stack at y = 15, 30, 45, 60 and 75, so each kind of data gets its own row.
            drawText(canvas, "直线：" + linePointArray.size() + " 条", 10, 15, linePaint);
        }
        //显示已保存的时针
        if (hourPointArray != null && hourPointArray.size() > 0) {
            for (Line line : hourPointArray) {
                canvas.drawLine(line.startPointF.x, line.startPointF.y, line.endPointF.x, line.endPointF.y, hourPaint);
            }
            drawText(canvas, "时针：" + hourPointArray.size() + " 条", 10, 30, hourPaint);
        }
        //显示已保存的分针
        if (minPointArray != null && minPointArray.size() > 0) {
            for (Line line : minPointArray) {
                canvas.drawLine(line.startPointF.x, line.startPointF.y, line.endPointF.x, line.endPointF.y, minPaint);
            }
            drawText(canvas, "分针：" + minPointArray.size() + " 条", 10, 45, minPaint);
        }
        //显示计算结果
        if (minAngle >= 0 && hourAngle >= 0 && centerPoint != null) {
            canvas.save();
            // The minute hand is the center-to-red-dot line turned by minAngle.
            canvas.rotate(minAngle, centerPoint.x, centerPoint.y);
            canvas.drawLine(centerPoint.x, centerPoint.y, redDotPoint.x, redDotPoint.y, minResultPaint);
            // Rotations accumulate, so turning by the difference leaves a total of hourAngle: with
            // minAngle 90 and hourAngle 30 this turns by -60.
            canvas.rotate(hourAngle - minAngle, centerPoint.x, centerPoint.y);
            canvas.drawLine(centerPoint.x, centerPoint.y, redDotPoint.x, redDotPoint.y, hourResultPaint);
            // Pops only the result rotations; the outer 90-degree save is still active for the two
            // labels below.
            canvas.restore();
            drawText(canvas, "时针：" + hourAngle + "°", 10, 60, hourPaint);
            drawText(canvas, "分针：" + minAngle + "°", 10, 75, minPaint);
        }
        // Pops the save made at the start of onDraw.
        if (centerPoint != null) {
            canvas.restore();
        }
    }

    public void saveToFile(String _path, int num) {
        try {
            // The number is appended directly: a path "out/" and num 3 give "out/3.png", so _path
            // must end with a separator to name a file inside a directory.
            String pathName = _path + num + ".png";
            File file = new File(pathName);
            // Any existing file is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The cache holds the last drawn frame; PNG is lossless, so the quality argument
                // of 100 has no effect.
                getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
            // Discarding the cache makes the next save rebuild it from the current drawing; this
            // step is skipped when an exception is thrown earlier.
            destroyDrawingCache();
        } catch (Exception e) {
            // Failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
