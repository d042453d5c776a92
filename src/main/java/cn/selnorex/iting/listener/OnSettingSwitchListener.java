/*
 * Switch callback for a SettingView, passing the view, its SettingInfo and the new checked state.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.view.SettingView;

public interface OnSettingSwitchListener {

    void onSettingSwitch(SettingView view, SettingInfo switchInfo, boolean isChecked);
}
