/*
 * Request that fetches a user's SOS archive information by user id alone.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * userInfoId	long	用户表ID：
 */
public class QueryFirstAidInfoRequest  extends BaseRequest{
    public long userInfoId;
    public QueryFirstAidInfoRequest(long userInfoId){
        this.userInfoId=userInfoId;
    }
}
