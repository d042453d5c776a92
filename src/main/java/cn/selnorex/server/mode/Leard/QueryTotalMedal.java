/*
 * Request carrying a single public ddId, set by the constructor.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

public class QueryTotalMedal extends BaseRequest {

        public long ddId;

    public QueryTotalMedal(long ddId) {
        this.ddId = ddId;
}
    }
