/*
 * Requests one location fix from the system location manager and reports it through a callback,
 * giving up after ten seconds. startRequestLocation stores the callback, starts updates and posts
 * a delayed timeout message on the main looper. Whichever comes first wins: the first update
 * cancels the timeout, stops updates and forwards the fix, while the timeout stops updates and
 * calls onTimeOutLocate instead.
 */
package cn.selnorex.presenter.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.workout.location.LocationManager;
import cn.selnorex.workout.location.LocationManagerSystem;

/**
 * Description:请求一次位置信息
 */
public class WeatherLocationGather implements LocationManager.CallBack {
    private static final int MAX_LOCATION_TIME = 10000;//超时时间,单位毫秒
    private static final int MSG_LOCATION_TIMEOUT = 1;
    private CallBack mCallBack;
    private Handler handler;
    private LocationManagerSystem mLocationManager;

    public WeatherLocationGather(Context context){
        mLocationManager  =new LocationManagerSystem(context);
        // The handler is bound to the main looper, so the timeout callback runs on the main thread
        // whatever thread started the request.
        handler = new Handler(Looper.getMainLooper(),message -> {
            if (message.what==MSG_LOCATION_TIMEOUT){
                stopLocation();
                if (mCallBack!=null){
                    mCallBack.onTimeOutLocate();
                }
            }
            return true;
        });
    }
    public void startRequestLocation(CallBack callBack){
        this.mCallBack = callBack;

        mLocationManager.startRequestLocation(this);

        Message message = handler.obtainMessage(MSG_LOCATION_TIMEOUT);
        handler.sendMessageDelayed(message,MAX_LOCATION_TIME);
    }

    @Override
    public void onLocationUpdate(LocationMode location) {
        // Dropping the pending timeout message keeps onTimeOutLocate from firing after a fix has
        // already been reported.
        handler.removeMessages(MSG_LOCATION_TIMEOUT);//移除超时操作
        stopLocation();
        if (mCallBack!=null){
            mCallBack.onLocationUpdate(location);
        }
    }

    public void stopLocation() {
        mLocationManager.stop();
    }

    /**
     * 获取最后一次的位置信息
     */
    public LocationMode getLastLocation(){
        return mLocationManager.getLastKnowLocation();
    }

    public interface CallBack{
        /**
         * 位置信息发生变化的时候手机会回调该函数
         */
        void onLocationUpdate(LocationMode location);

        /**
         * 定位超时时手机会回调该函数
         */
        void onTimeOutLocate();
    }
}
