/*
 * Pages through month calendars in a ViewPager, one CustomCalendarView per month from 1920 up to
 * the current month, which is the last page. Page positions and months convert both ways through
 * getPageTimeStamp and getPageIndex, both counted back from the clock's current month. Each page
 * view is tagged with its month-start timestamp; setDotListData and selectDay find pages by that
 * tag, and onPageSelected reports the same value to the page listener. The selected day is held in
 * mSelectDayMills so pages created later pick it up in instantiateItem, while the arrow buttons
 * and touch clicks drive paging and selection.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.SimpleClickTouchListener;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.TimeFormatter;
import cn.selnorex.iting.utils.ViewUtils;

import java.util.List;

/**
 * @des Calendar封装 + viewpager实现
 */

public class CustomCalendarViewPager extends LinearLayout implements ViewPager.OnPageChangeListener{
    @BindView(R.id.date)
    TextView mDateTextView;
    @BindView(R.id.view_pager)
    ViewPager mCalendarViewPager;
    /**
     * 左箭头
     */
    @BindView(R.id.last)
    View viewLast;
    /**
     * 右箭头
     */
    @BindView(R.id.next)
    View viewNext;
    /**
     * Total number of pages, fixed at construction and returned by the adapter's getCount.
     */
    private int mPageCount;
    /*
    * 页面最后一页页数
    * */
    private int mLastIndex;
    /**
     * Selected day shared across all pages; 0 until selectDay runs.
     */
    private long mSelectDayMills;
    /**
     * Handed to each page as it is created; pages already created keep the drawable they had.
     */
    private Drawable mDateSelectDrawable;
    private OnCalendarItemClickListener mClickListener;
    private OnCalendarPageChangedListener mPageLoadListener;
    public CustomCalendarViewPager(Context context) {
        super(context);
        init();
    }

    public CustomCalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        viewLast.setOnClickListener(this::goLastMonth);
        viewNext.setOnClickListener(this::goNextMonth);
    }

    /**
     * This and the two-argument constructor wire the arrow clicks; the one-argument constructor leaves
     * both arrows without listeners.
     */
    public CustomCalendarViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        viewLast.setOnClickListener(this::goLastMonth);
        viewNext.setOnClickListener(this::goNextMonth);
    }
    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener){
        mClickListener =listener;
    }

    public void setOnCalendarPageLoadListener(OnCalendarPageChangedListener pageLoadListener){
        mPageLoadListener=pageLoadListener;
    }
    private void init(){
        inflate(getContext(),R.layout.custom_calendar_view_pager,this);
        ButterKnife.bind(this);
        initViewPager();
    }
    /**
     * mPageCount must be set before the adapter is attached and mLastIndex before
     * resetToCurrentMonth, because getCount and the jump to the last page read them.
     */
    private void initViewPager(){
        mPageCount=getPageCount();
        CalendarPageAdapter adapter=new CalendarPageAdapter();
        mCalendarViewPager.setAdapter(adapter);
        mLastIndex=mPageCount-1;
        mCalendarViewPager.addOnPageChangeListener(this);
        resetToCurrentMonth();
    }
    /**
     * Shows the current page's year and month, taken from the timestamp getPageTimeStamp builds
     * for that position.
     */
    public void updateMonthText(){
        String dataText= TimeFormatter.formatString(getContext().getString(R.string.s_time_format_yyyy_mm),getPageTimeStamp(mCalendarViewPager.getCurrentItem()));
        mDateTextView.setText(dataText);
    }
    /**
     * On the first page the index becomes -1, which ViewPager clamps to 0.
     */
    public void goLastMonth(View view){
        int nextIndex=mCalendarViewPager.getCurrentItem()-1;
        mCalendarViewPager.setCurrentItem(nextIndex);
    }
    /**
     * Stops at mLastIndex, the current month, and shows a toast instead of moving past it.
     */
    public void goNextMonth(View view){
        boolean hasNextItem=mCalendarViewPager.getCurrentItem()<mLastIndex;
        if(hasNextItem){
            mCalendarViewPager.setCurrentItem(mCalendarViewPager.getCurrentItem()+1);
        }else{
            ViewUtils.showToast(R.string.s_no_more_data);
        }

    }
    private class CalendarPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageCount;
        }

        /**
         * Sets the month, then the drawable, then the selection, in that order: selectDay puts the
         * drawable into the page's selection background, so setSelectedDrawable must run before
         * it. The tag is the month start rather than pickTimeStamp, so it equals the values other
         * methods derive with getFirstMonthTimeStamp.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            long start=System.currentTimeMillis();
            long pickTimeStamp=getPageTimeStamp(position);
            long pageTimeStamp=CalendarUtilHelper.getFirstMonthTimeStamp(pickTimeStamp);
            CustomCalendarView calendarView=new CustomCalendarView(container.getContext());
            calendarView.setUpCalendar(pickTimeStamp);
            calendarView.setTag(pageTimeStamp);
            calendarView.setOnTouchListener(getOnItemClickListener(calendarView));
            container.addView(calendarView);
            if(mDateSelectDrawable!=null){
                calendarView.setSelectedDrawable(mDateSelectDrawable);
            }
            long selectDayPageTime=CalendarUtilHelper.getFirstMonthTimeStamp(mSelectDayMills);
            if(pageTimeStamp==selectDayPageTime){
                calendarView.selectDay(mSelectDayMills);
            }
            Log.e("instantiateItem","cost = "+(System.currentTimeMillis()-start));
            return calendarView;
        }
        /**
         * 日期点击事件
         */
        private View.OnTouchListener getOnItemClickListener(final CustomCalendarView calendarView){
            return new SimpleClickTouchListener(calendarView.getContext()){
                @Override
                public boolean onClick(float x, float y) {
                    // Touches outside the month's days give -1 and are consumed without selecting
                    // anything.
                    long selectMills=calendarView.getMills(x,y);
                    if(selectMills==-1){
                        return true;
                    }
                    // The listener hears of the click before selectDay updates the pages and
                    // scrolls.
                    if(mClickListener!=null){
                        mClickListener.onCalendarItemClick(selectMills);
                    }
                    selectDay(selectMills);
                    return true;
                }
            };
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            CustomCalendarView calendarView=(CustomCalendarView) object;
            // Removes the touch listener together with the view.
            calendarView.setOnTouchListener(null);
            container.removeView(calendarView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }

    /*
            * 页面总共有多少页
            * */
    private int getPageCount(){
        long currentMills=System.currentTimeMillis();
        int start = 1920;
        int year=CalendarUtilHelper.getYear(currentMills)-start;
        int month=CalendarUtilHelper.getMonth(currentMills);
        // Months from the start year to now, plus one: year offset * 12 + month + 1. With the
        // clock in 1921 and a month value of 2, that is 12 + 2 + 1 = 15 pages, indices 0 to 14,
        // the last being the current month.
        return year*12+month+1;
    }

    /**
     * 根据页索引获取该页的时间戳
     * @param loadPageTimeStamp
     * @return
     */
    private long getPageTimeStamp(int loadPageTimeStamp){
        long currentMills=System.currentTimeMillis();
        int year=CalendarUtilHelper.getYear(currentMills);
        int month=CalendarUtilHelper.getMonth(currentMills);
        int day=CalendarUtilHelper.getDay(currentMills);
        // gap is how many months this page lies before the current one; for example gap 3 with
        // month value 1 gives year*12 - 2, which splits into the previous year and month value 10.
        int gap=mLastIndex-loadPageTimeStamp;
        int loadMonthIndex=year*12+month-gap;
        int loadMonthYear=loadMonthIndex/12;
        int loadMonth=loadMonthIndex%12;
        //当前月天数总数
        int maxDay=CalendarUtilHelper.getDay( CalendarUtilHelper.getLastMonthTimeStamp(CalendarUtilHelper.getTimeStamp(loadMonthYear,loadMonth,1)));
        // Keeps today's day-of-month but clamps it to the page month's length, so day 31 on a
        // 30-day month becomes 30.
        int loadDay=Math.min(maxDay,day);
        return CalendarUtilHelper.getTimeStamp(loadMonthYear,loadMonth,loadDay);
    }

    /**
     * 根據时间获取所在页索引
     * @param dateTime
     * @return
     */
    private int getPageIndex(long dateTime){
        //选择时间的年
        int pageYear=CalendarUtilHelper.getYear(dateTime);
        //选择时间的月
        int pageMonth=CalendarUtilHelper.getMonth(dateTime);
        long currentMills=System.currentTimeMillis();
        //当前页的年
        int currentYear=CalendarUtilHelper.getYear(currentMills);
        //当前页的月
        int currentMonth=CalendarUtilHelper.getMonth(currentMills);
        // Inverse of getPageTimeStamp: the month difference from now added to the last index, so
        // any day in the current month maps to mLastIndex.
        return mLastIndex+(pageYear-currentYear)*12+(pageMonth-currentMonth);
    }

    /**
     * 选中日期背景設定
     * @param drawable
     */
    public void setDateSelectDrawable(Drawable drawable){
        mDateSelectDrawable=drawable;
    }

    /**
     * Only reaches a page that is currently instantiated and whose tag equals pageTime, which must
     * be a month-start value like those sent to onCalendarPageChanged; otherwise the dots are
     * dropped.
     */
    public void setDotListData(long pageTime,List<Long>dotList){
        View view= mCalendarViewPager.findViewWithTag(pageTime);
        if(view!=null){
            CustomCalendarView calendarView=(CustomCalendarView) view;
            calendarView.setUpDotList(dotList);
        }
    }

    private void loadPageData(long pageTimeStamp){
        if(mPageLoadListener!=null){
            mPageLoadListener.onCalendarPageChanged(pageTimeStamp);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reports the month start, the same value the pages use as their tag.
        loadPageData(CalendarUtilHelper.getFirstMonthTimeStamp(getPageTimeStamp(position)));
        updateMonthText();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public boolean isCurrentMonth(){
        return  mCalendarViewPager.getCurrentItem()==mLastIndex;
    }

    public void resetToCurrentMonth(){
        // false skips the animation; updateMonthText is called directly rather than left to
        // onPageSelected.
        mCalendarViewPager.setCurrentItem(mLastIndex,false);
        updateMonthText();
    }

    public long getSelectDayMills() {
        return mSelectDayMills;
    }

    /**
     * Updates every instantiated page, selecting the day on its own month and clearing it on the
     * others, then smooth-scrolls to that month's page. Pages not yet created read mSelectDayMills
     * when they are instantiated.
     */
    public void selectDay(long dayMills){
        mSelectDayMills=dayMills;
        for (int i = 0; i < mCalendarViewPager.getChildCount(); i++) {
            CustomCalendarView calendarView=(CustomCalendarView) mCalendarViewPager.getChildAt(i);
            long timeStamp= CalendarUtilHelper.getFirstMonthTimeStamp(mSelectDayMills);
            if(calendarView.getTag().equals(timeStamp)){
                calendarView.selectDay(mSelectDayMills);
            }else{
                calendarView.unSelectDay();
            }
        }
        mCalendarViewPager.setCurrentItem(getPageIndex(mSelectDayMills),true);
    }

    /**
     * Receives the clicked day's timestamp as built by CustomCalendarView.getMills.
     */
    public interface OnCalendarItemClickListener{
        void onCalendarItemClick(long clickDayMills);
    }

    /**
     * 页面滑动监听
     */
    public interface OnCalendarPageChangedListener {
        void onCalendarPageChanged(long pageTimeStamp);
    }
}
