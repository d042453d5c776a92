/*
 * Request body for uploadWorkoutsData, which batches WorkoutsSER records for one account and
 * device; the list is stored by reference.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

import java.util.List;

public class UploadWorkoutsData extends BaseRequest {

  public String accountId;
  public String deviceId;
  public String deviceType;
  public int timeZone;
  public List<WorkoutsSER> details;

  public UploadWorkoutsData(String accountId, String deviceId, String deviceType, int timeZone,
      List<WorkoutsSER> details) {
    this.accountId = accountId;
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.timeZone = timeZone;
    this.details = details;
  }

  /**
   * Fixes timeZone at 8 like the other request classes; use the five-argument constructor to send
   * a different offset.
   */
  public UploadWorkoutsData(String accountId, String deviceId, String deviceType, List<WorkoutsSER> details) {
    this.accountId = accountId;
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.timeZone = 8;
    this.details = details;
  }
}
