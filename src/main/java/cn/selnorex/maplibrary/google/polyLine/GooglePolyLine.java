/*
 * Adapts a Google Maps Polyline to BasePolyLine by translating CommonLocationMode points into
 * LatLng values with GoogleMapLocationUtil and writing them back to the native line.
 */
package cn.selnorex.maplibrary.google.polyLine;

import cn.selnorex.maplibrary.base.polyLine.BasePolyLine;
import cn.selnorex.maplibrary.google.GoogleMapLocationUtil;
import cn.selnorex.maplibrary.mode.CommonLocationMode;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class GooglePolyLine implements BasePolyLine {
    private Polyline polyline;

    public GooglePolyLine(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public void setPoints(List<CommonLocationMode> points) {
        polyline.setPoints(GoogleMapLocationUtil.getLatLngList(points));
    }

    @Override
    public void addPoint(CommonLocationMode point) {
        // Appending rebuilds the line: the current points are read, the new point is added at the
        // end, and the whole list is set again.
        List<LatLng> points = polyline.getPoints();
        points.add(GoogleMapLocationUtil.getLatLng(point));
        polyline.setPoints(points);
    }
}
