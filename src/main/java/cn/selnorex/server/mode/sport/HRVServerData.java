/*
 * One HRV result: a mood value and a stress value tied to a start and end time held as strings,
 * with a getter and setter for each private field.
 */
package cn.selnorex.server.mode.sport;

public class HRVServerData {
    private int moodValue;
    private int stress;
    /**
     * Times stay as strings here; nothing in this class parses them or checks that startTime comes
     * before endTime.
     */
    private String startTime;
    private String endTime;

    public HRVServerData(int moodValue, int stress, String startTime, String endTime) {
        this.moodValue = moodValue;
        this.stress = stress;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
