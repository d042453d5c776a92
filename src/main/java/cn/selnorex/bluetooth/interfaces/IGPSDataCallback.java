/*
 * Callback for a GPS data fetch, reporting error codes, progress as current and maximum index, and
 * completion.
 */
package cn.selnorex.bluetooth.interfaces;

/**
 * @description: GPS数据获取回调
 */

public interface IGPSDataCallback
{
    void onError(int errorCode);
    
    void onProgress(int currentIndex, int maxIndex);
    
    void onComplete();
}
