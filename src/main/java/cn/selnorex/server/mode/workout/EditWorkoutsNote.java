/*
 * Request that replaces the notes of one workout, chosen by account id and end time, with the
 * given text.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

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
