/*
 * Callback reporting the index of the selected text entry.
 */
package cn.selnorex.iting.listener;

public interface OnTextSelectListener {
    void onTextSelect(int index);
}
