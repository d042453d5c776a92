/*
 * Collects real-time sport records from successive addWorkoutModelList calls into one list; the
 * getter returns that same live list, so changes made by callers change the stored records.
 */
package cn.selnorex.workout.model;

import cn.selnorex.workout.model.db.IRealTimeSportDB;

import java.util.ArrayList;
import java.util.List;

public class WorkoutMapModel {

    private List<IRealTimeSportDB> sportCacheDBList = new ArrayList<>();

    public void addWorkoutModelList(List<IRealTimeSportDB> workoutModelList) {
        this.sportCacheDBList.addAll(workoutModelList);
    }

    public List<IRealTimeSportDB> getWorkoutModelList() {
        return this.sportCacheDBList;
    }

}
