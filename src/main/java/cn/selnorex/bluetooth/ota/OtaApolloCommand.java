/*
 * Runs a firmware update as one shared state machine: create loads one or more images, start
 * reports the total packet count and sends the first start frame, and parse moves the state
 * forward on each control notification or finished data write. For each image it writes a start
 * frame with index, length and CRC to the control characteristic, then 20-byte packets to the data
 * characteristic one at a time, then an end frame, before going on to the next image. imageIndex,
 * offset and isSendingData carry progress between calls, so every notification and every write
 * completion must be passed to parse in order.
 */
package cn.selnorex.bluetooth.ota;

import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.bluetooth.SelnoRexDevice;
import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Apollo系列升级命令
 * <br>
 * 每个文件: 1531 写 01 序号 长度(4字节) CRC(4字节)，设备回 01 00；数据按包写到 1532，每包写完再写下一包；
 * 写完后 1531 写 02 序号，设备回 02 00；全部文件完成即升级成功。设备回复的状态不为 00 即失败。
 */
public enum OtaApolloCommand {
    INSTANCE;

    private static final String TAG = "OtaApolloCommand";
    /**
     * Bytes per data packet; the last packet of an image may be shorter.
     */
    public static final int PACKET_SIZE = 20;
    public static final int RESULT_SUCCESS = 100;
    public static final int RESULT_RUNNING = 101;
    public static final int RESULT_FAIL = 102;

    /**
     * Loaded images in send order; an image's position in this list is the index sent in its
     * frames.
     */
    private final List<byte[]> images = new ArrayList<>();
    private SelnoRexDevice device;
    private IUpdateProgressCallBack iUpdateProgressCallBack;
    private int imageIndex;
    /**
     * Byte position of the next packet within the current image; sendStart resets it to 0.
     */
    private int offset;
    /**
     * Packets sent across all images, reported as progress against the total computed in start.
     */
    private int sentPackets;
    /**
     * True only from the device's 01 00 reply until the current image's data is used up, so write
     * completions at other times send nothing.
     */
    private boolean isSendingData;

    /**
     * 读入要升级的文件；有文件读不到则失败
     */
    public boolean create(List<String> paths) {
        // Drops any earlier images and device before loading.
        clear();
        for (String path : paths) {
            byte[] content = ParseUtil.getBinContent(path, 0);
            if (content == null || content.length == 0) {
                LogUtil.e(TAG, "读取升级文件失败:" + path);
                // One unreadable file discards the images already loaded, so no partial set is
                // kept.
                images.clear();
                return false;
            }
            images.add(content);
        }
        // An empty paths list returns false.
        return !images.isEmpty();
    }

    /**
     * 屏显升级的三段数据
     */
    public boolean create(byte[] image1, byte[] image2, byte[] image3) {
        clear();
        for (byte[] image : new byte[][]{image1, image2, image3}) {
            // Null or empty segments are skipped, so the segments after them move down to lower
            // indexes.
            if (image != null && image.length > 0) {
                images.add(image);
            }
        }
        return !images.isEmpty();
    }

    /**
     * Needs a prior create that returned true: with no images, sendStart's images.get(0) throws.
     */
    public void start(SelnoRexDevice device, IUpdateProgressCallBack iUpdateProgressCallBack) {
        this.device = device;
        this.iUpdateProgressCallBack = iUpdateProgressCallBack;
        imageIndex = 0;
        sentPackets = 0;
        if (iUpdateProgressCallBack != null) {
            int total = 0;
            for (byte[] image : images) {
                // Ceiling division: a 45-byte image gives (45 + 19) / 20 = 3 packets.
                total += (image.length + PACKET_SIZE - 1) / PACKET_SIZE;
            }
            iUpdateProgressCallBack.curUpdateMax(total);
        }
        sendStart();
    }

    private void sendStart() {
        byte[] image = images.get(imageIndex);
        // Start frame of 10 bytes: 01, the image index, the length in 4 bytes, then 4 CRC bytes.
        byte[] command = new byte[10];
        command[0] = 0x01;
        command[1] = (byte) imageIndex;
        System.arraycopy(ParseUtil.intToByteArray(image.length, 4), 0, command, 2, 4);
        System.arraycopy(ParseUtil.getApolloCrcCheck(image), 0, command, 6, 4);
        offset = 0;
        // Packets wait until parse sees the device confirm with 01 00.
        isSendingData = false;
        writeControl(command);
    }

    private boolean writeControl(byte[] command) {
        // Returns false without writing when no device is bound, as after clear.
        return device != null && device.write(BluetoothLeService.OTA_SERVICE_UUID, BluetoothLeService.CHARACTERISTIC_1531, command);
    }

    private int sendNextPacket() {
        byte[] image = images.get(imageIndex);
        // Once the whole image has gone out, the end frame 02 plus the index is written instead of
        // data.
        if (offset >= image.length) {
            isSendingData = false;
            return writeControl(new byte[]{0x02, (byte) imageIndex}) ? RESULT_RUNNING : RESULT_FAIL;
        }
        // For a 45-byte image the offsets run 0, 20, 40, and the last packet is 5 bytes.
        int length = Math.min(PACKET_SIZE, image.length - offset);
        byte[] packet = new byte[length];
        System.arraycopy(image, offset, packet, 0, length);
        offset += length;
        sentPackets++;
        if (iUpdateProgressCallBack != null) {
            iUpdateProgressCallBack.curUpdateProgress(sentPackets);
        }
        // The next packet goes out only when parse receives this write's completion, so only one
        // data write is pending at a time.
        return device.write(BluetoothLeService.OTA_SERVICE_UUID, BluetoothLeService.CHARACTERISTIC_1532, packet) ? RESULT_RUNNING : RESULT_FAIL;
    }

    /**
     * @param data 1531 的通知；null 表示 1532 的一包已写完
     * @return 100 成功, 102 失败, 其它为进行中
     */
    public int parse(byte[] data) {
        // Also fails after clear or before start, because device is null or images is empty then.
        if (device == null || images.isEmpty()) {
            return RESULT_FAIL;
        }
        if (data == null) {
            // A write completion sends the next packet only while data is flowing; otherwise it is
            // reported as running and nothing is sent.
            return isSendingData ? sendNextPacket() : RESULT_RUNNING;
        }
        // A reply shorter than two bytes or with a nonzero status ends the whole update and clears
        // the state.
        if (data.length < 2 || data[1] != 0) {
            LogUtil.e(TAG, "设备返回失败:" + ParseUtil.byteArrayToHexString(data));
            clear();
            return RESULT_FAIL;
        }
        // 01 00 confirms the start frame, so the first packet goes out at once.
        if (data[0] == 0x01) {
            isSendingData = true;
            return sendNextPacket();
        }
        if (data[0] == 0x02) {
            // 02 00 confirms the end frame; after the last image the update succeeds and the state
            // is cleared.
            imageIndex++;
            if (imageIndex >= images.size()) {
                clear();
                return RESULT_SUCCESS;
            }
            sendStart();
        }
        // Other opcodes with status 00 change nothing and are reported as running.
        return RESULT_RUNNING;
    }

    public void clear() {
        // Keeps the progress callback; onDestroy also drops it.
        images.clear();
        device = null;
        isSendingData = false;
    }

    public void onDestroy() {
        clear();
        iUpdateProgressCallBack = null;
    }
}
