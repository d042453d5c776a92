package cn.selnorex.iting.bean;

/**
 * One row of a sticky-header list: the row's data and its view type (the type the sticky
 * decoration pins is chosen by the list).
 */
public class StickyHeadEntity<T> {

    private final T data;
    private final int itemType;

    /**
     * Both fields are final, so a row's data and type cannot change once built.
     */
    public StickyHeadEntity(T data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }
}
