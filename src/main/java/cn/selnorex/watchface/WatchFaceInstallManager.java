/*
 * Keeps per-device records of which watch face occupies each of two install slots on the watch,
 * stored through WatchFaceStore under the device type and id. Every method reads the stored list
 * fresh, and the methods that change it edit it and save it back whole. getNextInstallWatchFaceId
 * picks the slot to use next, and installWatchFace records the face in that slot and advances the
 * in-memory counter that the picker relies on.
 */
package cn.selnorex.watchface;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.WatchFaceStore;
import cn.selnorex.watchface.cache.data.WatchFaceInstallInfoMode;

import java.util.Iterator;
import java.util.List;

public class WatchFaceInstallManager {

	/**
	 * The two install ids handed out in turn.
	 */
	private static final int[]  INSTALL_UP_ID_ARRAY = {65281, 65282};
	/**
	 * Counts installs done through this instance; it is not stored, so it starts at zero again
	 * with each new instance.
	 */
	private              int    mInstallTimes       = 0;

	/**
	 * While fewer than two records exist, the record count picks the slot and resets the counter:
	 * 0 records gives 65281, 1 gives 65282. Once both exist the counter alone decides, so as
	 * installs bring it to 2 then 3 the ids go 65281 then 65282, cycling by modulo.
	 */
	public int getNextInstallWatchFaceId(WatchFaceStore watchFaceStore, String deviceType, String deviceId)
			throws PresenterException {
		List<WatchFaceInstallInfoMode> installedWatchFaceList = watchFaceStore.getWatchFaceInstallInfo(deviceType, deviceId);
		if (installedWatchFaceList.size() < INSTALL_UP_ID_ARRAY.length) {
			mInstallTimes = installedWatchFaceList.size();
		}
		return INSTALL_UP_ID_ARRAY[mInstallTimes % INSTALL_UP_ID_ARRAY.length];
	}

	public void installWatchFace(WatchFaceStore watchFaceStore, String deviceType, String deviceId, int watchFaceId,
	                             long watchFaceTag, int watchFaceInstallId) throws PresenterException {
		List<WatchFaceInstallInfoMode> installInfoModeList = watchFaceStore.getWatchFaceInstallInfo(deviceType, deviceId);
		// Dropping any record with this install id first keeps one record per slot, so installing
		// into an occupied slot replaces the face there.
		removeInstallInfo(installInfoModeList, watchFaceInstallId);
		WatchFaceInstallInfoMode watchFaceInstallInfoMode = new WatchFaceInstallInfoMode(watchFaceId, watchFaceTag, watchFaceInstallId);
		installInfoModeList.add(watchFaceInstallInfoMode);
		watchFaceStore.saveWatchFaceInstallInfo(deviceType, deviceId, installInfoModeList);
		mInstallTimes++;
	}

	public WatchFaceInstallInfoMode getInstallInfo(WatchFaceStore watchFaceStore, String deviceType, String deviceId, int watchFaceId,
	                                               long watchFaceTag) throws PresenterException {
		List<WatchFaceInstallInfoMode> installedWatchFaceList = watchFaceStore.getWatchFaceInstallInfo(deviceType, deviceId);
		for (WatchFaceInstallInfoMode watchFaceInstallInfoMode : installedWatchFaceList) {
			if (watchFaceInstallInfoMode.isTheSameWatchFace(watchFaceId, watchFaceTag)) {
				return watchFaceInstallInfoMode;
			}
		}
		// Reached when no stored record matches both the id and the tag.
		throw new PresenterException("系统错误，没找到对应安装的表盘！");
	}

	private void removeInstallInfo(List<WatchFaceInstallInfoMode> installInfoModeList, int watchFaceInstallId) {
		for (Iterator<WatchFaceInstallInfoMode> iterator = installInfoModeList.iterator(); iterator.hasNext(); ) {
			WatchFaceInstallInfoMode watchFaceInstallInfoMode = iterator.next();
			if (watchFaceInstallInfoMode.getInstallId() == watchFaceInstallId) {
				iterator.remove();
			}
		}
	}

	public void removeInstallInfo(WatchFaceStore watchFaceStore, String deviceType, String deviceId, int watchFaceInstallId)
			throws PresenterException {
		List<WatchFaceInstallInfoMode> installInfoModeList = watchFaceStore.getWatchFaceInstallInfo(deviceType, deviceId);
		removeInstallInfo(installInfoModeList, watchFaceInstallId);
		watchFaceStore.saveWatchFaceInstallInfo(deviceType, deviceId, installInfoModeList);
	}

	public boolean hasInstall(WatchFaceStore watchFaceStore, String deviceType, String deviceId, int watchFaceId, long watchFaceTag)
			throws PresenterException {
		List<WatchFaceInstallInfoMode> installedWatchFaceList = watchFaceStore.getWatchFaceInstallInfo(deviceType, deviceId);
		for (WatchFaceInstallInfoMode watchFaceInstallInfoMode : installedWatchFaceList) {
			if (watchFaceInstallInfoMode.isTheSameWatchFace(watchFaceId, watchFaceTag)) {
				return true;
			}
		}
		return false;
	}

	public void clearInstallInfo(WatchFaceStore watchFaceStore, String deviceType, String deviceId) throws Exception {
		watchFaceStore.clearInstallInfo(deviceType, deviceId);
	}

}
