/*
 * Wraps a Context so callers can ask, by phone number and ring time, whether the call log holds an
 * unread missed call, delegating to CallLogUtils.
 */
package cn.selnorex.messagepushnew.impl.call;

import android.content.Context;

import cn.selnorex.messagepushnew.utils.CallLogUtils;

/**
 * 通话记录辅助类
 *
 */
public class CallLogHelper {

  private Context mContext;

  public CallLogHelper(Context context) {
    this.mContext = context;
  }

  /**
   * 通过号码以及时间查询数据库是否包含这条未读的未接来电通话记录
   *
   * @param phone 来电号码
   * @param date 来电时间
   */
  public boolean hasUnReadMissedCallLog(String phone, long date) {
    return CallLogUtils.hasUnReadMissedCallLog(mContext, phone, date);
  }
}
