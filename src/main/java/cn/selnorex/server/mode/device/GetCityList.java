package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * City search: key is the weather list key, input the text typed so far.
 */
public class GetCityList extends BaseRequest {

    public String key;
    public String input;

    /**
     * input may be partial; it is stored as given, empty text included.
     */
    public GetCityList(String key, String input) {
        this.key = key;
        this.input = input;
    }
}
