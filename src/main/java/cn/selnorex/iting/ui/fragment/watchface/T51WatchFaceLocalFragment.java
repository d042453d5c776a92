/*
 * Local watch-face page: three grids, for system, custom and downloaded faces, filled by
 * updateHomeData and reloaded through the presenter on every resume. Taps are sent by face type to
 * select, install or uninstall calls on the presenter, or to editor activities. Install progress
 * comes back through the OTA callbacks and drives a 0–100 progress dialog. Two flags link it to
 * the home fragment: isUpdateLocalWatchFace triggers a reload when this page is shown again, and
 * isUpdateOnLineWatchFace is read and cleared by the home fragment when it switches to the online
 * page.
 */
package cn.selnorex.iting.ui.fragment.watchface;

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
import cn.selnorex.iting.ui.activity.T51WatchFaceCustomActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceDownEditListActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditListActivity;
import cn.selnorex.iting.utils.RecyclerViewSpacesItemDecoration;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FullyGridLayoutManager;
import cn.selnorex.watchface.viewmode.WatchFaceHomeViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

public class T51WatchFaceLocalFragment extends MVPFragment<WatchFacePresenter> implements WatchFaceHomeView {

    private final String TAG = T51WatchFaceLocalFragment.class.getSimpleName();

    /**
     * Request code for the download list activity; onActivityResult accepts a result only when the
     * code matches this value.
     */
    public static int openAllDownWatchFaceRequestCode = 0x33;

    @BindView(R.id.rv_system_watchface)
    RecyclerView mRvSystemWatchFace;
    @BindView(R.id.rv_custom_watchface)
    RecyclerView mRvCustomWatchFace;
    @BindView(R.id.rv_download_watchface)
    RecyclerView mRvDownloadWatchFace;

    private NewWatchFaceAdapter mSystemWatchFaceAdapter;
    private NewWatchFaceAdapter mCustomNewWatchFaceAdapter;
    private NewWatchFaceAdapter mDownloadWatchFaceAdapter;

    private RoundProgressBarDialog mRoundnessProgressBarDialog;

    /**
     * Times of the last accepted server-face and install clicks. They start at 0, so the first
     * click of each kind always passes the 500 ms check.
     */
    private long lastServerWatchFaceClickTime;
    private long lastInstallWatchFaceClickTime;
    /**
     * Protected so the home fragment in the same package can read and reset it. This class only
     * ever sets it to true.
     */
    protected boolean isUpdateOnLineWatchFace = false;
    /**
     * Overwritten by the home fragment on each switch to the local tab, and also set here after
     * installs, uninstalls or download-list changes.
     */
    protected boolean isUpdateLocalWatchFace = false;
    private final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_local_t51;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are requested again each time the page resumes, even without a pending flag.
        getPresenter().initSystemWatchFace();
    }

    @Override
    public void initView() {
        // updateHomeData and the OTA callbacks use these adapters and the dialog without null
        // checks, so they must be created before any of those calls arrive.
        initSystemWatchFace();
        initCustomWatchFace();
        initDownLoadWatchFace();
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        // Progress values are passed to the dialog unchanged, so they are expected on a 0–100
        // scale.
        mRoundnessProgressBarDialog.setMaxProgress(100);
    }

    private void initSystemWatchFace() {
        mSystemWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mSystemWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        // Three columns, with 22 dp of spacing converted to pixels for this screen.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvSystemWatchFace.setLayoutManager(fullyGridLayoutManager);
        mRvSystemWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22.0F)));
        mRvSystemWatchFace.setAdapter(mSystemWatchFaceAdapter);
    }

    private void initCustomWatchFace() {
        mCustomNewWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mCustomNewWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        // Only the custom grid gets an add tile handler. Both custom and download grids get an
        // install handler; the system grid only supports selection.
        mCustomNewWatchFaceAdapter.setOnWatchFaceAddListener(this::addCustomWatchFace);
        mCustomNewWatchFaceAdapter.setOnWatchFaceInstallListener(this::onInstallWatchFaceClick);

        FullyGridLayoutManager mFullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvCustomWatchFace.setLayoutManager(mFullyGridLayoutManager);
        mRvCustomWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22.0F)));
        mRvCustomWatchFace.setAdapter(mCustomNewWatchFaceAdapter);
    }

    private void initDownLoadWatchFace() {
        mDownloadWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mDownloadWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mDownloadWatchFaceAdapter.setOnWatchFaceInstallListener(this::onInstallWatchFaceClick);

        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvDownloadWatchFace.setLayoutManager(fullyGridLayoutManager);
        mRvDownloadWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22.0F)));
        mRvDownloadWatchFace.setAdapter(mDownloadWatchFaceAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the page becomes visible and a refresh is pending. The flag is not
        // cleared here; it keeps its value until the home fragment or a later click overwrites it.
        if (!hidden && isUpdateLocalWatchFace) {
            getPresenter().initSystemWatchFace();
        }
    }

    public void setIsUpdateWatchFaceLocal(boolean isUpdateLocalWatchFace) {
        this.isUpdateLocalWatchFace = isUpdateLocalWatchFace;
    }

    @Override
    public void onOTAWatchFaceProgress(int progress) {
        // The dialog opens on the first progress event, and later events only update the value.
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
    public void updateHomeData(WatchFaceHomeViewMode watchFaceHomeViewMode) {
        mSystemWatchFaceAdapter.setData(watchFaceHomeViewMode.getSystemThumbViewModeList());
        // The add tile is enabled before the data is set. The custom list is first passed through
        // the presenter with the argument 8 before it reaches the adapter.
        mCustomNewWatchFaceAdapter.setShowAddItem(true);
        mCustomNewWatchFaceAdapter.setData(getPresenter().subCustomThumbViewModeList(watchFaceHomeViewMode.getCustomThumbViewModeList(),8));
        mDownloadWatchFaceAdapter.setData(watchFaceHomeViewMode.getDownloadThumbViewModeList());
    }

    @OnClick({ R.id.ll_all_custom })
    public void openAllCustomWatchFace(View v) {
        Intent editListIntent = new Intent(getActivity(), T51WatchFaceEditListActivity.class);
        startActivity(editListIntent);
    }

    @OnClick({ R.id.ll_all_down })
    public void openAllDownWatchFace(View v) {
        Intent editListIntent = new Intent(getActivity(), T51WatchFaceDownEditListActivity.class);
        // Started for a result so the list can report back through onActivityResult whether
        // downloaded faces changed.
        startActivityForResult(editListIntent, openAllDownWatchFaceRequestCode);
    }

    private void addCustomWatchFace() {
        Intent intent = new Intent(getActivity(), T51WatchFaceCustomActivity.class);
        startActivity(intent);
    }


    private void onPersonalWatchFaceClick(int index, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        // An installed personal face is selected directly. Otherwise the face editor opens with
        // the grid index and face type as extras.
        if (watchFaceThumbViewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceThumbViewMode);
        } else {
            Intent editIntent = new Intent(getActivity(), T51WatchFaceEditActivity.class);
            editIntent.putExtra("watch_face_index", index);
            editIntent.putExtra("watch_face_type", watchFaceThumbViewMode.getWatchFaceType());
            startActivity(editIntent);
        }
    }

    private void onCustomWatchFaceClick(int index, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        if (watchFaceThumbViewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceThumbViewMode);
        } else {
            // An uninstalled custom face opens the custom face screen with its index, and
            // watch_edit_boolean set to true.
            Intent editIntent = new Intent(getActivity(), T51WatchFaceCustomActivity.class);
            editIntent.putExtra("watch_face_index", index);
            editIntent.putExtra("watch_edit_boolean", true);
            startActivity(editIntent);
        }
    }

    private void onServerWatchFaceClick(int index, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        long curTime = System.currentTimeMillis();
        // Throttle example: a click at 1000 ms is accepted; one at 1300 ms is dropped because 300
        // is less than 500; one at 1600 ms is accepted. The timestamp moves only on accepted
        // clicks.
        if (curTime - lastServerWatchFaceClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastServerWatchFaceClickTime = curTime;
        // Both refresh flags are raised before the presenter call, whatever its outcome, so this
        // page and the online page reload on their next showing.
        isUpdateLocalWatchFace = true;
        setIsUpdateOnLineWatchFace(true);
        if (watchFaceThumbViewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(watchFaceThumbViewMode);
        } else {
            getPresenter().installWatchFace(index, watchFaceThumbViewMode);
        }
    }

    /**
     * The install button toggles: an installed face is uninstalled, any other face is installed.
     * Its timestamp is separate, so server taps and install taps do not throttle each other.
     */
    private void onInstallWatchFaceClick(int index, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        long curTime = System.currentTimeMillis();
        if (curTime - lastInstallWatchFaceClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastInstallWatchFaceClickTime = curTime;
        isUpdateLocalWatchFace = true;
        setIsUpdateOnLineWatchFace(true);
        if (watchFaceThumbViewMode.isInstall()) {
            getPresenter().unInstallWatchFace(watchFaceThumbViewMode);
        } else {
            getPresenter().installWatchFace(index, watchFaceThumbViewMode);
        }
    }

    public void onWatchFaceClick(int index, WatchFaceThumbViewMode watchFaceThumbViewMode) {
        // 0: system, 1: personal, 2: custom, 3: server
        switch (watchFaceThumbViewMode.getWatchFaceType()) {
            case 0:
                // System faces are selected by grid index alone. Type values outside 0–3 fall to
                // default and are ignored.
                getPresenter().selectSystemWatchFace(index);
                break;
            case 1:
                onPersonalWatchFaceClick(index, watchFaceThumbViewMode);
                break;
            case 2:
                onCustomWatchFaceClick(index, watchFaceThumbViewMode);
                break;
            case 3:
                onServerWatchFaceClick(index, watchFaceThumbViewMode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the download list that carries data is used; a missing extra
        // reads as false.
        if (requestCode == openAllDownWatchFaceRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            isUpdateLocalWatchFace = data.getBooleanExtra(T51WatchFaceDownEditListFragment.isChangeDownWatchFaceTag, false);
            // The local flag takes the result as is, but the online flag can only be raised here,
            // so a false result keeps an earlier true.
            setIsUpdateOnLineWatchFace(isUpdateLocalWatchFace);
        }
    }

    /**
     * One-way setter: false is ignored, and only the home fragment resets the flag after handing
     * it to the online page.
     */
    private void setIsUpdateOnLineWatchFace(boolean isChangeOnLineWatchFace) {
        if (isChangeOnLineWatchFace) {
            isUpdateOnLineWatchFace = true;
        }
    }

}
