/*
 * Request for a user's SMS records bounded by startTime and endTime, with threshold as a filter.
 * The times are held as int, while the user id is a long.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * userInfoId	long	用户表ID
 * startTime： 开始时间
 * endTime： 结束时间
 * threshold： 模糊查询
 */
public class QuerySMSRecordRequest extends BaseRequest {
    public long userInfoId;
    public int  startTime;
    public int  endTime;
    public int threshold;
    public QuerySMSRecordRequest(long userInfoId, int startTime, int endTime, int threshold) {
        this.userInfoId = userInfoId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.threshold = threshold;
    }
}
