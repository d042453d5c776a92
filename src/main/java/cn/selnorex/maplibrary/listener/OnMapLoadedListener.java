/*
 * Callback invoked when the map has finished loading.
 */
package cn.selnorex.maplibrary.listener;

public interface OnMapLoadedListener {
    void onMapLoaded();
}
