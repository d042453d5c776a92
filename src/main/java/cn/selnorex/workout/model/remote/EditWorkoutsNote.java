/*
 * Request body for WorkoutNetService.editWorkoutNote; it replaces the notes of the workout found
 * by accountId and the end-time string.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

public class EditWorkoutsNote extends BaseRequest {
    public String accountId;
    public String endTime;
    public String notes;

    public EditWorkoutsNote(String accountId, String endTime, String notes) {
        this.accountId = accountId;
        this.endTime = endTime;
        this.notes = notes;
    }
}
