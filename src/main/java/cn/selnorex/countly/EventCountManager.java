/*
 * Records analytics events into local sessions and uploads a session once it fills up. Plain
 * events go straight to addEvent. Timed events go through startEvent and stopEvent, where
 * EventOperation pairs them by type and calls back into the three-argument addEvent with the
 * measured duration. Each add runs on RxJava's single scheduler: it writes the event under the
 * session keyed by startTimeStamp, then reads all stored sessions and uploads any that hold
 * MOST_EVENT_COUNT or more events. A session is deleted only after the server reports success.
 */
package cn.selnorex.countly;

import android.content.Context;
import android.util.Log;

import cn.selnorex.countly.config.Config;
import cn.selnorex.countly.config.CountlyContext;
import cn.selnorex.countly.exception.CountException;
import cn.selnorex.countly.store.local.LocalStore;
import cn.selnorex.countly.store.local.mode.SessionDB;
import cn.selnorex.countly.store.remote.RemoteStore;
import cn.selnorex.countly.store.remote.mode.SessionSER;
import cn.selnorex.countly.util.ModeConvertUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc ：
 * <p>
 * 事件统计管理类
 */

public class EventCountManager {

    private RemoteStore mRemoteStore;
    private LocalStore mLocalStore;
    private EventOperation mEventOperation;
    private static final String TAG = "EventCountManager";
    /**
     * With 10, a session holding 9 events is kept; the 10th add brings its size to 10 and triggers
     * the upload.
     */
    public static final int MOST_EVENT_COUNT = 10;//最多保存事件数量
    private CountlyContext mContext;
    /**
     * Set once in the constructor, so every event added through this instance is filed under the
     * same session key.
     */
    private long startTimeStamp; //开始新session时的开始时间戳


    public EventCountManager(Context context, Config config) {
        mContext = new CountlyContext(context);
        mContext.setConfig(config);
        startTimeStamp = System.currentTimeMillis();
        mLocalStore = new LocalStore(context);
        mRemoteStore = new RemoteStore();
        // The method reference sends the callback's onEventEnd(type, endTime, duration) to
        // addEvent, so a finished timed event is stored like any other.
        mEventOperation = new EventOperation(this::addEvent);
    }

    // 直接增加event事件
    public void addEvent(String type, long timeStamp) {
        // A duration of 0 marks an event with no measured length.
        addEvent(type, timeStamp, 0);
    }

    //开始event事件
    public void startEvent(String type, long timeStamp) {
        Log.i(TAG, "start event type = " + type + "  time = " + timeStamp);
        mEventOperation.onEventStart(type, timeStamp);
    }

    //结束event事件
    public void stopEvent(String type, long timeStamp) {
        Log.i(TAG, "end event type = " + type + "  time = " + timeStamp);
        try {
            // A CountException from the stop path is only logged, not rethrown, and the event is
            // not retried.
            mEventOperation.onEventStop(type, timeStamp);
        } catch (CountException e) {
            Log.i(TAG, e.getMessage());
        }
    }

    public void addEvent(String type, long timeStamp, long duration) {

        Observable<Object> observable = Observable
                .just(new Object())
                .subscribeOn(Schedulers.single())
                .map(o -> {
                    //先添加到本地session中
                    mLocalStore.addEvent(startTimeStamp, timeStamp, type, duration);
                    //添加成功完成本地同步后，检查要不要上传
                    return mLocalStore.getAllSession();
                })
                .flatMap(localAllSessionList -> Observable.fromIterable(localAllSessionList)
                        .flatMap(sessionMode -> checkSessionNeedUpload(sessionMode))
                );


        Log.i(TAG, "add event type = " + type + "  time = " + timeStamp + " duration = " + duration);
        // Subscribing is what starts the chain, and any error, a failed upload included, ends up
        // only in this log line.
        observable.subscribe(o -> Log.e(TAG, "commit success"),
                throwable -> Log.e(TAG, throwable.getMessage()));
    }

    /**
     * 检查Session是否超过最大限制，如果超过了，则上传，并删除本地该Session
     *
     * @param sessionMode
     * @return
     */
    private Observable<Object> checkSessionNeedUpload(SessionDB sessionMode) throws CountException {
        // Sessions below the limit pass through unchanged. Every stored session is checked, not
        // only the one just written, so a session kept after a failed upload is tried again on the
        // next add.
        if (sessionMode.getEventModeList().size() >= MOST_EVENT_COUNT) {
            return uploadSession(sessionMode);
        } else {
            return Observable.just(sessionMode);
        }
    }


    /**
     * 上传Session，成功后删除本地该Session，返回上传结果
     *
     * @param sessionMode
     * @return
     */
    private Observable<Object> uploadSession(SessionDB sessionMode) throws CountException {
        SessionSER sessionSER = ModeConvertUtils.SessionDBToSessionSER(mContext, sessionMode);
        return mRemoteStore
                .addEvent(sessionSER)
                .map(o -> {
                    // On failure the session stays in the local store, and the thrown
                    // CountException ends the chain in the subscribe error handler.
                    if (o.isSuccess()) {
                        //上传成功了，删除该SessionDB
                        mLocalStore.deleteSession(sessionMode.getId());
                    } else {
                        throw new CountException("network error " + o.getMsg());
                    }
                    return o;
                });
    }

}
