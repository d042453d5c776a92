/*
 * Assembles a byte payload by appending raw bytes or indexed records, each record written as index
 * byte, length byte, then content, which is the layout PerfectProtocolParser reads back.
 */
package cn.selnorex.bluetooth.parse.base;

import java.util.ArrayList;
import java.util.List;

public class PerfectProtocolBuilder {

    private int index = 0;
    private List<Byte> data = new ArrayList<>();

    public static byte[] byteListToArray(List<Byte> dataList){
        byte[] byteData = new byte[dataList.size()];
        for (int i=0;i<dataList.size();i++){
            byteData[i] = dataList.get(i);
        }
        return byteData;
    }

    public static List<Byte> byteListToArray(byte[] dataList){
        List<Byte> byteData = new ArrayList<>();
        for (byte aData : dataList) {
            byteData.add(aData);
        }
        return byteData;
    }

    public PerfectProtocolBuilder addData(byte data){
        this.data.add(data);
        return this;
    }

    public PerfectProtocolBuilder addData(byte[] data){
        this.data.addAll(byteListToArray(data));
        return this;
    }

    /**
     * Empty input writes nothing and does not use up an index. Example: on a fresh builder,
     * addIndexData((byte)5, (byte)6) appends 0, 2, 5, 6 and the next record gets index 1. Lengths
     * above 255 do not fit the single length byte.
     */
    public PerfectProtocolBuilder addIndexData(byte...data){
        if(data.length != 0) {
            this.data.add((byte)index);
            this.data.add((byte)data.length);
            this.data.addAll(byteListToArray(data));
            ++index;
        }
        return this;
    }

    public byte[] build(){
        return byteListToArray(data);
    }

}
