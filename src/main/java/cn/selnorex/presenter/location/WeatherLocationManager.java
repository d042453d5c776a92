/*
 * Wraps WeatherLocationGather to give a single blocking location lookup instead of a callback.
 * getLocation starts one request inside a SyncConverter, handing back a fresh fix or, after the
 * timeout, the last known location, or an error when neither exists.
 */
package cn.selnorex.presenter.location;

import android.content.Context;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.presenter.R;
import cn.selnorex.util.task.SyncConverter;

public class WeatherLocationManager {
    private WeatherLocationGather mLocationManager;
    /**
     * Loaded once at construction so the timeout callback can build its error without holding a
     * Context.
     */
    private String mFailText ;
    public WeatherLocationManager(Context context){
        mLocationManager = new WeatherLocationGather(context);
        mFailText = context.getString(R.string.s_location_failed);
    }

    public LocationMode getLastKnowLocation(){
        return mLocationManager.getLastLocation();
    }

    /**
     * 获取当前位置。因为获取位置信息时，使用回调函数的方式，所以导致该函数不能跟其他模块的异步函数结合使用，
     * 所以需要进行异步转同步。
     */
    public LocationMode getLocation() throws Exception {
        return new SyncConverter<LocationMode>() {
            @Override
            public void doAsyncTask() {
                mLocationManager.startRequestLocation(new WeatherLocationGather.CallBack() {
                    @Override
                    public void onLocationUpdate(LocationMode mode) {
                        setResult(mode);
                    }

                    @Override
                    public void onTimeOutLocate() {
                        // On timeout the last known location is used as a fallback; only when
                        // there is none is a PresenterException with the location-failed text
                        // reported.
                        LocationMode location = mLocationManager.getLastLocation();
                        if(location == null){
                            PresenterException exception = new PresenterException(mFailText);
                            setError(exception);
                        }else{
                            setResult(location);
                        }
                    }
                });
            }
        }.run();
    }
}
