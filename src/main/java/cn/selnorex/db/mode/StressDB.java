/*
 * Plain holder that does not extend LitePalSupport, so LitePal never maps it to a table. An
 * average is totalStress divided by count: 250 over 5 readings gives 50. A count of 0 gives no
 * average.
 */
package cn.selnorex.db.mode;

/**
 * 压力统计：一个时间段内压力值之和与条数，由 MoodNewDBService 从 MoodNewDB 汇总，不单独存表
 */
public class StressDB {
    private int totalStress;        //压力值之和
    private int count;              //条数
    private long timeStamp;         //时间戳 秒

    public int getTotalStress() {
        return totalStress;
    }

    public void setTotalStress(int totalStress) {
        this.totalStress = totalStress;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
