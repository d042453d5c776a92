/*
 * Wraps a list of watch-face view models that starts empty.
 */
package cn.selnorex.watchface.viewmode;

import java.util.ArrayList;
import java.util.List;

public class WatchFaceListViewMode {
    public List<WatchFaceViewMode> mWatchFaceViewModeList = new ArrayList<>();
}
