package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.ConnectQRCodePairFragment;

/**
 * Hosts a single ConnectQRCodePairFragment, pairing by the watch's QR code.
 */
public class ConnectQRCodePairActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so no state is shared between screens.
        return new ConnectQRCodePairFragment();
    }

}
