/*
 * MVP activity whose createFragment returns a new T51WatchFaceDownEditListFragment, declared with
 * the WatchFacePresenter type argument.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFacePresenter;
import cn.selnorex.iting.ui.fragment.watchface.T51WatchFaceDownEditListFragment;

public class T51WatchFaceDownEditListActivity extends SingleMVPFragmentActivity {
    @Override
    public MVPFragment<WatchFacePresenter> createFragment() {
        return new T51WatchFaceDownEditListFragment();
    }
}
