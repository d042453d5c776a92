/*
 * Request that asks for blood oxygen readings between two times, both given as long values.
 */
package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetBloodOxygenData extends BaseRequest {
    public long startTime;
    public long endTime;
    public GetBloodOxygenData(long startTime,long endTime){
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
