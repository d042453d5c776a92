/*
 * Shows a list of menstrual-period knowledge entries and opens a detail screen for the one tapped.
 * initView sets the action-bar title, the header bar's click listener and the RecyclerView with
 * its adapter. initData asks the presenter for the entries, which arrive through updateKnowledge
 * and go into the adapter. updateKnowledge uses mAdapter, which initView creates, so results must
 * arrive only after initView has run.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ListSettingBarAdapter;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.menstrual.MenstrualKnowledgePresenter;
import cn.selnorex.iting.mvp.menstrual.MenstrualKnowledgeView;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualKnowledgeDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.view.SettingBarView;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;

public class MenstrualKnowledgeFragment extends MVPFragment<MenstrualKnowledgePresenter> implements MenstrualKnowledgeView{

    @BindView(R.id.smv_calendar_legend) SettingBarView mSettingBarView;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;


    private ListSettingBarAdapter mAdapter;

    public MenstrualKnowledgeFragment(){

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        getPresenter().getMenstrualPeriodKnowledge();
    }

    @Override
    public void initView() {
        initTitle();
        initListener();
        mAdapter =new ListSettingBarAdapter();
        // Item taps in the adapter are routed to onBarItemClick, which turns the tapped entry into
        // an intent for the detail activity.
        mAdapter.setSettingBarItemClickListener(this::onBarItemClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 15 dp gap is converted to pixels for the current screen density, so the spacing
        // looks the same across displays.
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(PixeUtils.dip2px(getActivity(), 15.0F)));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void onBarItemClick(MenstrualPeriodKnowledge knowledge){
        ActivityUtils.startActivity(getContext(),createIntent(getContext(),knowledge));
    }

    private Intent createIntent(Context from,MenstrualPeriodKnowledge knowledge){
        Intent intent =new Intent();
        // The detail activity must read the entry back under this same "menstrual_knowledge" key;
        // putExtra only accepts the entry because its type is Parcelable or Serializable.
        intent.putExtra("menstrual_knowledge",knowledge);
        intent.setClass(from,MenstrualKnowledgeDetailActivity.class);
        return intent;
    }

    private void initListener() {
        mSettingBarView.setOnViewClickListener(new SettingBarView.OnViewClickListener() {
            @Override
            public void onSettingSwitch(View v, boolean isOpen) {

            }

            @Override
            public void onClick(View v) {
                MenstrualPeriodFragmentHelper.jumpToBrowserActivity(getActivity(), MenstrualPeriodFragmentHelper.PAGE_TYPE_DEFINITIONS);
            }
        });
    }

    private void initTitle() {
        getActionBar().showBackIcon().setTitle(R.string.menstrual_help);
    }


    @Override
    public void updateKnowledge(MenstrualKnowledgeDataList arg) {
        // Replaces the adapter's contents with the list held in arg.data; a null arg throws a
        // NullPointerException here.
        mAdapter.setData(arg.data);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_menstrual_knowledge;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }
}
