/*
 * Request body for getWorkoutsData, selecting one account's workouts on one device between two
 * time bounds given as strings.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

public class GetWorkoutsData extends BaseRequest {

  public String accountId;
  public String deviceId;
  public int timeZone;
  public String startTime;
  public String endTime;

  public GetWorkoutsData(String accountId, String deviceId, String startTime, String endTime) {
    this.accountId = accountId;
    this.deviceId = deviceId;
    // Fixed at 8 whatever the device's own zone is; no constructor takes another value.
    this.timeZone = 8;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
