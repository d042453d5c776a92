/*
 * Settings info screen that shows the app version, the bound watch's serial number and firmware
 * version, and the A-GPS and health report entries, and sends taps on these rows to the OTA, A-GPS
 * update or health report screens. initView first fills the rows from stored preferences, then
 * asks the watch for its version over Bluetooth. The reply comes back through onBluetoothSuccess,
 * which normalizes it with checkDeviceVersion, saves it and shows the short form built by
 * getMainVersion. The red new-version tips come from ToolUtils readiness checks in initData and
 * from the stored health report read flag in onResume.
 */
package cn.selnorex.iting.ui.fragment.setting.info;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import butterknife.BindView;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.HealthReportInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.HealthReportActivity;
import cn.selnorex.iting.ui.activity.OTAReadyActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SettingSelectView;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.mode.AGPSInfo;
import cn.selnorex.presenter.mode.VersionCheckResult;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InfoFragment extends AppBaseFragment
{
    /**
     * App版本
     */
    @BindView(R.id.ssv_app_version)
    SettingSelectView mSsvAppVersion;
    /**
     * 固件版本
     */
    @BindView(R.id.ssv_firmware_version)
    SettingSelectView mSsvFirmwareVersion;
    /**
     * SN
     */
    @BindView(R.id.ssv_sn)
    SettingSelectView mSsvSn;
    /**
     * A-GPS
     */
    @BindView(R.id.ssv_agps)
    SettingSelectView mSSvAgps;
    /**
     * 月报
     */
    @BindView(R.id.ssv_health_report)
    SettingSelectView mSsvHealthReport;

    /**
     * Log tag for the Bluetooth version callbacks.
     */
    final String TAG = "InfoFragment";

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_info;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // 月报入口始终隐藏
        LanguageUtil.isChina();
        // The row stays hidden, but its tip flag below is still kept in step with the stored read
        // state for the current user.
        mSsvHealthReport.setVisibility(View.GONE);
        // 更新月报
        HealthReportInfo info = SharedPreferenceService.getHealthReportInfo(String.valueOf(SharedPreferenceService.getUserId()));
        // With no stored report the tip is left as it was.
        if (info != null)
        {
            if (!info.isRead())
            {
                mSsvHealthReport.setIsShowNewVerTip(true);
            } else
            {
                mSsvHealthReport.setIsShowNewVerTip(false);
            }
        }
    }

    // region public暴露方法
    @Override
    public void initView()
    {
        showBackIcon();
        setTitle(R.string.info, false);
        // Cached values are shown first, so the rows are filled even if the watch never answers
        // the request sent next.
        loadDataToView();
        getDataFromWatch();
    }

    @Override
    public void initData()
    {
        super.initData();
        // Tips only show whether an OTA or A-GPS package is ready; clickView repeats the OTA check
        // before acting.
        mSsvFirmwareVersion.setIsShowNewVerTip(ToolUtils.INSTANCE.checkOTAInfoReady());
        mSSvAgps.setIsShowNewVerTip(ToolUtils.INSTANCE.checkAgpsInfoReady());
        if (WatchDeviceFactory.CurrentDeviceType.isW04D())
        {
            mSsvFirmwareVersion.setIsShowMore(4);
        }
    }


    @Override
    public void initEvent()
    {
        setOnclickListener(mSsvAppVersion, mSsvFirmwareVersion, mSSvAgps, mSsvHealthReport);
    }

    @Override
    public void onBluetoothSuccess(String mac, Object[] results, PVBluetoothCallback.BluetoothCommandType type)
    {
        super.onBluetoothSuccess(mac, results, type);
        // Both the plain and the extended version requests end here, because getDataFromWatch may
        // send either one.
        if (type == PVBluetoothCallback.BluetoothCommandType.GET_DEVICE_VERSION || type == PVBluetoothCallback.BluetoothCommandType.GET_DEVICE_VERSION_EX)
        {
            LogUtil.i(TAG, "获取设备版本成功");
            if (checkIsActivite())
            {
                // The first result is taken to be the raw version string; it is normalized before
                // it is stored, so later reads of the bound version get the prefixed form.
                String version = (String) results[0];
                version = checkDeviceVersion(version);
                SharedPreferenceService.setBindDeviceVersion(version);
                String mainVersion = getMainVersion(version);
                mSsvFirmwareVersion.setValue(mainVersion);
            }
        }
    }

    @Override
    public void onBluetoothFail(String mac, PVBluetoothCallback.BluetoothCommandType type)
    {
        super.onBluetoothFail(mac, type);
        // Only the plain request's failure is logged; a failed extended request passes through
        // with no local handling.
        if (type == PVBluetoothCallback.BluetoothCommandType.GET_DEVICE_VERSION)
        {
            LogUtil.i(TAG, "获取设备版本失败");
        }
    }

    @Override
    public void clickView(View view)
    {
        switch (view.getId())
        {
            case R.id.ssv_firmware_version:
                // 固件版本
                if (!ToolUtils.INSTANCE.checkOTAInfoReady())
                {
                    return;
                }
                if (BluetoothUtils.checkAllBluetoothState(getActivity()))
                {
                    ActivityUtils.startActivity(this, OTAReadyActivity.class);
                }
                break;
            case R.id.ssv_agps:
                // Both network and Bluetooth must be available; if the first check fails, the
                // Bluetooth check is not run.
                if (NetWorkUtils.checkNetWork(getActivity(), R.string.s_net_unconnect) && BluetoothUtils.checkAllBluetoothState(getActivity()))
                {
                    getAppContext().getVersionCheckManager().checkAGPSVersion(new BaseDataListener<>(this, result ->
                    {
                        if (result.isNeedUpdateAGps())
                        {
                            // region 需要更新A-GPS
                            getAppContext().getVersionCheckManager().downLoadAGPS(result, new BaseDataListener<VersionCheckResult>()
                            {
                                @Override
                                public void onNext(VersionCheckResult downloadResult)
                                {
                                    super.onNext(downloadResult);
                                    // The loading dialog is closed only when the download reports
                                    // its result, and the OTA screen is then opened with the new
                                    // A-GPS info.
                                    closeLoadingDialog();

                                    // The timestamp and path come from the version check result,
                                    // not from the download result.
                                    AGPSInfo AGPSInfo = new AGPSInfo(result.getAGpsUpdateTimeStamp(), result.getAGPSPath(), true);
                                    Intent intent = createIntent(AGPSInfo);
                                    ActivityUtils.startActivity(getContext(), intent);
                                }
                            });
                            // endregion
                        } else
                        {
                            // region 已经是最新版本
                            ViewUtils.showToast(R.string.a_gps_latest);
                            // endregion
                        }
                    }));
                }
                break;
            case R.id.ssv_health_report:
                // 月报
                HealthReportInfo info = SharedPreferenceService.getHealthReportInfo(String.valueOf(SharedPreferenceService.getUserId()));
                // Opening the report counts as reading it, so the tip shown in onResume is cleared
                // on the next resume.
                if (info != null)
                {
                    info.setRead(true);
                    SharedPreferenceService.saveHealthReportInfo(info, String.valueOf(SharedPreferenceService.getUserId()));
                } else
                {
                    // With no stored report, a read record is made for the previous month, such as
                    // a March clock giving the February "yyyy-MM" string; Calendar rolls January
                    // back to the previous year's December.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);

                    info = new HealthReportInfo();
                    info.setMonth(format.format(calendar.getTimeInMillis()));
                    info.setRead(true);
                    SharedPreferenceService.saveHealthReportInfo(info, String.valueOf(SharedPreferenceService.getUserId()));
                }
                ActivityUtils.startActivity(this, HealthReportActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * The A-GPS update reuses OTAReadyActivity, which gets the info under the "a_gps_info" extra
     * instead of starting a firmware OTA.
     */
    final Intent createIntent(AGPSInfo info)
    {
        Intent intent = new Intent();
        intent.putExtra("a_gps_info", info);
        intent.setClass(getActivity(), OTAReadyActivity.class);
        return intent;
    }

    /**
     * 检查设备版本号是否为正确版本号
     *
     * @param version 设备版本号
     * @return 正确版本号
     */
    private String checkDeviceVersion(String version)
    {
        String str[] = new String[]{"A", "N", "TE", "K", "R", "T", "C", "H", "B"};
        for (int i = 0; i < str.length; i++)
        {
            // A version holding any of these markers is returned unchanged; "TE" is also matched
            // by "T", so its own entry never decides.
            if (version.contains(str[i]))
            {
                return version;
            }
        }

        try
        {
            // A bare number is read as a Nordic version, so "2.3" becomes "N2.3"; anything that is
            // not a number is returned as it is.
            Float.parseFloat(version);
            version = "N" + version.trim();
        } catch (Exception e)
        {
        }

        return version;
    }

    /**
     * 加载数据到界面
     */
    private void loadDataToView()
    {
        // 设置是否显示A-GPS
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // The A-GPS row is shown only for device types that report A-GPS support.
        mSSvAgps.setVisibility(device.isSupportAGps() ? View.VISIBLE : View.GONE);

        Activity activity = getActivity();
        if (activity != null)
        {
            try
            {
                PackageManager manager = activity.getPackageManager();
                // If the package lookup throws, the app version row keeps whatever value it had.
                PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
                String versionName = "V" + info.versionName;
                mSsvAppVersion.setValue(versionName);
            } catch (Exception e)
            {
            }
        }

        if (AppUtils.hasBindDevice())
        {
            mSsvSn.setVisibility(View.VISIBLE);
            mSsvFirmwareVersion.setVisibility(View.VISIBLE);

            BindDeviceInfo deviceInfo = SharedPreferenceService.getBindDeviceInfo();

            if (deviceInfo == null)
            {
                // The two rows have already been made visible, so a bound device with no stored
                // info shows them without values.
                return;
            }

            mSsvSn.setValue(deviceInfo.getDeviceId());
            mSsvFirmwareVersion.setValue(getMainVersion(deviceInfo.getDeviceVersion()));
        } else
        {
            mSsvSn.setVisibility(View.GONE);
            mSsvFirmwareVersion.setVisibility(View.GONE);
        }
    }

    /**
     * 获取需要的数据
     */
    private void getDataFromWatch()
    {
        // This uses the two-argument form of the Bluetooth check, unlike the click handlers;
        // nothing is requested when the check fails.
        if (BluetoothUtils.checkAllBluetoothState(getActivity(), false))
        {
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            // Older devices answer the plain version command and newer ones the extended command;
            // both replies go to onBluetoothSuccess.
            if (device.isOldLemovtDevice())
            {
                mBluetoothCall.getDeviceVersion(this);

            } else
            {
                mBluetoothCall.getDeviceVersionEx(this);
            }
        }
    }

    /**
     * 获取version
     *
     * @param deviceVersion 手表的版本号
     */
    private String getMainVersion(String deviceVersion)
    {
        OTAPathVersion pathVersion = null;
        try
        {
            pathVersion = OtaUtil.parseDeviceVersion(deviceVersion);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // A version string that cannot be parsed is shown as it is.
        if (pathVersion == null)
        {
            return deviceVersion;
        }
        // The beta part is scaled to a whole build number, so a betaVersion of 0.5 gives 5 and is
        // shown as "(5)".
        int integer = (int) (pathVersion.betaVersion * 10);
        // The markers are tried in the order A, N, TE, and each picks which chip version is shown;
        // a string with none of them gives an empty value.
        if (deviceVersion.contains("A"))
        {
            return "V" + pathVersion.apolloVersion + getBuildVersionStr(integer);
        } else if (deviceVersion.contains("N"))
        {
            return "V" + pathVersion.nordicVersion + getBuildVersionStr(integer);
        } else if (deviceVersion.contains("TE"))
        {
            return "V" + pathVersion.teVersion + getBuildVersionStr(integer);
        }
        return "";
    }

    private String getBuildVersionStr(int build)
    {
        // A build number of 0 adds nothing, so "V1" is shown without a suffix.
        return build == 0 ? "" : "(" + build + ")";
    }
}
