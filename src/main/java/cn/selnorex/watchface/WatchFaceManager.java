/*
 * Central access point for watch faces on the connected device. It holds the bundled system,
 * personal and custom faces that WatchFaceLocalConfig loads through the init methods. It forwards
 * cache and install-record work to a WatchFaceStore and a WatchFaceInstallManager. Device type and
 * id are read from the context's Bluetooth device on each call, so every store operation is keyed
 * to whichever device is current at that moment.
 */
package cn.selnorex.watchface;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.WatchFaceStore;
import cn.selnorex.watchface.cache.data.RemoteWatchFaceMode;
import cn.selnorex.watchface.cache.data.WatchFaceInstallInfoMode;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.pb.WatchFaceOTADataBuilder;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;
import cn.selnorex.watchface.xml.remote.RemoteWatchFaceParser;

import com.selnorex.lz4.ILZ4Compressor;
import com.selnorex.lz4.LZ4HCContinueCompressorImp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WatchFaceManager {
	private WatchFaceContext     mWatchFaceContext;
	private WatchFaceStore       mWatchFaceStore;
	private List<WatchFaceMode>  mSystemWatchFaceModeList;
	/**
	 * Null until initPersonalWatchFace runs; the custom mode below stays null likewise until
	 * initCustomWatchFace runs.
	 */
	private List<WatchFaceMode>  mPersonalWatchFaceModeList;
	private WatchFaceMode        mCustomWatchFaceMode;
	private ILZ4Compressor       mLZ4Compressor;

	private WatchFaceInstallManager mWatchFaceInstallManager;
	private OnDeviceResourceCheckListener mResourceCheckListener;

	public WatchFaceManager(WatchFaceContext watchFaceContext, String rootCachePath) {
		this.mWatchFaceContext = watchFaceContext;
		// The store receives the context's local store and the root cache path passed in.
		this.mWatchFaceStore = new WatchFaceStore(watchFaceContext.getLocalStore(), rootCachePath);
		this.mSystemWatchFaceModeList = new ArrayList<>();
		this.mLZ4Compressor = new LZ4HCContinueCompressorImp();
		this.mWatchFaceInstallManager = new WatchFaceInstallManager();
	}

	public String getDeviceType() {
		return mWatchFaceContext.getBlueToothDevice().getDeviceType();
	}

	public String getDeviceId() {
		return mWatchFaceContext.getBlueToothDevice().getDeviceId();
	}

	/**
	 * Half the device watch face size, by integer division: 240 gives 120, and 241 also gives 120.
	 */
	public int getWatchFaceCentre() {
		return mWatchFaceContext.getBlueToothDevice().getDeviceWatchFaceSize() / 2;
	}

	public int getWatchFaceSize() {
		return mWatchFaceContext.getBlueToothDevice().getDeviceWatchFaceSize();
	}

	public void setResourceCheckListener(OnDeviceResourceCheckListener resourceCheckListener) {
		this.mResourceCheckListener = resourceCheckListener;
	}

	/**
	 * Builds a new builder on every call, carrying the current size and whichever listener is set
	 * at that time.
	 */
	public WatchFaceOTADataBuilder getWatchFaceOTADataBuilder() {
		return new WatchFaceOTADataBuilder(getWatchFaceSize(), mResourceCheckListener);
	}

	public ILZ4Compressor getLZ4Compressor() {
		return mLZ4Compressor;
	}

	public List<WatchFaceMode> getSystemWatchFaceModeList() {
		return mSystemWatchFaceModeList;
	}

	public List<WatchFaceViewMode> getCachedWatchFaceModeList() throws Exception {
		// Returns the list field of the cached custom view mode stored for this device.
		return mWatchFaceStore.getCustomWatchFaceViewMode(getDeviceType(), getDeviceId()).mWatchFaceViewModeList;
	}

	public List<WatchFaceMode> getPersonalWatchFaceModeList() {
		return mPersonalWatchFaceModeList;
	}

	public WatchFaceMode getCustomWatchFaceMode() {
		return mCustomWatchFaceMode;
	}

	public void saveWatchFace(WatchFaceViewMode watchFaceViewMode) throws PresenterException {
		mWatchFaceStore.saveCustomWatchFaceMode(getDeviceType(), getDeviceId(), watchFaceViewMode);
	}

	public void removeWatchFace(int id, long getTag) throws PresenterException {
		mWatchFaceStore.removeCustomWatchFaceViewMode(getDeviceType(), getDeviceId(), id, getTag);
	}

	/**
	 * Clears the downloaded flag on every cached remote face with this id, then saves the whole
	 * list back.
	 */
	public void updateRemoteWatchFaceCacheHasDownloadedToFalse(long id) throws Exception {
		List<RemoteWatchFaceMode> remoteWatchFaceModeList = getRemoteWatchFaceCache();
		for (RemoteWatchFaceMode remoteWatchFaceMode : remoteWatchFaceModeList) {
			if (remoteWatchFaceMode.getId() == id) {
				remoteWatchFaceMode.hasDownloaded = false;
			}
		}
		updateRemoteWatchFaceCache(remoteWatchFaceModeList);
	}


	public void initSystemWatchFace(List<WatchFaceMode> mSysWatchFaceModes) {
		// Keeps the list passed in, not a copy, replacing the empty list set by the constructor.
		mSystemWatchFaceModeList = mSysWatchFaceModes;
	}

	public void initPersonalWatchFace(List<WatchFaceMode> mPersonalWatchFaceModes) {
		mPersonalWatchFaceModeList = mPersonalWatchFaceModes;
	}

	public void initCustomWatchFace(WatchFaceMode mCustomWatchFaceMode) {
		this.mCustomWatchFaceMode = mCustomWatchFaceMode;
	}

	public List<RemoteWatchFaceMode> getRemoteWatchFaceCache() throws Exception {
		return mWatchFaceStore.getOnLineWatchFaceMode(getDeviceType(), getDeviceId());
	}

	public void updateRemoteWatchFaceCache(List<RemoteWatchFaceMode>                                            onLineWatchFaceModes) throws Exception {
		mWatchFaceStore.saveOnLineWatchFaceMode(getDeviceType(), getDeviceId(), onLineWatchFaceModes);
	}

	public RemoteWatchFaceParser getRemoteWatchFaceParser(byte[] fileStream, String filePath) {
		return new RemoteWatchFaceParser(fileStream, filePath, getWatchFaceCentre());
	}

	public String getRemoteWatchFaceDownloadPath(RemoteWatchFaceMode remoteWatchFaceMode) {
		// The store chooses the download folder from the device type, the device id and the remote
		// face's name; the thumbnail path below is thumb.png inside that folder.
		return mWatchFaceStore.getRemoteWatchFaceDownloadPath(getDeviceType(), getDeviceId(), remoteWatchFaceMode.getName());
	}

	public String getRemoteWatchFaceThumbDownloadPath(RemoteWatchFaceMode remoteWatchFaceMode) {
		return getRemoteWatchFaceDownloadPath(remoteWatchFaceMode) + (File.separator + "thumb.png");
	}

	public String getLocalWatchFaceThumbPath() {
		return mWatchFaceStore.getLocalWatchFaceRandomThumbPath(getDeviceType(), getDeviceId());
	}

	/**
	 * Despite the parameter names, these are the watch face id and tag that the install records
	 * are matched on.
	 */
	public boolean hasInstall(int fontType, long fontTime) throws PresenterException {
		return mWatchFaceInstallManager.hasInstall(mWatchFaceStore, getDeviceType(), getDeviceId(), fontType, fontTime);
	}

	public WatchFaceInstallInfoMode getInstallInfo(int watchFaceType, long watchFaceTime) throws PresenterException {
		return mWatchFaceInstallManager.getInstallInfo(mWatchFaceStore, getDeviceType(), getDeviceId(), watchFaceType, watchFaceTime);
	}

	/**
	 * Delegates the slot choice to the one install manager this object owns, so its install
	 * counter carries across calls.
	 */
	public int getNextWatchFaceInstallId() throws PresenterException {
		return mWatchFaceInstallManager.getNextInstallWatchFaceId(mWatchFaceStore, getDeviceType(), getDeviceId());
	}

	public void deleteInstallCache(int installId) throws PresenterException {
		mWatchFaceInstallManager.removeInstallInfo(mWatchFaceStore, getDeviceType(), getDeviceId(), installId);
	}

	/**
	 * When the current thread has been interrupted, the record is not saved, yet the face id is
	 * still returned, boxed as an Integer.
	 */
	public Object updateInstallWatchFaceCache(int fontType, long fontTime, int watchFaceInstallId) throws PresenterException {
		if (!Thread.currentThread().isInterrupted()) {
			mWatchFaceInstallManager.installWatchFace(mWatchFaceStore, getDeviceType(), getDeviceId(), fontType, fontTime,
					watchFaceInstallId);
		}
		return fontType;
	}

	public void clearInstallCache() throws Exception {
		mWatchFaceInstallManager.clearInstallInfo(mWatchFaceStore, getDeviceType(), getDeviceId());
	}

	/**
	 * Set through setResourceCheckListener and handed to every WatchFaceOTADataBuilder made by
	 * getWatchFaceOTADataBuilder.
	 */
	public interface OnDeviceResourceCheckListener {

		/**
		 * check device resource exist or not
		 *
		 * @param resourceId
		 */
		int checkDeviceResource(String resourceId) throws PresenterException;
	}

}
