/*
 * Request body carrying an account id, a user name, the caller's ddId, a second ddId and
 * start/limit paging values.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 类描述:获取认识列表
 *
 */
public class QueryJoin extends BaseRequest {

    public String accountId;
    public String userName;
    public long myDdId;

    /**
     * ddId, start and limit are private with no accessors, so this constructor is the only way to
     * set them.
     */
    public QueryJoin(String accountId, String userName, long myDdId,long ddId, int start, int limit) {
        this.accountId = accountId;
        this.userName = userName;
        this.myDdId = myDdId;
        this.ddId = ddId;
        this.start = start;
        this.limit = limit;
    }

    private long ddId;
    private int start;
    private int limit;


}
