/*
 * First binding screen. The add button opens pairing when AppUtils.checkCanBindDevice allows it,
 * the skip button goes to MainActivity, and back ends the app process.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;

/***
 * 绑定设备页面
 */

public class DeviceBindFragment extends AppBaseFragment {

    @BindView(R.id.btn_add_device)
    Button mBtnAddDevice;
    @BindView(R.id.btn_skip_device)
    Button mBtnSkipDevice;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_bind;
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnAddDevice,mBtnSkipDevice);
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_add_device:
                if(!AppUtils.checkCanBindDevice(getActivity())){
                    return;
                }
                // This screen is not finished here, so it stays under the pairing flow.
                ActivityUtils.goToPairActivity();
                break;
            case R.id.btn_skip_device://表明用户不想关联手表,跳过绑定设备，进入首页
                ActivityUtils.startActivity(this, MainActivity.class);
                // Finishing after starting MainActivity stops back from returning to this screen.
                finishActivity();
                break;
        }
    }

    @Override
    protected void onBackPressed() {
        AppUtils.killProcess();
    }
}
