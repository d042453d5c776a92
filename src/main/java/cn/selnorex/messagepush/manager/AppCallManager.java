/*
 * Relays phone-call events to the paired device and lets the device control calls on the phone.
 * setUp sets up the CallManager and registers sendCallPushTask with MessagePushManager. Each task
 * is routed as a missed, incoming or hang-up call to the repository, and a per-task listener
 * reports the send outcome through mDispose. Incoming and hang-up sends also notify the registered
 * OnAppCallEventListeners. As the IRemotePhoneControl, it ends or answers calls through
 * TelecomManager or, on older releases, through reflection.
 */
package cn.selnorex.messagepush.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.messagepush.R;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.messagepush.repository.MessagePushRepository;
import cn.selnorex.messagepushnew.MessagePushManager;
import cn.selnorex.messagepushnew.core.MessagePushResultDispose;
import cn.selnorex.messagepushnew.impl.call.CallManager;
import cn.selnorex.messagepushnew.impl.call.PhoneCallPushTask;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppCallManager implements MPBluetoothDevice.IRemotePhoneControl {

    private static final String TAG_CALL_PUSH = "call_push";
    private MPContext mPresenterContext;
    private CallManager mCallManager;
    private MessagePushResultDispose<PhoneCallPushTask> mDispose;
    private ContactManager mContactManager;
    /**
     * This is a plain ArrayList, not synchronized. A listener added twice is notified twice, and
     * each remove call drops only one occurrence.
     */
    private List<OnAppCallEventListener> mListenerList;
    private MessagePushRepository mPresenter;

    public AppCallManager(MPContext mpContext) {
        mPresenterContext = mpContext;
        mCallManager = new CallManager();
        mListenerList = new ArrayList<>();
    }

    public void setContactManager(ContactManager contactManager) {
        mContactManager = contactManager;
    }

    public void addOnAppCallEventListener(OnAppCallEventListener listener) {
        mListenerList.add(listener);
    }

    public void removeOnAppCallEventListener(OnAppCallEventListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Must run before any call task arrives, since it assigns mPresenter and mDispose, which the
     * send path and the listeners use.
     */
    public void setUp(MessagePushManager messagePushManager, MessagePushRepository presenter) {
        mPresenter = presenter;

        // 初始化推送引擎
        mCallManager.setUp(mPresenterContext.getContext());

        // 初始化推送
        mDispose = messagePushManager.setupPhoneCallPush(mPresenterContext.getContext(), mCallManager, this::sendCallPushTask);
    }

    public void release() {
        mCallManager.release(mPresenterContext.getContext());
    }

    /**
     * The checks run in the order missed, incoming, hang-up. A task that matches none of them
     * sends nothing and never reaches mDispose.
     */
    private void sendCallPushTask(PhoneCallPushTask phoneCallPushTask) {
        BaseDataListener<Object> listener = getListener(phoneCallPushTask);
        if (phoneCallPushTask.isMissedCall()) {
            sendMissedCall(phoneCallPushTask.getPhoneNumber(), phoneCallPushTask.getDate(), listener);
        } else if (phoneCallPushTask.isIncomeCall()) {
            sendIncomeCall(phoneCallPushTask.getPhoneNumber(), listener);
        } else if (phoneCallPushTask.isHangUpCall()) {
            sendOffCall(listener);
        }
    }

    /**
     * Each task gets its own listener, which captures the task so the result is reported for that
     * exact task when the send completes or fails.
     */
    private BaseDataListener<Object> getListener(PhoneCallPushTask phoneCallPushTask) {
        return new BaseDataListener<Object>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mDispose.setResult(phoneCallPushTask, true, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A bound device plus a BluetoothProtocolException with code -17 or -18 yields
                // false. Any other failure yields true with the error message, the same rule
                // AppCalendarManager applies.
                if (mPresenterContext.getBlueToothDevice().isBind() && e instanceof BluetoothProtocolException &&
                        (((BluetoothProtocolException) e).getErrorCode() == -17 ||
                                ((BluetoothProtocolException) e).getErrorCode() == -18)) {
                    mDispose.setResult(phoneCallPushTask, false, e.getMessage());
                } else {
                    mDispose.setResult(phoneCallPushTask, true, e.getMessage());
                }
            }
        };
    }

    private void sendIncomeCall(String phoneNumber, BaseDataListener<Object> listener) {
        mPresenter.sendIncomeCall(mContactManager, phoneNumber, listener);
        // Listeners are told the call started as soon as the repository call returns, without
        // waiting for the send result.
        for (OnAppCallEventListener onAppCallEventListener : mListenerList) {
            onAppCallEventListener.onPhoneCallStart();
        }
    }

    private void sendMissedCall(String phoneNumber, long date, BaseDataListener<Object> listener) {
        // The message text comes from the s_missed_call string resource, so it follows the app's
        // current locale configuration.
        String msgText = mPresenterContext.getContext().getString(R.string.s_missed_call);
        mPresenter.sendMissCall(mContactManager, phoneNumber, msgText, date, listener);
    }

    private void sendOffCall(BaseDataListener<Object> listener) {
        mPresenter.sendOffCall(listener);
        // Listeners hear that the call ended whether or not the send succeeds.
        for (OnAppCallEventListener onAppCallEventListener : mListenerList) {
            onAppCallEventListener.onPhoneCallEnd();
        }
    }

    @Override
    public void rejectCall() {
        try {
            // 挂断电话
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, the call is ended through TelecomManager, but only when
                // ANSWER_PHONE_CALLS is granted; otherwise the method returns without effect.
                TelecomManager telecomManager = (TelecomManager) mPresenterContext.getContext().getSystemService(Context.TELECOM_SERVICE);
                if (ContextCompat.checkSelfPermission(mPresenterContext.getContext(), Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                    telecomManager.endCall();
                }
            } else {
                // Below API 28, the telephony binder is fetched by reflection from
                // android.os.ServiceManager and wrapped as ITelephony, and endCall is invoked
                // reflectively.
                Class<?> clazz = Class.forName("android.os.ServiceManager");
                Method method = clazz.getMethod("getService", String.class);
                IBinder binder = (IBinder) method.invoke(null, Context.TELEPHONY_SERVICE);
                ITelephony phone = ITelephony.Stub.asInterface(binder);
                phone.getClass().getMethod("endCall").invoke(phone);
            }
        } catch (Exception e) {
            // Any failure, including reflection errors or a SecurityException, is only printed;
            // the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * These callbacks fire from sendIncomeCall and sendOffCall; missed calls trigger neither.
     */
    public interface OnAppCallEventListener {
        void onPhoneCallStart();

        void onPhoneCallEnd();
    }

    /**
     * 接听电话
     */
    @Override
    public void acceptCall() {
        // Below API 26, nothing happens. From API 26, the ringing call is answered only if
        // ANSWER_PHONE_CALLS is granted, and any exceptions are printed and swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // 8.0 (API level 26)
            try {
                TelecomManager telephonyService = (TelecomManager) mPresenterContext.getContext().getSystemService(Context.TELECOM_SERVICE);
                if (ContextCompat.checkSelfPermission(mPresenterContext.getContext(), Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                    telephonyService.acceptRingingCall();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
