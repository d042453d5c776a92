package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

/**
 * Asks for the stored settings of the given accounts and device types.
 */
public class QueryDeviceConfigRequest extends BaseRequest {

    public List<String> accounts;
    public List<Integer> deviceTypes;

    /**
     * Both lists are kept by reference; later changes to them change the request. Nothing here
     * pairs accounts with deviceTypes by index.
     */
    public QueryDeviceConfigRequest(List<String> accounts, List<Integer> deviceTypes) {
        this.accounts = accounts;
        this.deviceTypes = deviceTypes;
    }
}
