/*
 * Simulates a location source with no hardware. A background HandlerThread gets a message about
 * once a second, moves the last position 0.001 degrees up in latitude and longitude, and passes
 * the new LocationMode to the registered callback. startRequestLocation schedules the first
 * message only when not already working, and stop removes queued messages so that the
 * self-rescheduling loop ends. The given config and Context are not used.
 */
package cn.selnorex.workout.location;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.selnorex.commonmodel.model.LocationMode;

import java.util.Random;

public class LocationManagerMonitor implements LocationManager, Handler.Callback {
    private final static double INIT_LATITUDE = 40.05644;
    private final static double INIT_LONGITUDE = 116.308485;

    private boolean isWorking = false;

    private Random mRandom = new Random();
    /**
     * Starts at the fixed initial coordinates with a random speed of 0 to 9 and an accuracy of 10,
     * following the argument order used in LocationManagerSystem.getLocationMode.
     */
    private LocationMode mLastLocationMode = new LocationMode(System.currentTimeMillis(), INIT_LATITUDE, INIT_LONGITUDE, 0, mRandom.nextInt(10), 10);

    private CallBack mCallBack;

    private HandlerThread handlerThread = new HandlerThread("location monitor");
    private Handler mHandler;


    public LocationManagerMonitor(Context context) {
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public void setLocationConfig(LocationConfig locationConfig) {
        //NO DO;
    }

    @Override
    public LocationMode getLastKnowLocation() {
        return mLastLocationMode;
    }

    @Override
    public synchronized void startRequestLocation(CallBack callBack) {
        if (!isWorking) {
            isWorking = true;
            this.mCallBack = callBack;
            // stop() removes message code 0, and the first update comes after about one second.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public synchronized void stop() {
        mHandler.removeMessages(0);
        isWorking = false;
    }

    @Override
    public synchronized boolean isWorking() {
        return this.isWorking;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick adds 0.001 to latitude and longitude, so 40.05644 becomes 40.05744 after the
        // first tick and 40.05844 after the second.
        double lat = mLastLocationMode.getLatitude() + 1 * 0.001;
        boolean isAdd = mRandom.nextBoolean();
        double lon = mLastLocationMode.getLongitude() + 1 * 0.001;
        isAdd = mRandom.nextBoolean();

        mLastLocationMode = new LocationMode(System.currentTimeMillis(), lat, lon, 0, mRandom.nextInt(10), 10);

        if (mCallBack != null) {
            mCallBack.onLocationUpdate(mLastLocationMode);
        }
        // Rescheduling here keeps the loop going until stop() removes the queued message; this
        // method runs on the handler thread, not on the caller's thread.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        return true;
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
