/*
 * Carries one stored blood oxygen record: the reading and check time as in BloodOxygenSER, plus a
 * record id, the owning user id and a creation time kept as text. The fields are public and also
 * have getters and setters, so both paths read and change the same state.
 */
package cn.selnorex.server.mode.sport;

public class BloodOxygenServerData {
    public int id;
    public int userId;
    public int oxygenValue;
    public long checktime;
    /**
     * checktime is a long while createtime is a String, so comparing the two needs a conversion
     * chosen by the caller.
     */
    public String createtime;

    public BloodOxygenServerData(int id, int userId, int oxygenValue, long checktime, String createtime) {
        this.id = id;
        this.userId = userId;
        this.oxygenValue = oxygenValue;
        this.checktime = checktime;
        this.createtime = createtime;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public long getChecktime() {
        return checktime;
    }

    public void setChecktime(long checktime) {
        this.checktime = checktime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
