/*
 * Click callback that passes only an int type code to the handler.
 */
package cn.selnorex.iting.listener;

public interface OnL42CityZoneClickListener {

    void onClick(int type);
}
