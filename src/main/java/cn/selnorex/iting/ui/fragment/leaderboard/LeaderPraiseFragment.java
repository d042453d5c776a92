/*
 * Shows today's praise list for the leaderboard in a RecyclerView. initData creates one list and
 * an adapter over that same list. initView sets up the RecyclerView and starts the server query.
 * The reply arrives through onServerSuccess or onServerFail with this fragment as the callback. On
 * success the shared list's contents are replaced and the adapter is refreshed, so the list object
 * itself must never be reassigned.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.LogUtil;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.LeardPraiseAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.server.mode.Leard.QueryLeaderBoardPraiseNet;
import cn.selnorex.server.mode.Leard.QueryLeardPraiseModel;
import cn.selnorex.server.mode.base.BaseResponse;

import java.util.LinkedList;
import java.util.List;

public class LeaderPraiseFragment extends AppBaseFragment
{
    final   String                    TAG = "LeaderPraiseFragment";
    @BindView(R.id.rv_praise)
    RecyclerView                      mRvPraise;
    private LeardPraiseAdapter        mPraiseAdapter;
    private List<QueryLeardPraiseModel> mPraiseModels;

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_leard_praise;
    }

    @Override
    public void initData()
    {
        // The adapter keeps this list instance, so the later changes made in onServerSuccess show
        // up after notifyDataSetChanged.
        mPraiseModels=new LinkedList<>();
        mPraiseAdapter=new LeardPraiseAdapter(getActivity(), mPraiseModels);
    }

    @Override
    public void initView()
    {
        showBackIcon();
        setTitle(R.string.my_praise);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        mRvPraise.setLayoutManager(layoutManager);
        mRvPraise.setAdapter(mPraiseAdapter);
        // This is the only request; the data loads once per view setup.
        getDataFromServer();
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse response) {
        super.onServerSuccess(type, response);
        // When checkIsActivite returns false, the reply is ignored after the base class has
        // handled it.
        if (!checkIsActivite()){
            return;
        }
        switch (type){
            case QUERY_LEARD_BOARD_PRAISE:
                List<QueryLeardPraiseModel> models=((QueryLeaderBoardPraiseNet)response).getPraiseList();
                // The list is cleared first, so the reply replaces the old data. A null or empty
                // reply leaves an empty list on screen.
                mPraiseModels.clear();
                if (models != null && models.size() > 0){
                    mPraiseModels.addAll(models);
                }
                mPraiseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int serverCode, String response, int responseCode) {
        super.onServerFail(type, serverCode, response, responseCode);
        if (!checkIsActivite()){
            return;
        }
        switch (type){
            case QUERY_LEARD_BOARD_PRAISE:
                // On failure nothing but a log entry happens, and whatever the list showed before
                // stays.
                LogUtil.i(TAG,"获取点赞列表失败");
                break;
        }
    }

    private void getDataFromServer() {
        // Today's date in yyyy-MM-dd form, sent together with the stored leader id, the current
        // time zone, and the arguments 1 and Integer.MAX_VALUE.
        String date = DateUtils.getCurrDate("yyyy-MM-dd");
        mServerCall.queryLeardBoardPraise(this, SharedPreferenceService.getLeaderDDId(), date, 1, Integer.MAX_VALUE, DateUtils.getCurrTimeZone());
    }

    @Override
    public void clickView(View v)
    {

    }
}
