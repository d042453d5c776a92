/*
 * Builds one UserGuideFragment per guide page, set up from Configs.USER_GUIDE_INFOS at that
 * position. Each fragment it creates is remembered by position so the hosting screen can reach the
 * current page.
 */
package cn.selnorex.iting.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.ui.fragment.common.UserGuideFragment;

public class UserGuideAdapter extends FragmentPagerAdapter {
    final String TAG = "GuideAdapter";

    private SparseArray<Fragment> fragmentMap;

    public UserGuideAdapter(FragmentManager fm) {
        super(fm);
        fragmentMap = new SparseArray<>();
    }


    @Override
    public Fragment getItem(int position) {
        UserGuideFragment guideFragment = new UserGuideFragment();
        guideFragment.setGuideInfo(Configs.USER_GUIDE_INFOS[position]);
        fragmentMap.put(position,guideFragment);
        return guideFragment;
    }

    /**
     * Returns null for a position whose fragment getItem has not built yet; building a position
     * again replaces the earlier entry.
     */
    public Fragment getSlectFragment(int position){
        return fragmentMap.get(position);
    }

    @Override
    public int getCount() {
        return Configs.ALL_GUIDE_INFOS.length;
    }
}
