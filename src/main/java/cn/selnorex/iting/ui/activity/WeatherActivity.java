/*
 * Weather settings screen whose createFragment override returns a newly constructed
 * WeatherFragment each time it is called, using SingleFragmentActivity.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.weather.WeatherFragment;

/**
 * 天气设置
 */
public class WeatherActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new WeatherFragment();
    }
}
