/*
 * Serializable holder for a timestamp, a path and a daily flag, with a getter and setter for each;
 * nothing here links the three values or checks them against each other.
 */
package cn.selnorex.presenter.mode;

import java.io.Serializable;

public class AGPSInfo implements Serializable {

    private long currentStamp;
    private String path;
    private boolean daily;

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public AGPSInfo(long currentStamp, String path, boolean daily) {
        this.currentStamp = currentStamp;
        this.path = path;
        this.daily = daily;
    }

    public boolean isDaily() {
        return daily;
    }

    public void setDaily(boolean daily) {
        this.daily = daily;
    }

    public long getCurrentStamp() {
        return currentStamp;
    }

    public void setCurrentStamp(long currentStamp) {
        this.currentStamp = currentStamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
