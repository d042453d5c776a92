/*
 * Shows two daily step leaderboards, one for the user's friends and one for the world, in two tabs
 * with pull-to-refresh and like toggling. The friend board needs two requests in order: the user's
 * ddId is fetched and stored, and only then is today's friend list queried. The world board is
 * queried directly by account id. Both answers arrive in onServerSuccess, which refills the lists
 * the adapters share and finds the user's own entry on a background thread to fill a pinned self
 * row. Likes change the model and redraw at once, then call the server, and a failed call
 * refetches the current tab.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.LeaderWorldAdapter;
import cn.selnorex.iting.adapter.LeadersAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.listener.OnLeaderLikeClickListener;
import cn.selnorex.iting.listener.OnSelfLeaderInfoUpdateListener;
import cn.selnorex.iting.ui.activity.LeaderSearchActivity;
import cn.selnorex.iting.ui.activity.LeaderUserDetailActivity;
import cn.selnorex.iting.ui.activity.LeardPraiseActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.view.refresh.EmptyFooter;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.Leard.GetLeardTodayNet;
import cn.selnorex.server.mode.Leard.LeardTodayModel;
import cn.selnorex.server.mode.Leard.LeardWorldModel;
import cn.selnorex.server.mode.Leard.QueryLeardWorldNet;
import cn.selnorex.server.mode.Leard.UserDDIDNet;
import cn.selnorex.server.mode.base.BaseResponse;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the like-click and self-update listener for both adapters, and as the server callback
 * for every request it sends.
 */
public class LeadersFragment extends AppBaseFragment implements OnSelfLeaderInfoUpdateListener, OnLeaderLikeClickListener {
    final String TAG = "LeadersFragment";

    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.ll_buddy)
    LinearLayout mLlBuddy;

    /**
     * Pinned row for the user's own friend-board entry; its child views are looked up by id each
     * time they are filled.
     */
    @BindView(R.id.ll_buddy_self_leader)
    LinearLayout mLlBuddySelfLeader;

    @BindView(R.id.ll_world)
    LinearLayout mLlWorld;

    @BindView(R.id.tv_buddy)
    TextView mTvBuddy;

    @BindView(R.id.tv_world)
    TextView mTvWorld;


    @BindView(R.id.rv_buddy)
    RecyclerView mRvBuddy;

    @BindView(R.id.rv_world)
    RecyclerView mRvWorld;

    /**
     * Pinned row for the user's own world-board entry, with the same child view ids as the friend
     * self row.
     */
    @BindView(R.id.ll_world_self_leader)
    LinearLayout mLlWorldSelfLeader;


    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<LeardTodayModel> mLeaderModels;
    /**
     * Shared with the world adapter in the same way as the friend list: refilled in place, never
     * reassigned.
     */
    private List<LeardWorldModel> mLeardWordModels;
    private LeadersAdapter mLeadersAdapter;
    private LeaderWorldAdapter mWorldAdapter;


    @BindView(R.id.srl_container)
    SmartRefreshLayout mSrlContainer;
    /**
     * True only while a pull-to-refresh started in onRefresh is waiting for its answer; the finish
     * methods reset it when they close the spinner.
     */
    private boolean mIsRefresh;

    // buddy, World切换
    private final int TYPE_BUDDY = 0;
    private final int TYPE_WORLD = 1;
    /**
     * The shown tab; it picks which board a refresh reloads, which answer may close the spinner
     * and which adapter a like answer redraws.
     */
    private int mType = TYPE_BUDDY;

    /**
     * True when the user's own praise count is above zero; onMyLikeClickListener opens the praise
     * list only then. Whichever self-row loader or like update ran last sets it.
     */
    private boolean mIsSlefPraise;

    /**
     * Set when the user's entry is found in a friend answer; until then a tap on the friend self
     * row does nothing.
     */
    private LeardTodayModel mSelfTodayModel;
    private LeardWorldModel mSelfWorldModel;
    /**
     * Holds only the most recent self-row search per board; each new answer overwrites the
     * previous handle.
     */
    private Disposable mFriendSelfDisposable;
    private Disposable mWorldSelfDisposable;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_leaders;
    }

    @Override
    public void initView() {
        LogUtil.i(TAG, "initView");
        initUI();
        loadUserInfoToUI();
    }

    @Override
    public void initData() {
        // The adapters wrap these lists in initUI, so they must exist by then; 20 and 50 are
        // starting capacities only, and the lists grow as needed.
        mLeaderModels = new ArrayList<LeardTodayModel>(20);
        mLeardWordModels = new ArrayList<LeardWorldModel>(50);
    }

    @Override
    public void initEvent() {
        // All five views route to clickView, which branches on the view id.
        setOnclickListener(mIvSearch, mLlWorld, mLlBuddy, mLlBuddySelfLeader, mLlWorldSelfLeader);
        mLeadersAdapter.setOnSelfLeaderInfoUpdateListener(this); // 设置 监听获取 自己的排名信息
        mLeadersAdapter.setOnItemClickListener(this::onLeaderItemClickListener);
        mLeadersAdapter.setOnLeaderLikeClickListene(this);
        mWorldAdapter.setOnItemClickListener(this::onWorldItemClickListener);
        mWorldAdapter.setOnLeaderLikeClickListene(this);
        // The like areas in both self rows share one handler, which opens the list of people who
        // liked the user.
        mLlBuddySelfLeader.findViewById(R.id.ll_step_like).setOnClickListener(this::onMyLikeClickListener);
        mLlWorldSelfLeader.findViewById(R.id.ll_step_like).setOnClickListener(this::onMyLikeClickListener);

        mSrlContainer.setRefreshFooter(new EmptyFooter(getActivity()));
        // Only pull-down refresh is used; the empty footer stands in the load-more slot, which
        // stays off.
        mSrlContainer.setEnableLoadmore(false);
        mSrlContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.i(TAG, "onRefresh");
                // If the network check fails no request goes out, so the spinner is closed here or
                // it would wait for an answer that never comes.
                if (NetWorkUtils.showNetWorkTip(getActivity())) {
                    // Set before the request so that the matching finish method closes the spinner
                    // when the answer or failure arrives.
                    mIsRefresh = true;
                    if (mType == TYPE_BUDDY) {
                        getFriendsLeaders();
                    } else if (mType == TYPE_WORLD) {
                        getWorldLeaders();
                    }
                } else {
                    mSrlContainer.finishRefresh();
                }
            }
        });
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_search: {
                postCountEvent("leaders_click_search");
                // Request code 1007; onActivityResult only forwards to super, so no result from
                // the search screen is handled here.
                ActivityUtils.startActivityForResult(this, LeaderSearchActivity.class, 1007);
                break;
            }
            case R.id.ll_buddy: {
                // Acts only on a real tab change. The pending refresh flag is cleared and the
                // spinner stopped so a late answer for the old tab is not awaited, and
                // changeToDisplay then fetches the new tab.
                if (mType != TYPE_BUDDY) {
                    mType = TYPE_BUDDY;
                    mIsRefresh = false;
                    mSrlContainer.finishRefresh();
                    changeToDisplay();
                }
                break;
            }
            case R.id.ll_world: {
                postCountEvent("leaders_click_WorldRanking");
                if (mType != TYPE_WORLD) {
                    mType = TYPE_WORLD;
                    mIsRefresh = false;
                    mSrlContainer.finishRefresh();
                    changeToDisplay();
                }
                break;
            }

            case R.id.ll_buddy_self_leader: {
                // Returns early until a friend answer has supplied the user's own entry.
                if (mSelfTodayModel == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LeaderUserDetailActivity.class);
                intent.putExtra("leader_friend_info", mSelfTodayModel);
                // Detail type 0 marks a friend entry and 2 a world entry; both paths use request
                // code 1008.
                intent.putExtra("leader_detail_type", 0);
                ActivityUtils.startActivityForResult(this, intent, 1008);
                break;
            }
            case R.id.ll_world_self_leader: {
                postCountEvent("leaders_click_myself");
                if (mSelfWorldModel == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LeaderUserDetailActivity.class);
                intent.putExtra("leader_world_info", mSelfWorldModel);
                intent.putExtra("leader_detail_type", 2);
                ActivityUtils.startActivityForResult(this, intent, 1008);
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.i(TAG, "onHiddenChanged");
        if (!hidden) {
            mRvBuddy.scrollToPosition(0);
            mRvWorld.scrollToPosition(0);
            getDataFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on resume only when checkIsActivite passes and the fragment is visible, so a
        // hidden tab does not send requests.
        if(checkIsActivite() && isVisible()) {
            getDataFromServer();
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the self-row searches so their main-thread step does not touch views after the
        // fragment is destroyed.
        if (mFriendSelfDisposable != null && !mFriendSelfDisposable.isDisposed()) {
            mFriendSelfDisposable.dispose();
        }
        if (mWorldSelfDisposable != null && !mWorldSelfDisposable.isDisposed()) {
            mWorldSelfDisposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse object) {
        super.onServerSuccess(type, object);
        if(!checkIsActivite()) {
            return;
        }
        // First step of the friend query: a positive ddId is stored and handed to the adapter.
        // requestFriendLeaders runs either way, using whatever ddId is stored.
        if (type == PVServerCallback.RequestType.QUERY_DDID) {
            UserDDIDNet net = (UserDDIDNet) object;
            if (net != null && net.ddId > 0) {
                SharedPreferenceService.setLeaderDDId(net.ddId);
                if (mLeadersAdapter != null) {
                    mLeadersAdapter.setLeaderDdid(net.ddId);
                }
            }
            requestFriendLeaders();
        } else if (type == PVServerCallback.RequestType.QUERY_LEARD_TODAY) {
            LogUtil.i(TAG, "获取当天好友排行榜成功");
            GetLeardTodayNet net = (GetLeardTodayNet) object;
            if(net.details != null && net.details.size() > 0 && checkIsActivite()) {
                // A single entry is taken to be the user alone: it goes to the self row as rank 1
                // and the list is emptied.
                if (net.details.size() == 1) {
                    mSelfTodayModel = net.details.get(0);
                    loadSelfLeaderInfoToUI(1, mSelfTodayModel);
                    mLeaderModels.clear();
                    mLeadersAdapter.notifyDataSetChanged();
                } else {
                    // For longer lists the user's entry is found off the main thread by comparing
                    // the stored ddId. Its rank is the 1-based position; for example, a match at
                    // the third entry gives rank 3. With no match a plain Object comes back, and
                    // the consumer ignores it.
                    mFriendSelfDisposable = Observable.just(net.details)
                            .map(new Function<List<LeardTodayModel>, Object>() {
                                @Override
                                public Object apply(List<LeardTodayModel> leardTodayModels) throws Exception {
                                    // 获取自己的信息
                                    long dbId = SharedPreferenceService.getLeaderDDId();
                                    int rank = 1;
                                    for (LeardTodayModel model : leardTodayModels) {
                                        if (dbId == model.ddId) {
                                            mSelfTodayModel = model;
                                            return new Object[]{rank, model};
                                        }
                                        rank++;
                                    }
                                    return new Object();
                                }
                            })
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if(o instanceof Object[]) {
                                        Object obj[] = (Object[]) o;
                                        int rank = (int) obj[0];
                                        LeardTodayModel todayModel = (LeardTodayModel) obj[1];
                                        if(checkIsActivite()) {
                                            loadSelfLeaderInfoToUI(rank, todayModel);
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });

                    // The list is replaced right away on the main thread, without waiting for the
                    // self-row search to finish.
                    mLeaderModels.clear();
                    mLeaderModels.addAll(net.details);
                    mLeadersAdapter.notifyDataSetChanged();
                }
            }
            // Runs even when the answer is empty, so a pending friend refresh always closes.
            finishFriendRefresh();
        } else if (type == PVServerCallback.RequestType.QUERY_LEARD_WORLD) {
            LogUtil.i(TAG, "获取世界排行榜成功");
            QueryLeardWorldNet net = (QueryLeardWorldNet) object;
            // Details come through a getter here, and each world model carries its own rank.
            List<LeardWorldModel> leardWorldModels = net.getDetails();
            if (leardWorldModels != null && leardWorldModels.size() > 0 && checkIsActivite()) {
                if (leardWorldModels.size() == 1) {
                    mSelfWorldModel = leardWorldModels.get(0);
                    loadSelfLeaderInfoToUI(1, mSelfWorldModel);
                    mLeardWordModels.clear();
                    mWorldAdapter.notifyDataSetChanged();
                } else {
                    // 获取自己的信息
                    mWorldSelfDisposable = Observable.just(leardWorldModels)
                            .map(new Function<List<LeardWorldModel>, Object>() {
                                @Override
                                public Object apply(List<LeardWorldModel> leardWorldModels) throws Exception {
                                    // The user is matched by account id, ignoring case under the
                                    // default locale. The rank shown is the model's getRank value,
                                    // not its position in the list.
                                    String accountId = SharedPreferenceService.getAccountId();
                                    for (LeardWorldModel model : leardWorldModels) {
                                        if (accountId != null && accountId.toLowerCase(Locale.getDefault())
                                                .equals(model.getAccountId().toLowerCase(Locale.getDefault()))) {
                                            mSelfWorldModel = model;
                                            return new Object[]{model.getRank(), model};
                                        }
                                    }
                                    // No match leaves the world self row showing whatever it held
                                    // before.
                                    return new Object();
                                }
                            })
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if(o instanceof Object[]) {
                                        Object obj[] = (Object[]) o;
                                        int rank = (int) obj[0];
                                        LeardWorldModel worldModel = (LeardWorldModel) obj[1];
                                        if(checkIsActivite()) {
                                            loadSelfLeaderInfoToUI(rank, worldModel);
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                    // 替换信息
                    mLeardWordModels.clear();
                    mLeardWordModels.addAll(leardWorldModels);
                    mWorldAdapter.notifyDataSetChanged();
                }
            }
            // As with the friend board, the spinner closes even on an empty answer.
            finishWorldRefresh();
        } else if (type == PVServerCallback.RequestType.UPLOAD_PRAISE || type == PVServerCallback.RequestType.CANCEL_PRAISE) {
            LogUtil.i(TAG, "点赞或者取消点赞成功");
            if(checkIsActivite()) {
                if (mType == TYPE_BUDDY) {
                    mLeadersAdapter.notifyDataSetChanged();
                } else if (mType == TYPE_WORLD) {
                    mWorldAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int errorCode, String msg, int serverErrorCode) {
        super.onServerFail(type, errorCode, msg, serverErrorCode);
        if(!checkIsActivite()) {
            return;
        }
        // When a like or unlike fails, the shown board is fetched again so the server's counts
        // replace the change made in onLikeClick.
        if (type == PVServerCallback.RequestType.UPLOAD_PRAISE || type == PVServerCallback.RequestType.CANCEL_PRAISE) {
            LogUtil.i(TAG, "点赞或取消点赞失败: " + errorCode);
            if (mType == TYPE_BUDDY) {
                getFriendsLeaders();
            } else if (mType == TYPE_WORLD) {
                getWorldLeaders();
            }
        } else if (type == PVServerCallback.RequestType.QUERY_LEARD_TODAY || type == PVServerCallback.RequestType.QUERY_DDID) {
            finishFriendRefresh();
        } else if (type == PVServerCallback.RequestType.QUERY_LEARD_WORLD) {
            finishWorldRefresh();
        }
    }

    @Override
    public void onSelfLeaderUpdate(int rank, LeardTodayModel selfModel) {
        LogUtil.i(TAG, "onSelfLeaderUpdate->rank:" + rank);
    }


    public void onLeaderItemClickListener(View view, int position, LeardTodayModel model) {
        // Opens the detail screen for a tapped friend entry, using the same extras as the friend
        // self row.
        Intent intent = new Intent(getActivity(), LeaderUserDetailActivity.class);
        intent.putExtra("leader_friend_info", model);
        intent.putExtra("leader_detail_type", 0);
        ActivityUtils.startActivityForResult(this, intent, 1008);
    }

    public void onWorldItemClickListener(View view, int position, LeardWorldModel model) {
        // Opens the detail screen for a tapped world entry with detail type 2.
        Intent intent = new Intent(getActivity(), LeaderUserDetailActivity.class);
        intent.putExtra("leader_world_info", model);
        intent.putExtra("leader_detail_type", 2);
        ActivityUtils.startActivityForResult(this, intent, 1008);
    }

    public void onMyLikeClickListener(View view) {
        // Opens the praise list only when the user has at least one like and the network check
        // passes.
        if (mIsSlefPraise && NetWorkUtils.showNetWorkTip(getActivity())) {
            ActivityUtils.startActivity(this, LeardPraiseActivity.class);
        }
    }

    @Override
    public void onLikeClick(LeardTodayModel model) {
        LogUtil.i(TAG, "点击了点赞");
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            if (model.isPraise == 0) {
                model.isPraise = 1;
                model.praiseCount += 1;
                mLeadersAdapter.notifyDataSetChanged();
                // When the user likes their own entry, the friend self row is updated to match.
                if (model.ddId == SharedPreferenceService.getLeaderDDId()) {
                    updateSelfLikeUI(model);
                }
                // Sends the target ddId, the user's own ddId, today's date as yyyy-MM-dd and the
                // current time zone; the answer comes back to onServerSuccess or onServerFail.
                mServerCall.uploadPraise(model.ddId, SharedPreferenceService.getLeaderDDId(),
                        DateUtils.getCurrDate("yyyy-MM-dd"), DateUtils.getCurrTimeZone(), this);
            } else if (model.isPraise == 1) {
                model.isPraise = 0;
                model.praiseCount -= 1;
                if (model.praiseCount < 0) {
                    model.praiseCount = 0;
                }
                mLeadersAdapter.notifyDataSetChanged();
                if (model.ddId == SharedPreferenceService.getLeaderDDId()) {
                    updateSelfLikeUI(model);
                }
                mServerCall.cancelPraise(model.ddId, SharedPreferenceService.getLeaderDDId(),
                        DateUtils.getCurrDate("yyyy-MM-dd"), DateUtils.getCurrTimeZone(), this);
            }
        }
    }


    @Override
    public void onLikeClick(LeardWorldModel model) {
        LogUtil.i(TAG, "点击了点赞");
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            if (model.getIsPraise() == 0) {
                model.setIsPraise(1);
                model.setPraiseCount(model.getPraiseCount() + 1);
                mWorldAdapter.notifyDataSetChanged();
                if (SharedPreferenceService.getLeaderDDId() == model.getDdId()) {
                    updateSelfLikeUI(model);
                }

                mServerCall.uploadPraise(model.getDdId(), SharedPreferenceService.getLeaderDDId(),
                        DateUtils.getCurrDate("yyyy-MM-dd"), DateUtils.getCurrTimeZone(), this);
            } else if (model.getIsPraise() == 1) {
                model.setIsPraise(0);
                model.setPraiseCount(model.getPraiseCount() - 1);
                if (model.getPraiseCount() < 0) {
                    model.setPraiseCount(0);
                }
                mWorldAdapter.notifyDataSetChanged();
                if (SharedPreferenceService.getLeaderDDId() == model.getDdId()) {
                    updateSelfLikeUI(model);
                }
                mServerCall.cancelPraise(model.getDdId(), SharedPreferenceService.getLeaderDDId(),
                        DateUtils.getCurrDate("yyyy-MM-dd"), DateUtils.getCurrTimeZone(), this);
            }
        }
    }


    /**
     * 更新点击点赞按钮之后， 本人 被点赞数UI
     */
    private void updateSelfLikeUI(LeardTodayModel model) {
        // Writes only to the friend self row and recomputes mIsSlefPraise from the new count.
        TextView tvLikeCount = mLlBuddySelfLeader.findViewById(R.id.tv_like_count);
        ImageView ivLike = mLlBuddySelfLeader.findViewById(R.id.iv_like);
        tvLikeCount.setText("" + model.praiseCount);
        if (model.praiseCount > 0) {
            mIsSlefPraise = true;
            ivLike.setImageResource(R.mipmap.icon_praise_check);
        } else {
            mIsSlefPraise = false;
            ivLike.setImageResource(R.mipmap.icon_praise_default);
        }

    }


    /**
     * Writes only to the world self row; the icon and flag follow the same rule as the friend
     * version.
     */
    private void updateSelfLikeUI(LeardWorldModel model) {
        TextView tvLikeCount = mLlWorldSelfLeader.findViewById(R.id.tv_like_count);
        ImageView ivLike = mLlWorldSelfLeader.findViewById(R.id.iv_like);
        tvLikeCount.setText("" + model.getPraiseCount());
        if (model.getPraiseCount() > 0) {
            mIsSlefPraise = true;
            ivLike.setImageResource(R.mipmap.icon_praise_check);
        } else {
            mIsSlefPraise = false;
            ivLike.setImageResource(R.mipmap.icon_praise_default);
        }
    }


    private void initUI() {
        // Each board has its own vertical list and adapter, and both adapters wrap the lists that
        // initData created.
        mRvBuddy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLeadersAdapter = new LeadersAdapter(getActivity(), mLeaderModels);
        mRvBuddy.setAdapter(mLeadersAdapter);

        mRvWorld.setLayoutManager(new LinearLayoutManager(getActivity()));
        mWorldAdapter = new LeaderWorldAdapter(getActivity(), mLeardWordModels);
        mRvWorld.setAdapter(mWorldAdapter);
    }


    /**
     * 从服务器获取好友和世界排行榜
     */
    private void getDataFromServer() {
        // Sends both board requests at once; each answer closes only its own tab's refresh.
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            getFriendsLeaders();
            getWorldLeaders();
        }
    }

    /**
     * 如果下拉刷新, 则取消下拉刷新
     */
    private void finishFriendRefresh() {
        // Closes the spinner only when a refresh is pending and the friend tab is shown, so a
        // world answer cannot end a friend refresh.
        if (mIsRefresh && mType == TYPE_BUDDY) {
            mIsRefresh = false;
            mSrlContainer.finishRefresh();
        }
    }

    private void finishWorldRefresh() {
        // World counterpart, which ends only a world-tab refresh.
        if (mIsRefresh && mType == TYPE_WORLD) {
            mIsRefresh = false;
            mSrlContainer.finishRefresh();
        }
    }

    private void requestFriendLeaders() {
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            // Today's date serves as both the start and end of the range. The query asks for page
            // 1 with 100 entries, passes an empty string as the sixth argument, and sends the
            // current time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis());
            mServerCall.queryLeardToday(this, SharedPreferenceService.getLeaderDDId(), date, date,
                    1, 100, "", DateUtils.getCurrTimeZone());
        } else {
            // Without network no query goes out, so a pending friend refresh is closed here.
            finishFriendRefresh();
        }
    }


    /**
     * 获取朋友的Leaders数据
     */
    private void getFriendsLeaders() {
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            // Does not load the friend board directly: it asks for the ddId, and that answer
            // triggers requestFriendLeaders.
            mServerCall.queryDDID(this, SharedPreferenceService.getAccountId());
        }
    }

    /**
     * 获取世界排行榜
     */
    private void getWorldLeaders() {
        if (!NetWorkUtils.showNetWorkTip(getActivity())) {
            return;
        }
        // 获取世界
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis());
        mServerCall.queryLeardWorld(this, SharedPreferenceService.getAccountId(),
                date, date, 100, DateUtils.getCurrTimeZone());
    }

    /**
     * 切换到朋友圈或世界排行榜
     */
    private void changeToDisplay() {
        // Recolors the tab labels, swaps which list and self row are visible, moves the tab
        // background, and fetches only the newly shown board.
        if (mType == TYPE_BUDDY) {
            mTvBuddy.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvWorld.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mRvBuddy.setVisibility(View.VISIBLE);
            mRvWorld.setVisibility(View.GONE);
            mLlWorldSelfLeader.setVisibility(View.GONE);
            mLlBuddySelfLeader.setVisibility(View.VISIBLE);
            // The like area inside the self row is made visible each time this tab is selected.
            mLlBuddySelfLeader.findViewById(R.id.ll_like).setVisibility(View.VISIBLE);
            // 设置背景
            mLlBuddy.setBackgroundResource(R.drawable.shape_setting_item_bg);
            mLlWorld.setBackground(null);
            getFriendsLeaders(); // 获取朋友 数据
        } else if (mType == TYPE_WORLD) {
            mTvBuddy.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mTvWorld.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mRvBuddy.setVisibility(View.GONE);
            mRvWorld.setVisibility(View.VISIBLE);
            mLlWorldSelfLeader.setVisibility(View.VISIBLE);
            mLlBuddySelfLeader.setVisibility(View.GONE);
            mLlWorldSelfLeader.findViewById(R.id.ll_like).setVisibility(View.VISIBLE);
            // 设置背景
            mLlBuddy.setBackground(null);
            mLlWorld.setBackgroundResource(R.drawable.shape_setting_item_bg);
            getWorldLeaders(); // 获取世界 数据信息
        }
    }

    /**
     * 将用户信息加载到UI上
     */
    private void loadUserInfoToUI() {
        // Fills the name and avatar of both self rows from stored user info, so they show before
        // any rank arrives; the icon URL is the server host joined to the stored icon path.
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (userInfo == null) {
            return;
        }

        TextView mTvName = mLlBuddySelfLeader.findViewById(R.id.tv_name);
        SimpleDraweeView mIvIcon = mLlBuddySelfLeader.findViewById(R.id.iv_icon);
        mTvName.setText(userInfo.getUserName());
        mIvIcon.setImageURI(ServerVal.host + userInfo.getIconUrl());

        TextView mTvWorldName = mLlWorldSelfLeader.findViewById(R.id.tv_name);
        SimpleDraweeView mTvWorldIcon = mLlWorldSelfLeader.findViewById(R.id.iv_icon);
        mTvWorldName.setText(userInfo.getUserName());
        mTvWorldIcon.setImageURI(ServerVal.host + userInfo.getIconUrl());
    }

    /**
     * 获取当前自己的排名信息并显示到UI上
     */
    private void loadSelfLeaderInfoToUI(int rank, LeardTodayModel model) {
        // Prefers the name from the server entry and falls back to the stored user name. Rank 1
        // shows the champion icon in place of a number; any other rank, such as 3, shows "3".
        // Steps are formatted by FormatUtils.getCommaNumber, and the like icon and mIsSlefPraise
        // follow whether praiseCount is above zero.
        ImageView ivChamp = mLlBuddySelfLeader.findViewById(R.id.iv_champ);
        TextView tvRank = mLlBuddySelfLeader.findViewById(R.id.tv_rank);
        TextView tvName = mLlBuddySelfLeader.findViewById(R.id.tv_name);
        TextView tvSteps = mLlBuddySelfLeader.findViewById(R.id.tv_steps);
        TextView tvLikeCount = mLlBuddySelfLeader.findViewById(R.id.tv_like_count);
        ImageView ivLike = mLlBuddySelfLeader.findViewById(R.id.iv_like);
        SimpleDraweeView ivIcon = mLlBuddySelfLeader.findViewById(R.id.iv_icon);
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (!TextUtils.isEmpty(model.userName)) {
            tvName.setText(model.userName);
        } else if (userInfo != null) {
            tvName.setText(userInfo.getUserName());
        }
        ivIcon.setImageURI(ServerVal.host + model.iconUrl);

        // 设置冠军图标
        if (rank == 1) {
            ivChamp.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivChamp.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText("" + rank);
        }
        tvSteps.setText(FormatUtils.getCommaNumber(model.sportsStep));
        tvLikeCount.setText("" + model.praiseCount);
        if (model.praiseCount > 0) {
            mIsSlefPraise = true;
            ivLike.setImageResource(R.mipmap.icon_praise_check);
        } else {
            mIsSlefPraise = false;
            ivLike.setImageResource(R.mipmap.icon_praise_default);
        }
    }

    /**
     * 用户的世界排行信息加载到UI上
     */
    private void loadSelfLeaderInfoToUI(int rank, LeardWorldModel model) {

        // World counterpart of the friend self-row loader, reading through accessors and using the
        // same name fallback, champion rule and like rule.
        ImageView ivChamp = mLlWorldSelfLeader.findViewById(R.id.iv_champ);
        TextView tvRank = mLlWorldSelfLeader.findViewById(R.id.tv_rank);
        TextView tvName = mLlWorldSelfLeader.findViewById(R.id.tv_name);
        TextView tvSteps = mLlWorldSelfLeader.findViewById(R.id.tv_steps);
        TextView tvLikeCount = mLlWorldSelfLeader.findViewById(R.id.tv_like_count);
        SimpleDraweeView ivIcon = mLlWorldSelfLeader.findViewById(R.id.iv_icon);
        ImageView ivLike = mLlWorldSelfLeader.findViewById(R.id.iv_like);

        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (!TextUtils.isEmpty(model.getUserName())) {
            tvName.setText(model.getUserName());
        } else if (userInfo != null) {
            tvName.setText(userInfo.getUserName());
        }
        ivIcon.setImageURI(ServerVal.host + model.getIconUrl());

        if (rank == 1) {
            ivChamp.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivChamp.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText("" + rank);
        }

        tvSteps.setText(FormatUtils.getCommaNumber(model.getSportsStep()));
        tvLikeCount.setText("" + model.getPraiseCount());
        if (model.getPraiseCount() > 0) {
            mIsSlefPraise = true;
            ivLike.setImageResource(R.mipmap.icon_praise_check);
        } else {
            mIsSlefPraise = false;
            ivLike.setImageResource(R.mipmap.icon_praise_default);
        }
    }

}
