/*
 * Base class for each command sent to the device: subclass constructors set a command code, an
 * action and content, prepareSend binds device state before sending, getSendData frames the bytes,
 * and a parse method turns the reply into a status code. The 80 frame carries the length field the
 * caller set, while the 6E frame has no length field. Subclasses override parse80BytesArray to
 * copy reply data into the bound BluetoothVar; without prepareSend, every parse method shown here
 * returns -4.
 */
package cn.selnorex.bluetooth.protocol;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;

/**
 * 命令叶子：一条发往设备的命令
 * <br>
 * 80协议帧: 6F | 命令码 | 动作 | 内容长度(2字节,低位在前) | 内容 | 8F<br>
 * 6E协议帧: 6E | 01 | 命令码 | 内容 | 8F<br>
 * 设备的回复交给 parse80BytesArray / parse6EBytesArray：0 完成，3 还有后续数据，其它值为失败。
 */
public class Leaf {
    public static final byte HEAD_80 = (byte) 0x6F;
    public static final byte HEAD_6E = (byte) 0x6E;
    public static final byte TAIL = (byte) 0x8F;

    /**
     * Log tag taken per instance from the runtime subclass name, such as BatteryPower.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * 发送前由发送队列填入的设备状态
     */
    protected BluetoothVar bluetoothVar;

    private IBluetoothResultCallback iBluetoothResultCallback;
    private byte commandCode;
    private byte action;
    /**
     * Defaults to two zero bytes, so a command that never sets a length sends a length of zero.
     */
    private byte[] contentLen = new byte[2];
    /**
     * Empty by default, so getSendData also frames commands without content.
     */
    private byte[] content = new byte[0];
    private boolean is6EProtocol;
    /**
     * Together with isActiveCommand this decides isWaitResponse; both default to true.
     */
    private boolean is8001WaitFor8002Response = true;
    private boolean isActiveCommand = true;
    private int bluetoothSendType;

    public Leaf(IBluetoothResultCallback iBluetoothResultCallback) {
        this.iBluetoothResultCallback = iBluetoothResultCallback;
    }

    /**
     * 80协议命令
     */
    public Leaf(IBluetoothResultCallback iBluetoothResultCallback, byte commandCode, byte action) {
        this(iBluetoothResultCallback);
        this.commandCode = commandCode;
        this.action = action;
    }

    /**
     * 6E协议命令
     */
    public Leaf(IBluetoothResultCallback iBluetoothResultCallback, byte commandCode) {
        this(iBluetoothResultCallback);
        this.commandCode = commandCode;
        this.is6EProtocol = true;
    }

    public IBluetoothResultCallback getIBluetoothResultCallback() {
        return iBluetoothResultCallback;
    }

    public byte getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(byte commandCode) {
        this.commandCode = commandCode;
    }

    public byte getAction() {
        return action;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setContentLen(byte[] contentLen) {
        this.contentLen = contentLen;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public boolean isIs6EProtocol() {
        return is6EProtocol;
    }

    public void setIs6EProtocol(boolean is6EProtocol) {
        this.is6EProtocol = is6EProtocol;
    }

    public boolean isIs8001WaitFor8002Response() {
        return is8001WaitFor8002Response;
    }

    public void setIs8001WaitFor8002Response(boolean is8001WaitFor8002Response) {
        this.is8001WaitFor8002Response = is8001WaitFor8002Response;
    }

    public boolean isActiveCommand() {
        return isActiveCommand;
    }

    public void setActiveCommand(boolean activeCommand) {
        isActiveCommand = activeCommand;
    }

    public int getBluetoothSendType() {
        return bluetoothSendType;
    }

    public void setBluetoothSendType(int bluetoothSendType) {
        this.bluetoothSendType = bluetoothSendType;
    }

    /**
     * 是否要等待设备的回复：被动命令（回复设备的命令）不等待
     */
    public boolean isWaitResponse() {
        // Both flags must be true; clearing either one sends the command without waiting for a
        // reply.
        return isActiveCommand && is8001WaitFor8002Response;
    }

    /**
     * 发送前调用，绑定设备状态
     */
    public void prepareSend(BluetoothVar bluetoothVar) {
        this.bluetoothVar = bluetoothVar;
    }

    /**
     * 整帧数据
     */
    public byte[] getSendData() {
        byte[] data;
        if (is6EProtocol) {
            // 6E frame: 3 header bytes, the content and the tail, so 2 content bytes give a 6-byte
            // frame.
            data = new byte[content.length + 4];
            data[0] = HEAD_6E;
            data[1] = 0x01;
            data[2] = commandCode;
            System.arraycopy(content, 0, data, 3, content.length);
        } else {
            // 80 frame: 5 header bytes, the content and the tail; the two length bytes are copied
            // from contentLen and not compared with content.length.
            data = new byte[content.length + 6];
            data[0] = HEAD_80;
            data[1] = commandCode;
            data[2] = action;
            data[3] = contentLen[0];
            data[4] = contentLen[1];
            System.arraycopy(content, 0, data, 5, content.length);
        }
        // The last byte is the tail in both layouts.
        data[data.length - 1] = TAIL;
        return data;
    }

    /**
     * 解析80协议的回复
     *
     * @param contentLen 回复内容长度
     * @param contents   回复内容
     */
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            // -4 marks a reply parsed before prepareSend bound any device state.
            return -4;
        }
        // 设置命令的回复: 状态(00成功)
        return (contentLen == 0 || contents[0] == 0) ? 0 : 1;
    }

    /**
     * 解析6E协议的回复
     *
     * @param contentLen 回复内容长度
     * @param type       回复类型(01为命令应答)
     * @param contents   回复内容
     */
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // Passes this command's own code, so an acknowledgement for a different command is
        // rejected.
        return parse6EResponseByteArray(type, contents, commandCode);
    }

    /**
     * 6E命令应答: 类型01，内容为 命令码 + 状态(00成功)
     */
    protected int parse6EResponseByteArray(byte type, byte[] contents, byte cmd) {
        // 2 marks a reply that is not an acknowledgement for cmd, such as type 01 with contents 21
        // 00 checked against cmd 08.
        if (type != (byte) 0x01 || contents == null || contents.length == 0 || contents[0] != cmd) {
            return 2;
        }
        // A bare command code with no status byte counts as success; a nonzero status gives 1.
        return (contents.length == 1 || contents[1] == 0) ? 0 : 1;
    }
}
