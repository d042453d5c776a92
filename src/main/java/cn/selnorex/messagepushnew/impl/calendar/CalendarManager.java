/*
 * Turns any change in the system calendar provider into an empty push task passed to the base
 * creator's notify path. setup registers one content observer, but only when calendar read
 * permission is granted, and release unregisters it. The isInit flag keeps these calls paired, so
 * a repeated setup or release does nothing.
 */
package cn.selnorex.messagepushnew.impl.calendar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.core.MessagePushTaskCreator;

/**
 * 系统日历事件来源推送任务创建
 *
 */
public class CalendarManager extends MessagePushTaskCreator<MessagePushTask> {

  private Context mContext;

  private boolean isInit = false;

  private ContentObserver mCalendarUpdateObserver;

  public CalendarManager(Context context) {
    mContext = context;
  }

  /**
   * 是否有日历权限
   */
  private boolean hasCalendarPermission() {
    return PackageManager.PERMISSION_GRANTED
        == ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
  }

  /**
   * 注册系统日历事件变化监听
   */
  public void setup() {
    boolean hasCalendarPermission = hasCalendarPermission();
    // Without permission this returns before isInit is set, so a later call, made after the
    // permission is granted, can still register.
    if (isInit || !hasCalendarPermission) {
      return;
    }
    // The no-argument Handler binds to the calling thread's Looper, so setup needs a thread that
    // has one, and onChange is delivered there.
    mCalendarUpdateObserver = new ContentObserver(new Handler()) {
      @Override
      public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        notifyMessagePushTaskAdd(new MessagePushTask());
      }
    };
    // Passing true makes changes to descendant URIs trigger the observer as well.
    mContext.getContentResolver()
        .registerContentObserver(
            CalendarContract.CONTENT_URI,
            true,
            mCalendarUpdateObserver);
    isInit = true;
  }

  /**
   * 解绑监听
   */
  public void release() {
    if (isInit) {
      mContext.getContentResolver().unregisterContentObserver(mCalendarUpdateObserver);
      isInit = false;
    }
  }
}
