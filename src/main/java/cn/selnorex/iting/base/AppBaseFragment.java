/*
 * Base fragment for the app's screens. onCreateView inflates the layout the subclass names, sets
 * up the root view, binds views with ButterKnife and registers on EventBus; onActivityCreated then
 * creates a handler and runs initData, initView, onActivityCreate and initEvent in that order.
 * Server and Bluetooth presenter callbacks are routed into overridable hooks
 * (onServerSuccess/onServerFail, onBluetoothSuccess/onBluetoothFail), and known server error codes
 * are mapped to string resources first. Title bar helpers look up fixed view ids inside
 * mContentView and do nothing when the layout lacks them. onDestroyView tears down the handlers
 * and the EventBus registration made during view creation.
 */
package cn.selnorex.iting.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.iting.R;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.dialog.AlbumCameraSelectDialog;
import cn.selnorex.iting.dialog.CircleLoadingDialog;
import cn.selnorex.iting.dialog.LoadingDialog;
import cn.selnorex.iting.dialog.WheelSelectDialog;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.media.ImagePathHolder;
import cn.selnorex.iting.ui.activity.RequestPermissionActivity;
import cn.selnorex.iting.ui.fragment.common.StartFragment;
import cn.selnorex.iting.ui.fragment.setting.policy.PrivacyFragment;
import cn.selnorex.iting.ui.fragment.user.RequestPermissionFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.ErrorHandler;
import cn.selnorex.iting.utils.HandlerProvider;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.PowerContext;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PBluetoothScan;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.implement.PServer;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothResultCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothScanCall;
import cn.selnorex.presenter.interfaces.PVDBCall;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the server and Bluetooth result callbacks so a subclass can pass itself to the
 * presenters and only override the hooks it needs; ImagePathHolder lets the album/camera dialog
 * hand back the chosen file.
 */
public abstract class AppBaseFragment extends Fragment implements BaseUI, View.OnClickListener, PVServerCallback,
        PVBluetoothResultCallback,
        ImagePathHolder {
    public static final int                      SEND_DATA_DELAY_TIME = 300;
    private static final String                  TAG                  = "AppBaseFragment";
    /**
     * Each presenter field starts as a process-wide singleton, so every fragment instance talks to
     * the same presenter state.
     */
    protected           PVBluetoothCall         mBluetoothCall       = PBluetooth.INSTANCE;
    protected           PVBluetoothScanCall     mBluetoothScanCall   = PBluetoothScan.INSTANCE;
    protected           PVServerCall            mServerCall          = PServer.INSTANCE;
    protected           PVSPCall                mSpCall              = PSP.INSTANCE;
    protected           PVDBCall                mDbCall              = PDB.INSTANCE;
    /**
     * Assigned in onCreateView; all title and icon helpers dereference it, so they must not be
     * called before onCreateView has run.
     */
    protected           ViewGroup               mContentView;
    /**
     * Set through setCameraAlbumSelectFile before the camera opens, replaced with the album
     * thumbnail path on an album result, and cleared when either request is cancelled.
     */
    protected           File                    mCameraAlbumSelectFile;
    protected           WheelSelectDialog       mWheelSelectDialog;
    /**
     * Created in onActivityCreated on the calling thread's looper; its pending messages are
     * removed in onDestroyView.
     */
    protected           Handler                 mAppBaseHandler;
    /**
     * Reset to false on every onActivityCreated, so a recreated view never starts out marked as
     * syncing.
     */
    private             boolean                 mCurFragmentIsSyncBleDataing;
    /**
     * Built lazily by getHandlerProvider and set back to null in onDestroyView, so a later request
     * builds a fresh one for the current activity.
     */
    private HandlerProvider mHandlerProvider;
    private LoadingDialog mLoadingDialog;
    private CircleLoadingDialog mCircleLoadingDialog;
    private AppBaseDialog       mAblumCameraSelectDialog;
    /**
     * Created in onCreateView; until then handleError does nothing.
     */
    private              ErrorHandler            errorHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        LogUtil.i(TAG, "load fragment:" + this.getClass().getName());
        updateStatusBarColor();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = (ViewGroup) inflater.inflate(getLayoutRes(), container, false);
        mContentView.setBackground(getBackgroundDrawable());
        // Focusable in touch mode plus requestFocus lets the root, rather than a child view, hold
        // focus when the screen appears.
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
        mContentView.requestFocus();
        // A clickable root consumes touches on empty areas, so they do not reach views lying
        // underneath this fragment.
        mContentView.setClickable(true);
        // Turning off splitting means a second finger cannot send a separate touch to another
        // child while the first is down.
        mContentView.setMotionEventSplittingEnabled(false);
        errorHandler = new ErrorHandler();

        ButterKnife.bind(this, mContentView);
        // onCreateView runs again when the fragment comes back from the back stack; the matching
        // unregister in onDestroyView keeps this from being a second registration, which EventBus
        // rejects.
        EventBus.getDefault()
                .register(this);

        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtil.i(TAG, getClass().getSimpleName() + "->onActivityCreated");
        // Lifecycle callbacks run on the main thread, so this handler posts to the main looper.
        mAppBaseHandler = getHandler(Looper.myLooper());
        mCurFragmentIsSyncBleDataing = false;

        // Order matters: data is prepared before views are set up, and listeners are attached only
        // after both.
        initData();
        initView();
        onActivityCreate(savedInstanceState);
        initEvent();
    }



    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, getClass().getSimpleName() + "->onResume");
        // Runs on every resume, so coming back from the permission screen without granting
        // everything opens it again.
        checkPermissions();
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.i(TAG, getClass().getSimpleName() + "->onPause");
        Activity activity = getActivity();
        // The keyboard is closed only when the activity is finishing, not on an ordinary pause.
        if (activity != null && activity.isFinishing()) {
            LogUtil.i(TAG, "onPause->closeInputMethod");
            InputMethodUtils.closeInputMethod(activity, mContentView);
        }
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000: camera request, 1001: album request
        if (resultCode == Activity.RESULT_OK) {
            // The camera writes into the file set beforehand; scanning it adds the new photo to
            // the media store so galleries can see it.
            if (requestCode == 1000) {
                LogUtil.i(TAG, "相机回调");
                if (mCameraAlbumSelectFile != null) {
                    MediaScannerConnection.scanFile(getActivity(), new String[]{mCameraAlbumSelectFile
                            .getAbsolutePath()}, null, null);
                }
            } else if (requestCode == 1001) {
                LogUtil.i(TAG, "相册回调");

                // Only the first selected item is used, and it is cast to ImageMedia, so the
                // picker must be set to return images.
                List<BaseMedia> medias = Boxing.getResult(data);
                if (medias != null && medias.size() > 0) {
                    String path = ((ImageMedia) medias.get(0)).getThumbnailPath();
                    LogUtil.i(TAG, "request->album->path:" + path);

                    // The thumbnail path, not the full-size image path, becomes the selected file.
                    mCameraAlbumSelectFile = new File(path);
                }
            }
        } else {
            // A cancelled camera or album request drops the selected file so a stale pick is not
            // reused; results for other request codes leave it untouched.
            if (requestCode == 1000 || requestCode == 1001) {
                mCameraAlbumSelectFile = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, getClass().getSimpleName() + "->onDestroyView");
        // getHandlerProvider builds a provider if none exists, so onDestroy is always called on a
        // real object before the field is cleared.
        getHandlerProvider().onDestroy();
        mHandlerProvider = null;

        if (mAppBaseHandler != null) {
            // A null token removes every pending callback and message, so nothing runs against a
            // destroyed view.
            mAppBaseHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault()
                .unregister(this);

        // The base class is called last, after this fragment's own cleanup has finished.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Built with the activity current at the first call; all three getHandler overloads share this
     * one provider.
     */
    private HandlerProvider getHandlerProvider() {
        if (mHandlerProvider == null) {
            mHandlerProvider = new HandlerProvider(getActivity());
        }

        return mHandlerProvider;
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

    private void updateStatusBarColor() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getStatusBarColor());
        }
    }

    /**
     * Subclasses override this for a different color; black is returned only when the fragment has
     * no activity.
     */
    public int getStatusBarColor() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return Color.BLACK;
        }

        return ContextCompat.getColor(activity, R.color.colorPrimaryDark);
    }

    public AppContext getAppContext() {
        return PresenterAppContext.INSTANCE.getAppContext();
    }

    public PowerContext getPowerContext() {
        return PresenterAppContext.INSTANCE.getAppContext()
                .getPowerContext();
    }

    public abstract int getLayoutRes();

    public void initData() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void initView() {
    }

    public void initEvent() {
    }

    public void onActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    protected  void onBackPressed() {
        LogUtil.i(TAG, "onBackPressed");
        finishActivity();
    }

    protected void checkPermissions() {
        // The check is skipped on the permission, privacy and start screens; the comparison is by
        // exact class, so subclasses of those screens are still checked.
        if((getClass() != RequestPermissionFragment.class) &&
                (getClass() != PrivacyFragment.class) &&
                (getClass() != StartFragment.class)
                && !EasyPermissions.hasPermissions(getActivity(), ConfigUtils.getAllRequestPermissions())) {
            // Starts the permission activity whenever any permission from ConfigUtils is missing.
            ActivityUtils.startActivity(this, RequestPermissionActivity.class);
        }
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Each view gets a throttled listener that calls clickView, not onClick.
     */
    public void setOnclickListener(View... views) {
        for (View view : views) {
            filterRepeatClick(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; showBackIcon registers this fragment as its plain,
        // unthrottled listener.
        switch (v.getId()) {
            case R.id.iv_back:
                clickBackView(v);
                break;

            default:
                break;
        }
    }

    public abstract void clickView(View v);

    private void filterRepeatClick(View view) {
        // throttleFirst lets the first click through and drops later ones for 300 ms: taps at 0,
        // 120 and 350 ms reach clickView at 0 and 350.
        RxView.clicks(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        clickView(view);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    protected void clickBackView(View v) {
        onBackPressed();
    }

    @Override
    public void goBack() {

    }

    public void setTitle(int resId) {
        setTitle(resId, false);
    }

    public void setTitle(int resId, boolean isCapsLock) {
        // Setting a title also registers the title view for throttled clicks, so subclasses
        // receive title taps in clickView.
        TextView textView = (TextView) mContentView.findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(resId);
            textView.setAllCaps(isCapsLock);

            setOnclickListener(textView);
        }
    }

    public void setTitleSize(float size) {
        // setTextSize(float) uses the default scaled-pixel unit, unlike the left and right text
        // helpers, which size in dip.
        TextView textView = (TextView) mContentView.findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(size);
        }
    }

    public void setTitle(String title, boolean isCapsLock) {
        TextView textView = (TextView) mContentView.findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
            textView.setAllCaps(isCapsLock);

            setOnclickListener(textView);
        }
    }

    public void setRightText(int resId) {
        // The defaults are white text at 20 dip.
        setRightText(resId, Color.WHITE);
    }

    public void setRightText(int resId, int color) {
        setRightText(resId, color, 20);
    }

    public void setRightText(int resId, int color, int textSize) {
        TextView textView = (TextView) mContentView.findViewById(R.id.tv_right);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(resId);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    public void setLeftText(int resId) {
        setLeftText(resId, 20);
    }

    public void setLeftText(int resId, int textSize) {
        // Note that the argument order differs from setRightText: here size comes before color.
        setLeftText(resId, textSize, Color.WHITE);
    }

    public void setLeftText(int resId, int textSize, int color) {
        TextView textView = (TextView) mContentView.findViewById(R.id.tv_left);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(resId);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textView.setTextColor(color);
        }
    }

    public void showBackIcon() {
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.iv_back);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // The back icon image is fixed; taps go to onClick, which calls clickBackView, then
            // onBackPressed, which finishes the activity by default.
            imageView.setImageResource(R.mipmap.icon_back);
            imageView.setOnClickListener(this);
        }
    }

    public void hideBackIcon(){
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.iv_back);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public void showLeftIcon(@DrawableRes int resId) {
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.iv_title_left);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    public void showRightFirstIcon(@DrawableRes int resId) {
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.iv_title_right_first);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);

            // The right icons report taps through clickView, throttled like other registered
            // views.
            setOnclickListener(imageView);
        }
    }

    public void showRightSecondIcon(@DrawableRes int resId) {
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.iv_title_right_second);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);

            setOnclickListener(imageView);
        }
    }

    public Drawable getBackgroundDrawable() {
        // Expects an attached activity; it is called from onCreateView, where getActivity is
        // normally set.
        return ContextCompat.getDrawable(getActivity(), R.drawable.fragment_bg);
    }

    @Override
    public void onSuccess(RequestType requestType) {
        // A success without a response body is passed on with a null response, so onServerSuccess
        // must allow for null.
        onSuccess(null, requestType);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, RequestType requestType) {
        onServerSuccess(requestType, baseResponse);

    }

    @Override
    public void onFail(RequestType requestType, int code, String message) {
        // -1 means no message is mapped, either because the code is unknown or because it arrived
        // for another request type; for example, 8002 on REGISTER gives s_account_has_exist, while
        // 8002 on LOGIN stays -1.
        int msgResId = -1;
        switch (code) {
            case 8002: // account already exists
                if (requestType == RequestType.REGISTER) {
                    msgResId = R.string.s_account_has_exist;
                }
                break;

            case 2018: // wrong user name or password
                if (requestType == RequestType.LOGIN) {
                    msgResId = R.string.s_login_username_password_wrong;
                }
                break;

            case 8003: // account not found
                if (requestType == RequestType.LOGIN || requestType == RequestType.FORGET_PASSWORD) {
                    msgResId = R.string.account_not_exist_tip;
                }
                break;

            case 9999: // network not connected
                msgResId = R.string.s_net_unconnect;
                break;

            case 8033: // emoji in input
                if (requestType == RequestType.REGISTER) {
                    msgResId = R.string.s_emoji_wrong;
                }
                break;

            case 8032: // e-mail message error
                msgResId = R.string.s_email_msg_wrong;
                break;

            case 8034: // e-mail sent too frequently
                msgResId = R.string.send_email_too_more;
                break;
        }

        // The raw code and message are always passed along, so overrides can still react to
        // unmapped errors.
        onServerFail(requestType, code, message, msgResId);
    }

    public void onServerSuccess(RequestType requestType, BaseResponse baseResponse) {
        LogUtil.i(TAG, "onServerSuccess->requestType:" + requestType);
    }

    public void onServerFail(RequestType requestType, int errorCode, String errorMsg, int msgResId) {
        LogUtil.i(TAG, "onServerFail->requestType:" + requestType);
    }

    @Override
    public void onSuccess(Object[] objects, int ackMode, int mainCmd, String deviceAddress,
                          PVBluetoothCallback.BluetoothCommandType commandType) {
        // Counted as a success only when ackMode is positive and data is present; for example,
        // ackMode 0 with data goes to the failure hook, which gets no error code.
        if (ackMode > 0 && objects != null) {
            onBluetoothSuccess(deviceAddress, objects, commandType);
        } else {
            onBluetoothFail(deviceAddress, commandType);
        }

    }

    public void onBluetoothSuccess(String deviceAddress, Object[] datas,
                                   PVBluetoothCallback.BluetoothCommandType commandType) {

    }

    @Override
    public void onFail(String deviceAddress, PVBluetoothCallback.BluetoothCommandType commandType) {
        onBluetoothFail(deviceAddress, commandType);
    }

    @Override
    public void onFail(String deviceAddress, PVBluetoothCallback.BluetoothCommandType commandType, int errorCode) {
        onBluetoothFail(deviceAddress, commandType, errorCode);
    }

    public void onBluetoothFail(String deviceAddress, PVBluetoothCallback.BluetoothCommandType commandType) {

    }

    public void onBluetoothFail(String deviceAddress, PVBluetoothCallback.BluetoothCommandType commandType,
                                int errorCode) {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(R.string.s_loading);
    }

    public void showLoadingDialog(@StringRes int resId) {
        showLoadingDialog(resId, false);
    }

    public void showLoadingDialog(boolean isCancel) {
        showLoadingDialog(R.string.s_loading, isCancel);
    }

    public void showLoadingDialog(@StringRes int resId, boolean isCancel) {
        // A dialog that is already showing is kept as it is, so a second call with different text
        // does not change the message.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }

        // Any earlier dialog that is not showing is closed and dropped before a new one is built
        // with the requested text and cancel setting.
        closeLoadingDialog();
        Activity activity = getActivity();
        if (activity != null) {
            mLoadingDialog = new LoadingDialog(activity);
            mLoadingDialog.setCanceledOnTouchOutside(isCancel);
            mLoadingDialog.setCancelable(isCancel);
            mLoadingDialog.setDesMessage(resId);
            mLoadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            DialogUtils.closeDialog(mLoadingDialog);
            mLoadingDialog = null;
        }
    }

    public void showCircleLoadingDialog(boolean isCancel){
        // The circle dialog is reused while the field holds it; only closeCircleLoadingDialog
        // clears it.
        if(mCircleLoadingDialog == null){
            mCircleLoadingDialog = new CircleLoadingDialog(getActivity());
        }

        mCircleLoadingDialog.setCancelable(isCancel);
        mCircleLoadingDialog.setCanceledOnTouchOutside(isCancel);
        mCircleLoadingDialog.show();
    }

    public void closeCircleLoadingDialog(){
        if(mCircleLoadingDialog != null){
            DialogUtils.closeDialog(mCircleLoadingDialog);
            mCircleLoadingDialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the text loading dialog is closed on detach.
        closeLoadingDialog();
    }

    public void showAlbumCameraSelectDialog() {
        closeAlbumCameraSelectDialog();

        if (getActivity() != null) {
            // This fragment is passed as the ImagePathHolder, so the dialog can set
            // mCameraAlbumSelectFile before it starts the camera.
            mAblumCameraSelectDialog = new AlbumCameraSelectDialog(getActivity(), this);
            mAblumCameraSelectDialog.show();
        }
    }

    public void showWheelSelectDialog(@NonNull List<String> firstDatas,
                                      List<String> secondDatas, List<String> thirdDatas,
                                      OnWheelSelectListener onWheelSelectListener) {
        // Closing first keeps at most one wheel dialog referenced at a time.
        closeWheelSelectDialog();

        if (getActivity() != null) {
            mWheelSelectDialog = new WheelSelectDialog(getActivity(), firstDatas, secondDatas, thirdDatas,
                    onWheelSelectListener);
            mWheelSelectDialog.show();
        }
    }

    public void closeAlbumCameraSelectDialog() {
        DialogUtils.closeDialog(mAblumCameraSelectDialog);
        mAblumCameraSelectDialog = null;
    }

    public void closeWheelSelectDialog() {
        DialogUtils.closeDialog(mWheelSelectDialog);
        mWheelSelectDialog = null;
    }


    @Override
    public void setCameraAlbumSelectFile(File file) {
        mCameraAlbumSelectFile = file;
    }

    public void onBluetoothOn() {

    }

    public void onBluetoothConnected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBluetoothEventBusMsg(UIModuleCallBackInfo uiModuleCallBackInfo) {
        // The Bluetooth-off message is treated as the user turning Bluetooth off, so the default
        // onBluetoothDisconnect closes the loading dialog.
        switch (uiModuleCallBackInfo.msgType) {
            case "MSG_TYPE_BLUETOOTH_ON":
                onBluetoothOn();
                break;
            case "MSG_TYPE_BLUETOOTH_OFF":
                onBluetoothDisconnect(true);
                break;

            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBluetoothEventBusMsg(String bluetoothBroadcastMsg) {
        LogUtil.i(TAG, "handleBluetoothEventBusMsg: " + bluetoothBroadcastMsg +
                "fragmentName :" + getClass().getSimpleName());
        switch (bluetoothBroadcastMsg) {
            case "cn.selnorex.bluetooth.connected":
                // Both connect and disconnect clear the global sync flag, so an interrupted sync
                // is not left marked as running.
                GlobalValue.isSyncBluetoothData = false;
                onBluetoothConnected();
                break;

            case "cn.selnorex.bluetooth.disconnected":
                GlobalValue.isSyncBluetoothData = false;
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // On a device with no Bluetooth adapter the disconnect hook is not called.
                if (bluetoothAdapter == null) {
                    return;
                }

                // Passes true only when the adapter is off, so a link lost while Bluetooth stays
                // on keeps the loading dialog open.
                onBluetoothDisconnect(!bluetoothAdapter.isEnabled());
                break;

            default:
                break;
        }
    }

    public boolean checkIsActivite(){
        Activity activity = getActivity();
        // Returns false when there is no activity, the activity is finishing, or the fragment is
        // detached or being removed; otherwise true.
        if(activity == null || activity.isFinishing() || isDetached() || isRemoving()){
            return false;
        }

        return true;
    }

    public void onBluetoothDisconnect(boolean isTurnOffBluetooth) {
        // Only a disconnect caused by turning Bluetooth off closes the loading dialog; subclasses
        // override this to handle plain link loss.
        if (isTurnOffBluetooth) {
            closeLoadingDialog();
        }
    }

    public boolean checkCurFragmentIsSyncBleDataing() {
        return mCurFragmentIsSyncBleDataing;
    }

    public void setCurFragmentIsSyncBleDataing(boolean isSyncBleDataing) {
        this.mCurFragmentIsSyncBleDataing = isSyncBleDataing;
    }

    @Override
    public void handleError(Throwable throwable) {
        if (errorHandler != null) {
            errorHandler.handleError(getContext(), throwable);
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        showLoadingDialog(R.string.s_loading);
    }

    @Override
    public void dismissLoadingDialog() {
        closeLoadingDialog();
    }

    public void postCountEvent(String eventID) {
        // Each event is stamped with the current wall-clock time; postCountEventStart and
        // postCountEventEnd pair up to mark a timed span for the same event id.
        getAppContext().getEventCountManager()
                .addEvent(eventID, System.currentTimeMillis());
    }

    public void postCountEventStart(String eventID) {
        getAppContext().getEventCountManager()
                .startEvent(eventID, System.currentTimeMillis());
    }

    public void postCountEventEnd(String eventID) {
        getAppContext().getEventCountManager()
                .stopEvent(eventID, System.currentTimeMillis());
    }

}
