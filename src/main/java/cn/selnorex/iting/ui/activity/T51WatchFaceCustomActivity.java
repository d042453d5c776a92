/*
 * MVP activity whose createFragment returns a new T51WatchFaceCustomFragment, declared with the
 * WatchFaceCustomPresenter type argument.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.SingleMVPFragmentActivity;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.watchface.WatchFaceCustomPresenter;
import cn.selnorex.iting.ui.fragment.watchface.T51WatchFaceCustomFragment;

public class T51WatchFaceCustomActivity extends SingleMVPFragmentActivity {
    @Override
    public MVPFragment<WatchFaceCustomPresenter> createFragment() {
        return new T51WatchFaceCustomFragment();
    }
}
