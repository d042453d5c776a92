/*
 * Drives the editing screen for one watch face. initData asks the presenter for the face's view
 * model, and onWatchFaceViewModeInit stores it, fills the horizontal title list and the option
 * grid, and draws the preview. Choosing a title, an option or a picked image changes the selected
 * component and redraws. The save icon sends the model plus a preview bitmap to the presenter,
 * which reports progress, completion or error back here. When both histogram flags are set, the
 * title list uses a filtered copy without component types 19 and 20, and choices on types 4 and 6
 * are copied into 19 and 20.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.L42pWatchFaceComponentAdapter;
import cn.selnorex.iting.adapter.WatchFaceComponentTitleAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.media.MediaPicker;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceEditPresenter;
import cn.selnorex.iting.mvp.watchface.WatchFaceEditView;
import cn.selnorex.iting.ui.activity.L42pWatchFaceEditActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.iting.view.L42pSystemWatchFaceView;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for both adapters, so every edit passes
 * through this class before the preview is redrawn.
 */
public class L42pWatchFaceEditFragment extends MVPFragment<WatchFaceEditPresenter> implements WatchFaceComponentTitleAdapter.OnTitleChangeListener
        , L42pWatchFaceComponentAdapter.OnComponentListener, WatchFaceEditView {
    /**
     * Intent extra holding the watch face id that initData passes to the presenter.
     */
    public static final String KEY_WATCH_FACE_INDEX = "watch_face_index";
    public static final String KEY_WATCH_FACE_TYPE = "watch_face_type";
    final String TAG = "L42pWatchFaceEditFragment";
    @BindView(R.id.rl_watchface_container)
    RelativeLayout mRlWatchFaceContainer;
    @BindView(R.id.l42_watchface_view)
    L42pSystemWatchFaceView mL42pWatchFaceView;
    @BindView(R.id.rv_component)
    RecyclerView mRvComponent;
    @BindView(R.id.rv_element)
    RecyclerView mRvElement;
    private WatchFaceComponentTitleAdapter mComponentTitleAdapter;
    private L42pWatchFaceComponentAdapter mWatchFaceComponentAdapter;
    /**
     * The full model that the preview draws and that the save icon sends to the presenter.
     */
    private WatchFaceViewMode mWatchFaceViewMode;

    /**
     * Filtered model, used only for the title list on the histogram path. Its list holds the same
     * component objects as mWatchFaceViewMode, so a selection made through it also changes the
     * full model.
     */
    private WatchFaceViewMode mSecondWatchFaceViewMode;
    /**
     * Grid managers with three and four columns, created once in initView and reused.
     */
    private FullyGridLayoutManager mFglmCount3, mFglmCount4;
    private MediaPicker mMediaPicker;
    private RoundProgressBarDialog mRoundnessProgressBarDialog;
    /**
     * Selected title position, passed back on every setData so the title selection survives a data
     * refresh.
     */
    private int mSelectIndex = 0;
    /**
     * Only when both flags are true do the filtered-model methods run instead of the plain path.
     */
    private boolean isLeftHistogram = false, isRightHistogram = false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_edit_l42p;
    }

    @Override
    public void initView() {
        initActionBar();
        mMediaPicker = new MediaPicker(getContext(), this);
        // Picked image paths come back through onCustomImagePicked; onActivityResult must forward
        // results for this to fire.
        mMediaPicker.setOnImagePickerListener(path -> onCustomImagePicked(path));
        mFglmCount3 = new FullyGridLayoutManager(getActivity(), 3);
        mFglmCount4 = new FullyGridLayoutManager(getActivity(), 4);
        initWatchFaceTitleView();
        initWatchFaceComponentView();

        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        // Scale 0–100, matching the values passed to onOTAWatchFaceProgress.
        mRoundnessProgressBarDialog.setMaxProgress(100);
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    private void initActionBar() {
        // Sends the full model, not the filtered copy, together with a bitmap of every view in the
        // preview.
        getActionBar().showBackIcon()
                .showRightFirstIcon(R.mipmap.icon_save_head)
                .setTitle(getAppContext().getString(R.string.edit_watchface), false)
                .setRightFirstClickListener((view) ->
                        getPresenter().saveAndOTA(mWatchFaceViewMode, mL42pWatchFaceView.getAllViewBitmap()));
    }

    @Override
    public void initData() {
        // Falls back to id 0 when the extra is absent.
        int watchFaceID = getActivity().getIntent().getIntExtra(KEY_WATCH_FACE_INDEX, 0);
        getActivity().getIntent().getIntExtra(KEY_WATCH_FACE_TYPE, 0);
        // The result arrives later through onWatchFaceViewModeInit.
        getPresenter().getEditWatchFaceViewMode(watchFaceID);
    }

    @Override
    public void onWatchFaceViewModeInit(WatchFaceViewMode watchFaceViewMode) {
        Log.w(TAG, "表盘数据： " + new Gson().toJson(watchFaceViewMode));
        // The histogram path builds the filtered title model; otherwise the model is used as it
        // is.
        if (isLeftHistogram && isRightHistogram) {
            SecondDialPlate(watchFaceViewMode);
        } else {
            mWatchFaceViewMode = watchFaceViewMode;
            updateView();
            updateWatchFaceComponentView();
        }
    }

    // 启用左右进度条后，标题栏使用去掉左右进度条组件（类型19、20）的表盘数据
    private void SecondDialPlate(WatchFaceViewMode watchFaceViewMode) {
        // Keeps the same component objects rather than copies. For example, types [1,2,19,4,20,6]
        // give a title list of [1,2,4,6], while the preview still draws all six.
        mWatchFaceViewMode = watchFaceViewMode;
        mSecondWatchFaceViewMode = new WatchFaceViewMode();
        mSecondWatchFaceViewMode.setWatchFaceId(watchFaceViewMode.getWatchFaceId());
        mSecondWatchFaceViewMode.setSourceId(watchFaceViewMode.getSourceId());
        mSecondWatchFaceViewMode.setType(watchFaceViewMode.getType());
        mSecondWatchFaceViewMode.setWidth(watchFaceViewMode.getWidth());
        mSecondWatchFaceViewMode.setHeight(watchFaceViewMode.getHeight());
        mSecondWatchFaceViewMode.setThumb(watchFaceViewMode.getThumb());
        List<WatchFaceComponentViewMode> componentViewModes = new ArrayList<>();
        for (int i = 0; i < watchFaceViewMode.componentsList.size(); i++) {
            if (watchFaceViewMode.componentsList.get(i).getComponentType() != 19
                    && watchFaceViewMode.componentsList.get(i).getComponentType() != 20)
                componentViewModes.add(watchFaceViewMode.componentsList.get(i));
        }
        mSecondWatchFaceViewMode.setComponentsList(componentViewModes);
        // Titles come from the filtered model, but the preview on the next line draws the full
        // one.
        mComponentTitleAdapter.setData(mSecondWatchFaceViewMode, mSelectIndex);
        mL42pWatchFaceView.updateView(mWatchFaceViewMode);
        updateWatchFaceComponentView();
    }

    /**
     * Reads from whichever model was last handed to the title adapter, so on the histogram path it
     * resolves against the filtered list.
     */
    public WatchFaceComponentViewMode getCurrentComponent() {
        return mComponentTitleAdapter.getSelectedComponentViewMode();
    }


    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog appears on the first progress report, not when saving starts.
        if (!mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete() {
        // Puts the type-2 component back at position 2 before the screen closes.
        placePointerIndexToThird();
        mRoundnessProgressBarDialog.dismiss();
        showSuccessToast();
        ActivityUtils.finishActivity(L42pWatchFaceEditActivity.class);
    }

    private void updateView() {
        // Refreshes the titles with the kept index, then redraws the preview from the same model.
        mComponentTitleAdapter.setData(mWatchFaceViewMode, mSelectIndex);
        mL42pWatchFaceView.updateView(mWatchFaceViewMode);
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        // Reorders the components on failure as well, so the model is left in the same order as
        // after a finished transfer.
        placePointerIndexToThird();
        if (mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.dismiss();
        }
    }

    private void initWatchFaceTitleView() {
        mComponentTitleAdapter = new WatchFaceComponentTitleAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvComponent.setLayoutManager(layoutManager);
        mRvComponent.setAdapter(mComponentTitleAdapter);
        mComponentTitleAdapter.setOnTitleChangeListener(this);
    }

    private void initWatchFaceComponentView() {
        mWatchFaceComponentAdapter = new L42pWatchFaceComponentAdapter(getActivity());
        // Spacing of 22 dp between grid items, converted to pixels.
        mRvElement.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvElement.setAdapter(mWatchFaceComponentAdapter);
        mWatchFaceComponentAdapter.setOnComponentListener(L42pWatchFaceEditFragment.this);
        mWatchFaceComponentAdapter.setSupportCustomBackground(true);
        // Tapping the custom-image entry opens the picker dialog; the result comes back through
        // onCustomImagePicked.
        mWatchFaceComponentAdapter.setOnComponentCustomImageListener(() -> onComponentCustomImage());
    }

    private void updateWatchFaceComponentView() {
        // Resets to the three-column manager on every refresh before loading the selected
        // component's options.
        mRvElement.setLayoutManager(mFglmCount3);
        mWatchFaceComponentAdapter.setData(getCurrentComponent());
    }

    /**
     * Picks the column count from the selected component's size. Width 144 gives four columns,
     * width 180 or more gives three, 90 by 68 gives four, width 105 or 140 gives three, and any
     * other size, for example width 120, gives four.
     */
    private FullyGridLayoutManager getArrayMode() {
        WatchFaceComponentViewMode watchFaceComponentViewMode = getCurrentComponent();
        if (watchFaceComponentViewMode.getHeight() == watchFaceComponentViewMode.getHeight() && watchFaceComponentViewMode.getWidth() == 144) {
            return mFglmCount4;
        } else if (watchFaceComponentViewMode.getWidth() >= 180) {
            return mFglmCount3;
        } else if (watchFaceComponentViewMode.getHeight() == 68 && watchFaceComponentViewMode.getWidth() == 90) {
            return mFglmCount4;
        } else if (watchFaceComponentViewMode.getWidth() == 105 || watchFaceComponentViewMode.getWidth() == 140) {
            return mFglmCount3;
        } else {
            return mFglmCount4;
        }
    }

    /**
     * 切换选中的组件标题，并刷新对应的组件列表
     */
    @Override
    public void OnComponentTitleChanged(int selectIndex) {
        // Stored first, because both branches pass mSelectIndex to the title adapter.
        mSelectIndex = selectIndex;
        if (isLeftHistogram && isRightHistogram) {
            SecondUpdateWatchFaceComponentView();
        } else {
            mComponentTitleAdapter.setData(mWatchFaceViewMode, mSelectIndex);
            updateWatchFaceComponentView();
        }
    }

    @Override
    public void onComponentOnClick(int componentType, int selectIndex) {
        // Selecting a preset clears any custom image on the component, then refreshes the grid
        // before the preview.
        getCurrentComponent().setSelectIndex(selectIndex);
        getCurrentComponent().setCustomImage(null);
        updateWatchFaceComponentView();
        if (isLeftHistogram && isRightHistogram) {
            SecondUpdateView(componentType, selectIndex);
        } else {
            updateView();
        }
    }

    // 更换表盘样式
    private void SecondUpdateWatchFaceComponentView() {
        mComponentTitleAdapter.setData(mSecondWatchFaceViewMode, mSelectIndex);
        updateWatchFaceComponentView();
    }

    // 作用于左右进度条
    private void SecondUpdateView(int componentType, int selectIndex) {
        // A choice on type 4 is copied to the first type-19 component, and a choice on type 6 to
        // the first type-20 component, because neither 19 nor 20 has a title of its own on this
        // path.
        mComponentTitleAdapter.setData(mSecondWatchFaceViewMode, mSelectIndex);
        if (componentType == 4) {
            for (int i = 0; i < mWatchFaceViewMode.getComponentsList().size(); i++) {
                if (19 == mWatchFaceViewMode.getComponentsList().get(i).componentType) {
                    mWatchFaceViewMode.getComponentsList().get(i).setSelectIndex(selectIndex);
                    break;
                }
            }
        } else if (componentType == 6) {
            for (int i = 0; i < mWatchFaceViewMode.getComponentsList().size(); i++) {
                if (20 == mWatchFaceViewMode.getComponentsList().get(i).componentType) {
                    mWatchFaceViewMode.getComponentsList().get(i).setSelectIndex(selectIndex);
                    break;
                }
            }
        }
        // Draws the full model, so the mirrored histogram choices appear in the preview.
        mL42pWatchFaceView.updateView(mWatchFaceViewMode);
    }

    private void onCustomImagePicked(String path) {
        // Index -1 marks that no preset is chosen and the custom image applies instead.
        getCurrentComponent().setSelectIndex(-1);
        getCurrentComponent().setCustomImage(ImageUrl.fromFile(path));
        updateWatchFaceComponentView();
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the picker can resolve the chosen image path.
        mMediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    private void onComponentCustomImage() {
        mMediaPicker.showPickImageDialog();
    }

    /**
     * 把类型为2的组件移到列表的第三个位置
     */
    private void placePointerIndexToThird() {
        // Returns early if data never loaded, for example when an error occurs before
        // onWatchFaceViewModeInit.
        if (mWatchFaceViewMode == null) {
            return;
        }
        int componentSize = mWatchFaceViewMode.getComponentsList().size();
        // Moves the first type-2 component to index 2; for example types [1,3,5,2] become
        // [1,3,2,5]. The list needs at least three entries, because with two, add at index 2 after
        // the removal throws IndexOutOfBoundsException.
        for (int i = 0; i < componentSize; i++) {
            if (mWatchFaceViewMode.getComponentsList().get(i).getComponentType() == 2) {
                WatchFaceComponentViewMode viewMode = mWatchFaceViewMode.getComponentsList().get(i);
                mWatchFaceViewMode.getComponentsList().remove(i);
                mWatchFaceViewMode.getComponentsList().add(2, viewMode);
                break;
            }
        }
    }
}
