/*
 * Draws three city columns, each with a code, a clock time and a colored am or pm tag, and reports
 * which column a tap lands in. The three codes are read from shared preferences at construction
 * and can be replaced one at a time with updateAreaTimeZone; each change maps the codes to
 * TimeZone objects through the app's city map and recomputes the time strings. onMeasure scales
 * all text positions and tap rectangles from a 450 by 450 design grid to the measured size, so
 * drawing and hit testing rely on measurement having run.
 */
package cn.selnorex.iting.view.l42a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.listener.OnL42CityZoneClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 注意：L42AP表盘的城市时区上划出来的界面
 */
public class CustomWatchFaceL42APCityTimeZoneView extends View {
    private Context mContext;
    private OnL42CityZoneClickListener onL42CityZoneClickListener;
    private float viewHeight, viewWidth;
    /**
     * Pixel coordinates set in onMeasure; the three X values of each kind belong to the left,
     * middle and right columns.
     */
    private float ampmX1, ampmX2, ampmX3, ampmY, timeY, cityY;
    private float cityTimeX1, cityTimeX2, cityTimeX3;
    private Paint cityTimePaint = new Paint();
    private Paint amPaint = new Paint();
    private Paint pmPaint = new Paint();
    /**
     * Tap areas of the three columns in view pixels, filled in initPaint.
     */
    private RectF[] rectFArray = new RectF[3];
    //城市
    private String iata1, iata2, iata3;
    //时间（不含am/pm）
    private String time1, time2, time3;
    //是am吗？时间是pm就不是了;
    private boolean isAM1, isAM2, isAM3;

    public CustomWatchFaceL42APCityTimeZoneView(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public CustomWatchFaceL42APCityTimeZoneView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        initData();
    }

    public CustomWatchFaceL42APCityTimeZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initData();
    }

    /**
     * 注册监听
     *
     * @param onL42CityZoneClickListener
     */
    public void setOnAreaClickListener(OnL42CityZoneClickListener onL42CityZoneClickListener) {
        this.onL42CityZoneClickListener = onL42CityZoneClickListener;
    }

    private void initData() {
        iata1 = SharedPreferenceService.getCityTimeZone1();
        iata2 = SharedPreferenceService.getCityTimeZone2();
        iata3 = SharedPreferenceService.getCityTimeZone3();

        updateData();
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Each column is filled only when the list has an entry for it; a null list leaves all
        // earlier times and flags unchanged.
        List<TimeZone> timeZones = getTimeZoneByIata(iata1, iata2, iata3);

        if (timeZones != null && timeZones.size() > 0) {
            time1 = getTimeByOffset(timeZones.get(0));
            // The flag must be read before the suffix is stripped on the next line.
            isAM1 = time1.endsWith("am");
            time1 = time1.replace("am", "").replace("pm", "");
        }

        if (timeZones != null && timeZones.size() > 1) {
            time2 = getTimeByOffset(timeZones.get(1));
            isAM2 = time2.endsWith("am");
            time2 = time2.replace("am", "").replace("pm", "");
        }

        if (timeZones != null && timeZones.size() > 2) {
            time3 = getTimeByOffset(timeZones.get(2));
            isAM3 = time3.endsWith("am");
            time3 = time3.replace("am", "").replace("pm", "");
        }
    }

    /**
     * 根据时区时间
     *
     * @param timeZone
     * @return 时:分 + am/pm
     */
    public String getTimeByOffset(TimeZone timeZone) {

        // Builds today's 10:15 in the device zone, then reads the same instant in the target zone,
        // so the result is that reference moment seen in the other zone. For example a zone three
        // hours ahead of the device gives 13:15, returned as 1:15pm.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 15);

        long base = calendar.getTimeInMillis();

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(base);
        calendar2.setTimeZone(timeZone);

        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
        int min = calendar2.get(Calendar.MINUTE);
        String ampm = (hour < 12) ? "am" : "pm";

        // Only hours above 12 are reduced, so noon stays 12pm and midnight stays 0am; minutes are
        // not zero padded.
        hour = (hour > 12) ? hour - 12 : hour;

        String time = hour + ":" + min + ampm;

        return time;
    }

    /**
     * Tap rectangles use the same 450 grid as the text, so they are rebuilt on each measure, the
     * only caller of initPaint.
     */
    private void initPaint() {
        rectFArray[0] = new RectF(getRealX(34), getRealY(316), getRealX(154), getRealY(422));
        rectFArray[1] = new RectF(getRealX(165), getRealY(316), getRealX(285), getRealY(422));
        rectFArray[2] = new RectF(getRealX(296), getRealY(316), getRealX(416), getRealY(422));
        //初始化城市、时间
        cityTimePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        cityTimePaint.setTextSize(UIUtil.dp2px(mContext, 18));
        cityTimePaint.setAntiAlias(true);
        //am
        amPaint.setColor(UIUtil.getColor(R.color.colorL42APEditAM));
        amPaint.setTextSize(UIUtil.dp2px(mContext, 12));
        amPaint.setAntiAlias(true);
        //pm
        pmPaint.setColor(UIUtil.getColor(R.color.colorL42APEditPM));
        pmPaint.setTextSize(UIUtil.dp2px(mContext, 12));
        pmPaint.setAntiAlias(true);
    }

    /**
     * 更新这个具体的城市
     *
     * @param whichTextView
     * @param iata          这次更新的城市
     */
    public void updateAreaTimeZone(int whichTextView, String iata) {
        // An index other than 0, 1 or 2 changes no code but still recomputes the times and
        // redraws; postInvalidate lets this be called off the UI thread.
        switch (whichTextView) {
            case 0:
                iata1 = iata;
                break;
            case 1:
                iata2 = iata;
                break;
            case 2:
                iata3 = iata;
                break;
        }

        updateData();
        postInvalidate();
    }


    public String getIata1() {
        return iata1;
    }

    public String getIata2() {
        return iata2;
    }

    public String getIata3() {
        return iata3;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Every baseline is computed with cityTimePaint, including those for the am and pm tags
        // drawn with the smaller paints.
        canvas.drawText(iata1, cityTimeX1, UIUtil.getCenterBaseLine(cityTimePaint, cityY), cityTimePaint);
        canvas.drawText(time1, cityTimeX1, UIUtil.getCenterBaseLine(cityTimePaint, timeY), cityTimePaint);
        // The tag color comes from the column's flag: amPaint for am, pmPaint otherwise.
        canvas.drawText(isAM1 ? "am" : "pm", ampmX1, UIUtil.getCenterBaseLine(cityTimePaint, ampmY), isAM1 ? amPaint : pmPaint);

        canvas.drawText(iata2, cityTimeX2, UIUtil.getCenterBaseLine(cityTimePaint, cityY), cityTimePaint);
        canvas.drawText(time2, cityTimeX2, UIUtil.getCenterBaseLine(cityTimePaint, timeY), cityTimePaint);
        canvas.drawText(isAM2 ? "am" : "pm", ampmX2, UIUtil.getCenterBaseLine(cityTimePaint, ampmY), isAM2 ? amPaint : pmPaint);

        canvas.drawText(iata3, cityTimeX3, UIUtil.getCenterBaseLine(cityTimePaint, cityY), cityTimePaint);
        canvas.drawText(time3, cityTimeX3, UIUtil.getCenterBaseLine(cityTimePaint, timeY), cityTimePaint);
        canvas.drawText(isAM3 ? "am" : "pm", ampmX3, UIUtil.getCenterBaseLine(cityTimePaint, ampmY), isAM3 ? amPaint : pmPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the view receiving the gesture, so the column is
        // resolved at ACTION_UP from the release point.
        float xPoint = event.getX();
        float yPoint = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int whichTextView = checkWhichArea(xPoint, yPoint);
                // The listener is also called with -1 when the release falls outside all three
                // columns.
                if (onL42CityZoneClickListener != null)
                    onL42CityZoneClickListener.onClick(whichTextView);
                break;
        }
        return true;
    }

    /**
     * onClic之前要检查这个坐标
     *
     * @param xPoint x坐标
     * @param yPoint y坐标
     * @return -1 对应区域内无， 0、1、2 分别是左中右的城市
     */
    private int checkWhichArea(float xPoint, float yPoint) {
        // Returns the first rectangle containing the point, edges included; the design X ranges
        // 34-154, 165-285 and 296-416 do not overlap, so at most one matches.
        for (int i = 0; i < rectFArray.length; i++) {
            RectF rectF = rectFArray[i];
            if (rectF.left <= xPoint && xPoint <= rectF.right && rectF.top <= yPoint && yPoint <= rectF.bottom) {
                return i;
            }
        }
        return -1;
    }

    private float getRealX(float relativeX) {
        // Maps a design coordinate to pixels; on a 900 px wide view, 120 becomes 240.
        return (viewWidth * relativeX) / 450f;
    }

    private float getRealY(float relativeY) {
        return (viewHeight * relativeY) / 450f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the measure specs, and every position below is scaled from
        // them.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        cityTimeX1 = getRealX(40);
        cityTimeX2 = getRealX(171);
        cityTimeX3 = getRealX(302);

        ampmX1 = getRealX(120);
        ampmX2 = getRealX(251);
        ampmX3 = getRealX(382);

        cityY = getRealY(345);
        timeY = getRealY(387);
        ampmY = getRealY(390);

        initPaint();
    }

    /**
     * 通过城市名，得到对应的时区列表
     *
     * @param iatas 城市名
     * @return 时区列表(顺序和传进来的一样)
     */
    private List<TimeZone> getTimeZoneByIata(String... iatas) {
        // A null map or argument list returns null; otherwise the list has one zone per code, in
        // argument order, looked up by code in the city map.
        Map<String, CityTimeZone> timeZoneMap = AppUtils.getCityTimeZoneMap();
        if (timeZoneMap == null || iatas == null) return null;
        List<TimeZone> timeZones = new ArrayList<>();
        LogUtil.w("dsdsds", "列表： " + new Gson().toJson(timeZoneMap));
        for (int i = 0; i < iatas.length; i++) {
            CityTimeZone cityTimeZone = timeZoneMap.get(iatas[i]);
            timeZones.add(TimeZone.getTimeZone(cityTimeZone.timezone));
        }
        return timeZones;
    }
}
