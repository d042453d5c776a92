/*
 * Handles taps and actions from the app's notifications by dispatching on the broadcast action. A
 * tap on the foreground service notification brings the current top activity's task forward, or
 * starts EmptyStartActivity when none exists. The close action kills the process, and a tap on a
 * follow notification opens LeaderUserDetailActivity with the follow info sent by JPushReceiver.
 * Null intents and other actions are ignored.
 */
package cn.selnorex.iting.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selnorex.iting.bean.NotifyFollowInfo;
import cn.selnorex.iting.ui.activity.EmptyStartActivity;
import cn.selnorex.iting.ui.activity.LeaderUserDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.util.LogUtil;

public class NotificationReceiver extends BroadcastReceiver {
    final String TAG = "NotificationReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            return;
        }
        String action = intent.getAction();
        if("click_global_service_notification".equals(action)){
            LogUtil.i(TAG, "点击前台通知");
            Activity topActivity = ActivityUtils.getTopActivity();
            if(topActivity != null){
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // MOVE_TASK_WITH_HOME places the home screen behind the task, so going back from
                // it leaves to home.
                activityManager.moveTaskToFront(topActivity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }else{
                Intent toActivity = new Intent();
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a receiver
                // context, not an activity.
                toActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        |Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                toActivity.setClass(context, EmptyStartActivity.class);
                ActivityUtils.startActivity(context, toActivity);
            }
        }else if("close_forground_service_lemovt".equals(action)){
            LogUtil.i(TAG, "关闭前台服务");
            AppUtils.killProcess();
        }else if("click_follow_friend_notification".equals(action)){
            LogUtil.i(TAG, "点击好友关注通知");
            // Reads back the serializable extra that JPushReceiver put into the PendingIntent.
            NotifyFollowInfo followInfo = (NotifyFollowInfo) intent.getSerializableExtra("notify_follow_info");
            LogUtil.i(TAG, "好友关注信息:" + followInfo);
            Intent toActivity = new Intent(context, LeaderUserDetailActivity.class);
            toActivity.putExtra("notify_follow_info", followInfo);
            // Detail type 3 selects how LeaderUserDetailActivity treats the passed follow info.
            toActivity.putExtra("leader_detail_type", 3);
            toActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(context, toActivity);
        }
    }
}
