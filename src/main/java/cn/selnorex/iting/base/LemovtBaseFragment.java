/*
 * Base fragment that wraps each subclass layout in a shared container with a background, an
 * optional title bar and helpers for dialogs, handlers, permissions, usage counting and Bluetooth
 * state. onCreateView builds the container, can inflate the title bar from a ViewStub, inflates
 * getLayoutRes into rl_content, binds views with ButterKnife and registers on EventBus.
 * onActivityCreated then calls initView followed by initData, and onResume checks permissions.
 * Bluetooth broadcasts arrive as EventBus messages on the main thread and become overridable
 * hooks. onDestroyView releases handlers and unregisters from EventBus, matching the setup in
 * onCreateView.
 */
package cn.selnorex.iting.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.dialog.LoadingDialog;
import cn.selnorex.iting.dialog.WheelSelectDialog;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.ui.activity.RequestPermissionActivity;
import cn.selnorex.iting.ui.fragment.common.StartFragment;
import cn.selnorex.iting.ui.fragment.setting.policy.PrivacyFragment;
import cn.selnorex.iting.ui.fragment.user.RequestPermissionFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.HandlerProvider;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.LogUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressWarnings("unused")
public abstract class LemovtBaseFragment
        extends Fragment
        implements View.OnClickListener
{
    /**
     * Always this base class's name; log lines add the subclass name where it matters.
     */
    private String TAG = LemovtBaseFragment.class.getSimpleName();

    /**
     * At most one loading dialog at a time; it is replaced only once the previous one is no longer
     * showing.
     */
    private LoadingDialog mLoadingDialog;
    protected WheelSelectDialog mWheelSelectDialog;

    private TabTitleView mTitleView;
    private RelativeLayout mRlContent;
    /**
     * Root view returned from onCreateView; the title bar lookup and keyboard closing both work
     * from it.
     */
    private ViewGroup mContentView;
    private ViewStub mViewStubTitleBar;
    private ImageView ivBack;
    protected ImageView ivTitleRightFirst;
    /**
     * Created lazily by getHandlerProvider on first use.
     */
    private HandlerProvider mHandlerProvider;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        LogUtil.i(TAG, "load fragment:" + getClass().getName());
        UIUtil.updateStatusBarColor(getActivity());

        // set background
        mContentView = (ViewGroup)inflater.inflate(R.layout.fragment_lemovt_base, container, false);
        mContentView.setBackground(getBackgroundDrawable());

        // The root takes focus itself, so focus starts on the container and not on a child of the
        // content layout.
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
        mContentView.requestFocus();
        // Stops a multi-touch gesture from being dispatched to two different children at once.
        mContentView.setMotionEventSplittingEnabled(false);
        // load TabTitleView
        if(isLoadShowTabTitleView())
        {
            // Must run after mContentView is inflated, because it looks up the ViewStub inside it.
            LoadTabTitleView();
        }
        // load fragment layout
        mRlContent = mContentView.findViewById(R.id.rl_content);
        // The parent is passed so the content gets layout params from rl_content, but it is
        // attached explicitly on the next line.
        View content = LayoutInflater.from(getActivity()).inflate(getLayoutRes(), mRlContent, false);
        mRlContent.addView(content);
        // bind views
        ButterKnife.bind(this, mRlContent);
        // Registered once per view creation and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bound views are ready; initView runs before initData.
        initView();
        initData();
    }

    protected Drawable getBackgroundDrawable()
    {
        // Overridable; requireNonNull throws if the fragment is not attached to an activity.
        return ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.fragment_bg);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * init view and set view listener
     */
    public void initView()
    {
    }

    /**
     * init fragment data
     */
    public void initData()
    {
    }

    /**
     * Override to return true to get a title bar; otherwise getActionBar returns null.
     */
    public boolean isLoadShowTabTitleView()
    {
        return false;
    }

    /**
     * The layout must contain title_view, iv_back and iv_title_right_first, because
     * LoadTabTitleView looks up all three and sets a click listener on iv_back.
     */
    public int onBindTabTitleView()
    {
        return R.layout.custom_lemovt_title;
    }

    public LemovtActionBar getActionBar()
    {
        return mTitleView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LogUtil.i(TAG, getClass().getSimpleName() + "->onResume");
        // Runs on every resume, so returning from the permission screen triggers the check again.
        checkPermissions();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LogUtil.i(TAG, getClass().getSimpleName() + "->onPause");
        Activity activity = getActivity();
        // The keyboard is closed only when the activity is finishing, not on an ordinary pause.
        if(activity != null && activity.isFinishing())
        {
            LogUtil.i(TAG, "onPause->closeInputMethod");
            InputMethodUtils.closeInputMethod(activity, mContentView);
        }
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.iv_back)
        {
            // The back icon finishes the whole hosting activity rather than popping this fragment.
            finishActivity();
        }
    }

    /**
     * Names are compared exactly, so subclasses of the three excluded pages are still checked. Any
     * missing permission from the ConfigUtils list opens RequestPermissionActivity.
     */
    private void checkPermissions()
    {
        // Except for the permission, privacy and start pages, check that all permissions are granted.
        if(!getClass().getName().equals(RequestPermissionFragment.class.getName()) &&
                !getClass().getName().equals(PrivacyFragment.class.getName()) &&
                !getClass().getName().equals(StartFragment.class.getName()) &&
                !EasyPermissions.hasPermissions(Objects.requireNonNull(getActivity()), ConfigUtils.getAllRequestPermissions()))
        {
            ActivityUtils.startActivity(this, RequestPermissionActivity.class);
        }
    }

    private HandlerProvider getHandlerProvider()
    {
        // Built with the current activity on first call and reused after that.
        if(mHandlerProvider == null)
        {
            mHandlerProvider = new HandlerProvider(getActivity());
        }
        return mHandlerProvider;
    }

    public Handler getHandler(Looper looper, Handler.Callback callback)
    {
        return getHandlerProvider().getHandler(looper, callback);
    }

    public Handler getHandler(Looper looper)
    {
        return getHandlerProvider().getHandler(looper);
    }

    public Handler getHandler()
    {
        return getHandlerProvider().getHandler();
    }

    public void showWheelSelectDialog(List<String> list1st, List<String> list2nd, List<String> list3rd, final OnWheelSelectListener listener)
    {
        // Any earlier wheel dialog is closed even when nothing new can be shown because the
        // fragment is detached.
        closeWheelSelectDialog();
        if(getActivity() != null)
        {
            mWheelSelectDialog = new WheelSelectDialog(getActivity(), list1st, list2nd, list3rd, listener);
            mWheelSelectDialog.show();
        }
    }

    public void closeWheelSelectDialog()
    {
        DialogUtils.closeDialog(mWheelSelectDialog);
        mWheelSelectDialog = null;
    }

    public void showLoadingDialog(int desId, boolean isCancelable)
    {
        // An already visible dialog is left as is, so a second call does not change its message or
        // cancel setting.
        if(mLoadingDialog != null && mLoadingDialog.isShowing())
        {
            return;
        }
        closeLoadingDialog();
        FragmentActivity activity = getActivity();
        if(activity != null)
        {
            mLoadingDialog = new LoadingDialog(activity);
            // isCancelable controls both the back key and touches outside the dialog.
            mLoadingDialog.setCanceledOnTouchOutside(isCancelable);
            mLoadingDialog.setCancelable(isCancelable);
            mLoadingDialog.setDesMessage(desId);
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog()
    {
        // Chains to showLoadingDialog(desId, false), so the default dialog cannot be cancelled by
        // the user.
        showLoadingDialog(R.string.s_loading);
    }

    public void closeLoadingDialog()
    {
        if(mLoadingDialog != null)
        {
            DialogUtils.closeDialog(mLoadingDialog);
            mLoadingDialog = null;
        }
    }

    public AppContext getAppContext()
    {
        return PresenterAppContext.INSTANCE.getAppContext();
    }

    public void showLoadingDialog(int desId)
    {
        showLoadingDialog(desId, false);
    }

    /**
     * Same as closeLoadingDialog, under another name.
     */
    public void dismissLoadingDialog()
    {
        closeLoadingDialog();
    }

    /**
     * A ViewStub inflates only once and is removed from the hierarchy afterwards, so this runs
     * once per view creation, which onCreateView does when isLoadShowTabTitleView is true.
     */
    public void LoadTabTitleView()
    {
        // load ViewStub
        mViewStubTitleBar = mContentView.findViewById(R.id.view_stub_title_bar);
        mViewStubTitleBar.setLayoutResource(onBindTabTitleView());
        View ChildTabTitleView = mViewStubTitleBar.inflate();
        mTitleView = ChildTabTitleView.findViewById(R.id.title_view);
        ivBack = ChildTabTitleView.findViewById(R.id.iv_back);
        ivTitleRightFirst = ChildTabTitleView.findViewById(R.id.iv_title_right_first);
        ivBack.setOnClickListener(this);
    }

    /**
     * Called by the single-fragment host activities on the back key; by default it finishes the
     * activity.
     */
    public void onBackPressed()
    {
        LogUtil.i(TAG, "onBackPressed");
        finishActivity();
    }

    /**
     * isBluetoothOff is true when the adapter is turned off; by default this only closes the
     * loading dialog so it doesn't stay up after the link drops.
     */
    public void onBluetoothDisconnect(boolean isBluetoothOff)
    {
        closeLoadingDialog();
    }

    public void onBluetoothConnected()
    {

    }

    public void onBluetoothOn()
    {

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Keeps the loading dialog from outliving the fragment's attachment.
        closeLoadingDialog();
    }

    @Override
    public void onDestroyView()
    {
        LogUtil.i(TAG, getClass().getSimpleName() + "->onDestroyView");
        // Creates a provider first if none was ever used, then tears it down.
        getHandlerProvider().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void finishActivity()
    {
        Activity activity = getActivity();
        if(null != activity)
        {
            activity.finish();
        }
    }

    public void postCountEvent(String tag)
    {
        // The event is recorded with the current time in milliseconds since the epoch.
        getAppContext().getEventCountManager().addEvent(tag, System.currentTimeMillis());
    }

    public void postCountEventStart(String tag)
    {
        // Pairs with postCountEventEnd through the same tag.
        getAppContext().getEventCountManager().startEvent(tag, System.currentTimeMillis());
    }

    public void postCountEventEnd(String tag)
    {
        getAppContext().getEventCountManager().stopEvent(tag, System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBluetoothEventBusMsg(UIModuleCallBackInfo callBackInfo)
    {
        // Bluetooth off maps to a disconnect with the off flag set, Bluetooth on maps to
        // onBluetoothOn, and other message types are ignored.
        switch(callBackInfo.msgType)
        {
            case "MSG_TYPE_BLUETOOTH_OFF":
                onBluetoothDisconnect(true);
                break;
            case "MSG_TYPE_BLUETOOTH_ON":
                onBluetoothOn();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBluetoothEventBusMsg(String msg)
    {
        LogUtil.i(TAG, "handleBluetoothEventBusMsg: " + msg + "fragmentName :" + getClass().getSimpleName());
        // Both link messages reset the global data-sync flag before calling the hooks.
        switch(msg)
        {
            case "cn.selnorex.bluetooth.connected":
                GlobalValue.isSyncBluetoothData = false;
                onBluetoothConnected();
                break;
            case "cn.selnorex.bluetooth.disconnected":
                GlobalValue.isSyncBluetoothData = false;
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // On a device with no Bluetooth adapter, onBluetoothDisconnect is not called.
                if(mBluetoothAdapter == null)
                {
                    return;
                }
                // Control then falls through into default, which does nothing.
                onBluetoothDisconnect(!mBluetoothAdapter.isEnabled());
            default:
                break;
        }
    }

}
