/*
 * Draws a statistics chart as a custom Android View from a SportChartInfo kept as the view's tag:
 * a dashed vertical grid, a baseline, bottom and right axis labels, then bars, dots, sleep stages
 * or smoothed curves chosen by data type, display type and day/week/month chart type. Each onDraw
 * clears and refills mXList, mContentPointList and contentMultiList, so these lists always
 * describe the last drawn frame. onClick and setTipPosition map positions to item indices through
 * mXList. Callers configure the view through setInfo, which sets the tag, labels and types and
 * requests a redraw, plus setters for point lists that must be set before drawing. Single taps
 * reach the listener through onClick; with enableMultiMode on, a two-finger drag draws a range
 * selection whose start and end indices are reported to the listener from inside the draw pass.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ChartHRMoodInfo;
import cn.selnorex.iting.bean.ChartHRMoodPointInfo;
import cn.selnorex.iting.bean.HeartRateChartInfo;
import cn.selnorex.iting.bean.MoodChartInfo;
import cn.selnorex.iting.bean.SleepDayInfo;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.bean.StressChartInfo;
import cn.selnorex.iting.bean.WeekMonthSleepInfo;
import cn.selnorex.iting.listener.OnChartViewClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.workout.data.MultiSportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 统计图表
 */

public class ChartView extends View implements View.OnClickListener {
    /**
     * Log tag passed to every LogUtil call in this view.
     */
    final String TAG = "ChartView";
    private Paint mBottomLinePaint;
    private Paint mDashPaint;
    private Paint mTextPaint;
    private Paint mContentPaint;
    private Paint mContentTipPaint;
    private Paint mHeartRatePaint;
    private Paint mSleepPaint;
    private Paint mBraizeLinePaint;
    private Paint mCircleDocPaint;
    private Paint mCircleBgPaint;
    private Paint mRangeLinePaint;
    private Paint mRangePointPaint;
    /**
     * 0 draws bars or dots, 1 draws a curve through the collected content points; drawContent,
     * drawHRMoodContent and the sleep methods branch on it.
     */
    private int mChartDisplayType;
    /**
     * The four offsets are pixel insets of the plot area, converted from dp in init; the plot
     * spans mLeftOffset to getWidth()-mRightOffset and mTopOffset to getHeight()-mBottomOffset.
     */
    private float mLeftOffset;
    private float mBottomOffset;
    private float mTopOffset;
    private float mRightOffset;
    /**
     * Pixel gap between adjacent vertical grid lines in day and week views; drawDash computes it
     * each frame, and drawBottomText, drawContent and onClick read it later in the same frame.
     */
    private float mDashSpace;
    /**
     * Width of one day column in month view, grid width divided by mMonthDay; for example a 930 px
     * grid with 31 days gives 30 px per day.
     */
    private float mDaySpace;
    /**
     * Width of one sub-item slot inside a grid cell; only drawContent's day-view branch assigns
     * it, and drawRangeLine uses it as the hit width of each slot.
     */
    private float itemSpace;
    /**
     * Column width that onClick uses outside day view: a tap within half of it on either side of a
     * slot X selects that slot.
     */
    private float mSpaceWidth;
    /**
     * Bar heights as fractions of the plot height, one per item; values at or below 0.000001 draw
     * nothing but still get an X slot.
     */
    private float[] mHeightAspects;
    private int[] mDocColor;
    /**
     * Bottom axis labels; month view replaces them with its own five labels in drawBottomText.
     */
    private String[] mBottomDatas = {"0", "6", "12", "18", "24"};
    /**
     * Right axis labels; their count splits the plot height into equal bands for label placement
     * and the dashed lines of data type 7.
     */
    private String[] mRightDatas = {"2k", "4k", "6k", "8k"};
    /**
     * Number of vertical grid lines in day and week views, spread over mDashCount-1 equal gaps.
     */
    private int mDashCount = 7;
    /**
     * Inner padding at each side of a grid cell in day view; setChartType and the month branch of
     * drawContent set it to 0.
     */
    private float mDashOffset;
    /**
     * Chart period: 0 day, 1 week, 2 month, as listed in setChartType's comment.
     */
    private int mType = 2;
    private float rightTextSpace;
    private int mMonthDay = 31;
    private int mDataType = 0;//数据的类型
    /**
     * One inner list of points per X slot; used for data types 5 and 11.
     */
    private List<List<ChartHRMoodPointInfo>> mHeartRatePointInfos;
    private List<List<ChartHRMoodPointInfo>> mMoodPointInfos;
    private List<List<WeekMonthSleepInfo>> mWeekMonthSleepInfos;
    private OnChartViewClickListener mChartClickListener;
    /**
     * X coordinate of every item slot drawn in the last frame, in item order; the position in this
     * list is the index given to the click and range listeners.
     */
    private List<Float> mXList = new ArrayList<>(31);
    /**
     * Index of the selected item whose tooltip is shown; -1 means none.
     */
    private int mTipPosition = -1;
    /**
     * Colors handed to every gradient shader for plain bars and curves; setContentColor replaces
     * the array.
     */
    private int[] gradientColors = {R.color.colorChartNormalStart, R.color.colorChartNormalEnd};
    /**
     * X of the selected slot; drawTipDash and drawTipRect draw nothing unless it is greater than
     * 0.
     */
    private float mTipStartX;
    private Context mContext;
    /**
     * Top points of the items actually drawn, which the curve methods connect; items with no value
     * add no point.
     */
    private List<PointF> mContentPointList;
    /**
     * Multi-sport samples in the same order as their points, filled by drawContent for data types
     * 7 to 9 and read by the tooltip in the same frame.
     */
    private List<MultiSportInfo> contentMultiList = new ArrayList<>();
    /**
     * Reused path for curves; it is reset before each curve or segment is built.
     */
    private Path mBraizeLinePath;
    /**
     * Same object that setInfo stores as the tag; the multi-sport code reads getMultiSportModel
     * and getMaxAspect from this field rather than from the tag.
     */
    private SportChartInfo mChartInfo;
    /**
     * Chooses drawNewSleepContent over drawSleepContent and an hours-plus-minutes tooltip over
     * decimal hours.
     */
    private boolean isNewSleepMode;
    /**
     * Last touch coordinates, stored in dispatchTouchEvent because onClick receives no
     * coordinates.
     */
    private float mClickX;
    private float mClickY;

    /**
     * Each constructor chains down to the three-argument one so init runs exactly once.
     */
    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Builds every paint once so onDraw allocates no paints; all sizes are converted from dp
     * through PixeUtils.
     */
    private void init() {
        mBraizeLinePath = new Path();
        mContentPointList = new ArrayList<>(31);
        mLeftOffset = PixeUtils.dip2px(mContext, 20);
        mBottomOffset = PixeUtils.dip2px(mContext, 24);
        mTopOffset = PixeUtils.dip2px(mContext, 24);
        mRightOffset = PixeUtils.dip2px(mContext, 32);
        mDashOffset = PixeUtils.dip2px(mContext, 6);
        mDashPaint = new Paint();
        mDashPaint.setAntiAlias(true);
        mDashPaint.setStrokeWidth(2f);
        mDashPaint.setStyle(Paint.Style.FILL);
        // Dash pattern of 10 px drawn and 5 px gap, shared by the grid, the tip line and the
        // min/max guides; each user sets its color before drawing.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0));
        mBottomLinePaint = new Paint();
        mBottomLinePaint.setAntiAlias(true);
        mBottomLinePaint.setStrokeWidth(2f);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(2f);
        mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mContentPaint = new Paint();
        mContentPaint.setAntiAlias(true);
        mContentPaint.setStrokeWidth(PixeUtils.dip2px(mContext, 3));
        mContentPaint.setStrokeCap(Paint.Cap.ROUND);
        mContentTipPaint = new Paint();
        mContentTipPaint.setAntiAlias(true);
        mContentTipPaint.setStrokeWidth(PixeUtils.dip2px(mContext, 3));
        mContentTipPaint.setStrokeCap(Paint.Cap.ROUND);
        mHeartRatePaint = new Paint();
        mHeartRatePaint.setAntiAlias(true);
        mHeartRatePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 3));
        mHeartRatePaint.setStyle(Paint.Style.FILL);
        mHeartRatePaint.setStrokeCap(Paint.Cap.ROUND);
        mHeartRatePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
        mSleepPaint = new Paint();
        mSleepPaint.setAntiAlias(true);
        mSleepPaint.setStrokeWidth(PixeUtils.dip2px(mContext, 3));
        mSleepPaint.setStyle(Paint.Style.STROKE);
        mSleepPaint.setStrokeCap(Paint.Cap.BUTT);
        mBraizeLinePaint = new Paint();
        mBraizeLinePaint.setAntiAlias(true);
        mBraizeLinePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));
        mBraizeLinePaint.setStrokeCap(Paint.Cap.SQUARE);
        mBraizeLinePaint.setStyle(Paint.Style.STROKE);
        mCircleDocPaint = new Paint();
        mCircleDocPaint.setStyle(Paint.Style.FILL);
        mCircleDocPaint.setAntiAlias(true);
        mCircleDocPaint.setColor(Color.YELLOW);
        mCircleDocPaint.setStrokeWidth(10.0f);

        mCircleBgPaint = new Paint();
        mCircleBgPaint.setStyle(Paint.Style.FILL);
        mCircleBgPaint.setAntiAlias(true);
        mCircleBgPaint.setColor(ContextCompat.getColor(mContext, R.color.colorSearchDeviceTypeBg));
        mCircleBgPaint.setStrokeWidth(10.0f);
        mRangeLinePaint = new Paint();
        mRangeLinePaint.setStyle(Paint.Style.FILL);
        mRangeLinePaint.setAntiAlias(true);
        mRangeLinePaint.setColor(Color.WHITE);
        mRangeLinePaint.setStrokeWidth(3);
        mRangePointPaint = new Paint();
        mRangePointPaint.setStyle(Paint.Style.FILL);
        mRangePointPaint.setAntiAlias(true);
        mRangePointPaint.setColor(ContextCompat.getColor(mContext,R.color.white50per));
        // Dims the plot outside a two-finger range selection.
        mGrayBackgroundPaint = new Paint();
        mGrayBackgroundPaint.setStyle(Paint.Style.FILL);
        mGrayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.bg20per));
        mGrayBackgroundPaint.setAntiAlias(true);
        // Registering a click listener makes the view clickable, so View.onTouchEvent detects taps
        // and calls onClick.
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Logs every frame.
        LogUtil.i(TAG, "onDraw");
        super.onDraw(canvas);
        // The three per-frame lists are cleared first because the draw methods below only append
        // to them.
        contentMultiList.clear();
        mXList.clear();
        mContentPointList.clear();
        // drawDash must run before drawBottomText and drawContent, since it computes mDashSpace
        // and mDaySpace for the current size.
        drawDash(canvas);
        drawBottomLine(canvas);
        // Min/max guide lines appear only in bar mode for data types 5, 11 and 6.
        if (mChartDisplayType == 0 && (mDataType == 5||mDataType==11 ||mDataType==6)) {//绘制心率
            drawHeartRateLine(canvas);
        }

        // Sleep in bar mode gets a dashed line along the top of the plot.
        if (mChartDisplayType == 0 && mDataType == 4) {//绘制睡眠
            drawTopLine(canvas);
        }
        drawBottomText(canvas);
        drawRightText(canvas);
        // The tip line goes under the content and the tip box over it; drawTipRect must follow
        // drawContent because types 7 to 9 read contentMultiList, filled there.
        drawTipDash(canvas);
        drawContent(canvas);
        drawTipRect(canvas);
        // Drawn last so the range overlay covers everything, and after drawContent because it
        // reads mXList.
        drawRangeLine(canvas);
    }

    /**
     * Range edge points; an x of 0 means the edge is unset, and ACTION_DOWN resets all four.
     */
    private PointF mStartRangeBottomPoint = new PointF(0, 0);
    private PointF mStartRangeTopPoint = new PointF(0, 0);
    private PointF mEndRangeBottomPoint = new PointF(0, 0);
    private PointF mEndRangeTopPoint = new PointF(0, 0);
    private Paint mGrayBackgroundPaint;
    /**
     * Event time of the second finger's press; moves within 300 ms after it are ignored.
     */
    private long doubleFingerDownTime = 0;

    /**
     * 绘制左右指针
     */
    private void drawRangeLine(Canvas canvas) {
        // Drawn only in double-finger mode after a move has set both edges: dims the plot left of
        // the start and right of the end, then draws the two handle lines with knobs and a bar
        // along the baseline between them.
        if (mode == MODE.DOUBLE_FINGER && mStartRangeTopPoint.x > 0 && mEndRangeTopPoint.x > 0) {
            canvas.drawRect(new RectF(mLeftOffset, mTopOffset, mStartRangeBottomPoint.x, mStartRangeBottomPoint.y), mGrayBackgroundPaint);
            canvas.drawRect(new RectF(mEndRangeTopPoint.x, mEndRangeTopPoint.y, getWidth() - mRightOffset, getHeight() - mBottomOffset), mGrayBackgroundPaint);
            canvas.drawCircle(mStartRangeTopPoint.x, mStartRangeTopPoint.y, PixeUtils.dip2px(getContext(), 6), mRangePointPaint);
            canvas.drawCircle(mEndRangeTopPoint.x, mEndRangeTopPoint.y, PixeUtils.dip2px(getContext(), 6), mRangePointPaint);
            canvas.drawLine(mStartRangeBottomPoint.x, mStartRangeBottomPoint.y, mStartRangeTopPoint.x, mStartRangeTopPoint.y, mRangeLinePaint);
            canvas.drawLine(mEndRangeBottomPoint.x, mEndRangeBottomPoint.y, mEndRangeTopPoint.x, mEndRangeTopPoint.y, mRangeLinePaint);
            canvas.drawCircle(mStartRangeTopPoint.x, mStartRangeTopPoint.y, PixeUtils.dip2px(getContext(), 3), mRangeLinePaint);
            canvas.drawCircle(mEndRangeTopPoint.x, mEndRangeTopPoint.y, PixeUtils.dip2px(getContext(), 3), mRangeLinePaint);
            canvas.drawRect(mStartRangeTopPoint.x, getHeight() - mBottomOffset - PixeUtils.dip2px(getContext(), 3), mEndRangeTopPoint.x, getHeight() - mBottomOffset, mRangeLinePaint);
            // Each loop counts slots until it finds the one whose span (x, x+itemSpace) strictly
            // contains the edge; with slots at 20, 40, 60, itemSpace 20 and the start at 45, left
            // ends at 1.
            int right = 0;
            int left = 0;
            for (float x : mXList) {
                if (mStartRangeBottomPoint.x > x && mStartRangeBottomPoint.x < x + itemSpace) {
                    LogUtil.i(TAG, "onLeftRange->index:" + left);
                    break;
                }
                left++;
            }


            for (float x : mXList) {
                if (mEndRangeBottomPoint.x > x && mEndRangeBottomPoint.x < x + itemSpace) {
                    LogUtil.i(TAG, "onLeftRange->index:" + left);
                    break;
                }
                right++;
            }
            // An edge in no slot leaves its counter equal to the list size, so it is clamped to
            // the last index.
            if (left >= mXList.size()) {
                left = mXList.size() - 1;
            }
            if (right >= mXList.size()) {
                right = mXList.size() - 1;
            }
            // Reported from inside the draw pass, so the listener receives the indices on every
            // redraw while two fingers are down.
            if (mXList.size() > 0) {
                mChartClickListener.onChartDoubleFingerMove(left, right);
            }
        }
    }

    /**
     * 选中虚线
     */
    private void drawTipDash(Canvas canvas) {
        // White dashed vertical line through the selected slot, shown only in single-finger mode;
        // drawDash resets the shared paint's color each frame.
        if (mTipStartX > 0 && mTipPosition >= 0 && mode == MODE.SINGLE_FINGER) {
            mDashPaint.setColor(Color.WHITE);
            canvas.drawLine(mTipStartX, getHeight() - mBottomOffset, mTipStartX, mTopOffset, mDashPaint);
        }
    }

    /**
     * 点击弹框提示
     *
     * @param canvas
     */
    private void drawTipRect(Canvas canvas) {
        // Tooltip box 84 dp by 24 dp centered on the selected X and pinned to the top; if it would
        // cross half the left offset it is shifted right, and if it would pass the right inset it
        // is shifted left. With a 252 px box, X 100 and a 60 px left offset, x1 becomes 30 and x2
        // 282.
        if (mTipStartX > 0 && mTipPosition >= 0 && mode == MODE.SINGLE_FINGER) {
            int width = PixeUtils.dip2px(mContext, 84);
            int height = PixeUtils.dip2px(mContext, 24);
            float x1 = mTipStartX - width * 1.0f / 2;
            float x2 = x1 + width;
            if (x1 < mLeftOffset / 2) {
                x1 = mLeftOffset / 2;
                x2 = x1 + width;
            } else if (x2 > getWidth() - mRightOffset) {
                x2 = getWidth() - mRightOffset;
                x1 = x2 - width;
            }
            float y1 = 0;
            float y2 = 0 + height;
            // Each data type family gets its own gradient; any other type uses gradientColors.
            if (mDataType == 5 || mDataType == 6||mDataType==7) {
                mContentTipPaint.setShader(new LinearGradient(x1, 0, x2, y2, ContextCompat.getColor(mContext, R.color.colorChartHeartStart), ContextCompat.getColor(mContext, R.color.colorChartHeartEnd), TileMode.CLAMP));
            } else if (mDataType == 4) {
                mContentTipPaint.setShader(new LinearGradient(x1, 0, x2, y2, ContextCompat.getColor(mContext, R.color.colorChartSleepStart), ContextCompat.getColor(mContext, R.color.colorChartSleepEnd), TileMode.CLAMP));
            }else if(mDataType==10){
                mContentTipPaint.setShader(new LinearGradient(x1, 0, x2, y2, ContextCompat.getColor(mContext, R.color.colorChartStressStart), ContextCompat.getColor(mContext, R.color.colorChartStressEnd), TileMode.CLAMP));
            } else if(mDataType==11){
            mContentTipPaint.setShader(new LinearGradient(x1, 0, x2, y2, ContextCompat.getColor(mContext, R.color.colorChartOxygenStart), ContextCompat.getColor(mContext, R.color.colorChartOxygenEnd), TileMode.CLAMP));
        }else {
                mContentTipPaint.setShader(new LinearGradient(x1, 0, x2, y2, gradientColors, null, TileMode.CLAMP));
            }
            mContentTipPaint.setStyle(Paint.Style.FILL);
            float radius = PixeUtils.dip2px(mContext, 2);
            // The float drawRoundRect overload needs API 21, so older devices get a square box.
            if (Build.VERSION.SDK_INT >= 21) {
                canvas.drawRoundRect(x1, y1, x2, y2, radius, radius, mContentTipPaint);
            } else {
                canvas.drawRect(x1, y1, x2, y2, mContentTipPaint);
            }
            // Vertical white divider in the middle: the left half shows date and time, the right
            // half the value.
            mBottomLinePaint.setStyle(Paint.Style.STROKE);
            mBottomLinePaint.setColor(ContextCompat.getColor(mContext, R.color.white));
            float lineX = x1 + width * 1.0f / 2;
            canvas.drawLine(lineX, y1 + PixeUtils.dip2px(mContext, 2), lineX, y2 - PixeUtils.dip2px(mContext, 2), mBottomLinePaint);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight;
            Rect rect;
            Paint.FontMetrics fontMetrics;
            // Without a SportChartInfo tag only the box and divider are drawn.
            SportChartInfo chartInfo = (SportChartInfo) getTag();
            if (chartInfo == null) {
                return;
            }
            long timeStamp = -1;
            String title = "";
            String timeText = "";
            String text = "";
            String avgText = "";
            String minText = "";
            String maxText = "";
            // Reads the value at mTipPosition from the list that matches the data type; types 7 to
            // 9 use contentMultiList, which drawContent filled earlier in this frame.
            switch (mDataType) {
                case 0:
                    text = chartInfo.getSportCacheDBList().get(mTipPosition).getStep() + "";
                    timeStamp = chartInfo.getSportCacheDBList().get(mTipPosition).getTimeStamp();
                    break;
                case 1:
                    // Active calories: total calories minus static calories, divided by 1000.
                    text = (chartInfo.getSportCacheDBList().get(mTipPosition).getCalories() - chartInfo.getSportCacheDBList().get(mTipPosition).getStaticCalorie()) / 1000 + "";

                    timeStamp = chartInfo.getSportCacheDBList().get(mTipPosition).getTimeStamp();
                    break;
                case 2:
                    timeStamp = chartInfo.getSportCacheDBList().get(mTipPosition).getTimeStamp();
                    text = chartInfo.getSportCacheDBList().get(mTipPosition).getSportTime() + "";
                    break;
                case 3:
                    text = UnitUtils.getDistanceValue(chartInfo.getSportCacheDBList().get(mTipPosition).getDistance()) + "";
                    timeStamp = chartInfo.getSportCacheDBList().get(mTipPosition).getTimeStamp();
                    break;
                case 4:
                    SleepDayInfo sleepDayInfo = chartInfo.getSleepDayInfos().get(mTipPosition);
                    timeStamp = sleepDayInfo.getStartTimeStamp();
                    if (isNewSleepMode) {
                        // Whole hours and remaining minutes from seconds; 27000 s gives 7 hours
                        // and (27000-25200)/60 = 30 minutes.
                        int hour = (int) (sleepDayInfo.getSumSleepTime() * 1.0 / 3600);
                        text = hour + mContext.getString(R.string.goal_unit_hour) + (sleepDayInfo.getSumSleepTime() - hour * 3600) / 60 + mContext.getString(R.string.goal_unit_min);

                    } else {
                        // Old sleep mode shows decimal hours, e.g. 27000 s as 7.5.
                        text = UnitUtils.getValueWithOnePoint(sleepDayInfo.getSumSleepTime() * 1.0f / (3600)) + "";
                    }
                    break;
                case 5:
                    HeartRateChartInfo chartInfoHR = chartInfo.getHeartRateChartInfoList().get(mTipPosition);
                    timeStamp = chartInfoHR.getTimeStamp();
                    minText = chartInfoHR.getMinHr() + "";
                    maxText = chartInfoHR.getMaxHr() + "";
                    avgText = chartInfoHR.getAvgHr() + "";
                    break;
                case 6:
                    MoodChartInfo chartInfoMood = chartInfo.getMoodChartInfoList().get(mTipPosition);
                    timeStamp = chartInfoMood.getTimeStamp();
                    minText = chartInfoMood.getMinHrv() + "";
                    maxText = chartInfoMood.getMaxHrv() + "";
                    avgText = chartInfoMood.getAvgHrv() + "";
                    break;
                case 7:
                    timeStamp = contentMultiList.get(mTipPosition).getTimeStamp();
                    text = contentMultiList.get(mTipPosition).getHeartRate() + "";
                    break;
                case 8:
                    timeStamp = contentMultiList.get(mTipPosition).getTimeStamp();
                    text = getPaceContent(contentMultiList.get(mTipPosition).getPace()) + "";
                    break;
                case 9:
                    timeStamp = contentMultiList.get(mTipPosition).getTimeStamp();
                    text = contentMultiList.get(mTipPosition).getStep() + "";
                    break;
                case 10:
                    StressChartInfo chartInfoStress = chartInfo.getStressChartInfos().get(mTipPosition);
                    timeStamp = chartInfoStress.getTimeStamp();
                    text = chartInfoStress.getStress() + "";
                    break;
                case 11:
                    // Type 11 reads the heart-rate list but shows its min, max and average with a
                    // percent sign.
                    HeartRateChartInfo hrChartInfo = (HeartRateChartInfo) chartInfo.getHeartRateChartInfoList().get(mTipPosition);
                    timeStamp = hrChartInfo.getTimeStamp();
                    minText = hrChartInfo.getMinHr() + "%";
                    maxText = hrChartInfo.getMaxHr() + "%";
                    avgText = hrChartInfo.getAvgHr() + "%";
                    break;
            }
            // With no positive timestamp only the box and divider remain.
            if (timeStamp > 0) {
                switch (mType) {
                    case 0:
                        if (mDataType == 7 || mDataType == 8 || mDataType == 9) {
                            // Multi-sport day view titles the tip with whole minutes since the
                            // first sample, e.g. 1800 s after it gives "30" with "Min".
                            title = String.valueOf((timeStamp - chartInfo.getMultiSportModel().get(0).getTimeStamp()) / 60);
                            timeText = "Min";
                        } else {
                            title = AppUtils.getChartDayTip(timeStamp);
                            timeText = AppUtils.getChartHourTip(timeStamp);
                        }
                        break;
                    case 1:
                        title = AppUtils.getChartWeekMonthTip(timeStamp);
                        timeText = AppUtils.getChartWeekTip(timeStamp);
                        break;
                    case 2:
                        title = AppUtils.getChartWeekMonthTip(timeStamp);
                        timeText = AppUtils.getChartYearTip(timeStamp);
                        break;
                }
                // Left half: title centered at a quarter of the height and time text at three
                // quarters, both at a quarter of the width; the baseline is the row center plus
                // half the text height minus the font's bottom.
                mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 8));
                fontMetrics = mTextPaint.getFontMetrics();
                textHeight = fontMetrics.bottom - fontMetrics.top;
                canvas.drawText(title, x1 + width * 1.0f / 4, y1 + height * 1.0f / 4 + textHeight / 2 - fontMetrics.bottom, mTextPaint);
                canvas.drawText(timeText, x1 + width * 1.0f / 4, y1 + height * 3 * 1.0f / 4 + textHeight / 2 - fontMetrics.bottom, mTextPaint);
                if (!TextUtils.isEmpty(text)) {
                    float textSize = PixeUtils.dip2px(mContext, 12);
                    mTextPaint.setTextSize(textSize);
                    rect = new Rect();
                    mTextPaint.getTextBounds(text, 0, text.length(), rect);
                    // Shrinks the value text by a factor 5/6 per pass until it fits half the box
                    // width; 36 px becomes 30, then 25.
                    while (rect.width() > width / 2) {
                        textSize = textSize * 5 / 6;
                        mTextPaint.setTextSize(textSize);
                        mTextPaint.getTextBounds(text, 0, text.length(), rect);
                    }
                    fontMetrics = mTextPaint.getFontMetrics();
                    textHeight = fontMetrics.bottom - fontMetrics.top;
                    canvas.drawText(text, x1 + width * 3 * 1.0f / 4, y1 + height * 1 * 1.0f / 2 + textHeight / 2 - fontMetrics.bottom, mTextPaint);
                }
                // Heart-rate, mood and oxygen tips: bar mode shows min and max captions at 5/8 and
                // 7/8 of the width with their values below and "--" between them; curve mode shows
                // only the average centered in the right half.
                if (mDataType == 5 || mDataType ==11 || mDataType == 6) {
                    mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 8));
                    fontMetrics = mTextPaint.getFontMetrics();
                    textHeight = fontMetrics.bottom - fontMetrics.top;
                    if (mChartDisplayType == 0) {
                        float xText1 = x1 + width * 5 * 1.0f / 8;
                        float yText1 = y1 + height * 1 * 1.0f / 4 + textHeight / 2;
                        canvas.drawText(mContext.getString(R.string.hr_min), xText1, yText1 - fontMetrics.bottom, mTextPaint);
                        float xText2 = x1 + width * 7 * 1.0f / 8;
                        float yText2 = y1 + height * 1 * 1.0f / 4 + textHeight / 2;
                        canvas.drawText(mContext.getString(R.string.hr_max), xText2, yText2 - fontMetrics.bottom, mTextPaint);
                        float xValueText1 = x1 + width * 5 * 1.0f / 8;
                        float yValueText1 = y1 + height * 3 * 1.0f / 4 + textHeight / 2;
                        canvas.drawText(minText, xValueText1, yValueText1 - fontMetrics.bottom, mTextPaint);
                        float xValueText2 = x1 + width * 7 * 1.0f / 8;
                        float yValueText2 = y1 + height * 3 * 1.0f / 4 + textHeight / 2;
                        canvas.drawText(maxText, xValueText2, yValueText2 - fontMetrics.bottom, mTextPaint);
                        float xAvgText = x1 + width * 3 * 1.0f / 4;
                        float yAvgText = y1 + height * 3 * 1.0f / 4 + textHeight / 2;
                        canvas.drawText("--", xAvgText, yAvgText - fontMetrics.bottom, mTextPaint);
                    } else if (mChartDisplayType == 1) {
                        float xAvgText = x1 + width * 3 * 1.0f / 4;
                        float yAvgText = y1 + height * 1 * 1.0f / 2 + textHeight / 2;
                        canvas.drawText(avgText, xAvgText, yAvgText - fontMetrics.bottom, mTextPaint);
                    }
                }
            }
        }
    }

    /**
     * SINGLE_FINGER is tapping and tooltips; DOUBLE_FINGER is the range selection, entered only
     * when multi mode is enabled.
     */
    enum MODE {
        SINGLE_FINGER,
        DOUBLE_FINGER
    }

    private MODE mode = MODE.SINGLE_FINGER;

    /**
     * 虚线框
     */
    private void drawDash(Canvas canvas) {
        // Grid width is the view width minus 52 dp, the sum of the 20 dp left and 32 dp right
        // insets.
        mDashPaint.setColor(ContextCompat.getColor(mContext, R.color.white_10));
        int lineWidth = getWidth() - PixeUtils.dip2px(mContext, 52);
        // Month view draws lines only at day columns 0, 7, 15, 23 and the last day, matching the
        // labels 1, 8, 16, 24 and the day count drawn by drawBottomText.
        if (mType == 2) {//月显示
            mDaySpace = lineWidth * 1.0f / mMonthDay;
            canvas.drawLine(mLeftOffset, getHeight() - mBottomOffset, mLeftOffset, mTopOffset, mDashPaint);
            canvas.drawLine(mLeftOffset + mDaySpace * 7, getHeight() - mBottomOffset, mLeftOffset + mDaySpace * 7, mTopOffset, mDashPaint);
            canvas.drawLine(mLeftOffset + mDaySpace * 15, getHeight() - mBottomOffset, mLeftOffset + mDaySpace * 15, mTopOffset, mDashPaint);
            canvas.drawLine(mLeftOffset + mDaySpace * 23, getHeight() - mBottomOffset, mLeftOffset + mDaySpace * 23, mTopOffset, mDashPaint);
            canvas.drawLine(mLeftOffset + mDaySpace * (mMonthDay - 1), getHeight() - mBottomOffset, mLeftOffset + mDaySpace * (mMonthDay - 1), mTopOffset, mDashPaint);
        } else {
            // Other views spread mDashCount lines over mDashCount-1 gaps; a 600 px grid with 5
            // lines gives a 150 px gap.
            mDashSpace = lineWidth * 1.0f / (mDashCount - 1);
            for (int i = 0; i < mDashCount; i++) {
                canvas.drawLine(mLeftOffset + mDashSpace * i, getHeight() - mBottomOffset, mLeftOffset + mDashSpace * i, mTopOffset, mDashPaint);
            }
        }
        // Plot height split into one band per right label; only data type 7 gets horizontal dashed
        // lines at the band boundaries.
        rightTextSpace = (getHeight() - mBottomOffset - mTopOffset) / mRightDatas.length;
        if(mDataType==7){
            for (int i = 0; i < mRightDatas.length; i++) {
                canvas.drawLine(mLeftOffset, getHeight() - mBottomOffset - rightTextSpace * (i + 1), mLeftOffset + lineWidth, getHeight() - mBottomOffset - rightTextSpace * (i + 1), mDashPaint);
            }
        }
    }

    /**
     * 底部线条
     */
    private void drawBottomLine(Canvas canvas) {
        // Solid baseline across the full view width at the bottom of the plot.
        mBottomLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorChartBottomLine));
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(0, getHeight() - mBottomOffset, getWidth(), getHeight() - mBottomOffset, mBottomLinePaint);
    }

    /**
     * 底部文字
     */
    private void drawBottomText(Canvas canvas) {
        // Also resets the heart-rate paint color, which the min/max ring drawing changes.
        mHeartRatePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
        mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorChartText));
        // Month view overwrites mBottomDatas with 1, 8, 16, 24 and the day count, so labels from
        // setInfo are not used there; each label is centered vertically in the bottom margin using
        // its measured height.
        if (mType == 2) {//月显示
            mBottomDatas = new String[]{"1", "8", "16", "24", "" + mMonthDay};
            Rect rect = new Rect();
            mTextPaint.getTextBounds(mBottomDatas[0], 0, mBottomDatas[0].length(), rect);
            float yText = getHeight() - (mBottomOffset - rect.height()) / 2;
            canvas.drawText(mBottomDatas[0], mLeftOffset, yText, mTextPaint);
            mTextPaint.getTextBounds(mBottomDatas[1], 0, mBottomDatas[1].length(), rect);
            float yText2 = getHeight() - (mBottomOffset - rect.height()) / 2;
            canvas.drawText(mBottomDatas[1], mLeftOffset + mDaySpace * 7, yText2, mTextPaint);
            mTextPaint.getTextBounds(mBottomDatas[2], 0, mBottomDatas[2].length(), rect);
            float yText3 = getHeight() - (mBottomOffset - rect.height()) / 2;
            canvas.drawText(mBottomDatas[2], mLeftOffset + mDaySpace * 15, yText3, mTextPaint);
            mTextPaint.getTextBounds(mBottomDatas[3], 0, mBottomDatas[3].length(), rect);
            float yText4 = getHeight() - (mBottomOffset - rect.height()) / 2;
            canvas.drawText(mBottomDatas[3], mLeftOffset + mDaySpace * 23, yText4, mTextPaint);
            mTextPaint.getTextBounds(mBottomDatas[4], 0, mBottomDatas[4].length(), rect);
            float yText5 = getHeight() - (mBottomOffset - rect.height()) / 2;
            canvas.drawText(mBottomDatas[4], mLeftOffset + mDaySpace * (mMonthDay - 1), yText5, mTextPaint);
        } else {
            // One label per grid line, centered on the line; this lines up only while mDashCount
            // equals the number of labels.
            for (int i = 0; i < mBottomDatas.length; i++) {
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                float textHeight = fontMetrics.bottom - fontMetrics.top;
                float yText = getHeight() - mBottomOffset / 2 + textHeight / 2 - fontMetrics.bottom;
                float xText = mLeftOffset + mDashSpace * i;
                canvas.drawText(mBottomDatas[i], xText, yText, mTextPaint);
            }
        }
    }

    /**
     * 绘制右边文字
     *
     * @param canvas
     */
    private void drawRightText(Canvas canvas) {
        // Label i sits on the boundary (i+1) bands above the baseline; with a 400 px plot and four
        // labels they sit 100, 200, 300 and 400 px up, the last at the plot top.
        mHeartRatePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
        mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorChartText));
        rightTextSpace = (getHeight() - mBottomOffset - mTopOffset) / mRightDatas.length;
        for (int i = 0; i < mRightDatas.length; i++) {
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            float yText = getHeight() - mBottomOffset - rightTextSpace * (i + 1) + textHeight / 2 - fontMetrics.bottom;
            float xText = getWidth() - mRightOffset / 2;
            canvas.drawText(mRightDatas[i], xText, yText, mTextPaint);
        }
        // Oxygen charts also label the baseline itself as 70%.
        if(mDataType==11){
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float yText =getHeight() - mBottomOffset -fontMetrics.bottom;
            float xText = getWidth() - mRightOffset / 2;
            canvas.drawText("70%", xText, yText, mTextPaint);
        }

    }

    /**
     * 绘制心率线
     *
     * @param canvas
     */
    private void drawHeartRateLine(Canvas canvas) {
        // Two dashed horizontal guides at the min and max aspect fractions of the plot height;
        // with no tag the fallbacks 1/2 and 5/6 on a 300 px plot put them 150 and 250 px above the
        // baseline.
        float minHr;
        float maxHr;
        SportChartInfo sportChartInfo = (SportChartInfo) getTag();
        float w = getHeight()-mBottomOffset - mTopOffset;
        int dashWidth = PixeUtils.dip2px(mContext, 2);
        mDashPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrMin));
        if (sportChartInfo != null) {
            // Types 5 and 11 read the heart-rate aspects; any other type reaching here (6) reads
            // the mood aspects.
            if (mDataType==5) {
                minHr = sportChartInfo.getMinHrAspect();
                maxHr = sportChartInfo.getMaxHrAspect();

            }else if(mDataType==11){
                minHr = sportChartInfo.getMinHrAspect();
                maxHr = sportChartInfo.getMaxHrAspect();
            } else {
                minHr = sportChartInfo.getMinMoodAspect();
                maxHr = sportChartInfo.getMaxMoodAspect();
            }
        } else {
            minHr = 1.0f / 2;
            maxHr = 5.0f / 6;
        }
        float minY = getHeight() - mBottomOffset - minHr * w;
        canvas.drawLine(mLeftOffset - dashWidth, minY, getWidth() - mRightOffset + dashWidth, minY, mDashPaint);
        mDashPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrMax));
        float maxY = getHeight() - mBottomOffset - w * maxHr;
        canvas.drawLine(mLeftOffset - dashWidth, maxY, getWidth() - mRightOffset + dashWidth, maxY, mDashPaint);
    }

    /**
     * 顶部线条
     *
     * @param canvas
     */
    private void drawTopLine(Canvas canvas) {
        // Dashed line along the top of the plot, 2 dp past the plot edges on each side.
        int dashWidth = PixeUtils.dip2px(mContext, 2);
        mDashPaint.setColor(ContextCompat.getColor(mContext, R.color.white_10));
        canvas.drawLine(mLeftOffset - dashWidth, mTopOffset, getWidth() - mRightOffset + dashWidth, mTopOffset, mDashPaint);
    }

    /**
     * Keeps the grid line count equal to the label count so each label has a line; no redraw is
     * requested.
     */
    public void setBottomDatas(String[] bottomDatas) {
        mBottomDatas = bottomDatas;
        mDashCount = bottomDatas.length;
    }

    /**
     * 默认月图
     *
     * @param type 2月，1周，0日
     */
    public void setChartType(int type) {
        // Also resets the grid line count and cell padding: 5 lines with 6 dp padding for day, 5
        // lines with none for month, 7 lines with none for week; any other value leaves both as
        // they were.
        mType = type;
        if (mType == 0) {
            mDashCount = 5;
            mDashOffset = PixeUtils.dip2px(mContext, 6);
        } else if (mType == 2) {
            mDashCount = 5;
            mDashOffset = 0;
        } else if (mType == 1) {
            mDashCount = 7;
            mDashOffset = 0;
        }
    }

    /**
     * 图表展示的类型 0 图表，1 曲线
     */
    public void setChartDisplayType(int displayType) {
        // Takes effect on the next draw.
        mChartDisplayType = displayType;
    }

    public void setDataType(int dataType) {
        LogUtil.w(TAG, "类型被设置： " + dataType);
        mDataType = dataType;
    }

    /**
     * Colors for the gradient shaders of plain bars and curves.
     */
    public void setContentColor(int[] color) {
        gradientColors = color;
    }
    /**
     * 框选数据设置
     *
     */
    private boolean enableMultiMode = false;
    /**
     * Only when true does a second finger switch the view into range selection.
     */
    public void enableMultiMode(boolean enable) {
        enableMultiMode = enable;
    }

    /**
     * The array length sets the number of bands for the right labels.
     */
    public void setRightDatas(String[] rightDatas) {
        mRightDatas = rightDatas;
    }

    /**
     * Fractions of the plot height, one per item.
     */
    public void setContentAspects(float[] aspects) {
        mHeightAspects = aspects;
    }

    /**
     * Sets the number of day columns in month view.
     */
    public void setMonthDay(int monthDay) {
        mMonthDay = monthDay;
    }
    /*
     * 设置数据源
     * @param chartInfo
     */
    public void setInfo(SportChartInfo chartInfo) {
        // chartInfo must be non-null since its getters are called directly. setChartType runs
        // last, so its line count (5 or 7) replaces the count just taken from the bottom labels.
        // Mood and sleep lists are not read from chartInfo and must come through their own
        // setters.
        mChartInfo = chartInfo;
        setTag(chartInfo);
        mHeightAspects = chartInfo.getContentAspects();
        mBottomDatas = chartInfo.getBottomDatas();
        mDashCount = chartInfo.getBottomDatas().length;
        mRightDatas = chartInfo.getRightDatas();
        mHeartRatePointInfos = chartInfo.getHeartRatePointInfos();
        mDataType = chartInfo.getDataType();
        setChartType(chartInfo.getChartType());
        postInvalidate();
    }

    /**
     * No redraw is requested; set before setInfo or invalidate afterwards.
     */
    public void setHeartRatePointInfos(List<List<ChartHRMoodPointInfo>> heartRatePointInfos) {

        mHeartRatePointInfos = heartRatePointInfos;
    }

    /**
     * Point lists for the mood chart (data type 6).
     */
    public void setMoodPointInfos(List<List<ChartHRMoodPointInfo>> moodPointInfos) {

        mMoodPointInfos = moodPointInfos;
    }

    /**
     * One inner list of sleep segments per day column; newMode picks the bottom-up drawing and the
     * hours-plus-minutes tooltip.
     */
    public void setWeekMonthSleepInfos(List<List<WeekMonthSleepInfo>> weekMonthSleepInfos, boolean newMode) {

        mWeekMonthSleepInfos = weekMonthSleepInfos;
        isNewSleepMode = newMode;
    }

    /**
     * 绘制内容
     *
     * @param canvas 画布
     */
    private void drawContent(Canvas canvas) {
        // Everything here needs the SportChartInfo tag.
        SportChartInfo sportChartInfo = (SportChartInfo) getTag();
        if (sportChartInfo == null) {
            return;
        }
        float h = getHeight() - mBottomOffset - mTopOffset;
        if (mType == 0) {
            // Day view: a cell is the gap between grid lines minus the padding on both sides, and
            // six items share it at 0 to 5 times itemSpace. With mDashSpace 150 and padding 18,
            // cellWidth is 114 and itemSpace 22.8, so item 7 lands at left + 18 + 36 + 114 + 22.8
            // = left + 190.8.
            float cellWidth = mDashSpace - 2 * mDashOffset;
            itemSpace = cellWidth / 5;//计算每个单元格内的间距
            mSpaceWidth = mDashOffset;
            if (mDataType == 5 ||mDataType == 11|| mDataType == 6) {//绘制心率曲线
                drawHRMoodContent(canvas);
            } else if (mDataType == 4) {
                // 日视图不绘制睡眠
            }else if(mDataType == 7||mDataType == 8||mDataType == 9){
                // Multi-sport samples are spread over four cells with ceil(n/4) per cell; 10
                // samples give 3 per cell at mDashSpace/3 apart, so sample 7 sits in cell 2, slot
                // 1.
                List<MultiSportInfo> infos = mChartInfo.getMultiSportModel();
                if (infos == null || infos.size() == 0) return;
                int multiple;
                if (infos.size() % 4 > 0) {
                    multiple = infos.size() / 4 + 1;
                } else {
                    multiple = infos.size() / 4;
                }
                itemSpace = mDashSpace / multiple;

                for (int i = 0, len = infos.size(); i < len; i++) {
                    contentMultiList.add(infos.get(i));
                    float x = mLeftOffset + mDashSpace * (i / multiple) + itemSpace * (i % multiple);
                    mXList.add(x);
                    // Samples with aspect 0 land exactly on the baseline, which
                    // drawSegmentBezierLine uses to split the curve.
                    mContentPointList.add(new PointF(x, getHeight() - mBottomOffset - h * infos.get(i).getAspect()));
                }
                drawSegmentBezierLine(canvas);
            } else {
                if (mHeightAspects == null || mHeightAspects.length == 0) return;
                Path path = new Path();
                for (int i = 0, len = mHeightAspects.length; i < len; i++) {
                    // Every item gets an X slot, drawn or not, so slot indices match data indices
                    // for clicks and tips.
                    float x = mLeftOffset + mDashOffset + mDashOffset * 2 * (i / 6) + cellWidth * (i / 6) + itemSpace * (i % 6);
                    mXList.add(x);
                    if (mHeightAspects[i] > 0.000001f) {
                        // The stroke has round caps of half its 3 dp width, so the line is inset
                        // by 1.5 dp at both ends to make the painted bar reach exactly from the
                        // baseline to the value height.
                        float startY = getHeight() - mBottomOffset - PixeUtils.dip2px(mContext, 1.5f);
                        float endY = getHeight() - mBottomOffset - h * mHeightAspects[i] + PixeUtils.dip2px(mContext, 1.5f);
                        // Tiny values would invert or nearly collapse the line; endY is set 1 px
                        // below startY so a short rounded dot still shows. With aspect 0.005, h
                        // 300 and 1.5 dp = 4.5 px, endY would be baseline+3, so it becomes
                        // baseline-3.5.
                        if (startY < endY || startY - endY < 1) {
                            endY = startY + 1;
                        }
                        mContentPointList.add(new PointF(x, endY));
                        if (mChartDisplayType == 0) {
                            mContentPaint.setStyle(Paint.Style.STROKE);
                            // Stress bars take a solid color from the stress type at the same
                            // index; other types get a vertical gradient from gradientColors.
                            if (mDataType == 10)
                                mContentPaint.setColor(getStressDocColor(sportChartInfo.getStressType().get(i)));
                            else
                                mContentPaint.setShader(new LinearGradient(x, startY, x, endY, gradientColors, null, TileMode.CLAMP));
                            canvas.drawLine(x, startY, x, endY, mContentPaint);
                        }
                    }
                }
                // Curve mode connects the collected bar tops.
                if (mChartDisplayType == 1) {
                    drawBraizeLine(canvas);
                }
                if (!path.isEmpty()){
                    canvas.drawPath(path, mContentPaint);
                }
            }

        } else if (mType == 1) {
            // Week view: one item per grid line, and a tap counts within half a grid gap.
            mSpaceWidth = mDashSpace;
            if (mDataType == 5 ||mDataType == 11|| mDataType == 6) {//绘制心率曲线
                drawHRMoodContent(canvas);
            } else if (mDataType == 4) {//绘制睡眠曲线
                if (isNewSleepMode) {
                    drawNewSleepContent(canvas);
                } else {
                    drawSleepContent(canvas);
                }

            } else {
                if ((mHeightAspects == null || mHeightAspects.length == 0)) return;
                for (int i = 0, len = mHeightAspects.length; i < len; i++) {
                    float x = mLeftOffset + mDashSpace * i;
                    mXList.add(x);
                    if (mHeightAspects[i] > 0.000001f) {
                        float startY = getHeight() - mBottomOffset - PixeUtils.dip2px(mContext, 1.5f);
                        float endY = getHeight() - mBottomOffset - h * mHeightAspects[i] + PixeUtils.dip2px(mContext, 1.5f);
                        if (startY < endY || startY - endY < 1) {
                            endY = startY + 1;
                        }
                        mContentPointList.add(new PointF(x, endY));
                        // Stress charts outside day view are always drawn as a polyline with dots,
                        // even in bar mode.
                        if (mChartDisplayType == 0 && !isForceDrawDiagram()) {
                            mContentPaint.setStyle(Paint.Style.STROKE);
                            mContentPaint.setShader(new LinearGradient(x, startY, x, endY, gradientColors, null, TileMode.CLAMP));
                            canvas.drawLine(x, startY, x, endY, mContentPaint);
                        }
                    }
                }
                if (mChartDisplayType == 1 || isForceDrawDiagram()) {
                    drawBraizeLine(canvas);
                }
            }

        } else if (mType == 2) {//月视图显示
            // Month view: one item per day column, with no cell padding.
            mDashOffset = 0;
            mSpaceWidth = mDaySpace;
            if (mDataType == 5 ||mDataType == 11|| mDataType == 6) {//绘制心率曲线
                drawHRMoodContent(canvas);
            } else if (mDataType == 4) {//绘制睡眠曲线
                if (isNewSleepMode) {
                    drawNewSleepContent(canvas);
                } else {
                    drawSleepContent(canvas);
                }
            } else {
                if ( (mHeightAspects == null || mHeightAspects.length == 0)) return;
                for (int i = 0, len = mHeightAspects.length; i < len; i++) {
                    float x = mLeftOffset + mDaySpace * i;
                    mXList.add(x);
                    if (mHeightAspects[i] > 0.000001f) {
                        float startY = getHeight() - mBottomOffset - PixeUtils.dip2px(mContext, 1.5f);
                        float endY = getHeight() - mBottomOffset - h * mHeightAspects[i] + PixeUtils.dip2px(mContext, 1.5f);
                        if (startY < endY || startY - endY < 1) {
                            endY = startY + 1;
                        }
                        mContentPointList.add(new PointF(x, endY));
                        if (mChartDisplayType == 0 && !isForceDrawDiagram()) {
                            mContentPaint.setStyle(Paint.Style.STROKE);
                            mContentPaint.setShader(new LinearGradient(x, startY, x, endY, gradientColors, null, TileMode.CLAMP));
                            canvas.drawLine(x, startY, x, endY, mContentPaint);
                        }
                    }
                }
                if (mChartDisplayType == 1 || isForceDrawDiagram()) {
                    drawBraizeLine(canvas);
                }
            }

        }
    }

    /**
     * 日视图不画曲线
     */
    private boolean isForceDrawDiagram() {
        // True for stress data in week or month view.
        return mDataType == 10 && mType != 0;
    }

    /**
     * 压力等级对应的颜色
     */
    private int getStressDocColor(int stressType) {
        // Stress type 0 relax, 2 normal, 3 medium; every other value, 1 included, gets the high
        // color.
        if (stressType == 0) {
            return ContextCompat.getColor(mContext, R.color.colorStressRelax);
        }
        if (stressType == 2) {
            return ContextCompat.getColor(mContext, R.color.colorStressNormal);
        }
        if (stressType == 3) {
            return ContextCompat.getColor(mContext, R.color.colorStressMedium);
        }
        return ContextCompat.getColor(mContext, R.color.colorStressHigh);
    }

    /**
     * 分段绘制曲线，落在底线上的点将曲线断开
     *
     * @param canvas
     */
    private void drawSegmentBezierLine(Canvas canvas) {
        // Splits the points into runs at points lying exactly on the baseline and draws each run
        // as its own curve; aspects 0.2, 0.3, 0, 0.5 give one curve through the first two points
        // and a lone dot for the last.
        if (mContentPointList.size() == 0) {
            LogUtil.i(TAG, "数据点0个，不绘制");
            return;
        }
        if (mContentPointList.size() == 1) {
            LogUtil.i(TAG, "数据点只有1个，绘制单个点");
            mBraizeLinePaint.setStyle(Paint.Style.FILL);
            PointF point = mContentPointList.get(0);
            // Heart-rate and sleep types get a solid color; all other types a radial gradient
            // around the dot.
            if (mDataType == 5 ||mDataType == 11|| mDataType == 6) {
                mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
            } else if (mDataType == 4) {
                mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorSleepChartDeep));
            } else {
                RadialGradient radialGradient = new RadialGradient(point.x, point.y, PixeUtils.dip2px(mContext, 1.5f), gradientColors, null, TileMode.CLAMP);
                mBraizeLinePaint.setShader(radialGradient);
            }
            canvas.drawCircle(point.x, point.y, PixeUtils.dip2px(mContext, 1.5f), mBraizeLinePaint);
            return;
        }
        List<List<PointF>> segmentPointList = new ArrayList<>();
        List<PointF> segmentPointList2 = null;
        for (PointF point : mContentPointList) {
            if (segmentPointList2 == null) {
                segmentPointList2 = new ArrayList<>();
            }
            if (point.y == getHeight() - mBottomOffset) {
                if (segmentPointList2.size() > 0) {
                    segmentPointList.add(segmentPointList2);
                }
                segmentPointList2 = null;
            } else {
                segmentPointList2.add(point);
            }
        }
        // The trailing run has no baseline point after it, so it is added here.
        if (segmentPointList2 != null && segmentPointList2.size() > 0)
            segmentPointList.add(segmentPointList2);
        PointF lastPointF;
        PointF maxPointF;
        for (int i = 0, len1 = segmentPointList.size(); i < len1; i++) {
            segmentPointList2 = segmentPointList.get(i);
            // A run of one point cannot form a curve and is drawn as a dot.
            if (segmentPointList2.size() == 1) {
                LogUtil.i(TAG, "数据点只有1个，绘制单个点");
                mBraizeLinePaint.setStyle(Paint.Style.FILL);
                PointF point = segmentPointList2.get(0);
                RadialGradient radialGradient = new RadialGradient(point.x, point.y, PixeUtils.dip2px(mContext, 1.5f), gradientColors, null, TileMode.CLAMP);
                mBraizeLinePaint.setShader(radialGradient);
                canvas.drawCircle(point.x, point.y, PixeUtils.dip2px(mContext, 1.5f), mBraizeLinePaint);
                continue;
            }
            mBraizeLinePaint.setStyle(Paint.Style.STROKE);
            lastPointF = segmentPointList2.get(0);
            maxPointF = segmentPointList2.get(segmentPointList2.size() - 1);
            mBraizeLinePath.reset();
            mBraizeLinePath.moveTo(lastPointF.x, lastPointF.y);//移动起始点
            for (int i2 = 0; i2 < segmentPointList2.size() - 1; i2++) {
                PointF point = segmentPointList2.get(i2 + 1);
                float controlPoint1X, controlPoint2X;
                float controlPoint1Y, controlPoint2Y;
                if (i2 == 0) {
                    // Control points sit 0.16 of the X distance between a point's neighbors away
                    // from it, with no vertical offset, so the curve leaves and enters every point
                    // level. For points at x 0, 100, 200 the first span's controls fall at x 16
                    // and 100-0.16*200 = 68.
                    controlPoint1X = segmentPointList2.get(i2).x + 0.16f * (segmentPointList2.get(i2 + 1).x - segmentPointList2.get(0).x);
                    controlPoint1Y = segmentPointList2.get(i2).y + 0.0f * (segmentPointList2.get(i2 + 1).y - segmentPointList2.get(0).y);
                } else {
                    controlPoint1X = segmentPointList2.get(i2).x + 0.16f * (segmentPointList2.get(i2 + 1).x - segmentPointList2.get(i2 - 1).x);
                    controlPoint1Y = segmentPointList2.get(i2).y + 0.0f * (segmentPointList2.get(i2 + 1).y - segmentPointList2.get(i2 - 1).y);
                }
                // The last span has no next point, so its second control is taken toward the
                // previous point instead.
                if (i2 == segmentPointList2.size() - 2) {
                    controlPoint2X = maxPointF.x - 0.16f * (maxPointF.x - segmentPointList2.get(i2).x);
                    controlPoint2Y = maxPointF.y - 0.0f * (maxPointF.y - segmentPointList2.get(i2).y);
                } else {
                    controlPoint2X = segmentPointList2.get(i2 + 1).x - 0.16f * (segmentPointList2.get(i2 + 2).x - segmentPointList2.get(i2).x);
                    controlPoint2Y = segmentPointList2.get(i2 + 1).y - 0.0f * (segmentPointList2.get(i2 + 2).y - segmentPointList2.get(i2).y);
                }
                mBraizeLinePath.cubicTo(controlPoint1X, controlPoint1Y, controlPoint2X, controlPoint2Y, point.x, point.y);
                // Each span starts a new subpath at its end point; the path is only stroked, so
                // the spans still read as one curve.
                mBraizeLinePath.moveTo(point.x, point.y);

            }
            float h = getHeight() - mBottomOffset - mTopOffset;
            // Vertical gradient from the height of the maximum aspect up to the top of the view.
            LinearGradient linearGradient = new LinearGradient(0, getHeight() - mBottomOffset - h * mChartInfo.getMaxAspect(), 0, 0, gradientColors, null, TileMode.CLAMP);
            mBraizeLinePaint.setShader(linearGradient);
            canvas.drawPath(mBraizeLinePath, mBraizeLinePaint);
        }
    }

    /**
     * 绘制最高最低点及文字
     *
     * @param canvas
     */
    private void drawCircleDocAndDrawText(Canvas canvas) {
        // Finds the point with the smallest screen Y (highest value) and the point with the
        // largest Y that is not on the baseline (lowest value), draws a ringed dot on each, and
        // labels them with values from contentMultiList at the same indices, so it relies on the
        // multi-sport points of data types 7 to 9.
        SportChartInfo sportChartInfo = (SportChartInfo) getTag();
        if (sportChartInfo == null) {
            return;
        }
        float des = PixeUtils.dip2px(mContext, 2.5f);
        float doc = PixeUtils.dip2px(mContext, 3.5f);
        PointF maxPointF = null;
        int maxIndex = 0, minIndex = 0;
        if (mContentPointList.size() > 0) {
            PointF minPointF = mContentPointList.get(0);
            for (int i = 0, len = mContentPointList.size(); i < len; i++) {
                PointF point = mContentPointList.get(i);
                if (minPointF.y > point.y) {
                    minPointF = point;
                    minIndex = i;
                }
                if (point.y != getHeight() - mBottomOffset) {
                    if (maxPointF == null || maxPointF.y < point.y) {
                        maxPointF = point;
                        maxIndex = i;
                    }
                }
            }
            // The highest point gets the relax color; the lowest non-baseline point gets the high
            // color.
            canvas.drawCircle(minPointF.x, minPointF.y, doc, mCircleBgPaint);
            mCircleDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressRelax));
            canvas.drawCircle(minPointF.x, minPointF.y, des, mCircleDocPaint);
            canvas.drawCircle(maxPointF.x, maxPointF.y, doc, mCircleBgPaint);
            mCircleDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressHigh));
            canvas.drawCircle(maxPointF.x, maxPointF.y, des, mCircleDocPaint);
            Rect rect = new Rect();
            mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrMin));
            mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 8));
            // Type 9 shows steps, type 8 pace formatted as minutes and seconds, anything else
            // heart rate.
            int heartRate = mDataType == 9 ? contentMultiList.get(maxIndex).getStep() : mDataType == 8 ? (int) contentMultiList.get(maxIndex).getPace() : contentMultiList.get(maxIndex).getHeartRate();
            String minHrStr = mContext.getString(R.string.hr_min) + " " + (mDataType == 8 ? getPaceContent(heartRate) : heartRate);
            mTextPaint.getTextBounds(minHrStr, 0, minHrStr.length(), rect);
            // Text for the lowest point is drawn below it and text for the highest point above it,
            // both centered on the point's X.
            canvas.drawText(minHrStr, maxPointF.x, maxPointF.y + (rect.bottom - rect.top) + PixeUtils.dip2px(mContext, 2), mTextPaint);

            heartRate = mDataType == 9 ? contentMultiList.get(minIndex).getStep() : mDataType == 8 ? (int) contentMultiList.get(minIndex).getPace() : contentMultiList.get(minIndex).getHeartRate();
            mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrMax));
            String hrMaxStr = mContext.getString(R.string.hr_max) + " " + (mDataType == 8 ? getPaceContent(heartRate) : heartRate);
            mTextPaint.getTextBounds(hrMaxStr, 0, hrMaxStr.length(), rect);
            canvas.drawText(hrMaxStr, minPointF.x, minPointF.y - (rect.bottom - rect.top) / 2.0f, mTextPaint);
        }
    }

    /**
     * 绘制贝塞尔曲线
     *
     * @param canvas
     */
    private void drawBraizeLine(Canvas canvas) {
        // Connects all content points with one curve, or a dot when there is only one point.
        if (mContentPointList.size() == 0) {
            LogUtil.i(TAG, "数据点0个，不绘制");
            return;
        }
        if (mContentPointList.size() == 1) {
            LogUtil.i(TAG, "数据点只有1个，绘制单个点");
            mBraizeLinePaint.setStyle(Paint.Style.FILL);
            PointF point = mContentPointList.get(0);
            if (mDataType == 5 ||mDataType==11|| mDataType == 6) {//绘制心率曲线
                mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
            } else if (mDataType == 4) {//绘制睡眠曲线
                mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorSleepChartDeep));
            } else if (mDataType == 10) {
                // A single stress point takes the color of the first stress type when the tag is
                // set.
                SportChartInfo sportChartInfo = (SportChartInfo) getTag();
                if (sportChartInfo == null) {
                    mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressPaint));
                } else {
                    mBraizeLinePaint.setColor(getStressDocColor(sportChartInfo.getStressType().get(0)));
                }
            } else {
                RadialGradient radialGradient = new RadialGradient(point.x, point.y, PixeUtils.dip2px(mContext, 1.5f), gradientColors, null, TileMode.CLAMP);
                mBraizeLinePaint.setShader(radialGradient);
            }
            canvas.drawCircle(point.x, point.y, PixeUtils.dip2px(mContext, 1.5f), mBraizeLinePaint);
            return;
        }
        mBraizeLinePaint.setStyle(Paint.Style.STROKE);
        PointF lastPointF = mContentPointList.get(0);
        mBraizeLinePath.reset();
        mBraizeLinePath.moveTo(lastPointF.x, lastPointF.y);//移动起始点
        // Holds the last point, the end of the final span.
        PointF maxPointF = mContentPointList.get(mContentPointList.size() - 1);
        for (int i = 0, len = mContentPointList.size() - 1; i < len; i++) {
            PointF point = mContentPointList.get(i + 1);
            float controlPoint1X, controlPoint2X;
            float controlPoint1Y, controlPoint2Y;
            if (i == 0) {
                controlPoint1X = mContentPointList.get(i).x + 0.16f * (mContentPointList.get(i + 1).x - mContentPointList.get(0).x);
                controlPoint1Y = mContentPointList.get(i).y + 0.0f * (mContentPointList.get(i + 1).y - mContentPointList.get(0).y);
            } else {
                controlPoint1X = mContentPointList.get(i).x + 0.16f * (mContentPointList.get(i + 1).x - mContentPointList.get(i - 1).x);
                controlPoint1Y = mContentPointList.get(i).y + 0.0f * (mContentPointList.get(i + 1).y - mContentPointList.get(i - 1).y);
            }
            if (i == mContentPointList.size() - 2) {
                controlPoint2X = maxPointF.x - 0.16f * (maxPointF.x - mContentPointList.get(i).x);
                controlPoint2Y = maxPointF.y - 0.0f * (maxPointF.y - mContentPointList.get(i).y);
            } else {
                controlPoint2X = mContentPointList.get(i + 1).x - 0.16f * (mContentPointList.get(i + 2).x - mContentPointList.get(i).x);
                controlPoint2Y = mContentPointList.get(i + 1).y - 0.0f * (mContentPointList.get(i + 2).y - mContentPointList.get(i).y);
            }
            // Stress data is joined with straight segments; other types with the same
            // horizontal-tangent cubic spans used in drawSegmentBezierLine.
            if (mDataType == 10) {
                mBraizeLinePath.lineTo(point.x, point.y);
            } else {
                mBraizeLinePath.cubicTo(controlPoint1X, controlPoint1Y, controlPoint2X, controlPoint2Y, point.x, point.y);
                mBraizeLinePath.moveTo(point.x, point.y);
            }
        }

        if (mDataType == 5 ||mDataType == 11|| mDataType == 6) {//绘制心率曲线
            mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
        } else if (mDataType == 4) {//绘制睡眠曲线
            mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorSleepChartDeep));
        } else if (mDataType == 10) {
            mBraizeLinePaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressPaint));
        } else {
            float h = getHeight() - mBottomOffset - mTopOffset;
            LinearGradient linearGradient;
            // These types share a vertical gradient up from the maximum aspect height; other types
            // run the gradient from the first point to the last.
            if (mDataType == 7 || mDataType == 11||mDataType==9||mDataType==8) {
                linearGradient = new LinearGradient(0, getHeight() - mBottomOffset - h * mChartInfo.getMaxAspect(), 0, 0, gradientColors, null, TileMode.CLAMP);
            } else {
                linearGradient = new LinearGradient(lastPointF.x, lastPointF.y, maxPointF.x, maxPointF.y, gradientColors, null, TileMode.CLAMP);
            }
            mBraizeLinePaint.setShader(linearGradient);
        }
        canvas.drawPath(mBraizeLinePath, mBraizeLinePaint);
        //绘制压力点
        if (mDataType == 10) {
            // Stress values also get a dot at each point, drawn over the line.
            drawCircleDoc(canvas);
        }
    }

    /**
     * Draws a background-colored ring with a stress-colored dot on each content point, taking the
     * color from the stress type at the same index; week view uses larger dots than month view.
     */
    private void drawCircleDoc(Canvas canvas) {
        SportChartInfo chartInfo = (SportChartInfo) getTag();
        if (chartInfo == null) {
            return;
        }
        float des = mType == 1 ? PixeUtils.dip2px(mContext, 3.5f) : PixeUtils.dip2px(mContext, 2.5f);
        float doc = mType == 1 ? PixeUtils.dip2px(mContext, 5.5f) : PixeUtils.dip2px(mContext, 3.5f);
        for (int i = 0, len = mContentPointList.size(); i < len; i++) {
            PointF point = mContentPointList.get(i);
            canvas.drawCircle(point.x, point.y, doc, mCircleBgPaint);
            mCircleDocPaint.setColor(getStressDocColor(chartInfo.getStressType().get(i)));
            canvas.drawCircle(point.x, point.y, des, mCircleDocPaint);
        }
    }

    private void drawHRMoodContent(Canvas canvas) {
        // Types 5 and 11 need heart-rate point lists and type 6 needs mood point lists; an empty
        // list draws nothing.
        if ((mDataType == 5 ||mDataType == 11) && (mHeartRatePointInfos == null || mHeartRatePointInfos.size() == 0)) {//心率表 值为空，不画
            return;
        }
        if ((mDataType == 6) && (mMoodPointInfos == null || mMoodPointInfos.size() == 0)) {//心率表 值为空，不画
            return;
        }
        List<List<ChartHRMoodPointInfo>> listList = (mDataType == 5||mDataType ==11 ? mHeartRatePointInfos : mMoodPointInfos);
        SportChartInfo sportChartInfo = (SportChartInfo) getTag();
        if (sportChartInfo == null) {
            return;
        }
        float h = getHeight()  - mBottomOffset-mTopOffset;
        int multiple;
        // In day view, items are spread over four cells with ceil(n/4) per cell; 24 items give 6
        // per cell at mDashSpace/6 apart.
        if (listList.size() % 4 > 0) {
            multiple = listList.size() / 4 + 1;
        } else {
            multiple = listList.size() / 4;
        }
        float position = mDashSpace / multiple;

        ChartHRMoodInfo chartHRMoodInfo = sportChartInfo.getChartHRMoodInfo();
        if (chartHRMoodInfo == null) {
            return;
        }
        // The indices and points below track the extreme aspects actually seen, while
        // ChartHRMoodInfo marks which point is drawn as the min or max ring.
        int maxIndex = -1;
        int minIndex = -1;
        float minPointX = -1;
        float maxPointX = -1;
        float minPointY = -1;
        float maxPointY = -1;
        float touchX;
        float touchY;
        float min;
        float max = 0;
        float aspect = 0;
        // Starts far above any height fraction so the first aspect replaces it.
        min = 120.0f;
        int minMaxColor = ContextCompat.getColor(mContext, R.color.colorHeartPaint);
        int minMaxColor2 = ContextCompat.getColor(mContext, R.color.colorHeartPaint);
        for (int i = 0, len = listList.size(); i < len; i++) {
            if (mType == 0) {
                touchX = mLeftOffset + mDashSpace * (i / multiple) + position * (i % multiple);
            } else if (mType == 1) {
                touchX = mLeftOffset + mDashSpace * i;
            } else if (mType == 2) {
                touchX = mLeftOffset + mDaySpace * i;
            } else {
                touchX = 0;
            }
            // Every item gets an X slot even with no points, so indices stay aligned with the data
            // lists.
            mXList.add(touchX);
            List<ChartHRMoodPointInfo> infoList = listList.get(i);
            if (infoList == null || infoList.size() <= 0) {
                continue;
            }
            for (ChartHRMoodPointInfo chartHRMoodPointInfo : infoList) {
                aspect = chartHRMoodPointInfo.getAspect();
                if (min > aspect) {
                    min = aspect;
                    minIndex = i;
                }
                if (max < aspect) {
                    max = aspect;
                    maxIndex = i;
                }
                if (mChartDisplayType == 0) {
                    touchY = getHeight() - mBottomOffset - aspect * h;
                    // The point matching ChartHRMoodInfo's min index and value is drawn as a
                    // hollow 1 px ring rather than a filled dot.
                    if (chartHRMoodInfo.getMinIndex() == i && chartHRMoodInfo.getMinValue() == chartHRMoodPointInfo.getValue()) {
                        mHeartRatePaint.setStyle(Paint.Style.STROKE);
                        mHeartRatePaint.setStrokeWidth(1f);
                        mHeartRatePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
                        minMaxColor =getMinOrMaxOxygenPointColor( chartHRMoodPointInfo.getValue());
                        if (infoList.size() > 1) {
                            LogUtil.i(TAG, "drawHRMoodContent->secondMinValue:" + chartHRMoodInfo.getSecondMinValue());
                            float touchY_second = getHeight() - mBottomOffset - chartHRMoodInfo.getSecondMinAspect() * h;
                            // If the second-lowest value lies within 3 dp of the lowest, the ring
                            // is drawn white so it stays visible against the nearby dot.
                            if (Math.abs(touchY - touchY_second) < PixeUtils.dip2px(mContext, 3)) {
                                minMaxColor = Color.WHITE;

                                mHeartRatePaint.setColor(minMaxColor);
                            }
                        }
                        canvas.drawCircle(touchX, touchY, PixeUtils.dip2px(mContext, 1.5f) - 0.5f, mHeartRatePaint);
                        minPointX = touchX;
                        minPointY = touchY;
                    } else if (chartHRMoodInfo.getMaxIndex() == i && chartHRMoodInfo.getMaxValue() == chartHRMoodPointInfo.getValue()) {
                        mHeartRatePaint.setStyle(Paint.Style.STROKE);
                        mHeartRatePaint.setStrokeWidth(1f);
                        mHeartRatePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
                        minMaxColor2 =getMinOrMaxOxygenPointColor( chartHRMoodPointInfo.getValue());
                        if (infoList.size() > 1) {
                            LogUtil.i(TAG, "drawHRMoodContent->secondMaxValue:" + chartHRMoodInfo.getSecondMaxValue());
                            float touchY_second = getHeight() - mBottomOffset - chartHRMoodInfo.getSecondMaxAspect() * h;
                            if (Math.abs(touchY - touchY_second) < PixeUtils.dip2px(mContext, 3)) {
                                minMaxColor2 = Color.WHITE;
                                mHeartRatePaint.setColor(minMaxColor2);
                            }
                        }
                        canvas.drawCircle(touchX, touchY, PixeUtils.dip2px(mContext, 1.5f) - 0.5f, mHeartRatePaint);
                        maxPointX = touchX;
                        maxPointY = touchY;
                    } else {
                        mHeartRatePaint.setColor(ContextCompat.getColor(mContext, R.color.colorHeartPaint));
                        // Ordinary points get the heart color, replaced for oxygen data by the
                        // band color of their value.
                        setOxygenChartPointColor(chartHRMoodPointInfo.getValue(),mHeartRatePaint);
                        mHeartRatePaint.setStyle(Paint.Style.FILL);
                        mHeartRatePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 3));
                        canvas.drawCircle(touchX, touchY, PixeUtils.dip2px(mContext, 1.5f), mHeartRatePaint);
                    }
                }
            }
            // Curve mode adds one point per non-empty item at that item's average aspect, read
            // from the chart info list at the same index.
            if (mChartDisplayType == 1) {
                if(mDataType==5||mDataType ==11){
                    mContentPointList.add(new PointF(touchX, getHeight() - mBottomOffset - sportChartInfo.getHeartRateChartInfoList().get(i).getAvgAspect() * h));
                }else if(mDataType==6){
                    mContentPointList.add(new PointF(touchX, getHeight() - mBottomOffset - sportChartInfo.getMoodChartInfoList().get(i).getAvgAspect() * h));
                }
            }
        }
        if (mChartDisplayType == 1) {
            drawBraizeLine(canvas);
        } else if (mChartDisplayType == 0) {
            // The min and max rings are drawn again after the loop so that dots from later items
            // cannot cover them.
            mHeartRatePaint.setStyle(Paint.Style.STROKE);
            mHeartRatePaint.setStrokeWidth(1f);
            if (minPointX > 0 && minPointY > 0) {
                mHeartRatePaint.setColor(minMaxColor);
                canvas.drawCircle(minPointX, minPointY, PixeUtils.dip2px(mContext, 1.5f) - 0.5f, mHeartRatePaint);
            }
            if (maxPointX > 0 && maxPointY > 0) {
                mHeartRatePaint.setColor(minMaxColor2);
                canvas.drawCircle(maxPointX, maxPointY, PixeUtils.dip2px(mContext, 1.5f) - 0.5f, mHeartRatePaint);
            }
        }
        // Labels for the extremes: touchX becomes the X of the lowest item and touchY is reused
        // for the X of the highest item.
        if (mChartDisplayType == 0 && minIndex >= 0 && maxIndex >= 0) {//绘制最大最小值
            Rect rect = new Rect();

            mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrMin));
            mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 8));
            if (mType == 0) {
                touchX = mLeftOffset + mDashSpace * (minIndex / multiple) + position * (minIndex % multiple);
                touchY = mLeftOffset + mDashSpace * (maxIndex / multiple) + position * (maxIndex % multiple);
            } else if (mType == 1) {
                touchX = mLeftOffset + mDashSpace * minIndex;
                touchY = mLeftOffset + mDashSpace * maxIndex;
            } else if (mType == 2) {
                touchX = mLeftOffset + mDaySpace * minIndex;
                touchY = mLeftOffset + mDaySpace * maxIndex;
            } else {
                touchX = 0;
                touchY = 0;
            }
            // Oxygen values get a percent sign; for type 11 the text color follows the value's
            // band.
            final String minHrStr = mContext.getString(R.string.hr_min) + " " + chartHRMoodInfo.getMinValue()+(mDataType==11?"%":"");
            setOxygenChartPointColor(chartHRMoodInfo.getMinValue(),mTextPaint);

            mTextPaint.getTextBounds(minHrStr, 0, minHrStr.length(), rect);
            // Shifted left when half its width would pass the right inset; placed 1.5 text heights
            // below the lowest point's height.
            canvas.drawText(minHrStr, touchX + rect.width() * 1.0f / 2 > getWidth() - mRightOffset ? (getWidth() - mRightOffset - rect.width() * 1.0f / 2) : touchX, getHeight() - (mBottomOffset + min * h) + rect.height() * 1.0f * 3 / 2, mTextPaint);

            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrMax));
            setOxygenChartPointColor(chartHRMoodInfo.getMaxValue(),mTextPaint);
            final String hrMaxStr = mContext.getString(R.string.hr_max) + " " + chartHRMoodInfo.getMaxValue()+(mDataType==11?"%":"");
            mTextPaint.getTextBounds(hrMaxStr, 0, hrMaxStr.length(), rect);
            // The max label goes above the highest point's height, with the same right-edge clamp.
            canvas.drawText(hrMaxStr, rect.width() * 1.0f / 2 + touchY > getWidth() - mRightOffset ? (getWidth() - mRightOffset - rect.width() * 1.0f / 2) : touchY, getHeight() - (mBottomOffset + h * max) - (textHeight * 1.0f / 2 - fontMetrics.bottom), mTextPaint);

        }

    }

    /**
     * For oxygen data only: 90 and up gets the normal color, 70 to 89 the low color, and lower
     * values or other data types keep the paint's current color; 95 gives normal and 80 low.
     */
    private void setOxygenChartPointColor(int value, Paint paint) {
        if(mDataType==11&&value>=90){
            paint.setColor(ContextCompat.getColor(mContext, R.color.oxygen_value_normal));
        }else if(mDataType==11&&value>=70){
            paint.setColor(ContextCompat.getColor(mContext, R.color.oxygen_value_low));
        }
    }

    /**
     * Same bands as setOxygenChartPointColor, but returns the heart color for anything outside
     * them.
     */
    private int getMinOrMaxOxygenPointColor(int value) {
        if(mDataType==11&&value>=90){
            return (ContextCompat.getColor(mContext, R.color.oxygen_value_normal));
        }else if(mDataType==11&&value>=70){
            return (ContextCompat.getColor(mContext, R.color.oxygen_value_low));
        }
        return ContextCompat.getColor(mContext, R.color.colorHeartPaint);
    }

    /**
     * One column per day; in bar mode each sleep segment is a vertical line from its start to its
     * end aspect measured up from the bottom of the plot, colored by stage; in curve mode one
     * point per day with real sleep feeds drawBraizeLine.
     */
    private void drawNewSleepContent(Canvas canvas) {
        SportChartInfo sportChartInfo = (SportChartInfo) getTag();
        if (sportChartInfo == null) {
            return;
        }
        List<SleepDayInfo> infoList = sportChartInfo.getSleepDayInfos();
        float h = getHeight()  - mBottomOffset-mTopOffset;
        // Stays 0, so chart types other than week and month put every column at X 0.
        float position = 0;
        if (mWeekMonthSleepInfos == null || mWeekMonthSleepInfos.size() <= 0) {
            return;
        }
        for (int i = 0; i < mWeekMonthSleepInfos.size(); i++) {
            float touchX = position;
            if (mType == 1) {
                touchX = mLeftOffset + mDashSpace * i;
            } else if (mType == 2) {
                touchX = mLeftOffset + mDaySpace * i;
            }
            mXList.add(touchX);
            float startY;
            float endY;
            mSleepPaint.setStrokeCap(Paint.Cap.BUTT);
            if (mChartDisplayType == 0) {
                List<WeekMonthSleepInfo> weekMonthSleepInfos = mWeekMonthSleepInfos.get(i);
                if (weekMonthSleepInfos != null && weekMonthSleepInfos.size() > 0) {

                    for (WeekMonthSleepInfo weekMonthSleepInfo : weekMonthSleepInfos) {
                        startY = mTopOffset + h * (1 - weekMonthSleepInfo.getStartAspect());
                        endY = mTopOffset + h * (1 - weekMonthSleepInfo.getEndAspect());
                        // Stage 0 deep, 1 light, 2, 3, 4 and 16 awake, 5 REM; any other stage
                        // keeps the previous segment's color.
                        if (weekMonthSleepInfo.getType() == 0) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext, R.color.sleep_deep));
                        } else if (weekMonthSleepInfo.getType() == 1) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext, R.color.sleep_light));
                        } else if (weekMonthSleepInfo.getType() == 2
                                || weekMonthSleepInfo.getType() == 16
                                || weekMonthSleepInfo.getType() == 3
                                || weekMonthSleepInfo.getType() == 4) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext,R.color.sleep_awake));
                        } else if (weekMonthSleepInfo.getType() == 5) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext,R.color.sleep_rem));
                        }
                        canvas.drawLine(touchX, startY, touchX, endY, mSleepPaint);
                        // A segment whose end aspect equals that of the column's last segment gets
                        // a round dot at its end, if that end is above the bottom.
                        if (weekMonthSleepInfos.get(weekMonthSleepInfos.size() - 1).getEndAspect() == weekMonthSleepInfo.getEndAspect()) {//最后一个点
                           if(weekMonthSleepInfo.getEndAspect() >0){
                               mSleepPaint.setStyle(Paint.Style.FILL);
                               canvas.drawCircle(touchX, endY, mSleepPaint.getStrokeWidth() / 2, mSleepPaint);
                           }
                        }
                    }
                }
            } else if (mChartDisplayType == 1) {
                // Indexes the sleep day list by column, so it needs an entry for each column; days
                // without real sleep add no point.
                if (infoList.get(i).getSumRealSleepTime() > 0) {
                    mContentPointList.add(new PointF(touchX, getHeight() - mBottomOffset - infoList.get(i).getSleepAspect() * h));
                }
            }
        }
        if (mChartDisplayType == 1) {
            drawBraizeLine(canvas);
        }

    }

    /**
     * Older sleep drawing: segment aspects are measured down from the top of the plot, and only
     * deep, light and awake stages have colors.
     */
    private void drawSleepContent(Canvas canvas) {
        SportChartInfo sportChartInfo = (SportChartInfo) getTag();
        if (sportChartInfo == null) {
            return;
        }
        List<SleepDayInfo> infoList = sportChartInfo.getSleepDayInfos();
        float h = getHeight() - mBottomOffset - mTopOffset;
        float position = 0;
        if (mWeekMonthSleepInfos == null || mWeekMonthSleepInfos.size() <= 0) {
            return;
        }
        for (int i = 0; i < mWeekMonthSleepInfos.size(); i++) {
            float touchX = position;
            if (mType == 1) {
                touchX = mLeftOffset + mDashSpace * i;
            } else if (mType == 2) {
                touchX = mLeftOffset + mDaySpace * i;
            }
            mXList.add(touchX);
            float startY;
            float endY;
            if (mChartDisplayType == 0) {
                List<WeekMonthSleepInfo> weekMonthSleepInfos = mWeekMonthSleepInfos.get(i);
                if (weekMonthSleepInfos != null && weekMonthSleepInfos.size() > 0) {
                    for (WeekMonthSleepInfo weekMonthSleepInfo : weekMonthSleepInfos) {
                        startY = mTopOffset + weekMonthSleepInfo.getStartAspect() * (getHeight() - mBottomOffset - mTopOffset);
                        endY = mTopOffset + weekMonthSleepInfo.getEndAspect() * (getHeight() - mBottomOffset - mTopOffset);
                        if (weekMonthSleepInfo.getType() == 0) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext, R.color.colorSleepChartDeep));
                        } else if (weekMonthSleepInfo.getType() == 1) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext, R.color.colorSleepChartLight));
                        } else if (weekMonthSleepInfo.getType() == 2
                                || weekMonthSleepInfo.getType() == 16
                                || weekMonthSleepInfo.getType() == 3
                                || weekMonthSleepInfo.getType() == 4) {
                            mSleepPaint.setColor(ContextCompat.getColor(mContext, R.color.colorSleepChartAwake));
                        }
                        canvas.drawLine(touchX, startY, touchX, endY, mSleepPaint);
                    }
                }
            } else if (mChartDisplayType == 1) {
                if (sportChartInfo.getSleepDayInfos().get(i).getSumRealSleepTime() > 0) {
                    mContentPointList.add(new PointF(touchX, getHeight() - mBottomOffset - infoList.get(i).getSleepAspect() * h));
                }
            }
        }
        if (mChartDisplayType == 1) {
            drawBraizeLine(canvas);
        }

    }

    /**
     * Maps an item index to the X from the last draw; an index outside the list sets -1, which
     * hides the tip. It does not redraw, so the caller must invalidate.
     */
    public void setTipPosition(int position) {
        mTipPosition = position;
        if (mXList.size() > 0 && position < mXList.size()) {
            mTipStartX = mXList.get(position);
        } else {
            mTipStartX = -1;
        }
    }

    /**
     * Hides the tooltip without redrawing.
     */
    public void resetData() {
        mTipPosition = -1;
        mTipStartX = -1;
    }


    /**
     * Hides the tooltip and requests a redraw; postInvalidate may be called from any thread.
     */
    public void clearTips() {
        resetData();
        postInvalidate();
    }

    public void setChartClickListener(OnChartViewClickListener listener) {
        mChartClickListener = listener;
    }


    @Override
    public void onClick(View v) {

        // mClickX and mClickY come from the last event seen by dispatchTouchEvent, which for a tap
        // is the release point.
        LogUtil.i(TAG, "onClick->clickX:" + mClickX);
        LogUtil.i(TAG, "onClick->clickY:" + mClickY);
        float clickSlop = mLeftOffset / 2;
        float clickSlopY = PixeUtils.dip2px(mContext, 3) * 1.0f / 2;
        // Taps outside the plot are ignored; the left edge allows half the left inset of slack and
        // the right edge 1.5 dp.
        if (mClickX < mLeftOffset - clickSlop || mClickX > getWidth() - mRightOffset + clickSlopY || mClickY < mTopOffset || mClickY > getHeight() - mBottomOffset) {
            return;
        }
        float spaceWidth = mSpaceWidth / 2;
        if (mXList != null && mXList.size() > 0) {
            int index = 0;
            // Day view: each slot accepts taps within half the distance to its neighbor on either
            // side, and a lone slot within mDashSpace. With slots at 100, 120, 140 a tap at 128
            // misses 90 to 110 and hits 110 to 130, giving index 1.
            if (mType == 0) {
                for (int i = 0; i < mXList.size(); i++) {
                    float x = mXList.get(i);
                    float space = 0;
                    if (mXList.size() == 1) {
                        space = mDashSpace;
                    } else if (i < mXList.size() - 1) {
                        space = (mXList.get(i + 1) - x) / 2;
                    } else {
                        space = (x - mXList.get(i - 1)) / 2;
                    }

                    if (x - space <= mClickX && x + space >= mClickX) {
                        if (mChartClickListener != null) {
                            mChartClickListener.onChartClick(i, this, (SportChartInfo) this.getTag());
                        }
                        break;
                    }
                }
            } else {
                // Other views use a fixed half-column tolerance; with a 100 px gap and slots at 20
                // and 120, a tap at 165 falls in 70 to 170 and selects index 1.
                for (float x : mXList) {
                    if (x - spaceWidth <= mClickX && x + spaceWidth >= mClickX) {
                        if (mChartClickListener != null) {
                            mChartClickListener.onChartClick(index, this, (SportChartInfo) this.getTag());
                        }
                        break;
                    }
                    index++;
                    LogUtil.i(TAG, "onClick->index:" + index);
                }
            }

        }
    }

    /**
     * Converts seconds to m'ss" without zero padding; 325 gives 5'25" and 305 gives 5'5".
     */
    private String getPaceContent(int pace) {
        return pace / 60 + "'" + pace % 60 + "\"";
    }

    /**
     * Records the coordinates of every event before dispatch, so onClick, which fires after the
     * release, sees where the finger lifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mClickX = event.getX();
        mClickY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i(TAG, "手指按下");
                // A new gesture starts as a tap and clears any previous range, since an x of 0
                // marks an edge as unset.
                mode = MODE.SINGLE_FINGER;
                mStartRangeBottomPoint.x = 0;
                mStartRangeTopPoint.x = 0;
                mEndRangeBottomPoint.x = 0;
                mEndRangeTopPoint.x = 0;
                break;// 主点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtil.i(TAG, "第二个手指按下");
                if (enableMultiMode) {
                    mode = MODE.DOUBLE_FINGER;
                    doubleFingerDownTime = event.getEventTime();
                    // Entering range mode sets the tip X to 0, which hides the tooltip and tip
                    // line.
                    mTipStartX = 0;
                }
                break;// 副点按下
            case MotionEvent.ACTION_UP:
                LogUtil.i(TAG, "手放开");
                break;// 主点松开
            case MotionEvent.ACTION_POINTER_UP:
                LogUtil.i(TAG, "手放开");
                break;// 副点松开
            case MotionEvent.ACTION_MOVE:
                LogUtil.i(TAG, "移动");
                LogUtil.i(TAG, "downTime:" + event.getEventTime() + "double:" + doubleFingerDownTime);
                // The range follows two fingers only 300 ms after the second one lands; the
                // fingers' Xs are ordered, then clamped to the plot's left and right insets.
                if (event.getPointerCount() > 1 && event.getEventTime() - doubleFingerDownTime > 300) {
                    float x1 = event.getX(0);
                    float x2 = event.getX(1);
                    if (x1 > x2) {
                        float temp = x1;
                        x1 = x2;
                        x2 = temp;
                    }
                    if (x1 < mLeftOffset) {
                        x1 = mLeftOffset;
                    }

                    if (x2 > getWidth() - mRightOffset) {
                        x2 = getWidth() - mRightOffset;
                    }
                    mStartRangeBottomPoint.x = x1;
                    mStartRangeBottomPoint.y = getHeight() - mBottomOffset;
                    mStartRangeTopPoint.x = x1;
                    mStartRangeTopPoint.y = mTopOffset;

                    mEndRangeBottomPoint.x = x2;
                    mEndRangeBottomPoint.y = getHeight() - mBottomOffset;
                    mEndRangeTopPoint.x = x2;
                    mEndRangeTopPoint.y = mTopOffset;
                    LogUtil.i(TAG, "x1" + event.getX(0) + "x2" + event.getX(1));
                }
                break;
            default:
                break;
        }
        // Every touch event redraws, which also keeps drawRangeLine reporting the current range.
        postInvalidate();
        // In range mode the event is consumed here, so View's click detection never runs and no
        // onClick follows; otherwise View handles it and taps reach onClick.
        if (mode == MODE.DOUBLE_FINGER) {
            return true;
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }
}
