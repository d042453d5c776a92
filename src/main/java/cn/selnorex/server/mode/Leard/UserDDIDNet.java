/*
 * Response exposing a ddId and an isRead integer as public fields.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

public class UserDDIDNet extends BaseResponse {
    public long ddId;
    public int isRead;
}
