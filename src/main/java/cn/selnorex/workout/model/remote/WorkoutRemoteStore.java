/*
 * Gives access to the WorkoutNetService instance that is set up outside these files.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.architecture.model.IRemoteStore;

public interface WorkoutRemoteStore extends IRemoteStore {
    WorkoutNetService getWorkoutNetService();
}
