/*
 * Keeps one device's outgoing command queue and sends one command at a time. addLeafAndSend queues
 * a Leaf on the device's handler. send writes the head of the queue and, when the command waits
 * for a reply, arms a 10 s timeout. receive routes incoming frames to the waiting Leaf, and either
 * handleResult or the timeout calls finish, which fires the callback and posts send again. The
 * queue and current are guarded by this object's lock, while callbacks run outside it, and failAll
 * fails every command left.
 */
package cn.selnorex.bluetooth;

import cn.selnorex.bluetooth.implement.ListenDeviceData;
import cn.selnorex.bluetooth.implement.RemoteControlSend;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 一个设备的命令发送队列
 * <br>
 * 命令按加入的顺序逐条发送，需要回复的命令等到设备回复（或超时）后再发下一条。
 * <br>
 * 命令类型: 1 被动回复, 2 页面命令, 4 同步命令, 5 通讯录/日历/消息
 */
public class BluetoothSend {
    private static final String TAG = "BluetoothSend";
    /**
     * Type tags matched by containType and clearContactCalendarCommand; the numbers are compared
     * as plain ints.
     */
    public static final int TYPE_PAGE = 2;
    public static final int TYPE_SYNC = 4;
    public static final int TYPE_CONTACT_CALENDAR = 5;
    /**
     * 等待回复的时间
     */
    public static final long RESPONSE_TIMEOUT = 10000;

    private final SelnoRexDevice device;
    /**
     * Pending commands in arrival order, only touched under this object's lock.
     */
    private final LinkedList<SendItem> queue = new LinkedList<>();
    /**
     * The command already written and still awaiting its reply; null lets the next queued item go,
     * so at most one command is in flight.
     */
    private SendItem current;
    /**
     * One shared instance so removeCallbacks can cancel the pending timeout; when it fires it
     * fails the current command.
     */
    private final Runnable timeoutRunnable = () -> finish(false);

    private static class SendItem {
        final Leaf leaf;
        final int type;

        SendItem(Leaf leaf, int type) {
            this.leaf = leaf;
            this.type = type;
        }
    }

    public BluetoothSend(SelnoRexDevice device) {
        this.device = device;
    }

    /**
     * 加入每个设备的发送队列并发送；不在连接表中的设备直接回调失败
     */
    public static void addLeafAndSend(Leaf leaf, int type, String... macAddressArr) {
        // A null array does nothing and fires no callback.
        if (macAddressArr == null) {
            return;
        }
        for (String mac : macAddressArr) {
            // A null MAC, or one not found in BluetoothLeService.deviceMap, fails at once on the
            // caller's thread, passing that MAC to onFail.
            SelnoRexDevice device = mac == null ? null : BluetoothLeService.deviceMap.get(mac);
            if (device == null) {
                IBluetoothResultCallback callback = leaf.getIBluetoothResultCallback();
                if (callback != null) {
                    callback.onFail(mac);
                }
                continue;
            }
            // Queueing and the send request run on that device's handler; every device receives
            // the same Leaf object.
            device.mHandler.post(() -> {
                device.bluetoothSend.add(leaf, type);
                BluetoothManager.INSTANCE.send(mac);
            });
        }
    }

    /**
     * Only queues the command; nothing is written until send runs.
     */
    public synchronized void add(Leaf leaf, int type) {
        queue.add(new SendItem(leaf, type));
    }

    /**
     * 没有等待回复的命令时，发送下一条
     */
    public void send() {
        while (true) {
            SendItem item;
            synchronized (this) {
                // Stops while a reply is awaited, when the queue is empty or when the device is
                // disconnected; queued items stay for a later call.
                if (current != null || queue.isEmpty() || !device.isConnected) {
                    return;
                }
                item = queue.poll();
                // Claimed under the lock before writing, so a concurrent send cannot take a second
                // item.
                current = item;
            }
            item.leaf.prepareSend(device.bluetoothVar);
            byte[] data = item.leaf.getSendData();
            LogUtil.i(TAG, "发送(" + device.mac + "):" + ParseUtil.byteArrayToHexString(data));
            // A failed write fails this item and the loop moves on to the next one; a command that
            // needs no reply counts as a success right after writing.
            if (!device.write(data)) {
                finish(false);
            } else if (item.leaf.isWaitResponse()) {
                // Returns here, so nothing else is sent until a reply or the timeout calls finish.
                device.mHandler.postDelayed(timeoutRunnable, RESPONSE_TIMEOUT);
                return;
            } else {
                finish(true);
            }
        }
    }

    /**
     * 设备从 8002 发来的一帧
     */
    public void receive(byte[] frame) {
        LogUtil.i(TAG, "接收(" + device.mac + "):" + ParseUtil.byteArrayToHexString(frame));
        Leaf leaf = current == null ? null : current.leaf;
        // In a 6E frame the content runs from byte 3 up to, but not including, the last byte: a
        // 10-byte frame gives 6 content bytes.
        if (frame.length >= 4 && frame[0] == Leaf.HEAD_6E) {
            byte[] contents = Arrays.copyOfRange(frame, 3, frame.length - 1);
            if (leaf != null && leaf.isIs6EProtocol()) {
                // handleResult treats 0 as success, 3 as more data to come and any other value as
                // failure.
                int result = leaf.parse6EBytesArray(contents.length, frame[2], contents);
                // 2: 不是这条命令的回复，继续等待，这一帧交给数据监听
                if (result != 2) {
                    handleResult(result);
                    return;
                }
            }
        } else if (frame.length >= 6 && frame[0] == Leaf.HEAD_80) {
            // Content starts at byte 5 and ends at whichever comes first: the length read by
            // bytesToLong, or the byte before the frame's last.
            int contentLen = (int) ParseUtil.bytesToLong(frame, 3, 4);
            byte[] contents = Arrays.copyOfRange(frame, 5, Math.min(5 + contentLen, frame.length - 1));
            // An 80 frame answers the current Leaf only when that Leaf is not a 6E one and its
            // command code equals byte 1.
            if (leaf != null && !leaf.isIs6EProtocol() && leaf.getCommandCode() == frame[1]) {
                handleResult(leaf.parse80BytesArray(contents.length, contents));
                return;
            }
            // Frames that answer no pending command go to RemoteControlSend; whatever it declines
            // reaches ListenDeviceData.
            if (RemoteControlSend.INSTANCE.handle(frame[1], contents)) {
                return;
            }
        }
        ListenDeviceData.INSTANCE.return8002Data(frame);
    }

    private void handleResult(int result) {
        // The command keeps waiting, and the 10 s window restarts from this frame.
        if (result == 3) {
            // 还有后续数据，重新计时
            device.mHandler.removeCallbacks(timeoutRunnable);
            device.mHandler.postDelayed(timeoutRunnable, RESPONSE_TIMEOUT);
            return;
        }
        finish(result == 0);
    }

    private void finish(boolean success) {
        SendItem item;
        synchronized (this) {
            // Taken under the lock, so when a reply and the timeout race, only the first finish
            // fires the callback.
            item = current;
            current = null;
        }
        device.mHandler.removeCallbacks(timeoutRunnable);
        if (item != null) {
            IBluetoothResultCallback callback = item.leaf.getIBluetoothResultCallback();
            if (callback != null) {
                if (success) {
                    callback.onSuccess(device.mac);
                } else {
                    callback.onFail(device.mac);
                }
            }
        }
        // Posted rather than called, so the next command starts after this callback returns; it is
        // posted even when no item was current.
        device.mHandler.post(this::send);
    }

    /**
     * 断开连接时，等待中和队列中的命令都失败
     */
    public void failAll() {
        LinkedList<SendItem> items;
        synchronized (this) {
            items = new LinkedList<>(queue);
            if (current != null) {
                // The in-flight command fails first, then the queued ones in order.
                items.addFirst(current);
            }
            queue.clear();
            current = null;
        }
        device.mHandler.removeCallbacks(timeoutRunnable);
        for (SendItem item : items) {
            IBluetoothResultCallback callback = item.leaf.getIBluetoothResultCallback();
            if (callback != null) {
                callback.onFail(device.mac);
            }
        }
    }

    public synchronized boolean hasCommands() {
        return current != null || !queue.isEmpty();
    }

    public boolean checkContainSyncCommand() {
        return containType(TYPE_SYNC);
    }

    public boolean checkContainPageCommand() {
        return containType(TYPE_PAGE);
    }

    /**
     * Includes the in-flight command as well as the queue.
     */
    private synchronized boolean containType(int type) {
        if (current != null && current.type == type) {
            return true;
        }
        for (SendItem item : queue) {
            if (item.type == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only unsent items are removed; a type-5 command already in flight still completes.
     */
    public synchronized void clearContactCalendarCommand() {
        Iterator<SendItem> iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().type == TYPE_CONTACT_CALENDAR) {
                iterator.remove();
            }
        }
    }

    /**
     * 清空未发送的命令
     */
    public synchronized void clear() {
        // Leaves current alone, so a command awaiting its reply still finishes normally.
        queue.clear();
    }

    /**
     * Matches the in-flight command as well as the queued ones.
     */
    public synchronized boolean containSendCommand(long commandCode) {
        if (current != null && current.leaf.getCommandCode() == commandCode) {
            return true;
        }
        for (SendItem item : queue) {
            if (item.leaf.getCommandCode() == commandCode) {
                return true;
            }
        }
        return false;
    }
}
