/*
 * Runnable posted by the watchdog that passes a timeout check, with the task's command id, to the
 * error handle. interruptTask reports a close at most once, and after release both methods do
 * nothing.
 */
package cn.selnorex.bluetooth.core.task;

public class TaskInterrupter implements Runnable {
    private BluetoothTaskErrorHandle mErrorHandle;
    private long mCommandId;

    public TaskInterrupter(BluetoothTaskErrorHandle handle) {
        mErrorHandle = handle;
    }

    public void setCommandId(long commandId) {
        mCommandId = commandId;
    }

    public synchronized void interruptTask() {
        if (mErrorHandle != null) {
            mErrorHandle.onBluetoothClosed();
            release();
        }
    }

    public void release() {
        mErrorHandle = null;
    }

    @Override
    public synchronized void run() {
        if (mErrorHandle != null) {
            mErrorHandle.onBluetoothTaskCheckTimeout(mCommandId);
        }
    }
}
