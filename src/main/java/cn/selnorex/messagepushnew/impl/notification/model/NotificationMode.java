/*
 * Serializable record of one status bar notification after parsing: its id, source package, post
 * time, three text fields, grouping data, template name and layout flags. Parsers fill it through
 * setters, and filters read it. hasContent reports whether any text field is non-empty. update
 * copies only the text, time, package and grouping fields from another instance, and leaves id,
 * template, progress, no-clear and the add/update flag as they were.
 */
package cn.selnorex.messagepushnew.impl.notification.model;

import java.io.Serializable;

/**
 * 自定义通知消息体
 */
public class NotificationMode implements Serializable {

    /**
     * id
     */
    private String id;
    /**
     * A fixed serial version keeps serialized instances readable after compatible edits to this
     * class.
     */
    private static final long serialVersionUID = 1678171655008242975L;
    /**
     * 时间戳
     */
    private long postTime;

    /**
     * 包名
     */
    private String packageName;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 详细
     */
    private String detail;

    /**
     * groupKey
     */
    private String groupKey;

    /**
     * isGroupSummary
     */
    private boolean isGroupSummary;

    /**
     * 模版
     */
    private String template;

    /**
     * 进度条
     */
    private boolean hasProgress;

    /**
     * True when the notification carries the no-clear flag, as the base info parser records it.
     */
    private boolean noClear;

    /**
     * Whether this event adds or updates a notification; when it is false, the filter manager
     * skips its rule filters.
     */
    private boolean isAddOrUpdate;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupSummary(boolean groupSummary) {
        isGroupSummary = groupSummary;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }

    public boolean isGroupSummary() {
        return isGroupSummary;
    }

    /**
     * An empty string counts as no group key, the same as null.
     */
    public boolean hasGroupKey() {
        return groupKey != null && groupKey.length() > 0;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public boolean isHasProgress() {
        return hasProgress;
    }

    /**
     * Null values are copied too, so a null source field clears the matching field here.
     */
    public void update(NotificationMode notificationMode) {

        this.postTime = notificationMode.getPostTime();
        this.packageName = notificationMode.getPackageName();
        this.title = notificationMode.getTitle();
        this.content = notificationMode.getContent();
        this.detail = notificationMode.getDetail();
        this.groupKey = notificationMode.getGroupKey();
        this.isGroupSummary = notificationMode.isGroupSummary();
    }

    /**
     * Example: title null, content "" and detail "Done" give true; if all three are null or empty,
     * the result is false.
     */
    public boolean hasContent() {
        boolean b1 = isNotEmpty(getTitle());
        boolean b2 = isNotEmpty(getContent());
        boolean b3 = isNotEmpty(getDetail());
        return b1 || b2 || b3;
    }

    private boolean isNotEmpty(CharSequence subject) {
        return subject != null && subject.length() > 0;
    }

    public void setAddOrUpdate(boolean addOrUpdate) {
        isAddOrUpdate = addOrUpdate;
    }

    public void setNoClear(boolean noClear) {
        this.noClear = noClear;
    }

    public boolean isNoClear() {
        return noClear;
    }

    public boolean isAddOrUpdate() {
        return isAddOrUpdate;
    }
}
