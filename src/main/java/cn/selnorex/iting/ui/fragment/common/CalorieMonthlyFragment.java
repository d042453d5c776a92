/*
 * Draws one month of calorie data as a bar chart, with the month as a title and the monthly
 * average as a number. loadDataToView reads the cached records for mCalendar's month through PDB
 * on a single background thread. That step fills mContentAspects, may replace mRightDatas and sets
 * mMonthAvgCalorie. On the main thread, the subscriber then pushes those fields into the chart and
 * text views, so the fields are the hand-off between the two threads. mCalendar is set when the
 * fragment is created, so the current month is shown.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.view.ChartView;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalorieMonthlyFragment extends AppBaseFragment {
    final String TAG = "StepMonthlyFragment";
    @BindView(R.id.chart_monthly)
    ChartView mChartMonthly;
    @BindView(R.id.tv_value)
    TextView mTvAvgStep;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    private List<SportCacheDB> mWeekSportCacheDbs;
    private Calendar mCalendar = Calendar.getInstance();
    private Disposable mLoadDataDisposable;
    /**
     * Holds one bar height per day. loadDataToView replaces it with an array sized to the month.
     */
    private float[] mContentAspects = new float[31];
    /**
     * Default right-axis labels, kept unless the largest value pushes the scale past 10.
     */
    private String[] mRightDatas = new String[]{"10k", "20k", "30k", "40k"};
    private int mMonthAvgCalorie = 0;

    @Override
    public void initView() {
        initChartConfig();
        loadDataToView();
    }

    private void initChartConfig() {
        String[] leftDatas = getResources().getStringArray(R.array.chart_month);
        mChartMonthly.setChartType(2);
        mChartMonthly.setBottomDatas(leftDatas);
        mChartMonthly.setContentColor(new int[]{Color.parseColor("#FFF68B35"), Color.parseColor("#FFF5CC26")});
    }


    @Override
    public void clickView(View v) {

    }

    private void loadDataToView() {
        int monthDay = TimeUtil.getMonthDay(mCalendar);
        // A fresh zeroed array is made before the background work, so days without a record draw
        // no bar.
        Arrays.fill(mContentAspects = new float[monthDay], 0);
        String format = getString(R.string.chart_month_des_format);
        String monthDes = new SimpleDateFormat(format, Locale.getDefault()).
                format(mCalendar.getTimeInMillis());
        mTvDate.setText(monthDes);
        mLoadDataDisposable = Flowable.just(0).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) throws Exception {
                // 月平均
                // 取date当月缓存合计,以今天为准至今天(或当月最后一天)
                List<SportCacheDB> list = PDB.INSTANCE.getMonthSportCacheList(mCalendar);
                // With no records the bars stay at 0, the labels keep their previous values and
                // the average stays at its last value.
                if (null != list && list.size() > 0) {
                    int maxValue = list.get(0).getCalories();
                    int total = 0;
                    // 获取最大值，分段显示
                    for (SportCacheDB sportCacheDB : list) {
                        if (maxValue < sportCacheDB.getCalories()) {
                            maxValue = sportCacheDB.getCalories();
                        }
                        total += sportCacheDB.getCalories();
                    }
                    // Example: a max of 90000 gives 22. That rounds up to 30, so the labels read
                    // 30, 60, 90, 120. A result of 10 or less sets baseNum to 10 and keeps the
                    // existing labels.
                    int baseNum = maxValue / 4000;
                    if (baseNum > 10) {
                        int remainder = baseNum % 10;
                        baseNum = baseNum / 10 * 10;
                        if (remainder > 0) baseNum += 10;
                        mRightDatas = new String[]{baseNum + "", baseNum * 2 + "", baseNum * 3 + "", baseNum * 4 + ""};
                    } else baseNum = 10;
                    // Record i fills bar i, so the list must be in day order and hold no more
                    // entries than the month has days. Example: with baseNum 30, 90000 becomes
                    // 90000 / 120000 = 0.75.
                    for (int i = 0; i < list.size(); i++) {
                        mContentAspects[i] = list.get(i).getCalories() * 1.0f / (baseNum * 4 * 1000);
                    }
                    Calendar calendarToday = Calendar.getInstance();
                    long firstTimestamp = list.get(0).getTimeStamp();
                    int monthDays = TimeUtil.getMonthDay(mCalendar);
                    // Whole days from the first record's timestamp to now. If that is shorter than
                    // the month, the average divides only by the days so far. Example: a first
                    // record 9 days ago in a 30-day month gives a divisor of 10.
                    int betweenDays = (int) ((calendarToday.getTimeInMillis() / 1000 - firstTimestamp) / (24 * 60 * 60));
                    if (betweenDays < monthDays - 1) {
                        monthDays = (int) (betweenDays + 1);
                    }
                    LogUtil.i(TAG, "loadDataToView->monthDays:" + monthDays);
                    mMonthAvgCalorie = total / monthDays;
                }
                return new Object();
            }
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                        // Shown in thousands with integer division; for example, 2500 displays as
                        // 2.
                        int monthAvgStepK = mMonthAvgCalorie / 1000;
                        mTvAvgStep.setText(monthAvgStepK + "");
                        mChartMonthly.setContentAspects(mContentAspects);
                        mChartMonthly.setRightDatas(mRightDatas);
                        mChartMonthly.postInvalidate();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the views keep whatever they showed before.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_calorie_monthly;
    }
}
