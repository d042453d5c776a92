/*
 * Holds remote watch-face entries in a list that starts empty rather than null.
 */
package cn.selnorex.watchface.viewmode;

import cn.selnorex.watchface.cache.data.RemoteWatchFaceMode;

import java.util.ArrayList;
import java.util.List;

public class RemoteWatchFaceListMode {
    public List<RemoteWatchFaceMode> mWatchFaceViewModeList = new ArrayList<>();
}
