/*
 * Stores one sleep record, a type code at a timestamp for an account and device, as a LitePal row.
 * The five-argument constructor builds a unique key that includes the type, so one instant can
 * hold several rows only if their types differ.
 */
package cn.selnorex.db.mode;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class SleepNewDB extends LitePalSupport {
    private int id;
    private String accountId;
    private String deviceId;
    private long timeStamp;
    private int type;
    /**
     * Has no initializer, so rows from the no-argument constructor start at 0, while the other
     * constructor takes the value from its caller.
     */
    private int uploadFlag;
    @Column(unique = true)
    private String uniqueValue;

    public SleepNewDB() {
    }

    public SleepNewDB(String accountId, String deviceId, long timeStamp, int type, int uploadFlag) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeStamp = timeStamp;
        this.type = type;
        this.uploadFlag = uploadFlag;
        this.uniqueValue = buildUniqueValue();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUniqueValue() {
        return uniqueValue;
    }

    public void setUniqueValue(String uniqueValue) {
        this.uniqueValue = uniqueValue;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    /**
     * Appends the type after the timestamp: a1, d2, 1000 and type 3 give a1_d2_1000_3. The setters
     * do not rebuild it.
     */
    private String buildUniqueValue() {
        return accountId + "_" + deviceId + "_" + timeStamp + "_" + type;
    }

    @Override
    public String toString() {
        return "SleepDB{" +
                "id=" + id +
                ", timeStamp=" + timeStamp +
                ", type=" + type +
                ", uniqueValue =" + uniqueValue +
                "}";
    }
}
