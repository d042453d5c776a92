/*
 * Runs a three-step editor for a custom watch face and then sends the result to the watch over
 * Bluetooth. The steps are background, widget layout and widget color. mCurrentFunc picks which
 * panel updateView shows, and the step buttons in clickView move it forward and back. The colour
 * bars sample mBarBitmap at the touched position and scale the result by mCurrentBrightness, a
 * value both brightness bars share. The result goes either to the background or to mCurrentMode,
 * the widget last tapped in the preview view. Saving follows one of two paths, chosen by
 * mIsOTAPicture: a photo face saves a BMP, asks the watch for an address, sends the settings and
 * uploads the image, while a colour face sends the settings once. mIsWatchOTAing guards the save
 * against overlap.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.ota.OtaApolloCommand;
import cn.selnorex.bluetooth.ota.OtaManager;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.bean.ListViewItem;
import cn.selnorex.iting.bean.WatchFaceL42APLayoutColorItem;
import cn.selnorex.iting.dialog.DialogSingleChoice;
import cn.selnorex.iting.dialog.RoundProgressBarDialog;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.PhotoCutActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.CustomizeWatchFaceUtil;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomColorBarView;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomColorBrightnessView;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomView;
import cn.selnorex.iting.view.l42a.WatchFaceL42APLayoutColorAdapter;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class L42aCustomDialFragment extends AppBaseFragment implements OnClickListener {

    private static final String TAG = "L42aCustomDialFragment";
    /**
     * ButterKnife fills these fields from the view ids in the layout; they are null until the
     * fragment's views are bound, so every method below that touches them depends on that binding.
     */
    @BindView(R.id.btn_widget_type_next)
    Button mBtnWidgetTypeNext;
    @BindView(R.id.ll_l42a_widget_type_container)
    LinearLayout mLlL42aWidgetTypeContainer;
    @BindView(R.id.btn_background_next)
    Button mBtnBackgroundNext;
    @BindView(R.id.btn_widget_type_prev)
    Button mBtnWidgetTypePrev;
    @BindView(R.id.tv_widget_color_back)
    ImageView mIvWidgetColorBack;
    @BindView(R.id.btn_widget_color_prev)
    Button mBtnWidgetColorPrev;
    @BindView(R.id.Ll_l42a_widget_color_container)
    LinearLayout mLlL42aWidgetColorContainer;
    @BindView(R.id.iv_select_points)
    ImageView mIvSelectPoints;
    @BindView(R.id.tv_func_tip)
    TextView mTvFuncTip;
    /**
     * Preview of the watch face; it holds the background colour or bitmap, the placed widgets (the
     * mode list) and the free slot array that the layout lookups read.
     */
    @BindView(R.id.cwv_l42a_img)
    CustomWatchFaceL42APCustomView mCwvL42aImg;
    @BindView(R.id.ll_l42a_background_container)
    LinearLayout mLlL42aBackgroundContainer;
    @BindView(R.id.rv_widget_type_select)
    RecyclerView mRvWidgetTypeSelect;
    @BindView(R.id.rv_widget_color_select)
    RecyclerView mRvWidgetColorSelect;
    @BindView(R.id.ll_widget_color_container)
    LinearLayout mLlWidgetColorContainer;
    /**
     * Widget colour bar and its brightness bar; they edit mCurrentMode only while a widget with an
     * icon is selected.
     */
    @BindView(R.id.ccv_widget_color_color)
    CustomWatchFaceL42APCustomColorBarView mCcvWidgetColorColor;
    @BindView(R.id.ccv_widget_color_brightness)
    CustomWatchFaceL42APCustomColorBrightnessView mCcvWidgetColorBrightness;
    /**
     * Background colour bar and its brightness bar; they write mBackgroundColor and push it to the
     * preview.
     */
    @BindView(R.id.ccv_background_color)
    CustomWatchFaceL42APCustomColorBarView mCcvBackgroundColor;
    @BindView(R.id.ccv_background_brightness)
    CustomWatchFaceL42APCustomColorBrightnessView mCcvBackgroundBrightness;
    /**
     * Radio buttons that switch the background panel between the colour bars and the camera/album
     * picker.
     */
    @BindView(R.id.rb_background_color_sel)
    RadioButton mRbBackgroundColorSel;
    @BindView(R.id.rb_background_photo_sel)
    RadioButton mRbBackgroundPhotoSel;
    @BindView(R.id.ll_background_color_bar_container)
    LinearLayout mLlBackgroundColorBarContainer;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.ll_background_photo_container)
    LinearLayout mLlBackgroundPhotoContainer;
    @BindView(R.id.iv_background_photo_close)
    ImageView mIvBackgroundPhotoClose;

    /**
     * Step indices; 0, 1 and 2 map to the left, middle and right page dots in getTitleDoc and to
     * the titles in getTitle.
     */
    private static final int FUNC_WIDGET_COLOR = 2;
    private static final int FUNC_WIDGET_TYPE = 1;
    private static final int FUNC_BACKGROUND = 0;
    /**
     * Passed to CustomizeWatchFaceUtil.getSelectBitmap with a 1-based layout number each time a
     * widget is placed.
     */
    private SparseArray<Bitmap> selectBitmapArray = new SparseArray<>();

    /**
     * In the widget colour step, true shows the free colour and brightness bars instead of the
     * preset colour list; the colour item whose colorId is 0 sets it, and the back arrow clears
     * it.
     */
    private boolean mIsShowWidgetColorBar = false;
    private long customWatchFaceNumber;
    /**
     * Item index equals adapter position and, for layouts, the key into layoutArray, so positions
     * reported by the adapters can be used on both directly.
     */
    private List<WatchFaceL42APLayoutColorItem> mLayoutItemList;
    private List<WatchFaceL42APLayoutColorItem> mColorItemList;
    private WatchFaceL42APLayoutColorAdapter mWidgetTypeAdapter;
    private WatchFaceL42APLayoutColorAdapter mWidgetColorAdapter;
    /**
     * Per layout index 0 to 7, the candidate sets of slot numbers a widget of that layout may
     * occupy; getAvailableArray and updateLayoutItem scan them in list order.
     */
    private SparseArray<List<int[]>> layoutArray;
    /**
     * Keyed by the city code picked in the icon dialog; getOffsetByIata reads the time zone from
     * it.
     */
    private Map<String, CityTimeZone> cityTimeZoneMap;
    /**
     * Background colour sent by the colour save path; -1 only until initData sets it to white.
     */
    private int mBackgroundColor = -1;
    /**
     * Colour bar image sampled by every colour-bar callback and by the first pick of the colour
     * background.
     */
    private Bitmap mBarBitmap;
    private int mCurrentColor = -1;
    /**
     * Widget last tapped in the preview (onClick action 1); the colour callbacks and
     * MyOnclickListener change its colour and icon bitmap in place and then redraw the preview.
     */
    private CustomWatchFaceL42APCustomView.Mode mCurrentMode;
    /**
     * Shared by the background and widget brightness bars, so a brightness chosen on one also
     * shades the next colour taken from the other.
     */
    private float mCurrentBrightness = 1f;
    private int mCurrentFunc = FUNC_BACKGROUND;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_custom_dial_l42a;
    }

    /**
     * Builds the item lists and adapters, wires the colour bars and puts the preview into its
     * starting state with a white background.
     */
    @Override
    public void initData() {
//        保持屏幕常亮
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The lists must exist before initItemListAdapter hands them to the two adapters.
        initItemListData();

        initItemListAdapter();

        // Ring progress dialog for the image upload; onDestroy closes it and sets it to null,
        // which is why the progress callbacks check it for null.
        mRoundnessProgressBarDialog = new RoundProgressBarDialog(getActivity());

        // Needed before any layout tap, since getAvailableArray and updateLayoutItem read it
        // without a null check.
        layoutArray = CustomizeWatchFaceUtil.INSTANCE.initNumArray();

        cityTimeZoneMap = AppUtils.getCityTimeZoneMap();

        // Only registers listeners; they sample mBarBitmap when touched, by which time the lines
        // below have loaded it.
        barBrightnessCallBack();

        // Loaded once and kept if initData runs again.
        if (mBarBitmap == null) {
            mBarBitmap = UIUtil.getBitmap(R.mipmap.l42ap_watch_face_bar);
        }

        //背景默认白色
        mBackgroundColor = ContextCompat.getColor(getActivity(), R.color.white);

        // Starts the preview with no widgets and makes this fragment receive its events through
        // onClick(Object[]).
        mCwvL42aImg.setModeList(null);
        mCwvL42aImg.setCallBack(this);
        mCwvL42aImg.setBackground(mBackgroundColor, null);
        mCurrentFunc = FUNC_BACKGROUND;
    }

    /**
     * Each list is built only on first use, so data set on its items (such as isAvailable)
     * survives a second initData.
     */
    private void initItemListData() {
        if (mLayoutItemList == null) {
            //支持所有图标显示位置的布局
            mLayoutItemList = new ArrayList<>();

            // Eight layouts with ids 0 to 7, matching the 0..7 loop in updateLayoutItem.
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(0, R.mipmap.l42ap_layout_item_01));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(1, R.mipmap.l42ap_layout_item_02));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(2, R.mipmap.l42ap_layout_item_03));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(3, R.mipmap.l42ap_layout_item_04));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(4, R.mipmap.l42ap_layout_item_05));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(5, R.mipmap.l42ap_layout_item_06));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(6, R.mipmap.l42ap_layout_item_07));
            mLayoutItemList.add(new WatchFaceL42APLayoutColorItem(7, R.mipmap.l42ap_layout_item_08));
        }

        if (mColorItemList == null) {
            //表盘颜色提供风格
            mColorItemList = new ArrayList<>();

            mColorItemList.add(new WatchFaceL42APLayoutColorItem(0, R.mipmap.l42ap_custom_color_01, R.color.colorL42APCustomColor01));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(1, R.mipmap.l42ap_custom_color_02, R.color.colorL42APCustomColor02));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(2, R.mipmap.l42ap_custom_color_03, R.color.colorL42APCustomColor03));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(3, R.mipmap.l42ap_custom_color_04, R.color.colorL42APCustomColor04));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(4, R.mipmap.l42ap_custom_color_05, R.color.colorL42APCustomColor05));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(5, R.mipmap.l42ap_custom_color_06, R.color.colorL42APCustomColor06));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(6, R.mipmap.l42ap_custom_color_07, R.color.colorL42APCustomColor07));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(7, R.mipmap.l42ap_custom_color_08, R.color.colorL42APCustomColor08));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(8, R.mipmap.l42ap_custom_color_09, R.color.colorL42APCustomColor09));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(9, R.mipmap.l42ap_custom_color_10, R.color.colorL42APCustomColor10));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(10, R.mipmap.l42ap_custom_color_11, R.color.colorL42APCustomColor11));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(11, R.mipmap.l42ap_custom_color_12, R.color.colorL42APCustomColor12));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(12, R.mipmap.l42ap_custom_color_13, R.color.colorL42APCustomColor13));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(13, R.mipmap.l42ap_custom_color_14, R.color.colorL42APCustomColor14));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(14, R.mipmap.l42ap_custom_color_15, R.color.colorL42APCustomColor15));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(15, R.mipmap.l42ap_custom_color_16, R.color.colorL42APCustomColor16));
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(16, R.mipmap.l42ap_custom_color_17, R.color.colorL42APCustomColor17));
            // The last preset has colorId 0; MyOnclickListener treats that item as the entry to
            // the free colour bar rather than as a colour.
            mColorItemList.add(new WatchFaceL42APLayoutColorItem(17, R.mipmap.l42ap_custom_color_18, 0));
        }
    }

    /**
     * Both lists are horizontal and report taps to a MyOnclickListener, which tells a layout tap
     * from a colour tap by the boolean it receives first.
     */
    private void initItemListAdapter() {
        mWidgetTypeAdapter = new WatchFaceL42APLayoutColorAdapter(mLayoutItemList);
        mRvWidgetTypeSelect.setAdapter(mWidgetTypeAdapter);

        mRvWidgetTypeSelect.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mWidgetTypeAdapter.setItemOnClick(new MyOnclickListener());

        mWidgetColorAdapter = new WatchFaceL42APLayoutColorAdapter(mColorItemList);
        mRvWidgetColorSelect.setAdapter(mWidgetColorAdapter);
        mRvWidgetColorSelect.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mWidgetColorAdapter.setItemOnClick(new MyOnclickListener());
    }

    /**
     * Sets up the title bar (back, save icon, title), then shows the panel for mCurrentFunc and
     * draws the preview.
     */
    @Override
    public void initView() {
        showBackIcon();
        showRightFirstIcon(R.mipmap.icon_save_head);
        setTitle(R.string.s_customize, false);
        initButtonHeight();
        updateView();
        mCwvL42aImg.updateView();
    }

    /**
     * 初始化按钮的高度，两个按钮一样的高度
     */
    private void initButtonHeight() {
        Drawable drawable = getResources().getDrawable(R.drawable.l42a_custom_color__bg);
        drawable.setBounds(0, 0, UIUtil.dp2px(getActivity(), 55f), UIUtil.dp2px(getActivity(), 55f));
        mRbBackgroundColorSel.setCompoundDrawables(null, drawable, null, null);

        Drawable drawable1 = getResources().getDrawable(R.drawable.l42a_custom_phone__bg);
        drawable1.setBounds(0, 0, UIUtil.dp2px(getActivity(), 55f), UIUtil.dp2px(getActivity(), 55f));
        mRbBackgroundPhotoSel.setCompoundDrawables(null, drawable1, null, null);
    }

    /**
     * Routes taps on these views to clickView; the save icon case in clickView is keyed on the
     * title bar view id.
     */
    @Override
    public void initEvent() {
        setOnclickListener(mRbBackgroundColorSel, mRbBackgroundPhotoSel, mIvBackgroundPhotoClose,
                mIvCamera, mIvPhoto, mBtnBackgroundNext, mBtnWidgetTypePrev, mBtnWidgetTypeNext, mBtnWidgetColorPrev,
                mIvWidgetColorBack);
    }

    /**
     * Handles step navigation, background source selection, photo capture and the save action,
     * dispatching on the tapped view id.
     */
    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            // Moving to the layout step turns on the preview's layout mode; moving to the colour
            // step at 279 turns it off.
            case R.id.btn_background_next: {
                mCurrentFunc = FUNC_WIDGET_TYPE;
                mCwvL42aImg.setIsLayout(true);
                updateView();
                break;
            }
            case R.id.btn_widget_color_prev: {
                mCurrentFunc = FUNC_WIDGET_TYPE;
                mCwvL42aImg.setIsLayout(true);
                updateView();
                break;
            }
            case R.id.btn_widget_type_next: {
                mCurrentFunc = FUNC_WIDGET_COLOR;
                mCwvL42aImg.setIsLayout(false);
                updateView();
                break;
            }
            // Re-applies the preview's own background when returning to the first step: its colour
            // when non-zero, then its bitmap when present, so a bitmap wins if both are set.
            case R.id.btn_widget_type_prev: {
                mCurrentFunc = FUNC_BACKGROUND;

                int tempBackground = mCwvL42aImg.getBackGroundColor();
                Bitmap tempBitmap = mCwvL42aImg.getBackGroundBitmap();
                if (tempBackground != 0) {
                    mCwvL42aImg.setBackground(tempBackground, null);
                }
                if (tempBitmap != null) {
                    mCwvL42aImg.setBackground(0, tempBitmap);
                }
                updateView();
                break;
            }
            case R.id.tv_widget_color_back: {
                mIsShowWidgetColorBar = false;
                updateView();
                break;
            }
            // Leaves the photo panel and restores the Next button that the photo radio button hid.
            case R.id.iv_background_photo_close: {
                //退出照片选择
                mRbBackgroundPhotoSel.setChecked(false);
                mLlBackgroundPhotoContainer.setVisibility(View.GONE);
                mBtnBackgroundNext.setVisibility(View.VISIBLE);
                break;
            }
            // Request codes 1000 (camera) and 1001 (album) are handled alike in onActivityResult,
            // which goes on to cropping.
            case R.id.iv_camera: {
                AppUtils.openCamera(this, 1000);
                break;
            }
            case R.id.iv_photo: {
                AppUtils.openAlbum(this, 1001);
                break;
            }
            // On the first colour pick, while the background is still the default white and no
            // photo is in use, it samples the bar's left column (x = 0) on its middle row at the
            // current brightness, so the preview shows a colour at once.
            case R.id.rb_background_color_sel: {
                mLlBackgroundColorBarContainer.setVisibility(View.VISIBLE);
                if (mBackgroundColor == ContextCompat.getColor(getActivity(), R.color.white) && !mIsOTAPicture) {
                    int currentTouchColor = Color.parseColor("#" + Integer.toHexString(mBarBitmap.getPixel(0, mBarBitmap.getHeight() / 2)));
                    mCcvBackgroundBrightness.setColor(currentTouchColor);
                    mBackgroundColor = UIUtil.getColorByBrightness(currentTouchColor, mCurrentBrightness);
                    mCwvL42aImg.setBackground(mBackgroundColor, null);
                    mCwvL42aImg.updateView();
                }
                break;
            }
            case R.id.rb_background_photo_sel: {
                mLlBackgroundColorBarContainer.setVisibility(View.INVISIBLE);
                mLlBackgroundPhotoContainer.setVisibility(View.VISIBLE);
                mBtnBackgroundNext.setVisibility(View.GONE);
                break;
            }
            // Save: needs Bluetooth ready and no sync already running.
            case R.id.iv_title_right_first: {
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    //蓝牙没有打开
                    return;
                }

                if (mIsWatchOTAing) {
                    LogUtil.i(TAG, "正在OTA中，按钮无效");
                    return;
                }
//                已经处于 OTA中
                this.mIsWatchOTAing = true;

//                开始同步表盘
                showLoadingDialog(false);
                // The sync work runs on mAppBaseHandler 300 ms later, after the loading dialog is
                // shown.
                mAppBaseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The photo path writes the BMP first because startOTA reads the image
                        // back from that file.
                        if (mIsOTAPicture) {//是图片类型进行保存图片功能
                            if (!saveBitmap()) {
//                                本地保存图片失败
                                mIsWatchOTAing = false;
                                ViewUtils.showToastFailed();
                                return;
                            }
                        }
//                获取封装次自定义表盘 需要的数据
                        ArrayList<CustomWatchFaceL42APCustomView.Mode> modeList = mCwvL42aImg.getModeList();

                        // Lets onBluetoothDisconnect show a failure toast while this sync is in
                        // flight; the result handlers clear it again.
                        mIsShowDisConnToastTip = true;
                        startOTA(mBackgroundColor, modeList);
                    }
                }, 300);

                break;
            }
            default: {

                break;
            }
        }
    }

    /**
     * Registers the four bar callbacks: colour and brightness for the background, then colour and
     * brightness for the selected widget.
     */
    private void barBrightnessCallBack() {
        //拾取"背景"颜色的回调函数 -- 颜色栏
        mCcvBackgroundColor.setCallBack(new OnClickListener() {
            @Override
            public void onClick(Object[] data) {
                if (data == null || data.length == 0) {
                    return;
                }
                // The bar reports the touch position as a fraction in data[0]; the next lines turn
                // it into a pixel column.
                float f = (Float) data[0];

                // f is the touch position as a fraction of the bar width. For example, 0.5 on a
                // 600 px bar samples x = 300 on the middle row. f = 1.0 samples the last
                // column, since x is capped at width - 1.
                int x = Math.min((int) (mBarBitmap.getWidth() * f), mBarBitmap.getWidth() - 1);

                // Rebuilding the colour from its hex string yields the same ARGB int as the pixel
                // read, for example ff3366cc.
                int currentTouchColor = Color.parseColor("#" + Integer.toHexString(mBarBitmap.getPixel(x, mBarBitmap.getHeight() / 2)));
                //重置亮度按钮位置，根据取色点的颜色绘制颜色条，获取对应的亮度
                mCcvBackgroundBrightness.setColor(currentTouchColor);
                int newColor = UIUtil.getColorByBrightness(currentTouchColor, mCurrentBrightness);
                mBackgroundColor = newColor;
                mCwvL42aImg.setBackground(mBackgroundColor, null);
                mCwvL42aImg.updateView();
                // Any colour pick switches the face away from the photo, so the next save takes
                // the colour path.
                mIsOTAPicture = false;
            }
        });
        //拾取"背景"对应亮度颜色的回调函数
        mCcvBackgroundBrightness.setCallBack(new OnClickListener() {
            @Override
            public void onClick(Object[] data) {
                if (data == null || data.length == 0) {
                    return;
                }

                // data[0] is the brightness and data[1] the base colour the bar was drawn for;
                // shading that base colour gives the background.
                mCurrentBrightness = (Float) data[0];
                int newColor = UIUtil.getColorByBrightness((Integer) data[1], mCurrentBrightness);
                mBackgroundColor = newColor;
                mCwvL42aImg.setBackground(mBackgroundColor, null);
                mCwvL42aImg.updateView();
                mIsOTAPicture = false;
            }
        });

        // Ignored until a widget with an icon is selected; the "other" choice in the icon dialog
        // sets iconResId to 0, which also blocks it.
        mCcvWidgetColorColor.setCallBack(new OnClickListener() {
            @Override
            public void onClick(Object[] data) {
                if (data == null || data.length == 0 || mCurrentMode == null || mCurrentMode.iconResId <= 0) {
                    return;
                }

                float f = (Float) data[0];

                int x = Math.min((int) (mBarBitmap.getWidth() * f), mBarBitmap.getWidth() - 1);

                int color = mBarBitmap.getPixel(x, mBarBitmap.getHeight() / 2);
                // mCurrentColor holds the unshaded sample here, while the widget gets the colour
                // shaded by mCurrentBrightness, and its icon is re-tinted to match.
                mCurrentColor = Color.parseColor("#" + Integer.toHexString(color));
                mCcvWidgetColorBrightness.setColor(mCurrentColor);
                mCurrentMode.color = UIUtil.getColorByBrightness(mCurrentColor, mCurrentBrightness);
                mCurrentMode.iconBitmap = UIUtil.getBitmap(mCurrentMode.iconResId, mCurrentMode.color);
                mCwvL42aImg.updateView();
            }
        });

        // Same rule as above for a selected widget; mCurrentColor becomes the shaded colour, which
        // is stored on the widget and used to tint its icon.
        mCcvWidgetColorBrightness.setCallBack(new OnClickListener() {
            @Override
            public void onClick(Object[] data) {
                if (data == null || data.length == 0 || mCurrentMode == null || mCurrentMode.iconResId <= 0) {
                    return;
                }

                mCurrentBrightness = (Float) data[0];

                int color = (Integer) data[1];
                mCurrentColor = UIUtil.getColorByBrightness(color, mCurrentBrightness);
                mCurrentMode.color = mCurrentColor;
                mCurrentMode.iconBitmap = UIUtil.getBitmap(mCurrentMode.iconResId, mCurrentColor);
                mCwvL42aImg.updateView();
            }
        });
    }

    //显示控件
    private void updateView() {
        mTvFuncTip.setText(getTitle(mCurrentFunc));
        mIvSelectPoints.setBackgroundResource(getTitleDoc(mCurrentFunc));
        switch (mCurrentFunc) {
            case FUNC_BACKGROUND: {
                mLlL42aBackgroundContainer.setVisibility(View.VISIBLE);
                mLlL42aWidgetTypeContainer.setVisibility(View.GONE);
                mLlL42aWidgetColorContainer.setVisibility(View.GONE);
                break;
            }
            case FUNC_WIDGET_COLOR: {
                mLlL42aBackgroundContainer.setVisibility(View.GONE);
                mLlL42aWidgetTypeContainer.setVisibility(View.GONE);
                mLlL42aWidgetColorContainer.setVisibility(View.VISIBLE);
                if (mIsShowWidgetColorBar) {
                    mRvWidgetColorSelect.setVisibility(View.GONE);
                    mLlWidgetColorContainer.setVisibility(View.VISIBLE);
                } else {
                    mRvWidgetColorSelect.setVisibility(View.VISIBLE);
                    mLlWidgetColorContainer.setVisibility(View.GONE);
                }
                break;
            }
            case FUNC_WIDGET_TYPE: {
                mLlL42aBackgroundContainer.setVisibility(View.GONE);
                mLlL42aWidgetColorContainer.setVisibility(View.GONE);
                mLlL42aWidgetTypeContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Any value other than 0 or 1 maps to the right-hand dot, as getTitle maps it to the colour
     * title.
     */
    private int getTitleDoc(int currentFunc) {
        return currentFunc == FUNC_BACKGROUND ? R.mipmap.page_left : currentFunc ==
                FUNC_WIDGET_TYPE ? R.mipmap.page_middle : R.mipmap.page_right;
    }

    private String getTitle(int func) {
        return func == FUNC_BACKGROUND ? getString(R.string.s_custom_background) :
                func == FUNC_WIDGET_TYPE ? getString(R.string.s_customize_applications) : getString(R.string.s_customize_color);
    }

    /**
     * 查询当前需要显示的图标对应的可用区域<br>
     * 当前该区域可以获取到可用的位置信息
     *
     * @param arrayIndex 区域对应布局索引
     *
     * @return 如果没有可用的位置信息，返回null
     */
    private int[] getAvailableArray(int arrayIndex) {
//        需要 获取 图标所占用的 区域位置。
        SparseBooleanArray array = mCwvL42aImg.getFreeNumArray();
        if (array == null) {
            return null;
        }
        List<int[]> tempList = layoutArray.get(arrayIndex);
        int[] availableArray = null;
        for (int[] ints : tempList) {
            boolean isBusy = false;
            for (int anInt : ints) {
                if (!array.get(anInt)) {
                    isBusy = true;
                }
            }
            if (!isBusy) {
                availableArray = ints;
                break;
            }
        }
        return availableArray;
    }

    /**
     * 每添加一个图标，刷新覆盖索引
     */
    private void updateLayoutItem() {
        SparseBooleanArray array = mCwvL42aImg.getFreeNumArray();
        for (int count = 0; count <= 7; count++) {
            List<int[]> tempList = layoutArray.get(count);
            boolean isAvailable;
            if (array == null) {
                isAvailable = false;
            } else {
                isAvailable = false;
                for (int[] ints : tempList) {
                    boolean isBusy = false;
                    for (int anInt : ints) {
                        if (!array.get(anInt)) {
                            isBusy = true;
                        }
                    }
                    if (!isBusy) {
                        isAvailable = true;
                        break;
                    }
                }
            }
            mLayoutItemList.get(count).isAvailable = isAvailable;
        }
        mWidgetTypeAdapter.notifyDataSetChanged();
    }


    // 标示 当前 设备是是否支持  图形化显示
    private boolean mIsShowGraphView;

    /**
     * Devices that are not Y2 pass outright. A Y2 passes only when its stored version parses and
     * its apollo version is at least 0.2; a parse failure or a null result gives false.
     */
    private boolean isShowGraphView() {
        if (!WatchDeviceFactory.CurrentDeviceType.isY2()) {

            return true;
        }
        try {
            OTAPathVersion ver = OtaUtil.parseDeviceVersion(PSP.INSTANCE.getDeviceVersion());
            if (ver != null && ver.apolloVersion >= 0.2) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Preview events: action 0 means the widget occupancy changed, so layout availability is
     * recomputed; action 1 carries the tapped widget in data[1], which becomes mCurrentMode in any
     * step.
     */
    @Override
    public void onClick(Object[] data) {
        if (data == null || data.length == 0) {
            return;
        }

        int action = (Integer) data[0];
        switch (action) {
            case 0: {
                updateLayoutItem();
                break;
            }
            case 1: {
                mCurrentMode = (CustomWatchFaceL42APCustomView.Mode) data[1];

                // The icon dialog opens only in the layout step; in the colour step the tap just
                // selects the widget for recolouring.
                if (mCurrentFunc == FUNC_WIDGET_TYPE) {
                    if (!mIsShowGraphView) {
                        mIsShowGraphView = isShowGraphView();
                    }
//                获取 相应的图片列表
                    ArrayList<ListViewItem> iconSelectList = CustomizeWatchFaceUtil.INSTANCE.getL42apIconSelectList(mCurrentMode.layoutId, mCurrentMode.iconId, mIsShowGraphView, WatchDeviceFactory.CurrentDeviceType.isY3());

//                显示 单选对话框
                    DialogSingleChoice.newInstance(iconSelectList)
                            .setTitle(getString(R.string.s_customize))
                            .setOkListener(new OnClickListener() {
                                @Override
                                public void onClick(Object[] data) {
                                    // data[0] is the checked index into iconSelectList and data[2]
                                    // an optional city code.
                                    if (data != null && data.length > 0 && data[0] instanceof Integer) {
                                        int tempCurChecked = (int) data[0];
                                        String city = (String) data[2];
                                        ListViewItem tempCurChooseItem = iconSelectList.get(tempCurChecked);
                                        // An item with no tag is the "other" entry; iconType -1
                                        // makes getCustomizeWatchFaceBTModeList leave this widget
                                        // out of the watch data.
                                        if (tempCurChooseItem.tag == null) {
//                                    表示为其他
                                            mCurrentMode.iconResId = 0;
                                            mCurrentMode.iconId = 0;
                                            mCurrentMode.iconType = -1;
                                            mCurrentMode.iconBitmap = null;
                                        } else {
                                            // The tag carries the resource name suffix, icon id
                                            // and icon type, in that order.
                                            String resIconStr = (String) tempCurChooseItem.tag[0];
                                            int iconId = (int) tempCurChooseItem.tag[1];
                                            byte tempType = (byte) tempCurChooseItem.tag[2];
                                            String prefixIconStr = "l42ap_custom_watch_icon";
                                            String iconStr = prefixIconStr + resIconStr;

                                            // The mipmap is looked up by name at run time;
                                            // getIdentifier returns 0 when no such resource
                                            // exists, and the widget is then left unchanged.
                                            int tempResourceId = getActivity().getResources().getIdentifier(iconStr, "mipmap", getActivity().getPackageName());
                                            if (tempResourceId > 0) {
                                                mCurrentMode.iconResId = tempResourceId;

                                                mCurrentMode.iconId = iconId;
                                                mCurrentMode.iconType = tempType;

                                                mCurrentMode.iconBitmap = UIUtil.getBitmap(tempResourceId);
                                                // A city choice also stores that city's current UTC
                                                // offset in seconds for the watch.
                                                if (!TextUtils.isEmpty(city)) {
                                                    mCurrentMode.city = city;
                                                    mCurrentMode.offset = getOffsetByIata(city, cityTimeZoneMap);
                                                }
                                            }
                                        }

                                        mCwvL42aImg.updateView();
                                    }
                                }
                            })
                            .show(getFragmentManager());
                }
                break;
            }
            default: {
                break;
            }
        }
    }


    /**
     * Sends the picked photo to PhotoCutActivity for a square crop (aspect 1) of at most 300 x 300
     * px. The output goes to a new random .jpg in the app's files dir, and mCropPath keeps that
     * path for the 1002 result. It does nothing once the fragment is detached.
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
        intent.putExtra("is_crop_circle", false);
        mCropPath = new File(activity.getFilesDir(), UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
        intent.putExtra("crop_path", mCropPath);
        ActivityUtils.startActivityForResult(this, intent, 1002);
    }

    /**
     * 更新裁剪后的图片
     */
    private void updateWatchfaceBg() {
        if (mCropPath != null && new File(mCropPath).exists()) {
            LogUtil.i(TAG, "剪辑成功: ");
            mLocalBgBitmap = ImageUtil.getBitmap(mCropPath);
            mCwvL42aImg.setBackground(0,mLocalBgBitmap);
            mIsOTAPicture = true;
        } else {
            LogUtil.i(TAG, "剪辑失败");
        }
    }

    private String mCropPath;

    /**
     * Results other than RESULT_OK are ignored. Camera and album results lead to cropping when the
     * chosen file exists, and the crop result applies the image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.w(TAG, "拍摄完回来 " + requestCode);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                case 1001: {
                    if (mCameraAlbumSelectFile != null && mCameraAlbumSelectFile.exists()) {
                        goToCropActivity();
                    } else {
                        LogUtil.i(TAG, "未选取照片或者照片不存在");
                    }
                    break;
                }
                case 1002: {
//                    执行裁剪成功
                    updateWatchfaceBg();
                    // Goes through clickView's close branch to hide the photo panel and bring back
                    // the Next button.
                    mIvBackgroundPhotoClose.performClick();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * 保存位图到本地
     *
     * @return 是否保存成功
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private boolean saveBitmap() {

        String imgPath = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces";
        File dir = new File(imgPath);
        if (!dir.exists()) {
            if(!dir.mkdirs()){
                return false;
            }
        }

        String imgName = "customWatchFace320.bmp";
        String path = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces/" + imgName;
        File bgFile = new File(path);

        try {
            if (!bgFile.exists()) {
//                    不存在创建这个文件
                bgFile.createNewFile();
            }
            Bitmap bitmap = Bitmap.createScaledBitmap(mLocalBgBitmap, 320, 320, true);

            ImageUtil.saveToBMP(bitmap, path);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the watch face settings from the preview's widgets and begins the send. The photo
     * path packs the saved BMP with a header, passing a height argument of 210 on Y3 and 256
     * otherwise. It then computes the CRC and asks the watch for an upload address, and
     * pvBluetoothCallback carries on from the reply.
     */
    public void startOTA(int currentBackgroundColor, ArrayList<CustomWatchFaceL42APCustomView.Mode> modeList) {
        mCustomizeWatchFaceBT = new CustomizeWatchFaceBT(3);

        List<CustomizeWatchFaceBT.Mode> customizeWatchFaceBTModelList = getCustomizeWatchFaceBTModeList(modeList);
        LogUtil.w(TAG, "准备发送表盘数据：  " + new Gson().toJson(customizeWatchFaceBTModelList));
        mCustomizeWatchFaceBT.modeList = customizeWatchFaceBTModelList;

        String filePath = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces/" + "customWatchFace320.bmp";
        // mIsOTAPicture decides the path: true after a crop, false after any background colour
        // pick.
        if (mIsOTAPicture) {//是表盘图片
            if (WatchDeviceFactory.CurrentDeviceType.isY3()) {
                mCustomWatchFaceTotalBin = ImageUtil.getImageByteArrayWithHead(null, filePath, 320, 210, false);
            } else {
                mCustomWatchFaceTotalBin = ImageUtil.getImageByteArrayWithHead(null, filePath, 320, 256, false);
            }
            mCustomWatchFaceCRCArray = ParseUtil.getApolloCrcCheck(mCustomWatchFaceTotalBin);
            pvBluetoothCall.getCustomizeWatchFaceAddressEx(pvBluetoothCallback, mCustomWatchFaceCRCArray);
        } else {//非图片表盘 颜色作为背景使用

            // getCustomizeWatchFaceBTModeList returns null when there are no widgets, so a list is
            // made here to carry the background entry.
            if (customizeWatchFaceBTModelList == null) {
                customizeWatchFaceBTModelList = new ArrayList<>();
            }
            mCustomizeWatchFaceBT.modeList = customizeWatchFaceBTModelList;
            // The colour path appends one extra entry of icon type 11 carrying the background
            // colour and sends the settings with a fixed CRC of 127 in 4 bytes; no image follows.
            CustomizeWatchFaceBT.Mode mode = new CustomizeWatchFaceBT.Mode();
            mode.iconType = 11;
            mode.color = currentBackgroundColor;
            customizeWatchFaceBTModelList.add(mode);

            byte[] crcCheck = ParseUtil.intToByteArray(127, 4);
            pvBluetoothCall.setCustomizeWatchFaceEx(pvBluetoothCallback, crcCheck, mCustomizeWatchFaceBT);
        }
    }

    /**
     * Maps preview widgets to Bluetooth modes. It returns null for a null or empty input but an
     * empty list when every widget is skipped. Widgets with a negative iconType, the "other"
     * choice, are skipped. Each type 15 widget is renumbered by order of appearance, so types [15,
     * 3, 15, -1] give [15, 3, 16]. A fifth type 15 matches no branch and keeps the iconType the
     * new Mode was built with.
     */
    private @Nullable
    List<CustomizeWatchFaceBT.Mode> getCustomizeWatchFaceBTModeList(ArrayList<CustomWatchFaceL42APCustomView.Mode> serverModeList) {
        List<CustomizeWatchFaceBT.Mode> customizeWatchFaceBTModelList = null;
        if (serverModeList != null && serverModeList.size() > 0) {
            customizeWatchFaceBTModelList = new ArrayList<>();
            int counter = 0;
            for (CustomWatchFaceL42APCustomView.Mode tempMode : serverModeList) {
                if (tempMode.iconType < 0) {
                    continue;
                }
                CustomizeWatchFaceBT.Mode mode = new CustomizeWatchFaceBT.Mode();

                if (tempMode.iconType == 15) {
//                    类型 15 的图标按出现顺序依次编号为 15~18
                    counter++;
                    if (counter == 1) {
                        mode.iconType = 15;
                    } else if (counter == 2) {
                        mode.iconType = 16;
                    } else if (counter == 3) {
                        mode.iconType = 17;
                    } else if (counter == 4) {
                        mode.iconType = 18;
                    }
                } else {
                    mode.iconType = tempMode.iconType;
                }

                // The watch gets realPoint, not the on-screen point, together with size, colour,
                // city and offset.
                mode.coordinate = tempMode.realPoint;
                mode.size = tempMode.size;
                mode.color = tempMode.color;
                mode.city = tempMode.city;
                mode.offset = tempMode.offset;
                customizeWatchFaceBTModelList.add(mode);
            }
        }
        return customizeWatchFaceBTModelList;
    }

    /**
     * Built in startOTA and sent again by the callback once the watch replies with an address.
     */
    private CustomizeWatchFaceBT mCustomizeWatchFaceBT;
    /**
     * Upload address from the GET_CUSTOMIZE_WATCH_FACE_ADDRESS_EX reply; the all-ones value means
     * no image is uploaded.
     */
    private long mCustomWatchFaceOTAAddress;
    private byte[] mCustomWatchFaceTotalBin;
    /**
     * CRC of the image bytes; it is sent with the address request and again with the settings.
     */
    private byte[] mCustomWatchFaceCRCArray;
    private boolean mIsOTAPicture = false;
    private Bitmap mLocalBgBitmap;
    private RoundProgressBarDialog mRoundnessProgressBarDialog;
    private boolean mIsShowDisConnToastTip = false;
    private boolean mIsWatchOTAing = false;
    /**
     * Drives the ring dialog during the image upload; updateResult ends the sync, clearing both
     * flags and closing both dialogs before the toast.
     */
    private IUpdateProgressCallBack iUpdateProgressCallBack = new IUpdateProgressCallBack() {
        /**
         * 当前的升级进度
         *
         * @param progress
         */
        @Override
        public void curUpdateProgress(int progress) {
            if (mRoundnessProgressBarDialog != null) {
                mRoundnessProgressBarDialog.setCurrentProgress(progress);
            }
        }

        /**
         * 当前升级的最大值
         *
         * @param max
         */
        @Override
        public void curUpdateMax(int max) {
            if (mRoundnessProgressBarDialog != null) {
                mRoundnessProgressBarDialog.setMaxProgress(max);
            }
        }

        /**
         * 升级结果
         *
         * @param isSuccess
         */
        @Override
        public void updateResult(boolean isSuccess) {
            LogUtil.i(TAG, "P03A上传图片结果：" + isSuccess);
            closeLoadingDialog();
            DialogUtils.closeDialog(mRoundnessProgressBarDialog);
            L42aCustomDialFragment.this.mIsWatchOTAing = false;
            mIsShowDisConnToastTip = false;

            if (isSuccess) {
                ViewUtils.showToast(R.string.dial_synchronization_successful);
            } else {
                ViewUtils.showToast(R.string.dial_synchronization_failed);
            }
        }
    };
    /**
     * Bluetooth presenter singleton; every request here answers through pvBluetoothCallback.
     */
    private PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;
    /**
     * Continues the photo path step by step: the address reply triggers the settings send, and the
     * settings acknowledgement triggers the image upload. For a colour face, the settings
     * acknowledgement ends the sync.
     */
    private PVBluetoothCallback pvBluetoothCallback = new PVBluetoothCallback() {
        /**
         * 成功 返回
         *
         * @param result      成功返回的数据
         * @param ackMode     大于 0 表示手表已应答
         * @param mainCmd     命令码
         * @param deviceAddress 设备 MAC
         * @param cmdType     触发当前 成功 回调的使用的 命令，根据 相应的参数调用不同的 回调
         */
        @Override
        public void onSuccess(Object[] result, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType cmdType) {
            // A negative ackMode or a null array goes to onFail, which clears mIsWatchOTAing and
            // closes both dialogs.
            if (ackMode < 0 || result == null) {
                onFail("", cmdType);
                return;
            }
            switch (cmdType) {
                // The first element of the long[] reply is taken as the upload address.
                case GET_CUSTOMIZE_WATCH_FACE_ADDRESS_EX: {
                    if (result.length > 0 && result[0] instanceof long[]) {
                        long[] addrArray = (long[]) result[0];
                        mCustomWatchFaceOTAAddress = addrArray[0];
                        pvBluetoothCall.setCustomizeWatchFaceEx(pvBluetoothCallback, mCustomWatchFaceCRCArray, mCustomizeWatchFaceBT);
                    }
                    break;
                }
                case SET_CUSTOMIZE_WATCH_FACE_EX: {
                    // A colour face has nothing more to send, so the sync ends here.
                    if (!mIsOTAPicture) {
                        L42aCustomDialFragment.this.mIsWatchOTAing = false;
                        closeLoadingDialog();
                        ViewUtils.showToast(R.string.dial_synchronization_successful);
                        return;
                    }
                    if (mCustomWatchFaceOTAAddress == 4294967295L) {//地址为 0xFFFFFFFF 时不上传图片
                        L42aCustomDialFragment.this.mIsWatchOTAing = false;
                        mIsShowDisConnToastTip = false;
                        closeLoadingDialog();
                        ViewUtils.showToast(R.string.dial_synchronization_successful);
                        return;
                    }
                    // The upload takes the address as 4 bytes and an 8-byte type field that holds
                    // "FACE" in its last four bytes, with the first four left zero.
                    byte[] addrByteArray = ParseUtil.longToByteArray(mCustomWatchFaceOTAAddress, 4);
                    byte[] typeByteArray = new byte[8];
                    byte[] byteArray = null;
                    try {
                        byteArray = "FACE".getBytes("utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (addrByteArray == null || byteArray == null || mCustomWatchFaceCRCArray == null) {
                        return;
                    }
                    System.arraycopy(byteArray, 0, typeByteArray, 4, byteArray.length);
                    closeLoadingDialog();
                    try {
                        // The ring dialog restarts at 0 for the upload; if it is already showing,
                        // or showing it throws, the loading dialog is used instead.
                        if (!mRoundnessProgressBarDialog.isShowing()) {
                            mRoundnessProgressBarDialog.setCurrentProgress(0);
                            mRoundnessProgressBarDialog.show();
                        } else {
                            L42aCustomDialFragment.this.showLoadingDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        L42aCustomDialFragment.this.showLoadingDialog();

                    }
                    // Progress and the final result arrive through iUpdateProgressCallBack.
                    pvBluetoothCall.updateImage(addrByteArray, mCustomWatchFaceTotalBin, typeByteArray, iUpdateProgressCallBack);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        /**
         * 失败 返回
         *
         * @param errorMsg 错误信息的提示
         * @param cmdType  触发当前 失败 回调的使用的 命令，根据 相应的参数调用不同的 回调
         */
        @Override
        public void onFail(String errorMsg, BluetoothCommandType cmdType) {
            LogUtil.i(TAG, "表盘同步失败： " + cmdType);
            mIsWatchOTAing = false;
            closeLoadingDialog();
            DialogUtils.closeDialog(mRoundnessProgressBarDialog);
            ViewUtils.showToast(R.string.dial_synchronization_failed);
        }
    };


    /**
     * A disconnect always clears the sync flag. Dialogs are closed only when the fragment is
     * active and visible, and the failure toast shows once, only when isInitiative is true and a
     * sync was running.
     */
    @Override
    public void onBluetoothDisconnect(boolean isInitiative) {
        super.onBluetoothDisconnect(isInitiative);
        LogUtil.i(TAG, "蓝牙断开");
        mIsWatchOTAing = false;
        if (checkIsActivite() && this.isVisible()) {
            closeLoadingDialog();
            DialogUtils.closeDialog(mRoundnessProgressBarDialog);
            if (isInitiative && mIsShowDisConnToastTip) {
                ViewUtils.showToast(R.string.dial_synchronization_failed);
                mIsShowDisConnToastTip = false;
            }
        }
    }

    /**
     * Closes and drops the progress dialog; if a sync is still running, the OTA singletons are
     * shut down as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtils.closeDialog(mRoundnessProgressBarDialog);
        mRoundnessProgressBarDialog = null;

        if (mIsWatchOTAing) {
            LogUtil.w(TAG, "L42A正在OTA过程中，关闭蓝牙服务");
            OtaManager.INSTANCE.onDestroy();
            OtaApolloCommand.INSTANCE.onDestroy();
        }
    }

    /**
     * Handles taps from both preset lists: data[0] tells layout from colour and data[1] is the
     * position.
     */
    class MyOnclickListener implements OnClickListener {
        @Override
        public void onClick(Object[] data) {
            if (data == null || data.length < 2) {
                return;
            }
            boolean isLayout = (boolean) data[0];
            int position = (int) data[1];
            if (isLayout) {//点击布局
                // A layout adds a widget only when it is marked available and a fully free slot
                // set is found; the selection bitmap is looked up by the 1-based layout number,
                // for example position 0 uses 1.
                if (mLayoutItemList.get(position).isAvailable) {
                    //获取可用的位置，没有可用的位置时不添加
                    int[] arrays = getAvailableArray(position);
                    if (arrays != null) {
                        mCwvL42aImg.addOne(position, arrays, CustomizeWatchFaceUtil.INSTANCE.getSelectBitmap(selectBitmapArray, (position + 1)));
                    }
                }

                updateLayoutItem();
            } else {
                //点击颜色
                WatchFaceL42APLayoutColorItem item = mColorItemList.get(position);
                // A preset colour recolours the selected widget only if it has an icon; the item
                // with colorId 0 opens the free colour bars instead; with no widget selected a
                // preset does nothing.
                if (item.colorId > 0 && mCurrentMode != null) {
                    if (mCurrentMode.iconResId > 0) {
                        mCurrentMode.color = UIUtil.getColor(item.colorId);
                        mCurrentMode.iconBitmap = UIUtil.getBitmap(mCurrentMode.iconResId, UIUtil.getColor(item.colorId));
                    }
                    mCwvL42aImg.updateView();
                } else if (item.colorId == 0) {
                    mIsShowWidgetColorBar = true;
                    updateView();
                }
            }
        }
    }

    /**
     * 根据IATA获取所在时区的偏移量
     *
     * @return 偏移量
     */
    private int getOffsetByIata(String iata, Map<String, CityTimeZone> cityMap) {
        return cityTimeZoneMap == null || iata == null ? 0 : TimeZone.getTimeZone(cityMap.get(iata).timezone).getOffset(System.currentTimeMillis()) / 1000;
    }
}
