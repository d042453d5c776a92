/*
 * Base for one notification check: a subclass returns true from filter to let a notification
 * through, and the message given here explains a rejection.
 */
package cn.selnorex.messagepushnew.impl.notification.filter;

import android.content.Context;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

public abstract class BaseFilter {
    private String mFilterMessage;

    public BaseFilter(String filterMessage) {
        mFilterMessage = filterMessage;
    }

    protected abstract boolean filter(Context context, NotificationMode mode);

    public String getFilterMessage() {
        return mFilterMessage;
    }
}
