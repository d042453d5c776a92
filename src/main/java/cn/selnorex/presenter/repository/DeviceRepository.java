/*
 * Keeps a device's A-GPS data current. The private checkAGPSVersion compares server time with the
 * last update time held by the Bluetooth store, and when the data has expired it fills a
 * VersionCheckResult with a timestamp and a file path. The full-package flow downloads into that
 * file, and a separate call pushes the file to the device and records its expiry time. The daily
 * flow downloads a package list, sends the phone's last known location, records the daily expiry
 * time and sends the list over Bluetooth. The public Observable methods can be chained, and the
 * Disposable overloads subscribe them with a listener.
 */
package cn.selnorex.presenter.repository;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.LemovtRepository;
import cn.selnorex.presenter.PowerContext;
import cn.selnorex.presenter.helper.OTAHelper;
import cn.selnorex.presenter.location.WeatherLocationManager;
import cn.selnorex.presenter.mode.AGPSInfo;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.mode.VersionCheckResult;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.device.SystemServerTime;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class DeviceRepository extends LemovtRepository {
	/**
	 * File names under the app's files directory. T51 devices get their own name, so the two
	 * package kinds are kept in separate files.
	 */
	private static final String AGPS_PACKAGE_NAME = "A_GPS_DATA";
	private static final String AGPS_T51_PACKAGE_NAME = "A_GPS_T51_DATA";

	public DeviceRepository(PowerContext context) {
		super(context);
	}

	/**
	 * Checks the non-daily update time with a 7-day threshold and downloads the package when it
	 * has expired. Pushing the file to the device is left to otaAGpsDataToDevice.
	 */
	public Disposable upgradeAGPS(BaseDataListener<VersionCheckResult> dataListener) {
		Timber.i("daily_apgs upgradeAGPS start");
		return subscribe(checkAGPSVersion(new VersionCheckResult(), false, 7)
							 .flatMap(this::downloadAGpsPackage),
			dataListener);
	}

	public Disposable otaAGpsDataToDevice(VersionCheckResult checkResult, ProgressListener progressListener, BaseDataListener<VersionCheckResult> dataListener) {
		return subscribe(otaAGpsDataToDevice(checkResult, progressListener), dataListener);
	}

	public Observable<VersionCheckResult> otaAGpsDataToDevice(VersionCheckResult checkResult, ProgressListener progressListener) {
		// A result that needs no update passes through untouched. Otherwise the non-daily expiry
		// time is written before the file at getAGPSPath is sent, and both steps run inside map on
		// the subscribing thread.
		if (checkResult.isNeedUpdateAGps()) {
			return Observable.just(checkResult)
				.map(result -> {
					getBluetoothStore().setAGpsExpiredTime(false, result.getAGpsUpdateTimeStamp());
					Timber.i("daily_apgsupgradeAGPS set time done");
					getBluetoothStore().otaAGps(result.getAGPSPath(), progressListener);
					Timber.i("daily_apgsupgradeAGPS otaAGps  done");
					return result;
				});
		}
		return Observable.just(checkResult);
	}

	public Observable<VersionCheckResult> downloadAGpsPackage(VersionCheckResult checkResult) {
		if (checkResult.isNeedUpdateAGps()) {
			// The device type is read once, when the chain is built rather than when it runs. It
			// picks both the download endpoint and the header bytes.
			boolean isT51Device = "T51_LEMOVT".equals(getBluetoothDevice().getDeviceType());
			return Observable.just(checkResult)
				.flatMap(result -> isT51Device ? getRemoteStore().downloadT51AGpsPackage() : getRemoteStore().downloadAGpsPackage())
				.map(responseBody -> {
					try {
						// header bytes written before the package data, differing per device type
						byte[] head = isT51Device ? new byte[]{0, 0, -66, 9} : new byte[]{0, 0, -44, 15};
						OTAHelper.saveAGPSData(checkResult.getAGPSPath(), head, responseBody.byteStream());
						LogUtil.v("DeviceRepository", "daily_apgsupgradeAGPS save pkg done");
						// the saved package is offered on the main and settings screens
						EventBus.getDefault().post(new UIModuleCallBackInfo(UIModuleCallBackInfo.MSG_TYPE_NEW_AGPS_VERSION,
							new AGPSInfo(checkResult.getAGpsUpdateTimeStamp(), checkResult.getAGPSPath(), false)));
						return checkResult;
					} catch (IOException e) {
						// A failed write ends the stream with an error, so no new-version event is
						// posted for a file that was not saved.
						throw new PresenterException("can not save AGps data to disk!");
					}
				});
		}
		return Observable.just(checkResult);
	}

	/**
	 * Uses the daily update time with a 1-day threshold, then downloads and sends in one chain.
	 */
	public Disposable sendDailyAGPSData(WeatherLocationManager mLocationManager, BaseDataListener<VersionCheckResult> dataListener) {
		Timber.i("daily_apgsstart");
		return subscribe(checkAGPSVersion(new VersionCheckResult(), true, 1)
							 .flatMap(result -> downloadAGpsDailyAndSendToDevice(mLocationManager, result)),
			dataListener);
	}

	public Observable<VersionCheckResult> downloadAGpsDailyAndSendToDevice(WeatherLocationManager mLocationManager, VersionCheckResult result) {
		Timber.i("daily_apgsstart_download_pkg");
		OTAPathVersion pathVersion = result.getOtaPathVersion();
		// A version counts as supported when apolloVersion is above 0.2, or exactly 0.2 with
		// betaVersion at least 1.2. For example, 0.2/1.1 fails, while 0.2/1.2 and 0.3 with any
		// beta pass. A null version counts as unsupported.
		boolean isSupportDailyDevice = pathVersion != null && (pathVersion.apolloVersion > 0.2f || (pathVersion.apolloVersion == 0.2f && pathVersion.betaVersion >= 1.2f));
		boolean isApollo101Series = "42AP".equals(getDeviceType());
		// Only 42AP devices are held back by that version check. Other device types proceed
		// whenever an update is needed.
		if (result.isNeedUpdateAGps() && !(isApollo101Series && !isSupportDailyDevice)) {
			// Starting from a placeholder item delays the download until subscription.
			return Observable.just(new Object())
				.flatMap(o -> getRemoteStore().downloadAGpsPackageDaily())
				.map(responseBody -> OTAHelper.parseAGPSPackageList(result.getAGpsUpdateTimeStamp(), responseBody.bytes()))
				.map(list -> {
					Timber.i("daily_apgsset_time_complete");
					setLocationToDevice(mLocationManager);
					Timber.i("daily_apgsparse_complete");
					getBluetoothStore().setAGpsExpiredTime(true, result.getAGpsUpdateTimeStamp());
					Timber.i("daily_apgsset_location_complete");
					getBluetoothStore().sendAGpsDailyData(list);
					Timber.i("daily_apgsdone");
					return result;
				});
		}
		return Observable.just(result);
	}

	private void setLocationToDevice(WeatherLocationManager mLocationManager) throws PresenterException {
		LocationMode knowLocation = mLocationManager.getLastKnowLocation();
		// Without a known location nothing is sent, and the daily flow still continues.
		if (knowLocation == null) return;

		long time = CalendarUtilHelper.millsToSecond(knowLocation.getTimeStamp());
		double longitude = knowLocation.getLongitude();
		double latitude = knowLocation.getLatitude();
		long accuracy = (long) knowLocation.getAccuracy() * 100;
		long altitude = (long) knowLocation.getAltitude() * 100;
		// The timestamp goes from milliseconds to seconds. Coordinates are sent as degrees times
		// 1e7, truncated to long: for example, latitude 45.5 becomes 455000000.
		getBluetoothStore().sendAGPSLocation(time,
			(long) (latitude * 1e7),
			(long) (longitude * 1e7),
			altitude,
			accuracy);
	}

	public Disposable checkAGPSVersion(BaseDataListener<VersionCheckResult> dataListener) {
		return subscribe(checkAGPSVersion(new VersionCheckResult(), false, 7), dataListener);
	}

	public Disposable downloadAGpsPackage(VersionCheckResult checkResult, BaseDataListener<VersionCheckResult> dataListener) {
		return subscribe(downloadAGpsPackage(checkResult), dataListener);
	}

	/**
	 * checkResult stays untouched unless the data has expired. T51 devices use their own expiry
	 * check, which does not take thresholdDays.
	 */
	private Observable<VersionCheckResult> checkAGPSVersion(VersionCheckResult checkResult, boolean isDailyAGPS, int thresholdDays) {
		String deviceType = getBluetoothDevice().getDeviceType();
		return getCurrentTime()
			.map(timeMillis -> {
				Timber.i("daily_apgsstart_checkversion");
				// Server time arrives in milliseconds and is converted to seconds, dropping the
				// remainder: for example, 1234567 becomes 1234. The same value is stored as the
				// update timestamp.
				long timeStamp = timeMillis / 1000;
				long lastUpdateTime = getBluetoothStore().getAGpsLastUpdateTime(isDailyAGPS);
				boolean isT51Device = "T51_LEMOVT".equals(deviceType);
				if (isT51Device ? OTAHelper.isT51AGpsExpired(timeStamp, lastUpdateTime) : OTAHelper.isAGpsExpired(timeStamp, lastUpdateTime, thresholdDays)) {
					String AGPSPath = isT51Device
									  ? getPresenterContext().getContext().getFilesDir() + File.separator + AGPS_T51_PACKAGE_NAME
									  : getPresenterContext().getContext().getFilesDir() + File.separator + AGPS_PACKAGE_NAME;
					checkResult.setAGpsUpdateTimeStamp(timeStamp);
					checkResult.setAGPSPath(AGPSPath);
				}

				// The firmware version is parsed only for the daily flow with an update pending.
				// downloadAGpsDailyAndSendToDevice treats a missing version as unsupported.
				if (isDailyAGPS && checkResult.isNeedUpdateAGps()) {
					String deviceVersion = getBluetoothStore().getDeviceVersion(deviceType);
					OTAPathVersion otaPathVersion = OtaUtil.parseDeviceVersion(deviceVersion);
					checkResult.setOtaPathVersion(otaPathVersion);
				}
				Timber.i("daily_apgsend_checkversion");
				return checkResult;
			});
	}

	/**
	 * Expiry is judged against the server's clock, not the phone's.
	 */
	private Observable<Long> getCurrentTime() {
		return getRemoteStore().getServerTime().map(SystemServerTime::getCurrentTime);
	}
}
