/*
 * Request body asking to follow a user, holding the caller's ddId, the target friendId and an app
 * name.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 类描述:关注好友
 *
 */
public class FollowFriend extends BaseRequest {
    public long ddId;
    public long friendId;
    private String appName;

    /**
     * The no-arg form leaves both ids at 0 and appName null.
     */
    public FollowFriend() {
    }

    public FollowFriend(long ddId, long friendId, String appName) {
        super();
        this.ddId = ddId;
        this.friendId = friendId;
        this.appName = appName;
    }
}
