/*
 * Describes a ride route as a list of polyline segments, together with a latitude and longitude
 * bounding box and the first and last recorded locations. The setters only store what they are
 * given. Nothing recomputes the bounds or endpoints from the lines, so a caller that changes
 * mLines must update those values itself. Until they are set, the four bounds read as 0.0 and both
 * locations read as null.
 */
package cn.selnorex.workout.data;

import cn.selnorex.commonmodel.model.LocationMode;

import java.util.List;

public class RideDetailModel {
    /**
     * The only constructor takes the segment list, which may be null; bounds and endpoints must be
     * set separately.
     */
    public RideDetailModel(List<RidePolyLineMode> mLines) {
        this.mLines = mLines;
    }

    public void setLines(List<RidePolyLineMode> lines) {
        this.mLines = lines;
    }

    public List<RidePolyLineMode> getLines() {
        return this.mLines;
    }

    public void setMaxLatitude(double latitude) {
        this.maxLatitude = latitude;
    }

    public void setMaxLongitude(double longitude) {
        this.maxLongitude = longitude;
    }

    public double getMaxLatitude() {
        return this.maxLatitude;
    }

    public double getMaxLongitude() {
        return this.maxLongitude;
    }

    public void setMinLatitude(double latitude) {
        this.minLatitude = latitude;
    }

    public void setMinLongitude(double longitude) {
        this.minLongitude = longitude;
    }

    public double getMinLatitude() {
        return this.minLatitude;
    }

    public double getMinLongitude() {
        return this.minLongitude;
    }

    public LocationMode getFirstLocationMode() {
        return this.firstLocationMode;
    }

    public LocationMode getLastLocationMode() {
        return this.lastLocationMode;
    }

    public void setFirstLocationMode(LocationMode firstLocationMode) {
        this.firstLocationMode = firstLocationMode;
    }

    public void setLastLocationMode(LocationMode lastLocationMode) {
        this.lastLocationMode = lastLocationMode;
    }

    /**
     * mLines is public while the other fields are private, so getLines, setLines and direct access
     * all share this one reference.
     */
    public List<RidePolyLineMode> mLines;
    private double maxLatitude;
    private double maxLongitude;
    private double minLatitude;
    private double minLongitude;
    private LocationMode firstLocationMode;
    private LocationMode lastLocationMode;
}
