/*
 * Shows the online watch-face catalogue for a T51 device as a three-column hot grid plus a
 * container of per-type horizontal rows that is rebuilt on each update. The presenter loads the
 * catalogue for the current user's id when data is first initialised, and again when the fragment
 * is shown while isUpdateOnLineWatchFace is set. The result arrives in onUpdateOnLineWatchFaces,
 * which fills the hot grid, groups faces by server type id into mChildWatchFaces and rebuilds the
 * rows. Every adapter sends taps to the same handlers, which select, download, install or
 * uninstall a face; install and uninstall taps are debounced by 500 ms. A download started from an
 * install tap goes on to the install step when it completes, and device transfer progress drives a
 * round progress dialog.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.util.TypedValue;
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
import cn.selnorex.watchface.model.remote.WatchFaceTypeSER;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class T51WatchFaceOnLineFragment extends MVPFragment<WatchFaceOnLinePresenter>  implements WatchFaceOnLineView {
    private final String TAG = T51WatchFaceOnLineFragment.class.getSimpleName();

    @BindView(R.id.rv_hot_watchface) RecyclerView mRvHotWatchFaceRecyclerView;
    @BindView(R.id.rv_topics_watchface) RecyclerView mRvTopicsWatchFaceRecyclerView;
    @BindView(R.id.ll_online_watch_face_container) LinearLayout mLlOnlineWatchfaceContainer;

    private RoundProgressBarDialog mRoundnessProgressBarDialog;
    private NewDownWatchFaceAdapter mHotDownWatchFaceAdapter;
    private NewDownWatchFaceAdapter mTopicsDownWatchFaceAdapter;
    /**
     * When true, showing this fragment again reloads the online catalogue; it stays set until
     * setIsChangeOnLineWatchFaceBoolean changes it.
     */
    private boolean isUpdateOnLineWatchFace = false;
    /**
     * Set to true before every download, install or uninstall request made from this fragment.
     */
    protected boolean isUpdateWatchFaceLocal = false;

    /**
     * Server type list from the last update; while it is null, row titles come from ConfigUtils
     * defaults instead of the server names.
     */
    private List<WatchFaceTypeSER> mWatchFaceTypes;
    /**
     * Maps a server type id to its faces, in the order the types arrived from the server; only
     * types with at least one face are present.
     */
    private Map<Integer, List<WatchFaceThumbViewMode>> mChildWatchFaces;
    /**
     * Keyed by a string resource id; it holds a single group and is cleared and refilled on each
     * rebuild.
     */
    private Map<Integer, Map<Integer, List<WatchFaceThumbViewMode>>> mGroupOnLineWatchFaceTypes;
    private long lastClickTime;
    /**
     * Debounce window in milliseconds for install and uninstall taps.
     */
    private final int MIN_CLICK_DELAY_TIME = 500;


    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_watchface_online_t51;
    }

    @Override
    public void initData()
    {
        super.initData();
        // The response comes back through the WatchFaceOnLineView callbacks, mainly
        // onUpdateOnLineWatchFaces.
        getPresenter().loadOnLineWatchFaceData(SharedPreferenceService.getUserInfo().getUserInfoId());
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setIsChangeOnLineWatchFaceBoolean(Boolean b)
    {
        isUpdateOnLineWatchFace = b;
    }

    @Override
    public void initView()
    {
        initHotAdapter();
        initSelectedTopicsAdapter();
        // One dialog is created here and reused for every transfer; its maximum of 100 is the
        // scale for the progress values from onOTAWatchFaceProgress.
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        mRoundnessProgressBarDialog.setMaxProgress(100);
    }

    private void initHotAdapter()
    {
        mHotDownWatchFaceAdapter = new NewDownWatchFaceAdapter(getActivity());
        // All three listeners go to the shared handlers, so a tap behaves the same in the hot
        // grid, the topics grid and the dynamic rows.
        mHotDownWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mHotDownWatchFaceAdapter.setOnDownWatchFaceListener(this::onDownWatchFaceClick);
        mHotDownWatchFaceAdapter.setOnWatchFaceInstallListener((position, viewMode) -> onInstallWatchFaceClick(position,viewMode));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3);
        mRvHotWatchFaceRecyclerView.setLayoutManager(manager);
        mRvHotWatchFaceRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(),22)));
        mRvHotWatchFaceRecyclerView.setAdapter(mHotDownWatchFaceAdapter);
    }

    private void initSelectedTopicsAdapter()
    {
        mTopicsDownWatchFaceAdapter = new NewDownWatchFaceAdapter(getActivity());
        mTopicsDownWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mTopicsDownWatchFaceAdapter.setOnDownWatchFaceListener(this::onDownWatchFaceClick);
        mTopicsDownWatchFaceAdapter.setOnWatchFaceInstallListener((position, viewMode) -> onInstallWatchFaceClick(position,viewMode));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3);
        mRvTopicsWatchFaceRecyclerView.setLayoutManager(manager);
        mRvTopicsWatchFaceRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(),22)));
        mRvTopicsWatchFaceRecyclerView.setAdapter(mTopicsDownWatchFaceAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // The reload runs only when the fragment becomes visible and the flag is set; hiding the
        // fragment never triggers it.
        if(!hidden && isUpdateOnLineWatchFace)
        {
            getPresenter().loadOnLineWatchFaceData(SharedPreferenceService.getUserInfo().getUserInfoId());
        }
    }


    @Override
    public void updatePageData(List<WatchFaceThumbViewMode> list)
    {
        // Only the hot grid is replaced here; the per-type rows are left unchanged.
        mHotDownWatchFaceAdapter.setData(list);
    }

    /**
     * Only type 3 (server) faces respond; taps on any other type are ignored.
     */
    public void onWatchFaceClick(int position, WatchFaceThumbViewMode viewMode)
    {
        // type 3: watch face from the server
        if(viewMode.getWatchFaceType() == 3)
        {
            onServerWatchFaceClick(position, viewMode);
        }
    }

    private void onServerWatchFaceClick(int position, WatchFaceThumbViewMode viewMode)
    {
        // A server face that is not installed does nothing on a plain tap; installing it goes
        // through the install listener.
        if(viewMode.isInstall())
        {
            getPresenter().selectCustomWatchFace(viewMode);
        }
    }

    public void onDownWatchFaceClick(int position, WatchFaceThumbViewMode viewMode,boolean isDownLoadAndInstall)
    {
        isUpdateWatchFaceLocal = true;
        // The presenter reports back through onDownWatchFaceComplete with the same
        // isDownLoadAndInstall flag, which decides whether installation follows.
        getPresenter().downloadWatchFace(viewMode,isDownLoadAndInstall);
    }

    private void onInstallWatchFaceClick(int position, WatchFaceThumbViewMode viewMode)
    {
        // A face that is not downloaded is downloaded first, with the install flag set; this path
        // skips the debounce check.
        if(!viewMode.isDownloaded())
        {
            onDownWatchFaceClick(position, viewMode,true);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Debounce, for example: with lastClickTime 1000, a tap at 1300 gives 300 < 500 and is
        // dropped, while a tap at 1600 goes ahead. Because lastClickTime starts at 0, the first
        // tap always passes.
        if(currentTime - lastClickTime < MIN_CLICK_DELAY_TIME)
        {
            return;
        }

        lastClickTime = currentTime;
        isUpdateWatchFaceLocal = true;
        // The same control toggles: an installed face is uninstalled, and any other face is sent
        // to the device.
        if(viewMode.isInstall())
        {
            getPresenter().unInstallWatchFace(viewMode);
            return;
        }
        getPresenter().sendRemoteWatchFaceToDevice(viewMode);
    }

    @Override
    public void onDownWatchFaceComplete(WatchFaceThumbViewMode watchFaceThumbViewMode, boolean isDownLoadAndInstall)
    {
        closeLoadingDialog();
        // Only the hot grid's adapter is notified; the per-type rows are rebuilt with new adapters
        // by the next call.
        mHotDownWatchFaceAdapter.notifyDataSetChanged();
        loadOnLineWatchFaceToView();

        if(isDownLoadAndInstall)
        {
            // Position -1 marks a call that did not come from a list row. If the view mode now
            // reports downloaded, this runs the debounced install; otherwise it asks for the
            // download again.
            onInstallWatchFaceClick(-1, watchFaceThumbViewMode);
        }
    }

    @Override
    public void onOTAWatchFaceProgress(int progress)
    {
        // The dialog opens on the first progress report and then stays open until the transfer
        // completes or fails.
        if(mRoundnessProgressBarDialog.isShowing() == false)
        {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete()
    {
        mRoundnessProgressBarDialog.dismiss();
        // Refreshes each face's install state against the stored server type list, then closes any
        // open T51WatchFaceCustomActivity.
        getPresenter().updateRemoteWatchFaceViewMode(mWatchFaceTypes);
        ActivityUtils.finishActivity(T51WatchFaceCustomActivity.class);
        showSuccessToast();
    }

    @Override
    public void onOTAWatchFaceError()
    {
        mRoundnessProgressBarDialog.dismiss();
    }

    @Override
    public void onUpdateOnLineWatchFaces(List<WatchFaceTypeSER> list, List<WatchFaceThumbViewMode> topicsList)
    {
        List<WatchFaceThumbViewMode> hotList = new ArrayList<>();
        // The copy has to be made before getOnlineWatchFaceMaps runs, because that call removes
        // grouped faces from topicsList, and the hot grid would otherwise lose them.
        hotList.addAll(topicsList);
        mHotDownWatchFaceAdapter.setData(hotList);

        mWatchFaceTypes = list;
        // After this call, topicsList holds only faces whose type id matches none of the server
        // types.
        mChildWatchFaces = getOnlineWatchFaceMaps(list, topicsList);
        loadOnLineWatchFaceToView();
    }

    /**
     * Collects the distinct type ids in server order, then moves each face of that type out of the
     * source list into its own list. Types with no faces are left out of the map. For example,
     * types [5,7,5] and faces with type ids [7,5,9] give the ids [5,7] and the map {5:[second
     * face], 7:[first face]}, and the source list is left holding only the third face.
     */
    private Map<Integer, List<WatchFaceThumbViewMode>> getOnlineWatchFaceMaps(List<WatchFaceTypeSER> onLineWatchFaceTypeSERS,
                                                                             List<WatchFaceThumbViewMode> watchFaceThumbViewModes)
    {
        ArrayList<Integer> childTypes = new ArrayList<>();
        for(WatchFaceTypeSER data : onLineWatchFaceTypeSERS)
        {
            if(childTypes.contains(data.getId()) == false)
            {
                childTypes.add(data.getId());
            }
        }
        // A LinkedHashMap keeps the server's type order, which is the order in which the rows are
        // later drawn.
        Map<Integer, List<WatchFaceThumbViewMode>> resultMap = new LinkedHashMap<>();
        for(int typeId : childTypes)
        {
            List<WatchFaceThumbViewMode> datas = new ArrayList<>();
            // matching faces are moved out of the source list, so the index only advances on a miss
            int i = 0;
            while(i < watchFaceThumbViewModes.size())
            {
                WatchFaceThumbViewMode watchFaceThumbViewMode = watchFaceThumbViewModes.get(i);
                if(watchFaceThumbViewMode.getTypeId() == typeId)
                {
                    datas.add(watchFaceThumbViewMode);
                    watchFaceThumbViewModes.remove(watchFaceThumbViewModes.indexOf(watchFaceThumbViewMode));
                    continue;
                }
                i++;
            }

            // Empty types get no entry, so every list in the result has at least one face.
            if(datas.isEmpty() == false)
            {
                resultMap.put(typeId, datas);
            }
        }

        return resultMap;
    }

    private void loadOnLineWatchFaceToView()
    {
        // The map is created on first use, then cleared and refilled on every call.
        if(mGroupOnLineWatchFaceTypes == null)
        {
            mGroupOnLineWatchFaceTypes = new LinkedHashMap<>();
        }
        mGroupOnLineWatchFaceTypes.clear();
        // mChildWatchFaces is still null if this runs before the first catalogue update, for
        // example after a download completes. In that case the null check below skips the group
        // and the container is left empty.
        mGroupOnLineWatchFaceTypes.put(R.string.itingpor_new_watch, mChildWatchFaces);
        // Clearing the old views first stops repeated refreshes from stacking duplicate rows.
        mLlOnlineWatchfaceContainer.removeAllViews();
        Set<Integer> groupTypeIds = mGroupOnLineWatchFaceTypes.keySet();
        FragmentActivity context = getActivity();
        LinearLayout.LayoutParams params;
        for(int groupTypeId : groupTypeIds)
        {
            Map<Integer, List<WatchFaceThumbViewMode>> childWatchFaceThumbViewModes = mGroupOnLineWatchFaceTypes.get(groupTypeId);
            if(childWatchFaceThumbViewModes == null || childWatchFaceThumbViewModes.size() == 0)
            {
                continue;
            }

            Set<Integer> childTypeIds = childWatchFaceThumbViewModes.keySet();
            if(childTypeIds == null || childTypeIds.size() == 0)
            {
                continue;
            }

            // Each type adds two views to the container: a title, then a horizontal list of its
            // faces.
            for(int childTypeId : childTypeIds)
            {
                TextView textView = new TextView(context);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = PixeUtils.dip2px(context, 10);
                params.leftMargin = PixeUtils.dip2px(context, 15);
                String watchTypeTitle = getOnLineWatchTypeTitle(childTypeId);
                textView.setText(watchTypeTitle);
                textView.setTextColor(0xffffffff);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mLlOnlineWatchfaceContainer.addView(textView, params);

                RecyclerView recyclerView = new RecyclerView(context);
                // Touch splitting and nested scrolling are turned off for each dynamically created
                // row.
                recyclerView.setMotionEventSplittingEnabled(false);
                recyclerView.setNestedScrollingEnabled(false);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = PixeUtils.dip2px(context, 10);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_size_20), 2));
                // Each row gets a new adapter with the same three handlers as the fixed grids.
                NewDownWatchFaceAdapter downWatchFaceAdapter = new NewDownWatchFaceAdapter(context);
                downWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
                downWatchFaceAdapter.setOnDownWatchFaceListener(this::onDownWatchFaceClick);
                downWatchFaceAdapter.setOnWatchFaceInstallListener((position, viewMode) -> onInstallWatchFaceClick(position,viewMode));
                recyclerView.setAdapter(downWatchFaceAdapter);
                mLlOnlineWatchfaceContainer.addView(recyclerView, params);

                // Never null here, because the keys come from this map and every stored list has
                // at least one face.
                List<WatchFaceThumbViewMode> data = childWatchFaceThumbViewModes.get(childTypeId);
                downWatchFaceAdapter.setData(data);
            }
        }
    }

    /**
     * Returns the default title from ConfigUtils until the server types are known. After that it
     * picks the Chinese or English server name by the device language, and the generic "other"
     * string when no type id matches.
     */
    private String getOnLineWatchTypeTitle(int childTypeId)
    {
        if(mWatchFaceTypes == null)
        {
            return  ConfigUtils.getDefaultOnLineWatchTypeTitle(getActivity(), childTypeId);
        }
        else
        {

            boolean isChinese = OtherUtils.checkLanguageIsChinese();
            for(int i = 0, count = mWatchFaceTypes.size(); i < count; i++)
            {
                WatchFaceTypeSER watchFaceTypeSER = mWatchFaceTypes.get(i);
                if(childTypeId == watchFaceTypeSER.getId())
                {
                   return isChinese ? watchFaceTypeSER.getTypeNameCh() : watchFaceTypeSER.getTypeNameEn();
                }
            }
            return getString(R.string.online_watchface_other);
        }
    }
}
