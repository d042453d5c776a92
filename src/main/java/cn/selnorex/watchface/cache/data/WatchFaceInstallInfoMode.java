/*
 * Records the install number given to a watch face identified by its type and id.
 * isTheSameWatchFace requires both to match, so a stored install number applies only to that exact
 * type and id pair.
 */
package cn.selnorex.watchface.cache.data;

public class WatchFaceInstallInfoMode {
    /**
     * 表盘类型
     */
    public int watchFaceType;
    /**
     * 动态表盘ID
     */
    public long watchFaceId;
    /**
     * 安装号ID
     */
    public int installId;

    /**
     * 表盘缓存信息
     */
    public WatchFaceInstallInfoMode(int watchFaceType, long watchFaceId,
                                    int installId) {
        this.watchFaceType = watchFaceType;
        this.watchFaceId = watchFaceId;
        this.installId = installId;
    }

    public int getInstallId() {
        return installId;
    }

    public int getWatchFaceType() {
        return watchFaceType;
    }

    public long getWatchFaceId() {
        return watchFaceId;
    }

    /**
     * 是否为相同的表盘类型，同样的值才能用于使用 之前的安装号ID，切记！！！
     */
    public boolean isTheSameWatchFace(int watchFaceType, long watchFaceId) {
        // Both fields must be equal. The same id with a different type returns false.
        if (this.watchFaceId == watchFaceId && this.watchFaceType == watchFaceType) {
            return true;
        }

        return false;
    }
}
