/*
 * Getter and setter contract for a stored location fix: time, location type, coordinates, speed
 * and accuracy. Only the timestamp is a boxed Long, so it alone can be null.
 */
package cn.selnorex.commonmodel.db;

public interface LocationDB {

    Long getTimeStamp();
    int getLocationType();
    double getLatitude();
    double getLongitude();
    float getSpeed();
    float getAccuracy();

    void setTimeStamp(Long timeStamp);
    void  setLocationType(int type);
    void setLatitude(double latitude);
    void setLongitude(double longitude);
    void setSpeed(float speed);
    void setAccuracy(float accuracy);
}
