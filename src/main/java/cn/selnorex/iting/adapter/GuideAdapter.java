/*
 * Supplies pager pages for the guide screens, one GuideFragment per entry of
 * Configs.ALL_GUIDE_INFOS. The page count is that array's length, and page position is the array
 * index, so positions run from 0 to length minus one.
 */
package cn.selnorex.iting.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.ui.fragment.common.GuideFragment;

public class GuideAdapter extends FragmentPagerAdapter {
    final String TAG = "GuideAdapter";

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and hands it the guide info at the same index.
        GuideFragment guideFragment = new GuideFragment();
        guideFragment.setGuideInfo(Configs.ALL_GUIDE_INFOS[position]);
        return guideFragment;
    }

    @Override
    public int getCount() {
        return Configs.ALL_GUIDE_INFOS.length;
    }

}
