package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

/**
 * Body of the account setting (id 48); no caller fills a field yet, so it is sent empty.
 */
@Body
@Order(rangeFields = {})
public class AccountInfoBT {
}
