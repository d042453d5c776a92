/*
 * Two callbacks, onOK and onCancel, for the two answers of a tip dialog.
 */
package cn.selnorex.iting.listener;

public interface OnCommonTipDialogListener {

    void onOK();

    void onCancel();
}
