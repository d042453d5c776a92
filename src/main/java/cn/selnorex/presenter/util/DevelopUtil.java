/*
 * Holds global switches that, when set, change the version data and counts used by the OTA flow.
 * The "last" switches act on a local version record: updateLastVersion overwrites the selected
 * component versions, and the update*LastNum helpers step a component count back by one. The "new"
 * switches are only read through the update*NewPath methods. Every field is public, static and
 * mutable, so a change made anywhere is seen by all callers. Each field starts false, so every
 * method passes its input through unchanged until a switch is turned on.
 */
package cn.selnorex.presenter.util;

import cn.selnorex.ota.mode.OTAPathVersion;

public class DevelopUtil {

    /**
     * 是否需要上一版本更新
     */
    public static boolean isUpdateLastVersion = false;

    ///========下面是上一版本本地路径的版本号==========
    /**
     * 是否需要更新上一版本图片
     */
    public static boolean isUpdateLastPictureVersion = false;

    /**
     * 是否需要更新上一版本阿波罗固件
     */
    public static boolean isUpdateLastApolloVersion = false;

    /**
     * 是否需要更新上一版本触摸面板固件
     */
    public static boolean isUpdateLastTouchVersion = false;

    /**
     * 是否需要更新上一版本Nordic固件
     */
    public static boolean isUpdateLastNordicVersion = false;

    /**
     * 是否需要更新上一版本FreeScale
     */
    public static boolean isUpdateLastFreeScaleVersion = false;

    /**
     * 是否需要更新上一版本心率
     */
    public static boolean isUpdateLastHeartRateVersion = false;

    //============下面是新的版本服务器的版本号=========

    /**
     * 是否需要更新服务版本
     */
    public static boolean isUpdateNewVersion = false;

    /**
     * 是否需要更新图片
     */
    public static boolean isUpdateNewPictureVersion = false;

    /**
     * 是否需要更新阿波罗固件
     */
    public static boolean isUpdateNewApolloVersion = false;

    /**
     * 是否需要更新触摸面板固件
     */
    public static boolean isUpdateNewTouchVersion = false;

    /**
     * 是否需要更新Nordic固件
     */
    public static boolean isUpdateNewNordicVersion = false;

    /**
     * 是否需要更新FreeScale
     */
    public static boolean isUpdateNewFreeScaleVersion = false;

    /**
     * 是否需要更新心率
     */
    public static boolean isUpdateNewHeartRateVersion = false;

    /**
     * 升级上一个版本
     *
     * @param otaPathVersion
     */
    public static OTAPathVersion updateLastVersion(OTAPathVersion otaPathVersion) {
        // The master flag gates all six component flags. While it is false, the object comes back
        // untouched even if some component flags are true. When it is true, the object is changed
        // in place, not copied.
        if(isUpdateLastVersion) {
            if(isUpdateLastPictureVersion) {
                // The picture version is written as 0.1f, while the other versions are written as
                // 0.
                otaPathVersion.pictureVersion = (float) 0.1;
            }
            if(isUpdateLastApolloVersion) {
                otaPathVersion.apolloVersion = 0;
            }
            if(isUpdateLastTouchVersion) {
                otaPathVersion.touchPanelVersion = 0;
            }
            if(isUpdateLastHeartRateVersion) {
                otaPathVersion.heartRateVersion = 0;
            }
            if(isUpdateLastNordicVersion) {
                otaPathVersion.nordicVersion = 0;
            }
            if(isUpdateLastFreeScaleVersion) {
                otaPathVersion.freeScaleVersion = 0;
            }

        }
        // Returns the same instance that was passed in. A null argument only throws when the
        // master flag and at least one component flag are set.
        return otaPathVersion;
    }


    /**
     * Example: with both picture flags set, 3 becomes 2. A value of 0 or below is returned as is,
     * so this step never takes a count below zero.
     */
    public static int updatePictureLastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastPictureVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    public static int updateApolloLastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastApolloVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    public static int updateTouchLastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastTouchVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    public static int updateNordicLastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastNordicVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    public static int updateFreeScaleLastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastFreeScaleVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    /**
     * Gated by the FreeScale flags rather than a pair of its own, so it moves in step with
     * updateFreeScaleLastNum.
     */
    public static int updateTELastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastFreeScaleVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    public static int updateHeartRateLastNum(int otaNum) {
        if(isUpdateLastVersion && isUpdateLastHeartRateVersion && (otaNum > 0)) {
            otaNum = otaNum - 1;
        }
        return otaNum;
    }

    /**
     * Each *NewPath method returns true only when the master isUpdateNewVersion and its own
     * component flag are both true.
     */
    public static boolean updateApolloNewPath() {
        return (isUpdateNewVersion && isUpdateNewApolloVersion);
    }

    public static boolean updatePictureNewPath() {
        return (isUpdateNewVersion && isUpdateNewPictureVersion);
    }

    public static boolean updateTouchNewPath() {
        return (isUpdateNewVersion && isUpdateNewTouchVersion);
    }

    public static boolean updateNordicNewPath() {
        return (isUpdateNewVersion && isUpdateNewNordicVersion);
    }

    public static boolean updateHeartRateNewPath() {
        return (isUpdateNewVersion && isUpdateNewHeartRateVersion);
    }

    public static boolean updateFreeScaleNewPath() {
        return (isUpdateNewVersion && isUpdateNewFreeScaleVersion);
    }
}
