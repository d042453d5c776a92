/*
 * A map interface that does not depend on any one map provider. Callers create an implementation
 * and place the view from getMapView in their layout. They forward the host's lifecycle callbacks
 * through onCreate, onSaveInstanceState, onResume, onPause and onDestroy, then drive the camera,
 * overlays, map type and screenshots through it. Objects to draw are described by chained option
 * classes, and addPolyline and addMarker return handles for later changes.
 */
package cn.selnorex.maplibrary.base;

import android.os.Bundle;
import android.view.View;

import cn.selnorex.maplibrary.base.camera.CameraUpdateInfo;
import cn.selnorex.maplibrary.base.marker.BaseMarker;
import cn.selnorex.maplibrary.base.marker.MarkerOptionsInfo;
import cn.selnorex.maplibrary.base.polyLine.BasePolyLine;
import cn.selnorex.maplibrary.base.polyLine.PolyLineOptionsInfo;
import cn.selnorex.maplibrary.listener.OnMapLoadedListener;
import cn.selnorex.maplibrary.listener.OnMapScreenShotListener;

public interface BaseMapView
{
    // 谷歌LOGO放在底部左边
    int LOGO_POSITION_BOTTOM_LEFT        = 0;
    // 谷歌LOGO放在底部中间
    int LOGO_POSITION_BOTTOM_CENTER      = 1;
    // 谷歌LOGO放在底部右边
    int LOGO_POSITION_BOTTOM_RIGHT       = 2;

    // 卫星图
    int MAP_TYPE_SATELLITE               = 0;
    // 一般地图
    int MAP_TYPE_NORMAL                  = 1;

    View getMapView();

    /**
     * Takes one of the LOGO_POSITION_* constants above.
     */
    void setLogoPosition(int position);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onResume();

    void onPause();

    void onDestroy();

    void setZoomControlsEnabled(boolean enabled);

    void setAllGesturesEnabled(boolean gesturesEnabled);

    void setOnMapLoadedListener(OnMapLoadedListener mapLoadListener);

    void moveCamera(CameraUpdateInfo cameraInfo);

    /**
     * 带动画的地图移动，地图加载需要一些时间，需要在回调函数里面调用才会有效果
     * {@link BaseMapView#setOnMapLoadedListener(OnMapLoadedListener)}
     *
     * @param cameraInfo
     */
    void animateCamera(CameraUpdateInfo cameraInfo);

    BasePolyLine addPolyline(PolyLineOptionsInfo polyLineOptionsInfo);

    BaseMarker addMarker(MarkerOptionsInfo markerOptionsInfo);

    /**
     * Takes MAP_TYPE_SATELLITE or MAP_TYPE_NORMAL.
     */
    void setMapType(int mapType);

    /**
     * The bitmap comes back through the listener, not as a return value.
     */
    void getMapScreenShot(OnMapScreenShotListener onMapScreenShotListener);
}
