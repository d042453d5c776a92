/*
 * Gathers list elements from several replies into the inherited response, creating the list on the
 * first add, and counts as complete once the size equals the expected length.
 */
package cn.selnorex.bluetooth.core.annotation.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前数据需要分开多次接收的容器，直到接收的长度满足情况后才开始赋值给结果容器！
 */

public class ResultListHolder<T> extends ResultHolder<List<T>> {

    private int mExceptedLength;

    public ResultListHolder(int length) {
        super();
        this.mExceptedLength = length;
    }

    /**
     * Indices up to and including the expected length are accepted; the check does not look at the
     * current size.
     */
    public boolean isReasonableIndex(int index) {
        return index <= mExceptedLength;
    }


    public void addData(T data) {
        List<T> list = getResult().getData();
        if (list == null) {
            list = new ArrayList<>();
            setResultData(list);
        }
        list.add(data);
    }

    /**
     * A holder that has received nothing has a null list and is never complete, even when the
     * expected length is 0.
     */
    public boolean isReceivedAll() {
        List<T> list = getResult().getData();
        return list != null && mExceptedLength == list.size();
    }


}
