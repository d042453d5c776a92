/*
 * Times out Bluetooth tasks on the given handler. startWatch posts a TaskInterrupter to fire after
 * ten seconds and records it; resetWatch restarts the ten seconds, but only for recorded
 * interrupters; stopWatch cancels, forgets and releases one. onBluetoothClosed interrupts and
 * releases every recorded interrupter. Every access to the list holds the watchdog's monitor.
 */
package cn.selnorex.presenter.store.bluetooth;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BluetoothWatchDog {

    private List<TaskInterrupter> mWatchingTaskList;

    private Handler mHandler;

    public BluetoothWatchDog(Handler handler) {
        mHandler = handler;
        mWatchingTaskList = new ArrayList<>();
    }

    public synchronized void stopWatch(TaskInterrupter taskInterrupter) {
        mHandler.removeCallbacks(taskInterrupter);
        mWatchingTaskList.remove(taskInterrupter);
        taskInterrupter.release();
    }

    public synchronized void resetWatch(TaskInterrupter taskInterrupter) {
        if (mWatchingTaskList.contains(taskInterrupter)) {
            mHandler.removeCallbacks(taskInterrupter);
            mHandler.postDelayed(taskInterrupter, 10000L);
        }
    }

    public synchronized void startWatch(TaskInterrupter taskInterrupter) {
        mHandler.postDelayed(taskInterrupter, 10000L);
        mWatchingTaskList.add(taskInterrupter);
    }

    public void onBluetoothClosed() {
        List<TaskInterrupter> closing;
        synchronized (this) {
            // The list is copied and cleared under the lock, and the interrupters run outside it,
            // so their callbacks never run while the watchdog's monitor is held. Timeouts still
            // queued on the handler do nothing once their interrupter is released.
            closing = new ArrayList<>(mWatchingTaskList);
            mWatchingTaskList.clear();
        }
        Iterator<TaskInterrupter> iterator = closing.iterator();
        while (iterator.hasNext()) {
            TaskInterrupter next = iterator.next();
            next.interruptTask();
            next.release();
        }
    }

}
