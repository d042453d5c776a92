package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

/**
 * Fields are read in the order listed in rangeFields, so reordering that list changes which byte
 * lands in which app flag.
 */
@Body
@Order(rangeFields = {"app_main", "app_1", "app_2", "app_3", "app_4", "app_5", "app_6", "app_7", "app_8"})
public class AppsManagementGetBT {

    /** 0x00 - 有这个功能 0xFF - 没有这个功能 */
    public int app_main;
    /** 0x01 - 闹钟 */
    public int app_1;
    /** 0x02 - 计时器 */
    public int app_2;
    /** 0x03 - 秒表 */
    public int app_3;
    /** 0x04 - 二维码 */
    public int app_4;
    /** 0x05 - 音乐 */
    public int app_5;
    /** 0x06 - 录音 */
    public int app_6;
    /** 0x07 - 找手机 */
    public int app_7;
    /** 0x08 - 防丢器 */
    public int app_8;
}
