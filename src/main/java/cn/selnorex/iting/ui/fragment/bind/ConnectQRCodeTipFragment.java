/*
 * Shows a QR code tip screen and forwards the watch type to one of two follow-up screens. initData
 * takes the watch type from the host Intent, and initView then adjusts the tip text for it, so
 * initData must run first. The next button opens the QR pairing screen after a bind check, and the
 * right-hand manual text opens the wristband pairing tip screen; both screens receive the watch
 * type.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.ui.activity.ConnectQRCodePairActivity;
import cn.selnorex.iting.ui.activity.ConnectWristBandPairTipActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;

public class ConnectQRCodeTipFragment extends AppBaseFragment
{
    @BindView(R.id.tv_right)
    TextView mTvManual;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_qr_open_tip)
    TextView mTvQrOpenTip;

    /**
     * This is 0 when the Intent lacks watch_type or the activity was gone in initData, and 0 keeps
     * the layout's own tip text.
     */
    private int mWatchType;

    @Override
    public void initData()
    {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        mWatchType = activity.getIntent().getIntExtra("watch_type", 0);
    }

    @Override
    public void initView()
    {
        setTitle(R.string.binding, false);
        showBackIcon();
        setRightText(R.string.manual, ContextCompat.getColor(getActivity(), R.color.colorQRCodeManual), 14);
        // watch type 3 uses the crown to open the QR code
        if (mWatchType == 3) {
            mTvQrOpenTip.setText(R.string.crown_open_qr_tip);
        }
    }

    @Override
    public void initEvent()
    {
        // Both the manual label and the next button route to clickView.
        setOnclickListener(mTvManual, mBtnNext);
    }

    @Override
    public void clickView(View view)
    {
        switch (view.getId()) {
            case R.id.btn_next:
                goToQRBindActivity();
                break;

            case R.id.tv_right:
                // The manual path skips the bind check that the next button applies and only
                // carries the watch type.
                Intent intent = new Intent(getActivity(), ConnectWristBandPairTipActivity.class);
                intent.putExtra("watch_type", mWatchType);
                ActivityUtils.startActivity(getActivity(), intent);
                break;
        }
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_connect_qr_code_tip;
    }

    private void goToQRBindActivity()
    {
        // The bind conditions are checked first, and if they fail no pairing screen opens.
        if (!AppUtils.checkCanBindDevice(getActivity())) {
            return;
        }
        Intent intent = new Intent(getActivity(), ConnectQRCodePairActivity.class);
        intent.putExtra("watch_type", mWatchType);
        ActivityUtils.startActivity(getActivity(), intent);
    }
}
