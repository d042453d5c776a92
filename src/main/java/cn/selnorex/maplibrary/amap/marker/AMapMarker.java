/*
 * Wraps an AMap Marker so library code can move or remove it. New positions go through the same
 * GPS converter the view used when it created the marker.
 */
package cn.selnorex.maplibrary.amap.marker;

import cn.selnorex.maplibrary.amap.AMapLocationUtil;
import cn.selnorex.maplibrary.base.marker.BaseMarker;
import cn.selnorex.maplibrary.mode.CommonLocationMode;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class AMapMarker implements BaseMarker {
    private CoordinateConverter converter;
    private Marker marker;

    public AMapMarker(Marker marker, CoordinateConverter converter) {
        this.converter = converter;
        this.marker = marker;
    }

    @Override
    public void setPosition(CommonLocationMode origin) {
        // Converts the raw point before moving the marker, matching how createMarkOptions placed
        // it at first.
        LatLng position = AMapLocationUtil.getLatLng(origin, converter);
        this.marker.setPosition(position);
    }

    @Override
    public void remove() {
        marker.destroy();
    }
}
