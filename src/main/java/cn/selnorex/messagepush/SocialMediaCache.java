/*
 * Holds a global allow flag and a per-package filter map that
 * PackageTypeData.setAllowNotificationPackage reads to decide which mapped apps remain in its
 * working copy.
 */
package cn.selnorex.messagepush;

import java.util.Map;

public class SocialMediaCache {

    private boolean isAllow;
    private Map<String, Boolean> mFilterRecord;

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }

    public Map<String, Boolean> getFilterRecord() {
        return mFilterRecord;
    }

    public void setFilterRecord( Map<String, Boolean> filterRecord) {
        this.mFilterRecord = filterRecord;
    }
}
