/*
 * Edits one watch face and pushes it to the device. initData sends the index from the host
 * activity's intent to the presenter, and onWatchFaceViewModeInit receives the model. The model
 * then feeds three views: a horizontal list of component titles (mRvComponent), a grid of options
 * for the selected title (mRvElement), and a preview (mT51WatchFaceView). Choosing a title,
 * choosing an option or picking a custom image changes the selected component and then refreshes
 * the title list, the grid and the preview. The save icon passes the model and the preview bitmap
 * to the presenter, and OTA progress is shown in a dialog that completion or an error closes. The
 * adapters are built in initView, and the data callbacks rely on them.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.WatchFaceComponentAdapter;
import cn.selnorex.iting.adapter.WatchFaceComponentTitleAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.media.MediaPicker;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceEditPresenter;
import cn.selnorex.iting.mvp.watchface.WatchFaceEditView;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.iting.view.T51SystemWatchFaceView;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import java.util.ArrayList;
import java.util.List;

public class T51WatchFaceEditFragment extends MVPFragment<WatchFaceEditPresenter> implements WatchFaceComponentTitleAdapter.OnTitleChangeListener,
        WatchFaceComponentAdapter.OnComponentListener,
        WatchFaceEditView {

    @BindView(R.id.rl_watchface_container)
    RelativeLayout        mRlWatchFaceContainer;
    @BindView(R.id.t51_watchface_view)
    T51SystemWatchFaceView mT51WatchFaceView;
    @BindView(R.id.rv_component)
    RecyclerView          mRvComponent;
    @BindView(R.id.rv_element)
    RecyclerView          mRvElement;

    /**
     * Extra keys that the list fragment sets when it opens the edit activity.
     */
    public final static String KEY_WATCH_FACE_INDEX = "watch_face_index";
    public final static String KEY_WATCH_FACE_TYPE  = "watch_face_type";
    /**
     * 当前编辑的表盘数据
     */
    private WatchFaceViewMode mWatchFaceViewMode;
    /**
     * 去掉类型19、20组件后的表盘数据，仅在两个表盘模式下使用
     */
    private WatchFaceViewMode             mSecondWatchFaceViewMode;
    private WatchFaceComponentAdapter     mWatchFaceComponentAdapter;
    private WatchFaceComponentTitleAdapter mComponentTitleAdapter;
    private RoundProgressBarDialog        mRoundnessProgressBarDialog;
    private MediaPicker                   mMediaPicker;

    /**
     * Both grid managers are built once; getArrayMode picks one of them for each selected
     * component.
     */
    private FullyGridLayoutManager mFglmCount3;
    private FullyGridLayoutManager mFglmCount4;

    /**
     * Position of the selected title; every title-adapter setData call passes it back so the
     * selection survives a refresh.
     */
    private int mSelectIndex = 0;

    final String TAG = "T51WatchFaceEditFragment";

    @Override
    public void initView() {
        initActionBar();
        // Passes the fragment itself so the picker can start the activity; the picked path comes
        // back to onCustomImagePicked.
        mMediaPicker = new MediaPicker(getContext(), this);
        mMediaPicker.setOnImagePickerListener((path) -> onCustomImagePicked(path));
        mFglmCount3 = new FullyGridLayoutManager(getActivity(), 3);
        mFglmCount4 = new FullyGridLayoutManager(getActivity(), 4);
        initWatchFaceTitleView();
        initWatchFaceComponentView();
        // The maximum is 100, and onOTAWatchFaceProgress passes its value straight to the dialog.
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        mRoundnessProgressBarDialog.setMaxProgress(100);
    }

    private void initActionBar() {
        getActionBar().showBackIcon().showRightFirstIcon(R.mipmap.icon_save_head).setTitle(getAppContext().getString(R.string.edit_watchface), false).setRightFirstClickListener(v -> {
            // Saves the full model (mWatchFaceViewMode, never the filtered copy) together with a
            // bitmap of the whole preview.
            getPresenter().saveAndOTA(mWatchFaceViewMode, mT51WatchFaceView.getAllViewBitmap());
        });

    }

    @Override
    public void initData() {
        // Falls back to index 0 when the launching intent has no such extra.
        int watchFaceIndex = getActivity().getIntent().getIntExtra(KEY_WATCH_FACE_INDEX, 0);
        int watchFaceType = getActivity().getIntent().getIntExtra(KEY_WATCH_FACE_TYPE, 0);
        getPresenter().getEditWatchFaceViewMode(watchFaceIndex);
    }

    @Override
    public void onWatchFaceViewModeInit(WatchFaceViewMode watchFaceViewMode) {
        Log.i(TAG, "还能跑到这里来不错？");
        // The two-dial path applies only when both histogram flags are true.
        if (isLeftHistogram && isRightHistogram) {
            SecondDialPlate(watchFaceViewMode);
        } else {
            mWatchFaceViewMode = watchFaceViewMode;
            // updateView must run first: it gives the title adapter its data, and
            // updateWatchFaceComponentView reads the selected component from that adapter.
            updateView();
            updateWatchFaceComponentView();
        }

    }


    /**
     * 两个表盘模式：复制表盘数据并去掉类型19、20的组件，用于标题列表
     */

    private void SecondDialPlate(WatchFaceViewMode watchFaceViewMode) {
        // The full model stays the one that is previewed and saved; the copy only drives the title
        // list.
        mWatchFaceViewMode = watchFaceViewMode;
        mSecondWatchFaceViewMode = new WatchFaceViewMode();
        mSecondWatchFaceViewMode.setWatchFaceId(mWatchFaceViewMode.getWatchFaceId());
        mSecondWatchFaceViewMode.setSourceId(mWatchFaceViewMode.getSourceId());
        mSecondWatchFaceViewMode.setType(mWatchFaceViewMode.getType());
        mSecondWatchFaceViewMode.setWidth(mWatchFaceViewMode.getWidth());
        mSecondWatchFaceViewMode.setHeight(mWatchFaceViewMode.getHeight());
        mSecondWatchFaceViewMode.setThumb(mWatchFaceViewMode.getThumb());
        List<WatchFaceComponentViewMode> componentsModeList = new ArrayList<>();
        // The copy holds the same component objects, not clones, so an edit made through its
        // titles also changes the full model. For example, types [1, 19, 2, 20] give a copy list
        // of [1, 2].
        for (int i = 0; i < mWatchFaceViewMode.componentsList.size(); i++) {
            if (mWatchFaceViewMode.componentsList.get(i).getComponentType() != 19 &&
                    mWatchFaceViewMode.componentsList.get(i).getComponentType() != 20) {
                componentsModeList.add(mWatchFaceViewMode.componentsList.get(i));
            }
        }
        mSecondWatchFaceViewMode.setComponentsList(componentsModeList);
        // Titles come from the filtered copy, while the preview draws the full model, including
        // types 19 and 20.
        mComponentTitleAdapter.setData(mSecondWatchFaceViewMode, mSelectIndex);
        mT51WatchFaceView.updateView(mWatchFaceViewMode);
        updateWatchFaceComponentView();
    }

    public WatchFaceComponentViewMode getCurrentComponent() {
        // The selection comes from the title adapter, so this depends on the adapter having been
        // given data first.
        return mComponentTitleAdapter.getSelectedComponentViewMode();
    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog opens on the first progress report and is reused for later ones.
        if (!mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete() {
        // Reorders the components before the edit activity is closed.
        placePointerIndexToThird();
        mRoundnessProgressBarDialog.dismiss();
        showSuccessToast();
        ActivityUtils.finishActivity(T51WatchFaceEditActivity.class);
    }

    private void updateView() {
        mComponentTitleAdapter.setData(mWatchFaceViewMode, mSelectIndex);
        mT51WatchFaceView.updateView(mWatchFaceViewMode);
    }

    @Override
    public void handleError(Throwable e) {
        // The base handling runs first; the dialog is dismissed only if progress had already
        // opened it.
        super.handleError(e);
        placePointerIndexToThird();
        if (mRoundnessProgressBarDialog.isShowing()) mRoundnessProgressBarDialog.dismiss();
    }

    private void initWatchFaceTitleView() {
        mComponentTitleAdapter = new WatchFaceComponentTitleAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Titles scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvComponent.setLayoutManager(linearLayoutManager);
        mRvComponent.setAdapter(mComponentTitleAdapter);
        mComponentTitleAdapter.setOnTitleChangeListener(this);
    }

    private void initWatchFaceComponentView() {
        mWatchFaceComponentAdapter = new WatchFaceComponentAdapter(getActivity());
        // 22 dp gap between option cells.
        mRvElement.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvElement.setAdapter(mWatchFaceComponentAdapter);
        mWatchFaceComponentAdapter.setOnComponentListener(this);
        mWatchFaceComponentAdapter.setSupportCustomBackground(true);
        // The custom-image cell opens the image picker; the result arrives in onCustomImagePicked.
        mWatchFaceComponentAdapter.setOnComponentCustomImageListener(() -> onComponentCustomImage());
    }

    private void updateWatchFaceComponentView() {
        // The layout manager is swapped before the data is set, so the column count matches the
        // new component.
        mRvElement.setLayoutManager(getArrayMode());
        mWatchFaceComponentAdapter.setData(getCurrentComponent());
    }

    /**
     * Picks the column count from the selected component's size. Width 144 gives 4 columns and
     * width 390 gives 3. Height 68 with width 90 gives 4, width 105 or 140 gives 3, and any other
     * size gives 4. For example, a 140×140 component matches none of the first three checks, hits
     * the fourth, and gets 3 columns.
     */
    private FullyGridLayoutManager getArrayMode() {
        WatchFaceComponentViewMode watchFaceComponentViewMode = getCurrentComponent();
        if (watchFaceComponentViewMode.getHeight() == watchFaceComponentViewMode.getHeight() &&
                watchFaceComponentViewMode.getWidth() == 144) {
            return mFglmCount4;
        } else if (watchFaceComponentViewMode.getHeight() == watchFaceComponentViewMode.getHeight() &&
                watchFaceComponentViewMode.getWidth() == 390) {
            return mFglmCount3;
        } else if (watchFaceComponentViewMode.getHeight() == 68 &&
                watchFaceComponentViewMode.getWidth() == 90) {
            return mFglmCount4;
        } else if (watchFaceComponentViewMode.getWidth() == 105 ||
                watchFaceComponentViewMode.getWidth() == 140) {
            return mFglmCount3;
        }
        return mFglmCount4;
    }

    /**
     * 自定义选择针对这两个表盘的相应修改
     */
    @Override
    public void OnComponentTitleChanged(int newIndex) {
        // The index is stored before the refresh, because both branches pass mSelectIndex to the
        // title adapter.
        mSelectIndex = newIndex;
        if (isLeftHistogram && isRightHistogram) {
            SecondUpdateWatchFaceComponentView();
        } else {
            mComponentTitleAdapter.setData(mWatchFaceViewMode, mSelectIndex);
            updateWatchFaceComponentView();
        }
    }

    @Override
    public void onComponentOnClick(int titleIndex, int newIndex) {
        getCurrentComponent().setSelectIndex(newIndex);
        // Choosing a preset option drops any custom image, the reverse of onCustomImagePicked.
        getCurrentComponent().setCustomImage(null);
        // The grid is refreshed before the titles and preview so the new selection shows in the
        // options at once.
        updateWatchFaceComponentView();
        if (isLeftHistogram && isRightHistogram) {
            SecondUpdateView(titleIndex, newIndex);
        } else {
            updateView();
        }

    }


    /**
     * 针对两个表盘的修改
     */
    private boolean isLeftHistogram;
    /**
     * Both this flag and isLeftHistogram must be true for the two-dial branches in the data, title
     * and option callbacks.
     */
    private boolean isRightHistogram;

    private void SecondUpdateWatchFaceComponentView() {
        // In two-dial mode the titles are rebuilt from the filtered copy, not the full model.
        mComponentTitleAdapter.setData(mSecondWatchFaceViewMode, mSelectIndex);
        updateWatchFaceComponentView();
    }

    private void SecondUpdateView(int titleIndex, int newIndex) {
        mComponentTitleAdapter.setData(mSecondWatchFaceViewMode, mSelectIndex);
        // The copy has no type 19 or 20 components, so a choice under title index 4 is copied onto
        // the first type-19 component of the full model, and one under index 6 onto the first
        // type-20 one. For example, option 3 under title 4 sets selectIndex 3 on that type-19
        // component. Any other title index changes nothing there.
        if (titleIndex == 4) {
            for (int i = 0; i < mWatchFaceViewMode.getComponentsList().size(); i++) {
                if (19 == mWatchFaceViewMode.getComponentsList().get(i).componentType) {
                    mWatchFaceViewMode.getComponentsList().get(i).setSelectIndex(newIndex);
                    break;
                }
            }
        } else if (titleIndex == 6) {
            for (int i = 0; i < mWatchFaceViewMode.getComponentsList().size(); i++) {
                if (20 == mWatchFaceViewMode.getComponentsList().get(i).componentType) {
                    mWatchFaceViewMode.getComponentsList().get(i).setSelectIndex(newIndex);
                    break;
                }
            }
        }
        // The preview is redrawn from the full model so that the mirrored type-19 or type-20
        // choice shows.
        mT51WatchFaceView.updateView(mWatchFaceViewMode);
    }

    //==========================================自定义表盘-start======================================================
    private void onCustomImagePicked(String imagePath) {
        // Sets the selection index to -1 and installs the picked file as the custom image, the
        // opposite of onComponentOnClick, which sets an index and clears the image.
        getCurrentComponent().setSelectIndex(-1);

        getCurrentComponent().setCustomImage(ImageUrl.fromFile(imagePath));
        updateWatchFaceComponentView();
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which delivers picked images to
        // onCustomImagePicked.
        mMediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    private void onComponentCustomImage() {
        mMediaPicker.showPickImageDialog();
    }
    //==========================================自定义表盘-end======================================================

    /**
     * 把类型为2的组件移到列表第三位
     */
    private void placePointerIndexToThird() {
        // Does nothing if no model has arrived yet, which covers an error before loading.
        if (mWatchFaceViewMode == null) return;
        int size = mWatchFaceViewMode.getComponentsList().size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (mWatchFaceViewMode.getComponentsList().get(i).getComponentType() == 2) {
                WatchFaceComponentViewMode watchFaceComponentViewMode = mWatchFaceViewMode.getComponentsList().get(i);
                index = i;
                // Only the first type 2 component is moved. When the list has fewer than 2 items
                // left after the removal, it goes to the end instead.
                mWatchFaceViewMode.getComponentsList().remove(index);
                // For example, with seven components and type 2 at index 5, removal leaves six and
                // the component is inserted at index 2.
                mWatchFaceViewMode.getComponentsList().add(Math.min(2, mWatchFaceViewMode.getComponentsList().size()), watchFaceComponentViewMode);
                break;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_edit;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }
}
