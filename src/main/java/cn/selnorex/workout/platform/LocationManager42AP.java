/*
 * Answers a one-off request for the current position. It starts location updates with a
 * low-accuracy configuration, hands the first fix to RideRepository.onCurrentLocationGet, and then
 * stops the manager, so each sendCurrentLocationToDevice call yields a single report.
 */
package cn.selnorex.workout.platform;

import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.workout.location.LocationConfig;
import cn.selnorex.workout.location.LocationManager;
import cn.selnorex.workout.repository.RideRepository;

class LocationManager42AP {

    private RideRepository mRepository;
    private LocationManager mLocationManager;

    LocationManager42AP(LocationManager locationManager, RideRepository repository) {
        mRepository = repository;
        mLocationManager = locationManager;
        mLocationManager.setLocationConfig(
                new LocationConfig
                        .Builder()
                        .setHighAccuracy(false)
                        .setMinAccuracy(30f)
                        .build());

    }

    void sendCurrentLocationToDevice() {
        mLocationManager.startRequestLocation(this::onLocationUpdate);
    }

    /**
     * Stopping straight after forwarding keeps the request one-shot; the next
     * sendCurrentLocationToDevice call starts updates again.
     */
    void onLocationUpdate(LocationMode locationMode) {
        mRepository.onCurrentLocationGet(locationMode);
        mLocationManager.stop();
    }

}
