/*
 * One sort entry, a direction and a property, for list requests.
 */
package cn.selnorex.watchface.model.remote;

/**
 * 获取表盘列表参数实体的Order
 */

public class GetWatchFaceListOrderSER {
    public String direction;
    public String property;
}
