/*
 * Supplies the RxJava schedulers: the io pool for network and disk work, and the Android main
 * thread for delivering results.
 */
package cn.selnorex.architecture.repository;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The threads repositories work and deliver on.
 */
public class ThreadScheduler
{

    /**
     * 网络/磁盘等耗时操作线程
     */
    public Scheduler forNetWork()
    {
        return Schedulers.io();
    }

    /**
     * 主线程
     */
    public Scheduler forMainThread()
    {
        return AndroidSchedulers.mainThread();
    }
}
