package cn.selnorex.countly.config;

import cn.selnorex.countly.exception.CountException;

/**
 * Supplies app and device identity values; CountlyContext forwards its matching getters to an
 * implementation set through setConfig.
 */
public interface Config {
    /**
     * @return app key
     * @throws CountException
     */
    String getAppKey() throws CountException;

    /**
     * @return app name
     * @throws CountException
     */
    String getAppName() throws CountException;

    /**
     * @return user's id
     * @throws CountException
     */
    String getUserId() throws CountException;

    /**
     * @return phone id
     * @throws CountException
     */
    String getDeviceId() throws CountException;

    /**
     * @return Device type example:android iphone PC
     * @throws CountException
     */
    String getDeviceType() throws CountException;

    /**
     * @return app version
     * @throws CountException
     */
    String getAppVersion() throws CountException;
}
