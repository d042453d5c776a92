/*
 * Keeps one long, the end time of the last sport session sent, in the private SharedPreferences
 * file fitness_commit_store. The save method writes it with apply, which is asynchronous. The get
 * method returns 0 when nothing has been saved yet.
 */
package cn.selnorex.fitnessstore.profile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录最后一次提交的运动数据结束时间
 */
public class LastCommitProfile {
    private static final String TABLE_NAME = "fitness_commit_store";
    private static final String KEY_LAST_SPORT_SESSION_END_TIME = "last_sport_session_end_time";

    private SharedPreferences mFitnessSharedPreference;

    public LastCommitProfile(Context context) {
        mFitnessSharedPreference = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
    }

    public void saveLastSportSessionEndTime(long timeSeconds) {
        mFitnessSharedPreference.edit().putLong(KEY_LAST_SPORT_SESSION_END_TIME, timeSeconds).apply();
    }

    public long getLastSportSessionEndTime() {
        return mFitnessSharedPreference.getLong(KEY_LAST_SPORT_SESSION_END_TIME, 0);
    }

}
