/*
 * Switches the watch face screen between the local and online list fragments. changeToDisplay
 * creates both children once, adds them to one container, and then shows the chosen child and
 * hides the other. The tab click handlers set mCurrentDisplay before calling it. On each switch,
 * an update flag set by the child being hidden is handed to the child being shown and then
 * cleared.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

/**
 * 根据Tab“本地” / “在线”，显示相对应的Fragment.
 */
public class L42pWatchFaceHomeFragment extends AppBaseFragment {
    /**
     * Values of mCurrentDisplay; the screen opens on the local tab.
     */
    private static final int DISPLAY_WATCHFACE_LOCAL = 0;
    private static final int DISPLAY_WATCHFACE_ONLINE = 1;

    private final String TAG = "L42pWatchFaceHomeFragment";

    private int mCurrentDisplay = DISPLAY_WATCHFACE_LOCAL;

    private L42pWatchFaceLocalFragment mL42pWatchFaceLocalFragment;
    private L42pWatchFaceOnLineFragment mL42pWatchFaceOnLinelFragment;


    @BindView(R.id.ll_title_local)
    LinearLayout mLlTitleLocal;
    @BindView(R.id.tv_watchface_local)
    TextView mTvWatchfaceLocal;
    @BindView(R.id.ll_title_online)
    LinearLayout mLlTitleOnline;
    @BindView(R.id.tv_watchface_online)
    TextView mTvWatchfaceOnline;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watchface_home_t51;
    }

    @Override
    public void initData() {
        Log.w(TAG, "这个是42AP啦");

    }

    @Override
    public void initView() {
        // The first call creates and adds both children.
        changeToDisplay();
    }

    @Override
    public void clickView(View view) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @OnClick(R.id.ll_title_local)
    public void localTitleOnClick(View view) {
        // A tap on the tab already showing does nothing, so no extra transactions are committed.
        if (mCurrentDisplay == DISPLAY_WATCHFACE_LOCAL) {
            return;
        }
        mCurrentDisplay = DISPLAY_WATCHFACE_LOCAL;
        changeToDisplay();
    }

    @OnClick(R.id.ll_title_online)
    public void onLineTitleOnClick(View view) {
        if (mCurrentDisplay == DISPLAY_WATCHFACE_ONLINE) {
            return;
        }
        mCurrentDisplay = DISPLAY_WATCHFACE_ONLINE;
        changeToDisplay();
    }

    private void changeToDisplay() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Both children are created together, so a non-null check on either one prevents adding
        // duplicates on later calls.
        if (mL42pWatchFaceLocalFragment == null && mL42pWatchFaceOnLinelFragment == null) {
            mL42pWatchFaceLocalFragment = new L42pWatchFaceLocalFragment();
            mL42pWatchFaceOnLinelFragment = new L42pWatchFaceOnLineFragment();
            // Each add, hide and show is committed in its own transaction.
            fragmentManager.beginTransaction().add(R.id.ll_fragment_container, mL42pWatchFaceLocalFragment).commit();
            fragmentManager.beginTransaction().add(R.id.ll_fragment_container, mL42pWatchFaceOnLinelFragment).commit();
        }
        if (mCurrentDisplay == DISPLAY_WATCHFACE_LOCAL) {
            // Highlights the local tab's text and background and clears the online tab's.
            mTvWatchfaceLocal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvWatchfaceOnline.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mLlTitleLocal.setBackgroundResource(R.drawable.shape_setting_item_bg);
            mLlTitleOnline.setBackground(null);
            if (mL42pWatchFaceOnLinelFragment != null) {
                fragmentManager.beginTransaction().hide(mL42pWatchFaceOnLinelFragment).commit();
            }
            // Hands the online child's flag to the local child and resets it, so each flag is
            // delivered at most once.
            mL42pWatchFaceLocalFragment.setIsUpdateWatchFaceLocal(mL42pWatchFaceOnLinelFragment.isUpdateWatchFaceLocal);
            mL42pWatchFaceOnLinelFragment.isUpdateWatchFaceLocal = false;
            fragmentManager.beginTransaction().show(mL42pWatchFaceLocalFragment).commit();
        } else {
            // Highlights the online tab and clears the local one.
            mTvWatchfaceOnline.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvWatchfaceLocal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mLlTitleLocal.setBackground(null);
            mLlTitleOnline.setBackgroundResource(R.drawable.shape_setting_item_bg);
            if (mL42pWatchFaceLocalFragment != null) {
                fragmentManager.beginTransaction().hide(mL42pWatchFaceLocalFragment).commit();
            }
            // The same one-time hand-off in the other direction, from the local child's flag to
            // the online child.
            mL42pWatchFaceOnLinelFragment.setIsChangeOnLineWatchFaceBoolean(mL42pWatchFaceLocalFragment.isUpdateOnLineWatchFace);
            mL42pWatchFaceLocalFragment.isUpdateOnLineWatchFace = false;
            fragmentManager.beginTransaction().show(mL42pWatchFaceOnLinelFragment).commit();
        }
    }


}
