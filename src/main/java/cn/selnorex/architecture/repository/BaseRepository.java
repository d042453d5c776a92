/*
 * Base for repositories that run RxJava work and report to a BaseDataListener. Data sources come
 * from the shared BaseContext. subscribe() calls the listener's onStart on the caller's thread and
 * runs the observable on the given scheduler, which is the network scheduler by default. It then
 * delivers onNext, onError or onComplete on the scheduler from forMainThread, with onDone after
 * either terminal event. Disposables given to addDisposeAble are collected, and onDestroy clears
 * them to stop pending work.
 */
package cn.selnorex.architecture.repository;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.architecture.model.IDBStore;
import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.IRemoteStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.architecture.presenter.BaseContext;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseRepository
{


    private static final String TAG = "Repository";

    /**
     * Collects subscriptions passed to addDisposeAble; clear() disposes them all but leaves the
     * container able to accept new ones afterwards.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Supplies both the network scheduler and the main-thread scheduler used by subscribe.
     */
    private ThreadScheduler mSchedule;

    private BaseContext mContext;


    public BaseRepository(BaseContext baseContext)
    {
        this(baseContext, new CompositeDisposable(), new ThreadScheduler());
    }


    /**
     * Lets callers inject the disposable container and scheduler instead of the defaults built by
     * the one-argument constructor.
     */
    public BaseRepository(BaseContext baseContext, CompositeDisposable compositeDisposable, ThreadScheduler threadScheduler)
    {
        mContext = baseContext;
        mCompositeDisposable = compositeDisposable;
        mSchedule = threadScheduler;
    }

    public BaseContext getPresenterContext()
    {
        return mContext;
    }

    /**
     * 仓库销毁时, 清理RxJava订阅
     */
    public void onDestroy()
    {
        mCompositeDisposable.clear();
    }

    /**
     * 直接获取动态切换线程的类
     */
    protected ThreadScheduler getThreadScheduler()
    {
        return mSchedule;
    }

    protected void addDisposeAble(Disposable mDisposab)
    {
        mCompositeDisposable.add(mDisposab);
    }

    /**
     * 获取手机存储数据
     */
    protected ILocalStore getLocalStore()
    {
        return getPresenterContext().getLocalStore();
    }

    /**
     * 获取数据库的存储数据
     */
    protected IDBStore getDataBaseStore()
    {
        return getPresenterContext().getDataBaseStore();
    }

    /**
     * 获取远程存储仓库
     */
    protected IRemoteStore getRemoteStore()
    {
        return getPresenterContext().getRemoteStore();
    }


    protected String getAccountId() throws Exception
    {
        return getRemoteStore().getAccountId();
    }

    protected String getDeviceId()
    {
        // Both device accessors dereference the context's Bluetooth device directly, so a device
        // must be present before either is called.
        return getBluetoothDevice().getDeviceId();
    }

    protected String getDeviceType()
    {
        return getBluetoothDevice().getDeviceType();
    }

    /**
     * 获取蓝牙数据仓储
     */
    protected IBluetoothStore getBluetoothStore()
    {
        return getPresenterContext().getBlueToothStore();
    }

    /**
     * 获取设备数据
     */
    protected IBluetoothDevice getBluetoothDevice()
    {
        return getPresenterContext().getBlueToothDevice();
    }

    /**
     * call onStart method
     */
    protected final void callOnStart(BaseDataListener dataListener) throws Exception
    {
        if (dataListener != null)
        {
            // A null listener skips the callback; an exception thrown by the listener's own
            // onStart is routed to onError instead of being rethrown.
            try
            {

                dataListener.onStart();
            } catch (Exception e)
            {
                callOnError(dataListener, e);
            }
        }
    }

    /**
     * call onNext method
     */
    protected final <T> void callOnNext(BaseDataListener<T> dataListener, T data)
    {
        if (dataListener != null)
        {
            dataListener.onNext(data);
        }
    }

    /**
     * call onComplete method
     */
    protected final void callOnComplete(BaseDataListener dataListener)
    {
        if (dataListener != null)
        {
            dataListener.onComplete();
        }

    }

    /**
     * call onDone method
     */
    protected final void callOnDone(BaseDataListener dataListener)
    {
        if (dataListener != null)
        {
            dataListener.onDone();
        }
    }

    /**
     * call onError method
     */
    protected void callOnError(BaseDataListener dataListener, Throwable e)
    {
        // Unlike the other callOnX helpers this one is not final, so subclasses can change how
        // errors reach the listener.
        if (dataListener != null)
        {
            dataListener.onError(e);
        }
    }

    /**
     * default subscribe method, new Thread is NetWork
     */
    protected <T> Disposable subscribe(Observable<T> oe, BaseDataListener<T> dataListener)
    {
        // Work runs on the network scheduler, and results still come back on the main-thread
        // scheduler.
        return subscribe(oe, getThreadScheduler().forNetWork(), dataListener);
    }


    public <T> void getCacheData(CacheInfo<T> cacheInfo, boolean isAccount,
                                 BaseDataListener<CacheResult<T>> dataListener)
    {
        // The store lookup runs inside map, so it executes on the network scheduler, not the
        // calling thread. Its result goes to onNext and any exception it throws goes to onError. A
        // null result also ends in onError, because RxJava 2 rejects null values from map.
        addDisposeAble(subscribe(Observable.just(cacheInfo)
                        .map(cacheInfo1 -> isAccount
                                ? getLocalStore().getAccountCacheData(cacheInfo1)
                                : getLocalStore().getCacheData(cacheInfo1)),
                dataListener));
    }


    public <T> CacheResult<T> getCacheDataSync(CacheInfo<T> cacheInfo, boolean isAccount) throws Exception
    {
        // Same lookup as getCacheData but run on the caller's thread, passing through whatever the
        // store returns or throws.
        CacheResult<T> cacheResult = isAccount ? getLocalStore().getAccountCacheData(cacheInfo)
                : getLocalStore().getCacheData(cacheInfo);
        return cacheResult;
    }

    public <T> void saveCacheData(CacheInfo<T> cacheInfo, boolean isAccount, T t) throws Exception
    {
        // isAccount picks the per-account cache, so a later read must use the same flag: saving
        // with true and reading with false looks in the other cache.
        if (isAccount)
        {
            getLocalStore().saveAccountCacheData(cacheInfo, t);

        } else
        {
            getLocalStore().saveCacheData(cacheInfo, t);
        }
    }


    /**
     * base method, subscribe observable, get data,and handle data for BaseDataListener
     *
     * @param oe            observable
     * @param scheduler     scheduler to subscribe on
     * @return disposable
     */
    protected final <T> Disposable subscribe(Observable<T> oe, Scheduler scheduler, BaseDataListener<T> dataListener)
    {
        try
        {
            // onStart runs synchronously before subscribing. This catch only sees exceptions that
            // escape callOnStart, such as one thrown from the listener's onError.
            callOnStart(dataListener);
        } catch (Exception e)
        {
            e.printStackTrace();
            callOnError(dataListener, e);
        }
        // subscribeOn decides where the observable's work runs, and observeOn moves every listener
        // callback onto the forMainThread scheduler.
        return oe.subscribeOn(scheduler)
                .observeOn(getThreadScheduler().forMainThread())
                .subscribe((t) -> {

                    callOnNext(dataListener, t);
                }, (e) -> {
                    // Each terminal path ends with onDone, so the listener gets one onDone whether
                    // the stream fails or completes, and RxJava never calls both onError and
                    // onComplete.
                    callOnError(dataListener, e);
                    callOnDone(dataListener);
                }, () ->
                {
                    callOnComplete(dataListener);
                    callOnDone(dataListener);
                });
    }


}
