/*
 * Runs one Bluetooth command as a blocking call. run() arms the watchdog, then the inherited run()
 * calls doAsyncTask, which sends the command through the supplied BluetoothIDCommand. The call
 * then waits until the BLECallbackDelegate callback or the error handler completes the task. The
 * command id returned by the send is shared with the TaskInterrupter, so a timeout can ask the
 * command manager whether that command is still being sent. The watchdog entry is removed in a
 * finally block whatever the outcome.
 */
package cn.selnorex.bluetooth.core.task;

import cn.selnorex.bluetooth.core.annotation.response.BluetoothResponse;
import cn.selnorex.bluetooth.core.annotation.response.ResultHolder;
import cn.selnorex.bluetooth.core.callback.IBluetoothResultDataCallback;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.util.ArrayList;
import java.util.List;

public class BaseBlueToothSyncTask<T> extends SyncConverter<T> {

    private BluetoothIDCommand mIDCommand;
    private BluetoothContext mBLEContext;
    private long mCommandId;
    private BluetoothWatchDog mWatchDog;
    private BLECallbackDelegate mCallbackDelegate;
    private TaskInterrupter mInterrupter;

    public BaseBlueToothSyncTask(BluetoothContext bleContext, BluetoothWatchDog watchDog, BluetoothIDCommand bluetoothIDCommand) {
        mBLEContext = bleContext;
        mWatchDog = watchDog;
        mIDCommand = bluetoothIDCommand;
        // The error handler is built before the interrupter because the interrupter holds it.
        // initCallBackDelegate is an overridable call made during construction, so an override
        // runs before the subclass's own fields are set.
        BluetoothTaskErrorHandle bluetoothTaskErrorHandle = initErrorHandler();
        mCallbackDelegate = initCallBackDelegate();
        mInterrupter = new TaskInterrupter(bluetoothTaskErrorHandle);
    }

    protected BLECallbackDelegate initCallBackDelegate() {
        return new BLECallbackDelegate();
    }


    public class BLECallbackDelegate {
        /**
         * Each callback writes into the given ResultHolder. On success it completes the task with
         * the data and also shows that data. On failure it fails the task with the stored command
         * id and the response's result code.
         */
        public IBluetoothResultDataCallback getIBluetoothResultDataCallback(ResultHolder resultHolder) {
            return new IBluetoothResultDataCallback(resultHolder) {
                @Override
                public void onResult(BluetoothResponse response) {
                    if (response.isSuccess()) {
                        if (response.getData() instanceof List) {
                            List datas = (List) response.getData();
                            // The task and the display each get their own copy of a list result,
                            // so changes made by one side are not seen by the other.
                            List<Object> synLog = new ArrayList<>(datas);
                            List<Object> uiLog = new ArrayList<>(datas);
                            setResult((T) synLog);
                            mBLEContext.showParseResult(uiLog);
                        } else {
                            setResult((T) response.getData());
                            mBLEContext.showParseResult(response.getData());
                        }
                    } else {
                        setError(new BluetoothProtocolException(mCommandId, response.getResultCode(), ""));
                    }
                }
            };
        }
    }

    private BluetoothTaskErrorHandle initErrorHandler() {
        return new BluetoothTaskErrorHandle() {
            @Override
            public void onBluetoothTaskCheckTimeout(long commandId) {
                // The interrupter's command id stays 0 until the send has returned. In that case,
                // or when the command is no longer being sent, the task fails instead of
                // re-arming.
                if (commandId != 0 && mBLEContext.getCommandManager().hasInSend(commandId, mBLEContext.getMac())) {// 命令仍在发送中，只需重新watch
                    mWatchDog.resetWatch(mInterrupter);
                } else {
                    setError(new BluetoothProtocolException(-17));
                }
            }

            @Override
            public void onBluetoothClosed() {
                setError(new BluetoothProtocolException(-1));
            }
        };
    }

    @Override
    public void doAsyncTask() {
        if (mBLEContext.isBind() && mBLEContext.isConnect()) {
            try {
                // A protocol exception thrown by the send becomes the task's error, so run()
                // rethrows it to the caller.
                mCommandId = mIDCommand.onBluetoothCall(mCallbackDelegate, mBLEContext.getMac());
                mInterrupter.setCommandId(mCommandId);
            } catch (BluetoothProtocolException exception) {
                setError(exception);
            }
        } else {
            setError(new BluetoothProtocolException(-18));
        }
    }

    public T run() throws BluetoothProtocolException {
        mWatchDog.startWatch(mInterrupter);
        try {
            return super.run();
        } finally {
            mWatchDog.stopWatch(mInterrupter);
        }
    }

}
