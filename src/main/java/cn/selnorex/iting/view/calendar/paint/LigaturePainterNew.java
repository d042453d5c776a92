/*
 * Paints one day cell of an Android month calendar: a background that joins consecutive menstrual
 * or fertile days into rounded bands, a white ring on the selected day, an ovulation icon, a red
 * symptom dot, and the day number, plus a label on today's cell. Both entry points decide whether
 * the day is in the future, then draw the background before the text so the text lands on top. All
 * drawing shares four Paint objects and one scratch Path. Each helper sets the style, colour and
 * effects it needs before drawing, and onDrawClear resets the shared Path.
 */
package cn.selnorex.iting.view.calendar.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.presenter.mode.CalendarDayInfoNew;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualDayType;
import cn.selnorex.presenter.repository.helper.CalendarCalculationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-cell state between calls apart from the mutable paints, mGashPath and mTextColor,
 * so cells can be painted in any order.
 */
public class LigaturePainterNew implements ICalendarPaintNew {
    /**
     * Used to resolve dp sizes, colour and string resources, and bitmaps on each draw call.
     */
    private Context mContext;
    /**
     * Colour resource id last chosen by checkTextPaintColor; drawSolar resolves it through the
     * resources before use.
     */
    private int mTextColor;
    //文字画笔
    private Paint mTextPaint;
    //背景画笔（月经）
    private Paint mBgPaint;
    //圆圈画笔（选中）
    private Paint mCirclePaint;
    //月经虚线
    private Paint mGashBgPaint;
    /**
     * Radius of the day circle, 20dp. The band height of every rectangle and cap is twice this
     * value, so bands and circles line up.
     */
    private float mCircleRadius;
    /**
     * Pushes every shape, the day number and the today label 6dp downward from the cell centre.
     */
    private float mOffSet;
    /**
     * Scratch path reused for dashed outlines; the segment methods reset it after drawing.
     */
    private Path mGashPath;

    public LigaturePainterNew(Context context) {
        mContext = context;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mCirclePaint = getPaint();
        mGashBgPaint = getPaint();
        mCircleRadius = PixeUtils.dip2px(context, 20);
        mOffSet = PixeUtils.dip2px(context, 6);

        // Starting colour only; drawMenstrualBackgroundAndFertileBackgroundNew sets the real
        // colour before any band or circle is filled. The 2dp stroke makes FILL_AND_STROKE shapes
        // extend 1dp past their geometry.
        mBgPaint.setColor(Color.parseColor("#ff7575"));
        mBgPaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));

        mGashPath = new Path();
    }

    /**
     * Centre alignment lets every drawText call pass the cell's centre x directly.
     */
    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Draws the day number in a colour picked from the day type and the future flag. On today's
     * cell it also draws a smaller white label above the circle.
     */
    private void drawSolar(Canvas canvas, RectF dateRect, CalendarMonthDateInfoNew monthPivotDate, CalendarDayInfoNew pivotDay, boolean future,boolean isToday) {
        int textColor = checkTextPaintColor(pivotDay, future);
        mTextPaint.setTextSize(UIUtil.dp2px(mContext, 18));
        mTextPaint.setColor(mContext.getResources().getColor(textColor));
        // The y value is the text baseline: 8dp below the cell centre plus mOffSet, which sits
        // inside the circle drawn around centerY + mOffSet.
        canvas.drawText(pivotDay.day, dateRect.centerX(), dateRect.centerY() + UIUtil.dp2px(mContext, 8 ) + mOffSet, mTextPaint);
        if(isToday){
            //"今天"标注
            mTextPaint.setTextSize(UIUtil.dp2px(mContext, 12));
            mTextPaint.setColor(Color.WHITE);
            // Baseline is 7dp above the top of the circle (centerY - radius + offset), so the
            // label sits just above the ring or band.
            canvas.drawText(mContext.getString(R.string.today), dateRect.centerX(), dateRect.centerY()-mCircleRadius-UIUtil.dp2px(mContext, 7 )+mOffSet, mTextPaint);
        }
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF dateRect, CalendarMonthDateInfoNew monthPivotDate, CalendarDayInfoNew dayInfo, int row, float startX, float endX) {
        boolean future = false;
        // A day counts as future when its timestamp is greater than the value getFirstDayTimeStamp
        // returns for the current time. Only menstrual bands use this flag, to switch to a dashed
        // outline and the lighter text colour.
        if (dayInfo.timeStamp > CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis())) {
            future = true;
        }
        // The background goes first so the day number and label paint over it.
        drawSelectBg(canvas, dateRect, monthPivotDate, dayInfo, row, startX, endX,future);
        drawSolar(canvas, dateRect, monthPivotDate, dayInfo, future,true);

    }

    /**
     * Sorts the month's days into two lists, keeping the order of getCalendarDayInfoList. The band
     * logic later treats list neighbours as possible calendar neighbours by comparing their
     * timestamps.
     */
    private void drawSelectBg(Canvas canvas, RectF dateRect, CalendarMonthDateInfoNew monthPivotDate, CalendarDayInfoNew pivotDay, int row, float startX, float endX, boolean future) {
        List<CalendarDayInfoNew> menstruationDays = new ArrayList<>();
        List<CalendarDayInfoNew> fertileDays = new ArrayList<>();
        //处理月经和排卵期背景，先找出当前日历控件中的所有月经期和排卵期
        for (CalendarDayInfoNew dayInfo : monthPivotDate.getCalendarDayInfoList()) {
            if (dayInfo.menstrualDayType == MenstrualDayType.MENSTRUAL_PERIOD || dayInfo.menstrualDayType == MenstrualDayType.PREDICTING_MENSTRUAL_PERIOD) {
                menstruationDays.add(dayInfo);
            } else if (dayInfo.menstrualDayType == MenstrualDayType.FERTILE_PERIOD || dayInfo.menstrualDayType == MenstrualDayType.OVULATION_DAY) {
                fertileDays.add(dayInfo);
            }
        }

        // With no marked days in the month, only the selection ring and the symptom dot are drawn.
        if (menstruationDays.size() == 0 && fertileDays.size() == 0) {
            //没有月经期也没有排卵期，正常处理背景
            drawSelectDay(canvas, dateRect, monthPivotDate, pivotDay);
            drawBottomDot(canvas, dateRect, pivotDay);
            return;
        }
        //有月经期天数或者排卵期天数
        int dayPosition = menstruationDays.indexOf(pivotDay); //processing days of the current calendar control, whether the current date is the menstrual period, is the position of the array, if not is -1
        int ovulationPosition = fertileDays.indexOf(pivotDay);//处理日历控件的某一天，是否是排卵期，是则为数组的位置，不是则为-1
        // An unmarked day in a month that does have marked days gets the same plain treatment.
        if (dayPosition == -1 && ovulationPosition == -1) {
            //当前天不是月经期也不是排卵期天数
            drawSelectDay(canvas, dateRect, monthPivotDate, pivotDay);
            drawBottomDot(canvas, dateRect, pivotDay);
            return;
        }
        //处理月经期背景
        drawMenstrualBackgroundAndFertileBackgroundNew(canvas, dateRect, menstruationDays, dayPosition, true, startX, endX, future,pivotDay);
        //处理排卵期背景（和月经期界面一样）
        drawMenstrualBackgroundAndFertileBackgroundNew(canvas, dateRect, fertileDays, ovulationPosition, false, startX, endX, future,pivotDay);
        // Order matters: band, then white ring, then ovulation icon, then dot, so each lies over
        // the one before.
        drawSelectDay(canvas, dateRect, monthPivotDate, pivotDay);
        drawOvulationDayBg(canvas, dateRect, pivotDay);
        drawBottomDot(canvas, dateRect, pivotDay);
    }

    /**
     * && binds tighter than ||. The third branch therefore matches a MENSTRUAL_PERIOD day that
     * reached it (always a future one) or a PREDICTING_MENSTRUAL_PERIOD day only when future. A
     * past predicted day falls through to the default colour.
     */
    private int checkTextPaintColor(CalendarDayInfoNew dayInfo, boolean futureDay) {
        if (dayInfo.menstrualDayType == null) {
            //Process normally
            mTextColor = R.color.color_77EAAA;
        } else if (dayInfo.menstrualDayType == MenstrualDayType.MENSTRUAL_PERIOD && !futureDay) {
            //月经期（过去）
            mTextColor = R.color.color_FF3163;
        } else if (dayInfo.menstrualDayType == MenstrualDayType.MENSTRUAL_PERIOD || dayInfo.menstrualDayType == MenstrualDayType.PREDICTING_MENSTRUAL_PERIOD && futureDay) {
            //月经期（未来）
            mTextColor = R.color.color_FFBDCD;
        } else if (dayInfo.menstrualDayType == MenstrualDayType.FERTILE_PERIOD || dayInfo.menstrualDayType == MenstrualDayType.OVULATION_DAY) {
            //排卵期
            mTextColor = R.color.color_8F20D6;
        } else {
            //Process normally
            mTextColor = R.color.color_77EAAA;
        }
        return mTextColor;
    }

    /**
     * Draws only for OVULATION_DAY. The bitmap is decoded on each call.
     */
    private void drawOvulationDayBg(Canvas canvas, RectF dateRect, CalendarDayInfoNew dayInfo) {
        //只用在排卵期画图片
        if (dayInfo.menstrualDayType == MenstrualDayType.OVULATION_DAY) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_menstruation_ovulation_);
            // Half the bitmap width; subtracting it from centerX centres the icon horizontally,
            // and its top edge is at the top of the circle.
            float bitmapOffSet = bitmap.getWidth() >> 1;
            canvas.drawBitmap (bitmap, dateRect.centerX() - bitmapOffSet,
                    dateRect.centerY() - mCircleRadius + mOffSet, mBgPaint);
        }
    }

    /**
     * Matches the selected day by its day text alone (the day field), not by timestamp.
     */
    private void drawSelectDay(Canvas canvas, RectF dateRect, CalendarMonthDateInfoNew monthPivotDate, CalendarDayInfoNew pivotDay) {
        //绘制选中日期圈圈
        if (monthPivotDate.selectedDay != null
                && monthPivotDate.selectedDay.day.equals(pivotDay.day)) {
            //圈圈颜色白色
            drawCircle(canvas, dateRect, false);
        }
    }


    /**
     * Picks a shape for one marked day so a run of consecutive days reads as one band per row: a
     * left cap where the run starts or a row begins, a full rectangle in the middle, a right cap
     * where it ends or a row ends, and a circle when the day stands alone. Only future menstrual
     * days are dashed; fertile days are always solid.
     */
    private void drawMenstrualBackgroundAndFertileBackgroundNew(Canvas canvas, RectF dateRect, List<CalendarDayInfoNew> menstrualOrFertileDays,
                                                                int dayOrOvulationPosition, boolean isMenstruation, float startX, float endX, boolean future, CalendarDayInfoNew pivotDay) {
        //画虚线
        if (isDashed(isMenstruation, future)) {
            // isDashed has already set the dash effect, stroke and style on mGashBgPaint, so only
            // the colour is left to set here.
            mGashBgPaint.setColor(mContext.getResources().getColor(R.color.color_FFBDCD));
        } else {
            if (isMenstruation) {
                mBgPaint.setColor(mContext.getResources().getColor(R.color.colorMenstrualDayBg));
            } else {
                mBgPaint.setColor(mContext.getResources().getColor(R.color.colorFertileDayBg));
            }
        }
        // A neighbour day is detected by an exact timestamp match one day away, so days in the
        // list that are not adjacent on the calendar do not join.
        long nextDayTimeStamp = pivotDay.timeStamp + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND;
        long lastDayTimeStamp = pivotDay.timeStamp - CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND;
        // Row edges are found by exact float equality with startX/endX. Example: a Sun–Sat row
        // with marked days Tue, Wed and Thu. Tue is interior and at index 0 with the next day
        // present, so it gets a left cap. Wed has both neighbours, so it gets a full rectangle.
        // Thu is the last index with the previous day present, so it gets a right cap.
        if (dayOrOvulationPosition != -1) {
            if (dateRect.left == startX && dayOrOvulationPosition != menstrualOrFertileDays.size() - 1 && nextDayTimeStamp == menstrualOrFertileDays.get(dayOrOvulationPosition + 1).timeStamp) {
                //在一行的左边，并且右边有数据
                drawLeftCircleRightRectangle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.right == endX && dayOrOvulationPosition != 0 && lastDayTimeStamp == menstrualOrFertileDays.get(dayOrOvulationPosition - 1).timeStamp) {
                //在一行的右边，并且左边有数据
                drawRightCircleLeftRectangle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.left != startX && dateRect.right != endX && dayOrOvulationPosition != 0
                    && dayOrOvulationPosition != menstrualOrFertileDays.size() - 1
                    && lastDayTimeStamp == menstrualOrFertileDays.get(dayOrOvulationPosition - 1).timeStamp
                    && nextDayTimeStamp == menstrualOrFertileDays.get(dayOrOvulationPosition + 1).timeStamp) {
                //左右两边都有数据
                drawTotalRectangle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.left != startX && dateRect.right != endX && dayOrOvulationPosition != 0 && dayOrOvulationPosition != menstrualOrFertileDays.size() - 1 && nextDayTimeStamp != menstrualOrFertileDays.get(dayOrOvulationPosition + 1).timeStamp && lastDayTimeStamp != menstrualOrFertileDays.get(dayOrOvulationPosition - 1).timeStamp) {
                //绘制圆圈
                drawCircle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.left != startX && dateRect.right != endX && dayOrOvulationPosition != 0 && dayOrOvulationPosition != menstrualOrFertileDays.size() - 1 && nextDayTimeStamp != menstrualOrFertileDays.get(dayOrOvulationPosition + 1).timeStamp) {
                // Reached only when the next day is missing but the previous day is present,
                // because the earlier branches took the other combinations, so the run ends here.
                drawRightCircleLeftRectangle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.left != startX && dateRect.right != endX && dayOrOvulationPosition != 0 && dayOrOvulationPosition != menstrualOrFertileDays.size() - 1 && lastDayTimeStamp != menstrualOrFertileDays.get(dayOrOvulationPosition - 1).timeStamp) {
                // By now the next day is present and the previous day is missing, so the run
                // starts here.
                drawLeftCircleRightRectangle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.left != startX && dateRect.right != endX && dayOrOvulationPosition == 0 && menstrualOrFertileDays.size() > 1 && nextDayTimeStamp == menstrualOrFertileDays.get(dayOrOvulationPosition + 1).timeStamp){
                // The first list entry is present in the row, and the following day continues the
                // run.
                drawLeftCircleRightRectangle(canvas, dateRect, isMenstruation, future);
            } else if (dateRect.left != startX && dateRect.right != endX && dayOrOvulationPosition == menstrualOrFertileDays.size() - 1 && menstrualOrFertileDays.size() > 1 && lastDayTimeStamp == menstrualOrFertileDays.get(dayOrOvulationPosition - 1).timeStamp){
                // The last list entry is present in the row, and the previous day continues the
                // run. The final else also covers edge cells with no continuing neighbour and a
                // single-entry list.
                drawRightCircleLeftRectangle(canvas, dateRect, isMenstruation, future);
            }else {
                //绘制圆圈
                drawCircle(canvas, dateRect, isMenstruation, future);
            }
        }

    }

    /**
     * The dashed variant outlines the circle with the shared path. The solid variant fills a disc
     * with mBgPaint.
     */
    private void drawCircle(Canvas canvas, RectF dateRect, boolean isMenstruation, boolean future) {
        if (isDashed(isMenstruation, future)) {
            mGashPath.addCircle(dateRect.centerX(), dateRect.centerY() + mOffSet, mCircleRadius, Path.Direction.CCW);
            canvas.drawPath(mGashPath, mGashBgPaint);
            return;
        }
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(dateRect.centerX(), dateRect.centerY() + mOffSet, mCircleRadius, mBgPaint);
    }

    /**
     * Returns true only for future menstrual days. As a side effect it configures mGashBgPaint
     * with a 10px-on, 5px-off dash, a 2dp stroke and STROKE style, so callers can draw with it
     * right after.
     */
    private boolean isDashed(boolean isMenstruation, boolean future) {
        boolean isDash = isMenstruation && future;
        if (isDash) {
            PathEffect pathEffect = new DashPathEffect(new float[]{10, 5}, 1);
            mGashBgPaint.setPathEffect(pathEffect);
            mGashBgPaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));
            mGashBgPaint.setStyle(Paint.Style.STROKE);
        }
        return isDash;
    }


    /**
     * Draws the white selection ring around centerY + mOffSet. The shown callers pass isDash
     * false.
     */
    private void drawCircle(Canvas canvas, RectF dateRect, boolean isDash) {
        mCirclePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));
        if (isDash) {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            PathEffect pathEffect = new DashPathEffect(new float[]{5, 5}, 1);
            mCirclePaint.setPathEffect(pathEffect);
        } else {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(PixeUtils.dip2px(mContext, 2));
        }
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setAntiAlias(true);
        canvas.drawCircle(dateRect.centerX(), dateRect.centerY() + mOffSet, mCircleRadius, mCirclePaint);
    }

    private void drawBlankRectBg(Canvas canvas, RectF dateRect) {

    }

    /**
     * mCirclePaint is shared with the selection ring, so the dot sets its own colour and FILL
     * style first.
     */
    private void drawBottomDot(Canvas canvas, RectF dateRect, CalendarDayInfoNew pivotDay) {
        if (pivotDay.isHaveSymptom) {
            mCirclePaint.setColor(Color.RED);
            mCirclePaint.setAntiAlias(true);
            mCirclePaint.setStyle(Paint.Style.FILL);
            int startX = PixeUtils.dip2px(mContext, 3);
            // The dot's radius is 3dp (held in startX). Its centre sits 6dp above the circle's
            // bottom edge: with radius 20dp and offset 6dp, that is centerY + 20dp.
            canvas.drawCircle(dateRect.centerX(), dateRect.centerY() + mCircleRadius - PixeUtils.dip2px(mContext, 6) + mOffSet,startX, mCirclePaint);
        }
    }

    /**
     * Fills the whole cell width over the circle's height, so the middle of a run connects edge to
     * edge with its neighbours.
     */
    private void drawTotalRectangle(Canvas canvas, RectF dateRect, boolean isDash, boolean future) {
        if (isDashed(isDash, future)) {
            // The dashed form strokes only the top and bottom edges, so the dashes of neighbouring
            // cells continue as two lines with no vertical breaks.
            RectF rectF = new RectF(dateRect.left, dateRect.centerY()-mCircleRadius+mOffSet, dateRect.right, dateRect.centerY()+mCircleRadius+mOffSet);
            mGashPath.moveTo(rectF.left, rectF.top);
            mGashPath.lineTo(rectF.right, rectF.top);
            mGashPath.moveTo(rectF.left, rectF.bottom);
            mGashPath.lineTo(rectF.right, rectF.bottom);
            canvas.drawPath(mGashPath, mGashBgPaint);
            mGashPath.reset();
            return;
        }

        RectF rectF = new RectF(dateRect.left, dateRect.centerY()-mCircleRadius+mOffSet, dateRect.right, dateRect.centerY()+mCircleRadius+mOffSet);
        // With anti-aliasing off, neighbouring rectangles meet on hard pixel edges and show no
        // blended seam.
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectF, mBgPaint);
    }

    /**
     * Ends a run: a rectangle from the cell's left edge to its centre, plus the right half of the
     * circle.
     */
    private void drawRightCircleLeftRectangle(Canvas canvas, RectF dateRect, boolean isDash, boolean future) {
        if (isDashed(isDash, future)) {
            mGashBgPaint.setAntiAlias(false);
            RectF rectF = new RectF(dateRect.left, dateRect.centerY()-mCircleRadius+mOffSet, dateRect.centerX(), dateRect.centerY()+mCircleRadius+mOffSet);
            mGashPath.moveTo(rectF.left, rectF.top);
            mGashPath.lineTo(rectF.right, rectF.top);
            mGashPath.moveTo(rectF.left, rectF.bottom);
            mGashPath.lineTo(rectF.right, rectF.bottom);
            canvas.drawPath(mGashPath, mGashBgPaint);
            mGashPath.reset();

            mGashBgPaint.setAntiAlias(true);
            RectF rectFArc = new RectF(dateRect.centerX()-mCircleRadius, dateRect.centerY()-mCircleRadius+mOffSet, dateRect.centerX()+mCircleRadius, dateRect.centerY()+mCircleRadius+mOffSet);
            // Angles go clockwise from 3 o'clock, so starting at -90 and sweeping 180 traces the
            // right half from top to bottom.
            mGashPath.addArc(rectFArc, -90, 180);
            canvas.drawPath(mGashPath, mGashBgPaint);
            mGashPath.reset();

            return;
        }

        RectF rectF = new RectF(dateRect.left, dateRect.centerY()-mCircleRadius+mOffSet, dateRect.centerX(), dateRect.centerY()+mCircleRadius+mOffSet);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectF, mBgPaint);

        RectF rectFArc = new RectF(dateRect.centerX() - mCircleRadius,
                dateRect.centerY()-mCircleRadius+mOffSet,
                dateRect.centerX() + mCircleRadius,
                dateRect.centerY()+mCircleRadius+mOffSet);
        mBgPaint.setAntiAlias(true);
        // useCenter false with a fill style closes the arc along its chord; for a 180° sweep this
        // fills a half-disc.
        canvas.drawArc(rectFArc, -90, 180, false, mBgPaint);
    }

    /**
     * Starts a run: the mirror of drawRightCircleLeftRectangle, with the rectangle from centre to
     * right and the left half of the circle.
     */
    private void drawLeftCircleRightRectangle(Canvas canvas, RectF dateRect, boolean isDash, boolean future) {
        if (isDashed(isDash, future)) {
            mGashBgPaint.setAntiAlias(false);
            RectF rectF = new RectF(dateRect.centerX(), dateRect.centerY()-mCircleRadius+mOffSet, dateRect.right, dateRect.centerY()+mCircleRadius+mOffSet);
            mGashPath.moveTo(rectF.left, rectF.top);
            mGashPath.lineTo(rectF.right, rectF.top);
            mGashPath.moveTo(rectF.left, rectF.bottom);
            mGashPath.lineTo(rectF.right, rectF.bottom);
            canvas.drawPath(mGashPath, mGashBgPaint);

            mGashBgPaint.setAntiAlias(true);
            RectF rectFArc = new RectF(dateRect.centerX()-mCircleRadius, dateRect.centerY()-mCircleRadius+mOffSet, dateRect.centerX()+mCircleRadius, dateRect.centerY()+mCircleRadius+mOffSet);
            // Starting at 90 (bottom) and sweeping 180 clockwise traces the left half of the
            // circle up to the top.
            mGashPath.addArc(rectFArc, 90, 180);
            canvas.drawPath(mGashPath, mGashBgPaint);
            mGashPath.reset();
            return;
        }

        RectF rectF = new RectF(dateRect.centerX(), dateRect.centerY()-mCircleRadius+mOffSet, dateRect.right, dateRect.centerY()+mCircleRadius+mOffSet);
        mBgPaint.setAntiAlias(false);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(rectF, mBgPaint);

        RectF rectFArc = new RectF(dateRect.centerX() - mCircleRadius,
                dateRect.centerY()-mCircleRadius+mOffSet,
                dateRect.centerX() + mCircleRadius,
                dateRect.centerY()+mCircleRadius+mOffSet);
        mBgPaint.setAntiAlias(true);
        canvas.drawArc(rectFArc, 90, 180, false, mBgPaint);
    }

    /**
     * Same sequence as onDrawToday without the today label.
     */
    @Override
    public void onDrawCurrentMonthDate(Canvas canvas, RectF dateRect, CalendarMonthDateInfoNew monthPivotDate, CalendarDayInfoNew pivotDay, int row, float startX, float endX) {
        boolean future = false;
        if (pivotDay.timeStamp > CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis())) {
            future = true;
        }
        drawSelectBg(canvas, dateRect, monthPivotDate, pivotDay, row, startX, endX,future);
        drawSolar(canvas, dateRect, monthPivotDate, pivotDay, future,false);
    }

    @Override
    public void onDrawClear(Canvas canvas) {
        // Clears any dashed contours left in the shared path so they are not drawn again on a
        // later cell.
        if (mGashPath != null) {
            mGashPath.reset();
        }
    }
}
