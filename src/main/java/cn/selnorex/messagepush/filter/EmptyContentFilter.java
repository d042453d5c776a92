/*
 * Filters notifications by whether they carry content, returning the model's hasContent result.
 */
package cn.selnorex.messagepush.filter;

import android.content.Context;

import cn.selnorex.messagepushnew.impl.notification.filter.BaseFilter;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

/**
 * 空内容过滤器。
 *
 */

public class EmptyContentFilter extends BaseFilter {

    public EmptyContentFilter() {
        super("empty content");
    }

    @Override
    public boolean filter(Context context, NotificationMode model) {
        // The whole check is delegated to NotificationMode; this class keeps no state.
        return model.hasContent();
    }
}
