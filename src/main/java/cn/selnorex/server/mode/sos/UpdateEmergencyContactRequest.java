/*
 * Request that replaces the name and phone of an existing emergency contact. sosId selects the
 * contact and userInfoId its owner.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

public class UpdateEmergencyContactRequest extends BaseRequest {
    public long userInfoId;        //long    用户表ID
    public long sosId;//long	紧急联系人ID
    public String emergencyContactName;    //String    紧急联系人姓名[昵称]
    public String emergencyContactPhone;    //    String    紧急联系人电话
    /**
     * Arguments go user id, contact id, name, phone. Both ids are longs, so swapping them still
     * compiles.
     */
    public UpdateEmergencyContactRequest( long userInfoId,long sosId,String emergencyContactName,String emergencyContactPhone ) {
        this.userInfoId = userInfoId;
        this.sosId=sosId;
        this.emergencyContactName = emergencyContactName;
        this.emergencyContactPhone = emergencyContactPhone;
    }
}
