/*
 * Screen where the user picks three cities in a custom city time zone view and sends them to the
 * watch over Bluetooth. Tapping an area of the view records which area was tapped and opens
 * SecondTimezoneActivity for a result, and the chosen value is written back into that area. Saving
 * checks Bluetooth, sends a time surface setting, then turns the view's three codes into current
 * UTC offsets in seconds and sends them as a city time zone list. The three codes are stored in
 * shared preferences only when the watch reports success for SET_CITY_TIME_ZONE.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.CityTimeZoneBT;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.listener.OnL42CityZoneClickListener;
import cn.selnorex.iting.ui.activity.SecondTimezoneActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ButtonUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCityTimeZoneView;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class L42aCityTimeZoneFragment extends AppBaseFragment {
    private static final String TAG = "L42aCityTimeZoneFragment";

    @BindView(R.id.tv_settingsWatchFaceL42APEdit_img)
    CustomWatchFaceL42APCityTimeZoneView mIvTimeZone;
    @BindView(R.id.tv_save_time_zone)
    TextView mTvSaveTimeZone;

    /**
     * Area index from the last valid tap, read in onActivityResult to pick which area receives the
     * chosen city; stays -1 until a tap with a non-negative position.
     */
    private int mSelectAreaPosition = -1;
    /**
     * Captured when save is pressed and persisted only in the success callback, so they must stay
     * unchanged between the send and the reply.
     */
    private String iata1,iata2,iata3;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_l42_city_time_zone;
    }

    @Override
    public void initData() {
        mIvTimeZone.setOnAreaClickListener(new OnL42CityZoneClickListener() {
            @Override
            public void onClick(int position) {
                LogUtil.w(TAG, "当前点击的是： " + position);
                // 点无效位置
                if (position < 0) {
                    return;
                }
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                mSelectAreaPosition = position;
                // Request code 1010 must match the check in onActivityResult, otherwise the
                // returned city is ignored.
                ActivityUtils.startActivityForResult(L42aCityTimeZoneFragment.this, SecondTimezoneActivity.class, 1010);
            }
        });
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.watchface, false);
    }

    @Override
    public void initEvent() {
        setOnclickListener(mTvSaveTimeZone);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_save_time_zone:
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    return;
                }
                showLoadingDialog(false);
                // Sent before the offsets are computed, with the stored date and time formats and
                // fixed values for the other settings.
                mBluetoothCall.setTimeSurfaceSetting(this,
                        PSP.INSTANCE.getDateFormat(),
                        PSP.INSTANCE.getTimeFormat(),
                        0xff, 0xff, 0xff, 7, 0xff, 0xff, new String[0]);
                iata1 = mIvTimeZone.getIata1();
                iata2 = mIvTimeZone.getIata2();
                iata3 = mIvTimeZone.getIata3();
                List<Integer> data = getOffsetByIata(iata1,iata2,iata3);
                // A null list means the city map or the code array was missing. The dialog opened
                // above is closed here because the city time zone command is never sent on this
                // path.
                if (data == null || data.size() < 3) {
                    closeLoadingDialog();
                    ViewUtils.showToastFailed();
                    return;
                }
                // Offsets and codes are paired by index, so list order follows the view's first,
                // second and third codes.
                CityTimeZoneBT tz = new CityTimeZoneBT();
                tz.cityTimeZoneList.add(new CityTimeZoneBT.CityTimeZone(data.get(0),iata1));
                tz.cityTimeZoneList.add(new CityTimeZoneBT.CityTimeZone(data.get(1),iata2));
                tz.cityTimeZoneList.add(new CityTimeZoneBT.CityTimeZone(data.get(2),iata3));
                mBluetoothCall.setCityTimeZone(this, tz);
                break;
        }
    }

    @Override
    public void onBluetoothSuccess(String deviceMac, Object[] values, PVBluetoothCallback.BluetoothCommandType what) {
        if (!checkIsActivite()) {
            return;
        }
        // The loading dialog is closed for every successful command, not just the city time zone
        // one.
        closeLoadingDialog();
        switch (what) {
            case SET_CITY_TIME_ZONE:
                ViewUtils.showToastSuccess();
                // 保存关注的城市
                SharedPreferenceService.setCityTimeZone1(iata1);
                SharedPreferenceService.setCityTimeZone2(iata2);
                SharedPreferenceService.setCityTimeZone3(iata3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            // 更新界面显示
            String[] strArr = data.getStringArrayExtra("country_city");
            // Only the fourth element of the returned array is passed to the view, so the array
            // must hold at least four entries.
            mIvTimeZone.updateAreaTimeZone(mSelectAreaPosition, strArr[3]);
        }
    }

    private List<Integer> getOffsetByIata(String...iata) {
        Map<String, CityTimeZone> map = AppUtils.getCityTimeZoneMap();
        if (map != null && iata != null) {
            List<Integer> data = new ArrayList<>();
            for (int i = 0; i < iata.length; i++) {
                // 获取偏移量除以1000，单位：s
                int offset = TimeZone.getTimeZone(map.get(iata[i]).timezone).getOffset(System.currentTimeMillis()) / 1000;
                data.add(offset);
            }
            return data;
        }
        return null;
    }

}
