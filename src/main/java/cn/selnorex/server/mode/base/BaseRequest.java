/*
 * Every request model inherits these shared header fields. A subclass constructor runs this
 * constructor first, so each request carries a time-based sequence string, app version, language,
 * client type and customer code.
 */
package cn.selnorex.server.mode.base;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.selnorex.server.ServerVal;
import cn.selnorex.server.util.ServerAppContext;
import cn.selnorex.server.util.ServerUtil;

public class BaseRequest {


    // 操作流水号
    public String seq;
    // 语言
    public int language;
    // 客户类型
    public String clientType;
    // 版本号
    public String versionNo;
    // 客户终端代码
    public String customerCode;


    public BaseRequest() {
        // The sequence is the current time in milliseconds, so two requests built in the same
        // millisecond share a seq.
        seq = String.valueOf(System.currentTimeMillis());
        // Fallback version, kept only if the package lookup below throws NameNotFoundException.
        versionNo = ServerVal.appVersion;

        try {
            Context context = ServerAppContext.INSTANCE.getContext();
            // Appending "" keeps the result a String; a null versionName becomes "null".
            versionNo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        language = ServerUtil.returnLanguage();
        clientType = "android";
        customerCode = ServerVal.customerCode;

    }


}
