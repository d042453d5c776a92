/*
 * Two callbacks, onSelect and onEndSelect, each passing the three selected strings.
 */
package cn.selnorex.iting.listener;

public interface OnWheelSelectListener {

    void onEndSelect(String first, String second, String third);

    void onSelect(String first, String second, String third);

}
