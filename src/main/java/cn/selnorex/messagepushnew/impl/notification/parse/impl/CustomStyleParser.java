/*
 * Pulls text from a notification's custom contentView by reflecting over the RemoteViews action
 * list. setText values are collected per view id, setVisibility updates a view that was already
 * collected, and any setProgress marks the layout as a progress notification. parse then drops
 * progress layouts and layouts with more than four visible texts. It uses the remaining texts in
 * order to fill an empty title and, when content and detail are both empty, the content.
 */
package cn.selnorex.messagepushnew.impl.notification.parse.impl;

import android.annotation.SuppressLint;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.selnorex.messagepushnew.impl.notification.model.CustomParseResult;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.model.RemoteActionMode;
import cn.selnorex.messagepushnew.impl.notification.parse.Parser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomStyleParser implements Parser {

    /**
     * 自定义通知最多子项数(不包含只用于展示icon的子项)
     */
    private static final int MOST_CUSTOM_CHILD_COUNT = 4;

    /** RemoteViews成员变量名 */
    private static final String ACTIONS = "mActions";

    /** RemoteViews子项成员变量名 */
    private static final String ACTION_METHOD_NAME = "methodName";
    private static final String ACTION_VIEW_ID = "viewId";
    private static final String ACTION_VALUE = "value";

    /** 需要获取的子项设置文本(setText)、可见性(setVisibility)、进度(setProgress) */
    private static final String METHOD_SET_TEXT = "setText";
    private static final String METHOD_SET_VISIBILITY = "setVisibility";
    private static final String METHOD_SET_PROGRESS = "setProgress";


    @Override
    public void parse(StatusBarNotification sbNotification, NotificationMode notificationMode) {
        if (sbNotification.getNotification().contentView == null) return;
        CustomParseResult parseResult = parseRemoteViewContent(sbNotification.getNotification().contentView);
        if (parseResult.isHasProgress()) { //跳过进度条通知
            // Only the progress flag is recorded; text from a progress layout is ignored.
            notificationMode.setHasProgress(true);
            return;
        }
        List<String> textList = parseResult.getTextList();
        // More than four visible texts, for example five, leave title and content unchanged.
        if (textList.size() > MOST_CUSTOM_CHILD_COUNT) return;
        // One shared iterator keeps the order. With texts ["Alice", "Hi", "10:30"] and empty
        // fields, title becomes "Alice", content becomes "Hi", and "10:30" is dropped.
        Iterator<String> iterator = textList.iterator();
        if (TextUtils.isEmpty(notificationMode.getTitle()) && iterator.hasNext()) {
            notificationMode.setTitle(iterator.next());
        }
        // If the title was already set, the first text goes to content instead.
        if ((TextUtils.isEmpty(notificationMode.getContent()) && TextUtils.isEmpty(notificationMode.getDetail())) && iterator.hasNext()) {
            notificationMode.setContent(iterator.next());
        }

    }


    @SuppressLint("PrivateApi")
    private CustomParseResult parseRemoteViewContent(RemoteViews contentView) {
        CustomParseResult result = new CustomParseResult();
        List<RemoteActionMode> remoteActionList = new ArrayList<>();
        try {
            // mActions is a private field of the platform RemoteViews, so it is opened with
            // setAccessible. Any reflection failure lands in the catch below.
            Field actionsField = RemoteViews.class.getDeclaredField(ACTIONS);
            actionsField.setAccessible(true);
            List<?> actions = (List<?>) actionsField.get(contentView);
            for (Object action : actions) {
                Object methodName = null;
                int viewId = 0;
                Object value = null;
                // value and methodName are looked up on the action's own class, while viewId is
                // looked up only on its direct superclass. A field that is not found keeps its
                // default of null or 0.
                for (Field field : action.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    if (field.getName().equals(ACTION_VALUE)) {
                        value = field.get(action);
                    } else if (field.getName().equals(ACTION_METHOD_NAME)) {
                        methodName = field.get(action);
                    }
                }
                Class<?> superclass = action.getClass().getSuperclass();
                if (superclass != null) {
                    for (Field field : superclass.getDeclaredFields()) {
                        field.setAccessible(true);
                        if (field.getName().equals(ACTION_VIEW_ID)) {
                            viewId = field.getInt(action);
                        }
                    }
                }
                // Text and visibility actions need a non-null value, but setProgress is detected
                // by its name alone.
                if (isTextField(methodName) && value != null) {
                    onTextAdd(remoteActionList, viewId, value.toString());
                } else if (isVisibleField(methodName) && value != null) {
                    // A non-numeric value throws here and ends the loop, but the entries gathered
                    // so far are still returned.
                    int visibility = Integer.parseInt(value.toString());
                    onTextViewVisibility(remoteActionList, viewId, visibility);
                } else if (isProgressField(methodName)) {
                    result.setHasProgress(true);
                }

            }
        } catch (Exception e) {
            // Errors are only logged. The result keeps whatever text and progress flag were
            // gathered before the failure, which may be an empty list.
            e.printStackTrace();
        }
        //除去1.被隐藏子项2.无内容子项3.仅存放icon子项
        List<String> textList = getRemoteViewContent(remoteActionList);
        result.setTextList(textList);
        return result;
    }

    /**
     * A later setText on the same view id replaces the earlier text. Each view therefore yields
     * one entry, kept at the position of its first setText.
     */
    private void onTextAdd(List<RemoteActionMode> remoteActionList, int viewId, String value) {
        boolean noSameViewExit = true;
        for (RemoteActionMode actionMode : remoteActionList) {
            if (actionMode.getId() == viewId) {
                actionMode.setText(value);
                noSameViewExit = false;
                break;
            }
        }
        if (noSameViewExit) {
            remoteActionList.add(new RemoteActionMode(viewId, value));
        }
    }

    /**
     * A visibility change for a view id with no earlier setText is dropped, because only existing
     * entries are updated.
     */
    private void onTextViewVisibility(List<RemoteActionMode> remoteActionList, int viewId, int visibility) {
        for (RemoteActionMode actionMode : remoteActionList) {
            if (actionMode.getId() == viewId) {
                actionMode.setVisible(visibility);
                break;
            }
        }
    }

    /**
     * Keeps the text of each entry whose isVisible reports true, in first-seen order.
     */
    private List<String> getRemoteViewContent(List<RemoteActionMode> remoteActionList) {
        List<String> textList = new ArrayList<>();
        for (RemoteActionMode actionMode : remoteActionList) {
            if (actionMode.isVisible()) {
                textList.add(actionMode.getText());
            }
        }
        return textList;
    }



    /**
     * The method name is compared with equals, so it matches only a String with exactly this name.
     */
    private boolean isTextField(Object methodName) {
        return methodName != null && methodName.equals(METHOD_SET_TEXT);
    }

    private boolean isProgressField(Object methodName) {
        return methodName != null && methodName.equals(METHOD_SET_PROGRESS);
    }


    private boolean isVisibleField(Object methodName) {
        return methodName != null && methodName.equals(METHOD_SET_VISIBILITY);
    }
}
