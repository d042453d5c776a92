/*
 * Stand-in for Boxing's com.bilibili.boxing.model.config.BoxingConfig: what the picker picks.
 */
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    /**
     * Only SINGLE_IMG exists here; Boxing's own Mode also has MULTI_IMG and VIDEO.
     */
    public enum Mode {
        SINGLE_IMG
    }

    private final Mode mMode;
    private int mMediaPlaceHolderRes;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    /**
     * Drawable shown in a cell until its image is loaded.
     */
    public BoxingConfig withMediaPlaceHolderRes(int resId) {
        mMediaPlaceHolderRes = resId;
        return this;
    }

    public int getMediaPlaceHolderRes() {
        return mMediaPlaceHolderRes;
    }
}
