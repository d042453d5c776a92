/*
 * Request body for a page of praise records on a given date, with the caller's ddId and a
 * time-zone offset.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

public class QueryLeaderBoardPraise extends BaseRequest {

  private long ddId;
  private String praiseDate;
  private int pageIndex;
  private int pageCount;
  private int timeZone;

  /**
   * The fields are private without accessors, so they can be set only here.
   */
  public QueryLeaderBoardPraise(long ddId, String praiseDate, int pageIndex, int pageCount,int timeZone) {
    this.ddId = ddId;
    this.praiseDate = praiseDate;
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
    this.timeZone = timeZone;
  }
}
