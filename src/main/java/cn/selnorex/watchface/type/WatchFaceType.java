package cn.selnorex.watchface.type;

/**
 * 表盘类型：
 * 表盘 = TYPE_SYSTEM + TYPE_PERSONAL + TYPE_CUSTOM + TYPE_SERVER
 */
public class WatchFaceType {
    public static final int TYPE_SYSTEM = 0;//内部自带，不需要安装
    public static final int TYPE_PERSONAL = 1;//个性表盘，从相册获取表盘
    public static final int TYPE_CUSTOM = 2;//自定义表盘
    /**
     * Codes 0..3 cover all four watch face kinds listed above.
     */
    public static final int TYPE_SERVER = 3;
    /**
     * 手表版本
     */
    public static final int WATCH_VERSION = 1;
}
