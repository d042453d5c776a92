/*
 * Shows the watch's local faces in three three-column grids (system, custom and downloaded) and
 * turns taps on them into presenter calls or screen launches. Every path to fresh data goes
 * through getPresenter().initSystemWatchFace(), and updateHomeData fills all three adapters from a
 * WatchFaceHomeViewMode. Tap handling branches on the face type and on whether the face is
 * installed, and the install button is debounced. Two flags record that install state changed so
 * the lists are reloaded when the fragment is shown again, and a progress dialog tracks face
 * transfers.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.NewWatchFaceAdapter;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceHomeView;
import cn.selnorex.iting.mvp.watchface.WatchFacePresenter;
import cn.selnorex.iting.ui.activity.L42pWatchFaceCustomActivity;
import cn.selnorex.iting.ui.activity.L42pWatchFaceEditActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceDownEditListActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditListActivity;
import cn.selnorex.iting.ui.fragment.watchface.T51WatchFaceDownEditListFragment;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.watchface.viewmode.WatchFaceHomeViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

public class L42pWatchFaceLocalFragment extends MVPFragment<WatchFacePresenter> implements WatchFaceHomeView {
    @BindView(R.id.rv_system_watchface)
    RecyclerView mRvSystemWatchFace;
    @BindView(R.id.rv_custom_watchface)
    RecyclerView mRvCustomWatchFace;
    @BindView(R.id.rv_download_watchface)
    RecyclerView mRvDownloadWatchFace;

    private final String TAG = L42pWatchFaceLocalFragment.class.getSimpleName();

    private NewWatchFaceAdapter mSystemWatchFaceAdapter;
    private NewWatchFaceAdapter mCustomNewWatchFaceAdapter;
    private NewWatchFaceAdapter mDownloadWatchFaceAdapter;
    private RoundProgressBarDialog mRoundnessProgressBarDialog;
    /**
     * Request code used by openAllDownWatchFace and checked in onActivityResult; it is public,
     * static and not final, so changing it also changes which results are accepted.
     */
    public static int openAllDownWatchFaceRequestCode = 51;

    /**
     * Time in milliseconds of the last accepted install tap; it starts at 0, so the first tap
     * always passes the 500 ms check.
     */
    private long lastClickTime;
    private final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Only setIsUpdateOnLineWatchFace writes this, and only ever to true, so once raised it stays
     * raised in this class.
     */
    protected boolean isUpdateOnLineWatchFace = false;
    /**
     * Set by install taps, server-face taps, setIsUpdateWatchFaceLocal and the downloaded-list
     * result; onHiddenChanged reloads only while it is true.
     */
    protected boolean isUpdateLocalWatchFace = false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_local_l42p;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().initSystemWatchFace();
    }

    @Override
    public void initView() {
        initSystemWatchFace();
        initCustomWatchFace();
        initDownLoadWatchFace();

        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        mRoundnessProgressBarDialog.setMaxProgress(100);
    }

    private void initSystemWatchFace() {
        mSystemWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mSystemWatchFaceAdapter.setRectangle(true);
        mSystemWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);

        FullyGridLayoutManager mSystemWatchFaceLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvSystemWatchFace.setLayoutManager(mSystemWatchFaceLayoutManager);
        // addItemDecoration appends to the existing list, so running these setup methods twice on
        // one view would double the 22 dp spacing.
        mRvSystemWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvSystemWatchFace.setAdapter(mSystemWatchFaceAdapter);
    }

    private void initCustomWatchFace() {
        // Only the custom grid also gets the add-tile listener; the system grid gets neither it
        // nor the install listener and reacts to taps alone.
        mCustomNewWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mCustomNewWatchFaceAdapter.setRectangle(true);
        mCustomNewWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mCustomNewWatchFaceAdapter.setOnWatchFaceAddListener(()-> addCustomWatchFace());
        mCustomNewWatchFaceAdapter.setOnWatchFaceInstallListener((position, watchFaceViewMode) -> onInstallWatchFaceClick(position, watchFaceViewMode));

        FullyGridLayoutManager mCustomWatchFaceGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvCustomWatchFace.setLayoutManager(mCustomWatchFaceGridLayoutManager);
        mRvCustomWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvCustomWatchFace.setAdapter(mCustomNewWatchFaceAdapter);
    }

    private void initDownLoadWatchFace() {
        // Unlike the other two grids, this adapter is not switched to rectangle mode.
        mDownloadWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mDownloadWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mDownloadWatchFaceAdapter.setOnWatchFaceInstallListener((position, watchFaceViewMode) -> onInstallWatchFaceClick(position, watchFaceViewMode));
        FullyGridLayoutManager mDownloadWatchFaceGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvDownloadWatchFace.setLayoutManager(mDownloadWatchFaceGridLayoutManager);
        mRvDownloadWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvDownloadWatchFace.setAdapter(mDownloadWatchFaceAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming hidden does nothing; on becoming visible the data is reloaded only when
        // isUpdateLocalWatchFace has been set.
        if (!hidden) {
            if (isUpdateLocalWatchFace) {
                getPresenter().initSystemWatchFace();
            }
        }
    }

    public void setIsUpdateWatchFaceLocal(boolean isUpdate) {
        this.isUpdateLocalWatchFace = isUpdate;
    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog appears on the first progress report rather than when an install starts, and
        // later reports only move the bar.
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
        // On error the dialog closes without the success toast.
        mRoundnessProgressBarDialog.dismiss();
    }

    @Override
    public void updateHomeData(WatchFaceHomeViewMode homeViewMode) {
        mSystemWatchFaceAdapter.setData(homeViewMode.getSystemThumbViewModeList());
        // The add tile is enabled before the custom data is set; the custom list passes through
        // the presenter's subCustomThumbViewModeList with 8 before display, while the system and
        // downloaded lists are shown as given.
        mCustomNewWatchFaceAdapter.setShowAddItem(true);
        mCustomNewWatchFaceAdapter.setData(getPresenter().subCustomThumbViewModeList(homeViewMode.getCustomThumbViewModeList(), 8));
        mDownloadWatchFaceAdapter.setData(homeViewMode.getDownloadThumbViewModeList());
    }

    @OnClick(R.id.ll_all_custom)
    public void openAllCustomWatchFace(View view) {
        startActivity(new Intent(getActivity(), T51WatchFaceEditListActivity.class));
    }

    @OnClick(R.id.ll_all_down)
    public void openAllDownWatchFace(View view) {
        // Started for a result so onActivityResult can learn whether downloaded faces were changed
        // on that screen.
        startActivityForResult(new Intent(getActivity(), T51WatchFaceDownEditListActivity.class), openAllDownWatchFaceRequestCode);
    }

    private void addCustomWatchFace() {
        Intent intent = new Intent(getActivity(), L42pWatchFaceCustomActivity.class);
        startActivity(intent);
    }

    /**
     * Type 1 faces: an installed one goes to the presenter's selectCustomWatchFace, otherwise the
     * edit screen opens with the grid position and face type as extras.
     */
    private void onPersonalWatchFaceClick(int position, WatchFaceThumbViewMode watchFaceViewMode) {
        if (watchFaceViewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceViewMode);
        } else {
            Intent intent = new Intent(getActivity(), L42pWatchFaceEditActivity.class);
            intent.putExtra("watch_face_index", position);
            intent.putExtra("watch_face_type", watchFaceViewMode.getWatchFaceType());
            startActivity(intent);
        }
    }

    /**
     * Type 2 faces: installed ones go to selectCustomWatchFace; others open the custom screen with
     * the position and watch_edit_boolean set to true, unlike addCustomWatchFace, which passes no
     * extras.
     */
    private void onCustomWatchFaceClick(int position, WatchFaceThumbViewMode watchFaceViewMode) {
        if (watchFaceViewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceViewMode);
        } else {
            Intent intent = new Intent(getActivity(), L42pWatchFaceCustomActivity.class);
            intent.putExtra("watch_face_index", position);
            intent.putExtra("watch_edit_boolean", true);
            startActivity(intent);
        }
    }

    private void onServerWatchFaceClick(int position, WatchFaceThumbViewMode watchFaceViewMode) {
        // Both update flags are raised before acting, so the next time this fragment is shown it
        // reloads even if the install is still running.
        isUpdateLocalWatchFace = true;
        setIsUpdateOnLineWatchFace(true);
        if (watchFaceViewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceViewMode);
        } else {
            getPresenter().installWatchFace(position, watchFaceViewMode);
        }
    }

    private void onInstallWatchFaceClick(int position, WatchFaceThumbViewMode watchFaceViewMode) {
        long currentTime = System.currentTimeMillis();
        // Taps closer than 500 ms to the last accepted one are dropped without moving
        // lastClickTime; e.g. accepted at 1000, a tap at 1300 gives 300 and is ignored, one at
        // 1600 gives 600 and passes.
        if ((currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentTime;
        isUpdateLocalWatchFace = true;
        setIsUpdateOnLineWatchFace(true);
        // An accepted tap toggles the face: installed faces are uninstalled, others installed.
        if (watchFaceViewMode.isInstall()) {
            getPresenter().unInstallWatchFace(watchFaceViewMode);
        } else {
            getPresenter().installWatchFace(position, watchFaceViewMode);
        }
    }

    // Watch face types: 0 system, 1 personal, 2 custom, 3 server
    public void onWatchFaceClick(int position, WatchFaceThumbViewMode watchFaceViewMode) {
        // Type values other than 0 to 3 match no case, so the tap is ignored.
        switch (watchFaceViewMode.getWatchFaceType()) {
            case 0:
                getPresenter().selectSystemWatchFace(position);
                break;
            case 2:
                onCustomWatchFaceClick(position, watchFaceViewMode);
                break;
            case 3:
                onServerWatchFaceClick(position, watchFaceViewMode);
                break;

            case 1:
                onPersonalWatchFaceClick(position, watchFaceViewMode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the downloaded-list request with RESULT_OK and an intent updates state; the extra
        // defaults to false, so a missing extra clears isUpdateLocalWatchFace while the online
        // flag can only be raised.
        if (requestCode == openAllDownWatchFaceRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            isUpdateLocalWatchFace = data.getBooleanExtra(T51WatchFaceDownEditListFragment.isChangeDownWatchFaceTag, false);
            setIsUpdateOnLineWatchFace(isUpdateLocalWatchFace);
        }
    }

    private void setIsUpdateOnLineWatchFace(boolean isUpdate) {
        // A false argument leaves the flag untouched, which makes it a one-way latch.
        if (isUpdate) {
            isUpdateOnLineWatchFace = true;
        }
    }
}
