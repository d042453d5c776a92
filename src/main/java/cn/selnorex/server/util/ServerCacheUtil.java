/*
 * Keeps one shared map from request keys to in-flight request handles, so a request can be
 * cancelled later by key or all at once; remove only forgets a handle, while the cancel methods
 * also call cancel on any handle that is a reactive-streams Subscription.
 */
package cn.selnorex.server.util;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

import timber.log.Timber;

/**
 * 接口请求缓存工具
 */
public enum ServerCacheUtil {
    INSTANCE;

    private String TAG = "ServerCacheUtil";
    /**
     * Counts every add call for the log and is never decreased, unlike the map size.
     */
    private int totalCall = 0;
    private Map<String,Object> callMap = new HashMap<>();

    public void add(String key, Object target) {
        callMap.put(key, target);
        Timber.tag(TAG).i("新增一条请求("+ callMap.size() + "/" + ++totalCall +") : " + key);
    }

    public void remove(String key) {
        if(callMap.containsKey(key)){
            callMap.remove(key);
            Timber.tag(TAG).i("删除一条请求("+ callMap.size() + ") : " + key);
        }
    }

    public void cancelRequest(String key) {
        Timber.tag(TAG).i("取消一条请求 : %s", key);
        if(callMap.containsKey(key)) {
            Object target = callMap.remove(key);
            cancel(key, target);
        }
    }

    public void cancelAllRequest() {
        Timber.tag(TAG).i("取消所有请求！！！");
        if(callMap.size() > 0) {
            for (Map.Entry<String,Object> entry : callMap.entrySet()) {
                cancel(entry.getKey(), entry.getValue());
            }
            // Cleared after the loop rather than removing entries inside it, which would break the
            // entrySet iteration.
            callMap.clear();
        }
    }

    private void cancel(String key, Object target) {
        if(target instanceof Subscription) {
            Timber.tag(TAG).i("------遍历取消请求 : %s", key);
            ((Subscription)target).cancel();
        }
    }

}
