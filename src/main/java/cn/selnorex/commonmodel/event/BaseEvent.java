package cn.selnorex.commonmodel.event;

/**
 * EventBus event carrying one piece of data.
 */
public class BaseEvent<T> {

    /**
     * Set only in the constructor, with no setter; null is accepted.
     */
    private T data;

    public BaseEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
