/*
 * Groups WorkoutDetailModel entries by a long time key in a HashMap from time to list. addData
 * creates a key's list on first use, and removeData drops a key once its list becomes empty.
 * getDotList and getAllWorkoutList return new lists, while getWorkoutList returns the stored list
 * itself.
 */
package cn.selnorex.workout.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WorkoutViewModel {
    public WorkoutViewModel() {
        this.mWorkoutData = new HashMap<Long, List<WorkoutDetailModel>>();
    }

    /**
     * Tests whether a list exists for the key, not whether it holds entries.
     */
    public boolean hasData(long time) {
        return this.mWorkoutData.get(time) != null;
    }

    /**
     * Returns a copy of the keys in HashMap order, which is unspecified, so callers needing time
     * order must sort it.
     */
    public List<Long> getDotList() {
        return new ArrayList<Long>(this.mWorkoutData.keySet());
    }

    /**
     * Allows duplicates: adding the same model twice under one time stores it twice.
     */
    public void addData(long time, WorkoutDetailModel model) {
        List<WorkoutDetailModel> list = this.mWorkoutData.get(time);
        if (list == null) {
            list = new ArrayList<WorkoutDetailModel>();
            this.mWorkoutData.put(time, list);
        }

        list.add(model);
    }

    /**
     * List.remove uses equals, which WorkoutDetailModel does not override, so only the same
     * instance matches and only its first occurrence is removed.
     */
    public void removeData(long time, WorkoutDetailModel model) {
        List<WorkoutDetailModel> list = this.mWorkoutData.get(time);
        if (list != null) {
            list.remove(model);
            if (list.size() == 0) {
                this.mWorkoutData.remove(time);
            }
        }

    }

    /**
     * Returns the stored list or null; changes through it affect this view model directly.
     */
    public List<WorkoutDetailModel> getWorkoutList(long time) {
        return this.mWorkoutData.get(time);
    }

    public List<WorkoutDetailModel> getAllWorkoutList() {
        List<WorkoutDetailModel> list = new ArrayList<WorkoutDetailModel>();
        for (Long time : this.mWorkoutData.keySet()) {
            // requireNonNull never throws here, because addData is the only place lists are stored
            // and it never stores null.
            list.addAll(Objects.requireNonNull(this.mWorkoutData.get(time)));

        }

        return list;
    }

    private HashMap<Long, List<WorkoutDetailModel>> mWorkoutData;
}
