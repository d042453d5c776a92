package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Searches accounts by account id or user name.
 */
public class SearchFriend extends BaseRequest {

    public String search;

    /**
     * Id and name share this one field; nothing here tells them apart or trims the text.
     */
    public SearchFriend(String search) {
        this.search = search;
    }
}
