/*
 * Wraps a Google Maps Marker behind the library's BaseMarker interface. Positions arrive as
 * CommonLocationMode values and are converted to LatLng through GoogleMapLocationUtil before the
 * marker moves; removal is passed straight through.
 */
package cn.selnorex.maplibrary.google.marker;

import cn.selnorex.maplibrary.base.marker.BaseMarker;
import cn.selnorex.maplibrary.google.GoogleMapLocationUtil;
import cn.selnorex.maplibrary.mode.CommonLocationMode;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class GoogleMarker implements BaseMarker {
    private Marker marker;

    public GoogleMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void setPosition(CommonLocationMode latLng) {
        LatLng latLng1 = GoogleMapLocationUtil.getLatLng(latLng);
        marker.setPosition(latLng1);
    }

    @Override
    public void remove() {
        marker.remove();
    }
}
