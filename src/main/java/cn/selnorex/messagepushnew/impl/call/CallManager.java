/*
 * Turns phone broadcasts into phone call push tasks. setUp registers a PhoneCallReceiver for phone
 * state and missed call notification actions and makes this object its listener. The callbacks map
 * ringing to an incoming task, answering to a hangup task, and a missed call to a hangup task
 * followed by a missed task. mHasInit keeps register and unregister paired, and release needs a
 * Context that can unregister the same receiver.
 */
package cn.selnorex.messagepushnew.impl.call;

import android.content.Context;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import cn.selnorex.messagepushnew.core.MessagePushTaskCreator;

/**
 * 通话来源推送任务创建
 *
 */
public class CallManager extends MessagePushTaskCreator<PhoneCallPushTask>
    implements PhoneCallReceiver.OnPhoneCallListener {

  private PhoneCallReceiver mReceiver;

  private boolean mHasInit;

  public CallManager() {
    mReceiver = new PhoneCallReceiver();
    mHasInit = false;
  }

  /**
   * 初始化
   */
  public void setUp(Context context) {
    if (!mHasInit) {
      // The receiver keeps its listener in a static field, so the latest setUp replaces the
      // listener for every receiver instance.
      mReceiver.setOnPhoneCallListener(this);

      IntentFilter filter = new IntentFilter();
      filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
      filter.addAction("android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION");
      context.registerReceiver(mReceiver, filter);

      mHasInit = true;
    }
  }

  /**
   * 解绑监听
   */
  public void release(Context context) {
    if (mHasInit) {
      context.unregisterReceiver(mReceiver);
      mHasInit = false;
    }
  }

  /**
   * 来电开始响铃
   * @param phoneNumber 来电号码
   * @param startTime 来电时间
   */
  @Override
  public void onIncomingCallStarted(String phoneNumber, long startTime) {
    notifyMessagePushTaskAdd(PhoneCallPushTask.incoming(phoneNumber));
  }

  /**
   * 来电被接听，响铃结束
   * @param phoneNumber 来电号码
   * @param startTime 本次来电开始响铃时间
   * @param endTime 本次来电响铃结束时间
   */
  @Override
  public void onIncomingCallEnded(String phoneNumber, long startTime, long endTime) {
    notifyMessagePushTaskAdd(PhoneCallPushTask.hangup(phoneNumber));
  }

  /**
   * 手机未接电话
   * @param phoneNumber 未接来电号码
   * @param date 本次来电开始响铃时间
   */
  @Override
  public void onMissedCall(String phoneNumber, long date) {
    // The hangup task is queued ahead of the missed task; PhoneCallTaskMerger keeps only the
    // latest hangup or incoming task but handles missed tasks separately.
    notifyMessagePushTaskAdd(PhoneCallPushTask.hangup(phoneNumber));
    notifyMessagePushTaskAdd(PhoneCallPushTask.missing(phoneNumber, date));
  }
}
