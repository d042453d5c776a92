/*
 * Shows another user's leaderboard profile with a Today tab (steps, distance, active calories) and
 * a Medals tab, and lets the viewer follow or unfollow that user. The activity intent picks one of
 * four sources: ranking list, search result, global ranking or notification. The source is kept in
 * mDetailType, and nearly every method branches on it to read the matching model object.
 * initView's helpers read the fields set in initData, so initData has to run first. Server replies
 * arrive in onServerSuccess and onServerFail, which rebuild the lists or flip mIsFriend and
 * repaint the follow button.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.LeaderMedalAdapter;
import cn.selnorex.iting.adapter.LeaderTodayAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.LeaderMedalInfo;
import cn.selnorex.iting.bean.LeaderTodayInfo;
import cn.selnorex.iting.bean.NotifyFollowInfo;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.Leard.FollowFriendNet;
import cn.selnorex.server.mode.Leard.JoinModel;
import cn.selnorex.server.mode.Leard.LeardTodayModel;
import cn.selnorex.server.mode.Leard.LeardWorldModel;
import cn.selnorex.server.mode.Leard.QueryJoinNet;
import cn.selnorex.server.mode.Leard.QueryTotalDataNet;
import cn.selnorex.server.mode.Leard.QueryTotalMedalNet;
import cn.selnorex.server.mode.base.BaseResponse;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 用户详情
 */
public class LeaderUserDetailFragment extends AppBaseFragment {
    final String TAG = "LeaderUserDetailFragment";
    @BindView(R.id.iv_icon)
    SimpleDraweeView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.btn_follow)
    TextView mBtnFollow;
    @BindView(R.id.ll_today)
    LinearLayout mLlToday;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.ll_medals)
    LinearLayout mLlMedals;
    @BindView(R.id.tv_medals)
    TextView mTvMedals;
    @BindView(R.id.rv_today)
    RecyclerView mRvToday;
    @BindView(R.id.rv_medals)
    RecyclerView mRvMedals;
    @BindView(R.id.tv_total_medals)
    TextView mTvTotalMedals;
    @BindView(R.id.btn_add_friend)
    Button mBtnAddFriend;
    @BindView(R.id.rl_add_friend)
    RelativeLayout mRlAddFriend;
    @BindView(R.id.ll_medals_container)
    LinearLayout mLlMedalsContainer;

    //type   0:排名列表，1:搜索列表,2:全球排名，3:通知,
    private int mDetailType = 0;
    //Tab页面   0:Today 1:Medals
    private int mTabType = 0;
    /**
     * Filled only when mDetailType is 0; the other models stay null for that type, which is why
     * every access sits behind a type check.
     */
    private LeardTodayModel mFriendInfo;
    /**
     * Whether the viewer already follows this user. It is true for ranking-list entries, derived
     * from isFriend codes for search and world entries, and resolved by the join query for
     * notifications. Follow and unfollow replies flip it, and it decides both the button look and
     * which request changeFollowState sends.
     */
    private boolean mIsFriend;
    /**
     * Recomputed on each initUI call; when true the follow button stays hidden, including after a
     * successful follow.
     */
    private boolean mIsSelf;

    //搜索到的人员信息
    private JoinModel mSearchInfo;

    //全球排名
    private LeardWorldModel mWorldModel;

    public LeaderUserDetailFragment() {
        super();
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.personal_center, false);

        // initUI goes first because it sets the layout managers the adapters need and the button
        // visibility. getDataFromServer goes last so its replies replace the rows loadDataToView
        // builds from local data.
        initUI();
        loadDataToView();
        getDataFromServer();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_leader_user_detail;
    }

    /**
     * Set only for mDetailType 3, then updated in place by the join query and by follow and
     * unfollow replies.
     */
    private NotifyFollowInfo mNotifyFollowInfo;

    /**
     * Reads the launch intent; returns without changing any state if the fragment has no activity.
     */
    @Override
    public void initData() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        // A missing extra falls back to 0, the ranking-list source, which then expects
        // "leader_friend_info" to be present.
        mDetailType = intent.getIntExtra("leader_detail_type", 0);
        if (mDetailType == 0) {
            mFriendInfo = (LeardTodayModel) intent.getSerializableExtra("leader_friend_info");
            // Users reached from the ranking list are treated as already followed, without
            // checking any flag.
            mIsFriend = true;
        } else if (mDetailType == 1) {
            mSearchInfo = (JoinModel) intent.getSerializableExtra("leader_search_info");
            // isFriend values 1 and 5 both count as followed, and any other value does not; for
            // example isFriend 5 gives mIsFriend true.
            mIsFriend = (mSearchInfo.isFriend == 1 || mSearchInfo.isFriend == 5);
        } else if (mDetailType == 2) {
            mWorldModel = (LeardWorldModel) intent.getSerializableExtra("leader_world_info");
            mIsFriend = (mWorldModel.getIsFriend() == 1 || mWorldModel.getIsFriend() == 5);
        } else if (mDetailType == 3) {
            mNotifyFollowInfo = (NotifyFollowInfo) intent.getSerializableExtra("notify_follow_info");
            // For notifications mIsFriend is not set here; it comes from the QUERY_JOIN reply. If
            // there is no network, no query is sent and mIsFriend keeps its previous value. The
            // loading dialog opened here is closed by either server callback.
            if (NetWorkUtils.showNetWorkTip(getActivity())) {
                showLoadingDialog(false);
                mServerCall.queryJoin(this, "", "", mNotifyFollowInfo.getFriendId(), mNotifyFollowInfo.getDdId(), 1, 1);
            }
        }
        // Defaults to the Today tab; only 0 selects Today in changeToDisplay, and any other value
        // selects Medals.
        mTabType = intent.getIntExtra("leader_tab_type", 0);
        changeToDisplay();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Clicks on these four views are routed to clickView.
        setOnclickListener(mLlToday, mLlMedals, mBtnFollow, mBtnAddFriend);
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        this.initData();
        this.initView();
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_today:
                mTabType = 0;
                changeToDisplay();
                break;
            case R.id.ll_medals:
                mTabType = 1;
                changeToDisplay();
                break;
            // Both buttons share one handler; whether it follows or unfollows depends on mIsFriend
            // at click time.
            case R.id.btn_follow:
            case R.id.btn_add_friend:
                changeFollowState();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent backIntent = new Intent();
            if (mDetailType == 1) {
                backIntent.putExtra("leader_search_info", mSearchInfo);
            }
            activity.setResult(Activity.RESULT_OK, backIntent);
            this.finishActivity();
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse response) {
        super.onServerSuccess(type, response);
        // Bails out before touching any view when the fragment is no longer active, so the loading
        // dialog is left to the base class in that case.
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        if (type == PVServerCallback.RequestType.QUERY_TOTAL_DATA) {
            loadTodayData(response);
        } else if (type == PVServerCallback.RequestType.QUERY_TOTAL_MEDAL) {
            loadMedals(response);
        } else if (type == PVServerCallback.RequestType.HANDLE_FRIEND) {
            ViewUtils.showToastSuccess();
            if (mDetailType == 1) {
                mSearchInfo.memberId = -1;
                mSearchInfo.isFriend = -1;
            } else if (mDetailType == 0) {
                // LeardTodayModel carries no friend flag here, so only its memberId is cleared.
                mFriendInfo.memberId = -1;
            } else if (mDetailType == 2) {
                mWorldModel.setIsFriend(-1);
                mWorldModel.setMemberId(-1);
            } else if (mDetailType == 3) {
                mNotifyFollowInfo.setFriend(false);
                mNotifyFollowInfo.setMemberId(-1);
            }
            mIsFriend = false;
            //直接更新取消关注成功
            updateFollowState();
        } else if (type == PVServerCallback.RequestType.FOLLOW_FRIEND) {
            ViewUtils.showToastSuccess();
            // The reply is cast to FollowFriendNet; a null reply skips every state change, though
            // the success toast has already been shown.
            FollowFriendNet followFriendNet = (FollowFriendNet) response;
            if (followFriendNet != null) {
                if (mDetailType == 1) {
                    // The returned memberId is stored because changeFollowState sends it with
                    // handleFriend on a later unfollow.
                    mSearchInfo.memberId = followFriendNet.memberId;
                    mSearchInfo.isFriend = 1;
                } else if (mDetailType == 0) {
                    mFriendInfo.memberId = followFriendNet.memberId;
                } else if (mDetailType == 2) {
                    mWorldModel.setMemberId(followFriendNet.memberId);
                    mWorldModel.setIsFriend(1);
                } else if (mDetailType == 3) {
                    mNotifyFollowInfo.setMemberId(followFriendNet.memberId);
                    mNotifyFollowInfo.setFriend(true);
                }
                mIsFriend = true;
                //直接更新关注成功
                updateFollowState();
                // initUI hides the follow button for non-friends and shows the add-friend panel
                // instead. updateFollowState hides that panel, so the follow button is made
                // visible here unless the user is viewing their own profile.
                if (!mIsSelf) {
                    mBtnFollow.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == PVServerCallback.RequestType.QUERY_JOIN) {
            // Only the first returned account is used. An empty or null list just shows a toast
            // and leaves the screen as loadDataToView built it.
            QueryJoinNet queryJoinNet = (QueryJoinNet) response;
            List<JoinModel> joinModelList = queryJoinNet.accounts;
            if (joinModelList != null && joinModelList.size() != 0) {
                JoinModel joinModel = joinModelList.get(0);
                mNotifyFollowInfo.setFriend(joinModel.isFriend == 1 || joinModel.isFriend == 5);
                mNotifyFollowInfo.setIconUrl(joinModel.iconUrl);
                mIsFriend = mNotifyFollowInfo.isFriend();
                if (mIsFriend) {
                    // memberId is copied only for followed users, because only an unfollow needs
                    // it.
                    mNotifyFollowInfo.setMemberId(joinModel.memberId);
                }
                // Rerunning initView recomputes button visibility with the new mIsFriend, redraws
                // the name and icon, and sends the today and medal queries a second time.
                initView();
            } else {
                ViewUtils.showToast(R.string.s_user_not_found);
            }
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int errorCode, String msg, int errorLine) {
        super.onServerFail(type, errorCode, msg, errorLine);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        if (type == PVServerCallback.RequestType.HANDLE_FRIEND || type == PVServerCallback.RequestType.FOLLOW_FRIEND) {
            // Error code 2008 gets the try-later message; every other code gets the generic
            // failure toast.
            if (errorCode == 2008) {
                ViewUtils.showToast(R.string.try_later);
            } else {
                ViewUtils.showToastFailed();
            }
        }
    }

    /**
     * Sets up both lists and decides which follow control is shown.
     */
    private void initUI() {
        mRvMedals.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvToday.setLayoutManager(new LinearLayoutManager(getActivity()));

        mIsSelf = false;
        if (mDetailType == 0) {
            // A profile counts as the viewer's own when its ddId matches the leader ddId stored in
            // SharedPreferenceService.
            mIsSelf = mFriendInfo.ddId == SharedPreferenceService.getLeaderDDId();
        } else if (mDetailType == 1) {
            mIsSelf = mSearchInfo.ddId == SharedPreferenceService.getLeaderDDId();
        } else if (mDetailType == 2) {
            mIsSelf = mWorldModel.getDdId() == SharedPreferenceService.getLeaderDDId();
        } else if (mDetailType == 3) {
            // Notification profiles are never treated as the viewer's own.
            mIsSelf = false;
        }
        // There are three outcomes: own profile hides the follow button; a followed user shows it;
        // anyone else gets the add-friend panel instead.
        if (mIsSelf) {
            mBtnFollow.setVisibility(View.GONE);
        } else if (mIsFriend) {
            mBtnFollow.setVisibility(View.VISIBLE);
        } else {
            mBtnFollow.setVisibility(View.GONE);
            mRlAddFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the three Today rows from the server totals and swaps in a new adapter. A null
     * response leaves the current rows.
     */
    private void loadTodayData(BaseResponse response) {
        QueryTotalDataNet queryTotalDataNet = (QueryTotalDataNet) response;
        if (queryTotalDataNet != null) {
            int dataSize = 3;
            List<LeaderTodayInfo> todayInfoList = new ArrayList<>(dataSize);
            // The total is cast to int before formatting, so any fraction is dropped.
            int steps = (int) queryTotalDataNet.getTotalStep();
            LeaderTodayInfo todayStep = new LeaderTodayInfo(R.mipmap.icon_steps,
                    R.string.steps, FormatUtils.getCommaNumber(steps), R.string.leader_detail_steps,
                    R.drawable.leader_today_progress_steps_bg, steps > 0 ? 100 : 0);
            todayInfoList.add(todayStep);

            // Distance is truncated to int before UnitUtils converts it. Progress is full only
            // when the converted value reaches 0.01.
            float currentDistance = UnitUtils.getDistanceValue((int) queryTotalDataNet.getTotalDistance());
            LeaderTodayInfo todayDistance = new LeaderTodayInfo(R.mipmap.icon_distance,
                    R.string.distance, currentDistance + "", UnitUtils.getDistanceUnit(),
                    R.drawable.leader_today_progress_distance_bg,
                    currentDistance >= 0.01f ? 100 : 0);
            todayInfoList.add(todayDistance);

            // Active calories are the total minus the static part, divided by 1000 and truncated.
            // For example 350000 minus 120000 gives 230000, shown as 230. A difference of 999
            // shows 0 with empty progress.
            int totalCalorie = (int) (queryTotalDataNet.getTotalCalorie() - queryTotalDataNet.getTotalStaticCalorie());
            int currentCalorie = (int) (totalCalorie / 1000f);
            LeaderTodayInfo todayCalorie = new LeaderTodayInfo(R.mipmap.icon_calorie,
                    R.string.calorie, FormatUtils.getCommaNumber(currentCalorie), R.string.unit_kcal,
                    R.drawable.leader_today_progress_calorie_bg, currentCalorie > 0 ? 100 : 0);
            todayInfoList.add(todayCalorie);

            LeaderTodayAdapter adapter = new LeaderTodayAdapter(getActivity(), todayInfoList);
            mRvToday.setAdapter(adapter);
        }
    }

    /**
     * Sets the medal total and lists four rows in the order diamond, gold, silver, bronze, each
     * with its latest date text and count.
     */
    private void loadMedals(BaseResponse response) {
        QueryTotalMedalNet queryTotalMedalNet = (QueryTotalMedalNet) response;
        if (queryTotalMedalNet != null) {
            mTvTotalMedals.setText(queryTotalMedalNet.total + "");
            List<LeaderMedalInfo> leaderMedalInfoList = new ArrayList<>(4);
            LeaderMedalInfo diamondMedal = new LeaderMedalInfo(R.mipmap.icon_medals_diamond,
                    R.string.diamond_des, getMedalDate(queryTotalMedalNet.diamondDate), queryTotalMedalNet.diamondSum);
            leaderMedalInfoList.add(diamondMedal);

            LeaderMedalInfo goldMedal = new LeaderMedalInfo(R.mipmap.icon_medals_gold,
                    R.string.gold_des, getMedalDate(queryTotalMedalNet.goldDate), queryTotalMedalNet.goldSum);
            leaderMedalInfoList.add(goldMedal);

            LeaderMedalInfo silverMedal = new LeaderMedalInfo(R.mipmap.icon_medals_silver,
                    R.string.silver_des, getMedalDate(queryTotalMedalNet.silverDate), queryTotalMedalNet.silverSum);
            leaderMedalInfoList.add(silverMedal);

            LeaderMedalInfo bronzeMedal = new LeaderMedalInfo(R.mipmap.icon_medals_bronze,
                    R.string.bronze_des, getMedalDate(queryTotalMedalNet.bronzeDate), queryTotalMedalNet.bronzeSum);
            leaderMedalInfoList.add(bronzeMedal);
            LeaderMedalAdapter adapter = new LeaderMedalAdapter(getActivity(), leaderMedalInfoList);
            mRvMedals.setAdapter(adapter);
        }
    }

    /**
     * Turns a medal date into display text; a null or empty input gives an empty string.
     */
    private String getMedalDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String leackDate = "";
        String language = Locale.getDefault().getLanguage();
        // For Chinese, the raw server string is inserted into the template unchanged, without
        // parsing.
        if ("zh".equals(language)) {
            leackDate = String.format(getString(R.string.leader_medals_date), time);
            return leackDate;
        }
        // Other languages parse the date as yyyy-MM-dd. Calendar.MONTH is zero-based, so month 03
        // picks the third entry of leader_months; that entry is then joined with "." to the "dd
        // yyyy" text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            int month = calendar.get(Calendar.MONTH);
            String[] months = getResources().getStringArray(R.array.leader_months);
            // Valid parses give an index from 0 to 11, so the month array needs twelve entries.
            String leaderDate = months[month];
            String day = (new SimpleDateFormat("dd yyyy", Locale.getDefault())).format(date);
            leaderDate = leaderDate + "." + day;
            leackDate = String.format(getString(R.string.leader_medals_date), leaderDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leackDate;
    }

    /**
     * Requests today's figures and medals when the network is available; otherwise it shows medals
     * from an empty response.
     */
    private void getDataFromServer() {
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            SimpleDateFormat sdfSample = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // The day bounds are always formatted in GMT+8, whatever the device time zone that
            // Calendar.getInstance uses.
            sdfSample.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Calendar calendar = Calendar.getInstance();
            long[] timeRange = TimeUtil.returnDayStartAndEndTime(calendar);
            long startTime = timeRange[0];
            long endTime = timeRange[1];
            // The bounds from TimeUtil are multiplied by 1000 before formatting, so they are taken
            // as seconds.
            String startTxt = sdfSample.format(startTime * 1000);
            String endTxt = sdfSample.format(endTime * 1000);
            // Search and notification sources request today's totals and medals. Ranking and world
            // sources request only medals, because loadDataToView already filled their Today rows
            // from the passed model.
            if (mDetailType == 1) {
                mServerCall.queryTotalData(this, mSearchInfo.accountId, "", startTxt, endTxt);
                mServerCall.queryTotalMedal(this, mSearchInfo.ddId);
            } else if (mDetailType == 0) {
                mServerCall.queryTotalMedal(this, mFriendInfo.ddId);
            } else if (mDetailType == 2) {
                mServerCall.queryTotalMedal(this, mWorldModel.getDdId());
            } else if (mDetailType == 3) {
                mServerCall.queryTotalData(this, mNotifyFollowInfo.getAccountId(), "", startTxt, endTxt);
                mServerCall.queryTotalMedal(this, mNotifyFollowInfo.getDdId());
            }
        } else {
            // An empty QueryTotalMedalNet still builds the four medal rows, using whatever default
            // field values that object holds.
            loadMedals(new QueryTotalMedalNet());
        }
    }

    /**
     * Fills the name, avatar and Today rows from the model passed in, then styles the follow
     * button. Search and notification sources get zero placeholder rows until loadTodayData
     * replaces them.
     */
    private void loadDataToView() {
        int dataSize = 3;
        List<LeaderTodayInfo> todayInfoList = new ArrayList<>(dataSize);
        if (mDetailType == 0) {
            mTvName.setText(mFriendInfo.userName);
            // Icon paths are relative, so they are prefixed with ServerVal.host.
            mIvIcon.setImageURI(ServerVal.host + mFriendInfo.iconUrl);
            LeaderTodayInfo todayStep = new LeaderTodayInfo(R.mipmap.icon_steps,
                    R.string.steps, FormatUtils.getCommaNumber(mFriendInfo.sportsStep), R.string.leader_detail_steps,
                    R.drawable.leader_today_progress_steps_bg, mFriendInfo.sportsStep > 0 ? 100 : 0);
            todayInfoList.add(todayStep);

            // The same truncation, unit conversion and 0.01 threshold as in loadTodayData apply to
            // the list model's values.
            float currentDistance = UnitUtils.getDistanceValue((int) mFriendInfo.sportsDistance);
            LeaderTodayInfo todayDistance = new LeaderTodayInfo(R.mipmap.icon_distance,
                    R.string.distance, currentDistance + "", UnitUtils.getDistanceUnit(),
                    R.drawable.leader_today_progress_distance_bg,
                    currentDistance >= 0.01f ? 100 : 0);
            todayInfoList.add(todayDistance);

            // As in loadTodayData, static calories are subtracted and the result is divided by
            // 1000 and truncated.
            int totalCalorie = (int) (mFriendInfo.sportsCalorie - mFriendInfo.staticCalorie);
            int currentCalorie = (int) (totalCalorie / 1000f);
            LeaderTodayInfo todayCalorie = new LeaderTodayInfo(R.mipmap.icon_calorie,
                    R.string.calorie, FormatUtils.getCommaNumber(currentCalorie), R.string.unit_kcal,
                    R.drawable.leader_today_progress_calorie_bg, currentCalorie > 0 ? 100 : 0);
            todayInfoList.add(todayCalorie);

            LeaderTodayAdapter adapter = new LeaderTodayAdapter(getActivity(), todayInfoList);
            mRvToday.setAdapter(adapter);
        } else if (mDetailType == 2) {
            LeaderTodayInfo todayStep = new LeaderTodayInfo(R.mipmap.icon_steps,
                    R.string.steps, FormatUtils.getCommaNumber(mWorldModel.getSportsStep()), R.string.leader_detail_steps,
                    R.drawable.leader_today_progress_steps_bg, mWorldModel.getSportsStep() > 0 ? 100 : 0);
            todayInfoList.add(todayStep);

            float currentDistance = UnitUtils.getDistanceValue((int) mWorldModel.getSportsDistance());
            LeaderTodayInfo todayDistance = new LeaderTodayInfo(R.mipmap.icon_distance,
                    R.string.distance, currentDistance + "", UnitUtils.getDistanceUnit(),
                    R.drawable.leader_today_progress_distance_bg,
                    currentDistance >= 0.01f ? 100 : 0);
            todayInfoList.add(todayDistance);

            int totalCalorie = (int) (mWorldModel.getSportsCalorie() - mWorldModel.getStaticCalorie());
            int currentCalorie = (int) (totalCalorie / 1000f);
            LeaderTodayInfo todayCalorie = new LeaderTodayInfo(R.mipmap.icon_calorie,
                    R.string.calorie, FormatUtils.getCommaNumber(currentCalorie) + "", R.string.unit_kcal,
                    R.drawable.leader_today_progress_calorie_bg, currentCalorie > 0 ? 100 : 0);
            todayInfoList.add(todayCalorie);

            mTvName.setText(mWorldModel.getUserName());
            mIvIcon.setImageURI(ServerVal.host + mWorldModel.getIconUrl());
            LeaderTodayAdapter adapter = new LeaderTodayAdapter(getActivity(), todayInfoList);
            mRvToday.setAdapter(adapter);
        } else if (mDetailType == 1) {
            LeaderTodayInfo todayStep = new LeaderTodayInfo(R.mipmap.icon_steps,
                    R.string.steps, "0", R.string.leader_detail_steps,
                    R.drawable.leader_today_progress_steps_bg, 0);
            todayInfoList.add(todayStep);

            // A zero placeholder distance is below the 0.01 threshold, so its progress is 0.
            float currentDistance = 0;
            LeaderTodayInfo todayDistance = new LeaderTodayInfo(R.mipmap.icon_distance,
                    R.string.distance, currentDistance + "", UnitUtils.getDistanceUnit(),
                    R.drawable.leader_today_progress_distance_bg,
                    currentDistance >= 0.01f ? 100 : 0);
            todayInfoList.add(todayDistance);

            int currentCalorie = 0;
            LeaderTodayInfo todayCalorie = new LeaderTodayInfo(R.mipmap.icon_calorie,
                    R.string.calorie, currentCalorie + "", R.string.unit_kcal,
                    R.drawable.leader_today_progress_calorie_bg, currentCalorie > 0 ? 100 : 0);
            todayInfoList.add(todayCalorie);

            mTvName.setText(mSearchInfo.userName);
            mIvIcon.setImageURI(ServerVal.host + mSearchInfo.iconUrl);
            LeaderTodayAdapter adapter = new LeaderTodayAdapter(getActivity(), todayInfoList);
            mRvToday.setAdapter(adapter);
        } else if (mDetailType == 3) {
            LeaderTodayInfo todayStep = new LeaderTodayInfo(R.mipmap.icon_steps,
                    R.string.steps, "0", R.string.leader_detail_steps,
                    R.drawable.leader_today_progress_steps_bg, 0);
            todayInfoList.add(todayStep);

            float currentDistance = 0;
            LeaderTodayInfo todayDistance = new LeaderTodayInfo(R.mipmap.icon_distance,
                    R.string.distance, currentDistance + "", UnitUtils.getDistanceUnit(),
                    R.drawable.leader_today_progress_distance_bg,
                    currentDistance >= 0.01f ? 100 : 0);
            todayInfoList.add(todayDistance);

            int currentCalorie = 0;
            LeaderTodayInfo todayCalorie = new LeaderTodayInfo(R.mipmap.icon_calorie,
                    R.string.calorie, currentCalorie + "", R.string.unit_kcal,
                    R.drawable.leader_today_progress_calorie_bg, currentCalorie > 0 ? 100 : 0);
            todayInfoList.add(todayCalorie);

            mTvName.setText(mNotifyFollowInfo.getUserName());
            // An empty icon URL falls back to the local icon_face drawable rather than loading the
            // bare host.
            if (!TextUtils.isEmpty(mNotifyFollowInfo.getIconUrl())) {
                mIvIcon.setImageURI(ServerVal.host + mNotifyFollowInfo.getIconUrl());
            } else {
                mIvIcon.setActualImageResource(R.drawable.icon_face);
            }
            LeaderTodayAdapter adapter = new LeaderTodayAdapter(getActivity(), todayInfoList);
            mRvToday.setAdapter(adapter);
        }
        // Called on every rebuild so the button label matches mIsFriend.
        updateFollowState();
    }

    /**
     * Styles the follow button from mIsFriend. When following, it also hides the add-friend panel.
     * When not following, it changes only the label and colors, so visibility stays as initUI or
     * the reply handlers left it.
     */
    private void updateFollowState() {
        if (mIsFriend) {
            mBtnFollow.setText(R.string.unfollow);
            mBtnFollow.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorUnfollow));
            mBtnFollow.setBackgroundResource(R.drawable.leader_unfolow_bg);
            mRlAddFriend.setVisibility(View.GONE);
        } else {
            mBtnFollow.setText(R.string.follow);
            mBtnFollow.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorFollow));
            mBtnFollow.setBackgroundResource(R.drawable.common_btn_bg);
        }
    }

    /**
     * Does nothing without network. While following, it sends handleFriend with the stored
     * memberId and action 3; otherwise it sends followFriend with the source ddId and target ddId.
     * Replies return through onServerSuccess or onServerFail.
     */
    private void changeFollowState() {
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            showLoadingDialog(false);
            if (mIsFriend) {
                if (mDetailType == 0) {
                    mServerCall.handleFriend(this, mFriendInfo.memberId, 3);
                } else if (mDetailType == 1) {
                    mServerCall.handleFriend(this, mSearchInfo.memberId, 3);
                } else if (mDetailType == 2) {
                    mServerCall.handleFriend(this, mWorldModel.getMemberId(), 3);
                } else if (mDetailType == 3) {
                    mServerCall.handleFriend(this, mNotifyFollowInfo.getMemberId(), 3);
                }
            } else {
                if (mDetailType == 0) {
                    mServerCall.followFriend(this, SharedPreferenceService.getLeaderDDId(), mFriendInfo.ddId, "LeMovt");
                } else if (mDetailType == 1) {
                    mServerCall.followFriend(this, SharedPreferenceService.getLeaderDDId(), mSearchInfo.ddId, "LeMovt");
                } else if (mDetailType == 2) {
                    mServerCall.followFriend(this, SharedPreferenceService.getLeaderDDId(), mWorldModel.getDdId(), "LeMovt");
                } else if (mDetailType == 3) {
                    // For notifications the source id is the notification's friendId, not the
                    // stored leader ddId used by the other sources.
                    mServerCall.followFriend(this, mNotifyFollowInfo.getFriendId(), mNotifyFollowInfo.getDdId(), "LeMovt");
                }
            }
        }
    }

    /**
     * Shows the Today list for tab 0 and the medals container for any other value, moving the
     * highlight background and selected text color to match.
     */
    private void changeToDisplay() {
        if (mTabType == 0) {
            mRvToday.setVisibility(View.VISIBLE);
            mLlMedalsContainer.setVisibility(View.GONE);
            mLlToday.setBackgroundResource(R.drawable.shape_setting_item_bg);
            mLlMedals.setBackground(null);
            mTvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvMedals.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
        } else {
            mRvToday.setVisibility(View.GONE);
            mLlMedalsContainer.setVisibility(View.VISIBLE);
            mLlMedals.setBackgroundResource(R.drawable.shape_setting_item_bg);
            mLlToday.setBackground(null);
            mTvMedals.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
        }
    }

}
