/*
 * Fills the core model fields from a status bar notification: post time, package, title, content,
 * group key, template name, the group-summary and no-clear flags, and whether a progress bar is
 * present. Field extraction is handed to NotificationFiledUtil. This stage never sets detail or
 * id; later stages of NotificationParser fill those.
 */
package cn.selnorex.messagepushnew.impl.notification.parse.impl;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.Parser;
import cn.selnorex.messagepushnew.impl.notification.util.NotificationFiledUtil;

public class BaseInfoParser implements Parser {

    @Override
    public void parse(StatusBarNotification sbNotification, NotificationMode notificationMode) {

        //时间戳
        long postTime = sbNotification.getPostTime();

        //包名
        String packageName = sbNotification.getPackageName();

        int id = sbNotification.getId();

        //标题
        String title = NotificationFiledUtil.getTitle(sbNotification);

        //内容
        String content = NotificationFiledUtil.getContent(sbNotification);

        //groupKey
        String groupKey = NotificationFiledUtil.getGroupKey(sbNotification);

        //模版
        String template = NotificationFiledUtil.getTemplate(sbNotification);
        //是否是Group Summary
        boolean isGroupSummary = NotificationFiledUtil.hasFlag(sbNotification, Notification.FLAG_GROUP_SUMMARY);
        //is no clear
        boolean noClear = NotificationFiledUtil.hasFlag(sbNotification, Notification.FLAG_NO_CLEAR);

        // The template stored here is what NotificationParser matches to pick a style parser, so
        // it must be set before that stage runs.
        notificationMode.setPostTime(postTime);
        notificationMode.setPackageName(packageName);
        notificationMode.setTitle(title);
        notificationMode.setContent(content);
        notificationMode.setGroupKey(groupKey);
        notificationMode.setGroupSummary(isGroupSummary);
        notificationMode.setTemplate(template);
        // Any positive value counts as having progress. For example, progress 0 with a maximum of
        // 100 gives true. Only values that are both zero or negative give false.
        int progress = NotificationFiledUtil.getProgress(sbNotification);
        int maxProgress = NotificationFiledUtil.getMaxProgress(sbNotification);
        notificationMode.setHasProgress(progress > 0 || maxProgress > 0);
        notificationMode.setNoClear(noClear);
    }
}
