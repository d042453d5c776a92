/*
 * Draws one month as a seven-column grid of day cells and reports taps on them. setUpCalendar must
 * run first. From the month info it derives the column of day 1, the day count and today's day
 * number. It then builds one label and one CalendarDayInfo per day, the row count and one reusable
 * RectF per day. Each onDraw lays those rects out over the padded content size recorded in
 * onMeasure and hands every cell to an ICalendarPaint, which does the painting. A tap goes through
 * a GestureDetector to the rect that contains it, marks that day selected and tells the listener
 * its timestamp and whether it is a menstrual, fertile or other day.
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
import cn.selnorex.iting.view.calendar.paint.ICalendarPaint;
import cn.selnorex.iting.view.calendar.paint.LigaturePainter;
import cn.selnorex.presenter.mode.CalendarDayInfo;
import cn.selnorex.presenter.mode.CalendarMonthDateInfo;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历主体界面
 */
public class CalendarView extends View implements ICalendarView {
    private static final String TAG = "CalendarView";
    /**
     * Columns per row; several layout formulas also use the literal 7.
     */
    private static final int COLUMN_COUNT = 7;


    /**
     * 配置
     */

    CalendarAttrs calendarAttrs;
    private Paint mTextDatePaint;
    private Paint mBackgroundPaint;

    /**
     * 日历控件的宽高
     */
    private float viewHeight, viewWidth;
    private float gridViewHeight, gridViewWidth;
    /**
     * Content width and height, the measured size minus padding; the cell rects are laid out from
     * these.
     */
    private float width;
    private float height;


    /**
     * 日历相关
     */
    // 当月月份第一天的时间戳
    private long mMonthFirstDayMills;
    private GestureDetector mGestureDetector;

    // 当前月份第一天是星期几
    private int indexOfWeek;
    // 当前月份的天数
    private int daysOfMonth;
    // 日历显示日期数据
    private List<String> mDateList;
    // 日历显示信息数据
    private List<CalendarDayInfo> mCalendarDayInfoList;


    /**
     * 行数
     */
    private int lineNum;
    private List<RectF> mRectFList;

    private OnDateClickListener mListener;
    // 设置当前日期
    private int currentDay = -1;

    /**
     * Painter that draws every cell; onDraw delegates all cell drawing to it.
     */
    private ICalendarPaint mCalendarPaint;

    // 当月日历信息，含月经期和排卵期数据
    private CalendarMonthDateInfo mCalendarMonthDateInfo;

    private long mSelectedDayMills;

    /**
     * Set by the first tap and not cleared in this class; once true, onDraw stops using the today
     * style and stops overwriting selectedDay with today.
     */
    private boolean isClicked;

    /**
     * Order matters: initPaints reads colors from calendarAttrs, so initAttrs must run first.
     */
    public CalendarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaints(context);
        initGestureDetector();
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initGestureDetector() {
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                int position = 0;
                // mRectFList holds the rects as laid out by the last onDraw, and its index matches
                // mDateList and mCalendarDayInfoList, so position maps a hit rect to its day;
                // before any draw the rects are empty and contain no point.
                for (RectF rectF : mRectFList) {
                    if (rectF.contains(x, y)) {
                        String s = mDateList.get(position);
                        isClicked = true;
                        dealClickDate(s, mCalendarDayInfoList.get(position));
                        Log.d(TAG, "onSingleTapUp: 当前点击的是 = " + s);
                        break;
                    }
                    position++;
                }

                // The tap is consumed even when it lands outside every cell.
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets this view keep the gesture, so the later up event
                // reaches onSingleTapUp.
                return true;
            }
        };
        mGestureDetector = new GestureDetector(getContext(), listener);
    }

    private void dealClickDate(String s, CalendarDayInfo calendarDayInfo) {
        // The new selection is stored before invalidate so the redraw can show it.
        mCalendarMonthDateInfo.selectedDay = calendarDayInfo;

        invalidate();

        // Day type for the listener, settled by the checks below.
        int type = 0;

        boolean flag = false;
        if (mCalendarMonthDateInfo.getMenstrualPeriodList() != null) {
            // Days are matched by their day-of-month string, e.g. "12"; the loop does not break,
            // but every match sets the same values.
            for (CalendarDayInfo info : mCalendarMonthDateInfo.getMenstrualPeriodList()) {
                if (info.day.equals(calendarDayInfo.day)) {
                    type = 0;
                    flag = true;
                }
            }
        }

        // Fertile days are checked only when the day is not already a menstrual day, so a day in
        // both lists reports 0.
        if (!flag && mCalendarMonthDateInfo.getFertilePeriodList() != null) {
            for (CalendarDayInfo info : mCalendarMonthDateInfo.getFertilePeriodList()) {
                if (info.day.equals(calendarDayInfo.day)) {
                    type = 1;
                    flag = true;
                }
            }
        }
        if (!flag) {
            type = 2;
        }

        if (null != mListener) {
            // s is the day label, e.g. "12", parsed back to a number to build the timestamp from
            // the displayed year and month.
            mListener.onDateSelected(CalendarUtilHelper.getTimeStamp(mCalendarMonthDateInfo.year,
                    mCalendarMonthDateInfo.month, Integer.parseInt(s)), mCalendarMonthDateInfo.selectedDay, type);
        }

    }

    private void initPaints(Context context) {
        mTextDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextDatePaint.setStyle(Paint.Style.FILL);
        mTextDatePaint.setColor(calendarAttrs.textDayColor);
        mTextDatePaint.setTextSize(UIUtil.dp2px(context, 18.0F));

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(calendarAttrs.selectDayBgColor);

        mCalendarPaint = new LigaturePainter(getContext());
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        calendarAttrs = new CalendarAttrs();
        // Without a TypedArray all four colors stay 0.
        if (null == typedArray) return;
        calendarAttrs.textMonthYearColor = typedArray.getColor(3, getResources().getColor(R.color.color_auto_start));
        calendarAttrs.textDayColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        calendarAttrs.selectDayTextColor = typedArray.getColor(1, getResources().getColor(R.color.black40per));
        calendarAttrs.selectDayBgColor = typedArray.getColor(0, getResources().getColor(R.color.audits_item_background_grey));

        // The TypedArray must be recycled after reading.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes; the cell layout uses the padded width and height computed next.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        getWidthAndHeight();

    }

    private void getWidthAndHeight() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // getMeasuredWidth is valid here because super.onMeasure has already set the measured
        // size.
        width = getMeasuredWidth() - paddingRight - paddingLeft;
        height = getMeasuredHeight() - paddingTop - paddingBottom;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setUpCalendar runs, lineNum is 0 and nothing is drawn.
        drawDateByRect(canvas, mCalendarPaint);
    }

    private void drawDateOfMonth(Canvas canvas) {
        gridViewWidth = viewWidth / COLUMN_COUNT;
        gridViewHeight = gridViewWidth;

        int firstLineDays = 7 - indexOfWeek;
        int fullLines = (daysOfMonth - firstLineDays) / 7;
        int remainderDays = (daysOfMonth - firstLineDays) % 7;

        int count = 1;
        for (int i = indexOfWeek; i < indexOfWeek + daysOfMonth; i++) {
            if (currentDay == count) {
                mTextDatePaint.setColor(calendarAttrs.textMonthYearColor);
            }
            int currentRow = i / COLUMN_COUNT;
            // 日历的第一行
            if (i < COLUMN_COUNT) {
                float startX = i * gridViewWidth + gridViewWidth / 2;
                float startY = gridViewHeight / 2;
                canvas.drawText(String.valueOf(count), startX, startY, mTextDatePaint);
            } else {
                // 最后一行（不满一行）的起始位置
                int lastLineStart = (fullLines + 1) * COLUMN_COUNT;
                if (i < lastLineStart) {
                    float startX = (i - currentRow * 7) * gridViewWidth + gridViewWidth / 2;
                    float startY = gridViewHeight / 2 + currentRow * gridViewHeight;
                    canvas.drawText(String.valueOf(count), startX, startY, mTextDatePaint);
                } else if (remainderDays != 0 && i >= lastLineStart) {
                    float startX = (i - lastLineStart) * gridViewWidth + gridViewWidth / 2;
                    float startY = gridViewHeight / 2 + currentRow * gridViewHeight;
                    canvas.drawText(String.valueOf(count), startX, startY, mTextDatePaint);
                }
            }

            if (currentDay == count) {
                mTextDatePaint.setColor(calendarAttrs.textDayColor);
            }

            count++;
        }


    }

    /**
     * Walks the grid row by row and column by column, keeping count as the 0-based day index, so
     * each cell gets its rect, label and CalendarDayInfo from the lists built in setUpCalendar.
     */
    private void drawDateByRect(Canvas canvas, ICalendarPaint mPaint) {
        int count = -1;
        for (int i = 0; i < lineNum; i++) {
            int start = 0;
            int end = 7;
            if (i == 0) {
                // Day 1 sits in column indexOfWeek, so the first row skips the columns before it.
                start = indexOfWeek;
            }

            if (i == (lineNum - 1)) {
                // The last row holds the days left after the first row and the full middle rows.
                // Example: indexOfWeek 3, 31 days and 5 rows give 31 - 3*7 - 4 = 6, so columns 0
                // to 5; 4 + 21 + 6 = 31 cells in all.
                end = daysOfMonth - (lineNum - 2) * 7 - (7 - indexOfWeek);
            }

            for (int j = start; j < end; j++) {
                count++;
                // 获取格子的位置信息
                RectF rectF = getRealRectF(count, i, j);
                // 每次绘制时回调
                String s = mDateList.get(count);
                // Today is drawn in its own style only until the first tap; currentDay -1 never
                // matches a label, so other months have no today cell.
                if (s.equals(String.valueOf(currentDay)) && (!isClicked)) {
                    CalendarDayInfo selectedDay = mCalendarDayInfoList.get(count);
                    // Today's CalendarDayInfo becomes the month's selected day, as a tap would
                    // make it.
                    selectedDay.day = s;
                    mCalendarMonthDateInfo.selectedDay = selectedDay;
                    mPaint.onDrawToday(canvas, rectF, mCalendarMonthDateInfo, mCalendarDayInfoList.get(count), count, 0.0F, width);
                } else {
                    mPaint.onDrawCurrentMonthDate(canvas, rectF, mCalendarMonthDateInfo, mCalendarDayInfoList.get(count), count, 0.0F, width);
                }
            }


        }

    }

    /**
     * 根据年月，设置日历
     *
     * @param calendarMonthDateInfo
     */
    public void setUpCalendar(CalendarMonthDateInfo calendarMonthDateInfo) {
        // The drawing and tap code index these lists by the same position, so all of them are
        // rebuilt together from the new month.
        this.mCalendarMonthDateInfo = calendarMonthDateInfo;
        long timeStamp = calendarMonthDateInfo.firstDateStampOnMonth;
        // 获取当前月的第一天的时间戳
        mMonthFirstDayMills = CalendarUtilHelper.getFirstMonthTimeStamp(timeStamp);
        // 0-based column of day 1 in the first row, one less than the week day returned for it.
        indexOfWeek = CalendarUtilHelper.getWeekDay(mMonthFirstDayMills) - 1;
        // 日历显示当前月的天数
        daysOfMonth = CalendarUtilHelper.getDay(CalendarUtilHelper.getLastMonthTimeStamp(timeStamp));

        // Must follow the mMonthFirstDayMills update, which it compares with the current month.
        isToday();
        // 日历显示的日期数据
        mDateList = getDateList();
        mCalendarDayInfoList = getCalendarDayList();
        lineNum = getLineNum();
        mRectFList = getLocationRectFList();
    }

    private void isToday() {
        long currentTime = System.currentTimeMillis();
        // A matching month start means the current month is shown, and currentDay becomes today's
        // day of month, e.g. 15.
        if (mMonthFirstDayMills == CalendarUtilHelper.getFirstMonthTimeStamp(currentTime)) {
            currentDay = CalendarUtilHelper.getDay(currentTime);
        } else {
            currentDay = -1;
        }
    }

    /**
     * 日历显示的日期数据
     */
    private List<String> getDateList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= daysOfMonth; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private List<CalendarDayInfo> getCalendarDayList() {
        List<CalendarDayInfo> list = new ArrayList<>();
        Log.d(TAG, "getCalendarDayList: firstDateStampOnMonth = " + mCalendarMonthDateInfo.firstDateStampOnMonth + "工具获取 = " + mMonthFirstDayMills);
        long firstMonthTimeStamp = mMonthFirstDayMills;
        for (int i = 0; i < daysOfMonth; i++) {
            CalendarDayInfo info = new CalendarDayInfo();
            // Each entry's timestamp is the first-day timestamp plus i fixed-length days, and its
            // day label is read back from that timestamp.
            info.timeStamp = firstMonthTimeStamp + CalendarHelper.DAY_LENGTH_OF_MILLISECOND * i;
            info.day = String.valueOf(CalendarUtilHelper.getDay(info.timeStamp));
            list.add(info);
        }
        return list;
    }

    /**
     * 获取当前月的行数
     *
     * @return
     */
    public int getLineNum() {
        // Counts the first partial row, the full rows after it and one more row for any leftover
        // days. Examples: indexOfWeek 3 with 31 days gives 3 full rows with remainder 6, so 5
        // rows; indexOfWeek 6 with 31 days gives 4 full rows with remainder 2, so 6; indexOfWeek 0
        // with 28 days gives 4.
        int firstLineDays = 7 - indexOfWeek;
        int remainderDays = (daysOfMonth - firstLineDays) % 7;
        return (daysOfMonth - firstLineDays) / 7 + 1 + (remainderDays == 0 ? 0 : 1);
    }

    /**
     * Placeholder rects, one per day, sized in place during each draw by resetRectFSize.
     */
    private List<RectF> getLocationRectFList() {
        List<RectF> list = new ArrayList<>();
        for (int i = 0; i < mDateList.size(); i++) {
            list.add(new RectF());
        }
        return list;
    }

    /**
     * Resizes the stored rect in place, so tap hit-testing sees the same bounds that were drawn.
     */
    public RectF getRealRectF(int position, int row, int col) {
        RectF rectF = mRectFList.get(position);
        return resetRectFSize(rectF, row, col);
    }

    private RectF resetRectFSize(RectF rectF, int row, int col) {
        // Each column is a seventh of the content width, starting at x 0.
        float left = col * width / 7;
        float right = col * width / 7 + width / 7;

        // Five rows split the whole height evenly.
        if (lineNum == 5) {
            float rowHeight = height / lineNum;
            float top = row * rowHeight;
            float bottom = rowHeight + top;
            rectF.set(left, top, right, bottom);
        } else {
            // Any other row count uses rows of 4/5 of a fifth of the height, shifted down by half
            // the gap. Example: height 500 gives rows 80 high and a shift of (100 - 80) / 2 = 10,
            // so 6 rows span 10 to 490 and 4 rows span 10 to 330.
            float height = this.height / 5f * 4 / 5;
            float top = row * height;
            float bottom = row * height + height;
            float move = (this.height / 5 - height) / 2;
            rectF.set(left, top + move, right, bottom + move);
        }
        return rectF;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the detector, and its result decides whether the view
        // keeps the event stream.
        return mGestureDetector.onTouchEvent(event);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.mListener = listener;
    }

    public interface OnDateClickListener {
        /**
         * dayType is 0 for a menstrual-period day, 1 for a fertile-period day and 2 otherwise.
         */
        void onDateSelected(long timeStamp, CalendarDayInfo calendarDayInfo, int dayType);
    }

    /**
     * Colors read from the CalendarView styleable in initAttrs; the date paint takes textDayColor
     * and the background paint takes selectDayBgColor.
     */
    private class CalendarAttrs {
        int textMonthYearColor;
        int textDayColor;
        int selectDayTextColor;
        int selectDayBgColor;
    }
}
