/*
 * Click callback taking any number of untyped arguments, so callers and handlers must agree on
 * their order and types.
 */
package cn.selnorex.iting.listener;

public interface OnClickListener {


    void onClick(Object ...args);

}
