/*
 * Caches one watch face entry as a LitePal row: app and face ids, URL, name, local file path,
 * type, and like, dislike and use counters. Equality and hashing look only at watchFaceId and
 * watchFaceUrl. Two entries for the same face and URL therefore match even when their counters,
 * names or paths differ.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

public class WatchFaceDB extends LitePalSupport {
    private int id;
    private long appId;             //app的id
    private long watchFaceId;       //表盘的id
    private String watchFaceUrl;    //表盘的url
    private String watchFaceName;   //表盘的名称
    private String localPath;       //表盘在本地的路径
    private int type;               //表盘的类型
    private int enjoyCount;         //喜欢的数量
    private int dislike;            //踩的数量
    private int usedCount;          //使用的数量
    public WatchFaceDB() {
    }

    /**
     * Copies all ten values as given, including id, and derives or checks nothing.
     */
    public WatchFaceDB(int id, long appId, long watchFaceId, String watchFaceUrl, String watchFaceName, String localPath, int type, int enjoyCount, int dislike, int usedCount) {
        this.id = id;
        this.appId = appId;
        this.watchFaceId = watchFaceId;
        this.watchFaceUrl = watchFaceUrl;
        this.watchFaceName = watchFaceName;
        this.localPath = localPath;
        this.type = type;
        this.enjoyCount = enjoyCount;
        this.dislike = dislike;
        this.usedCount = usedCount;
    }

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

    public String getWatchFaceUrl() {
        return watchFaceUrl;
    }

    public void setWatchFaceUrl(String watchFaceUrl) {
        this.watchFaceUrl = watchFaceUrl;
    }

    public String getWatchFaceName() {
        return watchFaceName;
    }

    public void setWatchFaceName(String watchFaceName) {
        this.watchFaceName = watchFaceName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getWatchFaceId() {
        return watchFaceId;
    }

    public void setWatchFaceId(long watchFaceId) {
        this.watchFaceId = watchFaceId;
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

    /**
     * Matches only when both URLs are non-null, the face ids are equal and the URLs are equal as
     * strings; no other field takes part.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WatchFaceDB)) {
            return false;
        }
        WatchFaceDB db = (WatchFaceDB) o;
        return watchFaceUrl != null && db.watchFaceUrl != null && watchFaceId == db.watchFaceId
                && watchFaceUrl.equals(db.watchFaceUrl);
    }

    /**
     * Folds the 64-bit id into an int by XOR of its high and low halves, then mixes in the URL
     * hash. Id 5 with a null URL gives 5, then 31 * 5 + 0 = 155.
     */
    @Override
    public int hashCode() {
        int result = (int) (watchFaceId ^ (watchFaceId >>> 32));
        return 31 * result + (watchFaceUrl == null ? 0 : watchFaceUrl.hashCode());
    }


    /**
     * Prints type inside quotes and leaves out enjoyCount, dislike and usedCount.
     */
    @Override
    public String toString() {
        return "WatchFaceDB{" +
                "id=" + id +
                ", appId=" + appId +
                ", watchFaceId=" + watchFaceId +
                ", watchFaceUrl='" + watchFaceUrl + '\'' +
                ", watchFaceName='" + watchFaceName + '\'' +
                ", localPath='" + localPath + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
