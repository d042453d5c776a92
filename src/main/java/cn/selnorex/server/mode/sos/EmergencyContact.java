package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * Contact as returned by the server; updateTime is an int, not a long.
 */
public class EmergencyContact extends BaseResponse  {
    public long userInfoId;	 //long	用户表ID：
    public long sosId;	 //long	紧急联系人ID：
    public int updateTime; //int	更新时间：
    public String emergencyContactName;	 //String	紧急联系人姓名[昵称]：
    public String emergencyContactPhone;	 //String	紧急联系人电话：

}
