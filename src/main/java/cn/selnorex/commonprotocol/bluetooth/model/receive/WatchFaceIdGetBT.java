/*
 * Received body with a single field, installId, declared four bytes long.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = "installId")
public class WatchFaceIdGetBT
{
    @BLEField(length = 4)
    public int installId;
}
