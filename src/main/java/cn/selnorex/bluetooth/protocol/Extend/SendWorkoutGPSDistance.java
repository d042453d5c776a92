/*
 * Frames four kinds of outgoing packet with the same two header bytes and no callback, each sent
 * with active command off and send type 1. The first constructor writes a full record: a
 * three-byte switch, a distance field, a velocity field and four flag bytes. The second and third
 * write only the switch part and only the flag part of that record. The fourth packs five 4-byte
 * values. Every boolean is written inverted, with true as 0 and false as 1.
 */
package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

//#if A isEnglish
/**
 * Data synchronization during the movement.
 */
//#else
/**
 * 运动期间同步数据
 */
//#endif
public class SendWorkoutGPSDistance extends Leaf {

    /**
     * All eight arguments end up in a single 21-byte layout. distance and velocity are stored as 4
     * bytes each.
     */
    public SendWorkoutGPSDistance(int contentLen, boolean rmState, int distance, int velocity, boolean heart, boolean step, boolean serving, boolean cycle) {
        super(null, (byte) 0xE9, (byte) 0x80);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // The layout below fills offsets 0 to 20, so contentLen must be at least 21.
        byte[] content = new byte[contentLen];
        byte[] distanceByte = ParseUtil.intToByteArray(distance, 4);
        byte[] velocityByte = ParseUtil.intToByteArray(velocity, 4);

        // true is encoded as 0 and false as 1. The same inversion applies to hr, st, sv and cr
        // below.
        byte rm = 1;
        if (rmState){
            rm = 0;
        }
        int fun = 1;

        byte hr = 1;
        if (heart){
            hr = 0;
        }

        byte st = 1;
        if (step){
            st = 0;
        }

        byte sv = 1;
        if (serving){
            sv = 0;
        }

        byte cr = 1;
        if (cycle){
            cr = 0;
        }

        // index walks the value section. The distance goes at 5-8 and index becomes 9. Tag 2 and
        // length 4 go at 9-10, velocity at 11-14, then tag 3 and length 4 at 15-16. The hr, st, sv
        // and cr flags land at 17-20.
        int index = 5;

        content[0] = 0;
        content[1] = (byte) fun;
        content[2] = rm;

        // Each value is preceded by a tag byte and the byte 4, which matches the four bytes that
        // follow it.
        content[3] = 1;
        content[4] = 4;
        System.arraycopy(distanceByte, 0, content, index, distanceByte.length);
        index = index + distanceByte.length;
        content[index] = 2;
        index = index + 1;
        content[index] = 4;
        index = index + 1;
        System.arraycopy(velocityByte, 0, content, index, velocityByte.length);
        index = index + velocityByte.length;
        content[index] = 3;
        index = index + 1;
        content[index] = 4;
        index = index + 1;
        content[index] = hr;
        index = index + 1;
        content[index] = st;
        index = index + 1;
        content[index] = sv;
        index = index + 1;
        content[index] = cr;

        super.setActiveCommand(false);
        super.setBluetoothSendType(1);
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    /**
     * GPS distance function switch
     * @param contentLen
     * @param rm
     */
    public SendWorkoutGPSDistance(int contentLen, boolean rm) {
        super(null, (byte) 0xE9, (byte) 0x80);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // Only offsets 0-2 are written, so contentLen must be at least 3. These three bytes are
        // the same as the first three of the full record.
        byte[] content = new byte[contentLen];

        content[0] = 0;
        content[1] = 1;

        if (rm) {
            content[2] = 0;
        } else {
            content[2] = 1;
        }

        super.setActiveCommand(false);
        super.setBluetoothSendType(1);
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * Real-time data synchronization switch
     * @param contentLen
     * @param RMV
     * @param RMH
     * @param RMS
     * @param RMSV
     */
    //#else
    /**
     * 实时数据同步开关
     * @param contentLen
     * @param RMV
     * @param RMH
     * @param RMS
     * @param RMSV
     */
    //#endif
    public SendWorkoutGPSDistance(int contentLen, boolean RMV, boolean RMH, boolean RMS, boolean RMSV) {
        super(null, (byte) 0xE9, (byte) 0x80);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[contentLen];

        // This matches the tail of the full record, tag 3 and length 4 followed by four inverted
        // flags. contentLen must therefore be at least 6.
        content[0] = 3;
        content[1] = 4;

        if (RMV) {
            content[2] = 0;
        } else {
            content[2] = 1;
        }

        if (RMH) {
            content[3] = 0;
        } else {
            content[3] = 1;
        }

        if (RMS) {
            content[4] = 0;
        } else {
            content[4] = 1;
        }

        if (RMSV) {
            content[5] = 0;
        } else {
            content[5] = 1;
        }

        super.setActiveCommand(false);
        super.setBluetoothSendType(1);
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    public SendWorkoutGPSDistance(int contentLen, long distance, long velocity, long date, long start, long stop) {
        super(null, (byte) 0xE9, (byte) 0x80);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[contentLen];

        // The second byte, 20, is the total size of the five 4-byte fields that follow, so
        // contentLen must be at least 22.
        content[0] = 4;
        content[1] = 20;

        byte[] distanceByte = ParseUtil.longToByteArray(distance, 4);
        byte[] dateByte = ParseUtil.longToByteArray(date, 4);
        byte[] velocityByte = ParseUtil.longToByteArray(velocity, 4);
        byte[] startByte = ParseUtil.longToByteArray(start, 4);
        byte[] stopByte = ParseUtil.longToByteArray(stop, 4);

        // The stored order is distance, date, velocity, start, stop, at offsets 2, 6, 10, 14 and
        // 18. This differs from the parameter order, where velocity comes before date.
        System.arraycopy(distanceByte, 0, content, 2, 4);
        System.arraycopy(dateByte, 0, content, 6, 4);
        System.arraycopy(velocityByte, 0, content, 10, 4);
        System.arraycopy(startByte, 0, content, 14, 4);
        System.arraycopy(stopByte, 0, content, 18, 4);

        super.setActiveCommand(false);
        super.setBluetoothSendType(1);
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }
}
