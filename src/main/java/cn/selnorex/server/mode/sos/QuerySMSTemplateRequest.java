/*
 * Request that fetches a user's message templates, identified by the user id.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * userInfoId	long	用户表ID
 */
public class QuerySMSTemplateRequest extends BaseRequest {
    public long userInfoId;
    public QuerySMSTemplateRequest(long userInfoId){
        this.userInfoId=userInfoId;
    }
}
