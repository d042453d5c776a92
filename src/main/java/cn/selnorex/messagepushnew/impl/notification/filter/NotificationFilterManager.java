/*
 * Runs a parsed notification through an optional package filter, then an ordered list of rule
 * filters, and stops at the first rejection. The package filter sees every notification, but the
 * rules only see those flagged as added or updated. Filters are held in this manager, so set them
 * before calling filter.
 */
package cn.selnorex.messagepushnew.impl.notification.filter;

import android.content.Context;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

import java.util.ArrayList;
import java.util.List;

public class NotificationFilterManager {
    private List<BaseFilter> mAppRules = new ArrayList<>();
    private BaseFilter mPackageFilter;

    public void setPackageFilter(BaseFilter packageFilter) {
        mPackageFilter = packageFilter;
    }

    public void addFilter(BaseFilter filter) {
        mAppRules.add(filter);
    }

    public FilterResult filter(Context context, NotificationMode mode) {
        if (mPackageFilter != null && !mPackageFilter.filter(context, mode)) {
            return new FilterResult(false, mPackageFilter.getFilterMessage());
        }
        // When the add/update flag is false, the rules are skipped and the notification passes
        // once the package filter accepts it.
        if (!mode.isAddOrUpdate()) {
            return new FilterResult(true, "ok");
        }
        // Rules run in the order addFilter received them, and the first one that returns false
        // supplies the rejection message.
        for (BaseFilter appRuleFilter : mAppRules) {
            if (!appRuleFilter.filter(context, mode)) {
                return new FilterResult(false, appRuleFilter.getFilterMessage());
            }
        }
        return new FilterResult(true, "ok");
    }
}
