/*
 * Request that lists a user's emergency contacts, identified only by the user id.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 *userInfoId	long	用户表ID：
 */
public class QueryEmergencyContactRequest  extends BaseRequest{
    public long userInfoId;
    public  QueryEmergencyContactRequest(long userInfoId){
        this.userInfoId=userInfoId;
    }
}
