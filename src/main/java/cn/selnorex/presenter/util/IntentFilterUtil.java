/*
 * Builds a chooser that shares an image Uri to an SMS app. checkMatchApp queries activities for
 * the caller's intent. It keeps those from the default SMS package, or from two fixed messaging
 * packages when no default is known. createTargetIntent wraps each kept activity as an explicit
 * ACTION_SEND LabeledIntent carrying the Uri. A chooser is returned around the first one, and null
 * means nothing matched before or after filtering.
 */
package cn.selnorex.presenter.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IntentFilterUtil {

    private static final String PACKAGE_SMS_SYSTEM = "com.android.mms";
    private static final String PACKAGE_SMS_SAMSUNG = "com.samsung.android.messaging";


    /**
     * 检查是否存在可接收意图的应用
     *
     * @param context
     * @param intent  过滤的条件
     */
    public static Intent checkMatchApp(Context context, Intent intent, Uri data) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if(list.isEmpty()) {
            Log.i("checkMatchApp", "过滤前没有可以分享的应用");
            return null;
        }
        //定义意图集合
        List<Intent> intentList = new ArrayList<>();
        //默认使用短信应用设置的应用
        String smsPackageName = getDefaultSMSPackageName(context);
        Log.i("checkMatchApp", "checkMatchApp:defaultSMSPackageName = " + smsPackageName);
        for(ResolveInfo info : list) {
            ActivityInfo activityInfo = info.activityInfo;
            // When a default SMS package is known, only that package's activities are kept;
            // otherwise a contains-based match on the two constants is used.
            if(!TextUtils.isEmpty(smsPackageName)) {
                String pkName = activityInfo.packageName;
                if(pkName.equals(smsPackageName)) {
                    createTargetIntent(data, pm, intentList, info, activityInfo);
                }
            } else {
                if(activityInfo.packageName.contains(PACKAGE_SMS_SYSTEM) ||
                        activityInfo.packageName.contains(PACKAGE_SMS_SAMSUNG)) {
                    createTargetIntent(data, pm, intentList, info, activityInfo);
                }
            }

        }
        if(intentList.size() > 0) {
            // Only the first collected intent goes into the chooser; any further matches in
            // intentList are not passed to it.
            Intent target = intentList.get(0);
            //创建选择界面的意图对象
            return Intent.createChooser(target, "短信分享");
        } else {
            Log.d("checkMatchApp", "checkMatchApp: 过滤后没有可以分享的应用");
            return null;
        }
    }

    private static void createTargetIntent(Uri data, PackageManager pm,
                                           List<Intent> intentList, ResolveInfo info, ActivityInfo activityInfo) {
        Intent targetIntent = new Intent();
        targetIntent.setAction(Intent.ACTION_SEND);
        //正确匹配包名和类名
        targetIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        targetIntent.putExtra(Intent.EXTRA_STREAM, data);
        //指定分享内容的类型
        targetIntent.setType("image/*");
        //带上应用名称和图标
        LabeledIntent targetLableIntent = new LabeledIntent(targetIntent,
                activityInfo.packageName, info.loadLabel(pm), info.icon);
        //添加到集合中
        intentList.add(targetLableIntent);
    }

    /**
     * 获取系统默认短信应用的包名
     */
    private static String getDefaultSMSPackageName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Asks the Telephony API first; an empty answer falls back to scanning the receivers of
        // SMS_DELIVER.
        String packageName = android.provider.Telephony.Sms.getDefaultSmsPackage(context);
        if(!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        try {
            Intent data = new Intent(android.provider.Telephony.Sms.Intents.SMS_DELIVER_ACTION);
            ResolveInfo resolveInfo = null;
            List<ResolveInfo> appList = pm.queryBroadcastReceivers(data, 0);
            for(ResolveInfo info : appList) {
                // The "system" field is read by reflection, and when several receivers have it
                // set, the last one wins. If the field is missing, the exception is printed and
                // packageName keeps the value from getDefaultSmsPackage.
                boolean isSystem = ResolveInfo.class.getField("system").getBoolean(info);
                if(isSystem) {
                    resolveInfo = info;
                }
            }
            if(resolveInfo != null) {
                packageName = resolveInfo.activityInfo.packageName;
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return packageName;
    }

}
