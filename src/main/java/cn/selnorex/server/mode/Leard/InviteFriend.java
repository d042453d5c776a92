/*
 * Request body inviting friendId to be a friend of ddId, with an optional message and remark name.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 类描述:邀请
 *
 */
public class InviteFriend extends BaseRequest {


    public long ddId;
    public long friendId;
    public String applyMsg;
    public String remarkName;

    /**
     * This short form leaves applyMsg and remarkName null.
     */
    public InviteFriend(long ddId, long friendId) {
        this.ddId = ddId;
        this.friendId = friendId;
    }

    public InviteFriend(long ddId, long friendId, String applyMsg, String remarkName) {
        this.ddId = ddId;
        this.friendId = friendId;
        this.applyMsg = applyMsg;
        this.remarkName = remarkName;
    }
}
