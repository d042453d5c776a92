/*
 * Describes where an image comes from (a device, a resource id, a file, an asset or the network),
 * plus optional size and background flags. The constructor is private, so other code creates
 * instances through the static factories, each of which fixes imageType. The isFrom predicates
 * then tell callers whether to read imageUrl or resId.
 */
package cn.selnorex.watchface.viewmode;

import java.io.Serializable;

/**
 * 图片地址
 */
public class ImageUrl implements Serializable {
    public final static int TYPE_DEVICE = 0;
    public final static int TYPE_RES = 1;
    public final static int TYPE_FILE = 2;
    public final static int TYPE_ASSETS = 3;
    public final static int TYPE_NETWORK = 4;
    public String imageUrl;//图片地址
    public int imageType;//图片类型
    public int resId;//本地图片
    /**
     * No factory sets width, height, isBlackBg or deviceId, so they stay 0 or false until
     * assigned.
     */
    public int width;
    public int height;
    public boolean isBlackBg;
    public int deviceId;

    public static ImageUrl fromDevice(String url) {
        return new ImageUrl(url, 0, TYPE_DEVICE);
    }

    /**
     * The only factory that sets resId. Its imageUrl stays null, while every other factory stores
     * resId as 0.
     */
    public static ImageUrl fromResId(int resId) {
        return new ImageUrl(null, resId, TYPE_RES);
    }

    public static ImageUrl fromFile(String url) {
        return new ImageUrl(url, 0, TYPE_FILE);
    }

    public static ImageUrl fromNetWork(String url) {
        return new ImageUrl(url, 0, TYPE_NETWORK);
    }

    public static ImageUrl fromAsset(String url) {
        return new ImageUrl(url, 0, TYPE_ASSETS);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Each factory passes its own type here, and that type decides whether url or resId carries
     * the image location.
     */
    private ImageUrl(String url, int resId, int type) {
        this.imageType = type;
        this.imageUrl = url;
        this.resId = resId;
    }

    public boolean isFromResId() {
        return imageType == TYPE_RES;
    }

    public boolean isFromFile() {
        return imageType == TYPE_FILE;
    }

    public boolean isFromDevice() {
        return imageType == TYPE_DEVICE;
    }

    public boolean isFromAsset() {
        return imageType == TYPE_ASSETS;
    }

    public boolean isFromNetWork() {
        return imageType == TYPE_NETWORK;
    }

    public int getResId() {
        return resId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isBlackBg() {
        return isBlackBg;
    }

    public void setBlackBg(boolean blackBg) {
        isBlackBg = blackBg;
    }
}
