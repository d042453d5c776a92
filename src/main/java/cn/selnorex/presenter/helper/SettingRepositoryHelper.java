/*
 * Packs switch settings read from PVSPCall into bitmasks for the device, and unpacks a
 * social-notification mask back into storage. getSwitchValue and getLxSwitchValue build two
 * different bit layouts, and many of their bits depend only on isNewT19, not on any stored
 * setting. getBitSocialSwitch and updateSocialSwitch share one 13-bit layout from 0x01 to 0x1000,
 * so a mask built by one is read back bit for bit by the other.
 */
package cn.selnorex.presenter.helper;

import cn.selnorex.presenter.interfaces.PVSPCall;

public class SettingRepositoryHelper {

    /**
     * T19new or T19s
     */
    public static int getSwitchValue(PVSPCall sp, boolean isNewT19, boolean isT19s) {
        // Example: isNewT19 true, isT19s false and every stored switch off give
        // 512+16+32+64+128+256 = 1008.
        int switchValue;
        switchValue = (isNewT19 ? 512 : 0)// 高于目标心率提醒
                | ((isNewT19 && isT19s) ? 1 : 0)
                | (isNewT19 ? 16 : 0)
                | (isNewT19 ? 32 : 0)
                | (isNewT19 ? 64 : 0)// 平均心率
                | (isNewT19 ? 128 : 0)//低于运动心率阈值提醒
                | (isNewT19 ? 256 : 0) // 高于运动心率阈值提醒
                | (sp.getSleepSwitch() ? 4 : 0)
                | (sp.getInactivityAlertSwitch() ? 1024 : 0) //静坐提醒
                | (sp.getRingSwitch() ? 8192 : 0)//Find My Phone
                | (sp.getRaiseWakeSwitch() ? 16384 : 0)// 翻腕亮屏
                | (sp.getGoalAchievedSwitch() ? 32768 : 0)//step goal
                | (sp.getVibrateSlideSwitch() ? 1048576 : 0) // 震动
                | (sp.getAutoSleepSwitch() ? 8 : 0); //auto sleep
        sp.getMoodSwitch();

        // Bit 0x200000 is always set, so the example above returns 2097152 + 1008 = 2098160.
        return 0x200000 | switchValue;
    }

    /**
     * In this layout raise-wake and step goal follow isNewT19 rather than storage, and bits
     * 1048576 and 2097152 mean something other than in getSwitchValue. With isNewT19 false, only
     * sleep (4) and auto sleep (8) can be set. Example: both of those on gives 12.
     */
    public static int getLxSwitchValue(PVSPCall sp, boolean isNewT19, boolean isT19s) {
        int switchValue;
        switchValue = (isNewT19 ? 16 : 0) | (isNewT19 ? 32 : 0)
                | ((isNewT19 && isT19s) ? 1 : 0)
                | (isNewT19 ? 64 : 0)// 平均心率
                | (isNewT19 ? 128 : 0)//低于运动心率阈值提醒
                | (isNewT19 ? 256 : 0) // 高于运动心率阈值提醒
                | (isNewT19 ? 512 : 0)// 高于目标心率提醒
                | (sp.getSleepSwitch() ? 4 : 0)
                | (isNewT19 ? 16384 : 0)// 翻腕亮屏
                | (isNewT19 ? 32768 : 0)//step goal
                | (isNewT19 ? 65536 : 0)// 滑动查询状态选项设置
                | (isNewT19 ? 131072 : 0)// 每10分钟步数显示开关
                | (isNewT19 ? 262144 : 0)// Android摇一摇查找开关
                | (isNewT19 ? 524288 : 0) //  快速查找手表低功耗状态开关
                | (isNewT19 ? 1048576 : 0) // 快速查找通知手表震动较长时间
                | (isNewT19 ? 2097152 : 0) //  快速查找手表闪灯较长时间
                | (isNewT19 ? 4194304 : 0) // 每10分钟心率数据提醒
                | (isNewT19 ? 8388608 : 0) // 心率测量模式设置

                | (isNewT19 ? 16777216 : 0);//总开关

        // Auto sleep uses the same bit 8 as in getSwitchValue.
        if (sp.getAutoSleepSwitch()) {
            switchValue = switchValue | 0x08;
        }

        return switchValue;
    }

    /**
     * For each platform bit, value is used when filterType equals that bit, and otherwise the
     * stored setting is used. Example: filterType 0x02 with value true and everything stored off
     * gives 0x02. A filterType that is not one of the 13 bits yields a mask built only from
     * storage.
     */
    public static long getBitSocialSwitch(int filterType, boolean value, PVSPCall sp) {
        long QQSwitchValue = ((filterType == 0x01) ? value : sp.getQQNotificationSwitch()) ? (0x01) : (0x00);
        long wechatSwitchValue = ((filterType == 0x02) ? value : sp.getWechatNotificationSwitch()) ? 0x02 : 0x00;
        long FaceBookSwitchValue = ((filterType == 0x04) ? value : sp.getFaceBookNotificationSwitch()) ? 0x04 : 0x00;
        long messengerSwitchValue = ((filterType == 0x08) ? value : sp.getMessengerNotificationSwitch()) ? 0x08 : 0x00;
        long twitterSwitchValue = ((filterType == 0x10) ? value : sp.getTwitterNotificationSwitch()) ? 0x10 : 0x00;
        long whatsappSwitchValue = ((filterType == 0x20) ? value : sp.getWhatsappNotificationSwitch()) ? 0x20 : 0x00;
        long instagramSwitchValue = ((filterType == 0x40) ? value : sp.getInstagramNotificationSwitch()) ? 0x40 : 0x00;
        long lindkedinSwitchValue = ((filterType == 0x80) ? value : sp.getLinkedinNotificationSwitch()) ? 0x80 : 0x00;
        long lineSwitchValue = ((filterType == 0x100) ? value : sp.getLineNotificationSwitch()) ? 0x100 : 0x00;
        long viberSwitchValue = ((filterType == 0x200) ? value : sp.getViberNotificationSwitch()) ? 0x200 : 0x00;
        long skypeSwitchValue = ((filterType == 0x400) ? value : sp.getSkypeNotificationSwitch()) ? 0x400 : 0x00;
        long outlookSwitchValue = ((filterType == 0x800) ? value : sp.getOutlookNotificationSwitch()) ? 0x800 : 0x00;
        long otherSwitchValue = ((filterType == 0x1000) ? value : sp.getOthersNotificationSwitch()) ? 0x1000 : 0x00;
        return QQSwitchValue | wechatSwitchValue | FaceBookSwitchValue | messengerSwitchValue | twitterSwitchValue | whatsappSwitchValue | instagramSwitchValue
                | lindkedinSwitchValue | lineSwitchValue | viberSwitchValue | skypeSwitchValue | outlookSwitchValue | otherSwitchValue;
    }


    /**
     * Sets all 13 social switches, matching every bit read by getBitSocialSwitch.
     */
    public static void setAllSocialPVSwitch(PVSPCall sp, boolean state) {
        sp.setQQNotificationSwitch(state);
        sp.setWechatNotificationSwitch(state);
        sp.setFaceBookNotificationSwitch(state);
        sp.setMessengerNotificationSwitch(state);
        sp.setTwitterNotificationSwitch(state);
        sp.setWhatsappNotificationSwitch(state);
        sp.setInstagramNotificationSwitch(state);
        sp.setLinkedinNotificationSwitch(state);
        sp.setLineNotificationSwitch(state);
        sp.setViberNotificationSwitch(state);
        sp.setSkypeNotificationSwitch(state);
        sp.setOutlookNotificationSwitch(state);
        sp.setOthersNotificationSwitch(state);
    }


    /**
     * Each switch takes its bit from valueSocial, and bits above 0x1000 are ignored.
     */
    public static void updateSocialSwitch(PVSPCall sp, long valueSocial) {
        sp.setQQNotificationSwitch((valueSocial &  0x01) != 0);
        sp.setWechatNotificationSwitch((valueSocial &  0x02) != 0);
        sp.setFaceBookNotificationSwitch((valueSocial &  0x04) != 0);

        sp.setMessengerNotificationSwitch((valueSocial &  0x08) != 0);
        sp.setTwitterNotificationSwitch((valueSocial &  0x10) != 0);
        sp.setWhatsappNotificationSwitch((valueSocial & 0x20) != 0);

        sp.setInstagramNotificationSwitch((valueSocial &  0x40) != 0);
        sp.setLinkedinNotificationSwitch((valueSocial &  0x80) != 0);
        sp.setLineNotificationSwitch((valueSocial &  0x100) != 0);

        sp.setViberNotificationSwitch((valueSocial &  0x200) != 0);
        sp.setSkypeNotificationSwitch((valueSocial &  0x400) != 0);
        sp.setOutlookNotificationSwitch((valueSocial &  0x800) != 0);

        sp.setOthersNotificationSwitch((valueSocial &  0x1000) != 0);
    }
}
