/*
 * Describes a message record keyed by a 4-byte id and a crud byte, followed by six fields tagged
 * with indices 1 to 6 in declared order.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "id",
        "crud",
        "messageType",
        "title",
        "content",
        "dateTime",
        "phoneNumber",
        "unReadCount"
})
public class MessagePerfectBT {
    @BLEField(length = 4)
    public int id;

    @BLEField
    public byte crud;
    @BLEIndexField(index = 1)
    public byte messageType;
    // The caps differ: title is 90, while content and phoneNumber are 240; dateTime and
    // unReadCount carry no maxLength.
    @BLEIndexField(index = 2, maxLength = 90)
    public String title;
    @BLEIndexField(index = 3, maxLength = 240)
    public String content;
    @BLEIndexField(index = 4)
    public String dateTime;
    @BLEIndexField(index = 5, maxLength = 240)
    public String phoneNumber;
    @BLEIndexField(index = 6)
    public int unReadCount;
}
