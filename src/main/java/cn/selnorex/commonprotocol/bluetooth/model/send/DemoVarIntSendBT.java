/*
 * Holds five int values for a variable-length send. The class-level Order annotation lists all
 * five by name, and only range carries a BLEVarIntFiled key.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEVarIntFiled;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {"range", "startTime", "endTime", "pStartTime", "pEndTime"})
public class DemoVarIntSendBT {

    @BLEVarIntFiled(key = 1)
    public int range;//距离设置0,1

    public int startTime;//同步开始时间
    public int endTime;//同步结束时间
    public int pStartTime;//一个直方图图表的同步开始时间
    public int pEndTime;//一个直方图图表的同步结束时间
}
