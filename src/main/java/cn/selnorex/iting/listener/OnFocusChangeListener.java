/*
 * Marker interface with no methods, so implementing it adds no callbacks.
 */
package cn.selnorex.iting.listener;

public interface OnFocusChangeListener {
}
