/*
 * Switch callback for a SettingMenstrualView, passing the view, its MenstrualSettingInfo and the
 * new checked state.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.iting.bean.MenstrualSettingInfo;
import cn.selnorex.iting.view.SettingMenstrualView;

public interface OnSettingMenstrualSwitchListener {

        void onSettingSwitch(SettingMenstrualView view, MenstrualSettingInfo switchInfo, boolean isChecked);
    }
