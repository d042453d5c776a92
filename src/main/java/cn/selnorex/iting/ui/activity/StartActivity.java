/*
 * Start screen that switches its window to fullscreen before creation and shows a new
 * StartFragment.
 */
package cn.selnorex.iting.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.common.StartFragment;

public class StartActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place before the base class
        // builds any content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏设置，隐藏窗口所有装饰
        super.onCreate(savedInstanceState);
    }

    @Override
    public AppBaseFragment createFragment() {
        return new StartFragment();
    }
}
