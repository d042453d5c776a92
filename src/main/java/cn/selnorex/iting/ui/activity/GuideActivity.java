/*
 * Full-screen first-run guide: a ViewPager filled by GuideAdapter, with a row of dot indicators.
 * Each page change rebuilds the dots and highlights the current one. changeToNextGuide moves the
 * pager forward one page. On the last page it instead clears the first-use flag, opens the login,
 * main or device-bind screen, and finishes this activity.
 */
package cn.selnorex.iting.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.LogUtil;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.GuideAdapter;
import cn.selnorex.iting.base.AppBaseActivity;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.PixeUtils;

public class GuideActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {
    final String TAG = "GuideActivity";

    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.pager_content)
    ViewPager mPagerContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i(TAG,"onCreate");
        // The full-screen flag is set before super.onCreate and setContentView, so the guide
        // layout is laid out without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void init() {
        mPagerContent.setAdapter(new GuideAdapter(getSupportFragmentManager()));
        mPagerContent.addOnPageChangeListener(this);
        // ViewPager does not call onPageSelected for the first page it shows, so dot 0 is
        // highlighted here by hand.
        updateSelectDot(0);
    }

    /**
     * Rebuilds the dot row from scratch, with one dot per Configs.ALL_GUIDE_INFOS entry. Each dot
     * is 8dp square with 4dp on each side, so dot centres sit 16dp apart and three guides take
     * 48dp.
     */
    private void resetImgDots() {
        mLlDot.removeAllViews();
        for (int i = 0; i < Configs.ALL_GUIDE_INFOS.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.icon_guide_default);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PixeUtils.dip2px(this, 8), PixeUtils.dip2px(this, 8));
            params.leftMargin = PixeUtils.dip2px(this, 4);
            params.rightMargin = PixeUtils.dip2px(this, 4);
            mLlDot.addView(imageView, params);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateSelectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * position must be below the number of guide entries, otherwise getChildAt returns null and
     * setImageResource throws.
     */
    private void updateSelectDot(int position) {
        resetImgDots();
        ImageView imageView = (ImageView) mLlDot.getChildAt(position);
        imageView.setImageResource(R.mipmap.icon_guide_select);
    }

    /**
     * With three guide entries, position 2 is the last page and leaves the guide; positions 0 and
     * 1 smooth-scroll to the next page.
     */
    public void changeToNextGuide(int position) {
        if (position == Configs.ALL_GUIDE_INFOS.length - 1) {
            SharedPreferenceService.setFirstUseApp(false);
            gotoNextActivity();
            finish();
        } else {
            mPagerContent.setCurrentItem(position + 1,true);
        }
    }

    /**
     * 跳转到下个页面
     */
    private void gotoNextActivity() {
        // Users who are not auto-logged-in go to login. Logged-in users go to main if a device is
        // bound, otherwise to device binding.
        if (!SharedPreferenceService.isAutoLogin()) {//没有登录的，肯定是从登录页面进去
            ActivityUtils.startActivity(this,LoginActivity.class);
        } else {
            if (AppUtils.hasBindDevice()) {//已经绑定
                ActivityUtils.startActivity(this,MainActivity.class);
            } else {
                ActivityUtils.startActivity(this,DeviceBindActivity.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so no page callback reaches a destroyed
        // activity.
        mPagerContent.removeOnPageChangeListener(this);
        LogUtil.i(TAG,"onDestroy");
        super.onDestroy();
    }
}
