/*
 * Shows the device's watch faces as pages in a ViewPager, keeps the page that matches the watch's
 * stored background style selected, and either sends the chosen style to the watch or opens an
 * editor for custom entries. initData builds the list and the adapter and seeds three city
 * preferences. initView then picks the starting page and asks the watch for its current face and
 * city settings. Bluetooth callbacks re-sync the selected page, and page changes update the tip
 * texts through updateView. mCurrentSelectPosition tracks the visible page, and
 * mCustomSelectPosition remembers the page an editor was opened from until an event bus message of
 * type 18 clears it.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.WatchFaceListL42aAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.WatchFaceL42aItem;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.ui.activity.CustomDialL42aActivity;
import cn.selnorex.iting.ui.activity.L42aCityTimeZoneActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.server.mode.base.BaseResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class L42aWatchfaceFragment extends AppBaseFragment implements ViewPager.OnPageChangeListener, OnClickListener {

    private final String TAG = L42aWatchfaceFragment.class.getSimpleName();

    @BindView(R.id.vp_settingsWatchFace_img)
    ViewPager mVpWatchFace;

    @BindView(R.id.tv_watchFace_tip)
    TextView mTvWatchFaceTip;

    @BindView(R.id.tv_settingsWatchFace_custom_photo_text)
    TextView mTvCustomPhotoTip;

    @BindView(R.id.tv_settingsWatchFace_customize)
    TextView mTvCustomize;

    @BindView(R.id.tv_settingsWatchFace_bg)
    TextView mTvWatchFaceBg;

    private WatchFaceListL42aAdapter mAdapter;

    /**
     * Watch face entries in page order; updateView and the click handlers treat the last entry as
     * the create-a-face page. It must be non-empty, since updateView indexes it.
     */
    private LinkedList<WatchFaceL42aItem> mWatchFaceItemList;

    /**
     * Index of the page on screen, kept in step by onPageSelected and by the style the watch
     * reports; it stays -100 until initView sets it.
     */
    private int mCurrentSelectPosition = -100;

    /**
     * Page that was shown when the user last opened an editor; any value of 0 or below means none,
     * so -100 is the cleared state.
     */
    private int mCustomSelectPosition = -100;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watch_face_l42a;
    }

    @Override
    public void initData() {
        mWatchFaceItemList = AppUtils.getL42AWatchFaceList();
        mAdapter = new WatchFaceListL42aAdapter(getActivity(), mWatchFaceItemList);
        mAdapter.setCallBack(this);
        mVpWatchFace.setAdapter(mAdapter);
        mVpWatchFace.setPageMargin(UIUtil.dp2px(getActivity(), 20.0f));
        // Keeps up to three pages on each side alive, so neighbouring faces are already laid out
        // while swiping.
        mVpWatchFace.setOffscreenPageLimit(3);
        mVpWatchFace.addOnPageChangeListener(this);
        // The pager width is known only after layout, so the background frame is sized in a layout
        // listener that runs once.
        mVpWatchFace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the frame is sized once rather than on every later layout pass.
                mVpWatchFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = mTvWatchFaceBg.getLayoutParams();
                // Makes the frame a square as wide as the pager, e.g. a 900 px wide pager gives a
                // 900 by 900 frame.
                layoutParams.width = layoutParams.height = mVpWatchFace.getWidth();
                mTvWatchFaceBg.setLayoutParams(layoutParams);
                mTvWatchFaceBg.setVisibility(View.VISIBLE);
            }
        });
        mTvWatchFaceBg.setBackgroundResource(R.mipmap.l42ap_watch_face_bg);
        // fill in default cities where none are saved yet
        String cityTimeZone1 = SharedPreferenceService.getCityTimeZone1();
        String cityTimeZone2 = SharedPreferenceService.getCityTimeZone2();
        String cityTimeZone3 = SharedPreferenceService.getCityTimeZone3();

        // Each slot is checked on its own, so one empty slot is refilled without touching the
        // other two.
        if (TextUtils.isEmpty(cityTimeZone1)) {
            SharedPreferenceService.setCityTimeZone1("LON");
        }

        if (TextUtils.isEmpty(cityTimeZone2)) {
            SharedPreferenceService.setCityTimeZone2("HKG");
        }

        if (TextUtils.isEmpty(cityTimeZone3)) {
            SharedPreferenceService.setCityTimeZone3("DEN");
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.watchface, false);

        mAdapter.notifyDataSetChanged();
        mCurrentSelectPosition = PSP.INSTANCE.getBackgroundStyle();

        // Clamps the stored style into the list range: a negative style becomes 0, and with 5
        // entries a style of 7 becomes 4.
        mCurrentSelectPosition = mCurrentSelectPosition < 0 ? 0 : mCurrentSelectPosition;
        mCurrentSelectPosition = mCurrentSelectPosition >= mWatchFaceItemList.size() ? mWatchFaceItemList.size() - 1 : mCurrentSelectPosition;
        // A page remembered from an editor visit wins over the stored style, so coming back from
        // an editor keeps the user on the page they left from.
        mCurrentSelectPosition = mCustomSelectPosition > 0 ? mCustomSelectPosition : mCurrentSelectPosition;
        mVpWatchFace.setCurrentItem(mCurrentSelectPosition);
        updateView();

        // Queries the watch only when the Bluetooth checks pass; the answers arrive in
        // onBluetoothSuccess.
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            mBluetoothCall.getTimeSurfaceSetting(this);
            mBluetoothCall.getCityTimeZone(this);
        }
    }

    @Override
    public void initEvent() {
        setOnclickListener(mTvCustomize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the face setting on return only when the fragment is active, visible and
        // connected, so a hidden fragment does not query the watch.
        if (checkIsActivite() && isVisible() && mBluetoothCall.isConnect()) {
            mBluetoothCall.getTimeSurfaceSetting(this);
        }
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_settingsWatchFace_customize:
                // Guards against the unset -100 value before any list access.
                if (mCurrentSelectPosition < 0) {
                    ViewUtils.showToastFailed();
                    return;
                }

                // check ble state
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    return;
                }

                // Remembered before branching so the page survives the round trip through an
                // editor and the re-sync in initView or onBluetoothSuccess.
                mCustomSelectPosition = mCurrentSelectPosition;
                // The last custom entry opens the dial editor and any other custom entry opens the
                // city time zone screen; this check comes first because the last entry is also
                // custom.
                if (mCurrentSelectPosition == mWatchFaceItemList.size() - 1 && mWatchFaceItemList.get(mCurrentSelectPosition).isCustom) {
                    ActivityUtils.startActivity(this, CustomDialL42aActivity.class);
                } else if (mWatchFaceItemList.get(mCurrentSelectPosition).isCustom) {
                    ActivityUtils.startActivity(this, L42aCityTimeZoneActivity.class);
                } else {
                    // Built-in faces are sent directly: the page index becomes the background
                    // style, the date and time formats come from PSP, and every other slot gets
                    // 0xff.
                    showLoadingDialog(false);
                    mBluetoothCall.setTimeSurfaceSetting(this, PSP.INSTANCE.getDateFormat(),
                            PSP.INSTANCE.getTimeFormat(), 0xff, 0xff,
                            0xff, mCurrentSelectPosition, 0xff, 0xff);
                }
                break;
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse result) {
        super.onServerSuccess(type, result);
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int resultCode, String msg, int code) {
        super.onServerFail(type, resultCode, msg, code);
    }

    @Override
    public void onBluetoothSuccess(String command, Object[] data, PVBluetoothCallback.BluetoothCommandType commandType) {
        if (!checkIsActivite()) {
            return;
        }
        // The loading dialog is closed for every command type, including ones not handled below.
        closeLoadingDialog();
        switch (commandType) {
            case GET_TIME_SURFACE_SETTING:
                // Same clamping and editor override as initView, applied to the style the watch
                // just reported.
                mCurrentSelectPosition = PSP.INSTANCE.getBackgroundStyle();

                mCurrentSelectPosition = mCurrentSelectPosition < 0 ? 0 : mCurrentSelectPosition;
                mCurrentSelectPosition = mCurrentSelectPosition >= mWatchFaceItemList.size() ? mWatchFaceItemList.size() - 1 : mCurrentSelectPosition;
                mCurrentSelectPosition = mCustomSelectPosition > 0 ? mCustomSelectPosition : mCurrentSelectPosition;
                mVpWatchFace.setCurrentItem(mCurrentSelectPosition);
                updateView();
                break;
            case SET_TIME_SURFACE_SETTING:
                // Only confirms the save; the pager already shows the style that was sent.
                ViewUtils.showToastSuccess();
                break;
        }
    }

    @Override
    public void onBluetoothFail(String command, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothFail(command, commandType);
        if (!checkIsActivite()) {
            return;
        }

        ViewUtils.showToastFailed();
        closeLoadingDialog();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The square frame is hidden while pages move and shown again once the pager settles, so
        // it only frames a resting page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mTvWatchFaceBg.setVisibility(View.VISIBLE);
        } else {
            mTvWatchFaceBg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Ignores positions outside the list so updateView never indexes past its end.
        if (position < 0 || position >= mWatchFaceItemList.size()) {
            return;
        }

        mCurrentSelectPosition = position;
        updateView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again and connected, it requests the watch's current face so
        // the page follows changes made elsewhere.
        if (!hidden && mBluetoothCall.isConnect()) {
            mBluetoothCall.getTimeSurfaceSetting(this);
        }
    }

    /**
     * Derives the button and tip texts from the current page: custom entries show the photo tip
     * and a customize label, other entries show a save label, and only the last page gets the
     * create tip.
     */
    private void updateView() {
        WatchFaceL42aItem watchFaceL42aItem = mWatchFaceItemList.get(mCurrentSelectPosition);
        mTvCustomPhotoTip.setVisibility(watchFaceL42aItem.isCustom ? View.VISIBLE : View.INVISIBLE);
        mTvCustomize.setText(watchFaceL42aItem.isCustom ? R.string.s_customize : R.string.s_save_capital);
        mTvWatchFaceTip.setText(mCurrentSelectPosition == mWatchFaceItemList.size() - 1 ? R.string.s_create_a_watchface : R.string.s_current_watch_face);
    }

    /**
     * Converts city codes to current UTC offsets in seconds, including any daylight saving in
     * force; e.g. a zone at UTC+8 gives 28800. Returns null when the map or the argument array is
     * null. Each code must be a key of the map, and a zone id that TimeZone does not recognise
     * resolves to GMT, giving 0.
     */
    private List<Integer> getOffsetByIata(String... iatas) {
        Map<String, CityTimeZone> mapCityTimeZone = AppUtils.getCityTimeZoneMap();
        if (mapCityTimeZone == null || iatas == null) {
            return null;
        }

        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < iatas.length; i++) {
            String timeZone = mapCityTimeZone.get(iatas[i]).timezone;
            int offset = TimeZone.getTimeZone(timeZone).getOffset(System.currentTimeMillis()) / 1000;
            offsets.add(offset);
        }

        return offsets;
    }

    @Override
    public void onClick(Object[] data) {
        // check ble state
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        // Adapter clicks act only on the last page when it is custom, opening the dial editor;
        // clicks on other pages do nothing here.
        if (mCurrentSelectPosition == mWatchFaceItemList.size() - 1 && mWatchFaceItemList.get(mCurrentSelectPosition).isCustom) {
            ActivityUtils.startActivity(this, CustomDialL42aActivity.class);
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isManual) {
        super.onBluetoothDisconnect(isManual);
        // Closes any pending save dialog when the link drops, since no reply will arrive.
        if (checkIsActivite()) {
            closeLoadingDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg msgObj) {
        if (msgObj == null) {
            return;
        }

        if (!checkIsActivite()) {
            return;
        }

        if (msgObj.getMsgType() == 18) {
            // Clears the remembered editor page, so the next sync selects the page from the
            // watch's stored style again.
            mCustomSelectPosition = -100;
        }
    }
}
