/*
 * Lists the user's custom watch faces in a three-column grid and acts on taps. Each onResume asks
 * the presenter for the list again, and updateHomeData puts it in the adapter with an add cell. A
 * tap is routed by watch face type: an installed face is selected on the device, otherwise type 1
 * opens the edit activity and type 2 opens the custom activity in edit mode. The install button
 * switches between install and uninstall with a 500 ms debounce. The action bar text switches
 * delete mode, and OTA progress shows in a dialog.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.NewWatchFaceAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceHomeView;
import cn.selnorex.iting.mvp.watchface.WatchFacePresenter;
import cn.selnorex.iting.ui.activity.T51WatchFaceCustomActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditActivity;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.watchface.viewmode.WatchFaceHomeViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

public class T51WatchFaceEditListFragment extends MVPFragment<WatchFacePresenter> implements
        WatchFaceHomeView {

    @BindView(R.id.rv_watchface_custom)
    RecyclerView      mRvCustomWatchFace;
    private NewWatchFaceAdapter       mCustomNewWatchFaceAdapter;
    private RoundProgressBarDialog    mRoundnessProgressBarDialog;
    /**
     * 编辑模式
     */
    private boolean   isEditMode;

    /**
     * Time of the last accepted install tap, in milliseconds; it starts at 0, so the first tap
     * always passes.
     */
    private long lastClickTime;
    private final int MIN_CLICK_DELAY_TIME = 500;

    final String TAG = "T51WatchFaceEditListFragment";



    @Override
    public void initView() {
        initActionBar();
        initCustomWatchFace();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, so changes made in the edit or custom screens
        // show on return.
        getPresenter().initSystemWatchFace();
    }

    private void initActionBar() {
        getActionBar().setRightText(R.string.edit, ContextCompat.getColor(getActivity(), R.color.colorAccent), 15).showBackIcon().setTitle(getAppContext()
                .getString(R.string.edit_watchface), false).setRightTextClickListener(tv -> {
            isEditMode = !isEditMode;
            // The text flips to cancel in edit mode and back to edit otherwise.
            updateEditMode();
        });
    }

    private void updateEditMode() {
        mCustomNewWatchFaceAdapter.setShowDeleteIcon(isEditMode);

        int editStringRes = isEditMode ? R.string.cancel : R.string.edit;
        getActionBar().setRightText(editStringRes, ContextCompat.getColor(getActivity(), R.color.colorAccent), 15);
    }

    private void initCustomWatchFace() {
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        mRoundnessProgressBarDialog.setMaxProgress(100);
        mCustomNewWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mCustomNewWatchFaceAdapter.setOnWatchFaceListener((position, item) -> {
            onWatchFaceClick(position, item);
        });
        // The add cell opens the custom activity with no extras, so that screen starts a new face.
        mCustomNewWatchFaceAdapter.setOnWatchFaceAddListener(() -> addCustomWatchFace());
        mCustomNewWatchFaceAdapter.setOnWatchFaceInstallListener((position, item) -> onInstallWatchFaceClick(position, item));
        mCustomNewWatchFaceAdapter.setOnWatchFaceDeleteListener((position, item) -> onDeleteWatchFaceClick(position, item));
        // Three columns with 22 dp spacing, the same layout as the edit screen's option grid.
        FullyGridLayoutManager fglm = new FullyGridLayoutManager(getActivity(), 3);
        mRvCustomWatchFace.setLayoutManager(fglm);
        mRvCustomWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvCustomWatchFace.setAdapter(mCustomNewWatchFaceAdapter);
    }

    private void addCustomWatchFace() {
        startActivity(new Intent(getActivity(), T51WatchFaceCustomActivity.class));
    }

    private void onDeleteWatchFaceClick(int position, WatchFaceThumbViewMode item) {
        getPresenter().deleteWatchFace(item);
    }

    private void onPersonalWatchFaceClick(int position, WatchFaceThumbViewMode item) {
        if (item.isInstall()) {
            getPresenter().selectCustomWatchFace(item);
        } else {
            Intent intent = new Intent(getActivity(), T51WatchFaceEditActivity.class);
            // These extras are read by T51WatchFaceEditFragment.initData; only the position
            // chooses which face is loaded.
            intent.putExtra(T51WatchFaceEditFragment.KEY_WATCH_FACE_INDEX, position);
            intent.putExtra(T51WatchFaceEditFragment.KEY_WATCH_FACE_TYPE, item.getWatchFaceType());
            startActivity(intent);
        }
    }

    private void onCustomWatchFaceClick(int position, WatchFaceThumbViewMode item) {
        if (item.isInstall()) {
            getPresenter().selectCustomWatchFace(item);
        } else {
            Intent intent = new Intent(getActivity(), T51WatchFaceCustomActivity.class);
            // The literal key has the same text as T51WatchFaceEditFragment.KEY_WATCH_FACE_INDEX.
            intent.putExtra("watch_face_index", position);
            //区别是编辑启动表盘还是自定义
            intent.putExtra("watch_edit_boolean", true);
            startActivity(intent);
        }
    }

    private void onInstallWatchFaceClick(int position, WatchFaceThumbViewMode item) {
        // 防抖
        long currentTime = System.currentTimeMillis();
        // A tap counts only if at least 500 ms have passed since the last accepted one, and
        // rejected taps do not move lastClickTime. For example, taps at 1000, 1300 and 1600 ms:
        // 1000 is accepted, 1300 is rejected (300 ms), and 1600 is accepted (600 ms).
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            // An installed face is uninstalled, and any other face is installed with its grid
            // position.
            if (item.isInstall()) {
                getPresenter().unInstallWatchFace(item);
            } else {
                //应用
                getPresenter().installWatchFace(position, item);
            }
        }
    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        if (!mRoundnessProgressBarDialog.isShowing()) {
            mRoundnessProgressBarDialog.show();
        }
        mRoundnessProgressBarDialog.setCurrentProgress(progress);
    }

    @Override
    public void onOTAWatchFaceComplete() {
        mRoundnessProgressBarDialog.dismiss();
        showSuccessToast();
    }

    @Override
    public void onOTAWatchFaceError() {
        // On error only the dialog closes; no toast is shown.
        mRoundnessProgressBarDialog.dismiss();
    }

    public void onWatchFaceClick(int position, WatchFaceThumbViewMode item) {
        // Faces of a type other than 1 or 2 ignore the tap.
        switch (item.getWatchFaceType()) {
            case 1:
                onPersonalWatchFaceClick(position, item);
                break;
            case 2:
                onCustomWatchFaceClick(position, item);
                break;
        }
    }

    @Override
    public void updateHomeData(WatchFaceHomeViewMode watchFaceHomeViewMode) {
        // The add cell is enabled each time, before the new list is set.
        mCustomNewWatchFaceAdapter.setShowAddItem(true);
        mCustomNewWatchFaceAdapter.setData(watchFaceHomeViewMode.getCustomThumbViewModeList());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_edit_list;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }
}
