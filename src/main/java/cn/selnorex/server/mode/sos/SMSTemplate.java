package cn.selnorex.server.mode.sos;

/**
 * Template as returned by the server; isDefault is 0 or 1.
 */
public class SMSTemplate   {
    public long userInfoId; 	       //    Long	用户表ID

    public long emergencyContactSmsTemplateId	; //Long	消息模板ID
    public String emergencyContactSmsTemplateValue; //    String	消息模板值
    public int isDefault; //	Int	是否为默认（0:否;1:是）
    public int updateTime;//	Int	更新时间

}
