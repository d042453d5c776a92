/*
 * Receives phone broadcasts, reduces each one to an idle, ringing or offhook state, and runs a
 * small state machine that reports ring start, answer, and an unanswered ring going back to idle
 * to a single listener. All state lives in static fields, so it is shared by every receiver
 * instance and persists between broadcasts; lastState starts at idle. A new outgoing call
 * broadcast only records the dialled number. Broadcasts without extras, or without a non-empty
 * incoming number, are ignored.
 */
package cn.selnorex.messagepushnew.impl.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 电话接收广播
 *
 */
public class PhoneCallReceiver extends BroadcastReceiver {

  /**
   * This field is static and shared by all instances; onCallStateChanged does nothing while it is
   * null.
   */
  public static OnPhoneCallListener mPhoneCallListener;

  private static String savedNumber; // 来电号码
  private static int lastState = TelephonyManager.CALL_STATE_IDLE;
  private static boolean isIncoming;
  private static long callStartTime; // 来电开始响铃时间

  public void setOnPhoneCallListener(OnPhoneCallListener listener) {
    mPhoneCallListener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction() != null
        && intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
      if (intent.getExtras() != null) {
        savedNumber = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER);
      }
      return;
    }

    if (intent.getExtras() == null) {
      return;
    }

    String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
    // 没有来电号码的广播忽略
    if (!intent.getExtras().containsKey(TelephonyManager.EXTRA_INCOMING_NUMBER)) {
      return;
    }
    String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
    if (TextUtils.isEmpty(number)) {
      return;
    }

    // Any state string other than offhook or ringing, including idle or null, stays 0, which
    // equals CALL_STATE_IDLE.
    int state = 0;
    if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateStr)) {
      state = TelephonyManager.CALL_STATE_OFFHOOK;
    } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateStr)) {
      state = TelephonyManager.CALL_STATE_RINGING;
    }

    onCallStateChanged(state, number);
  }

  /**
   * 通过状态调用接口 TelephonyManager.CALL_STATE_IDLE 空闲状态，TelephonyManager.CALL_STATE_RINGING
   * 电话响铃状态，TelephonyManager.CALL_STATE_OFFHOOK 电话接听状态
   */
  public void onCallStateChanged(int state, String number) {
    if (mPhoneCallListener == null) {
      return;
    }
    // A repeated broadcast of the same state, such as a second ringing event, is dropped here so
    // that no callback fires twice.
    if (lastState == state) {
      return;
    }
    switch (state) {
      case TelephonyManager.CALL_STATE_RINGING: // 1，来电状态
        // Ringing counts as a new incoming call only when it comes from idle; ringing that follows
        // offhook is skipped but still becomes lastState.
        if (lastState != TelephonyManager.CALL_STATE_IDLE) {
          break;
        }
        isIncoming = true;
        callStartTime = System.currentTimeMillis();
        savedNumber = number;
        mPhoneCallListener.onIncomingCallStarted(number, callStartTime);
        break;
      case TelephonyManager.CALL_STATE_OFFHOOK: // 2，接电话
        // Offhook with isIncoming false reports nothing, for example after an outgoing dial or
        // after an answer that was already reported.
        if (!isIncoming) {
          break;
        }
        mPhoneCallListener
            .onIncomingCallEnded(savedNumber, callStartTime, System.currentTimeMillis());
        isIncoming = false;
        break;
      case TelephonyManager.CALL_STATE_IDLE: // 0，挂断
        // Idle that comes straight after ringing means the call was never answered; idle after
        // offhook only resets lastState. Clearing isIncoming stops a later offhook from being
        // reported as an answer.
        if (lastState != TelephonyManager.CALL_STATE_RINGING) {
          break;
        }
        mPhoneCallListener.onMissedCall(savedNumber, callStartTime);
        isIncoming = false;
        break;
    }
    // This is updated even when a case broke out early, so the next transition is judged from the
    // current state.
    lastState = state;
  }

  /**
   * 来电状态变换
   */
  public interface OnPhoneCallListener {

    /**
     * 来电回调
     *
     * @param number 来电号码
     * @param time 来电开始时间
     */
    void onIncomingCallStarted(String number, long time);

    /**
     * 来电挂断回调
     * @param number 来电号码
     * @param start 来电开始时间
     * @param end 来电结束时间
     */
    void onIncomingCallEnded(String number, long start, long end);

    /**
     * 未接电话回调
     * @param number 未接电话号码
     * @param start 未接电话时间
     */
    void onMissedCall(String number, long start);
  }
}
