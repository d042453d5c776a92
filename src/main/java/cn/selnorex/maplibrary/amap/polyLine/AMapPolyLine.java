/*
 * Wraps an AMap Polyline so library code can replace or extend its points. Each incoming point is
 * converted with the same converter the view used to create the line.
 */
package cn.selnorex.maplibrary.amap.polyLine;

import cn.selnorex.maplibrary.amap.AMapLocationUtil;
import cn.selnorex.maplibrary.base.polyLine.BasePolyLine;
import cn.selnorex.maplibrary.mode.CommonLocationMode;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class AMapPolyLine implements BasePolyLine {
    private Polyline polyline;
    private CoordinateConverter converter;
    public AMapPolyLine(Polyline polyline, CoordinateConverter converter) {
        this.polyline = polyline;
        this.converter = converter;
    }

    @Override
    public void setPoints(List<CommonLocationMode> pointList) {
        // Replaces every point. A null list throws inside getLatLngList.
        List<LatLng> points = AMapLocationUtil.getLatLngList(pointList, converter);
        polyline.setPoints(points);
    }

    @Override
    public void addPoint(CommonLocationMode point) {
        // Appending reads the line's current points, adds the converted point at the end and
        // writes the whole list back, so each call costs time in proportion to the line's length.
        List<LatLng> points = polyline.getPoints();
        LatLng latLng = AMapLocationUtil.getLatLng(point, converter);
        points.add(latLng);
        polyline.setPoints(points);
    }
}
