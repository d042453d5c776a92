/*
 * Record of one text view in a custom notification layout: its view id, its text and a View
 * visibility code, where isVisible requires both VISIBLE and non-empty text.
 */
package cn.selnorex.messagepushnew.impl.notification.model;

import android.text.TextUtils;
import android.view.View;

/**
 * 自定义通知视图中一个文本控件：控件id、文本和可见性
 */
public class RemoteActionMode {
    private int id;
    private String text;
    /**
     * Starts as VISIBLE until setVisible changes it.
     */
    private int visibility = View.VISIBLE;

    public RemoteActionMode(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(int visibility) {
        this.visibility = visibility;
    }

    /**
     * 控件可见且有文本内容
     */
    public boolean isVisible() {
        return visibility == View.VISIBLE && !TextUtils.isEmpty(text);
    }
}
