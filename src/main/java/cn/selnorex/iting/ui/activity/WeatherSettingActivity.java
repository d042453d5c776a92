/*
 * Weather setting screen built on SingleFragmentActivity, whose createFragment override returns a
 * newly constructed WeatherSettingFragment on every call.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.weather.WeatherSettingFragment;

/**
 * 天气设置
 */
public class WeatherSettingActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new WeatherSettingFragment();
    }
}
