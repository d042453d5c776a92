/*
 * Holds the install records stored in the local cache, starting with an empty list, so a fresh
 * instance is an empty record set, which is how clearInstallInfo clears them.
 */
package cn.selnorex.watchface.cache.data;

import java.util.ArrayList;
import java.util.List;

public class WatchFaceSetupInfoListMode {

    public List<WatchFaceInstallInfoMode> watchFaceSetupInfoModeList;

    public WatchFaceSetupInfoListMode() {
        watchFaceSetupInfoModeList = new ArrayList<>();
    }
}
