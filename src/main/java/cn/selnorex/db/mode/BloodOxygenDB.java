/*
 * Stores one averaged blood-oxygen reading for an account and device at a timestamp as a LitePal
 * row. The constructors with arguments build uniqueValue from account, device and timestamp. The
 * unique column makes the database refuse a second row with the same key, so each account, device
 * and instant holds one reading.
 */
package cn.selnorex.db.mode;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class BloodOxygenDB extends LitePalSupport {
    private int id;
    private String accountId;
    private String deviceId;
    private int avg;
    private long timeStamp;
    /**
     * Starts at -1 here and through the four-argument constructor; only the five-argument
     * constructor or setUploadFlag gives it another value.
     */
    private int uploadFlag = -1;
    /**
     * Only the constructors with arguments fill this. The setters for account, device and
     * timestamp do not rebuild it, so call setUniqueValue after changing them.
     */
    @Column(unique = true)
    private String uniqueValue;

    public BloodOxygenDB() {
    }

    public BloodOxygenDB(String accountId, String deviceId, int avg, long timeStamp) {
        this(accountId, deviceId, avg, timeStamp, -1);
    }

    public BloodOxygenDB(String accountId, String deviceId, int avg, long timeStamp, int uploadFlag) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.avg = avg;
        this.timeStamp = timeStamp;
        this.uploadFlag = uploadFlag;
        this.uniqueValue = buildUniqueValue();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUniqueValue() {
        return uniqueValue;
    }

    public void setUniqueValue(String uniqueValue) {
        this.uniqueValue = uniqueValue;
    }

    /**
     * Joins the three values with underscores: account a1, device d2 and timestamp 1000 give
     * a1_d2_1000. A null account becomes the text null, as Java string concatenation does.
     */
    private String buildUniqueValue() {
        return accountId + "_" + deviceId + "_" + timeStamp;
    }
}
