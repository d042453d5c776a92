/*
 * Turns notification listener events into message pushes to a Bluetooth device. Posted and removed
 * notifications go into NotificationManager, which filters them and, once setup has run, hands
 * NotificationPushTasks to executeMessagePushTask. Add tasks become messages carrying a protocol
 * type, a count type and an active-notification count, while remove tasks delete by id. Each
 * outcome goes to the result dispose. Package type data comes from the account cache at
 * construction and can be replaced by onUpdatePackageTypeData, which rebuilds the filters.
 */
package cn.selnorex.messagepush.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.messagepush.MessagePushType;
import cn.selnorex.messagepush.PackageTypeData;
import cn.selnorex.messagepush.SocialMediaCache;
import cn.selnorex.messagepush.filter.EmptyContentFilter;
import cn.selnorex.messagepush.filter.OldProtocolFilter;
import cn.selnorex.messagepush.filter.PackageFilter;
import cn.selnorex.messagepush.filter.ProgressFilter;
import cn.selnorex.messagepush.repository.MessagePushRepository;
import cn.selnorex.messagepush.sort.CalendarSortHelper;
import cn.selnorex.messagepushnew.MessagePushManager;
import cn.selnorex.messagepushnew.core.MessagePushResultDispose;
import cn.selnorex.messagepushnew.impl.notification.NotificationManager;
import cn.selnorex.messagepushnew.impl.notification.NotificationPushTask;
import cn.selnorex.messagepushnew.impl.notification.filter.NotificationFilterManager;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.listener.OnMusicNotificationUpdateListener;

/**
 * app内部的消息推送实现
 */
public class AppNotificationManager {

  /**
   * Set only in setup; push callbacks use it, so tasks must not run before setup.
   */
  private MessagePushRepository mPushRepository;
  private PackageTypeData mTypeData;
  private NotificationManager mNotificationManager;
  private CalendarSortHelper mCalendarSortHelper;
  private MPContext mPowerContext;
  private OnActiveNotificationListener mNotificationListener;
  private MessagePushResultDispose<NotificationPushTask> mDispose;

  public AppNotificationManager(MPContext powerContext, OnActiveNotificationListener listener) {
    mPowerContext = powerContext;
    mTypeData = new PackageTypeData(powerContext.getContext());
    // The group-support and type lookups are passed as method references, so they read the device
    // config on each call.
    mNotificationManager = new NotificationManager(this::isSupportGroupNotification, this::getMessageType);
    mCalendarSortHelper = new CalendarSortHelper(mTypeData);
    mNotificationListener = listener;
    // Must follow creation of mTypeData and mNotificationManager, because it ends in initFilter,
    // which uses both.
    initPackageTypeData(powerContext);
    initFilter();
  }

  private void initFilter() {
    OldProtocolFilter oldProtocolFilter = null;
    // The push type is read from the current device config, so non-perfect types get an extra
    // OldProtocolFilter inside the package filter.
    if (!getPushType().isPerfect()) {
      oldProtocolFilter = new OldProtocolFilter();
    }

    NotificationFilterManager filterManager = mNotificationManager.getFilterManager();
    // The package filter is built from the current supported package list, which is why a change
    // to the package data calls initFilter again.
    filterManager.setPackageFilter(new PackageFilter(mTypeData.getAllSupportPackageList(), oldProtocolFilter));
    filterManager.addFilter(new EmptyContentFilter());
    filterManager.addFilter(new ProgressFilter());
  }


  public void onNotificationPosted(Context context, StatusBarNotification sbn) {
    mNotificationManager.onNotificationPosted(context, sbn);
  }

  public void setOnMusicNotificationUpdateListener(OnMusicNotificationUpdateListener l) {
    mNotificationManager.setOnMusicNotificationUpdateListener(l);
  }


  public void onNotificationRemoved(Context context, StatusBarNotification sbn) {
    mNotificationManager.onNotificationRemoved(context, sbn);
  }


  public void onUpdatePackageTypeData(SocialMediaCache mediaCache) {
    mTypeData.setAllowNotificationPackage(mediaCache);
    // Rebuilding the filters makes the new allowed-package list take effect for later
    // notifications.
    initFilter();
  }

  public void setup(MessagePushManager messagePushManager, MessagePushRepository presenter) {
    mPushRepository = presenter;
    // The group-support check and calendar sort helper are handed to the push manager along with
    // the task callback.
    mDispose = messagePushManager.setupNotificationPush(mNotificationManager, this::executeMessagePushTask,
      this::isSupportGroupNotification,
      mCalendarSortHelper);
  }

  /**
   * 获取指定消息的协议类型
   */
  private int getMessageType(NotificationMode notificationMode) {
    // W04d devices use their own type table; other types use getSocialType. Either result is
    // narrowed to a byte.
    if (getPushType().isW04d()) {
      return mTypeData.getW04dSocialType(notificationMode.getPackageName()).byteValue();
    }
    return mTypeData.getSocialType(notificationMode.getPackageName(), true).byteValue();
  }

  private byte getW04dCountType(NotificationMode notificationMode) {
    return mTypeData.getW0d4CountType(notificationMode.getPackageName());
  }


  private void executeMessagePushTask(NotificationPushTask messagePushTask) {
    // Tasks that are neither add nor remove type are ignored and get no result.
    if (messagePushTask.isAddType()) {
      onNotificationPushed(messagePushTask);
    } else if (messagePushTask.isRemoveType()) {
      onNotificationRemoved(messagePushTask);
    }
  }

  /**
   * Returns the app label for a package, or an empty string when the package is not installed.
   */
  public static String getAppNameFromPkgName(Context context, String pkgName) {
    try {
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
      return (String) packageManager.getApplicationLabel(applicationInfo);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }

  private void onNotificationPushed(final NotificationPushTask messagePushTask) {
    final NotificationMode notificationMode = messagePushTask.getNotificationMode();
    // An empty title falls back to the app's label, and an empty detail falls back to the content
    // text.
    String title = TextUtils.isEmpty(notificationMode.getTitle()) ?
      getAppNameFromPkgName(mPowerContext.getContext(), notificationMode.getPackageName()) : notificationMode.getTitle();
    String detail = TextUtils.isEmpty(notificationMode.getDetail()) ?
      notificationMode.getContent() : notificationMode.getDetail();
    byte type = (byte) getMessageType(notificationMode);
    byte countType = getW04dCountType(notificationMode);
    // The unread count is computed from the listener's currently active notifications relative to
    // this notification.
    int unreadReadMsgCount = mNotificationManager.getActiveNotificationCount(mPowerContext.getContext(),
      mNotificationListener.getActiveNotification(), notificationMode);
    mPushRepository.sendMessage(notificationMode.getId(), type, countType, title, detail, notificationMode.getPostTime(), unreadReadMsgCount, new BaseDataListener<Object>() {
      @Override
      public void onComplete() {
        super.onComplete();
        // The calendar sort helper is informed before the task is completed.
        mCalendarSortHelper.onNotificationTaskPushed(messagePushTask);
        mDispose.setResult(messagePushTask, true, null);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        // Same rule as the other managers: the task is kept, with false passed, only for a bound
        // device and a BluetoothProtocolException with code -17 or -18; otherwise true is passed.
        boolean needRemoveTask = true;
        boolean isBind = mPowerContext.getBlueToothDevice().isBind();
        if (isBind && (throwable instanceof BluetoothProtocolException)) {
          BluetoothProtocolException bluetoothProtocolException = (BluetoothProtocolException) throwable;
          boolean isProtocolException = bluetoothProtocolException.getErrorCode() == -17 || bluetoothProtocolException.getErrorCode() == -18;
          if (isProtocolException) {
            needRemoveTask = false;
          }
        }
        if (needRemoveTask) {
          mDispose.setResult(messagePushTask, true, throwable.getMessage());
        } else {
          mDispose.setResult(messagePushTask, false, throwable.getMessage());
        }

      }
    });
  }

  private void onNotificationRemoved(final NotificationPushTask messagePushTask) {
    mPushRepository.deleteMessage(messagePushTask.getId(), new BaseDataListener<Object>() {
      @Override
      public void onComplete() {
        super.onComplete();
        mDispose.setResult(messagePushTask, true, null);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        boolean isBind = mPowerContext.getBlueToothDevice().isBind();
        // The second argument is !isBind: a failed delete passes true while unbound and false
        // while bound, whatever the error type.
        mDispose.setResult(messagePushTask, !isBind, throwable.getMessage());
      }
    });
  }

  private void initPackageTypeData(MPContext context) {
    try {
      CacheResult<SocialMediaCache> mediaCache = context.getLocalStore()
        .getAccountCacheData(new CacheInfo<SocialMediaCache>() {
        });
      // An empty cache passes null to onUpdatePackageTypeData. Any exception is printed and the
      // constructor continues.
      onUpdatePackageTypeData(mediaCache.hasData() ? mediaCache.getData() : null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private boolean isSupportGroupNotification() {
    boolean supportGroupNotification = mPowerContext.getBlueToothDevice().getMessagePushConfig().isSupportGroupNotification();
    // Requires API 24 or higher, plus either the perfect push type or the device config flag; on
    // API 23 this is always false.
    return Build.VERSION.SDK_INT >= 24 && (getPushType().isPerfect() || supportGroupNotification);
  }


  private MessagePushType getPushType() {
    return mPowerContext.getBlueToothDevice().getMessagePushConfig().getPushType();
  }

  /**
   * Supplies the currently active notifications used to compute the unread count for each pushed
   * message.
   */
  public interface OnActiveNotificationListener {
    StatusBarNotification[] getActiveNotification();
  }

}
