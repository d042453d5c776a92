/*
 * Shows a permissions screen that the user can leave only by granting every permission in
 * ConfigUtils.getAllRequestPermissions(). A list explains each permission, and the agree button
 * starts the system request with code 34319. The results go through EasyPermissions to
 * onPermissionsGranted or onPermissionsDenied. Full approval posts two events and closes the host
 * activity. Any denial shows a dialog that links to this app's system settings page.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.commonmodel.model.PermissionEventMode;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.RequestPermissionAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.presenter.util.LogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限请求页面
 */
public class RequestPermissionFragment extends AppBaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Log tag for the grant, denial and denied-list messages.
     */
    private static final String TAG = "RequestPermission";

    @BindView(R.id.rv_request_permission)
    RecyclerView mRvRequestPermission;
    @BindView(R.id.btn_agree)
    Button mBtnAgree;
    /**
     * At most one refusal dialog is kept; each new denial replaces it.
     */
    private CommonTipDialog mRefuseTipDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_request_permission;
    }

    @Override
    public void initView() {
        setTitle(R.string.permission, false);
        mRvRequestPermission.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list content comes from the fixed Configs.REQUEST_PERMISSION_INFOS array, not from
        // which permissions are still missing.
        RequestPermissionAdapter adapter = new RequestPermissionAdapter(getContext(), Arrays.asList(Configs.REQUEST_PERMISSION_INFOS));
        mRvRequestPermission.setAdapter(adapter);
        // Only the log output is used; the returned list is discarded.
        findDeniedPermissions(ConfigUtils.getAllRequestPermissions());
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnAgree);
    }


    @Override
    protected void onBackPressed() {
        //禁用返回键
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                AppUtils.showRequestPermission(this, 34319);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the raw results and calls back onPermissionsGranted and/or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.i(TAG, "onPermissionsGranted->perms:" + perms);
        // A partial grant does nothing here. For example, with 5 configured permissions and 4
        // granted, the sizes differ, so no event is posted and the activity stays open.
        if (requestCode == 34319 && perms.size() == ConfigUtils.getAllRequestPermissions().length) {
            // Message type 9 and the PermissionEventMode carrying the granted list are both posted
            // before the host activity finishes.
            EventBus.getDefault().post(new EventBusMsg(9));
            EventBus.getDefault().post(new PermissionEventMode(perms));
            Activity hostActivity = getActivity();
            if (hostActivity != null) {
                hostActivity.finish();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.i(TAG, "onPermissionsDenied->perms:" + perms);
        // The result is only logged; it re-checks which permissions are still missing after this
        // denial.
        findDeniedPermissions(ConfigUtils.getAllRequestPermissions());
        // An old dialog that is still showing is dismissed first, so two refusal dialogs never
        // stack.
        if (mRefuseTipDialog != null && mRefuseTipDialog.isShowing()) {
            mRefuseTipDialog.dismiss();
            mRefuseTipDialog = null;
        }
        mRefuseTipDialog = new CommonTipDialog(getActivity())
                .setCustomTitle(R.string.permission_title)
                .setDes(getString(R.string.permission_refused_tip, AppUtils.getPermissionDes(getActivity(), perms)))
                .setOKText(R.string.permission_setting)
                .setDialogListener(new OnCommonTipDialogListener() {
                    @Override
                    public void onOK() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A package URI for this app opens its own detail page in system settings,
                        // where the user can grant permissions by hand.
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        ActivityUtils.startActivity(getActivity(), intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        mRefuseTipDialog.show();
    }

    /**
     * 从需要请求的权限列表中找出未授权的权限
     *
     * @param needRequestPermissions 需要请求的权限列表
     * @return 未授权的权限列表
     */
    private List<String> findDeniedPermissions(String[] needRequestPermissions) {
        // An empty list is returned when the fragment has no host activity.
        List<String> needRequestPermissonList = new ArrayList<>();
        if (getActivity() == null) {
            return needRequestPermissonList;
        }
        // Before API 23, or when the app targets below 23, permissions count as granted at
        // install, so nothing is added.
        if (Build.VERSION.SDK_INT >= 23 && getActivity().getApplicationInfo().targetSdkVersion >= 23) {
            try {
                for (String perm : needRequestPermissions) {
                    // The method is looked up by reflection on the host activity and then run for
                    // each permission; any failure is caught and printed, and the permissions
                    // already collected are returned.
                    Method checkSelfMethod = getActivity().getClass().getMethod("checkSelfPermission", String.class);
                    if (((Integer) checkSelfMethod.invoke(getActivity(), perm)) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermissonList.add(perm);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        LogUtil.i(TAG, "findDeniedPermissions->needRequestPermissonList:" + needRequestPermissonList);
        return needRequestPermissonList;
    }
}
