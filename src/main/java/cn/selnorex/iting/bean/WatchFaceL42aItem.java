/*
 * Holds one image Uri with an isCustom flag that defaults to false and an isCircle flag that
 * defaults to true.
 */
package cn.selnorex.iting.bean;

import android.net.Uri;

import java.io.Serializable;

public class WatchFaceL42aItem implements Serializable {

    public Uri imgUri;
    public boolean isCustom = false;
    public boolean isCircle = true;

    public WatchFaceL42aItem(Uri imgUri) {
        this.imgUri = imgUri;
    }

    public WatchFaceL42aItem(Uri imgUri, boolean isCustom) {
        this.imgUri = imgUri;
        this.isCustom = isCustom;
    }

    /**
     * Returns this so the flag can be set in the construction expression, as in new
     * WatchFaceL42aItem(uri).setCircle(false).
     */
    public WatchFaceL42aItem setCircle(boolean isCircle) {
        this.isCircle = isCircle;
        return this;
    }

    @Override
    public String toString() {
        return "WatchFaceL42aItem{" +
                "imgUri=" + imgUri +
                ", isCustom=" + isCustom +
                '}';
    }
}
