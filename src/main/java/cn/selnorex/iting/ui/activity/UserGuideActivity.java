/*
 * Runs the guide shown as a fullscreen ViewPager of pages, with a row of indicator dots that has
 * one dot per entry of Configs.USER_GUIDE_INFOS. Opening the guide clears the need-guide
 * preference at once. Each page change rebuilds the dots and refreshes the selected fragment's
 * video UI. The changeToNextGuide and changeToPrevtGuide methods move the pager, and stepping
 * forward from the last page opens MainActivity and finishes this activity.
 */
package cn.selnorex.iting.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.UserGuideAdapter;
import cn.selnorex.iting.base.AppBaseActivity;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.ui.fragment.common.UserGuideFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.PixeUtils;

public class UserGuideActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * This container's children are thrown away and recreated on every dot update, so no dot view
     * outlives one selection.
     */
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.pager_content)
    ViewPager mPagerContent;

    /**
     * The adapter is kept in a field so that onPageSelected can reach the fragment for a position.
     */
    private UserGuideAdapter mGuideAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏设置，隐藏窗口所有装饰
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        // ButterKnife.bind must follow setContentView, because it looks up both bound ids in the
        // inflated layout, and init needs both fields to be set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The preference is turned off as soon as the guide opens, not when the guide is
        // completed.
        SharedPreferenceService.setNeedUserGuide(false);

        // This keeps up to two pages on each side of the current page alive, in addition to the
        // current page.
        mPagerContent.setOffscreenPageLimit(2);
        mGuideAdapter = new UserGuideAdapter(getSupportFragmentManager());
        mPagerContent.setAdapter(mGuideAdapter);
        mPagerContent.addOnPageChangeListener(this);

        // ViewPager does not report the initial page through onPageSelected, so the first dot is
        // highlighted explicitly here.
        updateSelectDot(0);
    }

    private void resetImgDots() {
        // Each call rebuilds the whole row: one 8dp unselected dot per entry, with 4dp margins on
        // both sides. For example, 3 entries give 3 dots in 16dp slots, 48dp wide in total.
        mLlDot.removeAllViews();
        for (int i = 0; i < Configs.USER_GUIDE_INFOS.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.icon_guide_default);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PixeUtils.dip2px(this, 8), PixeUtils.dip2px(this, 8));
            layoutParams.leftMargin = PixeUtils.dip2px(this, 4);
            layoutParams.rightMargin = PixeUtils.dip2px(this, 4);
            mLlDot.addView(imageView, layoutParams);
        }
    }

    private void updateSelectDot(int position) {
        resetImgDots();
        // The position must satisfy 0 <= position < USER_GUIDE_INFOS.length, because getChildAt
        // returns null outside the range just rebuilt.
        ImageView imageViewSelect = (ImageView) mLlDot.getChildAt(position);
        imageViewSelect.setImageResource(R.mipmap.icon_guide_select);
    }

    public void changeToNextGuide(int positon) {
        // On the last index, for example 2 when there are 3 entries, the guide is left; any other
        // index animates to the next page.
        if (positon == Configs.USER_GUIDE_INFOS.length - 1) {
            gotoNextActivity();
            finish();
        } else {
            mPagerContent.setCurrentItem(positon + 1, true);
        }
    }

    public void changeToPrevtGuide(int positon) {
        // There is no lower-bound check here. At position 0 the target is -1, which ViewPager
        // clamps to the first page.
        mPagerContent.setCurrentItem(positon - 1, true);
    }

    private void gotoNextActivity() {
        // MainActivity is started before finishOtherActivities is called with its class, and
        // changeToNextGuide then finishes this activity as well.
        ActivityUtils.startActivity(this, MainActivity.class);
        ActivityUtils.finishOtherActivities(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so page callbacks stop reaching this
        // activity once teardown begins.
        mPagerContent.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateSelectDot(position);

        // The null check below skips the refresh when the adapter returns no fragment for this
        // position.
        UserGuideFragment userGuideFragment = (UserGuideFragment) mGuideAdapter.getSlectFragment(position);
        if (userGuideFragment != null) {
            userGuideFragment.refreshVideoUI();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
