/*
 * Request that rewrites one message template, chosen by emergencyContactSmsTemplateId, with a new
 * value and default flag.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

public class UpdateSMSTemplateRequest extends BaseRequest {
    /**
     * 消息模板ID：	long
     * 短信模板值：	String	-
     * 是否默认：	int	0不是,1是
     */
    public long userInfoId;        //long    用户表ID
    public long emergencyContactSmsTemplateId;//消息模板ID
    public String emergencyContactSmsTemplateValue;    //String  紧急联系人消息模板值
    public int isDefault;  //int 紧急联系人消息模板是否为默认（0:否;1:是）

    /**
     * Takes the same fields as the add request, with the template id as the second argument.
     * isDefault is stored as given, 1 meaning default and 0 not.
     */
    public UpdateSMSTemplateRequest(long userInfoId, long emergencyContactSmsTemplateId, String emergencyContactSmsTemplateValue, int isDefault) {
        this.userInfoId = userInfoId;
        this.emergencyContactSmsTemplateId = emergencyContactSmsTemplateId;
        this.emergencyContactSmsTemplateValue = emergencyContactSmsTemplateValue;
        this.isDefault = isDefault;
    }
}
