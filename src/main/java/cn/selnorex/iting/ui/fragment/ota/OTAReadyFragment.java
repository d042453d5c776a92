/*
 * Shows the screen before a watch firmware update and decides, when the ready button is pressed,
 * whether the update may start. initData takes the AGPSInfo from the host activity's intent.
 * clickView hands it to OTAUpdatingActivity at once for the X11 and S11 device types; for other
 * types it first asks the watch for its battery level through mBluetoothCall. The reply arrives in
 * onBluetoothSuccess, which starts the update only if the stored level reaches the bound device's
 * lowest OTA battery level. onBluetoothFail and onBluetoothDisconnect close the loading dialog,
 * and the failure case also shows a toast.
 */
package cn.selnorex.iting.ui.fragment.ota;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.OTAUpdatingActivity;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.mode.AGPSInfo;

public class OTAReadyFragment extends AppBaseFragment {

	@BindView(R.id.btn_ota_ready)
	Button mBtnOtaReady;

	/**
	 * Read from the intent extra "a_gps_info" and passed on unchanged; it is null if the extra is
	 * absent.
	 */
	private AGPSInfo mAgpsInfo;
	/**
	 * Set once the update screen has been started, so a repeated battery reply cannot start it a
	 * second time.
	 */
	private boolean mIsStartActivity = false;
	private IWatchDevice watchDevice;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_ota_ready;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mContentView.setBackground(getBackgroundDrawable());
		watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
		return mContentView;
	}

	@Override
	public Drawable getBackgroundDrawable() {
		return ContextCompat.getDrawable(getActivity(), R.color.fragment_bg);
	}

	@Override
	public int getStatusBarColor() {
		FragmentActivity activity = getActivity();
		if (activity == null) return Color.BLACK;
		return ContextCompat.getColor(activity, R.color.fragment_bg);
	}

	@Override
	public void initData() {
		mAgpsInfo = (AGPSInfo) getActivity().getIntent().getSerializableExtra("a_gps_info");
	}

	@Override
	public void initView() {
		showBackIcon();
		setOnclickListener(mBtnOtaReady);
	}

	@Override
	public void clickView(View view) {
		if (view.getId() == R.id.btn_ota_ready) {
			// Returns here, before any loading dialog is shown, when the Bluetooth state check
			// fails.
			if (!BluetoothUtils.checkAllBluetoothState(getActivity())) return;
			showLoadingDialog();
			if (WatchDeviceFactory.CurrentDeviceType.isX11() || WatchDeviceFactory.CurrentDeviceType.isS11()) {
				OTAUpdatingActivity.start(getContext(), mAgpsInfo);
				finishActivity();
			} else {
				// The answer comes back asynchronously through onBluetoothSuccess or
				// onBluetoothFail with type GET_BATTERY_POWER.
				mBluetoothCall.getBatteryPower(this);
			}
		}
	}

	@Override
	public void onBluetoothSuccess(String address, Object[] data, PVBluetoothCallback.BluetoothCommandType type) {
		super.onBluetoothSuccess(address, data, type);
		// Ignores replies that arrive while checkIsActivite() is false.
		if (!checkIsActivite()) return;
		switch (type) {
			case GET_BATTERY_POWER:
				closeLoadingDialog();
				IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
				// The level is read from mSpCall, not from data, and equality passes: with a
				// threshold of 50, a level of 50 starts the update and 49 shows a tip.
				if (mSpCall.getBatteryPower() >= watchDevice.getOTALowestBattery()) {
					if (mIsStartActivity) return;
					mIsStartActivity = true;
					OTAUpdatingActivity.start(getContext(), mAgpsInfo);
					finishActivity();
				} else {
					// Picks one of two tip strings, depending on whether the device's threshold is
					// exactly 50.
					ViewUtils.showToast(watchDevice.getOTALowestBattery() == 50 ? R.string.x11_low_power_tip : R.string.low_power_tip);
				}
				break;
		}
	}

	@Override
	public void onBluetoothFail(String address, PVBluetoothCallback.BluetoothCommandType type) {
		super.onBluetoothFail(address, type);
		if (!checkIsActivite()) return;
		switch (type) {
			case GET_BATTERY_POWER:
				closeLoadingDialog();
				ViewUtils.showToast(R.string.s_failed);
				break;
		}
	}

	@Override
	public void onBluetoothDisconnect(boolean isUserDisconnect) {
		super.onBluetoothDisconnect(isUserDisconnect);
		if (!checkIsActivite()) return;
		closeLoadingDialog();
	}
}
