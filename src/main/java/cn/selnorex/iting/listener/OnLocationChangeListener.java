/*
 * Callback that passes a new location as a latitude and longitude pair.
 */
package cn.selnorex.iting.listener;

public interface OnLocationChangeListener {

    void onAmapLocationChanged(double lat, double lng);
}
