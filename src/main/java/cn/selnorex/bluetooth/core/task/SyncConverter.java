/*
 * Turns an asynchronous operation into a blocking call. run() starts doAsyncTask, then waits on a
 * one-shot latch until setResult or setError is called from any thread, and returns the result or
 * throws the error.
 */
package cn.selnorex.bluetooth.core.task;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.util.concurrent.CountDownLatch;

public abstract class SyncConverter<T> {
    private T result;
    private BluetoothProtocolException mException;
    private final CountDownLatch mDoneSignal = new CountDownLatch(1);

    public void setResult(T result) {
        this.result = result;
        mDoneSignal.countDown();
    }

    public void setError(BluetoothProtocolException exception) {
        mException = exception;
        mDoneSignal.countDown();
    }

    public T run() throws BluetoothProtocolException {
        doAsyncTask();
        try {
            if (mDoneSignal.getCount() > 0) {
                mDoneSignal.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // An error takes precedence: if both setters were called, run throws. An interrupt ends
        // the wait early, and the fields are then read as they stand.
        if (mException != null) {
            throw mException;
        } else {
            return result;
        }
    }

    public abstract void doAsyncTask();
}
