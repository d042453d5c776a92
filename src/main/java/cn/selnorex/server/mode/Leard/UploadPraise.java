/*
 * Request pairing a ddId with a praiseId for a given queryDate string and a time-zone integer,
 * with a getter and setter for each field.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

public class UploadPraise extends BaseRequest {

    private long ddId;
    private long praiseId;
    private String queryDate;
    private int timeZone;

    /**
     * Stores the arguments as passed; each setter later replaces exactly one field and leaves the
     * rest alone.
     */
    public UploadPraise(long ddId, long praiseId, String queryDate, int timeZone) {
        this.ddId = ddId;
        this.praiseId = praiseId;
        this.queryDate = queryDate;
        this.timeZone = timeZone;
    }

    public long getDdId() {
        return ddId;
    }

    public void setDdId(long ddId) {
        this.ddId = ddId;
    }

    public long getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(long praiseId) {
        this.praiseId = praiseId;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
