/*
 * Screen that only supplies the fragment_weather_setting layout to the base fragment and handles
 * no clicks.
 */
package cn.selnorex.iting.ui.fragment.setting.weather;

import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class WeatherSettingFragment extends AppBaseFragment{

    @Override
    public void clickView(View view) {

    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weather_setting;
    }
}
