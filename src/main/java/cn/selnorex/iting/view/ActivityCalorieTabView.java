/*
 * Compound view for the calorie tab. setData splits a total calorie figure into static and dynamic
 * parts and shows both with comma grouping. It also drives a ring progress bar from the dynamic
 * part against the goal. Views are inflated and bound in init, which every constructor reaches.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.FormatUtils;

public class ActivityCalorieTabView extends LinearLayout
{

    public ActivityCalorieTabView(Context context)
    {
        this(context, null);
    }

    public ActivityCalorieTabView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActivityCalorieTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Kept from init for the resource string lookups in setData.
     */
    private Context mContext;

    @BindView(R.id.tv_goal)
    TextView mTvGoal;
    @BindView(R.id.tv_static_calorie)
    TextView mTvStaticCalorie;
    @BindView(R.id.tv_dynamic_calorie)
    TextView mTvDynamicCalorie;
    @BindView(R.id.tv_calorie)
    TextView mTvCalorie;
    @BindView(R.id.rpb_calorie)
    RoundProgressBar mRpbCalorie;
    @BindView(R.id.ll_des)
    LinearLayout mLlDes;

    private void init(Context context)
    {
        mContext = context;
        this.setOrientation(VERTICAL);
        inflate(mContext, R.layout.view_activity_calorie_tab, this);
        ButterKnife.bind(this);
    }

    public void setData(int staticCalorie, int totalCalorie, int goal)
    {
        // The description row is made visible on every call, so it appears once data has been set.
        mLlDes.setVisibility(VISIBLE);

        mTvGoal.setText(mContext.getString(R.string.activity_tab_goal) + FormatUtils.getCommaNumber(goal));
        // Each input is divided by 1000 with integer truncation before the subtraction. For
        // example, total 2,345,678 and static 1,500,900 become 2345 and 1500, giving a dynamic
        // part of 845.
        int totalCalorieKcal = totalCalorie / 1000;
        int staticCalorieKcal = staticCalorie / 1000;
        int dynamicCalorieKcal = totalCalorieKcal - staticCalorieKcal;

        mTvStaticCalorie.setText(mContext.getString(R.string.activity_tab_calorie_static) + FormatUtils.getCommaNumber(staticCalorieKcal));
        mTvDynamicCalorie.setText(mContext.getString(R.string.activity_tab_calorie_dynamic) + FormatUtils.getCommaNumber(dynamicCalorieKcal));
        // The headline number is the dynamic part, not the total.
        mTvCalorie.setText("" + FormatUtils.getCommaNumber(dynamicCalorieKcal));

        // Progress is dynamic kcal as a percentage of goal in float arithmetic, so 845 against a
        // goal of 1000 gives 84.5. goal is used as passed, and a goal of 0 yields Infinity or NaN.
        mRpbCalorie.setCurrentProgress((double) (1.0f * dynamicCalorieKcal * 100 / goal));
    }
}
