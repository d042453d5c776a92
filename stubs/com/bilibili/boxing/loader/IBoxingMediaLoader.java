/*
 * Stand-in for Boxing's com.bilibili.boxing.loader.IBoxingMediaLoader: how the picker draws
 * images (the app supplies one backed by Glide).
 */
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {

    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
