/*
 * Shows the downloaded watch faces in a three-column grid where the user can edit, install,
 * uninstall, select or delete them. initData asks the presenter to load the system watch faces,
 * and updateHomeData fills the adapter. Adapter callbacks route each click to the presenter or
 * open an edit screen chosen by watch-face type. OTA progress drives a progress dialog, and
 * finishActivity returns a result saying whether local faces were changed.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.app.Activity;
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

public class T51WatchFaceDownEditListFragment extends MVPFragment<WatchFacePresenter> implements WatchFaceHomeView {


    @BindView(R.id.rv_down_watchface)
    RecyclerView mRvDownWatchFace;


    private NewWatchFaceAdapter mNewWatchFaceAdapter;

    /**
     * Toggled by the right-hand action-bar text; while true the adapter shows delete icons and the
     * text reads cancel.
     */
    private boolean isEditMode;
    private RoundProgressBarDialog mRoundnessProgressBarDialog;
    /**
     * Time of the last accepted install click, used with MIN_CLICK_DELAY_TIME to drop rapid
     * repeats.
     */
    private long lastInstallWatchFaceClickTime;

    final String TAG = "T51WatchFaceEditListFragment";


    private final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Extra key under which finishActivity reports isUpdateLocalWatchFace to the caller.
     */
    public static String isChangeDownWatchFaceTag = "isChangeDownWatchFace";
    /**
     * Set once any delete, install or uninstall is requested and never reset here, so the result
     * reports whether any such change was asked for.
     */
    private boolean isUpdateLocalWatchFace = false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_down_edit_list;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initData() {
        // The presenter answers asynchronously through updateHomeData.
        getPresenter().initSystemWatchFace();
    }

    @Override
    public void initView() {
        initActionBar();
        initCustomWatchFace();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initActionBar() {
        getActionBar()
                .setRightText(R.string.edit, ContextCompat.getColor(getActivity(), R.color.colorAccent), 15)
                .showBackIcon()
                .setTitle(getAppContext().getString(R.string.edit_watchface), false)
                .setRightTextClickListener((view)->{
                    // Flipping the flag and then calling updateEditMode keeps the delete icons and
                    // the button text in step.
                    isEditMode = !isEditMode;
                    updateEditMode();
                });
    }



    private void updateEditMode() {
        mNewWatchFaceAdapter.setShowDeleteIcon(isEditMode);
        getActionBar().setRightText(isEditMode?R.string.cancel: R.string.edit, ContextCompat.getColor(getActivity(), R.color.colorAccent), 15);
    }

    private void initCustomWatchFace() {
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
        mRoundnessProgressBarDialog.setMaxProgress(100);
        mNewWatchFaceAdapter = new NewWatchFaceAdapter(getActivity());
        mNewWatchFaceAdapter.setOnWatchFaceListener(this::onWatchFaceClick);
        mNewWatchFaceAdapter.setOnWatchFaceAddListener(() -> {
            addCustomWatchFace();
        });
        mNewWatchFaceAdapter.setOnWatchFaceInstallListener((position, viewMode) -> {
            onInstallWatchFaceClick(position, viewMode);
        });

        mNewWatchFaceAdapter.setOnWatchFaceDeleteListener((position, viewMode) -> {
            onDeleteWatchFaceClick(position, viewMode);
        });

        // The grid uses three columns with 22 dp spacing between items.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRvDownWatchFace.setLayoutManager(fullyGridLayoutManager);
        mRvDownWatchFace.addItemDecoration(new RecyclerViewSpacesItemDecoration(UIUtil.dp2px(getActivity(), 22)));
        mRvDownWatchFace.setAdapter(mNewWatchFaceAdapter);

    }



    private void onDeleteWatchFaceClick(int position, WatchFaceThumbViewMode viewMode) {
        isUpdateLocalWatchFace = true;
        getPresenter().deleteWatchFace(viewMode);

    }

    private void onPersonalWatchFaceClick(int position, WatchFaceThumbViewMode viewMode) {
        // An installed face is only selected on the watch; otherwise the edit screen opens with
        // the position and the watch-face type.
        if (viewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(viewMode);
            return;
        }
        Intent intent = new Intent(getActivity(), T51WatchFaceEditActivity.class);
        // This literal matches the value of T51WatchFaceCustomFragment.KEY_WATCH_FACE_INDEX.
        intent.putExtra("watch_face_index", position);
        intent.putExtra("watch_face_type", viewMode.getWatchFaceType());
        startActivity(intent);
    }



    private void onCustomWatchFaceClick(int position, WatchFaceThumbViewMode viewMode) {
        if (viewMode.isInstall()) {
            getPresenter().selectCustomWatchFace(viewMode);
            return;
        }
        Intent intent = new Intent(getActivity(), T51WatchFaceCustomActivity.class);
        intent.putExtra(T51WatchFaceCustomFragment.KEY_WATCH_FACE_INDEX, position);
        // Opening with edit set to true makes the custom fragment restore the face's attached
        // components.
        intent.putExtra(T51WatchFaceCustomFragment.KEY_WATCH_FACE_IS_EDIT, true);
        startActivity(intent);
    }

    private void onInstallWatchFaceClick(int position, WatchFaceThumbViewMode viewMode) {
        // For example, clicks at 1000, 1300 and 1600 ms: 1300 is dropped because 300 is under 500,
        // and 1600 is accepted because the stored time is still 1000, giving a gap of 600.
        long t1 = System.currentTimeMillis();
        // Ignore repeated clicks within the minimum delay
        if ((t1 - lastInstallWatchFaceClickTime) < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastInstallWatchFaceClickTime = t1;
        // The flag is set before the branch, so both uninstall and install count as a local
        // change.
        isUpdateLocalWatchFace = true;
        // The same button toggles: an installed face is uninstalled, and any other face is
        // installed at its position.
        if (viewMode.isInstall()) {
            getPresenter().unInstallWatchFace(viewMode);
            return;
        }
        getPresenter().installWatchFace(position, viewMode);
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
        mRoundnessProgressBarDialog.dismiss();
    }

    public void onWatchFaceClick(int position, WatchFaceThumbViewMode viewMode) {
        // Type 2 goes to the custom editor and type 1 to the personal editor; any other type is
        // ignored.
        switch (viewMode.getWatchFaceType()) {
            case 2:
                onCustomWatchFaceClick(position, viewMode);
                break;
            case 1:
                onPersonalWatchFaceClick(position, viewMode);
                break;
            default:
                break;
        }
    }


    @Override
    public void updateHomeData(WatchFaceHomeViewMode viewMode) {
        // Only the downloaded thumbnail list from the home view mode is shown here.
        mNewWatchFaceAdapter.setData(viewMode.getDownloadThumbViewModeList());
    }


    private void addCustomWatchFace() {

    }

    @Override
    public void finishActivity() {
        if (getActivity() != null){
            // The flag is written into the activity's own launch intent, which is then returned as
            // the RESULT_OK data; nothing happens if the fragment is no longer attached.
            Intent intent = getActivity().getIntent();
            intent.putExtra(isChangeDownWatchFaceTag,isUpdateLocalWatchFace);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }
}
