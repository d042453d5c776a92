/*
 * Shows one step of a user guide: it fills the title, description and button texts from a
 * UserGuideInfo, plays that step's video on a loop with ExoPlayer inside a TextureView, and passes
 * prev, next and skip taps to UserGuideActivity. setGuideInfo has to be called before the player
 * is built, and initView has to create the TextureView first, because initExoMediaPlayer reads
 * both. On API levels above 23 the player is created in onStart and released in onStop. On API 23
 * and below it is created in onResume and released in onPause. After a playback error, a fresh
 * TextureView is created and a delayed handler message rebuilds the player.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.UserGuideInfo;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.ui.activity.UserGuideActivity;
import cn.selnorex.iting.utils.PackageUtils;
import cn.selnorex.iting.view.GuideTextureView;
import cn.selnorex.iting.view.GuideVideoView;
import cn.selnorex.presenter.util.LogUtil;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public class UserGuideFragment extends AppBaseFragment
{
    final String TAG = "UserGuideFragment";

    @BindView(R.id.layout_video_container)
    RelativeLayout mLayoutVideoContainer;
    /**
     * 第一行标题
     */
    @BindView(R.id.tv_first_title)
    TextView       mTvFirstTitle;
    /**
     * 第一行描述
     */
    @BindView(R.id.tv_first_des)
    TextView       mTvFirstDes;
    /**
     * 第二行标题
     */
    @BindView(R.id.tv_second_title)
    TextView       mTvSecondTitle;
    /**
     * 第二行描述
     */
    @BindView(R.id.tv_second_des)
    TextView       mTvSecondDes;
    /**
     * 上一步
     */
    @BindView(R.id.tv_prev)
    TextView       mTvPrev;
    /**
     * 下一步
     */
    @BindView(R.id.tv_next)
    TextView       mTvNext;
    /**
     * 跳过
     */
    @BindView(R.id.tv_right)
    TextView       mTvSkip;
    /**
     * 导航信息
     */
    private UserGuideInfo mGuideInfo;
    private GuideVideoView      mSurfaceView;
    private SimpleExoPlayer     mExoPlayer;
    private Player.EventListener mPlayerListener;
    private GuideTextureView     mTextureView;
    private Handler              mHandler;
    private boolean              mCanRestartPlayVideo;
    private boolean mIsNeedStartVideo;//需要开始播放视频

    /**
     * 设置导航信息
     *
     * @param guideInfo 导航信息
     */
    public void setGuideInfo(UserGuideInfo guideInfo)
    {
        mGuideInfo = guideInfo;
    }

    @Override
    public void initData()
    {
        // The handler runs on the main thread. Its only job is message 9, which tears down the
        // current player and builds a new one.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // 9: restart video playback
                if (msg.what == 9)
                {
                    // The old player and its listener are released first, so at most one player is
                    // ever attached to the texture view.
                    releaseExoPlayer();
                    initExoMediaPlayer();
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });

        mPlayerListener = new Player.EventListener()
        {
            @Override
            public void onPlayerError(ExoPlaybackException error)
            {
                LogUtil.i(TAG, "视频播放错误，准备重播");
                // The flag is true only between initExoMediaPlayer and releaseExoPlayer. An error
                // that arrives after a pause or stop therefore does not schedule a restart.
                if (mCanRestartPlayVideo)
                {
                    // The new player gets a new TextureView, and the old view is removed from the
                    // container.
                    reCreatePlayerView();
                    // Any pending restart is cancelled before a new one is posted. For example,
                    // two errors 200 ms apart lead to one rebuild, 1000 ms after the second error.
                    mHandler.removeMessages(9);
                    mHandler.sendEmptyMessageDelayed(9, 1000);
                }
            }
        };
    }

    @Override
    public void initView()
    {
        // Without a guide info the texts keep their layout defaults, but the video view is still
        // created.
        if (mGuideInfo != null)
        {
            mTvFirstTitle.setText(mGuideInfo.getFirstTitle());
            mTvFirstDes.setText(mGuideInfo.getFirstDes());
            mTvSecondTitle.setText(mGuideInfo.getSecondTitle());
            mTvSecondDes.setText(mGuideInfo.getSecondDes());
            mTvPrev.setText(mGuideInfo.getPrevDes());
            mTvNext.setText(mGuideInfo.getNextDes());
            // The skip label goes into the base class's right-hand title slot, shown in white.
            setRightText(mGuideInfo.getSkipDes(),ContextCompat.getColor(getActivity(),R.color.white),16);
        }
        // The player renders into this view, so it must exist before onStart or onResume calls
        // initExoMediaPlayer.
        reCreatePlayerView();
    }

    @Override
    protected void onBackPressed()
    {

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Above API 23 the player's lifetime matches onStart and onStop; the other three lifecycle
        // methods keep the complementary pairing.
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23)
        {
            initExoMediaPlayer();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On newer API levels a player already built in onStart is reused. One is created here
        // only if none exists, so two players are never stacked.
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23 || mExoPlayer == null)
        {
            initExoMediaPlayer();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23)
        {
            releaseExoPlayer();
        }
    }

    @Override
    public void onStop()
    {

        // This releases the player created in onStart on API levels above 23.
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23)
        {
            releaseExoPlayer();
        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "setUserVisibleHint->isVisibleToUser:" + isVisibleToUser);
    }

    @Override
    public void onDestroy()
    {
        if (mHandler != null)
        {
            // Drops any pending message 9, so a delayed restart cannot build a player after the
            // fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    private void reCreatePlayerView()
    {
            if (mTextureView != null)
            {
                // Removing the old view keeps exactly one TextureView in the container after
                // repeated error restarts.
                mLayoutVideoContainer.removeView(mTextureView);
            }
            mTextureView = new GuideTextureView(getActivity());
            mLayoutVideoContainer.addView(mTextureView);
    }

    private void initExoMediaPlayer()
    {
        // Set first, so errors from the new player may trigger the restart path.
        mCanRestartPlayVideo = true;
        // The view is given a fixed 750 by 500 size, whatever the real dimensions of the video.
        mTextureView.setVideoSize(750,500);
        mExoPlayer = ExoPlayerFactory.newSimpleInstance(getActivity());
        // REPEAT_MODE_ALL loops the guide video without end. playWhenReady starts it as soon as
        // preparation finishes.
        mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        mExoPlayer.setVideoTextureView(mTextureView);
        mExoPlayer.setPlayWhenReady(true);
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
                com.google.android.exoplayer2.util.Util.getUserAgent(getActivity(),
                        PackageUtils.getAppName(getActivity())));
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("rawresource:///"+mGuideInfo.getVideoId()));
        // Prepare the player with the source.
        mExoPlayer.prepare(videoSource);
        // The listener routes this player's errors to onPlayerError. releaseExoPlayer removes it
        // again.
        mExoPlayer.addListener(mPlayerListener);
    }

    private void releaseExoPlayer()
    {
        // Cleared first, so an error reported while the player is shutting down does not queue a
        // restart.
        mCanRestartPlayVideo = false;
        if (mExoPlayer != null)
        {
            // The field is nulled after release, which makes a second release call do nothing and
            // lets onResume see that no player exists.
            mExoPlayer.removeListener(mPlayerListener);
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    private void startPlayVideo()
    {
        mIsNeedStartVideo = true;
        try
        {
            mSurfaceView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +
                    "/" +  mGuideInfo.getVideoId()));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void stopPlayVideo()
    {
        try
        {
            mSurfaceView.stopPlayback();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void refreshVideoUI()
    {
        LogUtil.i(TAG,"refreshVideoUI");
    }
    private void restartVideo()
    {
        mSurfaceView.setOnPreparedListener(null);
        mSurfaceView.setOnErrorListener(null);
        initMediaEvent();
        stopPlayVideo();
        startPlayVideo();
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_user_guide;
    }

    @Override
    public void initEvent()
    {
        setOnclickListener(mTvNext, mTvPrev, mTvSkip);
        initMediaEvent();
    }

    @Override
    public Drawable getBackgroundDrawable()
    {
        // The fragment's background is the guide's own background colour.
        return new ColorDrawable(ContextCompat.getColor(getActivity(),R.color.colorUserGuideBg));
    }

    @Override
    public void clickView(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_next:
            case R.id.tv_prev:
                if (mGuideInfo != null)
                {
                    // Finds this step by equals() in the configured guide array. If it is not in
                    // the array, indexOf returns -1 and the tap does nothing.
                    int index = Arrays.asList(Configs.USER_GUIDE_INFOS).indexOf(mGuideInfo);
                    if (index >= 0)
                    {
                        UserGuideActivity activity = (UserGuideActivity) getActivity();
                        if (activity != null)
                        {
                            if (v.getId() == R.id.tv_next)
                            {
                                // The activity receives the current index and decides which step
                                // to show next or before.
                                activity.changeToNextGuide(index);
                            } else
                            {
                                activity.changeToPrevtGuide(index);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_right:
                UserGuideActivity activity = (UserGuideActivity) getActivity();
                if (activity != null)
                {
                    // Skip acts like "next" on the last step. With four configured guides it
                    // passes index 3.
                    activity.changeToNextGuide(Configs.USER_GUIDE_INFOS.length - 1);
                }
                break;
        }
    }

    private void initMediaEvent()
    {

    }
}
