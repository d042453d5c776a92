/*
 * Received body carrying two counts, reminders then alerts, in the order @Order gives.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {"reminderCount", "alertCount"})
public class ReminderAlertCountGetBT
{
    public int reminderCount;
    public int alertCount;
}
