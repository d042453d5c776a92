/*
 * Request naming one message template to delete, by its id, for the given user. Both ids are
 * required constructor arguments.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 *userInfoId	long	用户表ID：
 *emergencyContactSmsTemplateId	Long	消息模板ID：
 */
public class DeleteSMSTemplateRequest extends BaseRequest{
    public long userInfoId;
    public long emergencyContactSmsTemplateId;
    public  DeleteSMSTemplateRequest(long userInfoId,long emergencyContactSmsTemplateId){
        this.userInfoId=userInfoId;
        this.emergencyContactSmsTemplateId=emergencyContactSmsTemplateId;
    }
}
