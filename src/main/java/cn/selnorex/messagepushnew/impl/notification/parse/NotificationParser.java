/*
 * Turns a StatusBarNotification into a NotificationMode in fixed stages: base fields, then one
 * template-specific parser chosen by the template name, then a reflection fallback for custom
 * layouts, and finally the id. The order matters. The template stage reads the template that the
 * base stage stored, and the fallback runs only when the earlier stages left title, content and
 * detail all empty. Every stage writes into the same model object. Each parser is created once per
 * NotificationParser and reused for every call.
 */
package cn.selnorex.messagepushnew.impl.notification.parse;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.impl.BaseInfoParser;
import cn.selnorex.messagepushnew.impl.notification.parse.impl.BigTextStyleParser;
import cn.selnorex.messagepushnew.impl.notification.parse.impl.CustomStyleParser;
import cn.selnorex.messagepushnew.impl.notification.parse.impl.InboxStyleParser;
import cn.selnorex.messagepushnew.impl.notification.parse.impl.MessagingStyleParser;

public class NotificationParser {

    /**
     * 大文字型
     */
    private static final String TEMPLATE_BIG_TEXT = "BigTextStyle";

    /**
     * 收件箱型
     */
    private static final String TEMPLATE_INBOX = "InboxStyle";

    /**
     * 半聊型  微信
     */
    private static final String TEMPLATE_MESSAGE = "MessagingStyle";

    /**
     * Runs first on every parse; it sets the template and text fields that the later stages
     * inspect.
     */
    private BaseInfoParser mBaseInfoParser;

    /**
     * Big text style parser
     */
    private BigTextStyleParser mBigTextStyleParser;

    /**
     * Inbox style parser
     */
    private InboxStyleParser mInboxStyleParser;

    /**
     * Messaging Style parser
     */
    private MessagingStyleParser mMessagingStyleParser;

    /**
     * Used only when the earlier stages produced no text at all.
     */
    private CustomStyleParser mCustomStyleParser;

    public NotificationParser() {
        mBaseInfoParser = new BaseInfoParser();
        mBigTextStyleParser = new BigTextStyleParser();
        mInboxStyleParser = new InboxStyleParser();
        mMessagingStyleParser = new MessagingStyleParser();
        mCustomStyleParser = new CustomStyleParser();
    }

    public NotificationMode parseNotification(StatusBarNotification sbNotification) {
        NotificationMode notificationMode = new NotificationMode();
        //base info
        parseBaseInfo(sbNotification, notificationMode);
        //template info
        parseTemplateInfo(sbNotification, notificationMode);
        //custom info
        parseCustomInfo(sbNotification, notificationMode);
        notificationMode.setId(parseId(sbNotification));
        return notificationMode;
    }

    private void parseBaseInfo(StatusBarNotification sbNotification, NotificationMode notificationMode) {
        mBaseInfoParser.parse(sbNotification, notificationMode);
    }

    private void parseTemplateInfo(StatusBarNotification sbNotification, NotificationMode notificationMode) {

        String template = notificationMode.getTemplate();
        // These are substring checks, so the stored template only needs to contain the style name.
        // The first match wins, and a template matching none leaves detail unset.
        if (template.contains(TEMPLATE_BIG_TEXT)) {
            mBigTextStyleParser.parse(sbNotification, notificationMode);
        } else if (template.contains(TEMPLATE_INBOX)) {
            mInboxStyleParser.parse(sbNotification, notificationMode);
        } else if (template.contains(TEMPLATE_MESSAGE)) {
            mMessagingStyleParser.parse(sbNotification, notificationMode);
        }
    }

    /**
     * 自定义通知栏里面，无法通过system api获取通知内容，走自定义解析方式
     *
     * @param sbNotification
     * @param notificationMode
     */
    private void parseCustomInfo(StatusBarNotification sbNotification, NotificationMode notificationMode) {
        // The inbox and messaging parsers may store an empty detail. TextUtils.isEmpty treats that
        // as empty, so the fallback still runs.
        boolean empty = TextUtils.isEmpty(notificationMode.getTitle())
                && TextUtils.isEmpty(notificationMode.getDetail())
                && TextUtils.isEmpty(notificationMode.getContent());
        if (!empty) {
            return;
        }
        mCustomStyleParser.parse(sbNotification, notificationMode);
    }

    /**
     * Joins package name, numeric notification id and optional tag. Example: package
     * "com.example.app", id 12 and tag "chat" give "com.example.app12chat"; with no tag the result
     * is "com.example.app12".
     */
    public String parseId(StatusBarNotification sbn) {
        StringBuilder sb = new StringBuilder();
        sb.append(sbn.getPackageName()).append(sbn.getId());
        String tag = sbn.getTag();
        if (!TextUtils.isEmpty(tag)) {
            sb.append(tag);
        }
        return sb.toString();
    }
}
