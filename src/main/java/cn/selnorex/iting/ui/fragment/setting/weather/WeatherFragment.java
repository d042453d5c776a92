/*
 * Lets the user choose where the watch's weather city comes from (a location fix or a city picked
 * on a search screen) and which temperature unit to use, then fetches the forecast from the server
 * and pushes it to the bound watch over Bluetooth. initView reads the fields that initData sets,
 * so initData has to run first. A location fix or the saved place id leads to a server request.
 * onServerSuccess fills mWeather and calls sendDataToWatch, which builds the packets and posts a
 * delayed send. mWeatherInfo is written to SharedPreferenceService only when a SEND_WEATHER
 * command succeeds.
 */
package cn.selnorex.iting.ui.fragment.setting.weather;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.WeatherInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.WeatherBT;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.data.PublicConstant;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnTextSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.WeatherSearchActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SelectTextView;
import cn.selnorex.iting.view.SettingSwitchView;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.location.WeatherLocationGather;
import cn.selnorex.presenter.mode.Weather;
import cn.selnorex.presenter.util.CommonUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.CitySER;
import cn.selnorex.server.mode.device.GetWeatherNet;

import java.util.List;

public class WeatherFragment extends AppBaseFragment implements CompoundButton.OnCheckedChangeListener,
        OnTextSelectListener, WeatherLocationGather.CallBack {
    /**
     * Tags that tell the two switches apart in onCheckedChanged, because both are looked up by the
     * same id, switch_setting, inside their own SettingSwitchView.
     */
    final String TAG = "WeatherFragment";
    final String AUTO_TRACK = "auto_track";
    final String MANUAL_SELECT = "manual_select";

    @BindView(R.id.tv_manual_city)
    TextView mTvManualCity;
    @BindView(R.id.tv_auto_city)
    TextView mTvAutoCity;
    @BindView(R.id.rl_manual)
    RelativeLayout mRlManual;

    @BindView(R.id.ll_auto)
    LinearLayout mLlAuto;

    @BindView(R.id.stv_unit)
    SelectTextView mStvUnit;

    @BindView(R.id.ssv_auto_track)
    SettingSwitchView mSsvAutoTrack;
    @BindView(R.id.ssv_manual)
    SettingSwitchView mSsvManual;
    @BindView(R.id.iv_title_right_first)
    ImageView mImgSave;

    private WeatherLocationGather mLocationGather;
    /**
     * Last weather response from the server. The perfect-weather conversion reads it directly,
     * while other devices use the mWeather model built from it.
     */
    private GetWeatherNet mGetWeatherNet;
    private Weather mWeather;
    private IWatchDevice mWatchDevice;
    /**
     * User choices: tracking mode, both cities, place id and unit index. It starts from the saved
     * copy or from defaults, and it is saved again only after a successful SEND_WEATHER.
     */
    private WeatherInfo mWeatherInfo;

    /**
     * Packets prepared by sendDataToWatch and read later by the delayed sendWeatherToWatch; only
     * the one matching isSupportPerfectWeather gets filled.
     */
    private WeatherBT mWeatherBT;
    private List<WeatherBT> mWeatherBTList;

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.weather, false);
        // Renders the cached settings first, then asks a perfect-weather watch for its unit and
        // starts a fresh weather fetch.
        loadDataToView();
        getWeatherUnit4Watch();
        getWeather4Server();
    }


    @Override
    public void initData() {
        mWeather = new Weather();
        mWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        mLocationGather = new WeatherLocationGather(getContext());
        mWeatherInfo = SharedPreferenceService.getWeatherInfo();
        // With no saved settings yet, both city labels start from the default city name string.
        if (mWeatherInfo == null) {
            mWeatherInfo = new WeatherInfo();
            mWeatherInfo.setAutoCity(getString(R.string.weather_default_city_name));
            mWeatherInfo.setManualCity(getString(R.string.weather_default_city_name));
        }
    }

    @Override
    public void initEvent() {
        //自动跟踪
        Switch switchAuto = mSsvAutoTrack.findViewById(R.id.switch_setting);
        switchAuto.setTag(AUTO_TRACK);
        switchAuto.setOnCheckedChangeListener(this);

        //手动选择
        Switch switchManual = mSsvManual.findViewById(R.id.switch_setting);
        switchManual.setTag(MANUAL_SELECT);
        switchManual.setOnCheckedChangeListener(this);
        // Clicks on these two views are delivered to clickView.
        setOnclickListener(mImgSave, mTvManualCity);

        //摄氏度、华氏度
        mStvUnit.setSelectListener(this);
    }

    /**
     * Redraws every control from mWeatherInfo and runs after each change to it. Once initEvent has
     * attached the listeners, a setChecked here that flips a switch calls onCheckedChanged for
     * that switch. For example, turning auto tracking off sets the manual switch on here, and that
     * nested call runs getWeatherByPlaceId and sets autoTrack to false again, so the two switches
     * stay opposite.
     */
    private void loadDataToView() {
        //有手动、自动按钮切换状态
        Switch switchAuto = (Switch) mSsvAutoTrack.findViewById(R.id.switch_setting);
        Switch switchManual = (Switch) mSsvManual.findViewById(R.id.switch_setting);

        if (mWeatherInfo.isAutoTrack()) {
            mRlManual.setVisibility(View.GONE);
            mLlAuto.setVisibility(View.VISIBLE);
            switchManual.setChecked(false);
            switchAuto.setChecked(true);
        } else {
            mRlManual.setVisibility(View.VISIBLE);
            mLlAuto.setVisibility(View.GONE);
            switchManual.setChecked(true);
            switchAuto.setChecked(false);
        }

        mTvManualCity.setText(mWeatherInfo.getManualCity());
        mTvAutoCity.setText(mWeatherInfo.getAutoCity());
        // The stored unit index doubles as the selector position; sendDataToWatch passes index 0
        // on as true.
        mStvUnit.setSelectIndex(mWeatherInfo.getTempType());
    }

    /**
     * 根据缓存值决定请求方式(若自动跟踪则需要发起定位请求)
     */
    private void getWeather4Server() {
        if (mWeatherInfo.isAutoTrack()) {
            startWeatherLocation();
        } else {
            getWeatherByPlaceId();
        }
    }


    /**
     * The loading dialog opened here stays up until a server callback or a location failure path
     * closes it. The fix arrives in onLocationUpdate or, after a timeout, in onTimeOutLocate.
     */
    private void startWeatherLocation() {
        LogUtil.i(TAG, "getWeatherByLocation启动定位服务");
        showLoadingDialog(false);
        mLocationGather.startRequestLocation(this);
    }

    /**
     * Requests weather for the saved place id and gets the reply through onServerSuccess or
     * onServerFail. Without a network no request is sent and no dialog is shown.
     */
    private void getWeatherByPlaceId() {
        LogUtil.i(TAG, "getWeatherByPlaceId");
        if (NetWorkUtils.checkNetWork(getActivity())) {
            showLoadingDialog(false);
            mServerCall.getWeatherByPlaceId(PublicConstant.Companion.getWEATHER_LIST_KEY(), mWeatherInfo.getPlaceId(), false, this);
        }
    }

    /**
     * 组装数据
     * 先检测蓝牙是否已经连接，再把要发送的数据提前封装好，延时发送
     */
    private void sendDataToWatch() {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // Perfect-weather watches get one extended packet built from the raw response and the
            // current city. Other watches get a packet list built from mWeather, with the unit
            // flag taken as tempType == 0.
            if (mWatchDevice.isSupportPerfectWeather()) {
                mWeatherBT = ModeConvertUtil.getWeatherNetToWeatherExBT(mGetWeatherNet, mWeather.city, 4);
                // A failed conversion shows a failure toast and nothing is sent to the watch.
                if (mWeatherBT == null) {
                    ViewUtils.showToastFailed();
                    return;
                }
            } else {
                mWeatherBTList = ModeConvertUtil.getWeatherNetToWeatherBTList(mWeather, mWeatherInfo.getTempType() == 0, 4);
                if (mWeatherBTList == null || mWeatherBTList.size() == 0) {
                    ViewUtils.showToastFailed();
                    return;
                }
            }
            // The send runs 300 ms later on the base class handler and reads the packet fields as
            // they are at that moment.
            mAppBaseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendWeatherToWatch();
                }
            }, 300);
        }
    }

    /**
     * Takes the same branch as sendDataToWatch, so it reads the field that method filled. The
     * result comes back through onBluetoothSuccess or onBluetoothFail.
     */
    private void sendWeatherToWatch() {
        if (mWatchDevice.isSupportPerfectWeather()) {
            mBluetoothCall.sendWeatherEx(this, mWeatherBT);
        } else {
            mBluetoothCall.sendWeather(this, mWeather.city, mWeatherInfo.getTempType() == 0, mWeatherBTList);
        }
    }

    /**
     * Only perfect-weather watches are asked for their unit setting.
     */
    private void getWeatherUnit4Watch() {
        if (mWatchDevice.isSupportPerfectWeather()) {
            mBluetoothCall.getWeatherSetting(this);
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weather;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location request that startWeatherLocation may have started.
        mLocationGather.stopLocation();
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_manual_city:
                // Request code 1004 must match the check in onActivityResult.
                ActivityUtils.startActivityForResult(this, WeatherSearchActivity.class, 1004);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without both network and Bluetooth the switch is flipped back, so the screen keeps
        // matching the unchanged mWeatherInfo.
        if (!NetWorkUtils.checkNetWork(getActivity(), R.string.s_net_unconnect)
                || !BluetoothUtils.checkAllBluetoothState(getActivity())) {
            buttonView.setChecked(!isChecked);
            return;
        }
        if (AUTO_TRACK.equals(buttonView.getTag())) {
            if (isChecked) {
                // Turning tracking on starts a location fetch. Turning it off only changes the
                // mode here, and the manual switch that loadDataToView then checks starts the
                // place-id fetch.
                startWeatherLocation();
            }
            mWeatherInfo.setAutoTrack(isChecked);
            loadDataToView();
        } else if (MANUAL_SELECT.equals(buttonView.getTag())) {
            if (isChecked) {
                // Unchecking manual makes loadDataToView check the auto switch, and that switch's
                // listener call starts the location fetch.
                getWeatherByPlaceId();
            }
            mWeatherInfo.setAutoTrack(!isChecked);
            loadDataToView();
        }
    }


    @Override
    public void onTextSelect(int index) {
        LogUtil.i(TAG, "onTextSelect");
        // Without Bluetooth the selector is put back on the stored index, and nothing changes.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            mStvUnit.setSelectIndex(mWeatherInfo.getTempType());
            return;
        }
        mWeatherInfo.setTempType(index);
        loadDataToView();
        // Perfect-weather watches take the unit as a separate setting. Other watches get the whole
        // forecast resent, because their packets carry the unit flag.
        if (mWatchDevice.isSupportPerfectWeather()) {
            mBluetoothCall.setWeatherSetting(this,1,mWeatherInfo.getTempType());
        }else{
            sendDataToWatch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen opened in clickView is handled. The
        // extra key matches the one WeatherSearchFragment puts.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            CitySER citySer = (CitySER) data.getSerializableExtra("weather_city_info");
            if (citySer != null) {
                // With no network the chosen city is dropped, so the labels and the place id keep
                // their old values.
                if (!NetWorkUtils.showNetWorkTip(getActivity())) {
                    return;
                }
                mWeatherInfo.setManualCity(citySer.description);
                mWeatherInfo.setPlaceId(citySer.place_id);
                loadDataToView();
                getWeatherByPlaceId();
            }
        }
    }

    @Override
    public void onBluetoothSuccess(String bluetoothCmd, Object[] response, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothSuccess(bluetoothCmd, response, bluetoothCommandType);
        // Nothing is handled, not even saving, once the fragment is no longer active.
        if (!checkIsActivite()) return;
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SEND_WEATHER) {
            if (checkIsActivite()) {
                closeLoadingDialog();
                ViewUtils.showToastSuccess();
            }
            // Settings and the sync time are saved only here, after the weather send succeeded.
            SharedPreferenceService.saveWeatherInfo(mWeatherInfo);
            SharedPreferenceService.setLastSyncWeatherTime(System.currentTimeMillis());
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_WEATHER_SETTING) {
            if (checkIsActivite()) {
                closeLoadingDialog();
                ViewUtils.showToastSuccess();
            }
        }else if (bluetoothCommandType== PVBluetoothCallback.BluetoothCommandType.GET_WEATHER_SETTING){
            // The unit is read from PSP rather than from response: true maps to index 0 and false
            // to 1.
            mWeatherInfo.setTempType(PSP.INSTANCE.getTemperatureUnit()? 0 : 1);
            loadDataToView();
        }
    }

    @Override
    public void onBluetoothFail(String errorCmd, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothFail(errorCmd, bluetoothCommandType);
        // Any failed command closes the dialog, but only a failed weather send shows a toast.
        if (checkIsActivite()) closeLoadingDialog();
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SEND_WEATHER) {
            ViewUtils.showToastFailed();
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isActiveDisconnect) {
        super.onBluetoothDisconnect(isActiveDisconnect);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse data) {
        super.onServerSuccess(type, data);
        if (!checkIsActivite()) return;
        if (type == PVServerCallback.RequestType.GET_WEATHER_BY_PLACE_ID ||
                type == PVServerCallback.RequestType.GET_WEATHER_BY_LOCATION) {
            if (checkIsActivite()) closeLoadingDialog();
            LogUtil.i(TAG, "获取天气信息成功");
            // The cast assumes that both weather request types reply with a GetWeatherNet.
            mGetWeatherNet = (GetWeatherNet) data;
            mWeather.forecastList.clear();
            mWeather.setForecastList(mGetWeatherNet.forecast, mWatchDevice.isSupportPerfectWeather());
            mWeather.setCondition(mGetWeatherNet.condition, mWatchDevice.isSupportPerfectWeather());
            mWeather.location = mGetWeatherNet.location;
            // The watch gets the manual city name unless this was a location request. In that case
            // the located city replaces it and also becomes the new auto city label.
            mWeather.city = mWeatherInfo.getManualCity();
            if (type == PVServerCallback.RequestType.GET_WEATHER_BY_LOCATION) {
                mWeatherInfo.setAutoCity(mGetWeatherNet.location.city);
                mWeather.city = mGetWeatherNet.location.city;
                loadDataToView();
            }
            sendDataToWatch();
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int errorCode, String errorMsg, int tipId) {
        super.onServerFail(type, errorCode, errorMsg, tipId);
        if (!checkIsActivite()) return;
        if (type == PVServerCallback.RequestType.GET_WEATHER_BY_PLACE_ID ||
                type == PVServerCallback.RequestType.GET_WEATHER_BY_LOCATION) {
            closeLoadingDialog();
            ViewUtils.showToastFailed();
            LogUtil.e(TAG, "获取天气信息失败");
        }
    }

    @Override
    public void onLocationUpdate(LocationMode data) {
        LogUtil.e(TAG, "获取定位信息成功" + data.getLatitude() + "---" + data.getLongitude());
        // Without network the dialog opened by startWeatherLocation is closed and no request is
        // made.
        if (!NetWorkUtils.showNetWorkTip(getActivity())) {
            closeLoadingDialog();
            return;
        }
        // Sends the coordinates and the app language; the reply is handled in onServerSuccess or
        // onServerFail.
        mServerCall.getWeatherByLocation(data.getLatitude(), data.getLongitude(), CommonUtil.returnLanguage(), this);
    }

    @Override
    public void onTimeOutLocate() {
        LogUtil.e(TAG, "定位超时10秒");
        //如果之前有定位成功则使用之定位信息请求天气
        if (mLocationGather.getLastLocation() == null || !NetWorkUtils.showNetWorkTip(getContext())) {
            // With no earlier fix, or no network, the attempt ends with a failure toast.
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        } else {
            LocationMode data = mLocationGather.getLastLocation();
            mServerCall.getWeatherByLocation(data.getLatitude(), data.getLongitude(), CommonUtil.returnLanguage(), this);
        }
    }
}
