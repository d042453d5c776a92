package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Asks for accounts the user may know, matched by nick name.
 */
public class GetMayKnowFriend extends BaseRequest {

    public String nickName;

    /**
     * Kept as given; nothing here trims the name or rejects null or empty text.
     */
    public GetMayKnowFriend(String nickName) {
        this.nickName = nickName;
    }
}
