/*
 * Describes a message whose title and content are capped at 90 and 128. New instances default to
 * countOrVersion 1, shockType 255 and needReply false.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "type",
        "countOrVersion",
        "title",
        "content",
        "date",
        "shockType",
        "needReply"})
public class MessageNewBT {
    public int type;
    public int countOrVersion = 1;
    @BLEField(maxLength = 90, needAddLength = true)
    public String title;
    @BLEField(maxLength = 128, needAddLength = true)
    public String content;
    // Unlike title and content, date carries no length annotation.
    public String date;
    public int shockType = 255;
    public boolean needReply = false;
}
