/*
 * Heart-rate detail screen for one workout: start() stores the workout's start time and sport time
 * as long extras in the launching intent under the two public keys, and createFragment returns a
 * new WorkoutHeartDetailFragment.
 */
package cn.selnorex.iting.ui.activity.workout;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.ui.fragment.workout.WorkoutHeartDetailFragment;
import cn.selnorex.iting.utils.ActivityUtils;

public class WorkoutHeartDetailActivity extends SingleMVPFragmentActivity {
    /**
     * Extra keys for the long values start() stores, so any reader of the intent must look them up
     * with these same constants.
     */
    public final static String WORKOUT_START_TIME = "workout_start_time";
    public final static String WORKOUT_SPORT_TIME = "workout_sport_time";

    private final static String TAG = WorkoutHeartDetailActivity.class.getSimpleName();

    @Override
    public MVPFragment createFragment() {
        return new WorkoutHeartDetailFragment();
    }

    public static void start(Context context, long startTime, long sportTime) {
        Intent intent = new Intent(context, WorkoutHeartDetailActivity.class);
        intent.putExtra(WORKOUT_START_TIME, startTime);
        intent.putExtra(WORKOUT_SPORT_TIME, sportTime);
        ActivityUtils.startActivity(context, intent);
    }


}
