/*
 * Shows online watch faces as a three-column "hot" grid plus one titled horizontal row per face
 * type, and passes clicks, downloads, installs and uninstalls to the presenter. The adapters and
 * progress dialog that the presenter callbacks use are created in initView. Fresh data arrives in
 * onUpdateOnLineWatchFaces, which groups thumbnails by type id into mChildWatchFaces and rebuilds
 * the rows in the container. onDownWatchFaceComplete rebuilds the rows too and, when an install
 * was asked for, goes on into the install path. OTA progress callbacks drive the round progress
 * dialog, and showing the fragment again reloads data only while the update flag is set.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.NewDownWatchFaceAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceOnLinePresenter;
import cn.selnorex.iting.mvp.watchface.WatchFaceOnLineView;
import cn.selnorex.iting.ui.activity.T51WatchFaceCustomActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.iting.view.SpacesItemDecoration;
import cn.selnorex.watchface.model.remote.GetWatchFaceTypesResponse;
import cn.selnorex.watchface.model.remote.WatchFaceTypeSER;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class L42pWatchFaceOnLineFragment extends MVPFragment<WatchFaceOnLinePresenter> implements WatchFaceOnLineView {

    /**
     * Filled in by the generated L42pWatchFaceOnLineFragment_ViewBinding class, not by this class.
     */
    @BindView(R.id.rv_hot_watchface)
    RecyclerView mRvHotWatchFaceRecyclerView;
    @BindView(R.id.rv_topics_watchface)
    RecyclerView mRvTopicsWatchFaceRecyclerView;
    /**
     * Holds the title and row pairs that loadOnLineWatchFaceToView removes and adds again on every
     * call.
     */
    @BindView(R.id.ll_online_watch_face_container) LinearLayout mLlOnlineWatchfaceContainer;

    private final String TAG = L42pWatchFaceOnLineFragment.class.getSimpleName();

    private NewDownWatchFaceAdapter mHotDownWatchFaceAdapter;
    private NewDownWatchFaceAdapter mTopicsDownWatchFaceAdapter;
    /**
     * 重新显示时是否需要刷新线上表盘数据
     */
    private boolean isUpdateOnLineWatchFace = false;
    /**
     * Set to true before every download, install or uninstall request; nothing in this class
     * resets or reads it.
     */
    protected boolean isUpdateWatchFaceLocal = false;

    private RoundProgressBarDialog mRoundnessProgressBarDialog;

    private List<WatchFaceTypeSER> mWatchFaceTypes;//线上表盘所有类型
    private List<WatchFaceThumbViewMode> mWatchFaceThumbViewModes;//线上全部表盘
    private Map<Integer, List<WatchFaceThumbViewMode>> mChildWatchFaces;//各个线上表盘子类型的缩略图列表
    /**
     * Only one outer key is ever stored, the string resource id R.string.itingpor_new_watch, and
     * it is used as a key only, never as shown text.
     */
    private Map<Integer, Map<Integer, List<WatchFaceThumbViewMode>>> mGroupOnLineWatchFaceTypes;//内置表盘和在线表盘二维关系
    private GetWatchFaceTypesResponse mWatchFaceTypesResponse;

    @Override
    public void initData() {
        super.initData();
        // Asks the presenter for online watch faces using the logged-in user's id; results come
        // back through this view's callbacks.
        getPresenter().loadOnLineWatchFaceData(SharedPreferenceService.getUserInfo().getUserInfoId());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_online_t51;
    }


    /**
     * Nothing here clears the flag, so once it is true every later unhide reloads the data.
     */
    public void setIsChangeOnLineWatchFaceBoolean(Boolean isChangeOnLineWatchFaceBoolean) {
        isUpdateOnLineWatchFace = isChangeOnLineWatchFaceBoolean;
    }

    @Override
    public void initView() {
        initHotAdapter();
        initSelectedTopicsAdapter();
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        // Progress values from onOTAWatchFaceProgress are passed to the dialog as they come, so a
        // scale of 0 to 100 is assumed.
        mRoundnessProgressBarDialog.setMaxProgress(100);
    }


    /**
     * Three-column grid with 22dp item spacing; its listeners go to the same handlers as the
     * per-type rows, so every list acts the same on click.
     */
    private void initHotAdapter() {
        mHotDownWatchFaceAdapter = new NewDownWatchFaceAdapter(getActivity());
        mHotDownWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mHotDownWatchFaceAdapter.setOnDownWatchFaceListener(this::onDownWatchFaceClick);
        mHotDownWatchFaceAdapter.setOnWatchFaceInstallListener((offset, watchFaceModel) -> onInstallWatchFaceClick(offset, watchFaceModel));
        FullyGridLayoutManager mFullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvHotWatchFaceRecyclerView.setLayoutManager(mFullyGridLayoutManager);
        mRvHotWatchFaceRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvHotWatchFaceRecyclerView.setAdapter(mHotDownWatchFaceAdapter);
    }

    private void initSelectedTopicsAdapter() {
        mTopicsDownWatchFaceAdapter = new NewDownWatchFaceAdapter(getActivity());
        mTopicsDownWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mTopicsDownWatchFaceAdapter.setOnDownWatchFaceListener(this::onDownWatchFaceClick);
        mTopicsDownWatchFaceAdapter.setOnWatchFaceInstallListener((offset, watchFaceModel) -> onInstallWatchFaceClick(offset, watchFaceModel));
        FullyGridLayoutManager mFullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvTopicsWatchFaceRecyclerView.setLayoutManager(mFullyGridLayoutManager);
        mRvTopicsWatchFaceRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvTopicsWatchFaceRecyclerView.setAdapter(mTopicsDownWatchFaceAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again and the update flag is set.
        if (!hidden && isUpdateOnLineWatchFace){
            getPresenter().loadOnLineWatchFaceData(SharedPreferenceService.getUserInfo().getUserInfoId());
        }
    }

    @Override
    public void updatePageData(List<WatchFaceThumbViewMode> watchFaceThumbViewModes) {
        // Replaces only the hot grid's data; the per-type rows are left as they are.
        mHotDownWatchFaceAdapter.setData(watchFaceThumbViewModes);
    }


    /**
     * 表盘点击
     */
    public void onWatchFaceClick(int offset, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        int type = watchFaceThumbViewMode.getWatchFaceType();
        // 3: 在线表盘
        if (type == 3) {
            // Any other type value is ignored.
            onServerWatchFaceClick(offset, watchFaceThumbViewMode);
        }
    }

    /**
     * 在线表盘
     */
    private void onServerWatchFaceClick(int offset, WatchFaceThumbViewMode watchFaceviewmode) {
        // A click selects a face only when it is already installed; for other faces the click does
        // nothing.
        if (watchFaceviewmode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceviewmode);
        }
    }

    /**
     * 下载表盘点击
     */
    public void onDownWatchFaceClick(int offset, WatchFaceThumbViewMode watchFaceThumbViewMode, boolean isInstall) {
        isUpdateWatchFaceLocal = true;
        // The isInstall flag comes back in onDownWatchFaceComplete, which decides whether to carry
        // on with an install.
        getPresenter().downloadWatchFace(watchFaceThumbViewMode, isInstall);
    }


    /**
     * Works as a toggle: a face not yet downloaded is downloaded with install set to true; a
     * downloaded face that is installed is uninstalled; a downloaded face that is not installed is
     * sent to the device. The offset is not used.
     */
    private void onInstallWatchFaceClick(int offset, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        if (!watchFaceThumbViewMode.isDownloaded()) {
            onDownWatchFaceClick(offset, watchFaceThumbViewMode, true);
        } else {
            isUpdateWatchFaceLocal = true;
            //表盘已经是否安装
            if (watchFaceThumbViewMode.isInstall()) {
                getPresenter().unInstallWatchFace(watchFaceThumbViewMode);
            } else {
                getPresenter().sendRemoteWatchFaceToDevice(watchFaceThumbViewMode);
            }
        }
    }

    @Override
    public void onDownWatchFaceComplete(WatchFaceThumbViewMode viewMode, boolean isInstall) {
        closeLoadingDialog();
        // Only the hot grid is refreshed here; the per-type rows get new adapters from
        // loadOnLineWatchFaceToView.
        mHotDownWatchFaceAdapter.notifyDataSetChanged();
        loadOnLineWatchFaceToView();
        if (isInstall) {
            // There is no adapter position here, so -1 is passed; onInstallWatchFaceClick does not
            // read it.
            onInstallWatchFaceClick(-1, viewMode);
        }
    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog is shown lazily, on the first progress report.
        if (!mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete() {
        mRoundnessProgressBarDialog.dismiss();
        //选择表盘后,刷新界面
        getPresenter().updateRemoteWatchFaceViewMode(mWatchFaceTypes);
        ActivityUtils.finishActivity(T51WatchFaceCustomActivity.class);
        showSuccessToast();
    }

    @Override
    public void onOTAWatchFaceError() {
        // An error only closes the dialog; no message is shown and no data is reloaded.
        mRoundnessProgressBarDialog.dismiss();
    }

    @Override
    public void onUpdateOnLineWatchFaces(List<WatchFaceTypeSER> types, List<WatchFaceThumbViewMode> onLineThumbViewModes) {
        List<WatchFaceThumbViewMode> hotWatchFaceThumbViewModes = new ArrayList<>();
        // A copy is needed because getOnlineWatchFaceMaps removes the entries it matches from
        // onLineThumbViewModes; without it the hot grid would lose those items.
        hotWatchFaceThumbViewModes.addAll(onLineThumbViewModes);
        mHotDownWatchFaceAdapter.setData(hotWatchFaceThumbViewModes);
        mWatchFaceTypes = types;
        mChildWatchFaces = getOnlineWatchFaceMaps(types, onLineThumbViewModes);
        loadOnLineWatchFaceToView();
    }

    /**
     * Groups thumbnails by type id, in the order each id first appears in types, and removes every
     * matched thumbnail from the input list. Repeated ids are used once and types with no
     * thumbnails are left out. For example, type ids [5,7,5] and thumbnails with type ids
     * [7,5,9,7] give {5:[second], 7:[first, fourth]}, and only the thumbnail of type 9 stays in
     * the input list, with no row.
     */
    private Map<Integer, List<WatchFaceThumbViewMode>> getOnlineWatchFaceMaps(List<WatchFaceTypeSER> types, List<WatchFaceThumbViewMode> onLineThumbViewModes) {
        List<Integer> temp = new ArrayList<>();
        for (WatchFaceTypeSER type : types) {
            if (!temp.contains(type.getId())) {
                temp.add(type.getId());
            }
        }
        Map<Integer, List<WatchFaceThumbViewMode>> map = new LinkedHashMap<>();
        for (int tempType : temp) {
            List<WatchFaceThumbViewMode> entityList = new ArrayList<>();
            // 匹配的元素会被移除，后面的元素前移，所以只在未匹配时后移下标
            int i = 0;
            while (i < onLineThumbViewModes.size()) {
                WatchFaceThumbViewMode mode = onLineThumbViewModes.get(i);
                if (mode.getTypeId() == tempType) {
                    entityList.add(mode);
                    onLineThumbViewModes.remove(onLineThumbViewModes.indexOf(mode));
                    continue;
                }
                i++;
            }
            if (!entityList.isEmpty()) {
                map.put(tempType, entityList);
            }
        }
        return map;
    }


    /**
     * 线上表盘基本信息
     */
    private void loadOnLineWatchFaceToView() {
        // The map is created lazily and then emptied on every call, so it always holds just the
        // current child map.
        if (mGroupOnLineWatchFaceTypes == null) {
            mGroupOnLineWatchFaceTypes = new LinkedHashMap<>();
        }
        mGroupOnLineWatchFaceTypes.clear();
        mGroupOnLineWatchFaceTypes.put(R.string.itingpor_new_watch, mChildWatchFaces);
        // Clearing the container first keeps repeated calls from stacking duplicate rows.
        mLlOnlineWatchfaceContainer.removeAllViews();
        Set<Integer> types = mGroupOnLineWatchFaceTypes.keySet();
        FragmentActivity activity = getActivity();
        for (Integer groupTypeKey : types) {
            Map<Integer, List<WatchFaceThumbViewMode>> map = mGroupOnLineWatchFaceTypes.get(groupTypeKey);
            // mChildWatchFaces is null until onUpdateOnLineWatchFaces has run, for example when a
            // download finishes first; the container is then left empty.
            if (map == null || map.size() == 0) {
                continue;
            }
            Set<Integer> childTypes = map.keySet();//获取子表盘的类型
            if (childTypes == null || childTypes.size() == 0) {
                continue;
            }
            // Each child type adds a white 12dp title with 10dp top and 15dp left margins, then a
            // horizontal RecyclerView with its own adapter wired to the shared click handlers.
            for (Integer childTypeKey : childTypes) {
                TextView tvTitle = new TextView(activity);
                LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                titleLayoutParams.topMargin = PixeUtils.dip2px(activity, 10);
                titleLayoutParams.leftMargin = PixeUtils.dip2px(activity, 15);
                tvTitle.setText(getOnLineWatchTypeTitle(childTypeKey));
                tvTitle.setTextColor(Color.WHITE);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                mLlOnlineWatchfaceContainer.addView(tvTitle, titleLayoutParams);
                //创建RecycleView视图
                RecyclerView recyclerView = new RecyclerView(activity);
                recyclerView.setMotionEventSplittingEnabled(false);
                // The row takes no part in nested scrolling with its parent.
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayout.LayoutParams recycleViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                recycleViewParams.topMargin = PixeUtils.dip2px(activity, 10);

                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_size_20), 2));
                NewDownWatchFaceAdapter adapter = new NewDownWatchFaceAdapter(activity);
                adapter.setOnWatchFaceListener(this::onWatchFaceClick);
                adapter.setOnDownWatchFaceListener(this::onDownWatchFaceClick);
                adapter.setOnWatchFaceInstallListener((offset, watchFaceModel) -> onInstallWatchFaceClick(offset, watchFaceModel));
                recyclerView.setAdapter(adapter);
                mLlOnlineWatchfaceContainer.addView(recyclerView, recycleViewParams);
                // The row's data is set only after the RecyclerView is in the container.
                adapter.setData(map.get(childTypeKey));
            }
        }
    }

    /**
     * 获取线上表盘的主题title
     */
    private String getOnLineWatchTypeTitle(int type) {
        // Before any types have arrived, the title falls back to a default that ConfigUtils looks
        // up from the type id.
        if (mWatchFaceTypes == null) {
            return ConfigUtils.getDefaultOnLineWatchTypeTitle(getActivity(), type);
        }
        boolean isChs = OtherUtils.checkLanguageIsChinese();
        for (int i = 0, size = mWatchFaceTypes.size(); i < size; i++) {
            WatchFaceTypeSER watchFaceType = mWatchFaceTypes.get(i);
            if (type == watchFaceType.getId()) {
                // The Chinese name is chosen when the device language check says Chinese; in every
                // other case the English name is used.
                return isChs ? watchFaceType.getTypeNameCh() : watchFaceType.getTypeNameEn();
            }
        }
        // An id not found in the list gets the generic "other" title.
        return getString(R.string.online_watchface_other);
    }
}
