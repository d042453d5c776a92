package cn.selnorex.server.mode.dingding;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * DingDing user rows as the server sends them; callers turn them into DB rows through Gson.
 */
public class GetUserListResponse extends BaseResponse {

    private List<Object> rows;

    /**
     * Returns the field itself, not a copy; the elements are untyped and need converting.
     */
    public List<Object> getRows() {
        return rows;
    }
}
