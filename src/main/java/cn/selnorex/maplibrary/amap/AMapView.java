/*
 * Adapts an AMap MapView to the library's BaseMapView interface. The constructor creates the view,
 * registers itself for the map-loaded callback and builds one CoordinateConverter set to convert
 * from GPS. That converter is shared with every marker and polyline created here, so all library
 * points are treated as GPS coordinates. Lifecycle calls are forwarded one to one, and the host
 * must call them for the map to run. Load and screenshot results arrive through AMap callbacks on
 * this object and are passed on to the single listener stored for each.
 */
package cn.selnorex.maplibrary.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.selnorex.maplibrary.amap.marker.AMapMarker;
import cn.selnorex.maplibrary.amap.polyLine.AMapPolyLine;
import cn.selnorex.maplibrary.base.BaseMapView;
import cn.selnorex.maplibrary.base.camera.CameraUpdateInfo;
import cn.selnorex.maplibrary.base.marker.BaseMarker;
import cn.selnorex.maplibrary.base.marker.MarkerOptionsInfo;
import cn.selnorex.maplibrary.base.polyLine.BasePolyLine;
import cn.selnorex.maplibrary.base.polyLine.PolyLineOptionsInfo;
import cn.selnorex.maplibrary.listener.OnMapLoadedListener;
import cn.selnorex.maplibrary.listener.OnMapScreenShotListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class AMapView implements BaseMapView, AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener {

    private MapView mMapView;
    private CoordinateConverter mConverter;

    public AMapView(Context context) {
        mMapView = new MapView(context);
        mMapView.getMap().setOnMapLoadedListener(this);
        mConverter = new CoordinateConverter(context);
        mConverter.from(CoordinateConverter.CoordType.GPS);
    }

    @Override
    public View getMapView() {
        return mMapView;
    }

    /**
     * Only 0, 1 and 2 are passed to the SDK, each unchanged. Any other type leaves the logo where
     * it is.
     */
    @Override
    public void setLogoPosition(int type) {
        if (type == 1) {
            mMapView.getMap().getUiSettings().setLogoPosition(1);
        } else if (type == 0) {
            mMapView.getMap().getUiSettings().setLogoPosition(0);
        } else if (type == 2) {
            mMapView.getMap().getUiSettings().setLogoPosition(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        mMapView.getMap().getUiSettings().setZoomControlsEnabled(enabled);
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        mMapView.getMap().getUiSettings().setAllGesturesEnabled(enabled);
    }

    /**
     * Read only when the map-loaded callback fires, so a listener set after that callback has
     * fired is not called for it.
     */
    private OnMapLoadedListener mLoadListener;

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mLoadListener = listener;
    }

    @Override
    public void moveCamera(CameraUpdateInfo updateInfo) {
        // A null info is ignored, and the camera stays where it is.
        if (updateInfo != null) {
            CameraUpdate update = AMapLocationUtil.createCameraUpdate(updateInfo, mConverter);
            mMapView.getMap().moveCamera(update);
        }
    }

    @Override
    public void animateCamera(CameraUpdateInfo updateInfo) {
        if (updateInfo != null) {
            CameraUpdate update = AMapLocationUtil.createCameraUpdate(updateInfo, mConverter);
            mMapView.getMap().animateCamera(update);
        }
    }

    @Override
    public BasePolyLine addPolyline(PolyLineOptionsInfo optionsInfo) {
        // The returned wrapper keeps the shared converter, so later point updates are converted
        // the same way as the initial points.
        PolylineOptions options = AMapLocationUtil.createPolylineOptions(optionsInfo, mConverter);

        Polyline polyline = mMapView.getMap().addPolyline(options);
        return new AMapPolyLine(polyline, mConverter);
    }

    @Override
    public BaseMarker addMarker(MarkerOptionsInfo optionsInfo) {
        // The returned wrapper keeps the shared converter, so later moves are converted the same
        // way as the initial position.
        MarkerOptions markerOptions = AMapLocationUtil.createMarkOptions(optionsInfo, mConverter);

        Marker marker = mMapView.getMap().addMarker(markerOptions);
        return new AMapMarker(marker, mConverter);
    }

    @Override
    public void setMapType(int mapType) {
        // Input 1 is passed as 1 and input 0 is passed as 2. Any other value leaves the map type
        // unchanged.
        if (mapType == 1) {
            mMapView.getMap().setMapType(1);
        } else if (mapType == 0) {
            mMapView.getMap().setMapType(2);
        }
    }

    /**
     * Replaced on each request, so only the most recent caller receives a screenshot that arrives
     * later.
     */
    private OnMapScreenShotListener mScreenShotListener;
    @Override
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        this.mScreenShotListener = listener;
        mMapView.getMap().getMapScreenShot(this);
    }

    @Override
    public void onMapLoaded() {
        // The event is dropped when no listener has been set.
        if (mLoadListener != null) {
            mLoadListener.onMapLoaded();
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (mScreenShotListener != null) {
            mScreenShotListener.onMapScreenShot(bitmap);
        }
    }

    /**
     * This overload with a status does nothing. Screenshots are forwarded only through the
     * single-argument callback.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {

    }
}
