/*
 * Thin wrapper that binds a Context and delegates read-state checks to SmsUtils.isAlreadyRead;
 * SmsTaskMerger can also take any helper instance through its second constructor.
 */
package cn.selnorex.messagepushnew.impl.sms;

import android.content.Context;

import cn.selnorex.messagepushnew.utils.SmsUtils;

/**
 * @des 短信状态辅助类
 */
public class SmsStateHelper {

    private Context mContext;

    public SmsStateHelper(Context context) {
        mContext = context;
    }

    public boolean isAlreadyRead(String address, long sendTimeStamp) {
        return SmsUtils.isAlreadyRead(mContext,address,sendTimeStamp);
    }
}
