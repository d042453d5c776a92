/*
 * Listener base with empty callbacks so subclasses override only what they need, plus an extra
 * onDone hook; onStart keeps DisposableSubscriber's default of requesting all items.
 */
package cn.selnorex.architecture.repository.listener;

import io.reactivex.subscribers.DisposableSubscriber;

public class AbstractDataListener<T> extends DisposableSubscriber<T>
{
    @Override
    public void onNext(T t)
    {

    }

    @Override
    public void onError(Throwable t)
    {

    }

    @Override
    public void onComplete()
    {

    }


    public void onDone()
    {

    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }
}
