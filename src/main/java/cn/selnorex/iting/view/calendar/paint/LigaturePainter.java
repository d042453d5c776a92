/*
 * Draws a single day cell of a cycle-tracking month calendar onto a Canvas. Both entry points
 * first decide whether the day lies after the timestamp CalendarUtilHelper.getFirstDayTimeStamp
 * gives for the current time, then draw the background layers and finally the day number on top.
 * Menstrual and fertile days get a band whose shape depends on whether the neighbouring list
 * entries are exactly one day apart and whether the cell touches the row's edge, so runs of days
 * join into a pill-shaped strip with half-circle ends. The three Paint fields are shared and
 * reconfigured by each helper, so every helper sets the colour, style and path effect it needs
 * before it draws.
 */
package cn.selnorex.iting.view.calendar.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.calendar.CalendarHelper;
import cn.selnorex.presenter.mode.CalendarDayInfo;
import cn.selnorex.presenter.mode.CalendarMonthDateInfo;

import java.util.List;

public class LigaturePainter implements ICalendarPaint
{

    private Context mContext;
    private Paint   mTextPaint;
    private Paint   mBgPaint;
    /**
     * Shared by the selection ring and the symptom dot, which each set their own colour and style
     * first.
     */
    private Paint   mCirclePaint;
    /**
     * Holds the colour resource ID from the last checkTextPaintColor call, not a resolved colour.
     */
    private int     mTextColor;
    /**
     * 20dp radius shared by the full circle, the half-circle caps and the band strip, whose height
     * is 2 * mCircleRadius, so the caps and rectangles line up into one strip.
     */
    private float   mCircleRadius;

    public LigaturePainter(Context context)
    {
        mContext = context;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mCirclePaint = getPaint();
        mCircleRadius = PixeUtils.dip2px(context, 20);
        // Only an initial colour; drawMenstrualBackgroundAndFertileBackgroundNew sets mBgPaint's
        // colour before every band it draws.
        mBgPaint.setColor(Color.parseColor("#ff7575"));
    }

    private Paint getPaint()
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // With centre alignment the x passed to drawText is the text's horizontal centre, so
        // rect.centerX() centres the day number.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private void drawSolar(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo dayInfo, boolean isFuture)
    {
        // Resolves a colour resource ID by cycle state, which getColor turns into the actual
        // colour below.
        int calendarPaintColor = checkTextPaintColor(calendarMonthDateInfo, dayInfo, isFuture);
        mTextPaint.setTextSize(UIUtil.dp2px(mContext, 18));
        mTextPaint.setColor(mContext.getResources().getColor(calendarPaintColor));
        // The baseline sits 8dp below the cell centre so the 18dp digits sit near the middle
        // vertically rather than above it.
        canvas.drawText(dayInfo.day, rect.centerX(), rect.centerY() + UIUtil.dp2px(mContext, 8), mTextPaint);
    }


    @Override
    public void onDrawToday(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo dayInfo, int lineNumber, float limitStartX,
            float limitEndX)
    {
        boolean isFuture = false;
        // A day counts as future only when its timestamp is strictly greater than the value
        // returned for now; an equal timestamp stays not future.
        if (dayInfo.timeStamp > CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis()))
        {
            isFuture = true;
        }
        // Backgrounds go first so the day number drawn next stays on top of bands, ring and icons.
        drawSelectBg(canvas, rect, calendarMonthDateInfo, dayInfo, lineNumber, limitStartX, limitEndX, isFuture);
        drawSolar(canvas, rect, calendarMonthDateInfo, dayInfo, isFuture);
    }

    private void drawSelectBg(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo,
            CalendarDayInfo dayInfo, int lineNumber, float limitStartX, float limitEndX, boolean isFuture)
    {
        List<CalendarDayInfo> menstrualPeriodList = calendarMonthDateInfo.getMenstrualPeriodList();//月经期
        List<CalendarDayInfo> fertilePeriodList = calendarMonthDateInfo.getFertilePeriodList();//易孕期
        // Both lists null means no cycle data for the month, so only the selection ring is drawn,
        // with no bands, ovulation icon or symptom dot.
        boolean noMenstrualNoFertileList = menstrualPeriodList == null && fertilePeriodList == null;
        if (noMenstrualNoFertileList)  //无月经期，易孕期
        {
            drawSelectDay(canvas, rect, calendarMonthDateInfo, dayInfo);
        }
        else
        {
            // An index of -1 is treated as the day not being in that list; the index is later used
            // to look up neighbouring entries.
            int menstrualPeriodListIndex = calendarMonthDateInfo.getIndexOfMenstrualPeriodList(dayInfo.day);
            int fertilePeriodListIndex = calendarMonthDateInfo.getIndexOfFertilePeriodList(dayInfo.day);
            boolean bothNoMenstrualAndFertileDate = menstrualPeriodListIndex == -1 && fertilePeriodListIndex == -1;
            if (bothNoMenstrualAndFertileDate) //两者均无
            {
                drawSelectDay(canvas, rect, calendarMonthDateInfo, dayInfo);
            }
            else
            {
                // Called once per list; the call whose index is -1 draws nothing, so a day in only
                // one list gets one band. The fertile band is drawn after the menstrual one and
                // paints over it when a day is in both.
                drawMenstrualBackgroundAndFertileBackgroundNew(canvas, rect, menstrualPeriodList, menstrualPeriodListIndex, true, limitStartX,
                        limitEndX, isFuture, dayInfo);//画月经背景
                drawMenstrualBackgroundAndFertileBackgroundNew(canvas, rect, fertilePeriodList, fertilePeriodListIndex, false, limitStartX,
                        limitEndX, isFuture, dayInfo);//画易孕期
                // The ring, ovulation icon and symptom dot come after the bands so they stay
                // visible on top of them.
                drawSelectDay(canvas, rect, calendarMonthDateInfo, dayInfo);
                drawOvulationDayBg(canvas, rect, dayInfo);
                drawBottomDot(canvas, rect, dayInfo);
            }
        }

    }

    /**
     * Checks the conditions in priority order, so a day in both lists takes the menstrual colour,
     * and a past menstrual day gets a different colour from a future one. A day in neither list,
     * or a month without either list, gets color_77EAAA.
     */
    private int checkTextPaintColor(CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo dayInfo, boolean isFuture)
    {
        List<CalendarDayInfo> menstrualPeriodList = calendarMonthDateInfo.getMenstrualPeriodList();
        List<CalendarDayInfo> fertilePeriodList = calendarMonthDateInfo.getFertilePeriodList();
        if (menstrualPeriodList == null && fertilePeriodList == null)
        {
            mTextColor = R.color.color_77EAAA;
        }
        else if (calendarMonthDateInfo.getIndexOfMenstrualPeriodList(dayInfo.day) != -1 && !isFuture)
        {
            mTextColor = R.color.color_FF3163;
        }
        else if (calendarMonthDateInfo.getIndexOfMenstrualPeriodList(dayInfo.day) != -1 && isFuture)
        {
            mTextColor = R.color.color_FFBDCD;
        }
        else if (calendarMonthDateInfo.getIndexOfFertilePeriodList(dayInfo.day) != -1)
        {
            mTextColor = R.color.color_8F20D6;
        }
        else
        {
            mTextColor = R.color.color_77EAAA;
        }
        return mTextColor;
    }

    private void drawOvulationDayBg(Canvas canvas, RectF rect, CalendarDayInfo dayInfo)
    {
        if (dayInfo.isDayOfOvulation)
        {
            // The bitmap is decoded from resources on every call for an ovulation day.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_menstruation_ovulation_);
            // The halves use integer division before widening to float, e.g. a 31px wide icon
            // gives 15. The icon is centred horizontally and its top sits half its height below
            // the cell top.
            float iconWidth = bitmap.getWidth() / 2;
            float iconHeight = bitmap.getHeight() / 2;
            canvas.drawBitmap(bitmap, rect.centerX() - iconWidth, rect.top + iconHeight, mBgPaint);
        }
    }

    private void drawSelectDay(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo day)
    {
        // Matches on the day string, so nothing is drawn when no day is selected.
        if (calendarMonthDateInfo.selectedDay != null && calendarMonthDateInfo.selectedDay.day.equals(day.day))
        {
            drawCircle(canvas, rect, false);
        }
    }

    private void drawMenstrualBackgroundAndFertileBackgroundNew(Canvas canvas, RectF rect, List<CalendarDayInfo> periodDayInfoList, int indexOfPeriodDayInfoList,
            boolean isMenstrualBackground, float limitStartX, float limitEndX, boolean isFuture, CalendarDayInfo dayInfo)
    {

        // isDashed also installs a dash effect on mBgPaint for future menstrual days and
        // clears it for all other days.
        boolean isDashedBackground = isDashed(isMenstrualBackground, isFuture);
        // Future menstrual days get the white_10 colour together with the dash effect isDashed
        // just installed; other days use the solid menstrual or fertile colour.
        if (isDashedBackground)
        {
            mBgPaint.setColor(mContext.getResources().getColor(R.color.white_10));
        }
        else if (isMenstrualBackground)
        {
            mBgPaint.setColor(mContext.getResources().getColor(R.color.colorMenstrualDayBg));
        }
        else
        {
            mBgPaint.setColor(mContext.getResources().getColor(R.color.colorFertileDayBg));
        }

        // Neighbours count as consecutive only when a list entry's timestamp is exactly one
        // DAY_LENGTH_OF_MILLISECOND before or after this day's timestamp.
        long nextTimeStamp = dayInfo.timeStamp + CalendarHelper.DAY_LENGTH_OF_MILLISECOND;
        long prevTimeStamp = dayInfo.timeStamp - CalendarHelper.DAY_LENGTH_OF_MILLISECOND;
        // A day missing from this list draws no band. Row edges are found by exact float equality
        // with limitStartX and limitEndX, so callers must pass the same values used for the cell
        // rectangles.
        if (indexOfPeriodDayInfoList != -1)
        {
            if (rect.left == limitStartX && indexOfPeriodDayInfoList != periodDayInfoList.size() - 1
                    && nextTimeStamp == periodDayInfoList.get(indexOfPeriodDayInfoList + 1).timeStamp)
            {
                // First cell of a row whose run continues into the next day: a rounded left end
                // with the strip running to the right edge.
                drawLeftCircleRightRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画左圆右矩形
            }
            else if (rect.right == limitEndX && indexOfPeriodDayInfoList != 0
                    && prevTimeStamp == periodDayInfoList.get(indexOfPeriodDayInfoList - 1).timeStamp)
            {
                // Last cell of a row continuing from the previous day: a rounded right end with
                // the strip running from the left edge.
                drawRightCircleLeftRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画右圆左矩形
            }
            else if (rect.left != limitStartX && rect.right != limitEndX && indexOfPeriodDayInfoList != 0
                    && indexOfPeriodDayInfoList != periodDayInfoList.size() - 1
                    && prevTimeStamp == periodDayInfoList.get(indexOfPeriodDayInfoList - 1).timeStamp
                    && nextTimeStamp == periodDayInfoList.get(indexOfPeriodDayInfoList + 1).timeStamp)
            {
                // Interior cell with consecutive days on both sides, e.g. day 4 of a run 3, 4, 5:
                // a plain strip across the whole cell.
                drawTotalRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画全矩形
            }
            else if (rect.left != limitStartX && rect.right != limitEndX && indexOfPeriodDayInfoList != 0
                    && indexOfPeriodDayInfoList != periodDayInfoList.size() - 1
                    && nextTimeStamp != periodDayInfoList.get(indexOfPeriodDayInfoList + 1).timeStamp)
            {
                // Interior cell whose next list entry is not the following day, so the run ends
                // here with a rounded right end.
                drawRightCircleLeftRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画右圆左矩形
            }
            else if (rect.left != limitStartX && rect.right != limitEndX && indexOfPeriodDayInfoList != 0
                    && indexOfPeriodDayInfoList != periodDayInfoList.size() - 1
                    && prevTimeStamp != periodDayInfoList.get(indexOfPeriodDayInfoList - 1).timeStamp)
            {
                // Interior cell whose previous list entry is not the day before, so a run starts
                // here with a rounded left end.
                drawLeftCircleRightRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画左圆右矩形
            }
            else if (rect.left != limitStartX && rect.right != limitEndX && indexOfPeriodDayInfoList == 0 && periodDayInfoList.size() > 1
                    && nextTimeStamp == periodDayInfoList.get(indexOfPeriodDayInfoList + 1).timeStamp)
            {
                // First entry of the list, not at a row edge, continuing into the next day: e.g.
                // day 3 of a run 3, 4, 5 gets a rounded left end.
                drawLeftCircleRightRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画左圆右矩形
            }
            else if (rect.left != limitStartX && rect.right != limitEndX && indexOfPeriodDayInfoList == periodDayInfoList.size() - 1 && periodDayInfoList.size() > 1
                    && prevTimeStamp == periodDayInfoList.get(indexOfPeriodDayInfoList - 1).timeStamp)
            {
                // Last entry of the list, not at a row edge, continuing from the previous day:
                // e.g. day 5 of the run 3, 4, 5 gets a rounded right end.
                drawRightCircleLeftRectangle(canvas, rect, isMenstrualBackground, isDashedBackground);//画右圆左矩形
            }
            else
            {
                // Any other case, such as an isolated day or a row-edge cell that does not
                // continue into its row, gets a full circle.
                drawCircle(canvas, rect, isMenstrualBackground, isDashedBackground);//画圆
            }
        }
    }

    /**
     * 画圆
     *
     * @param canvas
     * @param rect
     * @param isMenstrualBackground
     * @param isDashedBackground
     */
    private void drawCircle(Canvas canvas, RectF rect, boolean isMenstrualBackground, boolean isDashedBackground)
    {
        // Filled with whatever colour and path effect the caller last set on mBgPaint.
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(rect.centerX(), rect.centerY(), mCircleRadius, mBgPaint);
    }

    /**
     * @param isMenstrual 是否月经期
     * @param isFuture    是否未来日期
     * @return 是否画虚线背景
     */
    private boolean isDashed(boolean isMenstrual, boolean isFuture)
    {
        // Only future menstrual days are dashed. The shared mBgPaint's path effect is set or
        // cleared here on every call, so a dash left from an earlier day never carries over.
        boolean isDashed = isMenstrual && isFuture;
        if (isDashed)
        {
            float intervals[] = new float[]{5.0f, 5.0f};
            DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1);
            mBgPaint.setPathEffect(dashPathEffect);
        }
        else
        {
            mBgPaint.setPathEffect(null);
        }
        return isDashed;
    }

    private void drawCircle(Canvas canvas, RectF rect, boolean isDashed)
    {
        // Draws the 2dp white selection ring as a stroke in both branches; the dashed branch also
        // adds a 5-on, 5-off dash effect to mCirclePaint.
        mCirclePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));
        if (isDashed)
        {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            float intervals[] = new float[]{5.0f, 5.0f};
            DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1);
            mCirclePaint.setPathEffect(dashPathEffect);
        }
        else
        {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));
        }
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setAntiAlias(true);
        canvas.drawCircle(rect.centerX(), rect.centerY(), mCircleRadius, mCirclePaint);
    }

    private void drawBottomDot(Canvas canvas, RectF rect, CalendarDayInfo dayInfo)
    {
        if (dayInfo.isHaveSymptom)
        {
            mCirclePaint.setColor(Color.RED);
            mCirclePaint.setAntiAlias(true);
            mCirclePaint.setStyle(Paint.Style.FILL);
            int dip2px = PixeUtils.dip2px(mContext, 3);
            // The dot is centred halfway between the cell centre and its bottom, e.g. top 0 and
            // bottom 100 put it at y = 75.
            canvas.drawCircle(rect.centerX(), (rect.bottom + rect.centerY()) / 2f, dip2px, mCirclePaint);
        }
    }

    private void drawTotalRectangle(Canvas canvas, RectF rect, boolean isMenstrualBackground, boolean isDashedBackground)
    {
        // The strip keeps the circle's height so it meets the half-circle caps of neighbouring
        // cells without a step.
        RectF rectangle = new RectF(rect.left, rect.centerY() - mCircleRadius, rect.right, rect.centerY() + mCircleRadius);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectangle, mBgPaint);
    }

    /**
     * 画右圆左矩形
     * 1111111
     * 0000011    0
     * 0000111    0
     * 1111111
     *
     * @param canvas
     * @param rect
     * @param isMenstrualBackground
     * @param isDashedBackground
     */
    private void drawRightCircleLeftRectangle(Canvas canvas, RectF rect, boolean isMenstrualBackground, boolean isDashedBackground)
    {
        // The rectangle covers the left half of the cell so it joins the cell to the left; the cap
        // sits on the right.
        RectF rectangle = new RectF(rect.left, rect.centerY() - mCircleRadius, rect.centerX(), rect.centerY() + mCircleRadius);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectangle, mBgPaint);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF(rect.centerX() - mCircleRadius, rect.centerY() - mCircleRadius, rect.centerX() + mCircleRadius, rect.centerY() + mCircleRadius);
        // Android measures angles clockwise from 3 o'clock, so starting at -90 and sweeping 180
        // degrees fills the right half of the circle.
        canvas.drawArc(oval, -90, 180, false, mBgPaint);
        // The same arc is redrawn as an anti-aliased stroke, which smooths the curved edge, while
        // the filled parts are drawn without anti-aliasing.
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, -90, 180, false, mBgPaint);
    }

    /**
     * 画左圆右矩形
     * 1111111
     * 0   1100
     * 0   1110
     * 1111111
     *
     * @param canvas
     * @param rect
     * @param isMenstrualBackground
     * @param isDashedBackground
     */
    private void drawLeftCircleRightRectangle(Canvas canvas, RectF rect, boolean isMenstrualBackground, boolean isDashedBackground)
    {
        // The rectangle covers the right half of the cell so it joins the cell to the right; the
        // cap sits on the left.
        RectF rectangle = new RectF(rect.centerX(), rect.centerY() - mCircleRadius, rect.right, rect.centerY() + mCircleRadius);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectangle, mBgPaint);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF(rect.centerX() - mCircleRadius, rect.centerY() - mCircleRadius, rect.centerX() + mCircleRadius, rect.centerY() + mCircleRadius);
        // Starting at 90 degrees (bottom) and sweeping 180 clockwise fills the left half of the
        // circle.
        canvas.drawArc(oval, 90, 180, false, mBgPaint);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, 90, 180, false, mBgPaint);
    }

    /**
     * Uses the same future check and layer order as onDrawToday, so today's cell looks no
     * different from the other days of the month.
     */
    @Override
    public void onDrawCurrentMonthDate(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo dayInfo, int lineNumber, float limitStartX,
            float limitEndX)
    {
        boolean isFuture = false;
        if (dayInfo.timeStamp > CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis()))
        {
            isFuture = true;
        }
        drawSelectBg(canvas, rect, calendarMonthDateInfo, dayInfo, lineNumber, limitStartX, limitEndX, isFuture);
        drawSolar(canvas, rect, calendarMonthDateInfo, dayInfo, isFuture);
    }
}
