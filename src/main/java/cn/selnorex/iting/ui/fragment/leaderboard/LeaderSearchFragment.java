/*
 * Runs a user search screen: submitting a key from the keyboard clears the list, resets paging and
 * sends a first-page query, whose result replaces the adapter in loadSearchResult. Pulling up for
 * more reuses the stored searchKey and the page counter, and appends results through its own
 * callback. Follow and unfollow taps, and returns from the detail screen, all write into the
 * shared mSelJoinModel and then refresh the adapter. Server replies arrive in onServerSuccess and
 * onServerFail, keyed by request type.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.LeaderSearchAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.listener.OnLeaderFollowClickListener;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.ui.activity.LeaderUserDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.VerifyUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.server.mode.Leard.FollowFriendNet;
import cn.selnorex.server.mode.Leard.JoinModel;
import cn.selnorex.server.mode.Leard.QueryJoinNet;
import cn.selnorex.server.mode.base.BaseResponse;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class LeaderSearchFragment extends AppBaseFragment implements OnRecyclerItemClickListener<JoinModel>, TextView.OnEditorActionListener, OnLeaderFollowClickListener {

    /**
     * page is the 1-based page last requested and pageNum the page size sent with every query;
     * page resets to 1 on a new search, rises before each load-more and falls back when that page
     * is empty or fails.
     */
    private int page = 1, pageNum = 20;
    /**
     * Last non-empty key submitted; it stays empty until the first search, so load-more sends
     * nothing before then.
     */
    private String searchKey = "";

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    /**
     * Created anew in loadSearchResult, so it is null until the first search result or failure
     * arrives.
     */
    private LeaderSearchAdapter mAdapter;
    @BindView(R.id.cet_search)
    CommonEditTextView mCetSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.leaders, false);

        //初始化UI
        initUI();

    }

    @Override
    public void initEvent() {
        mCetSearch.getInputEdit().setOnEditorActionListener(this);
    }

    /**
     * Returns true for any editor action, so the event is always consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //收起输入框
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), v);
        //移除焦点
        v.clearFocus();
        final String key = mCetSearch.getInputText().trim();
        // The list is cleared before the key is checked, so an empty key leaves a blank list plus
        // the tip toast.
        clearListView();
        if (TextUtils.isEmpty(key)) {
            //搜索关键字不能为空~
            ViewUtils.showToast(R.string.s_enter_search_tip);
        } else {
            //查询key
            if (VerifyUtils.checkEmailFormat(key)) {
                //按邮箱查找
                postCountEvent("leaders_input_email");
            } else {
                //按昵称查找
                postCountEvent("leaders_input_names");
            }
            // A new search restarts paging and records the key that load-more will reuse.
            page = 1;
            searchKey = key;
            // With no network no query is sent and the list stays cleared.
            if (NetWorkUtils.showNetWorkTip(getActivity())) {
                mServerCall.queryJoin(this, key, key, SharedPreferenceService.getLeaderDDId(), -1, page, pageNum);
            }
        }
        return true;
    }

    /**
     * Empties the adapter's own list in place; before the first search mAdapter is null and
     * nothing happens.
     */
    private void clearListView() {
        if (mAdapter != null && mAdapter.getItems() != null) {
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Row last acted on; the follow, unfollow and detail-return handlers mutate this object, so it
     * must be set before each request or launch.
     */
    private JoinModel mSelJoinModel;

    @Override
    public void onFollowClick(JoinModel joinModel) {

        // isFriend of -1 sends a follow request; any other value sends handleFriend with the row's
        // memberId and action 3, whose success is handled as an unfollow.
        if (joinModel.isFriend == -1) {
            //好友关系不存在
            if (NetWorkUtils.showNetWorkTip(getActivity())) {
                showLoadingDialog(false);
                mSelJoinModel = joinModel;
                mServerCall.followFriend(this, SharedPreferenceService.getLeaderDDId(), mSelJoinModel.ddId, "LeMovt");
            }
        } else {
            if (NetWorkUtils.showNetWorkTip(getActivity())) {
                showLoadingDialog(false);
                mSelJoinModel = joinModel;
                mServerCall.handleFriend(this, joinModel.memberId, 3);
            }
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse responseBean) {
        super.onServerSuccess(type, responseBean);
        // Replies that arrive after the fragment is no longer active are dropped, loading dialog
        // included.
        if (!checkIsActivite())
            return;
        closeLoadingDialog();
        if (type == PVServerCallback.RequestType.QUERY_JOIN) {
            if (responseBean instanceof QueryJoinNet) {
                List<JoinModel> remList = ((QueryJoinNet) responseBean).accounts;
                // A null or empty list still replaces the adapter, with an empty one, before the
                // not-found toast.
                if (remList == null || remList.size() == 0) {
                    //显示没有查到用户
                    loadSearchResult(new ArrayList<JoinModel>());
                    ViewUtils.showToast(R.string.s_user_not_found);
                } else {
                    //显示搜索结果
                    loadSearchResult(remList);
                }

            }
        } else if (type == PVServerCallback.RequestType.FOLLOW_FRIEND) {
            //成功的回调
            ViewUtils.showToastSuccess();
            //保存memberId
            FollowFriendNet friendNet = (FollowFriendNet) responseBean;
            // The server's memberId is kept so a later unfollow can pass it to handleFriend;
            // isFriend 1 marks the row as followed.
            mSelJoinModel.memberId = friendNet.memberId;
            mSelJoinModel.isFriend = 1;
            mAdapter.notifyDataSetChanged();
        } else if (type == PVServerCallback.RequestType.HANDLE_FRIEND) {
            //取消关注
            ViewUtils.showToastSuccess();
            // Both fields go back to -1, the not-followed state, so the next tap on this row
            // follows again.
            mSelJoinModel.isFriend = -1;
            mSelJoinModel.memberId = -1;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int errCode, String errMsg, int statusCode) {
        super.onServerFail(type, errCode, errMsg, statusCode);
        if (!checkIsActivite())
            return;
        closeLoadingDialog();
        if (type == PVServerCallback.RequestType.FOLLOW_FRIEND || type == PVServerCallback.RequestType.HANDLE_FRIEND) {
            // For follow or unfollow, error 2008 shows the try-later toast and returns early,
            // skipping the generic failure toast; other codes fall through to it.
            if (errCode == 2008) {
                ViewUtils.showToast(R.string.try_later);
                return;
            }
        } else if (type == PVServerCallback.RequestType.QUERY_JOIN) {
            // A failed first-page search shows an empty list before the generic failure toast.
            loadSearchResult(new ArrayList<JoinModel>());
        }
        ViewUtils.showToastFailed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1008 is the request code used in onItemClickListener; the detail screen's follow state
        // is copied onto the row tapped there.
        if (requestCode == 1008) {
            JoinModel result = (JoinModel) data.getSerializableExtra("leader_search_info");
            mSelJoinModel.memberId = result.memberId;
            mSelJoinModel.isFriend = result.isFriend;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initUI() {
        // Makes the keyboard show a search action, which reaches onEditorAction through the
        // listener set in initEvent.
        mCetSearch.getInputEdit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mCetSearch.getInputEdit().setImeActionLabel(getString(R.string.search), EditorInfo.IME_ACTION_SEARCH);
        mCetSearch.getInputEdit().setHintTextColor(ContextCompat.getColor(getActivity(), R.color.colorLeardSearchHint));

        //禁用下拉刷新，开启上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Needs both network and an earlier search; otherwise the load-more spinner is
                // stopped at once.
                if (NetWorkUtils.showNetWorkTip(getActivity()) && !TextUtils.isEmpty(searchKey)) {
                    // The page is raised before the request and lowered on an empty or failed
                    // reply; for example, if page 3 comes back empty, page drops to 2 and the next
                    // pull asks for 3 again.
                    page++;
                    mServerCall.queryJoin(new PVServerCallback() {
                        @Override
                        public void onSuccess(BaseResponse responseBean, RequestType requestType) {
                            // The spinner is stopped even when the fragment is inactive; the null
                            // check covers the field being cleared on unbind.
                            if (LeaderSearchFragment.this.refreshLayout != null) {
                                LeaderSearchFragment.this.refreshLayout.finishLoadmore();
                            }

                            if (checkIsActivite()) {
                                if (responseBean instanceof QueryJoinNet) {
                                    List<JoinModel> user = ((QueryJoinNet) responseBean).accounts;
                                    if (user == null || user.size() == 0) {
                                        if (page > 1) {
                                            page--;
                                        }
                                    }
                                    // Results are appended, not replaced, so earlier pages stay
                                    // visible.
                                    if (mAdapter != null) mAdapter.add(user);
                                } else {
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(RequestType type, int failCode, String msg) {
                            // The rollback runs without checking whether the fragment is still
                            // active.
                            if (page > 1) {
                                page--;
                            }
                            if (LeaderSearchFragment.this.refreshLayout != null) {
                                LeaderSearchFragment.this.refreshLayout.finishLoadmore();
                            }
                        }

                        @Override
                        public void onSuccess(RequestType type) {

                        }
                    }, searchKey, searchKey, SharedPreferenceService.getLeaderDDId(), -1, page, pageNum);
                } else {
                    if (LeaderSearchFragment.this.refreshLayout != null) {
                        LeaderSearchFragment.this.refreshLayout.finishLoadmore();
                    }
                }
            }
        });

    }

    /**
     * A new layout manager and adapter each time discard earlier results and any appended pages.
     */
    private void loadSearchResult(List<JoinModel> accounts) {
        mRvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LeaderSearchAdapter(getActivity(), accounts);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLeaderFollowClickListener(this);
        mRvSearch.setAdapter(mAdapter);
    }

    @Override
    public void onItemClickListener(View view, int position, JoinModel joinModel) {
        // Remembered so onActivityResult can update this row when the detail screen returns.
        mSelJoinModel = joinModel;
        Intent intent = new Intent(getActivity(), LeaderUserDetailActivity.class);
        // Detail type 1 and the row itself are passed; the result comes back under request code
        // 1008.
        intent.putExtra("leader_detail_type", 1);
        intent.putExtra("leader_search_info", joinModel);
        ActivityUtils.startActivityForResult(this, intent, 1008);
    }

    @Override
    public void clickView(View view) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_leader_search;
    }

}
