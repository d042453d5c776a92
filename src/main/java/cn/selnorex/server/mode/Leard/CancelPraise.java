/*
 * Request body that withdraws a praise, naming the caller's ddId, the praise id, a query date and
 * a time-zone offset. The only constructor takes all four values. Plain getters and setters expose
 * them afterwards.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

public class CancelPraise extends BaseRequest {

  private long ddId;
  private long praiseId;
  private String queryDate;
  /**
   * The offset is stored as given, with no conversion or range check.
   */
  private int timeZone;

  public CancelPraise(long ddId, long praiseId, String queryDate, int timeZone) {
    this.ddId = ddId;
    this.praiseId = praiseId;
    this.queryDate = queryDate;
    this.timeZone = timeZone;
  }

  public long getDdId() {
    return ddId;
  }

  public void setDdId(long ddId) {
    this.ddId = ddId;
  }

  public long getPraiseId() {
    return praiseId;
  }

  public void setPraiseId(long praiseId) {
    this.praiseId = praiseId;
  }

  public String getQueryDate() {
    return queryDate;
  }

  public void setQueryDate(String queryDate) {
    this.queryDate = queryDate;
  }

  public int getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(int timeZone) {
    this.timeZone = timeZone;
  }
}
