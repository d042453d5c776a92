package cn.selnorex.server.mode.sos;

/**
 * First-aid record as returned by the server.
 */
public class FirstAid  {
    public long userInfoId; 	       //    用户表ID
    public int sosArchivesId; 	           //Int	档案ID
    public String sosArchivesName;     //    String	档案姓名[昵称]
    public String sosArchivesPhone; //	String	档案电话
    public int updateTime;   //	Int	更新时间
}
