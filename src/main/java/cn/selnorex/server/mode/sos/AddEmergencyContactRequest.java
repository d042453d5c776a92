/*
 * Request to add one emergency contact for a user. The constructor is the only way to build it and
 * takes user id, name and phone in that order.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

public class AddEmergencyContactRequest extends BaseRequest {
    public long userInfoId;        //long    用户表ID
    public String emergencyContactName;    //String    紧急联系人姓名[昵称]
    public String emergencyContactPhone;    //    String    紧急联系人电话
    public AddEmergencyContactRequest(long userInfoId, String emergencyContactName, String emergencyContactPhone) {
        this.userInfoId = userInfoId;
        this.emergencyContactName = emergencyContactName;
        this.emergencyContactPhone = emergencyContactPhone;
    }
}
