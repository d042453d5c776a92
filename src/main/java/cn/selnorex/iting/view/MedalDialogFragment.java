/*
 * Medal award dialog: onCreateView sizes the window to the full screen width with a transparent
 * background and restores the medal and leaderboard data from the arguments. onStart then fills in
 * the medal image and two tip lines with a green highlight, starts the endless light rotation and
 * schedules the auto-close. The button closes the dialog and opens the leaderboard user detail
 * screen with the stored leaderboard model.
 */
package cn.selnorex.iting.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.baselib.bean.MedalInfo;
import cn.selnorex.iting.R;
import cn.selnorex.iting.ui.activity.LeaderUserDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.MedalHelper;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.server.mode.Leard.LeardTodayModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a medal award with a rotating light and closes itself after DIALOG_DISPLAY_TIME.
 * setmMedalInfo must be called before the dialog starts, because onStart reads mMedalInfo without
 * a null check. Both setters also keep their values in the arguments, so a dialog recreated after
 * a rotation or a restore reads them back in onCreateView.
 */
public class MedalDialogFragment extends DialogFragment implements View.OnClickListener {


    /**
     * 设置Dialog消失时间
     */
    private static int DIALOG_DISPLAY_TIME = 7000;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they must stay non-private
     * and are null until then.
     */
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.iv_medal)
    ImageView mIvMedal;

    @BindView(R.id.tv_medal_rank_tips)
    TextView mTvMedalRankTips;
    @BindView(R.id.tv_last_time_tips)
    TextView mTvLastTimeTips;
    @BindView(R.id.btn_open_medal_center)
    Button mBtnOpenMedalCenter;

    /**
     * Assigned in onCreateView; the auto-close runnable and onClick both cancel through it.
     */
    private Dialog mDialog;
    private MedalInfo mMedalInfo;
    private LeardTodayModel mLeardTodayModel;
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * An empty Bundle is set up front so both setters can call putSerializable on getArguments
     * without a null check.
     */
    public MedalDialogFragment() {
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDialog = getDialog();
        if (mDialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes the full display width in pixels; height keeps whatever the window
            // attributes already hold.
            mDialog.getWindow().setLayout(dm.widthPixels, mDialog.getWindow().getAttributes().height);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touches outside do not dismiss it, so from the code's side it closes through the
            // timer or the button.
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Reads back what the setters stored, so a recreated fragment gets the same medal and
        // leaderboard data.
        mMedalInfo = (MedalInfo) getArguments().getSerializable("medal_info");
        mLeardTodayModel = (LeardTodayModel) getArguments().getSerializable("leader_friend_info");
        // With a null root, layout attributes on the XML root are not applied; the window size
        // comes from setLayout above.
        View view = inflater.inflate(R.layout.dialog_fragment_medal, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateMedalImg(mMedalInfo.getMedalRank());
        updateTextTipStyle(mTvMedalRankTips, getString(R.string.s_gain_a), getMedalRank(mMedalInfo.getMedalRank()));
        // The stored timestamp is in seconds; multiplying by 1000L does the math in long, e.g.
        // 86400 becomes 86,400,000 ms.
        updateTextTipStyle(mTvLastTimeTips, getString(R.string.s_in_the_last_time_on), getDateString(mMedalInfo.getTimeStamp() * 1000L));
        startAnimation();
        mBtnOpenMedalCenter.setOnClickListener(this);
        // Scheduled again on every onStart; after DIALOG_DISPLAY_TIME (7000 ms) it cancels the
        // dialog only if it is still showing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        }, DIALOG_DISPLAY_TIME);
    }

    /**
     * The pattern depends on the default locale's language: Chinese uses a month-and-day form, any
     * other language uses a two-digit day and short month name such as "05 Mar".
     */
    private String getDateString(long milliseconds) {
        //如果是中文设置格式
        String currentLanguage = Locale.getDefault().getLanguage();
        String datePattern;
        // Locale.CHINESE.toString() is "zh", which matches the bare language code for any Chinese
        // region.
        if (currentLanguage.equals(Locale.CHINESE.toString())) {
            datePattern = "M月d日";
        } else {
            datePattern = "dd MMM";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
        Date date = new Date(milliseconds);
        return sdf.format(date);
    }

    private void startAnimation() {
        // The light turns from 0 to 360 degrees around its own center (0.5, 0.5 relative), one
        // full turn every 10000 ms, repeating forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);


        //设置一个线性插值器
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        mIvLight.startAnimation(rotateAnimation);
    }

    /**
     * Thresholds are checked from highest down, so a rank takes the highest tier it reaches;
     * anything below silver, including negative values, shows bronze.
     */
    private void updateMedalImg(int medalIndex) {
        if (medalIndex >= MedalHelper.MEDAL_RANK_DIAMOND) {
            mIvMedal.setImageResource(R.mipmap.icon_medal_diamond);
        } else if (medalIndex >= MedalHelper.MEDAL_RANK_GOLD) {
            mIvMedal.setImageResource(R.mipmap.icon_medal_golden);
        } else if (medalIndex >= MedalHelper.MEDAL_RANK_SILVER) {
            mIvMedal.setImageResource(R.mipmap.icon_medal_silver);
        } else {
            mIvMedal.setImageResource(R.mipmap.icon_medal_bronze);
        }
    }

    /**
     * Builds content, a space, then replaceContent, and colors from content.length() to the end,
     * so the space and the replacement are green. Example: a 6-character content plus " " plus a
     * 4-character name gives a span from 6 to 11.
     */
    private void updateTextTipStyle(TextView textView, String content, String replaceContent) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content);
        spannableString.append(" ");
        spannableString.append(replaceContent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_medal_dialog_text_green));
        spannableString.setSpan(colorSpan, content.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    /**
     * Uses the same thresholds as updateMedalImg so the name always matches the image; bronze is
     * the default.
     */
    private String getMedalRank(int medalIndex) {
        String medalRankName = getString(R.string.s_bronze_medal);
        if (medalIndex >= MedalHelper.MEDAL_RANK_DIAMOND) {
            medalRankName = getString(R.string.s_diamond_medal);
        } else if (medalIndex >= MedalHelper.MEDAL_RANK_GOLD) {
            medalRankName = getString(R.string.s_gold_medal);
        } else if (medalIndex >= MedalHelper.MEDAL_RANK_SILVER) {
            medalRankName = getString(R.string.s_silver_medal);
        }
        return medalRankName;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_open_medal_center) {
            // When showNetWorkTip returns false, the dialog stays open and no screen is started.
            if (!NetWorkUtils.showNetWorkTip(getActivity())) {
                return;
            }
            // The dialog is cancelled before the detail screen starts; that screen gets the
            // leaderboard model with detail type 0 and tab type 1, under request code 1008.
            mDialog.cancel();
            Intent intent = new Intent(getActivity(), LeaderUserDetailActivity.class);
            intent.putExtra("leader_friend_info", mLeardTodayModel);
            intent.putExtra("leader_detail_type", 0);
            intent.putExtra("leader_tab_type", 1);
            ActivityUtils.startActivityForResult(this, intent, 1008);
        }
    }

    /**
     * Stores the value both in the field and in the arguments; it must be called before onStart,
     * which reads mMedalInfo unguarded.
     */
    public void setmMedalInfo(MedalInfo medalInfo) {
        this.mMedalInfo = medalInfo;
        getArguments().putSerializable("medal_info", medalInfo);
    }


    /**
     * Same dual storage as setmMedalInfo, so the model survives recreation for the button's
     * intent.
     */
    public void setLeardTodayModel(LeardTodayModel leardTodayModel) {
        this.mLeardTodayModel = leardTodayModel;
        getArguments().putSerializable("leader_friend_info", leardTodayModel);
    }
}
