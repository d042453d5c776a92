/*
 * Wraps the Android platform location service. When both permissions are granted and it is not
 * already working, startRequestLocation subscribes to repeated GPS updates if the config asks for
 * high accuracy and GPS is on; otherwise it asks once for a coarse fix on the main looper. Each
 * fix reaches onLocationChanged, is checked against the config's accuracy threshold and, if
 * accepted, is turned into a LocationMode for the callback. getLastKnowLocation makes the same
 * GPS-or-network choice. Set the config before starting, because the provider is chosen at start
 * time.
 */
package cn.selnorex.workout.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import cn.selnorex.commonmodel.model.LocationMode;

public class LocationManagerSystem implements LocationManager, LocationListener {
    private Context mContext;
    private android.location.LocationManager mLocationClient;
    private LocationConfig mConfig;


    private CallBack mCallBack;
    private boolean mIsWorking = false;


    public LocationManagerSystem(Context context) {
        this.mContext = context;
        this.mLocationClient = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The default config has high accuracy off, zero minimum time and distance, and no
        // accuracy filter.
        mConfig = new LocationConfig.Builder().build();
    }

    @Override
    public void setLocationConfig(LocationConfig config) {
        this.mConfig = config;
    }


    /**
     * Needs both fine and coarse permission; if either is missing, start and stop do nothing and
     * getLastKnowLocation returns null.
     */
    private boolean checkLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
               ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public LocationMode getLastKnowLocation() {
        Location location = null;
        if (checkLocationPermission(mContext)) {
            // When high accuracy is requested but GPS is off, this falls back to the network
            // provider.
            if (mConfig.isHighAccuracy() && this.mLocationClient.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                location = this.mLocationClient.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            } else {
                location = this.mLocationClient.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            }
        }

        if (location != null) {
            return getLocationMode(location);
        } else {
            // Null when permission is missing or the chosen provider has no cached fix.
            return null;
        }
    }

    private LocationMode getLocationMode(Location location) {
        // The argument order is time, latitude, longitude, altitude, speed and accuracy, all taken
        // directly from the platform Location.
        LocationMode mode = new LocationMode(location.getTime(), location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getSpeed(), location.getAccuracy());
        return mode;
    }

    @Override
    public synchronized void startRequestLocation(CallBack callBack) {
        if (!isWorking() && checkLocationPermission(mContext)) {
            // Set before the request is made and cleared only by stop(), so it stays true after a
            // single coarse update has been delivered.
            mIsWorking = true;
            this.mCallBack = callBack;

            if (mConfig.isHighAccuracy() && this.mLocationClient.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                this.mLocationClient.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, mConfig.getMinTime(), mConfig.getMinDistance(),
                                                            this);
            } else {
                // Without high accuracy only one coarse update is delivered; another start call
                // needs stop() first, because mIsWorking is still set.
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                this.mLocationClient.requestSingleUpdate(criteria, this, Looper.getMainLooper());
            }
        }
    }

    @Override
    public synchronized void stop() {
        // If permission has been revoked, updates are not removed and the working flag stays true.
        if (checkLocationPermission(mContext)) {
            this.mLocationClient.removeUpdates(this);
            mIsWorking = false;
        }
    }

    @Override
    public synchronized boolean isWorking() {
        return mIsWorking;
    }

    @Override
    public boolean isEnable() {
        // High accuracy needs GPS; otherwise either GPS or the network provider is enough.
        if (mConfig.isHighAccuracy()) {
            return this.mLocationClient.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } else {
            return this.mLocationClient.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                   || this.mLocationClient.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        boolean isAvailableLocation;
        isAvailableLocation = isAvailableLocation(location);
        if (this.mCallBack != null && isAvailableLocation) {
            this.mCallBack.onLocationUpdate(getLocationMode(location));
        }

    }

    /**
     * With a threshold set, a fix passes only if its accuracy radius is strictly smaller: a
     * threshold of 20 accepts 15 but rejects 20 and 25.
     */
    private boolean isAvailableLocation(Location location) {
        if (!mConfig.hasAccuracy()) {
            return true;
        } else {
            return (mConfig.getMinAccuracy() > location.getAccuracy()) ? true : false;
        }
    }

    /**
     * Required by LocationListener; provider status changes are not used.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
