/*
 * Draws one month as a 6-row, 7-column grid of day numbers, with an optional background drawable
 * behind the selected day and filled dots on chosen days. setUpCalendar fixes the month start and
 * rebuilds the day numbers; selectDay, unSelectDay and setUpDotList then update the selection
 * background, the highlighted numbers and the dot list, and each ends with postInvalidate. onDraw
 * passes the three element sets to renderers that share one GridConverter, so a given column and
 * row maps to the same cell for all of them. getMills works the other way, turning a touch point
 * back into a day timestamp of the shown month.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.CircleElement;
import cn.selnorex.iting.bean.DrawableElement;
import cn.selnorex.iting.bean.TextElement;
import cn.selnorex.iting.convert.GridConverter;
import cn.selnorex.iting.render.CircleRender;
import cn.selnorex.iting.render.DrawableRender;
import cn.selnorex.iting.render.TextRender;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.FontUtil;
import cn.selnorex.iting.utils.PixeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 绘制日历view
 */

public class CustomCalendarView extends View{
    /**
     * 初始值
     */
    public static final int INVALID_INDEX=-1;
    /**
     * 最多显示6行，7列
     */
    private static final int RAW_COUNT=6;
    private static final int COLUMN_COUNT=7;

    /**
     * Start of the shown month, set by setUpCalendar; every grid slot, dot timestamp and getMills
     * result is computed from it, so it must be set before selectDay or setUpDotList.
     */
    private long mMonthFirstDayMills;
    /**
     * Selected day, or 0 when nothing is selected; only values above 0 count as a selection.
     */
    private long mSelectedDayMills;

    /**
     * 文字列表
     */
    private List<TextElement> mTextElementList;
    /**
     * 圆圈列表
     */
    private List<CircleElement>mCircleElementList;
    /**
     * 文本生成器
     */
    private TextRender mTextRender;
    /**
     * 背景生成器
     */
    private DrawableRender mDrawableRender;
    /**
     * 圆圈生成器
     */
    private CircleRender mCircleRender;
    /**
     * 背景
     */
    private DrawableElement mDrawableElement;

    /**
     * Text size given to every day-number TextElement.
     */
    private static final int WEEK_LABEL_SIZE=36;
    private int mDateSelectedColor;
    private int mDateTextColor;
    /**
     * 选中圆圈背景
     */
    private Drawable mSelectedDrawable;
    public CustomCalendarView(Context context) {
        super(context);
        initView();
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    public void initView(){
        mTextElementList=new ArrayList<>();
        mCircleElementList=new ArrayList<>();
        mTextRender=new TextRender();
        mDrawableRender=new DrawableRender();
        mCircleRender=new CircleRender();

        // One converter instance is shared so that text, background and dots land in identical
        // cells.
        GridConverter gridConverter=new GridConverter(RAW_COUNT,COLUMN_COUNT);
        mTextRender.setConverter(gridConverter);
        mDrawableRender.setConverter(gridConverter);
        mCircleRender.setConverter(gridConverter);
        //日期选擇顔色
        mDateSelectedColor=ContextCompat.getColor(getContext(),R.color.colorText);
        //日期未選擇顔色
        mDateTextColor=ContextCompat.getColor(getContext(),R.color.colorText50);
        Typeface typeface=FontUtil.INSTANCE.getTypeface(getContext(),"Rubik-Regular.ttf");
        mTextRender.setTypeFace(typeface);
        mSelectedDrawable=ContextCompat.getDrawable(getContext(),R.drawable.shape_calendar_background_white);
    }

    /**
     * Takes effect only at the next selectDay or setUpCalendar with a selection, because
     * getDrawableElement puts the drawable into the element when it builds it.
     */
    public void setSelectedDrawable(Drawable selectedDrawable) {
        mSelectedDrawable = selectedDrawable;
    }

    /**
     * Moves the view to the month containing milliseconds and keeps any selection;
     * mMonthFirstDayMills is assigned first because getDrawableElement reads it to place the
     * selection background.
     */
    public void setUpCalendar(long milliseconds){
        //当前刷新时间
        mMonthFirstDayMills=CalendarUtilHelper.getFirstMonthTimeStamp(milliseconds);
        if(mSelectedDayMills>0){
            mDrawableElement=getDrawableElement(mSelectedDayMills);
        }
        setCalendarElementList(mMonthFirstDayMills,mSelectedDayMills,mTextElementList);
        postInvalidate();
    }

    /**
     * Replaces the dots rather than adding to them; entries in dirtyMonth must equal the month
     * start plus a whole number of days to match a cell.
     */
    public void setUpDotList(List<Long> dirtyMonth){
        mCircleElementList.clear();
        setDotElementList(mMonthFirstDayMills,mCircleElementList,dirtyMonth);
        postInvalidate();
    }

    /**
     * Only the day-of-month of currentMills decides the grid position, so the caller must pass a
     * day inside the shown month.
     */
    public void selectDay(long currentMills){
        mSelectedDayMills=currentMills;
        mDrawableElement=getDrawableElement(mSelectedDayMills);
        setCalendarElementList(mMonthFirstDayMills, mSelectedDayMills, mTextElementList);
        postInvalidate();
    }
    /**
     * Clears both the background and the selected number; the highlight for today stays, since
     * setCalendarElementList derives it again from the clock.
     */
    public void unSelectDay(){
        mDrawableElement=null;
        mSelectedDayMills= 0;
        setCalendarElementList(mMonthFirstDayMills,mSelectedDayMills,mTextElementList);
        postInvalidate();
    }
    /**
     * Rebuilds the list from scratch. Day index i sits at grid slot firstDayInweek + i, so row =
     * slot / 7 and column = slot % 7; with firstDayInweek 3, day 10 (i = 9) is slot 12, which is
     * row 1, column 5. A number is highlighted when it is today in the current month and year, or
     * when it is the selected day.
     */
    private void setCalendarElementList(long pageStartTime, long selectedDayTime, List<TextElement> textElementList) {
        textElementList.clear();
        //计算当月的第一天是星期几，如果是从周日开始,则是从0开始
        int firstDayInweek = CalendarUtilHelper.getWeekDay(pageStartTime)-1;
        long currentTime = System.currentTimeMillis();
       int currentMonth = CalendarUtilHelper.getMonth(currentTime);
        int pageMonth = CalendarUtilHelper.getMonth(pageStartTime);
        // 如果是当前月刷新，获取当前天数，让其高亮显示
        int currentDay;
        //刷新的是当月
        if(currentMonth==pageMonth&&CalendarUtilHelper.getYear(currentTime)==CalendarUtilHelper.getYear(pageStartTime)){
            // Zero-based index of today, compared with the loop index below.
            currentDay=CalendarUtilHelper.getDay(currentTime)-1;
        }else{
            currentDay=INVALID_INDEX;
        }
        //日期选择
        int selectDay;
        if(selectedDayTime>0){
            selectDay=CalendarUtilHelper.getDay(selectedDayTime)-1;
        }else{
            //未选择
            selectDay=INVALID_INDEX;
        }
        //獲取當月天數
        int daysOfMonth = CalendarUtilHelper.getDay(CalendarUtilHelper.getLastMonthTimeStamp(pageStartTime));
        // The loop covers exactly the days of the month, because the day of the month's last
        // timestamp is the day count.
        for (int i = 0; i < daysOfMonth; i++) {
            int raw = (firstDayInweek + i) / COLUMN_COUNT;
            int column = (firstDayInweek + i) % COLUMN_COUNT;
            boolean selected=(i==currentDay||i==selectDay);
            TextElement textElement=createDayTextElement(column,raw,i,selected);
            textElementList.add(textElement);
        }
    }
    /**
     * Walks the same slots as setCalendarElementList and adds a dot only for days whose timestamp
     * appears in dirtyMonthDate.
     */
    private void setDotElementList(long pageStartTime, List<CircleElement>circleElementList, List<Long> dirtyMonthDate){
        //计算当月的第一天是星期几，如果是从周日开始,则是从0开始
        int firstDayInweek = CalendarUtilHelper.getWeekDay(pageStartTime)-1;
        //獲取當月天數
        int daysOfMonth = CalendarUtilHelper.getDay(CalendarUtilHelper.getLastMonthTimeStamp(pageStartTime));
        for (int i = 0; i < daysOfMonth; i++) {
            int raw = (firstDayInweek + i) / COLUMN_COUNT;
            int column = (firstDayInweek + i) % COLUMN_COUNT;
            CircleElement circleElement=createPointElement(column,raw,pageStartTime,i,dirtyMonthDate);
            if(circleElement!=null){
                circleElementList.add(circleElement);
            }
        }
    }
    private TextElement createDayTextElement(int column,int raw,int day,boolean  selected){
        String text=String.valueOf(day+1);
        int textColor=selected?mDateSelectedColor:mDateTextColor;
        return new TextElement(column,raw,text, Gravity.CENTER,WEEK_LABEL_SIZE,textColor,selected);
    }
    /**
     * Returns null, so no dot, when the list is null or lacks this day. The day timestamp assumes
     * 24-hour days: day index 2 is pageStartTime + 172800000. The circle is filled and offset
     * vertically by the dimen_size_12 value.
     */
    private CircleElement createPointElement(int column, int raw, long pageStartTime, int day,List<Long> dirtyMonthDate){
        int offset= getResources().getDimensionPixelOffset(R.dimen.dimen_size_12);
        int color=ContextCompat.getColor(getContext(),R.color.colorPrimaryDark);
        if(dirtyMonthDate!=null){
            //当天时间戳
            long dayTimeStamp=(pageStartTime+day*86400000L);
            if(dirtyMonthDate.contains(dayTimeStamp)){
                CircleElement circleElement= new CircleElement(column,raw,360f,color,5,0);
                circleElement.setFill(true);
                circleElement.setOffsetY(offset);
                return circleElement;
            }
        }
        return null;
    }
    /**
     * Places a 44dp square of mSelectedDrawable in the given day's cell, using the same slot
     * formula as the text list and mMonthFirstDayMills for the weekday offset.
     */
    private DrawableElement getDrawableElement(long selectedDayMills){

        //计算当月的第一天是星期几，如果是从周日开始,则是从0开始
        int firstDayInweek = CalendarUtilHelper.getWeekDay(mMonthFirstDayMills)-1;
        //獲取參數天在本月是第幾天
        int day = CalendarUtilHelper.getDay(selectedDayMills)-1;
        int position=firstDayInweek+day;
        int raw = (position) / COLUMN_COUNT;
        int column = (position) % COLUMN_COUNT;
        int size=PixeUtils.dip2px(getContext(),44f);
        return  new DrawableElement(column,raw,size,size,mSelectedDrawable, Gravity.CENTER);
    }

    /**
     * Draw order sets the stacking: selection background first, day numbers over it, dots on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawableRender.render(canvas,mDrawableElement);
        mTextRender.render(canvas,mTextElementList);
        mCircleRender.render(canvas,mCircleElementList);
    }

    /**
     * 根据点击坐标返回对应日期的时间戳，位置无效时返回-1
     */
    public long  getMills(float x,float y){
        //每一个item的宽度，分8格
        float itemWidth = this.getWidth() / ( COLUMN_COUNT+1);
        //每一个item的高度，分7格
        float itemHeight = this.getHeight() / 7;
        //点击的横坐标的格数
        int column = Math.round(x / itemWidth);
        //点击的纵坐标的格数
        int row = Math.round(y / itemHeight);
        // Rounding, clamping to 1..7 and subtracting 1 gives a zero-based column, and rows clamp
        // to 0..5; the divisions above use 8 column widths and 7 row heights. For example, width
        // 800 gives itemWidth 100, so x = 250 rounds to 3 and becomes column 2; height 700 with y
        // = 120 rounds to 1 and becomes row 0.
        column = Math.min(COLUMN_COUNT, Math.max(column, 1))-1;
        row = Math.min(RAW_COUNT, Math.max(row, 1))-1;
        //当前页时间
        long pageTime=mMonthFirstDayMills;
        //页包含的天数
        long dayCount=CalendarUtilHelper.getDay(CalendarUtilHelper.getLastMonthTimeStamp(pageTime));
        //点击时间在当月属于第几天
        int day=(row*COLUMN_COUNT+column)-(CalendarUtilHelper.getWeekDay(pageTime)-1);
        // -1 marks a touch outside the month's days, such as a leading blank slot: with
        // firstDayInweek 3, column 2 of row 0 gives day -1.
        long selectedTime=-1;
        if(day>=0&&day<dayCount){
            // Same 24-hour-day arithmetic as the dot timestamps, so a clicked day matches entries
            // built that way.
            selectedTime=pageTime+day*86400000L;
        }
        return selectedTime;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

}
