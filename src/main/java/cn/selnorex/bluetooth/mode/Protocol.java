/*
 * Pairs a setting type with a varargs array of content values; the array reference given to the
 * constructor is stored and returned unchanged.
 */
package cn.selnorex.bluetooth.mode;

/**
 * 协议设置项：类型和内容，由 ProtocolUnit 转为 类型-长度-内容
 */
public class Protocol {
    private int type;
    private Object[] contentArray;

    public Protocol(int type, Object... contentArray) {
        this.type = type;
        this.contentArray = contentArray;
    }

    public int getType() {
        return type;
    }

    public Object[] getContentArray() {
        return contentArray;
    }
}
