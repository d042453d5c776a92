/*
 * Response holding totals as floats: steps, calorie, distance, duration, day time and static
 * calorie, plus an endTime string. Within this class only totalCalorie has a writer, so the other
 * fields keep 0 or null unless code outside this class fills them.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

public class QueryTotalDataNet extends BaseResponse {
  private float totalStep;
  private float totalCalorie;
  private float totalDistance;
  private float totalDuration;
  private float totalDayTime;
  private float totalStaticCalorie;
  private String endTime;


  public float getTotalStep() {
    return totalStep;
  }

  public float getTotalCalorie() {
    return totalCalorie;
  }

  public float getTotalDistance() {
    return totalDistance;
  }

  public float getTotalDuration() {
    return totalDuration;
  }

  public float getTotalDayTime() {
    return totalDayTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public float getTotalStaticCalorie() {
    return totalStaticCalorie;
  }

  /**
   * Lets a caller replace the calorie total after the response is built; no other total can be
   * changed this way.
   */
  public void setTotalCalorie(float totalCalorie) {
    this.totalCalorie = totalCalorie;
  }

}
