package cn.selnorex.countly.store.remote.mode;

public class UpdateSessionSER {

    /**
     * The converter always sends 1.
     */
    public int updateSession;//是否开启update  1-开启 0-开启end

    public long timestamp;//最后的更新时间

    public int sessionDuration;//持续时长
}
