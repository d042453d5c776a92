/*
 * Request naming which emergency contact to delete, by sosId, for the given user id.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 *userInfoId	long	用户表ID：
 *sosId	Long	紧急联系人ID：
 */
public class DeleteEmergencyContactRequest  extends BaseRequest{
    public long userInfoId;
    public long sosId;
    public  DeleteEmergencyContactRequest(long userInfoId,long sosId){
        this.userInfoId=userInfoId;
        this.sosId=sosId;
    }
}
