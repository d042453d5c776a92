/*
 * Pairs an int message type with an optional Object payload. The one-argument constructor leaves
 * the payload null, and receivers must cast getObject to the type they expect.
 */
package cn.selnorex.iting.bean;

/**
 * EventBus方式通讯工具类
 */
public class EventBusMsg {

    private int msgType;
    private Object object;

    public EventBusMsg(int msgType) {
        this(msgType, null);
    }

    public EventBusMsg(int msgType, Object object) {
        this.msgType = msgType;
        this.object = object;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

}
