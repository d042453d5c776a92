/*
 * Request that packs a feedback text, a feedCode, a logName, an email and optional Base64 icons
 * for one userInfoId. customerId is fixed at 1 and answerType at 0.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class FeedBack extends BaseRequest{

    int customerId= 1;
    long userInfoId;
    String opiNion;
    String feedCode;
    String logName;
    String email;
    int answerType=0;
    List<IconInfo> upLoadIconVoList;

    public FeedBack(long userInfoId, String opiNion, String feedCode, String logName, String email, String[] iconBase64s) {
        this.userInfoId = userInfoId;
        this.opiNion = opiNion;
        this.feedCode = feedCode;
        this.logName = logName;
        this.email = email;
        // A null or zero-length array leaves upLoadIconVoList null rather than empty. Otherwise it
        // gets one IconInfo per string in array order, so two strings give two entries.
        if (iconBase64s!=null &&iconBase64s.length>0){
            upLoadIconVoList=new ArrayList<>();
            for (String iconBase64 : iconBase64s) {
                upLoadIconVoList.add(new IconInfo(iconBase64));
            }
        }else {
            upLoadIconVoList=null;
        }

    }
    /**
     * Inner non-static class, so each instance holds a reference to its FeedBack. Every icon gets
     * the suffix "jpg" whatever its content.
     */
    class IconInfo{
        String iconBASE64;
        String iconSuffix="jpg";

        IconInfo(String iconBase64){
            iconBASE64=iconBase64;
        }
    }
}
