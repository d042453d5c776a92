/*
 * Holds the three counts passed in at construction: sport, sleep and heart-rate. The fields have
 * no setters, so an instance never changes after it is built.
 */
package cn.selnorex.presenter.store.bluetooth.mode;

public class SyncCountMode {
    private int sportCount;
    private int sleepCount;
    private int heartRateCount;

    public SyncCountMode(int sportCount, int sleepCount, int heartRateCount) {
        this.sportCount = sportCount;
        this.sleepCount = sleepCount;
        this.heartRateCount = heartRateCount;
    }

    public int getSportCount() {
        return sportCount;
    }

    public int getHeartRateCount() {
        return heartRateCount;
    }

    public int getSleepCount() {
        return sleepCount;
    }
}
