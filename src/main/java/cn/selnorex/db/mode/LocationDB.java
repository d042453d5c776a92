/*
 * LitePal row for one location point. It implements the commonmodel LocationDB contract, so code
 * written against that interface can read and fill rows without touching LitePal. Each getter and
 * setter maps straight to a private field, and LitePal persists those fields and assigns id on
 * save.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

/**
 * 运动定位点数据表，字段即 commonmodel 的 LocationDB 约定
 */
public class LocationDB extends LitePalSupport implements cn.selnorex.commonmodel.db.LocationDB {
    private int id;
    /**
     * Boxed, so it stays null on a new row until setTimeStamp runs, and getTimeStamp can then
     * return null.
     */
    private Long timeStamp;         //时间戳
    private int locationType;       //定位类型
    private double latitude;
    private double longitude;
    private float speed;
    private float accuracy;

    /**
     * LitePal uses this constructor to build rows it reads back.
     */
    public LocationDB() {
    }

    @Override
    public Long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int getLocationType() {
        return locationType;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void setLocationType(int type) {
        this.locationType = type;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
