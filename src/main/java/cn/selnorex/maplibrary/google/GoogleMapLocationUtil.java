/*
 * Converts the library's neutral option and location objects into Google Maps SDK types: LatLng
 * points, a bounds camera update, polyline options and marker options. GoogleMapView calls the
 * package-private factories when it adds objects or moves the camera. The public getLatLng and
 * getLatLngList are shared by those factories. A marker icon given as a View is first rendered to
 * a Bitmap.
 */
package cn.selnorex.maplibrary.google;

import android.graphics.Bitmap;
import android.view.View;

import cn.selnorex.maplibrary.base.camera.CameraUpdateInfo;
import cn.selnorex.maplibrary.base.marker.MarkerOptionsInfo;
import cn.selnorex.maplibrary.base.polyLine.PolyLineOptionsInfo;
import cn.selnorex.maplibrary.mode.CommonLocationMode;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapLocationUtil
{
    public static LatLng getLatLng(CommonLocationMode commonLocation)
    {
        return new LatLng(commonLocation.getLatitude(), commonLocation.getLongitude());
    }

    static CameraUpdate createCameraUpdate(CameraUpdateInfo cameraUpdateInfo)
    {
        // The min latitude and longitude form the southwest corner and the max values the
        // northeast corner, matching the LatLngBounds(southwest, northeast) order.
        LatLng southwest = new LatLng(cameraUpdateInfo.getMinLatitude(), cameraUpdateInfo.getMinLongitude());
        LatLng northeast = new LatLng(cameraUpdateInfo.getMaxLatitude(), cameraUpdateInfo.getMaxLongitude());

        // In this padding form, the SDK needs the map view to be laid out already, which is why
        // camera moves belong after the map has loaded.
        return CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southwest, northeast), cameraUpdateInfo
                .getPadding());
    }

    static PolylineOptions createPolylineOptions(PolyLineOptionsInfo polyLineOptionsInfo)
    {
        PolylineOptions polylineOptions =
                new PolylineOptions().color(polyLineOptionsInfo.getColor()).width(polyLineOptionsInfo.getWidth());

        List<CommonLocationMode> points = polyLineOptionsInfo.getPoints();
        // A null point list leaves the polyline empty instead of failing.
        if (points != null)
        {
            polylineOptions.addAll(getLatLngList(points));
        }

        return polylineOptions;
    }

    public static List<LatLng> getLatLngList(List<CommonLocationMode> listCommonLocation)
    {
        // Builds a new list on each call, in the same order as the input.
        List<LatLng> latLngs = new ArrayList<>();
        for (CommonLocationMode commonLocation : listCommonLocation)
        {
            latLngs.add(getLatLng(commonLocation));
        }
        return latLngs;
    }

    static MarkerOptions createMarkOptions(MarkerOptionsInfo markerOptionsInfo)
    {
        // A non-null marker view wins; otherwise the drawable resource id is used for the icon.
        MarkerOptions markerOptions = new MarkerOptions().anchor(markerOptionsInfo.getAnchorX(), markerOptionsInfo
                .getAnchorY()).icon(markerOptionsInfo.getMarkerView() != null ? BitmapDescriptorFactory.fromBitmap
                (convertViewToBitmap(markerOptionsInfo.getMarkerView())) :
                BitmapDescriptorFactory.fromResource(markerOptionsInfo.getDrawableResID()));

        // With no position set, the options keep no position.
        if (markerOptionsInfo.getPosition() != null)
        {
            markerOptions.position(getLatLng(markerOptionsInfo.getPosition()));
        }

        return markerOptions;
    }

    /**
     * @param view 需要提前布局好资源
     */
    public static Bitmap convertViewToBitmap(View view)
    {
        // UNSPECIFIED specs let the view pick its own desired size. Laying it out at that size
        // from the origin gives the drawing cache non-zero dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The returned bitmap is the view's own drawing cache.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
