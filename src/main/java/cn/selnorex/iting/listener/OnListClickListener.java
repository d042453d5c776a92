/*
 * Generic click callback that passes only the clicked item.
 */
package cn.selnorex.iting.listener;

public interface OnListClickListener<T> {

    void onClick(T t);
}
