/*
 * Weather search screen built on SingleFragmentActivity, whose createFragment override returns a
 * newly constructed WeatherSearchFragment on every call.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.setting.weather.WeatherSearchFragment;

/**
 * 搜索天气
 */
public class WeatherSearchActivity extends SingleFragmentActivity {
    @Override
    public AppBaseFragment createFragment() {
        return new WeatherSearchFragment();
    }
}
