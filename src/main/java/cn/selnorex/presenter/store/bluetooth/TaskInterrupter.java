/*
 * A Runnable that BluetoothWatchDog posts: when run it reports a timeout with the stored command
 * id, and when interrupted it reports a closure. Whichever of run and interruptTask executes first
 * clears the handle, so the other then does nothing.
 */
package cn.selnorex.presenter.store.bluetooth;

public class TaskInterrupter implements Runnable {

    private BluetoothTaskErrorHandle mErrorHandle;

    /**
     * Stays 0 unless setCommandId is called.
     */
    private long mCommandId;

    public TaskInterrupter(BluetoothTaskErrorHandle errorHandle) {
        this.mErrorHandle = errorHandle;
    }

    public void setCommandId(long commandId) {
        this.mCommandId = commandId;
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
        // Read once: release() is not synchronized and may clear the field from another thread.
        BluetoothTaskErrorHandle errorHandle = mErrorHandle;
        if (errorHandle != null) {
            errorHandle.onBluetoothTaskTimeout(mCommandId);
            release();
        }
    }
}
