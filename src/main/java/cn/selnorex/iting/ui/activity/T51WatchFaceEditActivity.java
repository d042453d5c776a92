/*
 * MVP activity whose createFragment returns a new T51WatchFaceEditFragment, declared with the
 * WatchFaceEditPresenter type argument.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceEditPresenter;
import cn.selnorex.iting.ui.fragment.watchface.T51WatchFaceEditFragment;

public class T51WatchFaceEditActivity extends SingleMVPFragmentActivity {
    @Override
    public MVPFragment<WatchFaceEditPresenter> createFragment() {
        return new T51WatchFaceEditFragment();
    }
}
