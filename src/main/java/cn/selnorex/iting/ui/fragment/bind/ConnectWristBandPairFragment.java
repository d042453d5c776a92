/*
 * Supplies only the layout for the wristband pair screen; clickView is empty, so clicks do
 * nothing.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class ConnectWristBandPairFragment extends AppBaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_connect_wrist_band_pair;
    }

    @Override
    public void clickView(View view) {

    }
}
