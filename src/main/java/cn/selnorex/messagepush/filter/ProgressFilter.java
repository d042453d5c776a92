/*
 * Returns false for notifications that report a progress bar and true for all others.
 */
package cn.selnorex.messagepush.filter;

import android.content.Context;

import cn.selnorex.messagepushnew.impl.notification.filter.BaseFilter;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

/**
 * 进度条过滤器。
 *
 */

public class ProgressFilter extends BaseFilter {

    public ProgressFilter() {
        super("has progress");
    }

    @Override
    public boolean filter(Context context, NotificationMode model) {
        // Holds no state; the check is wholly the model's isHasProgress flag.
        return !model.isHasProgress();
    }
}
