/*
 * Screen that hands the single-MVP-fragment base class a new L42pWatchFaceEditFragment.
 * createFragment narrows its return type to an MVPFragment bound to WatchFaceEditPresenter.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceEditPresenter;
import cn.selnorex.iting.ui.fragment.watchface.l42p.L42pWatchFaceEditFragment;

public class L42pWatchFaceEditActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment<WatchFaceEditPresenter> createFragment() {
        return new L42pWatchFaceEditFragment();
    }

}
