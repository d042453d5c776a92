/*
 * Contract implemented by LocationManagerSystem and LocationManagerMonitor: configure, start
 * updates delivered through CallBack, read the last location and the enabled state, and stop.
 */
package cn.selnorex.workout.location;

import cn.selnorex.commonmodel.model.LocationMode;

public interface LocationManager {

    LocationMode getLastKnowLocation();

    void startRequestLocation(CallBack callBack);

    void stop();

    boolean isWorking();

    void setLocationConfig(LocationConfig locationConfig);

    interface CallBack {
        void onLocationUpdate(LocationMode locationMode);
    }

    boolean isEnable();
}
