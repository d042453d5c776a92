/*
 * Tracks the interrupters of running sync tasks and posts each one to a Handler as a delayed
 * timeout. stopWatch cancels the post and releases the interrupter, resetWatch re-arms it, and
 * onBluetoothClosed interrupts every watched task at once.
 */
package cn.selnorex.bluetooth.core.task;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BluetoothWatchDog {
    private static final int TIMEOUT_MILLS = 10000;
    private List<TaskInterrupter> mWatchingTaskList;
    private Handler mHandler;

    public BluetoothWatchDog(Handler handler) {
        mHandler = handler;
        mWatchingTaskList = new ArrayList<>();
    }

    public synchronized void stopWatch(TaskInterrupter interrupter) {
        mHandler.removeCallbacks(interrupter);
        mWatchingTaskList.remove(interrupter);
        interrupter.release();
    }

    public synchronized void resetWatch(TaskInterrupter interrupter) {
        // Only interrupters still in the list are re-armed, so one already stopped or closed is
        // not posted again.
        if (mWatchingTaskList.contains(interrupter)) {
            mHandler.removeCallbacks(interrupter);
            mHandler.postDelayed(interrupter, 100000L);
        }
    }

    public synchronized void startWatch(TaskInterrupter interrupter) {
        mHandler.postDelayed(interrupter, 100000L);
        mWatchingTaskList.add(interrupter);
    }

    public void onBluetoothClosed() {
        List<TaskInterrupter> closing;
        synchronized (this) {
            // The list is copied and cleared under the lock, and the interrupts run outside it.
            // Delayed posts are not removed here, but release turns them into no-ops.
            closing = new ArrayList<>(mWatchingTaskList);
            mWatchingTaskList.clear();
        }
        Iterator<TaskInterrupter> iterator = closing.iterator();
        while (iterator.hasNext()) {
            TaskInterrupter interrupter = iterator.next();
            interrupter.interruptTask();
            interrupter.release();
        }
    }
}
