/*
 * Forwards SMS push tasks to the device. setup starts SmsManager, stores the repository and
 * registers executeMessagePushTask with the push manager. Each task's address, body and send time
 * go out with the ContactManager given through setContactManager. The success or failure of each
 * send is reported to the result dispose.
 */
package cn.selnorex.messagepush.manager;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.messagepush.repository.MessagePushRepository;
import cn.selnorex.messagepushnew.MessagePushManager;
import cn.selnorex.messagepushnew.core.MessagePushResultDispose;
import cn.selnorex.messagepushnew.impl.sms.SmsManager;
import cn.selnorex.messagepushnew.impl.sms.SmsPushTask;

/**
 * 短信推送管理者
 */
public class AppSmsManager {
  private static final String TAG_SMS_PUSH = "sms_push";

  /**
   * Result sink from setupSmsPush; it is null until setup runs.
   */
  private MessagePushResultDispose<SmsPushTask> mDispose;
  private ContactManager mContactManager;
  private MessagePushRepository mPresenter;
  private SmsManager mSmsManager;
  private MPContext mPowerContext;

  public AppSmsManager(MPContext powerContext) {
    mPowerContext = powerContext;
    mSmsManager = new SmsManager(mPowerContext.getContext());
  }

  public void setContactManager(ContactManager contactManager) {
    mContactManager = contactManager;
  }




  public void setup(MessagePushManager messagePushManager, MessagePushRepository presenter)  {
    mSmsManager.setup();
    mPresenter = presenter;
    // The repository is stored before the push manager is wired, so it exists when a task callback
    // arrives.
    mDispose = messagePushManager.setupSmsPush(mPowerContext.getContext(), mSmsManager, this::executeMessagePushTask);
  }


  public void release(){
    mSmsManager.release();
  }

  private void executeMessagePushTask(final SmsPushTask smsPushTask) {
    mPresenter.sendSMS(mContactManager, smsPushTask.getAddress(),
      smsPushTask.getBody(), smsPushTask.getSendTimeStamp(), new BaseDataListener<Object>() {
        @Override
        public void onComplete() {
          super.onComplete();
          mDispose.setResult(smsPushTask, true, null);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          // A failed task is kept, with false passed, only when the device is bound and the error
          // is a BluetoothProtocolException with code -17 or -18. Every other failure passes true.
          boolean needRemoveTask = true;
          boolean isBind = mPowerContext.getBlueToothDevice().isBind();
          if(isBind && (throwable instanceof BluetoothProtocolException)){
            BluetoothProtocolException bluetoothProtocolException = (BluetoothProtocolException) throwable;
            boolean isProtocolException = bluetoothProtocolException.getErrorCode() == -17 || bluetoothProtocolException.getErrorCode() == -18;
            if(isProtocolException){
              needRemoveTask = false;
            }
          }

          if(needRemoveTask){
            mDispose.setResult(smsPushTask, true, throwable.getMessage());
          }else{
            mDispose.setResult(smsPushTask, false, throwable.getMessage());
          }
        }
      });
  }





}
