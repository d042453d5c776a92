/*
 * Bridges phone music playback and a connected Bluetooth device in both directions. Music push
 * tasks from MessagePushManager arrive at onMusicPushTaskExecute, which sends either the title,
 * artist and play state or a stop command through the repository, then reports each outcome to
 * mDispose. Remote-control calls from the device drive playback and the music stream volume. A
 * volume broadcast receiver forwards percentage volume changes to the device. setUp wires the
 * filter, the task callback and the repository, and pushes only go out after it; release clears
 * the repository and unregisters the receiver.
 */
package cn.selnorex.messagepush.manager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.messagepush.repository.MessagePushRepository;
import cn.selnorex.messagepushnew.MessagePushManager;
import cn.selnorex.messagepushnew.core.MessagePushResultDispose;
import cn.selnorex.messagepushnew.impl.music.MusicManager;
import cn.selnorex.messagepushnew.impl.music.MusicPushTask;
import cn.selnorex.messagepushnew.impl.music.mode.MusicMode;
import cn.selnorex.messagepushnew.listener.OnMusicNotificationUpdateListener;

/**
 * 音乐推送管理者
 */
public class AppMusicManager implements MPBluetoothDevice.IRemoteMusicControl {

  /**
   * Result sink returned by setupMusicPush in setUp; each task's success or failure is reported
   * through setResult.
   */
  private MessagePushResultDispose<MusicPushTask> mDispose;
  private MPContext mPresenterContext;
  private MusicManager mMusicManager;
  /**
   * Null until setUp and again after release; hasSetUp treats non-null as set up, so both the
   * music filter and volume forwarding stay off without it.
   */
  private MessagePushRepository mPresenter;
  /**
   * Last mode the device acknowledged; the filter rejects a mode that is the same as this one, and
   * null is stored after a stop or a status check.
   */
  private MusicMode mLastPushedMode;
  /**
   * Percentage last sent or in flight to the device, starting at 0; sendVolumesToDevice skips
   * sends equal to it.
   */
  private int mLastVolume;
  /**
   * Non-null only while a receiver is registered, which lets setUp re-register after release.
   */
  private VolumeReceiver mVolumeReceiver;

  public AppMusicManager(MPContext presenterContext, NotificationListenerService service) {
    mPresenterContext = presenterContext;
    // The ComponentName is built from the listener service's class, so the music manager is tied
    // to that concrete service.
    mMusicManager = new MusicManager(new ComponentName(mPresenterContext.getContext(), service.getClass()));
    // Registered right away, but volume changes are dropped in sendVolumesToDevice until setUp has
    // stored the repository.
    registerVolumeReceiver();
  }

  public void setUp(MessagePushManager messagePushManager, MessagePushRepository presenter) {
    if (mVolumeReceiver == null) {
      // Only needed after release, which unregisters the receiver and nulls the field.
      registerVolumeReceiver();
    }
    mMusicManager.setUp(mPresenterContext.getContext());
    mMusicManager.setMusicFilter(this::isMusicModeEnable);
    mDispose = messagePushManager.setupMusicPush(mMusicManager, this::onMusicPushTaskExecute);
    // Assigned last, so hasSetUp stays false until the filter and push callback are already wired.
    mPresenter = presenter;
  }

  public void release() {
    mMusicManager.release();
    mPresenter = null;
    if (mVolumeReceiver != null) {
      try {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, hence the catch.
        mPresenterContext.getContext().unregisterReceiver(mVolumeReceiver);
      } catch (Exception e) {
        e.printStackTrace();
      }
      mVolumeReceiver = null;
    }
  }

  private boolean hasSetUp() {
    return mPresenter != null;
  }


  /**
   * A mode passes only when setup is done, the device config supports music, and the mode differs
   * from the last acknowledged one, so an unchanged track is not pushed twice.
   */
  private boolean isMusicModeEnable(MusicMode mode) {
    boolean isSupportMusic = mPresenterContext.getBlueToothDevice().getMessagePushConfig().isSupportMusic();
    if (!hasSetUp() || !isSupportMusic) {
      return false;
    }

    return !mode.isSameMode(mLastPushedMode);
  }

  private void setLastPushedModeForFilter(MusicMode mode) {
    mLastPushedMode = mode;
  }


  @Override
  public void checkMusicStatus() {
    if (mMusicManager != null) {
      // Clearing both remembered values makes the next volume broadcast and the current track
      // count as changes, so the device gets a fresh copy of the state; the track is then re-read
      // from the notification.
      mLastVolume = 0;
      setLastPushedModeForFilter(null);
      mMusicManager.onMusicNotificationUpdate();
    }
  }

  @Override
  public void setPhoneNextSong() {
    if (mMusicManager != null) {
      mMusicManager.nextSong();
    }
  }

  @Override
  public void setPhonePreSong() {
    if (mMusicManager != null) {
      mMusicManager.preSong();
    }
  }

  @Override
  public void setPhonePlay() {
    if (mMusicManager != null) {
      mMusicManager.playSong();
    }
  }

  @Override
  public void setPhonePause() {
    if (mMusicManager != null) {
      mMusicManager.pauseSong();
    }
  }

  public OnMusicNotificationUpdateListener getMusicUpdateListener() {
    return mMusicManager;
  }

  @Override
  public void setPhoneVolumes(int volume) {
    AudioManager audioManager = (AudioManager) mPresenterContext.getContext().getSystemService(Context.AUDIO_SERVICE);
    int maxStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // Converts the device's 0..100 percentage to stream steps, e.g. a maximum of 15 and volume 50
    // give 750 / 100.0 = 7.5; with the phone at 7 this raises once. Only one step moves per call,
    // whatever the distance.
    float fVolume = maxStreamVolume * volume / 100.0F;
    float volumePhone = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    if (fVolume > volumePhone) {
      setVolume(true);
    } else if (fVolume < volumePhone) {
      setVolume(false);
    }

  }

  @Override
  public void setPhoneVolumesIncrease() {
    setVolume(true);
  }

  @Override
  public void setPhoneVolumesReduce() {
    setVolume(false);
  }


  private void setVolume(boolean isAdd) {
    AudioManager audioManager = (AudioManager) mPresenterContext.getContext().getSystemService(Context.AUDIO_SERVICE);
    //下面第三个参数就是控制是否显示声音变化的UI
    int adjust = isAdd ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
    // Moves the music stream by one step; a resulting volume change broadcast reaches
    // VolumeReceiver and is reported back to the device.
    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjust, AudioManager.FLAG_SHOW_UI);
  }

  private void registerVolumeReceiver() {
    try {
      IntentFilter filter = new IntentFilter();
      //设置当系统音量改变时的动作
      filter.addAction("android.media.VOLUME_CHANGED_ACTION");
      VolumeReceiver receiver = new VolumeReceiver();
      mPresenterContext.getContext().registerReceiver(receiver, filter);
      // Assigned only after registration succeeds, so a failure leaves the field null and setUp
      // tries again.
      mVolumeReceiver = receiver;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private class VolumeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Exceptions are caught so a failure while forwarding the volume does not escape onReceive.
      try {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
          if (action.equals("android.media.VOLUME_CHANGED_ACTION")) {
            sendVolumesToDevice();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void sendVolumesToDevice() {
    AudioManager audioManager = (AudioManager) mPresenterContext.getContext().getSystemService(Context.AUDIO_SERVICE);
    int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // Integer percentage, e.g. 7 of 15 steps gives 700 / 15 = 46.
    final int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / streamMaxVolume;
    boolean isSupportMusic = mPresenterContext.getBlueToothDevice().getMessagePushConfig().isSupportMusic();
    final int backupVolume = mLastVolume;
    if (mLastVolume != currentVolume && hasSetUp() && isSupportMusic) {
      // Set before the send so repeated broadcasts with the same value are skipped while it is in
      // flight; onError restores the previous value so a later broadcast retries.
      mLastVolume = currentVolume;
      mPresenter.sendMusicVolume(currentVolume, new BaseDataListener<Object>() {
        @Override
        public void onComplete() {
          super.onComplete();
          mLastVolume = currentVolume;
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          mLastVolume = backupVolume;
        }
      });
    }
  }

  private void setMusicPlayedStateToDevice(final MusicPushTask musicPushTask) {
    // Volume goes out first, then the track line formatted as "title - artist" with its playing
    // flag.
    sendVolumesToDevice();
    final MusicMode musicMode = musicPushTask.getMusicMode();
    String musicInfo = musicMode.getTitle() + " - " + musicMode.getArtist();
    mPresenter.sendMusic(musicInfo, musicMode.isPlaying(), new BaseDataListener<Object>() {
      @Override
      public void onComplete() {
        super.onComplete();
        // The mode is remembered only after the device acknowledges it, so a failed send does not
        // block a retry through the filter.
        setLastPushedModeForFilter(musicMode);
        mDispose.setResult(musicPushTask, true, null);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        handlerError(musicPushTask, throwable);
      }
    });
  }

  private void handlerError(MusicPushTask task, Throwable throwable) {
    // The second setResult argument is false only when the device is bound and the error is a
    // BluetoothProtocolException with code -17 or -18; every other failure, including any error
    // while unbound, passes true.
    boolean isRemoveTask = true;
    boolean isDeviceBind = mPresenterContext.getBlueToothDevice().isBind();
    if(isDeviceBind && (throwable instanceof BluetoothProtocolException)){
      BluetoothProtocolException protocolException = (BluetoothProtocolException) throwable;
      //发送的协议有问题时不移除推送
      boolean isProtocolException = protocolException.getErrorCode() == -17 || protocolException.getErrorCode() == -18;
      if(isProtocolException){
        isRemoveTask = false;
      }
    }

    if(isRemoveTask){
      mDispose.setResult(task, true, throwable.getMessage());
    }else{
      mDispose.setResult(task, false, throwable.getMessage());
    }
  }

  private void setMusicStoppedStateToDevice(final MusicPushTask musicPushTask) {
    mPresenter.stopPlayMusic(new BaseDataListener<Object>() {
      @Override
      public void onComplete() {
        super.onComplete();
        // Clearing the mode lets the next playing mode pass the filter even if it is the track
        // that was just stopped.
        setLastPushedModeForFilter(null);
        mDispose.setResult(musicPushTask, true, null);
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        handlerError(musicPushTask, throwable);
      }
    });
  }

  private void onMusicPushTaskExecute(MusicPushTask musicPushTask) {
    // Stop tasks send a stop command; every other task sends the current track and state.
    if (musicPushTask.isPlayStop()) {
      setMusicStoppedStateToDevice(musicPushTask);
    } else {
      setMusicPlayedStateToDevice(musicPushTask);
    }
  }
}
