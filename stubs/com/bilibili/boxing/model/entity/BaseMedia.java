/*
 * Stand-in for Boxing's com.bilibili.boxing.model.entity.BaseMedia: one picked media item.
 */
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {

    protected final String mId;
    protected final String mPath;

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
