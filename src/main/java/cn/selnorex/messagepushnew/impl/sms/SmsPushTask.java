/*
 * Immutable record of one received SMS, built only through the received factory: sender address,
 * joined body and send timestamp in milliseconds. toString renders these with Chinese labels and
 * formats the timestamp through TimeUtil.
 */
package cn.selnorex.messagepushnew.impl.sms;

import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.utils.TimeUtil;

/**
 * @des 短信的消息推送对象
 */
public class SmsPushTask extends MessagePushTask {

    private String address;
    private String body;
    /**
     * Taken from the first message part by SmsReceiver; SmsUtils.isAlreadyRead later matches it
     * exactly against the inbox date_sent column.
     */
    private long sendTimeStamp;

    public static SmsPushTask received(String address, String body, long sendTimeStamp) {
        return new SmsPushTask(address, body, sendTimeStamp);
    }

    private SmsPushTask(String address, String body, long sendTimeStamp) {
        this.address = address;
        this.body = body;
        this.sendTimeStamp = sendTimeStamp;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public long getSendTimeStamp() {
        return sendTimeStamp;
    }

    @Override
    public String toString() {
        return "类型：短信 "
                + "号码 = " + address + "   "
                + "内容 = " + body + " "
                + "发送时间 = " + TimeUtil.formatYYMMDDHHMMSS(sendTimeStamp);
    }
}
