/*
 * Returns true only for notifications whose package name is in the supplied list. It can also
 * chain a duplicate check from an OldProtocolFilter.
 */
package cn.selnorex.messagepush.filter;

import android.content.Context;

import cn.selnorex.messagepushnew.impl.notification.filter.BaseFilter;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

import java.util.List;

/**
 * 包名过滤器。
 *
 */

public class PackageFilter extends BaseFilter {

    private List<String> mPackageList;
    private OldProtocolFilter mExtraFilter;

    public PackageFilter(List<String> packageList, OldProtocolFilter oldProtocolFilter) {
        super("unSupported application!");
        mPackageList = packageList;
        mExtraFilter = oldProtocolFilter;
    }

    @Override
    protected boolean filter(Context context, NotificationMode model) {
        boolean isPass = mPackageList.contains(model.getPackageName());
        if (mExtraFilter != null) {
            // The && short-circuits, so the OldProtocolFilter cache is only consulted and updated
            // for packages already in the list.
            isPass = isPass && mExtraFilter.filter(context, model);
        }
        return isPass;
    }
}
