/*
 * Plain bean for one watch face: a record id, app id, watch-face id, name, URL, type, and enjoy,
 * dislike and used counts. Each field is read and written only through its getter and setter pair.
 */
package cn.selnorex.server.mode.device;

public class WatchFace {
    /**
     * The int record id is separate from watchFaceId below.
     */
    private int id;
    private long appId;
    /**
     * A long identifier. WatchFacePraiseRequest sends this long id, not the int id.
     */
    private long watchFaceId;
    private String watchFaceName;
    private String watchFaceUrl;
    /**
     * An int code with no values defined in this class.
     */
    private int type;
    /**
     * The three counters are plain ints. Their setters accept any value, including negatives,
     * without checks.
     */
    private int enjoyCount;
    private int dislike;
    private int usedCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getWatchFaceId() {
        return watchFaceId;
    }

    public void setWatchFaceId(long watchFaceId) {
        this.watchFaceId = watchFaceId;
    }

    public String getWatchFaceName() {
        return watchFaceName;
    }

    public void setWatchFaceName(String watchFaceName) {
        this.watchFaceName = watchFaceName;
    }

    public String getWatchFaceUrl() {
        return watchFaceUrl;
    }

    public void setWatchFaceUrl(String watchFaceUrl) {
        this.watchFaceUrl = watchFaceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnjoyCount() {
        return enjoyCount;
    }

    public void setEnjoyCount(int enjoyCount) {
        this.enjoyCount = enjoyCount;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }
}
