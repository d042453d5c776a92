/*
 * Workout query screen built on SingleMVPFragmentActivity, with createFragment returning a new
 * WorkoutFragment per call.
 */
package cn.selnorex.iting.ui.activity.workout;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.workout.WorkoutFragment;

/**
 * 运动查询界面
 */
public class WorkoutActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment createFragment() {
        return new WorkoutFragment();
    }


}
