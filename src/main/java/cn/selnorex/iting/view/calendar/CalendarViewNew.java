/*
 * Draws one month as a grid of day cells and reports taps on them. setUpCalendar must run before
 * the first draw: it works out the weekday column of the 1st, the day count, the row count and
 * today's day, and creates one reusable RectF per day. onDraw moves those rectangles into place
 * and hands each cell to the ICalendarPaintNew painter, using the today variant for the current
 * day. Taps go through a GestureDetector that hit-tests the same rectangles, stores the tapped day
 * as the month's selectedDay, redraws, and passes a timestamp, the day data and a numeric period
 * type to the OnDateClickListener.
 */
package cn.selnorex.iting.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.calendar.paint.ICalendarPaintNew;
import cn.selnorex.iting.view.calendar.paint.LigaturePainterNew;
import cn.selnorex.presenter.mode.CalendarDayInfoNew;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualDayType;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义月份日历
 */
public class CalendarViewNew extends View implements ICalendarView {
    private static final String TAG = "CalendarView";

    private static final int ROW_COUNT = 5;
    private static final int COLUMN_COUNT = 7;

    private Paint mTextDatePaint;
    private Paint mBackgroundPaint;

    private float viewHeight;
    private float viewWidth;
    private float height;
    private float width;
    private float paddingLeft;

    private ICalendarPaintNew mCalendarPaint;
    CalendarAttrs calendarAttrs;

    public CalendarViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the paints are built because initPaints takes its text and
        // background colours from calendarAttrs.
        initAttrs(context, attrs);
        initPaints(context);
        initGestureDetector();
    }

    public CalendarViewNew(Context context) {
        this(context, null);
    }

    public CalendarViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private GestureDetector mGestureDetector;

    private void initGestureDetector() {
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Hit-testing uses the rectangles as onDraw last placed them; before the first
                // draw they are all empty, so no tap matches. The code treats index i as the same
                // day in mRectFList, mDateList and mCalendarDayInfoList.
                for (int i = 0; i < mRectFList.size(); i++) {
                    if (mRectFList.get(i).contains((int) e.getX(), (int) e.getY())) {
                        String date = mDateList.get(i);
                        dealClickDate(date, mCalendarDayInfoList.get(i));
                        Log.d(TAG, "onSingleTapUp: 当前点击的是 = " + date);
                        break;
                    }
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown makes the detector return true for ACTION_DOWN, so
                // onTouchEvent claims the gesture and receives the later events that a single tap
                // needs.
                return true;
            }
        };
        mGestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
    }

    private void dealClickDate(String date, CalendarDayInfoNew calendarDayInfoNew) {
        calendarMonthDateInfo.selectedDay = calendarDayInfoNew;
        invalidate();
        // Period types map to the listener's dateType as menstrual 0, fertile 1, safe 2, ovulation
        // 3 and predicted menstrual 4; any other type leaves -1.
        int mode = -1;
        if (calendarDayInfoNew.menstrualDayType == MenstrualDayType.MENSTRUAL_PERIOD) {
            mode = 0;
        } else if (calendarDayInfoNew.menstrualDayType == MenstrualDayType.FERTILE_PERIOD) {
            mode = 1;
        } else if (calendarDayInfoNew.menstrualDayType == MenstrualDayType.OVULATION_DAY) {
            mode = 3;
        } else if (calendarDayInfoNew.menstrualDayType == MenstrualDayType.PREDICTING_MENSTRUAL_PERIOD) {
            mode = 4;
        } else if (calendarDayInfoNew.menstrualDayType == MenstrualDayType.SAFE_PERIOD) {
            mode = 2;
        }

        if (mListener != null){
            // The timestamp is built from the month's year and month plus the tapped day parsed
            // back from its label, so the label "14" gives day 14.
            mListener.onDateSelected(CalendarUtilHelper.getTimeStamp(calendarMonthDateInfo.year,
                    calendarMonthDateInfo.month,
                    Integer.parseInt(date)),
                    calendarMonthDateInfo.selectedDay, mode);
        }
    }

    /**
     * 初始化画笔
     *
     * @param context context
     */
    private void initPaints(Context context) {
        mTextDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextDatePaint.setStyle(Paint.Style.FILL);
        mTextDatePaint.setColor(calendarAttrs.textDayColor);
        mTextDatePaint.setTextSize(UIUtil.dp2px(context, 18.0F));

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(calendarAttrs.selectDayBgColor);

        mCalendarPaint = new LigaturePainterNew(getContext());
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        // calendarAttrs is created before the null check so initPaints always has an object to
        // read; on that early return every colour stays 0.
        calendarAttrs = new CalendarAttrs();
        if (typedArray == null) {
            return;
        }

        // The indexes are positions within the CalendarView styleable, and each read falls back to
        // a colour resource when the attribute is absent.
        calendarAttrs.textMonthYearColor = typedArray.getColor(3, getResources().getColor(R.color.color_auto_start));
        calendarAttrs.textDayColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        calendarAttrs.selectDayTextColor = typedArray.getColor(1, getResources().getColor(R.color.black40per));
        calendarAttrs.selectDayBgColor = typedArray.getColor(0, getResources().getColor(R.color.audits_item_background_grey));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are stored as given, while the drawing area below comes from the measured
        // size that super.onMeasure has just set.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        getWidthAndHeight();
    }

    private void getWidthAndHeight() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        this.paddingLeft = paddingLeft;
        // width and height are the content area inside the padding; setRectF divides them into
        // columns and rows, and paddingLeft shifts every column to the right.
        this.width = getMeasuredWidth() - paddingRight - paddingLeft;
        this.height = getMeasuredHeight() - paddingTop - paddingBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制当月和选中日期
        drawDateByRect(canvas, this.mCalendarPaint);
    }

    private void drawDateByRect(Canvas canvas, final ICalendarPaintNew calendarPaint) {
        //清空画布
        calendarPaint.onDrawClear(canvas);
        // dateIndex counts the drawn cells from 0, so it equals the day number minus one and
        // indexes both the labels and the day data.
        int dateIndex = -1;
        //绘制当月日期
        for (int i = 0; i < lineNum; i++) {
            // The first row starts at the 1st's column and the last row stops after the month's
            // final day, while every row in between is full. For 31 days with the 1st in column 3
            // over 5 rows, the last row ends at 31 - 3*7 - 4 = 6, drawing columns 0 to 5.
            int m = (i == 0 ? indexOfWeek : 0);
            int n = 7;
            if (i == (lineNum - 1)) {
                n = (daysOfMonth - (lineNum - 2) * 7 - (7 - indexOfWeek));
            }
            for (int j = m; j < n; j++) {
                dateIndex++;
                // getRealRectF repositions the day's stored rectangle in place, so the tap handler
                // later tests the same positions that were drawn.
                RectF rectF = getRealRectF(dateIndex, i, j);
                //已经是当天日期
                if (mDateList.get(dateIndex).equals(String.valueOf(currentDay))) {
                    // currentDay is -1 outside the current month, so no label matches and every
                    // cell takes the ordinary path.
                    calendarPaint.onDrawToday(canvas, rectF, this.calendarMonthDateInfo, mCalendarDayInfoList.get(dateIndex), lineNum,
                            paddingLeft, width + paddingLeft);
                } else {
                    calendarPaint.onDrawCurrentMonthDate(canvas, rectF, this.calendarMonthDateInfo, mCalendarDayInfoList.get(dateIndex), lineNum,
                            paddingLeft, width + paddingLeft);
                }
            }
        }

        // For the current month one extra redraw is requested after the first pass; clearing the
        // flag limits it to once per setUpCalendar call, because isToday sets the flag again
        // there.
        if (currentDay != -1 && mDoubleRefresh) {
            invalidate();
            mDoubleRefresh = false;
        }
    }

    private CalendarMonthDateInfoNew calendarMonthDateInfo;

    private long mMonthFirstDayMills;
    private int indexOfWeek; //月份一号的周位置
    private int daysOfMonth; //一个月的天数
    private int currentDay = -1;  //当前天数
    private boolean mDoubleRefresh = false;
    private List<String> mDateList;  //绘制每一天的日期集合
    private List<CalendarDayInfoNew> mCalendarDayInfoList; //日历显示数据的实体类
    private List<RectF> mRectFList;
    private int lineNum;

    /**
     * Drawing and tap handling read the lists and counts set here, so this must be called first.
     * The order matters: lineNum needs indexOfWeek and daysOfMonth, and the rectangle list is
     * sized from mDateList.
     */
    public void setUpCalendar(CalendarMonthDateInfoNew calendarMonthDateInfo) {
        this.calendarMonthDateInfo = calendarMonthDateInfo;
        mMonthFirstDayMills = CalendarUtilHelper.getFirstMonthTimeStamp(this.calendarMonthDateInfo.firstDateStampOnMonth);
        // indexOfWeek is used as the zero-based column of the 1st in the first row.
        indexOfWeek = CalendarUtilHelper.getWeekDay(mMonthFirstDayMills) - 1;
        daysOfMonth = CalendarUtilHelper.getDay(CalendarUtilHelper.getLastMonthTimeStamp(this.calendarMonthDateInfo.firstDateStampOnMonth));
        isToday();

        mDateList = getDateList();
        mCalendarDayInfoList = this.calendarMonthDateInfo.getCalendarDayInfoList();

        lineNum = getLineNum();
        mRectFList = getLocationRectFList();
    }

    /**
     * 判断是否是本月
     */
    private void isToday() {
        // The shown month's start is compared with the start of the current time's month, and only
        // on a match is currentDay set to today's day number.
        if (mMonthFirstDayMills == CalendarUtilHelper.getFirstMonthTimeStamp(System.currentTimeMillis())) {// 判断是否是当月
            currentDay = CalendarUtilHelper.getDay(System.currentTimeMillis());
            mDoubleRefresh = true;
        } else {
            currentDay = -1;
        }
    }

    /**
     * 获取每个月的日期
     */
    private List<String> getDateList() {
        List<String> dateList = new ArrayList<>();
        for (int i = 1; i <= this.daysOfMonth; i++) {
            dateList.add(String.valueOf(i));
        }
        return dateList;
    }

    /**
     * 计算一个月一共有多少行 (如：4行或5行)
     *
     * @return int
     */
    public int getLineNum() {
        // m is how many days fit in the first row. The rest fill full rows, plus one partial row
        // if any days remain. For 31 days with the 1st in column 3: m = 4, 27 days left, giving 3
        // full rows + 1 partial + the first row = 5. With the 1st in column 6: 1 + 4 + 1 = 6.
        int m = 7 - indexOfWeek;
        int n = daysOfMonth;
        return (n - m) / 7 + 1 + ((n - m) % 7 == 0 ? 0 : 1);
    }

    /**
     * 一个月每天的区域
     *
     * @return List<RectF>
     */
    private List<RectF> getLocationRectFList() {
        List<RectF> rectFList = new ArrayList<>();
        for (int i = 0; i < mDateList.size(); i++) {
            //这个只是占位，具体的位置要在onDraw()函数中计算
            RectF rectF = new RectF();
            rectFList.add(rectF);
        }
        return rectFList;
    }

    public RectF getRealRectF(int index, int i, int j) {
        RectF rectF = mRectFList.get(index);
        setRectF(rectF, i, j);
        return rectF;
    }

    private void setRectF(RectF rectF, int i, int j) {
        //重新测量每个矩形的宽高，居中
        //为了好看些，稍微有些定制了
        if (lineNum == 5) {
            // A 5-row month splits the height into five equal rows; with width 700 and paddingLeft
            // 20, column 2 spans x 220 to 320.
            float left = width / 7 * j + paddingLeft;
            float top = height / ROW_COUNT * i;
            float doubleLeft = width / 7 * (j + 1) + paddingLeft;
            float doubleTop = height / ROW_COUNT + top;
            rectF.set(left, top, doubleLeft, doubleTop);
        } else {
            // Any other row count (4 or 6) uses rows 4/25 of the height tall, shifted down by
            // paddingScale, which is 1/50 of the height; six rows then run from 0.02 to 0.98 of
            // the height.
            float left = width / 7 * j + paddingLeft;
            float top = height / 5 * 4 / 5 * i;
            float doubleLeft = width / 7 * (j + 1) + paddingLeft;
            float doubleTop = height / 5 * 4 / 5 + top;
            float paddingScale = (height / 5 - height / 5 * 4 / 5) / 2;
            rectF.set(left, top + paddingScale, doubleLeft, doubleTop + paddingScale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event goes to the detector, whose result decides whether the view keeps the
        // gesture.
        return mGestureDetector.onTouchEvent(event);
    }

    public interface OnDateClickListener {
        /**
         * timeStamp is the tapped day, selectData is its day data and dateType is the code chosen
         * in dealClickDate.
         */
        void onDateSelected(long timeStamp, CalendarDayInfoNew selectData, int dateType);
    }

    public void setOnDateClickListener(OnDateClickListener listener){
        this.mListener = listener;
    }

    private OnDateClickListener mListener;

    /**
     * Colours read from XML in initAttrs; in the code shown, only the day text colour and the
     * selected background colour feed the paints.
     */
    private class CalendarAttrs {
        int textMonthYearColor;
        int textDayColor;
        int selectDayTextColor;
        int selectDayBgColor;
    }
}
