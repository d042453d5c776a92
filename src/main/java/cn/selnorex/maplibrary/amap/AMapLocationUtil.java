/*
 * Converts the library's CommonLocationMode points into AMap LatLng values and builds AMap camera,
 * polyline and marker options from the library's option objects. Every conversion goes through a
 * CoordinateConverter that the caller supplies, with its source type already set. getLatLng loads
 * a point with coord() and reads the result back with convert(), so on a shared converter those
 * two calls must stay adjacent. AMapView uses the package-private builders, and the marker and
 * polyline wrappers also call getLatLng and getLatLngList.
 */
package cn.selnorex.maplibrary.amap;

import cn.selnorex.maplibrary.base.camera.CameraUpdateInfo;
import cn.selnorex.maplibrary.base.marker.MarkerOptionsInfo;
import cn.selnorex.maplibrary.base.polyLine.PolyLineOptionsInfo;
import cn.selnorex.maplibrary.mode.CommonLocationMode;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationUtil {
    /**
     * Throws if origin is null, because its coordinates are read without a check.
     */
    public static LatLng getLatLng(CommonLocationMode origin, CoordinateConverter converter) {
        LatLng startPoint = new LatLng(origin.getLatitude(), origin.getLongitude());
        converter.coord(startPoint);
       return converter.convert();
    }

    /**
     * Returns a new list in the same order as originList. An empty list gives an empty result, and
     * a null list throws.
     */
    public static List<LatLng> getLatLngList(List<CommonLocationMode> originList, CoordinateConverter converter) {
        List<LatLng> resultList = new ArrayList<>();
        for (CommonLocationMode origin :
                originList) {
            resultList.add(getLatLng(origin, converter));
        }
        return resultList;
    }

    /**
     * Returns true for a null point. Otherwise it asks the AMap SDK whether it has map data at the
     * raw latitude and longitude, before any conversion.
     */
    public static boolean isAMapLocation(CommonLocationMode origin) {
        // 如果为空点则认为是高德的
        if (origin == null) {
            return true;
        }
        return CoordinateConverter.isAMapDataAvailable(origin.getLatitude(), origin.getLongitude());
    }

    /**
     * Builds a bounds camera from the info's min and max corners, converting each corner on its
     * own, and passes the info's padding through unchanged.
     */
    static CameraUpdate createCameraUpdate(CameraUpdateInfo updateInfo, CoordinateConverter converter) {
        LatLng southWest = new LatLng(updateInfo.getMinLatitude(), updateInfo.getMinLongitude());
        LatLng northeast = new LatLng(updateInfo.getMaxLatitude(), updateInfo.getMaxLongitude());
        LatLng convertedSouthWest = converter.coord(southWest).convert();
        LatLng convertedNortheast = converter.coord(northeast).convert();
        return CameraUpdateFactory.newLatLngBounds(new LatLngBounds(convertedSouthWest, convertedNortheast), updateInfo.getPadding());
    }

    /**
     * When the info has null points, the polyline gets no points instead of failing.
     */
    static PolylineOptions createPolylineOptions(PolyLineOptionsInfo optionsInfo, CoordinateConverter converter) {
        PolylineOptions optionsNew = new PolylineOptions().color(optionsInfo.getColor())
                .width(optionsInfo.getWidth());
        List<CommonLocationMode> points = optionsInfo.getPoints();
        if (points != null) {
            optionsNew.setPoints(getLatLngList(points, converter));
        }
        return optionsNew;
    }

    /**
     * A marker view takes priority over the drawable resource id as the icon. Without a position,
     * the options carry none.
     */
    static MarkerOptions createMarkOptions(MarkerOptionsInfo optionsInfo, CoordinateConverter converter) {
        MarkerOptions options = new MarkerOptions().anchor(optionsInfo.getAnchorX(), optionsInfo.getAnchorY())
                .icon(optionsInfo.getMarkerView() != null
                        ? BitmapDescriptorFactory.fromView(optionsInfo.getMarkerView())
                        : BitmapDescriptorFactory.fromResource(optionsInfo.getDrawableResID()));
        if (optionsInfo.getPosition() != null) {
            options.position(getLatLng(optionsInfo.getPosition(), converter));
        }
        return options;
    }
}
