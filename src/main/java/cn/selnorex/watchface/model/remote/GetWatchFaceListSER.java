/*
 * Request body for the watch face list call. It asks for up to 100 items from index 0, with an
 * empty name filter, for one product code.
 */
package cn.selnorex.watchface.model.remote;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取表盘列表参数
 */

public class GetWatchFaceListSER {

    public int limit = 100;
    public int start = 0;
    public String name = "";
    public String productCode = "";
    public List<GetWatchFaceListOrderSER> orders = new ArrayList<>();

    /**
     * Every instance starts with one order entry sorting by createTime descending, so the newest
     * watch faces come first.
     */
    public GetWatchFaceListSER(String productCode) {
        GetWatchFaceListOrderSER orderSER = new GetWatchFaceListOrderSER();
        orderSER.direction = "DESC";
        orderSER.property = "createTime";
        orders.add(orderSER);
        this.productCode = productCode;
    }
}
