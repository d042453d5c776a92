/*
 * Holds nine integer slots, a main one and eight numbered ones, sent as a body in the sequence the
 * @Order list gives, which matches declaration order.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {
        "app_main",
        "app_1",
        "app_2",
        "app_3",
        "app_4",
        "app_5",
        "app_6",
        "app_7",
        "app_8"
})
public class AppsManagementBT {
    public int app_main;
    public int app_1;
    public int app_2;
    public int app_3;
    public int app_4;
    public int app_5;
    public int app_6;
    public int app_7;
    public int app_8;
}
