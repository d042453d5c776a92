/*
 * Blocks the caller until an asynchronous task reports back: run starts doAsyncTask, then waits on
 * a one-shot latch that setResult or setError releases from whatever thread the task finishes on.
 * The latch is never reset, so each instance serves a single run.
 */
package cn.selnorex.util.task;

import java.util.concurrent.CountDownLatch;

/**
 * 异步转换为同步
 *
 */

public abstract class SyncConverter<T> {
    private final CountDownLatch mDoneSignal = new CountDownLatch(1);
    private T result;
    private Exception mException;

    public void setResult(T result) {
        this.result = result;
        mDoneSignal.countDown();
    }

    public void setError(Exception error) {
        mException = error;
        mDoneSignal.countDown();
    }


    public T run() throws Exception {
        doAsyncTask();
        try {
            if( mDoneSignal.getCount() > 0 ) {
                mDoneSignal.await();             // wait for callback
            }
        }
        catch(InterruptedException e)         // happens if someone or something interrupts your thread
        {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        // An error takes precedence over a result when both were set.
        if (null != mException) {
            throw mException;
        }


        return result;
    }

    /**
     * 做异步的任务
     */
    public abstract void doAsyncTask();
}
