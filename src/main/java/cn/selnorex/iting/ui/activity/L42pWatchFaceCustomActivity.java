/*
 * Screen that hands the single-MVP-fragment base class a new L42pWatchFaceCustomFragment.
 * createFragment narrows its return type to an MVPFragment bound to WatchFaceCustomPresenter.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceCustomPresenter;
import cn.selnorex.iting.ui.fragment.watchface.l42p.L42pWatchFaceCustomFragment;

public class L42pWatchFaceCustomActivity extends SingleMVPFragmentActivity {

    @Override
    public MVPFragment<WatchFaceCustomPresenter> createFragment() {
        return new L42pWatchFaceCustomFragment();
    }
}
