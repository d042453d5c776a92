/*
 * Converts between lists of Protocol commands and the byte stream exchanged with the device, where
 * each record is one type byte, one length byte and that many value bytes. getByteArray encodes
 * each Protocol through protocolToByteArray and joins the results in list order, dropping any
 * protocol that encodes to null. parseByteArray walks a received stream record by record and
 * writes decoded values into the fields of the supplied BluetoothVar; fields that a record does
 * not cover keep their previous values. The enum holds no state between calls beyond its log tag,
 * so the two directions can be called in any order.
 */
package cn.selnorex.bluetooth.util;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.mode.Protocol;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * byte数组与协议之间的转换
 */
public enum ProtocolUnit {
    /**
     * The single enum constant is how callers reach these methods; it carries only the constant
     * TAG, so concurrent calls share no mutable state held by this enum.
     */
    INSTANCE;
    /**
     * Tag passed to every LogUtil.i call in parseByteArray.
     */
    private final String TAG = "ProtocolUnit";

    /**
     * 协议转byte数组
     *
     * @param list    协议列表
     * @param isQuery 是否为查询命令
     * @return 拼接后的byte数组，没有可用协议时为null
     */
    public byte[] getByteArray(List<Protocol> list, boolean isQuery) {
        byte[] byteArrays = null;
        // A null or empty list returns null at once rather than an empty array, so callers must
        // null-check the result.
        if (null == list || list.size() == 0) {
            return null;
        }
        // The first pass encodes each protocol and sums the lengths so the output array is
        // allocated exactly once; protocols that encode to null are skipped without error.
        List<byte[]> bufList = new ArrayList<>();
        int bufLen = 0;
        for (Protocol protocol : list) {
            byte[] contentArray = protocolToByteArray(protocol, isQuery);
            if (null == contentArray) {
                continue;
            }
            bufLen += contentArray.length;
            bufList.add(contentArray);
        }
        // If every protocol was skipped, bufLen stays 0 and null is returned. Example: types 0 and
        // 1 give {0x02,1,0x00} and {0x03,1,0x01}, bufLen 6, and the joined array
        // {0x02,1,0x00,0x03,1,0x01}.
        if (bufLen > 0) {
            byteArrays = new byte[bufLen];
            // tlen is the write offset; advancing it by each chunk's length keeps the chunks
            // contiguous and in list order.
            int tlen = 0;
            for (byte[] buf : bufList) {
                System.arraycopy(buf, 0, byteArrays, tlen, buf.length);
                tlen += buf.length;
            }
        }
        return byteArrays;
    }

    /**
     * 将协议转为byte数组（类型、长度、内容）
     */
    private byte[] protocolToByteArray(Protocol protocol, boolean isQuery) {
        // Builds one record from protocol.getType(): the first byte is the record type and the
        // second counts the bytes that follow. Other types send a one-byte 0x00 placeholder when
        // isQuery is true; otherwise they need getContentArray() values and return null when those
        // are missing or the wrong size. Types 13 to 28 have no setting form, so with isQuery
        // false they reach break and return the still-null bytes, as any unknown type does.
        byte[] bytes = null;
        Object[] tlvContent = protocol.getContentArray();
        switch (protocol.getType()) {
            case 0:
                bytes = new byte[]{0x02, 1, 0x00};
                break;
            case 1:
                bytes = new byte[]{0x03, 1, 0x01};
                break;
            case 2:
                bytes = new byte[]{0x03, 1, 0x05};
                break;
            case 3:
                // Type 3 needs exactly two elements: element 0 is cast straight to byte, so it
                // must hold a Byte, and element 1 must hold an Integer, cut to its low 8 bits; any
                // other boxed type throws ClassCastException.
                if (null == tlvContent || tlvContent.length != 2) {
                    return null;
                }
                bytes = new byte[]{(byte) 0x93, 2, (byte) tlvContent[0], (byte) ((int) tlvContent[1])};
                break;
            case 4:
                // Type 4 needs twelve elements, the first two as Byte and the remaining ten as
                // Integer, each narrowed to one byte, giving a 14-byte record whose length byte is
                // 12.
                if (null == tlvContent || tlvContent.length != 12) {
                    return null;
                }
                return new byte[]{0x04, 12, (byte) tlvContent[0], (byte) tlvContent[1],
                        (byte) ((int) tlvContent[2]), (byte) ((int) tlvContent[3]), (byte) ((int) tlvContent[4]), (byte) ((int) tlvContent[5]),
                        (byte) ((int) tlvContent[6]), (byte) ((int) tlvContent[7]), (byte) ((int) tlvContent[8]), (byte) ((int) tlvContent[9]),
                        (byte) ((int) tlvContent[10]), (byte) ((int) tlvContent[11])};
            case 5:
                return new byte[]{(byte) 0x94, 1, 0x00};
            case 6:
                // Type 6: a query sends a 0x00 placeholder; a setting sends element 0, which must
                // be an Integer, narrowed to one byte, so 300 is sent as 44 because only the low 8
                // bits survive.
                if (isQuery) {
                    return new byte[]{0x0c, 1, 0x00};
                }
                if (null == tlvContent || !(tlvContent[0] instanceof Integer)) {
                    return null;
                }
                return new byte[]{0x0c, 1, (byte) (int) tlvContent[0]};
            case 7:
                if (isQuery) {
                    return new byte[]{0x30, 1, 0x00};
                }
                // Type 7 needs four elements: elements 0 and 1 as Integer, elements 2 and 3 as
                // Float; the length byte 5 counts the two integers, the truncated third value and
                // the two bytes of the fourth.
                if (null == tlvContent || tlvContent.length != 4) {
                    return null;
                }
                // The int cast drops the fraction before narrowing to a byte, so 36.9F is sent as
                // 36.
                float floatValue = (Float) tlvContent[2];
                // 第4项放大10倍后以2字节发送
                byte[] lastValue = ParseUtil.intToByteArray((int) ((Float) tlvContent[3] * 10.0F), 2);
                return new byte[]{0x30, 5, (byte) (int) tlvContent[0], (byte) (int) tlvContent[1],
                        (byte) (int) floatValue, lastValue[0], lastValue[1]};
            case 8:
                if (isQuery) {
                    return new byte[]{0x0b, 1, 0x00};
                }
                // Type 8 sends, as a single byte, the int that ParseUtil.getLanguageCode returns
                // for the String in element 0.
                if (null == tlvContent || !(tlvContent[0] instanceof String)) {
                    return null;
                }
                return new byte[]{0x0b, 1, (byte) ParseUtil.getLanguageCode((String) tlvContent[0])};
            case 9:
                if (isQuery) {
                    return new byte[]{0x05, 1, 0x00};
                }
                // Type 9 needs eight Integer elements, each narrowed to one byte, in the same
                // eight positions that parseByteArray decodes for record 0x05.
                if (null == tlvContent || tlvContent.length != 8) {
                    return null;
                }
                return new byte[]{0x05, 8, (byte) (int) tlvContent[0], (byte) (int) tlvContent[1]
                        , (byte) (int) tlvContent[2], (byte) (int) tlvContent[3], (byte) (int) tlvContent[4],
                        (byte) (int) tlvContent[5], (byte) (int) tlvContent[6], (byte) (int) tlvContent[7]};
            // Types 10 to 12 send record 0x28 with selector 0, 1 or 2, the same selectors that
            // parseByteArray maps to imei, imsi and csq.
            case 10:
                return new byte[]{0x28, 1, 0x00};
            case 11:
                return new byte[]{0x28, 1, 0x01};
            case 12:
                return new byte[]{0x28, 1, 0x02};
            // From here to type 28 only a query form exists; with isQuery false each case breaks,
            // the method returns null, and getByteArray drops that protocol.
            case 13:
                if (isQuery) {
                    return new byte[]{(byte) 0x5c, 1, 0x00};
                }
                break;
            case 14:
                if (isQuery) {
                    return new byte[]{(byte) 0x5d, 1, 0x00};
                }
                break;
            case 15:
                if (isQuery) {
                    return new byte[]{(byte) 0x90, 1, 0x00};
                }
                break;
            case 16:
                if (isQuery) {
                    return new byte[]{(byte) 0x50, 1, 0x00};
                }
                break;
            case 17:
                if (isQuery) {
                    return new byte[]{0x0a, 1, 0x00};
                }
                break;
            case 18:
                if (isQuery) {
                    return new byte[]{(byte) 0x5e, 1, 0x00};
                }
                break;
            case 19:
                if (isQuery) {
                    return new byte[]{(byte) 0x60, 1, 0x00};
                }
                break;
            case 20:
                if (isQuery) {
                    return new byte[]{(byte) 0x58, 1, 0x00};
                }
                break;
            case 21:
                if (isQuery) {
                    return new byte[]{(byte) 0x31, 1, 0x00};
                }
                break;
            case 22:
                if (isQuery) {
                    return new byte[]{0x17, 1, 0x00};
                }
                break;
            case 23:
                if (isQuery) {
                    return new byte[]{0x25, 1, 0x00};
                }
                break;
            // Type 24's query is byte-for-byte the same as type 9's.
            case 24:
                if (isQuery) {
                    return new byte[]{0x05, 1, 0x00};
                }
                break;
            case 25://免打扰
                if (isQuery) {
                    return new byte[]{(byte) 0x15, 1, 0x00};
                }
                break;
            case 26://贪睡
                if (isQuery) {
                    return new byte[]{(byte) 0x14, 1, 0x00};
                }
                break;
            case 27:
                if (isQuery) {
                    return new byte[]{25, 1, 0x00};
                }
                break;
            case 28:
                if (isQuery) {
                    return new byte[]{0x21, 1, 0x00};
                }
                break;
            case 29://时区
                if (isQuery) {
                    return new byte[]{0x18, 1, 0x00};
                }
                // Type 29 needs four elements: three Integers narrowed to bytes, and a fourth
                // whose toString() text is sent as bytes.
                if (null == tlvContent || tlvContent.length != 4) {
                    return null;
                }
                String cityNameStr = tlvContent[3].toString();
                // 城市名最多90字节
                int cityLen = cityNameStr.getBytes().length > 90 ? 90 : cityNameStr.getBytes().length;
                byte[] head = new byte[]{(byte) 0x18, (byte) (cityLen + 3), (byte) (int) tlvContent[0]
                        , (byte) (int) tlvContent[1], (byte) (int) tlvContent[2]};
                // The record is the 5-byte head followed by the first cityLen bytes of the name,
                // the layout that parseByteArray's 0x18 case reads after skipping three value
                // bytes.
                byte[] protocolBuf = new byte[head.length + cityLen];
                System.arraycopy(head, 0, protocolBuf, 0, head.length);
                System.arraycopy(cityNameStr.getBytes(), 0, protocolBuf, head.length, cityLen);
                return protocolBuf;
            default:
                break;
        }
        // Reached by cases 0 to 3 and by the break of query-only or unknown types, where bytes is
        // still null.
        return bytes;
    }

    /**
     * byte数据解析（类型、长度、内容依次排列）
     */
    public void parseByteArray(BluetoothVar bluetoothVar, byte[] src) {
        // A null or empty array returns without touching bluetoothVar.
        if (null == src || src.length == 0) {
            return;
        }
        // Walks records in order; each needs a type byte, a length byte, then exactly that many
        // value bytes. Example: {0x0c,1,0x02,0x14,1,0x05} sets unit to 2 at cursor 0, snoozeTime
        // to 5 at cursor 3, and stops at cursor 6.
        int cursor = 0;//标记byte数组里字节索引位置
        // The loop needs at least two bytes left, so a lone trailing type byte is ignored.
        while (cursor + 1 < src.length) {
            byte type = src[cursor];
            // Masking reads the length as 0 to 255 instead of a negative byte.
            int tlvLen = src[cursor + 1] & 0xff;
            // A record whose declared length runs past the end stops parsing entirely; records
            // already decoded keep their effects.
            if (cursor + 2 + tlvLen > src.length) {
                break;
            }
            byte[] value = new byte[tlvLen];
            System.arraycopy(src, cursor + 2, value, 0, tlvLen);
            // The cursor moves past the record before the switch, so unknown types and cases that
            // reject a length are skipped without losing position.
            cursor += tlvLen + 2;

            // Most cases change fields only when the length passes their check; otherwise the
            // previous BluetoothVar values remain and are what the log line prints.
            switch (type) {
                // The label needs the (byte) cast because 0x90 exceeds the byte range; the signed
                // type is compared against -112.
                case (byte) 0x90://开关
                    // Each byte is a bit mask read from bit 0 upward; at least two bytes are
                    // needed, a third adds eight more flags and a fourth supplies only bit 3.
                    // Example: value[0] = 0x05 turns on antiLostSwitch and sleepSwitch and turns
                    // off the other six flags of that byte.
                    if (tlvLen > 1) {
                        bluetoothVar.antiLostSwitch = (value[0] & 0x01) != 0;//防丢功能
                        bluetoothVar.autoSyncSwitch = (value[0] & 0x02) != 0;//自动同步开关
                        bluetoothVar.sleepSwitch = (value[0] & 0x04) != 0;//睡眠同步开关
                        bluetoothVar.autoSleepSwitch = (value[0] & 0x08) != 0;//自动睡眠开关
                        bluetoothVar.incomeCallSwitch = (value[0] & 0x10) != 0;//来电提醒
                        bluetoothVar.missCallSwitch = (value[0] & 0x20) != 0;//未接来电
                        bluetoothVar.smsSwitch = (value[0] & 0x40) != 0;//短信提醒
                        bluetoothVar.socialSwitch = (value[0] & 0x80) != 0;//社交提醒
                        bluetoothVar.emailSwitch = (value[1] & 0x01) != 0;//邮箱提醒

                        bluetoothVar.calendarSwitch = (value[1] & 0x02) != 0;//日历提醒
                        bluetoothVar.sedentarySwitch = (value[1] & 0x04) != 0;//久坐提醒
                        bluetoothVar.lowPowerSwitch = (value[1] & 0x08) != 0;//低电提醒
                        bluetoothVar.secondRemindSwitch = (value[1] & 0x10) != 0;//抬腕提醒
                        bluetoothVar.ringSwitch = (value[1] & 0x20) != 0;//震动铃声
                        bluetoothVar.raiseWakeSwitch = (value[1] & 0x40) != 0;//抬手亮屏
                        bluetoothVar.goalAchievedSwitch = (value[1] & 0x80) != 0;//运动目标达成

                        if (tlvLen > 2) {
                            bluetoothVar.realHeartRateSwitch = (value[2] & 0x01) != 0;//实时心率
                            bluetoothVar.superAlarmClockSwitch = (value[2] & 0x02) != 0;//超级闹钟
                            bluetoothVar.heartRateMonitorSwitch = (value[2] & 0x04) != 0;//心率检测
                            bluetoothVar.threeAxesSensorSwitch = (value[2] & 0x08) != 0;//3轴传感器
                            bluetoothVar.slidingVibrationSwitch = (value[2] & 0x10) != 0;//滑动震动
                            bluetoothVar.moodSwitch = (value[2] & 0x20) != 0;//心情测试
                            bluetoothVar.clickVibrationSwitch = (value[2] & 0x40) != 0;//点击震动
                            bluetoothVar.doubleClickBackSwitch = (value[2] & 0x80) != 0;//双击返回
                            if (tlvLen > 3) {
                                bluetoothVar.scaleNotificationSwitch = (value[3] & 0x08) != 0;//体重秤
                            }
                        }
                    }
                    LogUtil.i(TAG, "蓝牙:获取开关成功!!!------" + bluetoothVar.antiLostSwitch + " " + bluetoothVar.autoSyncSwitch + " " + bluetoothVar.sleepSwitch + " " + bluetoothVar.autoSleepSwitch
                            + " " + bluetoothVar.incomeCallSwitch + " " + bluetoothVar.missCallSwitch + " " + bluetoothVar.smsSwitch + " " + bluetoothVar.socialSwitch
                            + " " + bluetoothVar.emailSwitch + " " + bluetoothVar.calendarSwitch + " " + bluetoothVar.sedentarySwitch + " " + bluetoothVar.lowPowerSwitch
                            + " " + bluetoothVar.secondRemindSwitch + " " + bluetoothVar.ringSwitch + " " + bluetoothVar.raiseWakeSwitch + " " + bluetoothVar.goalAchievedSwitch
                            + " " + bluetoothVar.realHeartRateSwitch + " " + bluetoothVar.superAlarmClockSwitch + " " + bluetoothVar.heartRateMonitorSwitch + " "
                            + bluetoothVar.threeAxesSensorSwitch + " " + bluetoothVar.moodSwitch + " " + bluetoothVar.doubleClickBackSwitch);
                    break;
                // The whole value is decoded as US-ASCII; an empty value gives an empty ID.
                case 0x02://WatchID
                    try {
                        bluetoothVar.watchID = new String(Arrays.copyOfRange(value, 0, tlvLen), "US-ASCII");
                        LogUtil.i(TAG, "蓝牙:获取WatchID成功!!!------" + bluetoothVar.watchID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x03://版本号
                    try {
                        // Byte 0 selects the field that receives the ASCII text in bytes 1 onward;
                        // selectors 1 and 5 share softVersion and unlisted selectors land in
                        // otherVersion. An empty value makes copyOfRange throw, which the catch
                        // reports without changing any field.
                        String versionStr = new String(Arrays.copyOfRange(value, 1, tlvLen), "US-ASCII");
                        switch (value[0]) {
                            case 0:
                                bluetoothVar.deviceType = versionStr;
                                break;
                            case 1:
                            case 5:
                                bluetoothVar.softVersion = versionStr;
                                break;
                            case 2:
                                bluetoothVar.hardwareVersion = versionStr;
                                break;
                            case 3:
                                bluetoothVar.commProtocol = versionStr;
                                break;
                            case 4:
                                bluetoothVar.functionVersion = versionStr;
                                break;
                            case 6:
                                bluetoothVar.deviceInfo = versionStr;
                                break;
                            default:
                                bluetoothVar.otherVersion = versionStr;
                                break;
                        }
                        LogUtil.i(TAG, "蓝牙:获取版本号成功!!!------" + versionStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x05://时间格式
                    // Lengths 5 to 7 set only the first five fields, exactly 8 also sets the last
                    // three; every byte is read unsigned.
                    if (tlvLen >= 5) {
                        bluetoothVar.dateFormat = value[0] & 0xff;
                        bluetoothVar.timeFormat = value[1] & 0xff;
                        bluetoothVar.batteryShow = value[2] & 0xff;
                        bluetoothVar.lunarFormat = value[3] & 0xff;
                        bluetoothVar.screenFormat = value[4] & 0xff;
                    }
                    if (tlvLen == 8) {
                        bluetoothVar.backgroundStyle = value[5] & 0xff;
                        bluetoothVar.sportDataShow = value[6] & 0xff;
                        bluetoothVar.usernameFormat = value[7] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取时间格式成功!!!------" + bluetoothVar.dateFormat + " " + bluetoothVar.timeFormat
                            + " " + bluetoothVar.batteryShow + " " + bluetoothVar.lunarFormat + " " + bluetoothVar.screenFormat
                            + " " + bluetoothVar.backgroundStyle + " " + bluetoothVar.sportDataShow + " " + bluetoothVar.usernameFormat);
                    break;
                case 0x0a://各类提醒的震动设置
                    // Needs at least eight bytes; the values are stored as signed bytes without
                    // masking, and index 1 is not read.
                    if (tlvLen >= 8) {
                        bluetoothVar.antiShock = value[0];
                        bluetoothVar.callShock = value[2];
                        bluetoothVar.missCallShock = value[3];
                        bluetoothVar.smsShock = value[4];
                        bluetoothVar.socialShock = value[5];
                        bluetoothVar.emailShock = value[6];
                        bluetoothVar.calendarShock = value[7];
                    }
                    break;
                case 0x0c://单位
                    if (tlvLen == 1) {
                        bluetoothVar.unit = value[0] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取单位成功!!!------" + bluetoothVar.unit);
                    break;
                // Types 0x13 and 0x25 share this handler: one byte is read unsigned, two bytes are
                // combined by ParseUtil.bytesToLong over indices 0 to 1, and other lengths leave
                // brightScreenTime as it was.
                case 0x13:
                case 0x25://亮屏时间
                    if (tlvLen == 1) {
                        bluetoothVar.brightScreenTime = value[0] & 0xff;
                    }
                    if (tlvLen == 2) {
                        bluetoothVar.brightScreenTime = (int) ParseUtil.bytesToLong(value, 0, 1);
                    }
                    LogUtil.i(TAG, "蓝牙:获取亮屏时间成功!!!------" + bluetoothVar.brightScreenTime);
                    break;
                case 0x14://贪睡
                    if (tlvLen == 1) {
                        bluetoothVar.snoozeTime = value[0] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取贪睡成功!!!------" + bluetoothVar.snoozeTime);
                    break;
                case 0x15://免打扰
                    // Needs exactly five bytes; the switch is on only when byte 0 equals 1.
                    if (tlvLen == 5) {
                        bluetoothVar.doNotDisturbSwitch = value[0] == 1;
                        bluetoothVar.doNotDisturbStartHour = value[1] & 0xff;
                        bluetoothVar.doNotDisturbStartMin = value[2] & 0xff;
                        bluetoothVar.doNotDisturbEndHour = value[3] & 0xff;
                        bluetoothVar.doNotDisturbEndMin = value[4] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取免打扰成功!!!------" + bluetoothVar.doNotDisturbSwitch + " " + bluetoothVar.doNotDisturbStartHour
                            + " : " + bluetoothVar.doNotDisturbStartMin + " " + bluetoothVar.doNotDisturbEndHour + " : " + bluetoothVar.doNotDisturbEndMin);
                    break;
                case 0x17://关机模式
                    // Any non-empty value sets powerOffMode from its first byte, and extra bytes
                    // are ignored.
                    if (tlvLen > 0) {
                        bluetoothVar.powerOffMode = value[0] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取关机模式成功/双击返回开关成功!!!------" + bluetoothVar.powerOffMode);
                    break;
                case 0x18://获取时区
                    // Needs four or more bytes: the first three are skipped and the rest decoded
                    // as UTF-8, matching the layout that type 29 writes.
                    if (tlvLen > 3) {
                        try {
                            byte[] buf = new byte[tlvLen - 3];
                            System.arraycopy(value, 3, buf, 0, buf.length);
                            bluetoothVar.cityCountry = new String(buf, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtil.i(TAG, "蓝牙:获取时区成功!!!------" + bluetoothVar.cityCountry);
                    break;
                case 0x19://通知字体
                    if (tlvLen == 1) {
                        bluetoothVar.notificationsTextSize = value[0] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取通知字体!!!------" + bluetoothVar.notificationsTextSize);
                    break;
                case 0x21://夜间模式
                    // analogModeScale is true only when byte 1 is exactly 1.
                    if (tlvLen == 2) {
                        bluetoothVar.analogModeType = value[0] & 0xff;
                        bluetoothVar.analogModeScale = (value[1] & 0xff) == 0x01;
                    }
                    LogUtil.i(TAG, "蓝牙:获取夜间模式成功!!!------" + bluetoothVar.analogModeScale);
                    break;
                case 0x28://NBIOT
                    try {
                        // Byte 0 selects imei, imsi or csq for the ASCII text after it; other
                        // selectors are only logged.
                        String nbiotStr = new String(Arrays.copyOfRange(value, 1, tlvLen), "US-ASCII");
                        switch (value[0]) {
                            case 0:
                                bluetoothVar.imei = nbiotStr;
                                break;
                            case 1:
                                bluetoothVar.imsi = nbiotStr;
                                break;
                            case 2:
                                bluetoothVar.csq = nbiotStr;
                                break;
                        }
                        LogUtil.i(TAG, "蓝牙:获取NBIOT成功!!!------" + nbiotStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x31:    //用户习惯
                    if (tlvLen == 1) {
                        bluetoothVar.usageHabits = value[0] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取用户习惯（左手模式）成功!!!------" + bluetoothVar.usageHabits);
                    break;
                case 0x50://目标设置，每项3字节：2字节目标值 + 1字节完成状态
                    // Only a positive multiple of 3 is read; groups map in order to step, calorie,
                    // distance, sleep and sport-time goals, and groups past the fifth are read but
                    // not stored.
                    if (tlvLen > 0 && tlvLen % 3 == 0) {
                        for (int i = 0; i < tlvLen / 3; i++) {
                            // The stored step goal is the received value times 100, so a received
                            // 80 becomes 8000; the other goals are stored as received.
                            int goals = (int) ParseUtil.bytesToLong(value, 3 * i, 3 * i + 1);
                            int finishState = value[3 * i + 2] & 0xff;

                            switch (i) {
                                case 0:
                                    bluetoothVar.stepGoalsValue = goals * 100;
                                    bluetoothVar.stepGoalsFlag = finishState;
                                    break;
                                case 1:
                                    bluetoothVar.calorieGoalsValue = goals;
                                    bluetoothVar.calorieGoalsFlag = finishState;
                                    break;
                                case 2:
                                    bluetoothVar.distanceGoalsValue = goals;
                                    bluetoothVar.distanceGoalsFlag = finishState;
                                    break;
                                case 3:
                                    bluetoothVar.sleepGoalsValue = goals;
                                    bluetoothVar.sleepGoalsFlag = finishState;
                                    break;
                                case 4:
                                    bluetoothVar.sportTimeGoalsValue = goals;
                                    bluetoothVar.sportTimeGoalsFlag = finishState;
                                    break;
                            }
                        }
                    }
                    LogUtil.i(TAG, "蓝牙:获取目标成功!!!------" + bluetoothVar.stepGoalsValue + " " + bluetoothVar.calorieGoalsValue
                            + " " + bluetoothVar.distanceGoalsValue + " " + bluetoothVar.sleepGoalsValue + " " + bluetoothVar.sportTimeGoalsValue);
                    break;
                case 0x58://自动睡眠
                    // Needs exactly five bytes, each read unsigned.
                    if (tlvLen == 5) {
                        bluetoothVar.bedTimeHour = value[0] & 0xff;
                        bluetoothVar.bedTimeMin = value[1] & 0xff;
                        bluetoothVar.awakeTimeHour = value[2] & 0xff;
                        bluetoothVar.awakeTimeMin = value[3] & 0xff;
                        bluetoothVar.remindSleepCycle = value[4] & 0xff;
                    }
                    LogUtil.i(TAG, "蓝牙:获取自动睡眠成功!!!------" + bluetoothVar.bedTimeHour + " : " + bluetoothVar.bedTimeMin
                            + " " + bluetoothVar.awakeTimeHour + " : " + bluetoothVar.awakeTimeMin + " " + bluetoothVar.remindSleepCycle);
                    break;
                case 0x5c://自动心率
                    if (tlvLen == 1) {
                        // heartRateFrequency keeps the signed byte, so 0x0A gives 10 and turns the
                        // switch on, while 0x80 or above is negative and turns it off.
                        bluetoothVar.heartRateFrequency = value[0];
                        bluetoothVar.heartRateAutoTrackSwitch = bluetoothVar.heartRateFrequency > 0;
                    }
                    LogUtil.i(TAG, "蓝牙:获取自动心率成功!!!------" + bluetoothVar.heartRateFrequency + " " + bluetoothVar.heartRateAutoTrackSwitch);
                    break;
                case 0x5d://心率阈值
                    if (tlvLen == 3) {
                        bluetoothVar.heartRateMaxValue = value[0] & 0xff;
                        bluetoothVar.heartRateMinValue = value[1] & 0xff;
                        bluetoothVar.heartRateAlarmSwitch = (value[2] & 0xff) == 0x01;
                    }
                    LogUtil.i(TAG, "蓝牙:获取心率阈值成功!!!------" + bluetoothVar.heartRateMaxValue + " " + bluetoothVar.heartRateMinValue
                            + " " + bluetoothVar.heartRateAlarmSwitch);
                    break;
                case 0x5e://久坐提醒
                    if (tlvLen == 8) {
                        // Byte 0 packs the switch in bit 7 and the cycle in bits 0 to 6, so 0x85
                        // gives switch true and cycle 5.
                        bluetoothVar.inactivityAlertSwitch = (value[0] & 0x80) > 0;
                        bluetoothVar.inactivityAlertCycle = value[0] & 0x7f;
                        bluetoothVar.inactivityAlertInterval = value[1] & 0xff;
                        bluetoothVar.inactivityAlertStartHour = value[2] & 0xff;
                        bluetoothVar.inactivityAlertStartMin = value[3] & 0xff;
                        bluetoothVar.inactivityAlertEndHour = value[4] & 0xff;
                        bluetoothVar.inactivityAlertEndMin = value[5] & 0xff;
                        // The step threshold is bytes 6 and 7 combined by ParseUtil.bytesToLong.
                        bluetoothVar.inactivityAlertStep = (int) ParseUtil.bytesToLong(value, 6, 7);
                    }
                    LogUtil.i(TAG, "蓝牙:获取久坐提醒成功!!!------" + bluetoothVar.inactivityAlertSwitch + " " + bluetoothVar.inactivityAlertCycle
                            + " " + bluetoothVar.inactivityAlertInterval + " " + bluetoothVar.inactivityAlertStartHour + " : "
                            + bluetoothVar.inactivityAlertStartMin + " " + bluetoothVar.inactivityAlertEndHour + " : "
                            + bluetoothVar.inactivityAlertEndMin + " " + bluetoothVar.inactivityAlertStep);
                    break;
                case 0x60://卡路里类型
                    if (tlvLen == 1) {
                        // Stored as a signed byte without masking.
                        bluetoothVar.caloriesType = value[0];
                    }
                    LogUtil.i(TAG, "蓝牙:获取卡路里类型成功!!!------" + bluetoothVar.caloriesType);
                    break;
                default:
                    break;
            }
        }
    }
}
