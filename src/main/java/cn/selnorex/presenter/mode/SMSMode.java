/*
 * Pairs a phone number with a message body. emptySMS stands for no message, and isLegal lets
 * callers skip sending it.
 */
package cn.selnorex.presenter.mode;

import android.text.TextUtils;

/**
 * 要发送的短信：号码和内容都不为空时才发送
 */
public class SMSMode {
    private final String phoneNum;
    private final String smsBody;

    public SMSMode(String phoneNum, String smsBody) {
        this.phoneNum = phoneNum;
        this.smsBody = smsBody;
    }

    /**
     * 不需要发送短信时返回的空短信
     */
    public static SMSMode emptySMS() {
        return new SMSMode("", "");
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so emptySMS and any null field fail this
     * check.
     */
    public boolean isLegal() {
        return !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsBody);
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSmsBody() {
        return smsBody;
    }
}
