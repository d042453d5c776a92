/*
 * Fragment that only supplies fragment_x11_watchface as its layout and ignores clicks in
 * clickView.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class X11WatchFaceFragment extends AppBaseFragment
{

    @Override
    public void clickView(View v)
    {

    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_x11_watchface;
    }
}
