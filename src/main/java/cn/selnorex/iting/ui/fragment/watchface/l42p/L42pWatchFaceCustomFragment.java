/*
 * Runs a screen for building a custom watch face. initData reads an index and an edit flag from
 * the activity intent and asks the presenter for a WatchFaceViewMode, which comes back through
 * onWatchFaceViewModeInit. Two lists are then filled: a horizontal row of component titles and a
 * grid of choices for the selected component. Title taps change mCurrentComponent and
 * mSelectIndex, and choice taps or picked images update that component and push it into
 * mCustomLayout. Save hands the model and a thumbnail to the presenter, and progress, completion
 * and errors return through the view callbacks that use the dialog, adapters and layout built in
 * initView.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.L42pWatchFaceCustomComponentAdapter;
import cn.selnorex.iting.adapter.WatchFaceComponentTitleAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.media.MediaPicker;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceCustomPresenter;
import cn.selnorex.iting.mvp.watchface.WatchFaceCustomView;
import cn.selnorex.iting.ui.activity.L42pWatchFaceCustomActivity;
import cn.selnorex.iting.ui.fragment.watchface.custom.L42pWatchFaceCustomLayout;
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

public class L42pWatchFaceCustomFragment extends MVPFragment<WatchFaceCustomPresenter> implements
        WatchFaceComponentTitleAdapter.OnTitleChangeListener,
        L42pWatchFaceCustomComponentAdapter.OnComponentListener, WatchFaceCustomView {
    /**
     * Intent extra keys read in initData; without them the index defaults to 0 and the edit flag
     * to false.
     */
    public static final String KEY_WATCH_FACE_INDEX = "watch_face_index";
    public static final String KEY_WATCH_FACE_IS_EDIT = "watch_edit_boolean";
    final String TAG = "L42pWatchFaceCustomFragment";
    @BindView(R.id.rl_watchface_container)
    DraggableCustomLayout mRlWatchFaceContainer;
    @BindView(R.id.rv_component)
    RecyclerView mRvComponent;
    @BindView(R.id.rv_element)
    RecyclerView mRvElement;
    private WatchFaceComponentTitleAdapter mComponentTitleAdapter;
    private L42pWatchFaceCustomComponentAdapter mWatchFaceCustomComponentAdapter;
    private WatchFaceViewMode mWatchFaceViewMode;
    private boolean mIsEdit;
    private WatchFaceComponentViewMode mCurrentComponent;
    /**
     * Position of the highlighted title, kept in step with mCurrentComponent and passed to the
     * title adapter on each refresh.
     */
    private int mSelectIndex = 0;
    private L42pWatchFaceCustomLayout mCustomLayout;
    private MediaPicker mMediaPicker;
    private FullyGridLayoutManager mFglmCount3;
    private FullyGridLayoutManager mFglmCount4;
    private FullyGridLayoutManager mFglmCount5;
    private RoundProgressBarDialog mRoundnessProgressBarDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_custom_l42p;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initView() {
        initActionBar();
        // Picked image paths come back through the listener to onCustomImagePicked, which only
        // works if onActivityResult forwards results to the picker.
        mMediaPicker = new MediaPicker(getContext(), this);
        mMediaPicker.setOnImagePickerListener(s -> onCustomImagePicked(s));

        mFglmCount3 = new FullyGridLayoutManager(getActivity(), 3);
        mFglmCount4 = new FullyGridLayoutManager(getActivity(), 4);
        mFglmCount5 = new FullyGridLayoutManager(getActivity(), 5);

        initWatchFaceTitleView();
        initWatchFaceComponentView();
        //初始化菊花loading
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        // Progress values from the presenter are shown against this maximum of 100.
        mRoundnessProgressBarDialog.setMaxProgress(100);
        // Built last because it wraps the container field bound from the layout.
        mCustomLayout = new L42pWatchFaceCustomLayout(mRlWatchFaceContainer, false);
    }

    private void initActionBar() {
        //初始化actionBar
        getActionBar().showBackIcon()
                .setTitle(getAppContext().getString(R.string.custom_dial), false)
                .setRightText(R.string.save, ContextCompat.getColor(getContext(), R.color.colorAccent), 18)
                .setRightTextClickListener(new TabTitleView.OnRightTextClickListener() {
                    @Override
                    public void rightTextClick(View v) {
                        //表盘至少插入一个才能保存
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
        int watchFaceIndex = getActivity().getIntent().getIntExtra(KEY_WATCH_FACE_INDEX, 0);
        mIsEdit = getActivity().getIntent().getBooleanExtra(KEY_WATCH_FACE_IS_EDIT, false);
        getPresenter().getCustomWatchFaceViewMode(mIsEdit, watchFaceIndex);
    }

    @Override
    public void onWatchFaceViewModeInit(WatchFaceViewMode watchFaceViewMode) {
        mWatchFaceViewMode = watchFaceViewMode;
        List<WatchFaceComponentViewMode> componentsList = watchFaceViewMode.getComponentsList();
        // Selection starts on the first component, so an empty component list fails here.
        this.mCurrentComponent = componentsList.get(0);
        this.mSelectIndex = 0;
        // The converter maps positions between the face's own width and height and the on-screen
        // container.
        WatchFaceSizeConverter converter = new WatchFaceSizeConverter(mWatchFaceViewMode.getWidth(),
                mWatchFaceViewMode.getHeight());
        mCustomLayout.setWatchFaceLocationConverter(converter);
        // In edit mode each attached component is placed again, and selection ends on the last
        // attached one; attached components at 1 and 3 leave mSelectIndex at 3.
        if (mIsEdit) {
            for (int i = 0; i < watchFaceViewMode.getComponentsList().size(); i++) {
                WatchFaceComponentViewMode watchFaceComponentViewMode = watchFaceViewMode.getComponentsList().get(i);
                if (watchFaceComponentViewMode.isAttach()){
                    mCurrentComponent = watchFaceComponentViewMode;
                    mSelectIndex=i;
                    mCustomLayout.addComponent(watchFaceComponentViewMode, true);
                }
            }
        }
        updateWatchFaceComponentView();
        updateView();
    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog opens on the first progress callback rather than when saving starts.
        if (!mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete() {
        // The component order is restored before the dialog closes and the custom activity is
        // finished.
        placePointerIndexToThird();
        mRoundnessProgressBarDialog.dismiss();
        showSuccessToast();
        ActivityUtils.finishActivity(L42pWatchFaceCustomActivity.class);
    }

    private void updateView() {
        mComponentTitleAdapter.setData(mWatchFaceViewMode, this.mSelectIndex);

    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        // A failure also restores the order, and the dialog is dismissed only if progress had
        // opened it.
        placePointerIndexToThird();
        if (mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.dismiss();
        }
    }

    private void initWatchFaceTitleView() {
        mComponentTitleAdapter = new WatchFaceComponentTitleAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvComponent.setLayoutManager(manager);
        mRvComponent.setAdapter(mComponentTitleAdapter);
        mComponentTitleAdapter.setOnTitleChangeListener(this);
    }

    private void initWatchFaceComponentView() {
        mWatchFaceCustomComponentAdapter = new L42pWatchFaceCustomComponentAdapter(getActivity());
        mRvElement.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22.0F)));
        mRvElement.setAdapter(mWatchFaceCustomComponentAdapter);
        mWatchFaceCustomComponentAdapter.setOnComponentListener(this);
        mWatchFaceCustomComponentAdapter.setSupportCustomBackground(true);
        mWatchFaceCustomComponentAdapter.setOnComponentCustomImageListener(() -> onComponentCustomImage());
    }

    private void updateWatchFaceComponentView() {
        if (mCurrentComponent.getComponentType() != 4
                && mCurrentComponent.getComponentType() != 5
                && mCurrentComponent.getComponentType() != 6) {
            mCurrentComponent.getComponentType();
        }
        // every component type uses the three-column grid
        mRvElement.setLayoutManager(mFglmCount3);
        // The grid is refilled for the current component so its selection state matches the model.
        mWatchFaceCustomComponentAdapter.setData(this.mCurrentComponent);
    }

    @Override
    public void OnComponentTitleChanged(int position) {
        this.mSelectIndex = position;
        mComponentTitleAdapter.setData(mWatchFaceViewMode, this.mSelectIndex);
        // The layout highlights by component type, not by list position.
        mCurrentComponent = mWatchFaceViewMode.getComponentsList().get(position);
        mCustomLayout.selected(mCurrentComponent.getComponentType());
        updateWatchFaceComponentView();
    }

    @Override
    public void onComponentOnClick(int position, int resIndex) {
        //选择的各组件中，一种或多种组合最大数量为5个
        if (mCustomLayout.isCustomAvailableMoreThanFive(mCurrentComponent)) {
            ToastUtils.show(getResources().getString(R.string.A_maximum_of_five_can_be_added));
            return;
        }
        // Choosing a built-in resource drops any custom image before the component is placed or
        // replaced on the face.
        mCurrentComponent.setSelectIndex(resIndex);
        mCurrentComponent.setCustomImage(null);
        mCustomLayout.addComponent(mCurrentComponent, false);
        updateWatchFaceComponentView();
        updateView();
    }


    private void onCustomImagePicked(String filePath) {
        // Index -1 marks that no built-in resource is chosen, and the component's existing view is
        // updated instead of adding a new one.
        mCurrentComponent.setSelectIndex(-1);
        mCurrentComponent.setCustomImage(ImageUrl.fromFile(filePath));
        mCustomLayout.updateComponentView(mCurrentComponent);
        updateWatchFaceComponentView();
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mMediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    private void onComponentCustomImage() {
        mMediaPicker.showPickImageDialog();
    }

    private void placePointerIndexToThird() {
        // The model is null if an error arrives before the presenter delivered it.
        if (mWatchFaceViewMode == null) {
            return;
        }
        int componentsSize = mWatchFaceViewMode.getComponentsList().size();
        // move the first component of type 2 to index 2
        for (int i = 0; i < componentsSize; i++) {
            if (mWatchFaceViewMode.getComponentsList().get(i).getComponentType() == 2) {
                WatchFaceComponentViewMode tempComponent = mWatchFaceViewMode.getComponentsList().get(i);
                // Removing first shifts later items left; with types [2, 1, 3] this gives [1, 3]
                // and then [1, 3, 2], so at least three components are needed once a type-2 one is
                // found.
                mWatchFaceViewMode.getComponentsList().remove(i);
                mWatchFaceViewMode.getComponentsList().add(2,tempComponent);
                break;
            }
        }
    }
}
