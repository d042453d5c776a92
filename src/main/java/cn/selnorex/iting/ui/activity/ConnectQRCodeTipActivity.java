package cn.selnorex.iting.ui.activity;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.ui.fragment.bind.ConnectQRCodeTipFragment;

/**
 * Hosts a single ConnectQRCodeTipFragment, the tip before scanning the QR code.
 */
public class ConnectQRCodeTipActivity extends SingleFragmentActivity {

    @Override
    public AppBaseFragment createFragment() {
        // A fresh fragment on every call, so no state is shared between screens.
        return new ConnectQRCodeTipFragment();
    }

}
