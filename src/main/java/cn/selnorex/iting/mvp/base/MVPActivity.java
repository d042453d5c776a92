/*
 * Base activity that inflates the subclass layout, binds views and creates the presenter by
 * reflection, then calls initData, initView and initEvent in that order. It registers on the
 * default EventBus in onCreate. In onDestroy it unregisters, closes the loading dialog, tears down
 * the handler provider and destroys the presenter. At most one loading dialog is tracked at a
 * time. Bluetooth messages delivered on the main thread are routed to overridable hooks.
 */
package cn.selnorex.iting.mvp.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.dialog.LoadingDialog;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.ErrorHandler;
import cn.selnorex.iting.utils.HandlerProvider;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：MVP-Activity抽象基类
 * 蓝牙消息事件注册：onCreate()中注册，handleBluetoothEventBusMsg()函数中接收处理
 */

public abstract class MVPActivity<T extends Presenter> extends AppCompatActivity implements BaseUI {

    /**
     * Null when reflective creation failed, so subclasses that read it through getPresenter must
     * allow for null.
     */
    private T mPresenter;
    private ErrorHandler errorHandler;
    /**
     * Created lazily by getHandlerProvider on first use.
     */
    private HandlerProvider mHandlerProvider;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        UIUtil.updateStatusBarColor(this);

        errorHandler = new ErrorHandler();
        // EventBus rejects classes without @Subscribe methods; handleBluetoothEventBusMsg gives
        // every subclass one.
        EventBus.getDefault().register(this);

        // The presenter is built before the three init hooks, so they can use getPresenter.
        mPresenter = initPresenter(getAppContext());

        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();
        // Going through the lazy getter means this never sees a null provider; if no handler was
        // ever requested, a provider is created here only to be destroyed.
        getHandlerProvider().onDestroy();
        EventBus.getDefault().unregister(this);

        // Skipped if presenter creation failed, since mPresenter is then null.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public T getPresenter() {
        return mPresenter;
    }

    public void initData() {
    }
    public void initView() {
    }
    public void initEvent() {
    }

    /**
     * Builds the type argument of the direct superclass through its public constructor with two
     * parameters, (context, this). Subclasses must extend MVPActivity directly with a concrete
     * type, and that constructor must take exactly these arguments. On failure it returns null and
     * finishes the activity.
     */
    private T initPresenter(AppContext context) {
        T t = null;
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class classInstance = (Class) type.getActualTypeArguments()[0];
            Constructor[] constructing = classInstance.getConstructors();
            // The loop keeps the last constructor with two parameters. If none has two, the first
            // constructor is tried with two arguments and throws. An empty constructor array
            // throws at index 0. Both failures end in the catch.
            Constructor constructorInstance = constructing[0];
            for (Constructor candidate : constructing) {
                if (candidate.getParameterTypes().length == 2) {
                    constructorInstance = candidate;
                }
            }
            t = (T) constructorInstance.newInstance(context, this);
        } catch (Exception exception) {
            exception.printStackTrace();
            // finish() does not stop onCreate, so initData, initView and initEvent still run with
            // a null presenter.
            finish();
        }
        return t;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Precondition: any fragment in android.R.id.content must be an MVPFragment, or this
            // cast throws. When one exists, back is always consumed here and the activity's
            // default back handling is skipped.
            MVPFragment fragment = (MVPFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment != null) {
                fragment.onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public Handler getHandler(Looper looper, Handler.Callback callback) {
        return getHandlerProvider().getHandler(looper, callback);
    }

    public Handler getHandler(Looper looper) {
        return getHandlerProvider().getHandler(looper);
    }

    public Handler getHandler() {
        return getHandlerProvider().getHandler();
    }

    private HandlerProvider getHandlerProvider() {
        if (mHandlerProvider == null) {
            mHandlerProvider = new HandlerProvider(this);
        }
        return mHandlerProvider;
    }

    @Override
    public void handleError(Throwable th) {
        // errorHandler is null only before onCreate; errors reported then are dropped.
        if (errorHandler != null) {
            errorHandler.handleError(this, th);
        }
    }

    @Override
    public void showSuccessToast() {
        ViewUtils.showToastSuccess();
    }

    public void showLoadingDialog(@StringRes int resId, boolean cancelable) {
        // A dialog that is already showing is kept as it is, even if resId or cancelable differ.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        // Releases a dialog that was created but is no longer showing, before a new one replaces
        // it.
        closeLoadingDialog();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(cancelable);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setDesMessage(resId);
        mLoadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            DialogUtils.closeDialog(mLoadingDialog);
            mLoadingDialog = null;
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(R.string.s_loading);
    }

    @Override
    public void showLoadingDialog(String tips) {
        showLoadingDialog(R.string.s_loading);
    }

    public void showLoadingDialog(@StringRes int resId) {
        showLoadingDialog(resId, false);
    }

    @Override
    public void dismissLoadingDialog() {
        closeLoadingDialog();
    }

    @Override
    public void goBack() {
        finish();
    }

    public AppContext getAppContext() {
        ITINGApplication application = (ITINGApplication) getApplication();
        return ITINGApplication.getAppContext();
    }

    protected abstract int getLayoutRes();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBluetoothEventBusMsg(UIModuleCallBackInfo moduleCallBackInfo) {
        String msgType = moduleCallBackInfo.msgType;
        // Only the two Bluetooth message types act; any other msgType is ignored, and a null
        // msgType throws NullPointerException in the string switch.
        switch (msgType){
            case "MSG_TYPE_BLUETOOTH_ON":
                onBluetoothOn();
                break;
            case "MSG_TYPE_BLUETOOTH_OFF":
                // The OFF message always reports visibleToUser as true.
                onBluetoothDisconnect(true);
                break;
        }
    }

    public void onBluetoothDisconnect(boolean visibleToUser) {

    }

    public void onBluetoothOn() {

    }

    public void postCountEvent(String eventId) {
        AppContext appContext = getAppContext();
        // Each event is stamped with the wall-clock time in milliseconds at the moment it is
        // posted.
        appContext.getEventCountManager().addEvent(eventId, System.currentTimeMillis());
    }
}
