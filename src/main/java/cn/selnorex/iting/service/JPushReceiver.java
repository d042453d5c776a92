/*
 * Turns custom push messages into local notifications and stores the push registration id. Custom
 * messages titled "new-friend-follow" go to notifyFollowFriend, which parses the JSON body, drops
 * it unless the user is auto-logged-in and the followed account matches the stored account id,
 * then posts a notification. Tapping it broadcasts "click_follow_friend_notification" with the
 * parsed info, which NotificationReceiver handles. Notification ids are kept per follower account
 * id, so repeated follows from one account replace one notification instead of stacking.
 */
package cn.selnorex.iting.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.NotifyFollowInfo;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.util.LogUtil;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushReceiver";
    /**
     * Maps follower account id to the notification id used for it. Reusing an id makes notify
     * replace the earlier notification. The map exists only as long as this receiver instance.
     */
    private HashMap<String, Integer> mFollowFriendNotifyIds = new HashMap<>();

    @Override
    public  void onMessage(Context context, CustomMessage customMessage){
        LogUtil.i(TAG, "收到自定义消息:" + customMessage);
        String title = customMessage.title;
        // Only this title is acted on; any other custom message is just logged.
        if("new-friend-follow".equals(title)){
            LogUtil.i(TAG, "收到好友关注信息");
            notifyFollowFriend(context, customMessage);
        }
    }

    @Override
    public void onRegister(Context context, String registerId) {
        Log.i(TAG, "极光推送注册成功:" + registerId);
        // The id is persisted first, then announced on EventBus as message code 6 carrying the id.
        SharedPreferenceService.setPushRegisterId(registerId);
        EventBus.getDefault().post(new EventBusMsg(6, registerId));
    }

    private void notifyFollowFriend(Context context, CustomMessage message) {
        if(!SharedPreferenceService.isAutoLogin()){
            LogUtil.i(TAG, "未绑定设备或未登录");
            return;
        }
        String json = message.message;
        Gson gson = new Gson();
        NotifyFollowInfo followInfo = gson.fromJson(json, NotifyFollowInfo.class);
        LogUtil.i(TAG, "好友关注信息:" + followInfo);
        String userName = followInfo.getUserName();
        String userAccount = followInfo.getUserAccount();
        String accountId = followInfo.getAccountId();
        String myAccountId = SharedPreferenceService.getAccountId();
        // userAccount is the followed account from the payload; a follow aimed at another account
        // than the one stored locally is dropped without a notification.
        if(!userAccount.equals(myAccountId)){
            LogUtil.i(TAG, "被关注人与当前账号不一致");
            return;
        }
        // Only a positive friend id overwrites the stored leader id; zero or negative leaves it
        // unchanged.
        if (followInfo.getFriendId() > 0) {
            SharedPreferenceService.setLeaderDDId(followInfo.getFriendId());
        }
        Intent intent = new Intent("click_follow_friend_notification")
                .putExtra("notify_follow_info", followInfo);
        // The request code is the hash of the ddId as a string, e.g. ddId 42 gives "42".hashCode()
        // = 52*31+50 = 1662. Different ddIds get separate PendingIntents, while the same ddId with
        // FLAG_UPDATE_CURRENT gets the latest followInfo extra.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (followInfo.getDdId()+"").hashCode()
                , intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PresenterAppContext.INSTANCE.getAppContext().getEventCountManager()
                .addEvent("receive_followed_notice", System.currentTimeMillis());
        // The same id must be passed to the builder and to the channel created below, or the
        // notification is not shown on API 26 and later.
        String channelID = "Follow friend channel id";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.mipmap.foreground_apk_new)
                .setContentTitle(context.getString(R.string.follow_notify_title))
                .setContentText(context.getString(R.string.follow_notify_content, userName))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.iting_pro_logo))
                .setContentIntent(pendingIntent);
        // Channels exist only from API 26; calling createNotificationChannel again with the same
        // id does not add a second channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelID, "Follow friend", importance);
            channel.setDescription("Follow friend type");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        Integer notifyId = null;
        // Reuses the id already assigned to this follower, if any.
        if(mFollowFriendNotifyIds.size() > 0){
            notifyId = mFollowFriendNotifyIds.get(accountId);
        }
        if(notifyId == null){
            Collection<Integer> collection = mFollowFriendNotifyIds.values();
            // A new id is a random non-negative int below Integer.MAX_VALUE, redrawn until no
            // other follower uses it, then recorded for this account.
            notifyId = new Random().nextInt(Integer.MAX_VALUE);
            if(collection.size() > 0){
                while(collection.contains(notifyId)) {
                    notifyId = new Random().nextInt(Integer.MAX_VALUE);
                }
            }
            mFollowFriendNotifyIds.put(accountId, notifyId);
        }
        // Posting with an existing id replaces that notification rather than adding one.
        compat.notify(notifyId, builder.build());
    }
}
