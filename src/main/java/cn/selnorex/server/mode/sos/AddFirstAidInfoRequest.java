/*
 * Request to add a user's SOS archive entry, built from the user id, archive name and archive
 * phone. There is no no-argument constructor.
 */
package cn.selnorex.server.mode.sos;

import cn.selnorex.server.mode.base.BaseRequest;

public class AddFirstAidInfoRequest extends BaseRequest {
    public long userInfoId;        //long    用户表ID
    public String sosArchivesName;    //String    档案名称姓名[昵称]
    public String sosArchivesPhone;    //    String    档案电话
    public AddFirstAidInfoRequest(long userInfoId, String sosArchivesName, String sosArchivesPhone) {
        this.userInfoId = userInfoId;
        this.sosArchivesName = sosArchivesName;
        this.sosArchivesPhone = sosArchivesPhone;
    }
}
