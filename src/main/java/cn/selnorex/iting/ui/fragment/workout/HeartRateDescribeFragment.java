/*
 * Shows a heart-rate explanation screen as a fragment driven by WorkoutHeartRateDetailPresenter:
 * it supplies its own layout, asks the base fragment to load the tab title view, and sets that
 * bar's title and back icon when the view is initialised.
 */
package cn.selnorex.iting.ui.fragment.workout;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.workout.WorkoutHeartRateDetailPresenter;
import cn.selnorex.iting.mvp.workout.WorkoutHeartRateDetailView;
import cn.selnorex.workout.data.MultiSportInfo;

import java.util.List;

/** 心率说明 */
public class HeartRateDescribeFragment extends MVPFragment<WorkoutHeartRateDetailPresenter> implements WorkoutHeartRateDetailView
{
    private final static String TAG = HeartRateDescribeFragment.class.getSimpleName();

    @Override
    public void initView()
    {
        getActionBar().setTitle(R.string.heart_rate_describe_title).showBackIcon();
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.activity_heart_rate_describe;
    }

    @Override
    public boolean isLoadShowTabTitleView()
    {
        return true;
    }

    @Override
    public void showMultiSportDetail(List<MultiSportInfo> mulList)
    {
    }

}
