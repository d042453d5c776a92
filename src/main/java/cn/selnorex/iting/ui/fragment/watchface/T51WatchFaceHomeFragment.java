/*
 * Shows one of two child watch-face pages, local and online, in a shared container, switched by
 * two title tabs. mCurrentDisplay holds the active tab, and changeToDisplay applies it at initView
 * and on every tab change. Each switch restyles the tabs, hides the outgoing child and shows the
 * incoming one. It also moves a pending-refresh flag from the outgoing child to the incoming one
 * and clears it on the outgoing side, so each request to reload is delivered once.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class T51WatchFaceHomeFragment extends AppBaseFragment {

    private final String TAG = T51WatchFaceHomeFragment.class.getSimpleName();

    /**
     * Tab modes for mCurrentDisplay; it starts at local, so the first changeToDisplay shows the
     * local page.
     */
    private static final int DISPLAY_WATCHFACE_LOCAL = 0;
    private static final int DISPLAY_WATCHFACE_ONLINE = 1;
    private int mCurrentDisplay = DISPLAY_WATCHFACE_LOCAL;
    @BindView(R.id.ll_title_local)
    LinearLayout mLlTitleLocal;
    @BindView(R.id.tv_watchface_local)
    TextView mTvWatchfaceLocal;
    @BindView(R.id.ll_title_online)
    LinearLayout mLlTitleOnline;
    @BindView(R.id.tv_watchface_online)
    TextView mTvWatchfaceOnline;

    private T51WatchFaceLocalFragment mT51WatchFaceLocalFragment;
    private T51WatchFaceOnLineFragment mT51WatchFaceOnLineFragment;

    /**
     * These tags are used both to add the children and to find them again, so they must stay
     * identical in both places or restored children would be added a second time.
     */
    private static final String TAG_WATCHFACE_LOCAL = "t51_watchface_local";
    private static final String TAG_WATCHFACE_ONLINE = "t51_watchface_online";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_home_t51;
    }

    @Override
    public void initView() {
        // mCurrentDisplay still holds its initial local value here, so this creates or finds both
        // children and shows the local one.
        changeToDisplay();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({ R.id.ll_title_local })
    public void localTitleOnClick(View v) {
        // Returning early on the active tab keeps a repeat tap from committing the hide/show again
        // and from handing over the already-cleared flag a second time.
        if (mCurrentDisplay == DISPLAY_WATCHFACE_LOCAL) {
            return;
        }
        mCurrentDisplay = DISPLAY_WATCHFACE_LOCAL;
        changeToDisplay();
    }

    @OnClick({ R.id.ll_title_online })
    public void onLineTitleOnClick(View v) {
        if (mCurrentDisplay == DISPLAY_WATCHFACE_ONLINE) {
            return;
        }
        // Only the mode is switched here; changeToDisplay reads it to pick the branch.
        mCurrentDisplay = DISPLAY_WATCHFACE_ONLINE;
        changeToDisplay();
    }

    /**
     * Each child fragment is taken back by its tag or else created and added the first time only,
     * so later calls can dereference either one without a null check.
     */
    private void changeToDisplay() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // These are added to the child manager, so they go with this fragment; after a recreation
        // the restored ones are found by their tags instead of being added again.
        if (mT51WatchFaceLocalFragment == null) {
            mT51WatchFaceLocalFragment = (T51WatchFaceLocalFragment) fragmentManager.findFragmentByTag(TAG_WATCHFACE_LOCAL);
        }
        if (mT51WatchFaceOnLineFragment == null) {
            mT51WatchFaceOnLineFragment = (T51WatchFaceOnLineFragment) fragmentManager.findFragmentByTag(TAG_WATCHFACE_ONLINE);
        }
        if (mT51WatchFaceLocalFragment == null) {
            mT51WatchFaceLocalFragment = new T51WatchFaceLocalFragment();
            fragmentManager.beginTransaction().add(R.id.ll_fragment_container, mT51WatchFaceLocalFragment, TAG_WATCHFACE_LOCAL).commit();
        }
        if (mT51WatchFaceOnLineFragment == null) {
            mT51WatchFaceOnLineFragment = new T51WatchFaceOnLineFragment();
            fragmentManager.beginTransaction().add(R.id.ll_fragment_container, mT51WatchFaceOnLineFragment, TAG_WATCHFACE_ONLINE).commit();
        }
        // The selected tab gets the select color and the item background; the other tab gets the
        // unselected color and no background.
        if (mCurrentDisplay == DISPLAY_WATCHFACE_LOCAL) {
            mTvWatchfaceLocal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvWatchfaceOnline.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mLlTitleLocal.setBackgroundResource(R.drawable.shape_setting_item_bg);
            mLlTitleOnline.setBackground(null);

            if (mT51WatchFaceOnLineFragment != null) {
                fragmentManager.beginTransaction().hide(mT51WatchFaceOnLineFragment).commit();
            }
            // Hand-off: if the online page has set isUpdateWatchFaceLocal to true, the local page
            // receives true and the online flag drops to false. Reopening the local tab later
            // passes false, unless the online page sets it again.
            mT51WatchFaceLocalFragment.setIsUpdateWatchFaceLocal(mT51WatchFaceOnLineFragment.isUpdateWatchFaceLocal);
            mT51WatchFaceOnLineFragment.isUpdateWatchFaceLocal = false;

            // Commits are queued, so the earlier add and hide run before this show.
            fragmentManager.beginTransaction().show(mT51WatchFaceLocalFragment).commit();
        } else {

            mTvWatchfaceOnline.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvWatchfaceLocal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mLlTitleLocal.setBackground(null);
            mLlTitleOnline.setBackgroundResource(R.drawable.shape_setting_item_bg);

            if (mT51WatchFaceLocalFragment != null) {
                fragmentManager.beginTransaction().hide(mT51WatchFaceLocalFragment).commit();
            }

            // This mirrors the local branch. The local page raises isUpdateOnLineWatchFace when a
            // face is installed, uninstalled or changed in the download list, and here it is
            // passed to the online page and then reset.
            mT51WatchFaceOnLineFragment.setIsChangeOnLineWatchFaceBoolean(mT51WatchFaceLocalFragment.isUpdateOnLineWatchFace);
            mT51WatchFaceLocalFragment.isUpdateOnLineWatchFace = false;

            fragmentManager.beginTransaction().show(mT51WatchFaceOnLineFragment).commit();
        }

    }

    /**
     * Clicks reach this fragment through the bound tab handlers, so this override does nothing.
     */
    @Override
    public void clickView(View view) {

    }
}
