/*
 * Stand-in for Boxing's com.bilibili.boxing.model.entity.impl.ImageMedia: an image from the
 * media store.
 */
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    /**
     * The picker keeps no separate thumbnail files, so this is the image itself.
     */
    public String getThumbnailPath() {
        return mPath;
    }
}
