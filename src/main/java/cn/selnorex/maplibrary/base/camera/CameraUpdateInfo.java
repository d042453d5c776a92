/*
 * Describes a camera target as a latitude/longitude rectangle plus pixel padding, built with
 * chained setters that return this. The rectangle is either given as explicit corners or derived
 * from a list of points by calculateAreaBound. A map implementation reads the getters to build its
 * native camera update. Fields not set stay 0.
 */
package cn.selnorex.maplibrary.base.camera;

import cn.selnorex.maplibrary.mode.CommonLocationMode;

import java.util.List;

public class CameraUpdateInfo
{
    private double minLatitude;
    private double minLongitude;
    private double maxLatitude;
    private double maxLongitude;
    /**
     * Pixels of space kept around the bounds, 0 unless paddingPixel is called.
     */
    private int padding;

    /**
     * 该区域的西南角
     *
     * @param minLatitude
     * @param minLongitude
     *
     * @param maxLatitude
     * @param maxLongitude
     * 该区域的东北角
     */
    public CameraUpdateInfo latLngBound(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude)
    {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;

        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;

        return this;
    }

    public CameraUpdateInfo latLngBound(List<CommonLocationMode> boundPoints)
    {
        double[] minMaxLatLng = calculateAreaBound(boundPoints);
        // An empty list gives null, so the earlier bounds (or zeros) are kept unchanged.
        if (minMaxLatLng != null)
        {
            minLatitude = minMaxLatLng[0];
            minLongitude = minMaxLatLng[1];

            maxLatitude = minMaxLatLng[2];
            maxLongitude = minMaxLatLng[3];
        }

        return this;
    }

    public CameraUpdateInfo paddingPixel(int padding)
    {
        this.padding = padding;

        return this;
    }

    public double getMaxLatitude()
    {
        return maxLatitude;
    }

    public double getMaxLongitude()
    {
        return maxLongitude;
    }

    public double getMinLatitude()
    {
        return minLatitude;
    }

    public double getMinLongitude()
    {
        return minLongitude;
    }

    public int getPadding()
    {
        return padding;
    }

    /**
     * 遍历所有点，获取最小左下角点和最大右上角点
     *
     * @param points 地图上的点
     *
     * @return
     */
    private double[] calculateAreaBound(List<CommonLocationMode> points)
    {
        // Boxed Double so that null can mean no point has been seen yet, and the first point seeds
        // all four values.
        Double minX = null, minY = null, maxX = null, maxY = null;

        for (CommonLocationMode commonLocation : points)
        {
            double tempLatitude = commonLocation.getLatitude();
            double tempLongitude = commonLocation.getLongitude();

            if (minX == null)
            {
                minX = tempLatitude;
                minY = tempLongitude;
                maxX = tempLatitude;
                maxY = tempLongitude;
            }
            else
            {
                // Example: points (30, 120) and (31, 119) give min (30, 119) and max (31, 120).
                minX = Math.min(minX, tempLatitude);
                minY = Math.min(minY, tempLongitude);
                maxX = Math.max(maxX, tempLatitude);
                maxY = Math.max(maxY, tempLongitude);
            }
        }

        // The order is minLat, minLng, maxLat, maxLng, which latLngBound(List) unpacks by index;
        // null means the list was empty.
        return minX == null ? null : new double[]{minX, minY, maxX, maxY};
    }
}
