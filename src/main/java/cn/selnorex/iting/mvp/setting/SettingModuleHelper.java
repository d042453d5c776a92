/*
 * Builds the rows of the notification settings list from switch values read through a PVSPCall,
 * and derives combined switch states from the same values. getNotificationInfoList asks
 * WatchDeviceFactory's current device which optional rows to add. It uses
 * isSupportSocialDetailNotification to choose between one social row and a social header followed
 * by per-app rows, and takes the first row's state from getAllNotificationSwitch. All methods are
 * static and only call getters on spCall, so they hold no state and change no stored value.
 */
package cn.selnorex.iting.mvp.setting;

import cn.selnorex.iting.R;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.mode.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

public class SettingModuleHelper
{


    /**
     * Appends rows in a fixed order, starting with the all-notifications row. The optional rows
     * depend only on the current device, so the list length varies between devices.
     */
    public static List<NotificationInfo> getNotificationInfoList(PVSPCall spCall)
    {
        List<NotificationInfo> notificationInfos = new ArrayList<>();
        // 添加所有信息总开关
        notificationInfos.add(new NotificationInfo(R.string.all_notification, -2, -1, getAllNotificationSwitch(spCall)));
        // 添加来电
        notificationInfos.add(new NotificationInfo(R.string.incoming_call, -1, 4, spCall.getCallSwitch()));
        // 添加未接来电
        notificationInfos.add(new NotificationInfo(R.string.missed_call, -1, 5, spCall.getMissCallSwitch()));
        // 添加短信
        notificationInfos.add(new NotificationInfo(R.string.sms, -1, 6, spCall.getSMSSwitch()));
        // The quick reply row is added only when the device supports it, and its state is read
        // from the SMS switch.
        if (WatchDeviceFactory.getDevice().isSupportQuickReply())
        {
            // 添加短信快速回复开关
            notificationInfos.add(new NotificationInfo(R.string.sms_quick_reply, -4, -1, spCall.getSMSSwitch()));
        }
        // Per-app rows report on only when both the social master switch and that app's own switch
        // are on; for example, social off with QQ on gives a QQ row that is off. Their third
        // arguments are distinct powers of two from 1 to 4096, so no two apps share a bit.
        if (isSupportSocialDetailNotification())
        {
            // 添加社交媒体开关
            notificationInfos.add(new NotificationInfo(R.string.social_media, -3, 7, spCall.getSocialSwitch()));
            // 添加QQ
            notificationInfos.add(new NotificationInfo(R.string.social_qq, -5, 1, (spCall.getSocialSwitch() && spCall.getQQNotificationSwitch())));
            // 添加微信
            notificationInfos.add(new NotificationInfo(R.string.social_wechat, -5, 2, (spCall.getSocialSwitch() && spCall.getWechatNotificationSwitch())));
            // 添加facebook
            notificationInfos.add(new NotificationInfo(R.string.social_facebook, -5, 4, (spCall.getSocialSwitch() && spCall.getFaceBookNotificationSwitch())));
            // 添加messenger
            notificationInfos.add(new NotificationInfo(R.string.social_messenger, -5, 8, (spCall.getSocialSwitch() && spCall.getMessengerNotificationSwitch())));
            // 添加推特
            notificationInfos.add(new NotificationInfo(R.string.social_twitter, -5, 16, (spCall.getSocialSwitch() && spCall.getTwitterNotificationSwitch())));
            // 添加WhatsApp
            notificationInfos.add(new NotificationInfo(R.string.social_whatsapp, -5, 32, (spCall.getSocialSwitch() && spCall.getWhatsappNotificationSwitch())));
            // 添加Instagram
            notificationInfos.add(new NotificationInfo(R.string.social_instagram, -5, 64, (spCall.getSocialSwitch() && spCall.getInstagramNotificationSwitch())));
            // 添加LinkedIn
            notificationInfos.add(new NotificationInfo(R.string.social_linkedin, -5, 128, (spCall.getSocialSwitch() && spCall.getLinkedinNotificationSwitch())));
            // 添加Line
            notificationInfos.add(new NotificationInfo(R.string.social_line, -5, 256, (spCall.getSocialSwitch() && spCall.getLineNotificationSwitch())));
            // 添加Viber
            notificationInfos.add(new NotificationInfo(R.string.social_viber, -5, 512, (spCall.getSocialSwitch() && spCall.getViberNotificationSwitch())));
            // 添加Skype
            notificationInfos.add(new NotificationInfo(R.string.social_skype, -5, 1024, (spCall.getSocialSwitch() && spCall.getSkypeNotificationSwitch())));
            // 添加Outlook
            notificationInfos.add(new NotificationInfo(R.string.social_outlook, -5, 2048, (spCall.getSocialSwitch() && spCall.getOutlookNotificationSwitch())));
            // 添加其他社交媒体
            notificationInfos.add(new NotificationInfo(R.string.social_others, -5, 4096, (spCall.getSocialSwitch() && spCall.getOthersNotificationSwitch())));
        } else
        {
            // 添加社交媒体开关
            notificationInfos.add(new NotificationInfo(R.string.social_media, -1, 7, spCall.getSocialSwitch()));
        }
        // 添加邮箱提醒
        notificationInfos.add(new NotificationInfo(R.string.e_mail, -1, 8, spCall.getEmailSwitch()));
        // 添加日程提醒
        notificationInfos.add(new NotificationInfo(R.string.calender, -1, 9, spCall.getCalendarSwitch()));
        // 添加防丢器
        if (WatchDeviceFactory.getDevice().isSupportLossProtection())
        {
            // Added last and only on devices with loss protection, which matches
            // getAllNotificationSwitch ignoring the anti switch on other devices.
            notificationInfos.add(new NotificationInfo(R.string.loss_protection, -1, 0, spCall.getAntiSwitch()));
        }
        return notificationInfos;
    }

    // 获取社交媒体之下是否有APP通知开关打开
    public static boolean getSocialDetailSwitch(PVSPCall spCall)
    {
        // True as soon as any of the thirteen per-app switches is on, regardless of the social
        // master switch.
        return spCall.getQQNotificationSwitch()
                || spCall.getWechatNotificationSwitch()
                || spCall.getFaceBookNotificationSwitch()
                || spCall.getMessengerNotificationSwitch()
                || spCall.getTwitterNotificationSwitch()
                || spCall.getWhatsappNotificationSwitch()
                || spCall.getInstagramNotificationSwitch()
                || spCall.getLinkedinNotificationSwitch()
                || spCall.getLineNotificationSwitch()
                || spCall.getViberNotificationSwitch()
                || spCall.getSkypeNotificationSwitch()
                || spCall.getOutlookNotificationSwitch()
                || spCall.getOthersNotificationSwitch();
    }

    // 获取所有信息开关状态
    public static boolean getAllNotificationSwitch(PVSPCall spCall)
    {
        // 设备不支持防丢器时，不判断防丢器
        boolean isOpenLoss = spCall.getAntiSwitch();
        if (!WatchDeviceFactory.getDevice().isSupportLossProtection())
        {
            // Treating the switch as on lets the total depend only on the other six switches. For
            // example, all six on and anti off gives true on a device without loss protection, but
            // false on one with it.
            isOpenLoss = true;
        }
        return spCall.getCallSwitch() &&
                spCall.getMissCallSwitch() &&
                spCall.getSMSSwitch() &&
                spCall.getSocialSwitch() &&
                spCall.getEmailSwitch() &&
                spCall.getCalendarSwitch() &&
                isOpenLoss;
    }

    public static boolean isSupportSocialDetailNotification()
    {
        // True only when the current device type reports S21 or S22; every other device gets a
        // single social row.
        return WatchDeviceFactory.CurrentDeviceType.isS21() || WatchDeviceFactory.CurrentDeviceType.isS22();
    }

}
