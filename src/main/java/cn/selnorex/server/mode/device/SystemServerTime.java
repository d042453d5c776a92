/*
 * Reply giving the server's current time as a long, read through getCurrentTime.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * Description:系统服务器时间
 */
public class SystemServerTime extends BaseResponse {

    public long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

}
