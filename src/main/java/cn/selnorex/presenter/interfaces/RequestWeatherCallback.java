/*
 * Single-method callback notifying a listener that a weather request fired.
 */
package cn.selnorex.presenter.interfaces;

public interface RequestWeatherCallback {
    /**
     * 通知触发了请求天气事件
     */
    void onRequestWeather();
}
