/*
 * Watch face management screen that overrides SingleFragmentActivity's createFragment hook to
 * return a new WatchfaceFragment on every call.
 */
package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.watchface.WatchfaceFragment;

/**
 * 表盘管理
 */
public class WatchfaceActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        return new WatchfaceFragment();
    }

}
