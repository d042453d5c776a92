/*
 * Tracks timed events in progress, one entry per type name in a HashMap. onEventStart creates or
 * reuses the entry and records a start time. onEventStop records the end time, removes the entry,
 * and passes the type, end time and duration to the callback. Starting the same type twice before
 * stopping it reuses the one entry instead of keeping two.
 */
package cn.selnorex.countly;

import cn.selnorex.countly.exception.CountException;
import cn.selnorex.countly.mode.EventOperationMode;

import java.util.HashMap;

/**
 * desc ：
 * <p>
 * 用来操作单个event的启动和结束
 */

public class EventOperation {

    private HashMap<String, EventOperationMode> mEventOperationMap = new HashMap<>();
    private OnEventOperationCallBack mCallBack;

    EventOperation(OnEventOperationCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * event开始时候记录开始时间戳
     * @param type
     * @param startTime
     */
    void onEventStart(String type, long startTime) {
        EventOperationMode operationMode = checkAndGetOperation(type);
        operationMode.start(startTime);
    }

    /**
     * event结束时候记录结束时间戳，并提交该event
     * @param type
     * @param endTime
     * @throws CountException
     */
    void onEventStop(String type, long endTime) throws CountException {
        // A stop with no earlier start creates a new entry here, so commitOperation finds one, and
        // the duration then comes from an entry whose start was never recorded.
        EventOperationMode operationMode = checkAndGetOperation(type);
        operationMode.end(endTime);
        commitOperation(type);
    }

    /**
     * 提交，把提交后的结果回调一下
     *
     * @param type event name
     * @throws CountException
     */
    private void commitOperation(String type) throws CountException {
        EventOperationMode modeOperation = mEventOperationMap.get(type);
        if (modeOperation != null) {
            long duration = modeOperation.getDuration();
            // Removing the entry before the callback lets the next start of this type begin with a
            // new entry.
            mEventOperationMap.remove(type);
            mCallBack.onEventEnd(type, modeOperation.getEndTime(), duration);
        }
    }

    /**
     * 检查是否有该操作event，如果没有，则创建，如果有，则获取
     *
     * @param type event name
     * @return EventOperationMode
     */
    private EventOperationMode checkAndGetOperation(String type) {
        EventOperationMode eventOperationMode = mEventOperationMap.get(type);
        if (eventOperationMode == null) {
            eventOperationMode = new EventOperationMode(type);
            mEventOperationMap.put(type, eventOperationMode);
        }
        return eventOperationMode;
    }

    /**
     * 操作event的接口
     */
    public interface OnEventOperationCallBack {
        void onEventEnd(String type, long endTime, long duration);
    }

}
