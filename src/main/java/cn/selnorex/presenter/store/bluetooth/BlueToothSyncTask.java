/*
 * Runs one Bluetooth command as a blocking call that yields a typed result or a
 * BluetoothException. run starts the watchdog on the interrupter before delegating to the
 * superclass, and doAsyncTask sends the command only when a device is bound and connected. The
 * command receives a CallbackDelegate. Its result callbacks stop the watchdog and report through
 * setResult or setError, while its progress callbacks reset the watchdog instead. A timeout fails
 * the task unless the context still sees the command being sent.
 */
package cn.selnorex.presenter.store.bluetooth;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultExtendCallback;
import cn.selnorex.bluetooth.interfaces.IGPSDataCallback;
import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.commonmodel.exception.BluetoothException;
import cn.selnorex.presenter.R;
import cn.selnorex.presenter.device.listener.BaseProgressListener;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothResultCallback;
import cn.selnorex.util.task.SyncConverter;

/**
 * Two command styles are supported. Each constructor fills one command and getter pair and leaves
 * the other pair null, and the null checks in onBluetoothCall, getResultData and
 * getResultDataFromVar choose the style from that.
 */
public class BlueToothSyncTask<T> extends SyncConverter<T> implements BluetoothTaskErrorHandle {
    private BluetoothContext mContext;
    private BluetoothWatchDog mWatchDog;
    private BluetoothCommand mCommand;
    private BluetoothResultGetter<T> mResultGetter;
    private TaskInterrupter mInterrupter;
    private CallbackDelegate mCallbackDelegate;
    private BluetoothIDCommand mIDCommand;
    private BluetoothVarResultGetter<T> mResultVarGetter;

    public BlueToothSyncTask(BluetoothContext context,
                             BluetoothWatchDog watchDog,
                             BluetoothCommand command,
                             BluetoothResultGetter<T> resultGetter) {
        this.mContext = context;
        this.mWatchDog = watchDog;
        this.mCommand = command;
        this.mResultGetter = resultGetter;
        // The interrupter is given this task and is the token the watchdog starts, stops and
        // resets. The delegate is created once and passed to every call of doAsyncTask.
        this.mInterrupter = new TaskInterrupter(this);
        this.mCallbackDelegate = new CallbackDelegate();
    }

    public BlueToothSyncTask(BluetoothContext context,
                             BluetoothWatchDog watchDog,
                             BluetoothIDCommand command,
                             BluetoothVarResultGetter<T> resultGetter) {
        this.mContext = context;
        this.mWatchDog = watchDog;
        // With this constructor mCommand and mResultGetter stay null, so getResultData answers
        // null and only the var-based success callback can yield a non-null value.
        this.mIDCommand = command;
        this.mResultVarGetter = resultGetter;
        this.mInterrupter = new TaskInterrupter(this);
        this.mCallbackDelegate = new CallbackDelegate();
    }

    /**
     * Bridges the library callbacks back into this task: every success and failure callback stops
     * the watchdog first and then reports through setResult or setError.
     */
    public class CallbackDelegate {
        String getMac() {
            return mContext.getMac();
        }

        IBluetoothResultCallback getPMBluetoothCallback() {
            return new IBluetoothResultExtendCallback() {
                @Override
                public void onSuccess(String bluetoothVarName) {
                    // Parsing runs inside the try, so a getter that throws ends the task through
                    // setError with the cause wrapped, instead of throwing into the Bluetooth
                    // library's callback.
                    try {
                        mWatchDog.stopWatch(mInterrupter);
                        // The name is resolved to a BluetoothVar through the context; if the var
                        // getter is unset this is null, and null is still delivered as the result.
                        T result = getResultDataFromVar(bluetoothVarName);
                        setResult(result);
                    } catch (Exception e) {
                        setError(new BluetoothException(e));
                    }
                }

                @Override
                public void onFail(String bluetoothVarName) {
                    mWatchDog.stopWatch(mInterrupter);
                    setError(new BluetoothException());
                }

                @Override
                public void onFail(String s, int code) {
                    // Calls the superclass's no-op overload first, then reports the device code
                    // to the caller.
                    super.onFail(s, code);
                    mWatchDog.stopWatch(mInterrupter);
                    setError(new BluetoothException(code));
                }
            };
        }

        public PVBluetoothResultCallback getPVBluetoothCallback() {
            return new PVBluetoothResultCallback() {
                @Override
                public void onSuccess(Object[] result, int offset, int size, String bluetoothVarName, PVBluetoothCallback.BluetoothCommandType commandType) {
                    try {
                        mWatchDog.stopWatch(mInterrupter);
                        // All arguments go unchanged to mResultGetter; if only the ID-style
                        // constructor was used this is null.
                        T data = getResultData(result, offset, size, bluetoothVarName, commandType);
                        setResult(data);
                    } catch (Exception e) {
                        setError(new BluetoothException(e));
                    }
                }

                @Override
                public void onFail(String s, PVBluetoothCallback.BluetoothCommandType commandType) {
                    mWatchDog.stopWatch(mInterrupter);
                    setError(new BluetoothException());
                }

                @Override
                public void onFail(String s, PVBluetoothCallback.BluetoothCommandType commandType, int code) {
                    // Unlike the overload above, the device's error code is kept in the exception.
                    mWatchDog.stopWatch(mInterrupter);
                    setError(new BluetoothException(code));
                }
            };
        }

        public IGPSDataCallback getGpsProgressCallBack(ProgressListener progressListener) {
            return new IGPSDataCallback() {
                @Override
                public void onProgress(int total, int curr) {
                    // Integer percentage: curr 10 of total 40 gives 25, and 1 of 3 truncates to
                    // 33. Each step also resets the watchdog, so the timeout counts from the
                    // latest progress.
                    int progress = 100 * curr / total;
                    progressListener.onDataProgress(progress);
                    mWatchDog.resetWatch(mInterrupter);
                }

                // Completion and errors are ignored here, so this callback never finishes the
                // task; the result or error has to arrive through another callback.
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(int i) {
                }
            };
        }

        public IUpdateProgressCallBack getUpdateProgressCallBack(ProgressListener updateProgress) {
            // BaseProgressListener is built with this task's PV result callback, and each progress
            // step additionally resets the watchdog.
            return new BaseProgressListener(updateProgress, getPVBluetoothCallback()) {
                @Override
                public void curUpdateProgress(int progress) {
                    super.curUpdateProgress(progress);
                    mWatchDog.resetWatch(mInterrupter);
                }
            };
        }

        public cn.selnorex.ota.interfaces.IUpdateProgressCallBack getOTAUpdateProgressCallBack(ProgressListener updateProgress) {
            // Same as the method above, but for the OTA library's progress interface.
            return new BaseProgressListener(updateProgress, getPVBluetoothCallback()) {
                @Override
                public void curUpdateProgress(int progress) {
                    super.curUpdateProgress(progress);
                    mWatchDog.resetWatch(mInterrupter);
                }
            };
        }

        int forPageCommand() {
            return 2;
        }
    }

    /**
     * mCommand wins when both are set. The ID-style command returns an id, which is stored on the
     * interrupter for the timeout check.
     */
    public void onBluetoothCall(CallbackDelegate callback) {
        if (mCommand != null) {
            mCommand.onBluetoothCall(callback);
        } else if (mIDCommand != null) {
            long commandId = mIDCommand.onBluetoothCall(callback, mContext.getMac());
            mInterrupter.setCommandId(commandId);
        }
    }

    public T getResultData(Object[] result, int offset, int size, String bluetoothVarName, PVBluetoothCallback.BluetoothCommandType commandType) {
        return mResultGetter == null ? null : mResultGetter.getResultData(result, offset, size, bluetoothVarName, commandType);
    }

    public T getResultDataFromVar(String bluetoothVarName) {
        return mResultVarGetter == null ? null : mResultVarGetter.getResultData(mContext.getBluetoothVar(bluetoothVarName));
    }

    @Override
    public void doAsyncTask() {
        // A device counts as usable only when one is bound with a non-empty id and the adapter and
        // link report connected; otherwise the task fails at once with the disconnected message.
        if (this.mContext.isBind() && this.mContext.isConnect()) {
            this.onBluetoothCall(this.mCallbackDelegate);
        } else {
            this.onBluetoothDisable();
        }
    }

    @Override
    public T run() throws BluetoothException {
        // The watch is started before super.run, so it is already running by the time any callback
        // can stop or reset it.
        this.mWatchDog.startWatch(this.mInterrupter);
        try {
            return super.run();
        } catch (Exception e) {
            // Rethrows whatever super.run raised, cast to the declared BluetoothException.
            throw (BluetoothException) e;
        }
    }

    @Override
    public void onBluetoothClosed() {
        // Bluetooth closed and Bluetooth disabled both end the task with the same localized
        // disconnected message.
        String msg = mContext.getString(R.string.s_bluetooth_is_disconnected);
        setError(new BluetoothException(msg));
    }

    @Override
    public void onBluetoothDisable() {
        String msg = mContext.getString(R.string.s_bluetooth_is_disconnected);
        setError(new BluetoothException(msg));
    }

    @Override
    public void onBluetoothTaskTimeout(long commandId) {
        // Id 0 is treated as no tracked command and fails at once, as does an id that the context
        // no longer finds in send for the bound address; both report the generic failure string.
        if (commandId == 0 || !mContext.hasLeafIdOnSend(commandId)) {
            String msg = mContext.getString(R.string.s_failed);
            setError(new BluetoothException(msg));
        } else {
            // command is still being sent: keep watching instead of failing
            mWatchDog.startWatch(this.mInterrupter);
        }
    }
}
