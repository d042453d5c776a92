/*
 * Stand-in for Boxing's com.bilibili.boxing.BoxingMediaLoader: holds the app's image loader for
 * the picker.
 */
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {

    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader mLoader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        mLoader = loader;
    }

    void displayThumbnail(ImageView img, String absPath, int width, int height) {
        // Without a loader from init this stub quietly draws nothing, while Boxing's
        // BoxingMediaLoader throws an IllegalStateException in that case.
        if (mLoader != null) {
            mLoader.displayThumbnail(img, absPath, width, height);
        }
    }
}
