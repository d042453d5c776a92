/*
 * Describes one phone event for the device: a type code, the number and, for missed calls, the
 * ring start time. Instances come only from the static factories, each of which picks one of the
 * two private constructors. Tasks built with the two-argument constructor leave date at 0. The is*
 * predicates are how the merger classifies tasks, and toString renders a readable line.
 */
package cn.selnorex.messagepushnew.impl.call;

import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.utils.TimeUtil;

/**
 * 通话来源推送任务
 *
 */
public class PhoneCallPushTask extends MessagePushTask {

  /**
   * The type codes stay private, so callers classify tasks only through the is* methods; no
   * predicate exists for the outgoing code.
   */
  private static final int TYPE_INCOMING = 0; // 来电
  private static final int TYPE_MISSED = 1; // 未接电话
  private static final int TYPE_HANGUP = 2; // 挂断
  private static final int TYPE_OUT_GOING = 3; // 去电

  private int type; // 任务类型
  private String phoneNumber;
  /**
   * Set only by missing(); it stays 0 for every other type.
   */
  private long date; // 未接电话时间

  /**
   * 创建一个来电任务
   */
  public static PhoneCallPushTask incoming(String phoneNumber) {
    return new PhoneCallPushTask(TYPE_INCOMING, phoneNumber);
  }

  /**
   * 创建一个未接电话任务
   */
  public static PhoneCallPushTask missing(String phoneNumber, long date) {
    return new PhoneCallPushTask(TYPE_MISSED, phoneNumber, date);
  }

  /**
   * 创建一个挂断电话任务
   */
  public static PhoneCallPushTask hangup(String phoneNumber) {
    return new PhoneCallPushTask(TYPE_HANGUP, phoneNumber);
  }

  public static PhoneCallPushTask outGoing(String phoneNumber) {
    return new PhoneCallPushTask(TYPE_OUT_GOING, phoneNumber);
  }

  private PhoneCallPushTask(int type, String phoneNumber) {
    this.type = type;
    this.phoneNumber = phoneNumber;
  }

  private PhoneCallPushTask(int type, String phoneNumber, long date) {
    this.type = type;
    this.phoneNumber = phoneNumber;
    this.date = date;
  }

  public int getType() {
    return type;
  }

  public long getDate() {
    return date;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * 是否来电任务
   */
  public boolean isIncomeCall() {
    return type == TYPE_INCOMING;
  }

  /**
   * 是否挂断来电
   */
  public boolean isHangUpCall() {
    return type == TYPE_HANGUP;
  }

  /**
   * 是否未接电话
   */
  public boolean isMissedCall() {
    return type == TYPE_MISSED;
  }

  @Override
  public String toString() {
    // Every type prints a time, so tasks other than missed calls format a date of 0.
    return "类型：电话 " +
        getCallTypeText() +
        "号码 = " + phoneNumber +
        "   时间 = " + TimeUtil.formatYYMMDDHHMMSS(date);
  }

  private String getCallTypeText() {
    if (isIncomeCall()) {
      return "来电";
    }
    if (isHangUpCall()) {
      return "挂起";
    }
    if (isMissedCall()) {
      return "未接（待确认）";
    }
    // Outgoing tasks end up here, because none of the checks above matches their code.
    return "未知";
  }
}
