/*
 * Builds protocol command objects for a device identified by MAC address, queues them on that
 * device's send queue and triggers transmission. Every public send method creates a Leaf and
 * passes it through addLeafAndSend. That method looks the device up in
 * BluetoothLeService.deviceMap and posts the enqueue-and-send step to the device's handler. The
 * enable flag is read inside that posted task, and failures reach the Leaf's result callback
 * rather than being thrown. Methods return the Leaf's command code at once, before the command has
 * actually been sent.
 */
package cn.selnorex.bluetooth;

import android.text.TextUtils;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultExtendCallback;
import cn.selnorex.bluetooth.interfaces.IGPSDataCallback;
import cn.selnorex.bluetooth.mode.MessageBT;
import cn.selnorex.bluetooth.parse.base.PerfectProtocolBuilder;
import cn.selnorex.bluetooth.protocol.CommonDataLeaf;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.protocol.MessagePush.SocialExPush;
import cn.selnorex.bluetooth.protocol.MessagePush.SocialNewPush;
import cn.selnorex.bluetooth.protocol.Setting.BatteryPower;
import cn.selnorex.bluetooth.protocol.Setting.DeviceVersion;
import cn.selnorex.bluetooth.protocol.Sport.GetGPSDataEx;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 命令管理器
 * <br>
 * 1.对外部提供发送命令的方法<br>
 * 2.添加对应的命令到缓存队列，由相对应的对象发送命令<br>
 *
 */
public class BluetoothCommandManager {
    private static final String TAG = "BluetoothCommandManager";
    /**
     * Formats message timestamps as 8 date digits, a literal T and 6 time digits, always 15
     * characters; Locale.US keeps the digits in ASCII.
     */
    private SimpleDateFormat smsDataTimeSDF = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
    /**
     * Read when the posted task runs, not when a command is added, so disabling also fails
     * commands already posted but not yet queued.
     */
    private boolean isEnable = true;

    /**
     * 添加对应的命令到缓存队列，并且去发送命令
     * @param sendDelay 发送的时间
     */
    private void addLeafAndSend(final Leaf leaf, int sendDelay, String mac) {
        // A null MAC only logs the command bytes in hex; the result callback is not told of this
        // failure.
        if (mac == null) {
            LogUtil.e(TAG, "失败：macs为null，新增命令(" + ParseUtil.byteArrayToHexString(leaf.getSendData()) + ")失败!!!");
            return;
        }
        final SelnoRexDevice selnoRexDevice = BluetoothLeService.deviceMap.get(mac);
        if (selnoRexDevice != null) {
            // Posting to the device's handler keeps queue changes and sends on that handler's
            // thread, in the order the commands were added.
            selnoRexDevice.mHandler.post(() -> {
                if (isEnable) {
                    selnoRexDevice.bluetoothSend.add(leaf, sendDelay);
                    BluetoothManager.INSTANCE.send(mac);
                } else {
                    callFail(leaf, mac);
                }
            });
        } else {
            // For an unknown device the command is not queued, and its callback receives onFail
            // with the MAC.
            if (leaf != null) {
                callFail(leaf, mac);
            }
        }
    }

    private void callFail(Leaf leaf, String mac) {
        IBluetoothResultCallback iBluetoothResultCallback = leaf.getIBluetoothResultCallback();
        if (iBluetoothResultCallback != null) {
            iBluetoothResultCallback.onFail(mac);
        }
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * 判断请求命令是否在发送队列
     * @param commandCode 下发命令的命令码
     */
    public boolean hasInSend(long commandCode, String mac) {
        SelnoRexDevice selnoRexDevice = BluetoothLeService.deviceMap.get(mac);
        // Returns false when the device is unknown or has no send queue.
        if (selnoRexDevice != null && selnoRexDevice.getBluetoothSend() != null) {
            return selnoRexDevice.getBluetoothSend().containSendCommand(commandCode);
        }
        return false;
    }

    /**
     * @param sendDelay 发送的时间
     * @return 命令id
     */
    public long addLeafAndSendAndReturnId(Leaf leaf, int sendDelay, String macs) {
        addLeafAndSend(leaf, sendDelay, macs);
        // The code comes from the Leaf itself, so it is returned even when the command was dropped
        // for a null MAC or an unknown device.
        return leaf.getCommandCode();
    }

    /**
     * 获取电池电量
     *
     * @return 命令id
     */
    public long getBatteryPower(IBluetoothResultExtendCallback iBluetoothResultCallback, String macs) {
        return addLeafAndSendAndReturnId(new BatteryPower(iBluetoothResultCallback,
                1, 0), 2, macs);
    }

    /**
     * 获取设备版本信息
     *
     * @return 命令id
     */
    public long getDeviceInfo(boolean flag, IBluetoothResultCallback iBluetoothResultCallback, String macs) {


        // flag selects the third constructor argument: true gives 1 and false gives 5.
        return addLeafAndSendAndReturnId(new DeviceVersion(iBluetoothResultCallback,
                1, flag ? 1 : 5), 2, macs);
    }


    /**
     * App从定位手环中获取GPS数据
     *
     * @return 命令id
     */
    public long sendGetGPSDataEx(final IBluetoothResultCallback iBluetoothResultCallback, IGPSDataCallback iGpsDataCallback, int utc, int localTime, int delay, String macs) {
        return addLeafAndSendAndReturnId(new GetGPSDataEx(iBluetoothResultCallback, iGpsDataCallback,
                        1, utc, localTime),
                delay, macs);
    }

    /**
     * 发送短信
     *
     * @return 命令id
     */
    public long sendPerfectMessage(IBluetoothResultCallback iBluetoothResultCallback, MessageBT messageBT, String macs) {
        byte[] bytes = messageBT.getBytes();
        // The payload is the message's own serialized bytes, with their count passed separately as
        // the length.
        return addLeafAndSendAndReturnId(new SocialNewPush(iBluetoothResultCallback, bytes.length, bytes), 5, macs);
    }

    /**
     * 发送短信
     *
     * @return 命令id
     */
    public long sendMessage(IBluetoothResultCallback iBluetoothResultCallback, MessageBT messageBT, String macs) {
        String sendContent = messageBT.title;
        String smsContent = messageBT.content;
        Date smsDate = messageBT.dateTime;
        byte socialType = messageBT.messageType;
        byte[] sendContentData = sendContent.getBytes();
        // sendContentLen is measured on the title shortened to a 90 limit with a trailing dot;
        // only that many leading bytes of the title are copied below.
        int sendContentLen = ParseUtil.getContentLen(ParseUtil.getContentAddDot(sendContent, 90),90);
        int smsContentLen = 0;
        int smsDateLen = 0;
        byte[] smsContentData = null;
        String smsDateString = "";
        // Null or empty content adds no bytes and leaves its length at zero.
        if (!TextUtils.isEmpty(smsContent)) {
            smsContent = ParseUtil.getContentAddDot(smsContent, 240);
            smsContentData = smsContent.getBytes();
            smsContentLen = ParseUtil.getContentLen(smsContent,240);
        }
        // A missing date is simply left out; 15 matches the formatter's fixed output width.
        if (smsDate != null) {
            smsDateLen = 15;
            smsDateString = smsDataTimeSDF.format(smsDate);
        }
        // Payload layout is title bytes, then content bytes, then date bytes, each starting where
        // the previous one ends.
        byte[] sendData = new byte[sendContentLen + smsContentLen + smsDateLen];
        System.arraycopy(sendContentData, 0, sendData, 0, sendContentLen);
        if (smsContentLen > 0) {
            System.arraycopy(smsContentData, 0, sendData, sendContentLen, smsContentLen);
        }
        if (smsDateLen > 0) {
            System.arraycopy(smsDateString.getBytes(), 0, sendData, sendContentLen + smsContentLen, smsDateLen);
        }
        // Adds four bytes before and two bytes after the payload length. For a 10-byte title,
        // 20-byte content and a date, this gives 4 + 20 + 10 + 15 + 2 = 51.
        int packLen = 4 + smsContentLen + sendContentLen + smsDateLen + 2;
        // The title and content lengths travel as single bytes ahead of the payload, and 0xFF and
        // 0x00 are passed as fixed trailing arguments.
        return addLeafAndSendAndReturnId(new SocialExPush(iBluetoothResultCallback, packLen, socialType, (byte) 1, (byte) sendContentLen, (byte) smsContentLen, sendData, (byte) 0xFF, (byte) 0x00), 5, macs);
    }

    /**
     * W04D消息推送
     *
     * @return 命令id
     */
    public long sendW04DSocial(IBluetoothResultCallback iBluetoothResultCallback, MessageBT messageBT, String macs) {
        // The date is formatted without a null check, so dateTime is expected to be set here,
        // unlike in sendMessage.
        String date = smsDataTimeSDF.format(messageBT.dateTime);
        //消息类型
        PerfectProtocolBuilder builder = new PerfectProtocolBuilder();
        // Each field goes as its own command-115 packet whose first byte tags the field: 3 for
        // type, 0 for title, 1 for content and 2 for time.
        builder.addData((byte) 3);
        builder.addData(messageBT.messageType);
        byte[] bytes = builder.build();
        CommonDataLeaf leaf = new CommonDataLeaf(iBluetoothResultCallback, (byte) 115,
                (byte) 113, bytes);
        // All five packets are posted to the same device handler, so they reach the queue in this
        // order.
        addLeafAndSend(leaf, 5, macs);
        //标题
        String title = ParseUtil.getContentAddDot(messageBT.title, 90);
        builder = new PerfectProtocolBuilder();
        builder.addData((byte) 0);
        builder.addData(title.getBytes());
        bytes = builder.build();
        CommonDataLeaf leaf2 = new CommonDataLeaf(iBluetoothResultCallback, (byte) 115,
                (byte) 113, bytes);
        addLeafAndSend(leaf2, 5, macs);
        //内容
        String content = ParseUtil.getContentAddDot(messageBT.content, 240);
        builder = new PerfectProtocolBuilder();
        builder.addData((byte) 1);
        builder.addData(content.getBytes());
        bytes = builder.build();
        CommonDataLeaf leaf3 = new CommonDataLeaf(iBluetoothResultCallback, (byte) 115,
                (byte) 113, bytes);
        addLeafAndSend(leaf3, 5, macs);

        //时间
        builder = new PerfectProtocolBuilder();
        builder.addData((byte) 2);
        builder.addData(date.getBytes());
        bytes = builder.build();
        CommonDataLeaf leaf4 = new CommonDataLeaf(iBluetoothResultCallback, (byte) 115,
                (byte) 113, bytes);
        addLeafAndSend(leaf4, 5, macs);

        //发送结束
        builder = new PerfectProtocolBuilder();
        // The closing packet uses command 114 and carries the message type followed by 0x01.
        builder.addData(messageBT.messageType);
        builder.addData((byte) 0x01);
        bytes = builder.build();
        CommonDataLeaf leaf5 = new CommonDataLeaf(iBluetoothResultCallback, (byte) 114,
                (byte) 113, bytes);
        // Only the last packet's code is returned, but all five share one callback, so a failure
        // can be reported once per packet.
        return addLeafAndSendAndReturnId(leaf5, 5, macs);
    }

}
