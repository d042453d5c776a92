/*
 * Turns a callback-style operation into a blocking call. run starts doAsyncTask, then waits until
 * a subclass callback calls setResult or setError.
 */
package cn.selnorex.presenter.logic;

import cn.selnorex.presenter.exception.PresenterException;

import java.util.concurrent.CountDownLatch;

/**
 * 异步转同步类型模板
 */
public abstract class SyncConverter<T> {

    /**
     * The count of one makes each instance single-use: the first signal releases the wait, and any
     * later run call returns at once.
     */
    private final CountDownLatch mDoneSignal = new CountDownLatch(1);

    private T result;

    private PresenterException mException;


    public void setResult(T result) {
        this.result = result;
        mDoneSignal.countDown();
    }

    public void setError(PresenterException e) {
        this.mException = e;
        mDoneSignal.countDown();
    }

    public final T run() throws PresenterException {
        doAsyncTask();
        try {
            mDoneSignal.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        if (mException != null) {
            throw mException;
        }
        return result;
    }


    public abstract void doAsyncTask();

}
