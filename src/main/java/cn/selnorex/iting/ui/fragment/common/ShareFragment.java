/*
 * Shows a shareable card of activity stats over a square background image, and turns that card
 * into an image file for another app. Setup reads a ShareInfo from the host activity's intent. It
 * then fills in the name, avatar, date and steps, adds a row of stat items chosen by the bound
 * device, and loads one background page into the ViewPager. The background is either a user photo
 * cropped to a square or a random bundled resource, and the custom path is kept in
 * SharedPreferenceService between visits. Each share button checks that the target package is
 * installed, then hides the edit controls, snapshots the card and passes its Uri to ShareManager.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ShareBackImageAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.ShareInfo;
import cn.selnorex.iting.bean.ShareItemInfo;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.listener.OnViewSaveListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.share.ShareManager;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.ShareItemView;
import cn.selnorex.server.ServerVal;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class ShareFragment extends AppBaseFragment implements ViewPager.OnPageChangeListener {
    final String TAG = "ShareFragment";
    @BindView(R.id.vp_bg)
    ViewPager mVpBg;
    @BindView(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_step)
    TextView mTvStep;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.iv_facebook_share)
    ImageView mIvFacebookShare;
    @BindView(R.id.iv_twitter_share)
    ImageView mIvTwitterShare;
    @BindView(R.id.iv_wechat_share)
    ImageView mIvWechatShare;
    @BindView(R.id.iv_moments_share)
    ImageView mIvMomentsShare;
    @BindView(R.id.iv_qq_share)
    ImageView mIvQQShare;
    @BindView(R.id.iv_qzone_share)
    ImageView mIvQzoneShare;
    @BindView(R.id.ll_share_content)
    RelativeLayout mLlShareContent;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.ll_share_container)
    LinearLayout mLlShareContainer;
    private ShareInfo mShareInfo;
    private Handler mHandler;
    /**
     * Resource id of the last bundled background shown, or -1 when none has been shown yet or a
     * custom image is showing; loadShareBgs reads it so that a reshuffle picks a different
     * picture.
     */
    private int mLastBgId = -1;
    /**
     * Output file the crop screen is told to write. It is set when a photo result arrives and
     * checked when the crop result (1002) comes back.
     */
    private String mCropPath;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_share;
    }

    /**
     * Brings back the camera and change controls that shareToApp hides for the snapshot, so they
     * reappear after returning from the target app.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIvCamera.setVisibility(View.VISIBLE);
        mTvChange.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current background as it is.
        if (resultCode != Activity.RESULT_OK) return;

        // Codes 1000 and 1001 carry a selected photo in mCameraAlbumSelectFile, which is sent to a
        // square crop at aspect 1f whose output edge is the screen width, e.g. 1080 x 1080 on a
        // 1080-pixel-wide screen.
        if (requestCode == 1000 || requestCode == 1001) {//裁剪

            Activity context = getActivity();
            if (context == null) return;

            // A random UUID file name under the app's private files dir means each crop writes a
            // new file instead of reusing the previous name.
            mCropPath = new File(context.getFilesDir(), UUID.randomUUID().toString() + ".jpg").getAbsolutePath();

            int length = DeviceUtils.getScreenWidth();
            ActivityUtils.goToCropActivity(this, mCameraAlbumSelectFile.getAbsolutePath(), length, length, mCropPath, 1f, false);
        }
        // 1002 is the crop result. The file is saved as the custom background only if the crop
        // actually wrote it, and then the single page is rebuilt to show it.
        if (requestCode == 1002) {//裁剪完成
            if (!TextUtils.isEmpty(mCropPath) && new File(mCropPath).exists()) {
                SharedPreferenceService.setCustomShareBgPath(mCropPath);//保存路径
                loadShareBgs();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the page listener that initEvent registered.
        mVpBg.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.share, false);

        // The pager is sized before the backgrounds load, and loadDataToView reads mShareInfo, so
        // initData must already have set it.
        updateShareBgLayoutParams();
        loadDataToView();
        loadShareBgs();
    }

    @Override
    public void initData() {
        mHandler = getHandler();
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            mShareInfo = (ShareInfo) intent.getSerializableExtra("share_info");
        }
        // Without share data there is nothing to render, so the host activity is closed;
        // loadDataToView reads steps and other values from mShareInfo.
        if (mShareInfo == null) {
            finishActivity();
        }
    }

    @Override
    public void initEvent() {
        mVpBg.addOnPageChangeListener(this);
        setOnclickListener(mIvCamera, mIvFacebookShare, mIvTwitterShare, mIvWechatShare, mIvMomentsShare, mIvQQShare, mIvQzoneShare, mTvChange);
    }

    /**
     * Every case first posts a count event. Each share button checks its target package and passes
     * a fixed share type, from the first share icon to the last: 3, 4, 0, 5, 1, 2. mIvWechatShare
     * and mIvMomentsShare check the same package.
     */
    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                postCountEvent("MainPage_share_click_camera");
                showAlbumCameraSelectDialog();
                break;
            case R.id.iv_facebook_share:
                postCountEvent("MainPage_share_click_facebook");
                if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), "com.facebook.katana")) {
                    shareToApp(3);
                }
                break;
            case R.id.iv_twitter_share:
                postCountEvent("MainPage_share_click_twitter");
                if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), "com.twitter.android")) {
                    shareToApp(4);
                }
                break;
            case R.id.iv_wechat_share:
                postCountEvent("MainPage_share_click_wechat");
                if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), "com.tencent.mm")) {
                    shareToApp(0);
                }
                break;
            case R.id.iv_moments_share:
                postCountEvent("MainPage_share_click_Moments");
                if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), "com.tencent.mm")) {
                    shareToApp(5);
                }
                break;
            case R.id.iv_qq_share:
                postCountEvent("MainPage_share_click_QQ");
                if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), "com.tencent.mobileqq")) {
                    shareToApp(1);
                }
                break;
            case R.id.iv_qzone_share:
                postCountEvent("MainPage_share_click_QQmoments");
                if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), "com.qzone")) {
                    shareToApp(2);
                }
                break;
            case R.id.tv_change:
                postCountEvent("MainPage_share_click_HaveAchange");
                // Clearing the stored custom path makes loadShareBgs fall back to a random bundled
                // image that differs from the last bundled one shown.
                SharedPreferenceService.setCustomShareBgPath("");
                loadShareBgs();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the camera and change controls so they stay out of the snapshot, then waits 500 ms
     * before capturing mLlShareContent so the layout can redraw without them. The saved file's Uri
     * goes to ShareManager with shareType, and the controls stay hidden until onResume.
     */
    private void shareToApp(final int shareType) {
        showLoadingDialog(false);
        mIvCamera.setVisibility(View.GONE);
        mTvChange.setVisibility(View.GONE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //把ui转成图片
                ViewUtils.saveViewToPhotoFile(getActivity(), mLlShareContent, UUID.randomUUID().toString(), new OnViewSaveListener() {
                    @Override
                    public void onSaveSuccess(String path, Uri uri) {
                        closeLoadingDialog();
                        //分享
                        ShareManager.getInstance().shareImageToApp(getActivity(), shareType, uri);
                    }

                    @Override
                    public void onSaveFailed() {
                        closeLoadingDialog();
                        // The failure toast appears another 500 ms after the loading dialog
                        // closes.
                        mAppBaseHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ViewUtils.showToastFailed();
                            }
                        }, 500);
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The pager height is the screen width minus 32 converted through PixeUtils.dip2px, the same
     * size used for each background page; if that conversion gives 96 px on a 1080 px screen, the
     * height is 984.
     */
    private void updateShareBgLayoutParams() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVpBg.getLayoutParams();
        int padding = PixeUtils.dip2px(getActivity(), 32);
        params.height = DeviceUtils.getScreenWidth() - padding;
        mVpBg.setLayoutParams(params);
    }

    /**
     * Fills the header from the stored UserInfo, with the avatar URL built as ServerVal.host plus
     * the icon path. Steps come from mShareInfo, and the current date is shown as year.month.day
     * plus a short weekday in the default locale.
     */
    private void loadDataToView() {
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (userInfo != null) {
            mTvName.setText(userInfo.getUserName());
            mIvHead.setImageURI(ServerVal.host + userInfo.getIconUrl());
        }
        mTvStep.setText("" + mShareInfo.getSteps());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd EEE", Locale.getDefault());
        String date = dateFormat.format(System.currentTimeMillis());
        mTvDate.setText(date);

        // The stat items depend on the bound device type. Each item gets zero width and weight 1,
        // so all items share the row width equally.
        ShareItemInfo[] sItemInfos = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType())
                .getShareItemInfos();
        mLlShareContainer.removeAllViews();
        for (ShareItemInfo info : sItemInfos) {
            ShareItemView shareItemView = new ShareItemView(getActivity(), info);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            mLlShareContainer.addView(shareItemView, params);
            // Type 0 is distance with a unit from UnitUtils, 1 is sport time, 2 is calories
            // divided by 1000, and 3 is heart rate. Any other type is added without a number being
            // set.
            switch (info.getType()) {
                case 2:
                    shareItemView.setNumber("" + mShareInfo.getCalorie() / 1000);
                    break;
                case 3:
                    shareItemView.setNumber("" + mShareInfo.getHeartRate());
                    break;
                case 0:
                    shareItemView.setNumber("" + UnitUtils.getDistanceValue(mShareInfo.getDistance()));
                    shareItemView.setUnit(UnitUtils.getDistanceUnit());
                    break;
                case 1:
                    shareItemView.setNumber("" + mShareInfo.getSportTime());
                    break;
                default:
                    break;
            }
        }
        // goneRightLine is called only on the rightmost item.
        ShareItemView lastView = (ShareItemView) mLlShareContainer.getChildAt(mLlShareContainer.getChildCount() - 1);
        lastView.goneRightLine();
    }

    /**
     * Builds a one-page adapter on every call. The page shows the custom image if the stored path
     * still points at an existing file, and a random bundled resource otherwise. Each call
     * replaces the previous adapter.
     */
    private void loadShareBgs() {
        List<SimpleDraweeView> bgImgs = new ArrayList<SimpleDraweeView>();


        String bgPath = SharedPreferenceService.getCustomShareBgPath();
        int padding = PixeUtils.dip2px(getActivity(), 32);
        int size = DeviceUtils.getScreenWidth() - padding;
        //自定义用户图片
        SimpleDraweeView img = (SimpleDraweeView) View.inflate(getActivity(), R.layout.share_bg, null);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
        img.setLayoutParams(params);
        // FIT_XY stretches the picture to fill the square page, so a non-square image is distorted
        // rather than cropped.
        img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        if (!TextUtils.isEmpty(bgPath) && new File(bgPath).exists()) {
            img.setImageURI(Uri.fromFile(new File(bgPath)));
            // Resetting to -1 lets the next random pick choose any bundled image.
            mLastBgId = -1;
        } else {//去掉之前的背景
            int defaultBgId = Configs.SHARE_BG_IDS[new Random().nextInt(Configs.SHARE_BG_IDS.length)];
            // Keeps drawing until the id differs from mLastBgId, so pressing change twice in a row
            // shows two different bundled images.
            while (defaultBgId == mLastBgId) {
                defaultBgId = Configs.SHARE_BG_IDS[new Random().nextInt(Configs.SHARE_BG_IDS.length)];
            }
            img.setImageURI(Uri.parse("res:///" + defaultBgId));
            mLastBgId = defaultBgId;
        }
        bgImgs.add(img);

        ShareBackImageAdapter adapter = new ShareBackImageAdapter(bgImgs);
        mVpBg.setAdapter(adapter);
    }

    private List<SimpleDraweeView> getResBgImgs() {
        int padding = PixeUtils.dip2px(getActivity(), 32);
        int size = DeviceUtils.getScreenWidth() - padding;
        List<SimpleDraweeView> result = new ArrayList<SimpleDraweeView>();
        for (int id : Configs.SHARE_BG_IDS) {
            SimpleDraweeView img = (SimpleDraweeView) View.inflate(getActivity(), R.layout.share_bg, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
            img.setLayoutParams(params);
            img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            img.setImageURI(Uri.parse("res:///" + id));
            result.add(img);
        }
        return result;
    }
}
