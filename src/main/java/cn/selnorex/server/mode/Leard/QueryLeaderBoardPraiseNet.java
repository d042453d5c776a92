/*
 * Response subtype whose payload is a list of QueryLeardPraiseModel entries, which the getter
 * returns as stored.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

public class QueryLeaderBoardPraiseNet extends BaseResponse{


  /**
   * Remains null until setPraiseList is called.
   */
  private List<QueryLeardPraiseModel> praiseList;

  public List<QueryLeardPraiseModel> getPraiseList() {
    return praiseList;
  }

  public void setPraiseList(List<QueryLeardPraiseModel> praiseList) {
    this.praiseList = praiseList;
  }

}
