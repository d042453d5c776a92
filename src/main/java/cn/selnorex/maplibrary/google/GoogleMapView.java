/*
 * Implements the map interface on a Google MapView created in the constructor. onCreate forwards
 * saved state and asks for the GoogleMap asynchronously. onMapReady stores the map and registers
 * for the load callback, which is passed on to the caller's OnMapLoadedListener. Camera, map type
 * and screenshot calls check mGoogleMap and do nothing before it is ready. Zoom, gesture, polyline
 * and marker calls use it directly, so onMapReady must have run first. The remaining lifecycle
 * methods only forward to the MapView, so the host has to call them from its own lifecycle.
 */
package cn.selnorex.maplibrary.google;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selnorex.maplibrary.base.BaseMapView;
import cn.selnorex.maplibrary.base.camera.CameraUpdateInfo;
import cn.selnorex.maplibrary.base.marker.BaseMarker;
import cn.selnorex.maplibrary.base.marker.MarkerOptionsInfo;
import cn.selnorex.maplibrary.base.polyLine.BasePolyLine;
import cn.selnorex.maplibrary.base.polyLine.PolyLineOptionsInfo;
import cn.selnorex.maplibrary.google.marker.GoogleMarker;
import cn.selnorex.maplibrary.google.polyLine.GooglePolyLine;
import cn.selnorex.maplibrary.listener.OnMapLoadedListener;
import cn.selnorex.maplibrary.listener.OnMapScreenShotListener;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMapView implements BaseMapView, OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap
        .SnapshotReadyCallback
{

    /**
     * Created in the constructor and returned by getMapView for the caller to place in a layout.
     */
    private MapView           mMapView;
    private OnMapLoadedListener mLoadListener;
    /**
     * Null until onMapReady delivers it.
     */
    private GoogleMap         mGoogleMap;
    /**
     * Listener for the most recent getMapScreenShot call; a second call before the snapshot
     * arrives replaces it.
     */
    private OnMapScreenShotListener mScreenShotListener;

    public GoogleMapView(Context mContext)
    {
        mMapView = new MapView(mContext);
    }

    @Override
    public View getMapView()
    {
        return mMapView;
    }

    /**
     * 调整谷歌LOGO的位置，底部居中时保持原样
     *
     * @param position
     */
    @Override
    public void setLogoPosition(int position)
    {
        // The logo is looked up by view tag; if it is not found, nothing changes.
        View viewWithTag = mMapView.findViewWithTag("GoogleWatermark");
        if (viewWithTag != null)
        {
            RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) viewWithTag
                    .getLayoutParams();
            // LOGO_POSITION_BOTTOM_CENTER and unknown values add no rule, so the logo stays where
            // it is. Rules are added on top of the existing ones.
            switch (position)
            {
                case LOGO_POSITION_BOTTOM_LEFT:
                    logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                    break;
                case LOGO_POSITION_BOTTOM_RIGHT:
                    logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    break;
            }

            // Setting the params again makes the view apply the changed rules.
            viewWithTag.setLayoutParams(logoLayoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mMapView.onCreate(savedInstanceState);
        // The map arrives later in onMapReady; until then mGoogleMap is null.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume()
    {
        mMapView.onResume();
    }

    @Override
    public void onPause()
    {
        mMapView.onPause();
    }

    @Override
    public void onDestroy()
    {
        mMapView.onDestroy();
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled)
    {
        // Requires onMapReady to have run, since mGoogleMap is used without a check.
        mGoogleMap.getUiSettings().setZoomControlsEnabled(enabled);
    }

    @Override
    public void setAllGesturesEnabled(boolean gesturesEnabled)
    {
        mGoogleMap.getUiSettings().setAllGesturesEnabled(gesturesEnabled);
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener mapLoadListener)
    {
        // Can be set before or after the map is ready, because it is read only when onMapLoaded
        // fires; a later call replaces it.
        this.mLoadListener = mapLoadListener;
    }

    @Override
    public void moveCamera(CameraUpdateInfo cameraInfo)
    {
        // Silently ignored before the map is ready or when cameraInfo is null.
        if (mGoogleMap != null && cameraInfo != null)
        {
            CameraUpdate cameraUpdate = GoogleMapLocationUtil.createCameraUpdate(cameraInfo);

            mGoogleMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void animateCamera(CameraUpdateInfo cameraInfo)
    {
        if (mGoogleMap != null && cameraInfo != null)
        {
            CameraUpdate cameraUpdate = GoogleMapLocationUtil.createCameraUpdate(cameraInfo);

            mGoogleMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public BasePolyLine addPolyline(PolyLineOptionsInfo polyLineOptionsInfo)
    {
        PolylineOptions polylineOptions = GoogleMapLocationUtil.createPolylineOptions(polyLineOptionsInfo);

        // The SDK Polyline is wrapped in a GooglePolyLine so callers only see the library's own
        // interface.
        Polyline polyline = mGoogleMap.addPolyline(polylineOptions);
        return new GooglePolyLine(polyline);
    }

    @Override
    public BaseMarker addMarker(MarkerOptionsInfo markerOptionsInfo)
    {
        MarkerOptions markerOptions = GoogleMapLocationUtil.createMarkOptions(markerOptionsInfo);

        Marker marker = mGoogleMap.addMarker(markerOptions);
        return new GoogleMarker(marker);
    }

    @Override
    public void setMapType(int mapType)
    {
        if (mGoogleMap != null)
        {
            // Other values leave the map type unchanged.
            if (MAP_TYPE_NORMAL == mapType)
            {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            else if (mapType == MAP_TYPE_SATELLITE)
            {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        }
    }

    @Override
    public void getMapScreenShot(OnMapScreenShotListener onMapScreenShotListener)
    {
        if (mGoogleMap != null)
        {
            // The listener is stored only when a map exists; the result arrives in
            // onSnapshotReady.
            mScreenShotListener = onMapScreenShotListener;
            mGoogleMap.snapshot(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mGoogleMap = googleMap;
        // The load callback is registered only here, so a loaded listener is notified only after
        // the map object is ready.
        mGoogleMap.setOnMapLoadedCallback(this);
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap)
    {
        if (mScreenShotListener != null)
        {
            // The bitmap is passed on exactly as the SDK delivered it.
            mScreenShotListener.onMapScreenShot(bitmap);
        }
    }

    @Override
    public void onMapLoaded()
    {
        if (mLoadListener != null)
        {
            mLoadListener.onMapLoaded();
        }
    }
}
