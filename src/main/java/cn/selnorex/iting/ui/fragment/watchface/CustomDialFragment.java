/*
 * Lets the user compose a custom watch face (background photo, dial base, hand style and up to a
 * layout-dependent number of widget icons), saves it to the local LitePal table and pushes it to
 * the bound watch over Bluetooth. initRealWatchFaceInfo builds the shared mWatchFaceDetailsInfo
 * that every list adapter and click listener reads and mutates, and loadDataToView needs it
 * already set. On save, getWatchFaceSaveInfo renders a BMP for the watch and a base64 preview.
 * checkAndSendWatchFaceToWatch rejects duplicates and stores the row, then the
 * GET_CUSTOMIZE_WATCH_FACE reply triggers widget coordinates and the SET reply either finishes or
 * streams the image with a CRC header through POta. mIsWatchOTAing guards that chain from re-entry
 * and back navigation.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.ota.OtaApolloCommand;
import cn.selnorex.bluetooth.ota.OtaManager;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.commonmodel.exception.UIException;
import cn.selnorex.db.mode.CustomWatchFaceInfoDB;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.WatchFaceWidgetAdapter;
import cn.selnorex.iting.adapter.WatchfaceDialAdapter;
import cn.selnorex.iting.adapter.WatchfacePositionAdapter;
import cn.selnorex.iting.adapter.WatchfaceSecondHandAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.WatchFaceDetailsInfo;
import cn.selnorex.iting.bean.WatchFaceSaveInfo;
import cn.selnorex.iting.bean.WatchfaceWidgetInfo;
import cn.selnorex.iting.bean.WidgetPositionInfo;
import cn.selnorex.iting.data.PublicConstant;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.PhotoCutActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.ota.interfaces.IUpdateProgressCallBack;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.POta;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;

public class CustomDialFragment extends AppBaseFragment {
    /**
     * Log tag passed to every LogUtil call in this class.
     */
    private final String TAG = "CustomDialFragment";

    /**
     * Horizontal pager of layout pages; the adapter position of the first visible child plus one
     * is read as the number of widgets the face supports.
     */
    @BindView(R.id.rv_custom_dial)
    RecyclerView mRvCustomDial;
    @BindView(R.id.ll_wallpaper)
    LinearLayout mLlWallpaper;
    @BindView(R.id.ll_dial)
    LinearLayout mLlDial;
    @BindView(R.id.ll_second_hands)
    LinearLayout mLlSecondHands;
    /**
     * Four-column grid of pickable widgets backed by mWidgetInfos; visible only while no
     * wallpaper/dial/hand panel is open.
     */
    @BindView(R.id.rv_widgets)
    RecyclerView mRvWidgets;
    /**
     * Three-column grid of dial bases; its selected index mirrors mWatchFaceDetailsInfo's dials
     * type, -1 meaning none.
     */
    @BindView(R.id.rv_sel_dial)
    RecyclerView mRvSelDial;
    /**
     * Three-column grid of hand styles; its selected index mirrors the details' second hand type,
     * -1 meaning none.
     */
    @BindView(R.id.rv_second_hands)
    RecyclerView mRvSecondHands;
    /**
     * Header shown while one of the wallpaper, dial or hand panels is open; swapped with
     * mLlWidgetNormal by changeToWidgetSelect.
     */
    @BindView(R.id.ll_widget_sel)
    LinearLayout mLlWidgetSel;
    @BindView(R.id.ll_widget_normal)
    LinearLayout mLlWidgetNormal;
    //-------------------------------------------------------------------------------------部件适配
    private WatchFaceWidgetAdapter mWatchFaceWidgetAdapter;
    //部件数据源
    private List<WatchfaceWidgetInfo> mWidgetInfos;
    //临时缓存的数据源
    private List<WatchfaceWidgetInfo> mTempWidgetInfos;
    //-------------------------------------------------------------------------------------底盘适配
    private WatchfaceDialAdapter mWatchfaceDialAdapter;
    //底盘数据源
    private List<Integer> mWatchfaceDials;
    //-------------------------------------------------------------------------------------指针适配
    private WatchfaceSecondHandAdapter mWatchfaceSecondHandAdapter;
    //指针数据源
    private List<Integer> mWatchfaceSecondHands;

    //-------------------------------------------------------------------------------------部件排列的适配器
    private WatchfacePositionAdapter mWatchFacePositionAdapter;
    //当前表盘支持的控件数量
    private int mCurrentSupportWatchFaceWidgetNum = 3;
    //-------------------------------------------------------------------------------------屏幕尺寸数据
    private int[] heightWidth;
    //当前正在编辑的表盘和第一次的轮询
    private boolean mIsEditWatchAndFirstRoll = false;

    //-------------------------------------------------------------------------------------需要使用的对象
    private WatchFaceSaveInfo mWatchFaceSaveInfo;
    /**
     * Single mutable model of the face being edited; adapters receive this same object, so
     * listeners change it and then only call notifyDataSetChanged.
     */
    private WatchFaceDetailsInfo mWatchFaceDetailsInfo;

    @BindView(R.id.iv_title_right_first)
    ImageView mIvSync;
    @BindView(R.id.ll_wallpaper_sel)
    LinearLayout mLlWallpaperSel;
    @BindView(R.id.iv_sel_icon)
    ImageView mIvSelIcon;
    @BindView(R.id.tv_sel_title)
    TextView mTvSelTitle;
    @BindView(R.id.iv_sel_close)
    ImageView mIvSelClose;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    @BindView(R.id.imgtest)
    ImageView imgtest;

    /**
     * Last non-idle scroll state of the pager, kept so the idle event can tell a bare drag release
     * from a settle.
     */
    private int mLastScrollState;

    /**
     * Request codes route camera, album and crop results in onActivityResult; camera and album
     * share one path to the cropper.
     */
    private final static int REQUEST_CODE_CAMERA = 1000;
    private final static int REQUEST_CODE_ALBUM = 1001;
    private final static int REQUEST_CODE_CROP = 1002;
    /**
     * Output file for the cropper, chosen before launch and read back when REQUEST_CODE_CROP
     * returns.
     */
    private String mCropPath;
    private Bitmap mLocalBgBitmap;
    /**
     * Slot address the watch reports in its GET reply; decides in the SET reply whether image
     * bytes must be streamed.
     */
    private long mCustomWatchFaceAddress;
    /**
     * Encoded watch image produced on save; both it and mCrc must be set before the GET/SET
     * commands and the OTA header use them.
     */
    private byte[] mImgBytes;
    private byte[] mCrc;
    /**
     * Progress dialog created only for the image transfer; callbacks null-check it because
     * creation can fall back to the plain loading dialog.
     */
    private RoundProgressBarDialog mRoundnessProgressBarDialog;

    /**
     * 是否显示断开弹框
     */
    private boolean mIsShowDisConnToastTip = false;
    /**
     * 是否正在OTA表盘
     */
    private boolean mIsWatchOTAing = false;

    //------------------------------------------------------------------------------------回调接口区域

    @Override
    public void onBluetoothSuccess(String address, Object[] result, PVBluetoothCallback.BluetoothCommandType command) {
        // Drives the second and third steps of the send chain: the GET reply stores the slot
        // address and sends widget positions, and the SET reply either completes or starts the
        // image upload.
        super.onBluetoothSuccess(address, result, command);
        // Replies arriving after the fragment is no longer active are dropped, leaving flags as
        // they were.
        if (!checkIsActivite()) {
            return;
        }
        switch (command) {
            case GET_CUSTOMIZE_WATCH_FACE:
                LogUtil.i(TAG, "获取自定义表盘成功");
                // The first result element is a long array whose second entry is the custom face
                // address.
                mCustomWatchFaceAddress = ((long[]) result[0])[1];
                // Only after the address is known are coordinates and hand style sent, so the SET
                // reply can read mCustomWatchFaceAddress.
                sendWidgetPositionToWatch();
                break;
            case SET_CUSTOMIZE_WATCH_FACE:
                LogUtil.i(TAG, "设置自定义表盘成功");
                // An address at or above 0xFFFFFFFF, or negative, takes the finish-now path with
                // no image transfer; for example 0xFFFFFFFF succeeds immediately, while 0x10000
                // goes to the upload branch.
                if (mCustomWatchFaceAddress >= 0xFFFFFFFFL || mCustomWatchFaceAddress < 0) {
                    mIsWatchOTAing = false;
                    mIsShowDisConnToastTip = false;
                    ViewUtils.showToast(R.string.dial_synchronization_successful);
                    closeLoadingDialog();
                    // Remembers the saved row's id as the current custom face;
                    // mWatchFaceDetailsInfo received that id in checkAndSendWatchFaceToWatch.
                    mSpCall.setSPValue(PublicConstant.Companion.getSP_WATCH_FACE_CURRENT_CUSTOM_ID(), mWatchFaceDetailsInfo.getCustomWatchID());
                } else {
                    // The spinner is replaced by a progress dialog; if there is no activity or
                    // creating it throws, the spinner is shown again instead.
                    closeLoadingDialog();
                    try {
                        if (getActivity() != null) {
                            mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());
                            mRoundnessProgressBarDialog.show();
                        } else {
                            showLoadingDialog();
                        }
                    } catch (Exception e) {
                        showLoadingDialog();
                    }
                    // The long is cast to int before conversion, keeping its low 32 bits, which
                    // covers every address this branch accepts (0 to 0xFFFFFFFE).
                    byte[] startAddress = ParseUtil.intToByteArray((int) mCustomWatchFaceAddress, 4);
                    // Eight-byte header: CRC bytes copied from offset 0, the four ASCII bytes of
                    // FACE at offset 4, and any byte between them left zero.
                    byte[] header = new byte[8];
                    byte[] faceBytes = null;
                    try {
                        // UTF-8 is always available on Java, so faceBytes is normally set; the
                        // length check below still skips the upload if it is not.
                        faceBytes = "FACE".getBytes("UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.arraycopy(mCrc, 0, header, 0, mCrc.length);
                    if (faceBytes != null && faceBytes.length == 4) {
                        System.arraycopy(faceBytes, 0, header, 4, faceBytes.length);
                        // updateImage sends to the bound device; PSP's MAC is set to it as well.
                        PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
                        // Streams mImgBytes to the DFU target at the start address with the
                        // header; progress and maximum only feed the dialog, updateResult ends the
                        // chain.
                        POta.INSTANCE.updateImage(AppUtils.getDfuName(), startAddress, mImgBytes, header, (byte) 4, new IUpdateProgressCallBack() {
                            @Override
                            public void curUpdateProgress(int progress) {
                                if (mRoundnessProgressBarDialog != null) {
                                    mRoundnessProgressBarDialog.setCurrentProgress(progress);
                                }
                            }

                            @Override
                            public void curUpdateMax(int max) {
                                if (mRoundnessProgressBarDialog != null) {
                                    mRoundnessProgressBarDialog.setMaxProgress(max);
                                }
                            }

                            @Override
                            public void updateResult(boolean success) {
                                // The guard is cleared even when the fragment is gone, so a later
                                // save or onDestroy sees no transfer in progress.
                                mIsWatchOTAing = false;
                                LogUtil.i(TAG, "表盘OTA结果返回: " + success);
                                // Dialogs, toasts and reconnection only run if the fragment is
                                // still active and visible.
                                if (checkIsActivite() && isVisible()) {
                                    closeLoadingDialog();
                                    DialogUtils.closeDialog(mRoundnessProgressBarDialog);
                                    if (success) {
                                        mIsShowDisConnToastTip = false;
                                        ViewUtils.showToast(R.string.dial_synchronization_successful);
                                        // Success after upload records the same current custom
                                        // face id as the direct-success path.
                                        mSpCall.setSPValue(PublicConstant.Companion.getSP_WATCH_FACE_CURRENT_CUSTOM_ID(), mWatchFaceDetailsInfo.getCustomWatchID());
                                    } else {
                                        ViewUtils.showToast(R.string.dial_synchronization_failed);
                                    }
                                    // Auto reconnect is re-enabled, and a scan-based connect
                                    // starts only when the adapter is on but no device is
                                    // connected.
                                    mBluetoothCall.setIsAutoReconnect(SharedPreferenceService.getBindDeviceMac(), true);
                                    IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                                    if (BluetoothUtils.checkBluetoothStatus(getActivity(), false) && !BluetoothUtils.checkBluetoothConnectState(false)) {
                                        mBluetoothCall.connectByScan(watchDevice.isNeedSend03ToDevice());
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBluetoothFail(String address, PVBluetoothCallback.BluetoothCommandType command) {
        // Any failed command ends the chain: the guard clears, a generic failure toast shows and
        // the spinner closes before the per-command log.
        super.onBluetoothFail(address, command);
        if (!checkIsActivite()) {
            return;
        }
        mIsWatchOTAing = false;
        ViewUtils.showToastFailed();
        closeLoadingDialog();
        switch (command) {
            case GET_CUSTOMIZE_WATCH_FACE:
                LogUtil.e(TAG, "获取失败");
                break;
            case SET_CUSTOMIZE_WATCH_FACE:
                LogUtil.e(TAG, "设置失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isDisconnectByUser) {
        // A disconnect ends any transfer; the failure toast appears only when the user
        // disconnected while a send was armed by sendWatchFaceInfoToWatch, and it is shown once.
        super.onBluetoothDisconnect(isDisconnectByUser);
        LogUtil.w(TAG, "蓝牙关闭： " + isDisconnectByUser);
        mIsWatchOTAing = false;
        if (checkIsActivite() && isVisible()) {
            closeLoadingDialog();
            DialogUtils.closeDialog(mRoundnessProgressBarDialog);
            if (isDisconnectByUser) {
                if (mIsShowDisConnToastTip) {
                    ViewUtils.showToast(R.string.dial_synchronization_failed);
                    mIsShowDisConnToastTip = false;
                }
            }
        }
        // Runs even when the fragment is hidden, so auto reconnect for the bound device is
        // re-enabled in every case.
        mBluetoothCall.setIsAutoReconnect(SharedPreferenceService.getBindDeviceMac(), true);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType url, BaseResponse response) {
        // Only the watch-face usage report is handled here, and its result is just logged.
        super.onServerSuccess(url, response);
        if (url == PVServerCallback.RequestType.WATCH_FACE_PRAISE) {
            LogUtil.i(TAG, "在线表盘使用成功");
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType url, int errorCode, String errorMsg, int tag) {
        super.onServerFail(url, errorCode, errorMsg, tag);
        if (url == PVServerCallback.RequestType.WATCH_FACE_PRAISE) {
            LogUtil.e(TAG, "在线表盘使用失败");
        }
    }

    //------------------------------------------------------------------------------------通用方法区域
    @Override
    public int getLayoutRes() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.fragment_custom_dial;
    }

    @Override
    public void initView() {
        // loadDataToView builds all lists from mWatchFaceDetailsInfo, so initRealWatchFaceInfo
        // must already have run.
        showBackIcon();
        setTitle(R.string.custom_dial, false);
        loadDataToView();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // The model is created first because loadDataToView and every listener read it.
        initRealWatchFaceInfo();
        // heightWidth[0] is used as both width and height of the watch image and as the scale for
        // widget coordinates.
        heightWidth = ConfigUtils.getHeightWidthPixelSize();
        //二级指针数据源
        mWatchfaceSecondHands = AppUtils.getWatchfaceSecondHands();
        //底盘数据源
        mWatchfaceDials = AppUtils.getWatchfaceDials();

        // Keeps the activity window awake, which also covers the long image transfer.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initEvent() {
        // Every clickable view routes to clickView through its id.
        setOnclickListener(mIvBack, mLlWallpaper, mLlDial, mLlSecondHands, mIvSelClose, mIvCamera, mIvPhoto, mBtnSave, mIvSync);
    }

    /**
     * Builds the database row from the freshly rendered mWatchFaceSaveInfo plus the edit model,
     * encodes the BMP for the watch and computes its CRC; mWatchFaceSaveInfo must be set by
     * clickView first.
     */
    private void saveAndSendWatchFaceToWatch() throws UIException {
        CustomWatchFaceInfoDB customWatchFaceInfoDB = new CustomWatchFaceInfoDB();
        customWatchFaceInfoDB.setAccountId(SharedPreferenceService.getAccountId());
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        // With no bound device info the row is stored with a null device id.
        customWatchFaceInfoDB.setDeviceId(bindDeviceInfo != null ? bindDeviceInfo.getDeviceId() : null);
        customWatchFaceInfoDB.setSupportWidgetNum(mCurrentSupportWatchFaceWidgetNum);
        customWatchFaceInfoDB.setBitmapPath(mWatchFaceSaveInfo.getBitmapPath());
        customWatchFaceInfoDB.setWidgetTypes(mWatchFaceSaveInfo.getWidgetTypes());
        customWatchFaceInfoDB.setBitmapBase64(mWatchFaceSaveInfo.getBitmapBase64());
        customWatchFaceInfoDB.setLocalBgImgPath(mWatchFaceDetailsInfo.getLocalBgImgPath());
        customWatchFaceInfoDB.setOnLineBgImgPath(mWatchFaceDetailsInfo.getOnLineBgImgPath());
        customWatchFaceInfoDB.setOnLineWatchFaceId(mWatchFaceDetailsInfo.getOnLineWatchFaceID());
        // Zero goes through setToDefault so LitePal writes the default explicitly; -1 (no hands)
        // is non-zero and is stored as -1.
        if (mWatchFaceSaveInfo.getSecondHandType() != 0) {
            customWatchFaceInfoDB.setSecondHandType(mWatchFaceSaveInfo.getSecondHandType());
        } else {
            customWatchFaceInfoDB.setToDefault("secondHandType");
        }
        if (mWatchFaceDetailsInfo.getDialsType() != 0) {
            customWatchFaceInfoDB.setDialsType(mWatchFaceDetailsInfo.getDialsType());
        } else {
            customWatchFaceInfoDB.setToDefault("dialsType");
        }
        // These three device types use getImageByteArray; all others use the Ex encoder, both
        // sized from heightWidth.
        if (WatchDeviceFactory.CurrentDeviceType.isP01A() || WatchDeviceFactory.CurrentDeviceType.isP02A() || WatchDeviceFactory.CurrentDeviceType.isFGP01A()) {
            mImgBytes = ImageUtil.getImageByteArray(mWatchFaceSaveInfo.getBitmapPath(), heightWidth[0], heightWidth[1]);
        } else {
            mImgBytes = ImageUtil.getImageByteArrayEx(mWatchFaceSaveInfo.getBitmapPath(), heightWidth[0], heightWidth[1]);
        }
        // On a null encoding the spinner closes and the thrown UIException makes the caller clear
        // mIsWatchOTAing.
        if (mImgBytes == null) {
            closeLoadingDialog();
            ViewUtils.showToast(R.string.failed);
            throw new UIException("mImgBytes is null");
        }
        // The CRC is computed over the encoded bytes, so it changes whenever the rendered image
        // changes.
        mCrc = OtaUtil.crc16(mImgBytes, true);
        customWatchFaceInfoDB.setCrc(mCrc);
        checkAndSendWatchFaceToWatch(customWatchFaceInfoDB, mWatchFaceDetailsInfo.getCustomWatchID());
    }


    /**
     * Loads all of this account's saved faces on the io scheduler, then on the main thread rejects
     * a duplicate or replaces the edited row and starts the Bluetooth exchange.
     */
    private void checkAndSendWatchFaceToWatch(final CustomWatchFaceInfoDB sourceWatchFace, final long watchFaceID) {
        String accountId = SharedPreferenceService.getAccountId();
        // just(1) only starts the chain; the value is ignored by the mapper.
        Flowable.just(1).map(new Function<Integer, ArrayList<CustomWatchFaceInfoDB>>() {
            @Override
            public ArrayList<CustomWatchFaceInfoDB> apply(Integer integer) throws Exception {
                // An empty list comes back when the query returns null or nothing, so the check
                // below simply finds no duplicate.
                final ArrayList<CustomWatchFaceInfoDB> list = new ArrayList<>(20);
                final List<CustomWatchFaceInfoDB> customWatchFaceInfoDBList = LitePal.where("accountId = ?", accountId).find(CustomWatchFaceInfoDB.class);
                if (customWatchFaceInfoDBList != null && customWatchFaceInfoDBList.size() > 0) {
                    list.addAll(customWatchFaceInfoDBList);
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<CustomWatchFaceInfoDB>>() {
            @Override
            public void accept(ArrayList<CustomWatchFaceInfoDB> list) throws Exception {
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    CustomWatchFaceInfoDB tempInfo = list.get(i);
                    // A match with a different id is a duplicate and aborts; matching the row
                    // being edited (same id) is allowed, so re-sending an unchanged face works.
                    if (tempInfo.equals(sourceWatchFace) && watchFaceID != tempInfo.getId()) {
                        mIsWatchOTAing = false;
                        closeLoadingDialog();
                        ViewUtils.showToast(R.string.the_same_dial_already_exists);
                        return;
                    }
                }
                // An id of 0 means a new face with no stored row; otherwise the old row is removed
                // and the new one saved, so the face gets a new id.
                if (watchFaceID != 0) {
                    LitePal.delete(CustomWatchFaceInfoDB.class, watchFaceID);
                }
                sourceWatchFace.save();
                // The new id is carried forward so the success paths can store it as the current
                // face.
                mWatchFaceDetailsInfo.setCustomWatchID(sourceWatchFace.getId());
                sendWatchFaceInfoToWatch();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Database errors close the spinner and print the trace.
                closeLoadingDialog();
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 平滑滚动，优化recyclerView滚动策略
     *
     * @param mRecyclerView
     * @param position
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Scrolls so the target item comes into view: before the first visible child or after the
        // last it uses smoothScrollToPosition, otherwise it scrolls by the child's top. Example:
        // visible positions 2 to 4 and target 3 scroll by the top of child index 1.
        if (position < firstItem) { // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) { // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // An empty list gives -1 positions, so this bound check protects getChildAt.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else { // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void clickView(View v) {
        // The three panel buttons pass 0, 1 and 2 to changeToWidgetSelect; the close icon passes 3
        // to return to the widget grid.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_wallpaper:
                changeToWidgetSelect(0);
                break;
            case R.id.ll_dial:
                changeToWidgetSelect(1);
                break;
            case R.id.ll_second_hands:
                changeToWidgetSelect(2);
                break;
            case R.id.iv_sel_close:
                changeToWidgetSelect(3);
                break;
            case R.id.iv_camera:
                AppUtils.openCamera(this, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_photo:
                AppUtils.openAlbum(this, REQUEST_CODE_ALBUM);
                break;
            case R.id.btn_save:
                // Save needs Bluetooth fully ready, and a second tap during a transfer is ignored.
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    return;
                }
                if (mIsWatchOTAing) {
                    return;
                }
                // The guard is raised before rendering so every later failure path must clear it.
                mIsWatchOTAing = true;
                // The usage report is fired at each save attempt, before the image is rendered.
                onLineWatchFaceUseFeedBack();
                try {
                    // File-system failures while writing the BMP abort the save and release the
                    // guard.
                    mWatchFaceSaveInfo = getWatchFaceSaveInfo();
                } catch (IOException e) {
                    mIsWatchOTAing = false;
                    ViewUtils.showToastFailed();
                    return;
                }
                showLoadingDialog(false);
                // Database save and the Bluetooth exchange run 300 ms later through
                // mAppBaseHandler; a UIException there releases the guard and shows a failure
                // toast.
                mAppBaseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveAndSendWatchFaceToWatch();
                        } catch (UIException e) {
                            mIsWatchOTAing = false;
                            ViewUtils.showToastFailed();
                            e.printStackTrace();
                        }
                    }
                }, 300);
                break;
            default:
                break;
        }
    }

    /**
     * Produces two images from the edit model: a BMP of background, dial and overlay written to a
     * fixed file for the watch, and a base64 preview that also has widgets and hands. Also fills
     * widget types and per-slot positions.
     */
    private WatchFaceSaveInfo getWatchFaceSaveInfo() throws IOException {
        WatchFaceSaveInfo wfInfo = new WatchFaceSaveInfo();
        wfInfo.setSecondHandType(-1);
        String bgPath = "";
        // A cropped local photo takes priority over the online background; if both are empty the
        // default mipmap is used.
        if (!TextUtils.isEmpty(mWatchFaceDetailsInfo.getLocalBgImgPath())) {
            bgPath = mWatchFaceDetailsInfo.getLocalBgImgPath();
        } else {
            bgPath = mWatchFaceDetailsInfo.getOnLineBgImgPath();
        }
        Bitmap movedBg;
        //背景
        Bitmap bgBitmap;
        //底盘
        Bitmap bottomBitmap;
        // All layers are drawn at a 200dp square so merges line up.
        int size = PixeUtils.dip2px(getContext(), 200);
        if (TextUtils.isEmpty(bgPath)) {
            bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.watch_bj_default);
            bgBitmap = ImageUtil.getBitmap(bgBitmap, size, size);
        } else {
            bgBitmap = ImageUtil.getBitmap(bgPath, size, size);
        }
        // A dial icon of 0 (for example type -1, no dial) leaves the background alone.
        int dialsRes = AppUtils.getRealWatchfaceDialIcon(mWatchFaceDetailsInfo.getDialsType());
        if (dialsRes != 0) {
            bottomBitmap = BitmapFactory.decodeResource(getResources(), dialsRes);
            bottomBitmap = ImageUtil.getBitmap(bottomBitmap, size, size);
            if (bottomBitmap != null) {
                bgBitmap = ImageUtil.mergeBitmap(bgBitmap, bottomBitmap);
            }
        }
        // The overlay mipmap goes on top of background and dial before anything else is drawn.
        movedBg = ImageUtil.getBitmap(getContext(), R.mipmap.setting_watch_face_merge_bg, size, size);
        movedBg = ImageUtil.mergeBitmap(bgBitmap, movedBg);
        // The WatchFaces directory is created on demand; a failed mkdirs raises IOException to
        // clickView.
        String pathParent = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces";
        File fileParent = new File(pathParent);
        if (!fileParent.exists()) {
            if (!fileParent.mkdirs()) {
                throw new IOException();
            }
        }
        // Each save overwrites the same BMP file.
        String filePath = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces" + "/watchFaceBigTemp.bmp";
        File file = new File(filePath);
        if (!file.exists()) {
            file.createNewFile();
        }
        wfInfo.setBitmapPath(filePath);
        // The BMP is scaled to heightWidth[0] by heightWidth[0], a square image.
        ImageUtil.saveToBMP(Bitmap.createScaledBitmap(movedBg, heightWidth[0], heightWidth[0], true), filePath);
        //设置一面的所有部件
        List<Integer> watchFaceWidgetIcons = AppUtils.getWatchFaceDetailsWidgetInfos();
        // Slot list of chosen detail icons; placeholder entries are 0 or watchface_widget_bg.
        List<Integer> selectedDetailWidgets = mWatchFaceDetailsInfo.getWidgetIcons();
        //所有控件
        List<Integer> totalWidgetTypes = new ArrayList<>();
        List<Bitmap> totalWidgetBitmaps = new ArrayList<>();
        // Counts real widgets; once it exceeds the supported number the loop stops after adding
        // that slot. Example: support 2 and icons A, B, C, bg, bg give types for A, B, C and then
        // stop.
        int currentIndex = 0;
        // Each slot becomes a type (index in the detail icon list) and a 35dp bitmap, or -1 and
        // null for a placeholder, keeping slot order.
        for (int i = 0; i < selectedDetailWidgets.size(); i++) {
            if (selectedDetailWidgets.get(i) == 0 || selectedDetailWidgets.get(i) == R.drawable.watchface_widget_bg) {
                totalWidgetTypes.add(-1);
                totalWidgetBitmaps.add(null);
            } else {
                //总共有哪些控件
                totalWidgetTypes.add(watchFaceWidgetIcons.indexOf(selectedDetailWidgets.get(i)));
                //所有控件的bitmap
                Bitmap temp = ImageUtil.getBitmap(getContext(), selectedDetailWidgets.get(i), PixeUtils.dip2px(getContext(), 35), PixeUtils.dip2px(getContext(), 35));
                totalWidgetBitmaps.add(temp);
                currentIndex++;
            }
            if (currentIndex > mCurrentSupportWatchFaceWidgetNum) {
                break;
            }
        }
        wfInfo.setWidgetTypes(totalWidgetTypes);
        LogUtil.w(TAG, "WatchFaceSaveInfo 类型与位置： " + new Gson().toJson(totalWidgetTypes));
        List<WidgetPositionInfo> widgetPositionInfos = new ArrayList<>();
        // Layout table index is the supported count minus one; slot i takes position i so types
        // and positions stay aligned.
        List<WidgetPositionInfo> currentPositionInfos = AppUtils.getWatchfaceWidgetPositionInfos2().get(mCurrentSupportWatchFaceWidgetNum - 1);
        for (int i = 0; i < totalWidgetTypes.size(); i++) {
            if (totalWidgetTypes.get(i) != -1) {
                widgetPositionInfos.add(currentPositionInfos.get(i));
            } else {
                widgetPositionInfos.add(null);
            }
        }
        LogUtil.w(TAG, "WatchFaceSaveInfo 坐标： " + new Gson().toJson(widgetPositionInfos));
        wfInfo.setWidgetPositionInfos(widgetPositionInfos);
        wfInfo.setSecondHandType(mWatchFaceDetailsInfo.getSecondHandType());
        LogUtil.w(TAG, "WatchFaceSaveInfo 指针类型： " + wfInfo.getSecondHandType());
        Bitmap[] resultBitmaps = totalWidgetBitmaps.toArray(new Bitmap[totalWidgetBitmaps.size()]);
        // Two floats per bitmap; null slots keep 0,0 and have no bitmap to draw.
        float[] resultPoints = new float[resultBitmaps.length * 2];
        for (int i = 0; i < widgetPositionInfos.size(); i++) {
            if (widgetPositionInfos.get(i) != null) {
                // Positions are fractions scaled by 215dp to get preview pixels.
                resultPoints[i * 2] = widgetPositionInfos.get(i).getStartX() * PixeUtils.dip2px(getContext(), 215);
                resultPoints[i * 2 + 1] = widgetPositionInfos.get(i).getStartY() * PixeUtils.dip2px(getContext(), 215);
            }
        }
        //背景→ 底盘→ 控件
        Bitmap totalPreviewBitmap = ImageUtil.mergeWatchFaceC(movedBg, resultBitmaps, resultPoints, size);
        //最后绘制指针
        if (mWatchFaceDetailsInfo.getSecondHandType() > -1) {
            // Hands are merged last, only when a style is chosen (type above -1).
            Bitmap hour = ImageUtil.getBitmap(getContext(), AppUtils.getRealWatchfaceSecondHandIcon(mWatchFaceDetailsInfo.getSecondHandType()), size, size);
            if (hour != null) {
                totalPreviewBitmap = ImageUtil.mergeBitmap(totalPreviewBitmap, hour);
            }
        }
        // The preview is kept as base64 for the database row.
        wfInfo.setBitmapBase64(ImageUtil.bitmapToBase64(totalPreviewBitmap));
        return wfInfo;
    }

    /**
     * First Bluetooth step: asks the watch for its custom face slot; the reply arrives in
     * onBluetoothSuccess as GET_CUSTOMIZE_WATCH_FACE.
     */
    private void sendWatchFaceInfoToWatch() {
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            closeLoadingDialog();
            return;
        }
        // From here a user disconnect is reported as a failed sync.
        mIsShowDisConnToastTip = true;
        LogUtil.i(TAG, "准备获取自定义表盘");
        mBluetoothCall.getCustomizeWatchFace(this, 1, mCrc);
    }

    /**
     * Sends the centre of each chosen widget and the hand style; index walks the slots so each
     * type pairs with its entry in the position list, which has nulls where the type is -1.
     */
    private void sendWidgetPositionToWatch() {
        List<WidgetPositionInfo> widgetPositionInfos = mWatchFaceSaveInfo.getWidgetPositionInfos();
        byte[] xCoordinate;
        byte[] yCoordinate;
        byte[] coordinate;
        List<Integer> widgetTypes = mWatchFaceSaveInfo.getWidgetTypes();

        LogUtil.w(TAG, "再次打印数组： " + new Gson().toJson(widgetTypes));
        CustomizeWatchFaceBT customizeWatchFaceBT = new CustomizeWatchFaceBT();
        // 小部件显示类型
        customizeWatchFaceBT.protocolType = 2;
        int index = 0;
        for (int i : widgetTypes) {
            if (i != -1) {
                WidgetPositionInfo widgetPositionInfo = widgetPositionInfos.get(index);
                // Centre equals start plus half the size, both as fractions of heightWidth[0].
                // Example: startX 0.25, radius 0.2, width 240 gives 60 + 24 = 84.
                int x = (int) (widgetPositionInfo.getStartX() * heightWidth[0] + widgetPositionInfo.getRadious() * heightWidth[0] / 2);
                int y = (int) (widgetPositionInfo.getStartY() * heightWidth[0] + widgetPositionInfo.getRadious() * heightWidth[0] / 2);
                // Each axis is packed into 2 bytes, x first, then y.
                xCoordinate = ParseUtil.intToByteArray(x, 2);
                yCoordinate = ParseUtil.intToByteArray(y, 2);
                coordinate = new byte[]{xCoordinate[0], xCoordinate[1], yCoordinate[0], yCoordinate[1]};
                // Types 0 to 7 map to the eight coordinate fields; any other type is ignored and
                // that field keeps its default.
                switch (i) {
                    case 0:
                        customizeWatchFaceBT.heartRateCoordinate = coordinate;
                        break;
                    case 1:
                        customizeWatchFaceBT.stepCoordinate = coordinate;
                        break;
                    case 2:
                        customizeWatchFaceBT.caloriesCoordinate = coordinate;
                        break;
                    case 3:
                        customizeWatchFaceBT.distanceCoordinate = coordinate;
                        break;
                    case 4:
                        customizeWatchFaceBT.sportTimeCoordinate = coordinate;
                        break;
                    case 5:
                        customizeWatchFaceBT.dateCoordinate = coordinate;
                        break;
                    case 6:
                        customizeWatchFaceBT.weatherCoordinate = coordinate;
                        break;
                    case 7:
                        customizeWatchFaceBT.batteryCoordinate = coordinate;
                        break;
                    default:
                        break;
                }
            }
            index++;
        }
        LogUtil.w(TAG, "准备发送到设备的指针类型： " + mWatchFaceDetailsInfo.getSecondHandType());
        // The watch takes the style plus one, so -1 (no hands) is sent as 0.
        customizeWatchFaceBT.pointStyle = mWatchFaceDetailsInfo.getSecondHandType() + 1;
        // The reply arrives as SET_CUSTOMIZE_WATCH_FACE in onBluetoothSuccess.
        mBluetoothCall.setCustomizeWatchFace(this, 1, false, mCrc, customizeWatchFaceBT);
    }

    /**
     * 先初始化这个
     */
    private void initRealWatchFaceInfo() {
        // Edits the face passed in the activity intent; without one, a blank face with no dial, no
        // hands and the default widget icons is built.
        mWatchFaceDetailsInfo = (WatchFaceDetailsInfo) getActivity().getIntent().getSerializableExtra("WatchFaceDetailsInfo");
        if (mWatchFaceDetailsInfo == null) {
            mWatchFaceDetailsInfo = new WatchFaceDetailsInfo();
            mWatchFaceDetailsInfo.setSecondHandType(-1);
            mWatchFaceDetailsInfo.setDialsType(-1);
            mWatchFaceDetailsInfo.setWidgetIcons(AppUtils.getDefaultWatchfaceWidgetIcons());
            mIsEditWatchAndFirstRoll = false;
        } else if (!(mWatchFaceDetailsInfo.getSupportIconNum() == 3)) {
            mIsEditWatchAndFirstRoll = true;
        }
        // Position tables are always replaced with the current ones, even for a loaded face.
        mWatchFaceDetailsInfo.setWatchfaceWidgetPositionInfos(AppUtils.getWatchfaceWidgetPositionInfos2());
    }

    /**
     * 初始化数据源等一系列
     */
    private void loadDataToView() {
        // Sets the widget limit from the model, then builds the pager, widget grid, dial grid and
        // hand grid over shared data, and finally syncs selections and scrolls the pager.
        mCurrentSupportWatchFaceWidgetNum = (mWatchFaceDetailsInfo.getSupportIconNum());
        int screenWidth = DeviceUtils.getScreenWidth();
        //屏幕居中
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snapping makes each layout page settle alone, which the scroll listener relies on when
        // it reads the first child.
        snapHelper.attachToRecyclerView(mRvCustomDial);

        //背景RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The pager adapter and the scroll listener must both be attached before the initial
        // scroll.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvCustomDial.setLayoutManager(linearLayoutManager);
        mWatchFacePositionAdapter = new WatchfacePositionAdapter(getActivity(), mWatchFaceDetailsInfo);
        mWatchFacePositionAdapter.setOnRecyclerItemClickListener(new WatchfaceDelBtnClickListener());
        mWatchFacePositionAdapter.setLocalBgBitmap(ImageUtil.getBitmap(mWatchFaceDetailsInfo.getLocalBgImgPath()));
        mRvCustomDial.addOnScrollListener(new RecyclerViewOnScrollListener());
        mRvCustomDial.setAdapter(mWatchFacePositionAdapter);
        // Starts at position 3 with an offset that centres a 200dp page; for example a 1080px
        // screen with 600px pages gives an offset of 240.
        linearLayoutManager.scrollToPositionWithOffset(3, (screenWidth - PixeUtils.dip2px(getActivity(), 200)) / 2);

        //控件RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // mWidgetInfos drives the grid; mTempWidgetInfos is a second copy only refilled on reset.
        mRvWidgets.setLayoutManager(gridLayoutManager);
        mWidgetInfos = AppUtils.getWatchFaceWidgetInfos();
        mTempWidgetInfos = AppUtils.getWatchFaceWidgetInfos();
        mWatchFaceWidgetAdapter = new WatchFaceWidgetAdapter(getActivity(), mWidgetInfos);
        mWatchFaceWidgetAdapter.setOnRecyclerItemClickListener(new WatchFaceWidgetAdapterItemClickListener());
        mRvWidgets.setAdapter(mWatchFaceWidgetAdapter);

        //底盘RecycleView
        mRvSelDial.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Dial and hand lists are filled in initData and reused here; the reset listener refills
        // them in place so the adapters keep the same list.
        mWatchfaceDialAdapter = new WatchfaceDialAdapter(getActivity(), mWatchfaceDials);
        mWatchfaceDialAdapter.setOnRecyclerItemClickListener(new WatchfaceDialItemClickListener());
        mWatchfaceDialAdapter.setCurrentSelectDialIndex(mWatchFaceDetailsInfo.getDialsType());
        mRvSelDial.setAdapter(mWatchfaceDialAdapter);

        //二级表盘指针
        mRvSecondHands.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mWatchfaceSecondHandAdapter = new WatchfaceSecondHandAdapter(getActivity(), mWatchfaceSecondHands);
        mWatchfaceSecondHandAdapter.setOnRecyclerItemClickListener(new WatchfaceSecondItemClickListener());
        mWatchfaceSecondHandAdapter.setCurrentSelectSecondIndex(mWatchFaceDetailsInfo.getSecondHandType());
        mRvSecondHands.setAdapter(mWatchfaceSecondHandAdapter);
        // Marks the grid items already used by the face before the pager moves.
        updateWidgetView();
        // Moves the pager toward the adapter position equal to the supported count.
        smoothMoveToPosition(mRvCustomDial, mWatchFaceDetailsInfo.getSupportIconNum());
    }

    /**
     * Counts slots holding a real widget, treating 0, negatives and the placeholder drawable as
     * empty.
     */
    private int getCurrentWatchFaceWidgetNum() {
        ArrayList<Integer> widgetIcons = (ArrayList<Integer>) mWatchFaceDetailsInfo.getWidgetIcons();
        int result = 0;
        for (int i = 0; i < widgetIcons.size(); i++) {
            if (widgetIcons.get(i) > 0 && widgetIcons.get(i) != R.drawable.watchface_widget_bg) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the first empty slot, or -1 when every slot holds a widget.
     */
    private int getFirstIsNullIndex() {
        ArrayList<Integer> widgetIcons = (ArrayList<Integer>) mWatchFaceDetailsInfo.getWidgetIcons();
        for (int i = 0; i < widgetIcons.size(); i++) {
            if (widgetIcons.get(i) == 0 || widgetIcons.get(i) == R.drawable.watchface_widget_bg) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 拿取后重新排列图标,主要用在当前view数量少于设定
     */
    private ArrayList<Integer> rearrangeWidgetIcons() {
        // Moves real icons to the front in their order, keeps at most the supported count, and
        // pads with placeholders up to five entries. Example: bg, A, bg, B, C with support 2 gives
        // A, B, bg, bg, bg.
        ArrayList<Integer> result = new ArrayList<>();
        ArrayList<Integer> widgetIcons = (ArrayList<Integer>) mWatchFaceDetailsInfo.getWidgetIcons();
        for (int i = 0; i < widgetIcons.size(); i++) {
            if (widgetIcons.get(i) != 0 && widgetIcons.get(i) != R.drawable.watchface_widget_bg) {
                result.add(widgetIcons.get(i));
            }
            if (result.size() >= mWatchFaceDetailsInfo.getSupportIconNum()) {
                break;
            }
        }
        int len = 5 - result.size();
        for (int i = 0; i < len; i++) {
            result.add(R.drawable.watchface_widget_bg);
        }
        return result;
    }

    /**
     * Clears every selected flag, then selects each grid item whose detail icon appears in any
     * slot, and refreshes the grid.
     */
    private void updateWidgetView() {
        for (int i = 0; i < mWidgetInfos.size(); i++) {
            mWidgetInfos.get(i).setSel(false);
        }
        for (WatchfaceWidgetInfo tempInfo : mWidgetInfos) {
            for (int i = 0; i < mWatchFaceDetailsInfo.getWidgetIcons().size(); i++) {
                if (tempInfo.getDetailsIcon() == mWatchFaceDetailsInfo.getWidgetIcons().get(i)) {
                    LogUtil.w(TAG, "比较次数，设置为true");
                    tempInfo.setSel(true);
                }
            }
        }
        mWatchFaceWidgetAdapter.notifyDataSetChanged();
    }

    //0、壁纸，1、底盘，2、指针,3.关闭部件
    private void changeToWidgetSelect(int endPointIndex) {
        // All three panels are hidden first so at most one is visible afterwards.
        mLlWallpaperSel.setVisibility(View.GONE);
        mRvSelDial.setVisibility(View.GONE);
        mRvSecondHands.setVisibility(View.GONE);
        if (endPointIndex == 3) {
            mRvWidgets.setVisibility(View.VISIBLE);
            mLlWidgetNormal.setVisibility(View.VISIBLE);
            mLlWidgetSel.setVisibility(View.GONE);
        } else {
            mRvWidgets.setVisibility(View.GONE);
            mLlWidgetNormal.setVisibility(View.GONE);
            mLlWidgetSel.setVisibility(View.VISIBLE);
            if (endPointIndex == 0) {
                mLlWallpaperSel.setVisibility(View.VISIBLE);
                mIvSelIcon.setImageResource(R.mipmap.watchface_wallpaper_small);
                mTvSelTitle.setText(R.string.watchface_wallpaper);
            } else if (endPointIndex == 1) {
                mRvSelDial.setVisibility(View.VISIBLE);
                mIvSelIcon.setImageResource(R.mipmap.watchface_dial_small);
                mTvSelTitle.setText(R.string.watchface_dial);
            } else if (endPointIndex == 2) {
                mRvSecondHands.setVisibility(View.VISIBLE);
                mIvSelIcon.setImageResource(R.mipmap.watchface_second_hands_small);
                mTvSelTitle.setText(R.string.watchface_second_hands);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results go to the cropper if the picked file exists; a crop result
        // updates the background. Cancelled results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.w(TAG, "拍摄完回来 " + requestCode);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
            case REQUEST_CODE_ALBUM:
                // mCameraAlbumSelectFile is not declared here; it holds the file from the camera
                // or album and must exist for cropping.
                if (mCameraAlbumSelectFile == null || !mCameraAlbumSelectFile.exists()) {
                    LogUtil.i(TAG, "未选取照片或者照片不存在");
                    return;
                }
                goToCropActivity();
                break;
            case REQUEST_CODE_CROP:
                updateWatchfaceBg();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a square 300 by 300 circular crop of the picked photo; each run writes to a new random
     * file in app storage.
     */
    private void goToCropActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PhotoCutActivity.class);
        intent.putExtra("crop_max_width", 300);
        intent.putExtra("crop_max_height", 300);
        intent.putExtra("photo_path", mCameraAlbumSelectFile.getAbsolutePath());
        intent.putExtra("crop_aspect", 1f);
        intent.putExtra("is_crop_circle", true);
        mCropPath = new File(activity.getFilesDir(), UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
        intent.putExtra("crop_path", mCropPath);
        ActivityUtils.startActivityForResult(this, intent, REQUEST_CODE_CROP);
    }

    /**
     * Applies the crop only if its file exists: the path goes into the model and the decoded
     * bitmap into the pager.
     */
    private void updateWatchfaceBg() {
        if (mCropPath != null && new File(mCropPath).exists()) {
            LogUtil.i(TAG, "剪辑成功");
            mLocalBgBitmap = ImageUtil.getBitmap(mCropPath);
            mWatchFaceDetailsInfo.setLocalBgImgPath(mCropPath);
            mWatchFacePositionAdapter.setLocalBgBitmap(mLocalBgBitmap);
            mWatchFacePositionAdapter.notifyDataSetChanged();
        } else {
            LogUtil.i(TAG, "剪辑失败");
        }
    }

    /**
     * 在线表盘使用反馈
     */
    private void onLineWatchFaceUseFeedBack() {
        // Reports use of an online face only with network, a logged-in user and an online id other
        // than -1, and only if no local photo replaced its background.
        if (NetWorkUtils.checkNetWork(getActivity())) {
            UserInfo userInfo = SharedPreferenceService.getUserInfo();
            if (!(userInfo == null || mWatchFaceDetailsInfo.getOnLineWatchFaceID() == -1)) {
                // 3是使用
                if (TextUtils.isEmpty(mWatchFaceDetailsInfo.getLocalBgImgPath())) {
                    mServerCall.watchFacePraise(userInfo.getRefUserId(), mWatchFaceDetailsInfo.getOnLineWatchFaceID(), 3, this);
                }
            }
        }
    }

    /**
     * Reset button on a pager page: clears dial, hands, widgets and local background, then refills
     * widget, hand and dial lists in place so their adapters keep their lists. The supported count
     * and online background are left as they are.
     */
    class WatchfaceDelBtnClickListener implements OnOldRecyclerItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            mWatchFaceDetailsInfo.setDialsType(-1);
            mWatchFaceDetailsInfo.setSecondHandType(-1);
            mWatchFaceDetailsInfo.setWidgetIcons(AppUtils.getDefaultWatchfaceWidgetIcons());
            mWatchFaceDetailsInfo.setLocalBgImgPath("");
            mLocalBgBitmap = null;
            mWatchFacePositionAdapter.setLocalBgBitmap(null);
            mWatchFacePositionAdapter.notifyDataSetChanged();
            mWidgetInfos.clear();
            mWidgetInfos.addAll(AppUtils.getWatchFaceWidgetInfos());
            mTempWidgetInfos.clear();
            mTempWidgetInfos.addAll(AppUtils.getWatchFaceWidgetInfos());
            mWatchFaceWidgetAdapter.notifyDataSetChanged();
            mWatchfaceSecondHands.clear();
            mWatchfaceSecondHands.addAll(AppUtils.getWatchfaceSecondHands());
            mWatchfaceSecondHandAdapter.setCurrentSelectSecondIndex(mWatchFaceDetailsInfo.getSecondHandType());
            mWatchfaceSecondHandAdapter.notifyDataSetChanged();
            mWatchfaceDials.clear();
            mWatchfaceDials.addAll(AppUtils.getWatchfaceDials());
            mWatchfaceDialAdapter.setCurrentSelectDialIndex(mWatchFaceDetailsInfo.getDialsType());
            mWatchfaceDialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the chosen dial again deselects it: with dial 2 selected, tapping 2 sets -1, tapping
     * 4 sets 4.
     */
    class WatchfaceDialItemClickListener implements OnOldRecyclerItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            //底盘
            mWatchFaceDetailsInfo.setDialsType(mWatchFaceDetailsInfo.getDialsType() == position ? -1 : position);
            mWatchFacePositionAdapter.notifyDataSetChanged();
            mWatchfaceDialAdapter.setCurrentSelectDialIndex(mWatchFaceDetailsInfo.getDialsType());
            mWatchfaceDialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same toggle rule for hand styles; -1 means no hands are drawn or sent.
     */
    class WatchfaceSecondItemClickListener implements OnOldRecyclerItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            mWatchFaceDetailsInfo.setSecondHandType(mWatchFaceDetailsInfo.getSecondHandType() == position ? -1 : position);
            mWatchFacePositionAdapter.notifyDataSetChanged();
            mWatchfaceSecondHandAdapter.setCurrentSelectSecondIndex(mWatchFaceDetailsInfo.getSecondHandType());
            mWatchfaceSecondHandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds or removes a widget from the face when its grid item is tapped.
     */
    class WatchFaceWidgetAdapterItemClickListener implements OnOldRecyclerItemClickListener {

        /**
         * 点击了控件选取的recycleView
         *
         * @param view
         * @param position
         */
        @Override
        public void onItemClick(View view, int position) {
            // Adding is refused when the face already holds as many widgets as its layout allows;
            // removing is always allowed.
            WatchfaceWidgetInfo temp = mWidgetInfos.get(position);
            LogUtil.w(TAG, "mCurrentSupportWatchFaceWidgetNum : " + mCurrentSupportWatchFaceWidgetNum);
            LogUtil.w(TAG, "getCurrentWatchFaceWidgetNum : " + getCurrentWatchFaceWidgetNum());
            if (!temp.isSel() && (mCurrentSupportWatchFaceWidgetNum <= getCurrentWatchFaceWidgetNum())) {
                return;
            }
            temp.setSel(!temp.isSel());
            // Grid position is mapped through getWatchFaceDetailsWidgetInfos, so that list must be
            // in the same order as mWidgetInfos.
            int addIcon = AppUtils.getWatchFaceDetailsWidgetInfos().get(position);
            // Removal puts a placeholder in the widget's slot so other slots keep their positions;
            // adding fills the first empty slot.
            if (mWatchFaceDetailsInfo.getWidgetIcons().contains(addIcon)) {
                mWatchFaceDetailsInfo.getWidgetIcons().set(mWatchFaceDetailsInfo.getWidgetIcons().indexOf(addIcon), R.drawable.watchface_widget_bg);
            } else {
                if (getFirstIsNullIndex() != -1) {
                    mWatchFaceDetailsInfo.getWidgetIcons().set(getFirstIsNullIndex(), addIcon);
                }
            }
            mWatchFacePositionAdapter.adjustWatchFaceDetailsInfo(mWatchFaceDetailsInfo);
            mWatchFacePositionAdapter.notifyDataSetChanged();
            mWatchFaceWidgetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * recycleView滚动监听
     */
    class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Updates the supported widget count after the pager settles on a new page, then
            // compacts the icons to fit.
            super.onScrollStateChanged(recyclerView, newState);
            LogUtil.w(TAG, "newState： " + newState);
            //被滚动后缓冲
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                // Non-idle states are only recorded so the idle event knows what preceded it.
                mLastScrollState = newState;
                return;
            }
            // Idle straight after a drag, with no settle, is ignored.
            if (mLastScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                return;
            }
            // Swallows the first settled scroll when editing a face whose count is not 3, keeping
            // its loaded count.
            if (mIsEditWatchAndFirstRoll) {
                mIsEditWatchAndFirstRoll = false;
                return;
            }
            int lastWidgetNum = mCurrentSupportWatchFaceWidgetNum;
            // First child's adapter position plus one is the new count; for example settling on
            // page 2 means 3 widgets.
            mCurrentSupportWatchFaceWidgetNum = 1 + ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
            // Settling on the same page changes nothing.
            if (lastWidgetNum == mCurrentSupportWatchFaceWidgetNum) {
                return;
            }
            LogUtil.w(TAG, "当前可支持的控件数 -> " + mCurrentSupportWatchFaceWidgetNum);
            // The model stores the new count so rearrangeWidgetIcons and later saves use it.
            mWatchFaceDetailsInfo.setSupportIconNum(mCurrentSupportWatchFaceWidgetNum);
            //重排控件
            mWatchFaceDetailsInfo.setWidgetIcons(rearrangeWidgetIcons());
            // Compacted icons are handed to the pager adapter before the grid selection is
            // refreshed.
            mWatchFacePositionAdapter.adjustWatchFaceDetailsInfo(mWatchFaceDetailsInfo);
            //选中可视区
            updateWidgetView();
        }

    }

    @Override
    protected void onBackPressed() {
        // Back is ignored while a save or transfer holds the guard.
        if (mIsWatchOTAing) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // If a transfer is still flagged, the OTA manager and command singletons are torn down and
        // Bluetooth reconnects to the MAC PSP holds, which was set to the bound device when the
        // upload started.
        super.onDestroy();
        LogUtil.w(TAG, "OTA表盘中销毁");
        if (mIsWatchOTAing) {
            OtaManager.INSTANCE.onDestroy();
            OtaApolloCommand.INSTANCE.onDestroy();
            IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (iWatchDevice != null) {
                PBluetooth.INSTANCE.connect(PSP.INSTANCE.getMAC(), iWatchDevice.isNeedSend03ToDevice());
            }
        }
    }

}
