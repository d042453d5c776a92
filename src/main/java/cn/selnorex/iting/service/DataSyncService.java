/*
 * Lazily created singleton that owns three single-thread executors and one reusable task for each:
 * day download, month download and upload. syncData queues each task on its own executor, so the
 * three kinds run alongside one another while repeated syncs of one kind wait in line behind each
 * other. stop only raises the exit flags of the two download tasks and leaves the upload alone.
 * destroy shuts the executors down, after which the standard executor rejects further syncData
 * calls.
 */
package cn.selnorex.iting.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataSyncService {

    private static DataSyncService instance;
    private ExecutorService mUploadThreadService;
    private ExecutorService mDownloadThreadService;
    private ExecutorService mMonthDownloadThreadService;

    private DataDownloadThread downloadDayThread;
    private DataDownloadThread downloadMonthThread;
    /**
     * One instance of each task is reused by every syncData call, so any state kept on a task
     * carries over from one run to the next.
     */
    private DataUploadThread uploadThread;

    private DataSyncService(){

        mUploadThreadService = Executors.newSingleThreadExecutor();
        mDownloadThreadService =  Executors.newSingleThreadExecutor();
        mMonthDownloadThreadService =  Executors.newSingleThreadExecutor();

        // 0: day data, 1: month data
        downloadDayThread = new DataDownloadThread( 0 );
        downloadMonthThread = new DataDownloadThread( 1 );

        uploadThread = new DataUploadThread();
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static DataSyncService getInstance(){
        if( instance == null ){
            synchronized( DataSyncService.class ){
                if( instance == null )
                    instance = new DataSyncService();
            }
        }
        return instance;
    }

    public void stop(){
        downloadDayThread.exit = true;
        downloadMonthThread.exit = true;
    }

    /**
     * 销毁线程池
     */
    public void destroy(){
        if( mUploadThreadService != null && !mUploadThreadService.isShutdown() )
            mUploadThreadService.shutdown();
        if( mDownloadThreadService != null && !mDownloadThreadService.isShutdown() )
            mDownloadThreadService.shutdown();
        if( mMonthDownloadThreadService != null && !mMonthDownloadThreadService.isShutdown() )
            mMonthDownloadThreadService.shutdown();
    }

    /**
     * 同步数据
     */
    public void syncData(){
        // Flags are cleared before queuing so that an earlier stop call does not make the new
        // download runs exit.
        downloadDayThread.exit = false;
        downloadMonthThread.exit = false;
        mDownloadThreadService.execute(downloadDayThread);
        mMonthDownloadThreadService.execute( downloadMonthThread );
        mUploadThreadService.execute(uploadThread);
    }
}
