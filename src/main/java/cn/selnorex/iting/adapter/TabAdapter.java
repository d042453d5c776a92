/*
 * Supplies the bottom-tab pages for the bound watch type. Both the page count and each page's
 * fragment come from the tab item array of the device chosen by the stored bind device type. Each
 * fragment is created by reflection through its no-argument constructor.
 */
package cn.selnorex.iting.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.presenter.util.LogUtil;

public class TabAdapter extends FragmentPagerAdapter {
    final String TAG = "TabAdapter";

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.i(TAG, "getItem->position:" + position);
        try {
            return WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getBottomTabItems()[position].getFragmentClass().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure creating the fragment, including an out-of-range index, is only printed and
        // gives null.
        return null;
    }

    @Override
    public int getCount() {
        return WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getBottomTabItems().length;
    }
}
