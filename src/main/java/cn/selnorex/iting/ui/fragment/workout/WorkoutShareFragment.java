/*
 * Shows one of two screenshots of a workout and passes it to a sharing app through ShareManager.
 * initData reads both image URIs, their pixel sizes and whether a GPS track exists from the
 * activity's intent. select sets mSelect, the tab highlight, the imgVideo visibility and the
 * image, and scales the image view to the chosen picture's aspect ratio. The two tab callbacks
 * call select. Each share icon maps to an app package and a share type number, and share sends
 * whichever URI is selected at that moment.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.share.ShareManager;
import cn.selnorex.iting.ui.activity.workout.WorkoutShareActivity;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.view.RoundImageView;
import cn.selnorex.iting.view.SettingTableView;
import cn.selnorex.iting.view.TabTitleView;

/**
 * Shares a workout: the track screenshot or the data-page screenshot (picked by the two tabs) is
 * shown and sent to the chosen app. Qzone is offered in Chinese, Twitter otherwise.
 */
public class WorkoutShareFragment extends AppBaseFragment implements SettingTableView.OnTableSelectListener {

    @BindView(R.id.iv_map)
    RoundImageView mIvMap;
    @BindView(R.id.title_view)
    TabTitleView titleView;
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
    @BindView(R.id.tab_view)
    SettingTableView tableView;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.layout_qzone)
    LinearLayout layoutQzone;
    @BindView(R.id.layout_twitter)
    LinearLayout layoutTwitter;

    /**
     * The picture shown when mSelect is 0.
     */
    private Uri mTrackUri;
    /**
     * The picture shown when mSelect is 1.
     */
    private Uri mVideoImageUri;
    /**
     * Pixel sizes of the two pictures. A missing extra gives 0, which leaves the image view's size
     * as it is.
     */
    private int mTrackWidth;
    private int mTrackHeight;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * False hides the tabs and starts on picture 1.
     */
    private boolean mHasGpsLines;
    /**
     * 0 the track screenshot, 1 the data-page screenshot.
     */
    private int mSelect;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_workout_share;
    }

    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        mTrackUri = intent.getParcelableExtra(WorkoutShareActivity.EXTRA_WORKOUT_TRACK_VIDEO_URI);
        mVideoImageUri = intent.getParcelableExtra(WorkoutShareActivity.EXTRA_WORKOUT_TRACK_VIDEO_IMAGE_URI);
        mTrackWidth = intent.getIntExtra(WorkoutShareActivity.EXTRA_WORKOUT_TRACK_WIDTH, 0);
        mTrackHeight = intent.getIntExtra(WorkoutShareActivity.EXTRA_WORKOUT_TRACK_HEIGHT, 0);
        mVideoWidth = intent.getIntExtra(WorkoutShareActivity.EXTRA_WORKOUT_VIDEO_WIDTH, 0);
        mVideoHeight = intent.getIntExtra(WorkoutShareActivity.EXTRA_WORKOUT_VIDEO_HEIGHT, 0);
        mHasGpsLines = intent.getBooleanExtra(WorkoutShareActivity.EXTRA_GPS_LINES, false);
    }

    @Override
    public void initView() {
        // The back icon closes the whole activity, as onBackPressed does.
        titleView.showBackIcon().setTitle(R.string.share).setBackClickListener(view -> finishActivity());
        tableView.setLeftContent(R.string.workout);
        tableView.setRightContent(R.string.video_recording);
        tableView.setOnTableSelectListener(this);
        // Without a track on the map only the data page is worth sharing.
        tableView.setVisibility(mHasGpsLines ? View.VISIBLE : View.GONE);
        // Exactly one of the Qzone and Twitter entries is visible, decided by the device language.
        boolean isChinese = DeviceUtils.isSimpleChineseLanguage();
        layoutQzone.setVisibility(isChinese ? View.VISIBLE : View.GONE);
        layoutTwitter.setVisibility(isChinese ? View.GONE : View.VISIBLE);
        // Relies on mHasGpsLines and on the sizes and URIs that initData sets.
        select(mHasGpsLines ? 0 : 1);
    }

    @Override
    public void initEvent() {
        // All six icons route to clickView. The hidden one also gets the listener but cannot be
        // tapped while its layout is gone.
        setOnclickListener(mIvFacebookShare, mIvTwitterShare, mIvWechatShare, mIvMomentsShare, mIvQQShare, mIvQzoneShare);
    }

    private void select(int select) {
        mSelect = select;
        tableView.updateView(select);
        // imgVideo is visible only for picture 1.
        imgVideo.setVisibility(select == 1 ? View.VISIBLE : View.GONE);
        int width = select == 0 ? mTrackWidth : mVideoWidth;
        int height = select == 0 ? mTrackHeight : mVideoHeight;
        // The screenshot keeps its proportions at the screen's width.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = mIvMap.getLayoutParams();
            params.width = DeviceUtils.getScreenWidth();
            // The product is computed as a long so that height times screen width cannot overflow
            // an int. For example, a 1080 x 720 picture on a 1440-pixel-wide screen gets height
            // 720 * 1440 / 1080 = 960.
            params.height = (int) ((long) height * params.width / width);
            mIvMap.setLayoutParams(params);
        }
        // The image is set even when the size is unknown; a missing URI extra leaves a null URI
        // here.
        mIvMap.setImageURI(getCurrentUri());
    }

    private Uri getCurrentUri() {
        return mSelect == 0 ? mTrackUri : mVideoImageUri;
    }

    @Override
    public void onSelectSettingView() {
        // The left tab, labelled workout, selects picture 0; the right one, video recording,
        // selects 1.
        select(0);
    }

    @Override
    public void onSelectAdvancedView() {
        select(1);
    }

    @Override
    public void clickView(View v) {
        // Each icon gives a package to check and a share type number for ShareManager. Two icons
        // use the same package with different numbers.
        switch (v.getId()) {
            case R.id.iv_facebook_share:
                share("com.facebook.katana", 3);
                break;
            case R.id.iv_twitter_share:
                share("com.twitter.android", 4);
                break;
            case R.id.iv_wechat_share:
                share("com.tencent.mm", 0);
                break;
            case R.id.iv_moments_share:
                share("com.tencent.mm", 5);
                break;
            case R.id.iv_qq_share:
                share("com.tencent.mobileqq", 1);
                break;
            case R.id.iv_qzone_share:
                share("com.qzone", 2);
                break;
            default:
                break;
        }
    }

    private void share(String pkgName, int shareType) {
        // Sharing happens only when this check returns true.
        if (ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), pkgName)) {
            // getCurrentUri is read at tap time, so the picture sent is the one from the last tab
            // chosen.
            ShareManager.getInstance().shareImageToApp(getActivity(), shareType, getCurrentUri());
        }
    }

    @Override
    protected void onBackPressed() {
        finishActivity();
    }
}
