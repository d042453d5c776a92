/*
 * Hosts the screen where the user builds or re-edits a custom watch face and then sends it to the
 * device. initData asks the presenter for the watch-face view mode, and the presenter answers
 * through onWatchFaceViewModeInit, which picks the current component. The title strip and the
 * element grid switch which component is current and what it shows, while T51WatchFaceCustomLayout
 * keeps the on-screen preview. Saving hands the view mode and a thumbnail to the presenter.
 * Progress, completion and error callbacks then drive the progress dialog and finish the activity.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.WatchFaceComponentTitleAdapter;
import cn.selnorex.iting.adapter.WatchFaceCustomComponentAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.media.MediaPicker;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceCustomPresenter;
import cn.selnorex.iting.mvp.watchface.WatchFaceCustomView;
import cn.selnorex.iting.ui.activity.T51WatchFaceCustomActivity;
import cn.selnorex.iting.ui.fragment.watchface.custom.T51WatchFaceCustomLayout;
import cn.selnorex.iting.ui.fragment.watchface.custom.WatchFaceSizeConverter;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.DraggableCustomLayout;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class T51WatchFaceCustomFragment extends MVPFragment<WatchFaceCustomPresenter> implements
        WatchFaceComponentTitleAdapter.OnTitleChangeListener,
        WatchFaceCustomComponentAdapter.OnComponentListener,
        WatchFaceCustomView {

    /**
     * Intent extra keys read in initData; the edit-list fragment in this package uses them when it
     * opens this screen for an existing custom face.
     */
    public static final String KEY_WATCH_FACE_INDEX = "watch_face_index";
    public static final String KEY_WATCH_FACE_IS_EDIT = "watch_edit_boolean";
    private MediaPicker mMediaPicker;

    @BindView(R.id.rl_watchface_container)
    DraggableCustomLayout mRlWatchFaceContainer;
    @BindView(R.id.rv_component)
    RecyclerView mRvComponent;
    @BindView(R.id.rv_element)
    RecyclerView mRvElement;

    private WatchFaceComponentTitleAdapter mComponentTitleAdapter;
    private WatchFaceCustomComponentAdapter mWatchFaceCustomComponentAdapter;
    /**
     * Three grid managers with 3, 4 and 5 columns are built once in initView and swapped onto
     * mRvElement by updateWatchFaceComponentView, depending on the current component type.
     */
    private FullyGridLayoutManager mFglmCount3;
    private FullyGridLayoutManager mFglmCount4;
    private FullyGridLayoutManager mFglmCount5;

    private WatchFaceViewMode mWatchFaceViewMode;
    private RoundProgressBarDialog mRoundnessProgressBarDialog;
    /**
     * The component whose options fill mRvElement; pickers and clicks in the grid always apply to
     * this object.
     */
    private WatchFaceComponentViewMode mCurrentComponent;

    /**
     * Position of mCurrentComponent in the view mode's component list, passed to the title adapter
     * so it can mark the selected title.
     */
    private int mSelectIndex = 0;
    private boolean mIsEdit;
    private T51WatchFaceCustomLayout mCustomLayout;

    final String TAG = "T51WatchFaceCustomFragment";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_custom;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initView() {
        initActionBar();
        // The picker reports a chosen image through this listener, which only fires once
        // onActivityResult forwards the result to the picker.
        mMediaPicker = new MediaPicker(getContext(), this);
        mMediaPicker.setOnImagePickerListener((imagePath) -> {
            onCustomImagePicked(imagePath);
        });
        mFglmCount3 = new FullyGridLayoutManager(getActivity(), 3);
        mFglmCount4 = new FullyGridLayoutManager(getActivity(), 4);
        mFglmCount5 = new FullyGridLayoutManager(getActivity(), 5);
        initWatchFaceTitleView();
        initWatchFaceComponentView();
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        // Progress values from the presenter are read against this maximum of 100.
        mRoundnessProgressBarDialog.setMaxProgress(100);
        // The preview wrapper needs the bound container, so it is built here after binding, and
        // the save click and every component change go through it.
        mCustomLayout = new T51WatchFaceCustomLayout(mRlWatchFaceContainer);
    }

    private void initActionBar() {
        getActionBar().showBackIcon()
                .setTitle(getAppContext().getString(R.string.custom_dial), false)
                .setRightText(R.string.save, ContextCompat.getColor(getContext(), R.color.colorAccent), 18)
                .setRightTextClickListener(new TabTitleView.OnRightTextClickListener() {

                    @Override
                    public void rightTextClick(View view) {

                        // Saving is refused with a toast unless the layout reports a usable custom
                        // setup; saveCustomInfo runs before the view mode and the preview
                        // thumbnail go to the presenter for saving and OTA.
                        if (mCustomLayout.isCustomAvailable()) {
                            mCustomLayout.saveCustomInfo();
                            getPresenter().saveAndOTA(mWatchFaceViewMode, mCustomLayout.getCustomThumbBitmap());
                        } else {
                            ToastUtils.show(getResources().getString(R.string.At_least_one_component_needs_to_be_set_up));

                        }

                    }
                });
    }

    @Override
    public void initData() {
        // Both extras have defaults, so a plain launch means index 0 in create mode; the result
        // comes back asynchronously through onWatchFaceViewModeInit.
        int watchFaceIndex = getActivity().getIntent().getIntExtra(KEY_WATCH_FACE_INDEX, 0);
        mIsEdit = getActivity().getIntent().getBooleanExtra(KEY_WATCH_FACE_IS_EDIT, false);
        getPresenter().getCustomWatchFaceViewMode(mIsEdit, watchFaceIndex);

    }

    @Override
    public void onWatchFaceViewModeInit(WatchFaceViewMode viewMode) {
        mWatchFaceViewMode = viewMode;
        List<WatchFaceComponentViewMode> componentsList = mWatchFaceViewMode.getComponentsList();
        // Expects a non-empty component list; the first component is the default selection until
        // edit mode finds an attached one.
        mCurrentComponent = componentsList.get(0);
        mSelectIndex = 0;
        // The converter is built from the watch face's width and height and handed to the preview
        // before any component is added, so positions can be converted.
        WatchFaceSizeConverter converter = new WatchFaceSizeConverter(mWatchFaceViewMode.getWidth(), mWatchFaceViewMode.getHeight());
        mCustomLayout.setWatchFaceLocationConverter(converter);

        // In edit mode every attached component is put back on the preview, and the last attached
        // one becomes current; for example, if entries 1 and 3 are attached, mSelectIndex ends as
        // 3.
        if (mIsEdit) {
            for (int i = 0; i < viewMode.getComponentsList().size(); i++) {
                WatchFaceComponentViewMode componentViewMode = viewMode.getComponentsList().get(i);
                if (componentViewMode.isAttach()) {
                    mCurrentComponent = componentViewMode;
                    mSelectIndex = i;
                    mCustomLayout.addComponent(componentViewMode, true);
                }
            }
        }
        // The grid is refreshed first because it depends on mCurrentComponent, then the titles are
        // redrawn with the chosen index.
        updateWatchFaceComponentView();
        updateView();

    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog opens lazily on the first progress report and stays open for later ones.
        if (!mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete() {
        // The list reordering runs on both completion and error, so the component list is left in
        // the same order whichever way the OTA ends.
        placePointerIndexToThird();
        mRoundnessProgressBarDialog.dismiss();
        showSuccessToast();
        // Finishes the hosting custom activity by class rather than through getActivity.
        ActivityUtils.finishActivity(T51WatchFaceCustomActivity.class);

    }

    private void updateView() {
        mComponentTitleAdapter.setData(mWatchFaceViewMode, mSelectIndex);
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // Errors may arrive before any view mode exists; placePointerIndexToThird returns early in
        // that case, and the dialog is dismissed only if it is open.
        placePointerIndexToThird();
        if (mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.dismiss();
        }
    }

    private void initWatchFaceTitleView() {
        // The titles scroll horizontally, and this fragment listens for title changes.
        mComponentTitleAdapter = new WatchFaceComponentTitleAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvComponent.setLayoutManager(layoutManager);
        mRvComponent.setAdapter(mComponentTitleAdapter);
        mComponentTitleAdapter.setOnTitleChangeListener(this);
    }

    private void initWatchFaceComponentView() {
        // No layout manager is set here; updateWatchFaceComponentView attaches one each time the
        // current component changes.
        mWatchFaceCustomComponentAdapter = new WatchFaceCustomComponentAdapter(getActivity());
        mRvElement.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvElement.setAdapter(mWatchFaceCustomComponentAdapter);
        mWatchFaceCustomComponentAdapter.setOnComponentListener(this);
        // Enables the custom-background option, whose click reaches onComponentCustomImage and
        // opens the image picker.
        mWatchFaceCustomComponentAdapter.setSupportCustomBackground(true);
        mWatchFaceCustomComponentAdapter.setOnComponentCustomImageListener(() -> {
            onComponentCustomImage();
        });

    }

    private void updateWatchFaceComponentView() {
        // Picks the column count from the component type: types 4, 5, 6, 14 and 15 get 4 columns,
        // types 7 to 13 and 16 get 5, and any other type keeps 3. For example, type 9 uses
        // mFglmCount5.
        FullyGridLayoutManager glm = this.mFglmCount3;
        if (mCurrentComponent.getComponentType() == 4 || mCurrentComponent.getComponentType() == 5 || mCurrentComponent.getComponentType() == 6
                || mCurrentComponent.getComponentType() == 14 || mCurrentComponent.getComponentType() == 15) {
            glm = this.mFglmCount4;
        } else if (mCurrentComponent.getComponentType() == 8 || mCurrentComponent.getComponentType() == 10 ||
                mCurrentComponent.getComponentType() == 7 || mCurrentComponent.getComponentType() == 9 || mCurrentComponent.getComponentType() == 11
                || mCurrentComponent.getComponentType() == 12 || mCurrentComponent.getComponentType() == 13||mCurrentComponent.getComponentType() == 16) {
            glm = this.mFglmCount5;
        }
        mRvElement.setLayoutManager(glm);
        mWatchFaceCustomComponentAdapter.setData(mCurrentComponent);

    }

    @Override
    public void OnComponentTitleChanged(int selectIndex) {
        mSelectIndex = selectIndex;
        // The title adapter is updated with the new index first; then the current component is
        // replaced, the preview is told to select by component type, and the grid is rebuilt for
        // that type.
        mComponentTitleAdapter.setData(mWatchFaceViewMode, selectIndex);
        mCurrentComponent = mWatchFaceViewMode.getComponentsList().get(selectIndex);
        mCustomLayout.selected(mCurrentComponent.getComponentType());
        updateWatchFaceComponentView();

    }

    @Override
    public void onComponentOnClick(int position, int selectIndex) {
        // The layout's limit check runs before anything changes, so a refused click leaves the
        // component untouched.
        if (mCustomLayout.isCustomAvailableMoreThanFive(mCurrentComponent)) {
            ToastUtils.show(getResources().getString(R.string.A_maximum_of_five_can_be_added));
            return;
        }
        mCurrentComponent.setSelectIndex(selectIndex);
        // Choosing a preset option clears any picked image, and onCustomImagePicked does the
        // reverse by setting the index to -1, so a component holds only one of the two choices.
        mCurrentComponent.setCustomImage(null);
        mCustomLayout.addComponent(mCurrentComponent, false);
        updateWatchFaceComponentView();
        updateView();
    }

    private void onCustomImagePicked(String imagePath) {
        mCurrentComponent.setSelectIndex(-1);
        final ImageUrl imgUrl = ImageUrl.fromFile(imagePath);
        mCurrentComponent.setCustomImage(imgUrl);
        // A picked image updates the component's existing preview view instead of adding it again.
        mCustomLayout.updateComponentView(mCurrentComponent);
        updateWatchFaceComponentView();
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for the picker to see its result; without it the image listener set
        // in initView never fires.
        mMediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    private void onComponentCustomImage() {

        mMediaPicker.showPickImageDialog();

    }

    // Moves the component of type 2 back to position 2 in the component list.
    private void placePointerIndexToThird() {
        // The view mode is null until onWatchFaceViewModeInit runs, for example when an error
        // comes first.
        if (mWatchFaceViewMode == null) {
            return;
        }
        int size = mWatchFaceViewMode.getComponentsList().size();
        for (int i = 0; i < size; i++) {

            if (mWatchFaceViewMode.getComponentsList().get(i).getComponentType() == 2) {
                WatchFaceComponentViewMode mode = mWatchFaceViewMode.getComponentsList().get(i);
                // Only the first type-2 component is moved. Removing it and inserting at index 2
                // needs at least two other entries. For example, with five entries and type 2 at
                // index 4, it is removed, then inserted at 2, and the old entries at 2 and 3 shift
                // to 3 and 4.
                mWatchFaceViewMode.getComponentsList().remove(i);
                mWatchFaceViewMode.getComponentsList().add(2, mode);
                break;
            }
        }
    }

}
