/*
 * Shows a sleep summary: the goal in hours, total sleep, light and deep sleep to one decimal, and
 * a two-segment ring measured against the goal. Each incoming duration is divided by 3600 to give
 * hours. The total depends on a flag and on the bound device type read from shared preferences.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.UnitUtils;

public class ActivitySleepTabView extends LinearLayout {
    private static final String TAG = ActivitySleepTabView.class.getSimpleName();
    @BindView(R.id.tv_goal)
    TextView mTvGoal;
    @BindView(R.id.tv_sleep)
    TextView mTvSleep;
    @BindView(R.id.tv_light_sleep)
    TextView mTvLightSleep;
    @BindView(R.id.tv_deep_sleep)
    TextView mTvDeepSleep;
    @BindView(R.id.rpb_sleep)
    RoundProgressBar mRpbSleep;
    @BindView(R.id.ll_des)
    LinearLayout mLlDes;
    private Context mContext;

    public ActivitySleepTabView(Context context) {
        this(context, null);
    }

    public ActivitySleepTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivitySleepTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        inflate(mContext, R.layout.view_activity_sleep_tab, this);
        ButterKnife.bind(this);
    }

    public void setData(long lightSleepMinutes, long deepSleepMinutes, long sleepMinutes, boolean isNatureTotal, long awakeMinutes, int sleepGoalHour) {
        //浅睡时间为0也显示
        mLlDes.setVisibility(VISIBLE);
        mTvGoal.setText(mContext.getString(R.string.activity_tab_goal) + sleepGoalHour);
        // Integer division first floors each value to a multiple of 360, so it becomes whole
        // tenths of an hour: 5000 gives 13 * 360 = 4680, then 1.3.
        float lightSleep = UnitUtils.getOnePointValue(lightSleepMinutes / 360 * 360 * 1f / 3600);
        float deepSleep = UnitUtils.getOnePointValue(deepSleepMinutes / 360 * 360 * 1f / 3600);
        float awake = UnitUtils.getOnePointValue(awakeMinutes / 360 * 360 * 1f / 3600);
        // By default the total adds the two values in tenths and leaves out awake time: 1.3 and
        // 2.4 give (13 + 24) / 10 = 3.7.
        float total = ((int) (lightSleep * 10) + (int) (deepSleep * 10)) * 1f / 10;
        // isNatureTotal takes precedence and uses sleepMinutes without flooring. Otherwise, an
        // awake-in-sleep device adds awake time before flooring.
        if (isNatureTotal) {
            total = UnitUtils.getOnePointValue(sleepMinutes * 1f / 3600);
        } else if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isAwakeInSleep()) {
            total = UnitUtils.getOnePointValue((lightSleepMinutes + deepSleepMinutes + awakeMinutes) / 360 * 360 * 1f / 3600);
        }
        mTvSleep.setText(total + "");
        mTvLightSleep.setText(mContext.getString(R.string.activity_light_sleep) + lightSleep);
        mTvDeepSleep.setText(mContext.getString(R.string.activity_deep_sleep) + deepSleep);
        // Segments are percentages of the goal times 3600: with goal 8, 7200 deep gives 25. Awake
        // time joins the light segment, and a zero goal gives infinity or NaN.
        float deepSleepPercent = deepSleepMinutes * 1f / (sleepGoalHour * 60 * 60) * 100;
        float lightSleepPercent = (lightSleepMinutes + awakeMinutes) * 1f / (sleepGoalHour * 60 * 60) * 100;
        mRpbSleep.setCircleProgress(new float[]{deepSleepPercent, lightSleepPercent});
    }
}
