/*
 * A vertical tab view that shows which phase of the menstrual cycle today falls in, and how many
 * days remain until the next phase. Construction inflates the layout, binds three text labels and
 * a progress view, and hides that progress view. Callers pass the period and fertile window bounds
 * as millisecond timestamps and the cycle length in days. setData compares those bounds with
 * today's timestamp, picks one case, and fills all three labels from it.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.presenter.repository.helper.CalendarCalculationHelper;

public class ActivityMenstrualTabView extends LinearLayout {
    private static final String TAG = ActivityMenstrualTabView.class.getSimpleName();
    @BindView(R.id.rpb_menstrual)
    CustomPercentageProgressView mRpbMenstrual;
    @BindView(R.id.tv_menstrual_period)
    TextView mCurrentMenstrualPeriodName;
    @BindView(R.id.tv_next_menstrual_period)
    TextView mNextMenstrualPeriodName;
    @BindView(R.id.tv_next_menstrual_period_days)
    TextView mNextPeriodDays;
    private Context mContext;

    public ActivityMenstrualTabView(Context context) {
        this(context, null);
    }

    public ActivityMenstrualTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once however the view is created.
     */
    public ActivityMenstrualTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // The layout must be inflated into this view before ButterKnife.bind runs, or the bound
        // fields would find no children.
        inflate(mContext, R.layout.view_activity_menstrual_tab, this);
        ButterKnife.bind(this);
        // The progress view gets a software layer and starts hidden, and setData never changes its
        // visibility.
        mRpbMenstrual.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRpbMenstrual.setVisibility(GONE);
    }

    /**
     * 经期预测数据
     *
     * @param periodStart  经期开始
     * @param periodEnd    例假期结束(月经留存时间)
     * @param fertileStart 排卵期开始
     * @param fertileEnd   排卵期结束
     * @param cycleLength  经期间隔
     */
    public void setData(long periodStart, long periodEnd, long fertileStart, long fertileEnd, int cycleLength) {
        // A zero start or end means there is no period record, so all three labels get the
        // empty-string resource and nothing is computed.
        if(0 == periodStart || 0 == periodEnd){
            //无经期数据显示
            mCurrentMenstrualPeriodName.setText(mContext.getString(R.string.string_empty));
            mNextMenstrualPeriodName.setText(mContext.getString(R.string.string_empty));
            mNextPeriodDays.setText(mContext.getString(R.string.string_empty));
            return;
        }
        // CalendarUtilHelper derives today's reference timestamp from the current time, and every
        // later comparison and day count is measured from it.
        long todayTimeStamp = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
        long value = todayTimeStamp - periodStart;
        // Once at least cycleLength whole days have passed since periodStart, day 1 of a predicted
        // period is shown instead. For example, with cycleLength 28 and periodStart 30 days back,
        // value is 30 days and this branch is taken. Every later branch therefore runs only when
        // today is less than one cycle past periodStart.
        if (value >= CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * (long) cycleLength) {
            //预测显示第一天
            String currentMenstrualPeriodName = mContext.getString(R.string.predict_menstrual_period) + " : " + String.format(mContext.getString(R.string.day_of_period), 1);
            String nextPeriodName = mContext.getString(R.string.predict_safe_period) + " : ";
            mCurrentMenstrualPeriodName.setText(currentMenstrualPeriodName);
            mNextMenstrualPeriodName.setText(nextPeriodName);
            // The days label shows the fixed MENSTRUAL_DURATION constant rather than a value
            // derived from the arguments.
            mNextPeriodDays.setText(mContext.getString(R.string.day_of_next_period, CalendarCalculationHelper.MENSTRUAL_DURATION));
            return;
        }
        if (periodStart <= todayTimeStamp && todayTimeStamp <= periodEnd) {
            // The day number counts periodStart itself as day 1, so two full days after
            // periodStart gives 2 + 1 = 3.
            int currentPeriod = (int) (value / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) + 1;
            String currentMenstrualPeriodName = mContext.getString(R.string.menstrual_period) + " : " + mContext.getString(R.string.day_of_period, (currentPeriod));

            mCurrentMenstrualPeriodName.setText(currentMenstrualPeriodName);
            // Days left include today: with periodEnd two days ahead, the count is 2 + 1 = 3.
            int nextPeriodDay = (int) ((periodEnd - todayTimeStamp) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND + 1L);
            //经期  下一阶段显示安全期
            mNextMenstrualPeriodName.setText(R.string.safe_period);
            mNextPeriodDays.setText(mContext.getString(R.string.day_of_next_period, nextPeriodDay));
        } else if (fertileStart <= todayTimeStamp && todayTimeStamp <= fertileEnd) {
            // This uses the same counting as the period branch, measured from fertileStart and
            // toward fertileEnd.
            int currentPeriod = (int) ((todayTimeStamp - fertileStart) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) + 1;
            String currentMenstrualPeriodName = mContext.getString(R.string.fertile_period) + " : " + mContext.getString(R.string.day_of_period, (currentPeriod));

            mCurrentMenstrualPeriodName.setText(currentMenstrualPeriodName);
            int nextPeriodDay = (int) ((fertileEnd - todayTimeStamp) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND + 1L);
            //排卵期  下一阶段显示安全期
            mNextMenstrualPeriodName.setText(R.string.safe_period);
            mNextPeriodDays.setText(mContext.getString(R.string.day_of_next_period, nextPeriodDay));
        } else {
            if (fertileStart == 0) {
                // A fertileStart of 0 means no fertile window was given, so the safe period runs
                // straight to the next period. Unlike the in-period counts, there is no +1 here.
                int currentPeriod = (int) ((todayTimeStamp - periodEnd) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                String currentMenstrualPeriodName = mContext.getString(R.string.safe_period) + mContext.getString(R.string.day_of_period, (currentPeriod));

                mCurrentMenstrualPeriodName.setText(currentMenstrualPeriodName);
                // The next period is periodStart plus one cycle, in whole days with any partial
                // day dropped. For example, periodStart at day 0, cycle 28 and today at day 10
                // give 18.
                int nextPeriodDay = (int) ((periodStart + (long) cycleLength * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND  - todayTimeStamp) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                String nextPeriodName = mContext.getString(R.string.menstrual_period) + " : ";
                mNextMenstrualPeriodName.setText(nextPeriodName);
                mNextPeriodDays.setText(mContext.getString(R.string.day_of_next_period, nextPeriodDay));
                return;
            }
            //在排卵期后
            if (todayTimeStamp > fertileEnd) {
                int beforePeriodDay = (int) ((todayTimeStamp - fertileEnd) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                int afterPeriod = (int) ((fertileStart - periodEnd) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                // The safe-period day continues the count begun after periodEnd. For example,
                // periodEnd at day 5, fertileStart at day 12, fertileEnd at day 17 and today at
                // day 20 give 3 + 7 - 1 = 9.
                int currentPeriod = beforePeriodDay + afterPeriod - 1;
                String currentMenstrualPeriodName = mContext.getString(R.string.safe_period) + mContext.getString(R.string.day_of_period, (currentPeriod));

                mCurrentMenstrualPeriodName.setText(currentMenstrualPeriodName);
                int nextPeriodDay = (int) ((periodStart + (long) cycleLength * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND  - todayTimeStamp) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                String nextPeriodName = mContext.getString(R.string.menstrual_period) + " : ";
                mNextMenstrualPeriodName.setText(nextPeriodName);
                mNextPeriodDays.setText(mContext.getString(R.string.day_of_next_period, nextPeriodDay));
            } else {
                //在经期与排卵期之间
                int currentPeriod = (int) ((todayTimeStamp - periodEnd) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                String currentMenstrualPeriodName = mContext.getString(R.string.safe_period) + mContext.getString(R.string.day_of_period, (currentPeriod));

                mCurrentMenstrualPeriodName.setText(currentMenstrualPeriodName);
                // The countdown targets fertileStart: periodEnd at day 5, today at day 8 and
                // fertileStart at day 12 give safe day 3 and 4 days left.
                int nextPeriodDay = (int) ((fertileStart - todayTimeStamp) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
                String nextPeriodName = mContext.getString(R.string.fertile_period) + " : ";
                mNextMenstrualPeriodName.setText(nextPeriodName);
                mNextPeriodDays.setText(mContext.getString(R.string.day_of_next_period, nextPeriodDay));
            }
        }
    }

    private void updateDataView(String currentPeriodName, String nextPeriodName, int nextPeriodDay) {
    }
}
