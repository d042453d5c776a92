/*
 * Maps watch type codes to IWatchDevice implementations and derives those codes from the names
 * watches advertise over Bluetooth. A scanned name goes through getDeviceTypeByBleName, which
 * yields a type code or an empty string. getDevice turns a code into a device object: it first
 * checks the code against the constants declared in DeviceType by reflection, then caches one
 * instance per code in a static map. The no-argument getDevice and the CurrentDeviceType checks
 * both read the bound type from SharedPreferenceService, so their answers follow whatever is
 * stored there at call time.
 */
package cn.selnorex.iting.service;

import android.text.TextUtils;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.device.FGP01ADevice;
import cn.selnorex.iting.device.FinfitL42ADevice;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.device.L42APDevice;
import cn.selnorex.iting.device.L42APPDevice;
import cn.selnorex.iting.device.LeMovtP01ADevice;
import cn.selnorex.iting.device.LeMovtP02ADevice;
import cn.selnorex.iting.device.LeMovtP03ADevice;
import cn.selnorex.iting.device.LeMovtP03BDevice;
import cn.selnorex.iting.device.LeMovtT51Device;
import cn.selnorex.iting.device.S11Device;
import cn.selnorex.iting.device.S12Device;
import cn.selnorex.iting.device.S13Device;
import cn.selnorex.iting.device.S14Device;
import cn.selnorex.iting.device.S21Device;
import cn.selnorex.iting.device.S22Device;
import cn.selnorex.iting.device.SquarzL42ADevice;
import cn.selnorex.iting.device.T11Device;
import cn.selnorex.iting.device.W007GADevice;
import cn.selnorex.iting.device.W04DDevice;
import cn.selnorex.iting.device.X11Device;
import cn.selnorex.iting.device.Y2Device;
import cn.selnorex.iting.device.Y3Device;
import cn.selnorex.presenter.device.DeviceType;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class WatchDeviceFactory {

    /**
     * Created lazily and holds one device per type code, shared by every caller for the life of
     * the process. Nothing here removes entries, so repeated getDevice calls with the same code
     * return the same instance.
     */
    private static Map<String, IWatchDevice> sDeviceMap;

    private static final String TAG = "WatchDeviceFactory";


    /**
     * Resolves a type code to a device. Empty, null or unsupported codes fall back to a fresh
     * LeMovtP03ADevice that is not cached, so two such calls return two different objects.
     */
    public static IWatchDevice getDevice(String deviceType) {

        // TextUtils.isEmpty also covers null, so isSupportDevice never sees a null code from here.
        if (TextUtils.isEmpty(deviceType) || !isSupportDevice(deviceType)) {
            return new LeMovtP03ADevice();
        }
        if (sDeviceMap == null) {
            sDeviceMap = new HashMap<>();
        }
        IWatchDevice iWatchDevice = sDeviceMap.get(deviceType);
        // Only a cache miss walks the chain. For example, the first call with "S21" builds an
        // S21Device and stores it, and the second call returns that same object straight from the
        // map.
        if (iWatchDevice == null) {
            if ("P03A_LEMOVT".equals(deviceType)) {
                iWatchDevice = new LeMovtP03ADevice();
            } else if ("P03B_LEMOVT".equals(deviceType)) {
                iWatchDevice = new LeMovtP03BDevice();
            } else if ("X11".equals(deviceType)) {
                iWatchDevice = new X11Device();
            } else if ("T11".equals(deviceType)) {
                iWatchDevice = new T11Device();
            } else if ("42AP".equals(deviceType)) {
                iWatchDevice = new L42APDevice();
            } else if ("L42PP_LEMOVT".equals(deviceType)) {
                iWatchDevice = new L42APPDevice();
            } else if ("S21".equals(deviceType)) {
                iWatchDevice = new S21Device();
            } else if ("P01A_LEMOVT".equals(deviceType)) {
                iWatchDevice = new LeMovtP01ADevice();
            } else if ("P02A_LEMOVT".equals(deviceType)) {
                iWatchDevice = new LeMovtP02ADevice();
            } else if ("LeMovt_W1".equals(deviceType)) {
                iWatchDevice = new W007GADevice();
            } else if ("S11".equals(deviceType)) {
                iWatchDevice = new S11Device();
            } else if ("S12".equals(deviceType)) {
                iWatchDevice = new S12Device();
            } else if ("S13".equals(deviceType)) {
                iWatchDevice = new S13Device();
            } else if ("S14".equals(deviceType)) {
                iWatchDevice = new S14Device();
            } else if ("S22".equals(deviceType)) {
                iWatchDevice = new S22Device();
            } else if ("Y2".equals(deviceType)) {
                iWatchDevice = new Y2Device();
            } else if ("Y3".equals(deviceType)) {
                iWatchDevice = new Y3Device();
            } else if ("W04D".equals(deviceType)) {
                iWatchDevice = new W04DDevice();
            } else if ("P01A-FG".equals(deviceType)) {
                iWatchDevice = new FGP01ADevice();
            } else if ("L42A+_SRO".equals(deviceType)) {
                iWatchDevice = new SquarzL42ADevice();
            } else if ("L42A+_HB".equals(deviceType)) {
                iWatchDevice = new FinfitL42ADevice();
            } else if ("T51_LEMOVT".equals(deviceType)) {
                iWatchDevice = new LeMovtT51Device();
            }

            // A code that DeviceType declares but that no branch above handles leaves iWatchDevice
            // null. It is not cached, null goes back to the caller, and the code is tested again
            // on every call.
            if (iWatchDevice != null) {
                sDeviceMap.put(deviceType, iWatchDevice);
            }
        }
        return iWatchDevice;
    }


    /**
     * Each check reads the bound type again from SharedPreferenceService instead of keeping it. It
     * calls equals on the literal, so a null stored type simply gives false.
     */
    public static class CurrentDeviceType {

        public static boolean isP03() {
            return "P03A_LEMOVT".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isP03B() {
            return "P03B_LEMOVT".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isP01A() {
            return "P01A_LEMOVT".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isP02A() {
            return "P02A_LEMOVT".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isX11() {
            return "X11".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isL42AP() {
            return "42AP".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isS21() {
            return "S21".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isS22() {
            return "S22".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isS11() {
            return "S11".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isS12() {
            return "S12".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isS13() {
            return "S13".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isS14() {
            return "S14".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isLeMovtW1() {
            return "LeMovt_W1".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isT11() {
            return "T11".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isY2() {
            return "Y2".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isW04D() {
            return "W04D".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isFGP01A() {
            return "P01A-FG".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isSquarzL42A() {
            return "L42A+_SRO".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isFinfitL42A() {
            return "L42A+_HB".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isY3() {
            return "Y3".equals(SharedPreferenceService.getBindDeviceType());
        }

        public static boolean isT51() {
            return "T51_LEMOVT".equals(SharedPreferenceService.getBindDeviceType());
        }


        public static boolean is42PP() {
            return "L42PP_LEMOVT".equals(SharedPreferenceService.getBindDeviceType());
        }

    }

    /**
     * Name prefixes per model, matched with startsWith by isFindDevice. A model may list several
     * prefixes, and any single match is enough.
     */
    public interface BleNamePrex {
        String[] LEMOVT_P03A_BLENAMES = new String[]{"P3", "LeMovt"};
        String[] L42A_BLENAMES = new String[]{"Vibe+", "WLD3"};
        String[] L42P_BLENAMES = new String[]{"IVE XW+"};
        String[] X11_BLENAMES = new String[]{"YoWatch", "CONNECT-X"};
        String[] S21_BLENAMES = new String[]{"S21"};
        String[] W0007GA_BLENAMES = new String[]{"Fusion"};
        String[] LEMOVT_P01A_BLENAMES = new String[]{"LeMovt P1"};
        String[] LEMOVT_P02A_BLENAMES = new String[]{"LeMovt P2"};
        String[] S11_BLENAMES = new String[]{"S11"};
        String[] S12_BLENAMES = new String[]{"S12"};
        String[] S13_BLENAMES = new String[]{"S13"};
        String[] S14_BLENAMES = new String[]{"S14"};
        String[] S22_BLENAMES = new String[]{"S22", "AVIATOR"};
        String[] T11_BLENAMES = new String[]{"T11"};
        String[] Y2_BLENAMES = new String[]{"Y2"};
        String[] Y3_BLENAMES = new String[]{"LeMovt Y3"};
        String[] W04D_BLENAMES = new String[]{"W04D"};
        String[] FG_P01A_BLENAMES = new String[]{"FG-SW-AD01"};
        String[] SQUARZ_L42A_BLENAMES = new String[]{"Squarz X"};
        String[] FINFIT_L42A_BLENAMES = new String[]{"Finfit"};
        String[] FINFIT_T51_BLENAMES = new String[]{"T51"};
    }

    /**
     * Prefix lists grouped by watch category rather than by model. One prefix can appear in
     * several groups; for example, "P3" is in both the hybrid list and the hybrid-smart list.
     */
    public interface TypeBleNamePrexs {
        String[] HYBRID_BLE_NAME_PREXS = new String[]{"P3", "LeMovt", "LeMovt P1", "Fusion","LeMovt P2"};
        String[] SMART_BLE_NAME_PREXS = new String[]{"Vibe+", "WLD3", "Y2"};
        String[] MOVEMENT_BLE_NAME_PREXS = new String[]{"YoWatch", "S21", "S11", "S22", "T11", "S12", "S13", "S14", "W04D", "AVIATOR", "CONNECT-X"};
        String[] HYBRID_SMART_NAME_PREXS = new String[]{"P3", "LeMovt", "LeMovt P1", "Fusion", "Vibe+", "WLD3", "Y2","LeMovt P2","FG-SW-AD01","Squarz X","LeMovt Y3",
                "Finfit","T51","IVE XW+","P+"};
    }


    //根据蓝牙名称获取当前手表类型的简写
    public static String getDeviceTypeByBleName(String str) {
        // Stays empty when no prefix matches. getDevice then treats the empty code as unsupported
        // and answers with the P03A default.
        String deviceType = "";
        // Order matters because the prefixes overlap. "LeMovt P1 ..." also starts with "LeMovt",
        // so P01A, P02A and Y3 are tested before P03A. Otherwise every LeMovt P1/P2/Y3 watch would
        // be reported as P03A.
        if (isFindDevice(BleNamePrex.LEMOVT_P01A_BLENAMES, str)) {
            // For example, "LeMovt P1 12" stops here and is never compared against the shorter
            // "LeMovt" prefix.
            deviceType = "P01A_LEMOVT";
        } else if (isFindDevice(BleNamePrex.LEMOVT_P02A_BLENAMES, str)) {
            deviceType = "P02A_LEMOVT";
        } else if (isFindDevice(BleNamePrex.Y3_BLENAMES, str)) {
            deviceType = "Y3";
        } else if (isFindDevice(BleNamePrex.LEMOVT_P03A_BLENAMES, str)) {
            // A name such as "P3-1234" matches the "P3" prefix here.
            deviceType = "P03A_LEMOVT";
        } else if (isFindDevice(BleNamePrex.L42A_BLENAMES, str)) {
            deviceType = "42AP";
        } else if (isFindDevice(BleNamePrex.L42P_BLENAMES, str)) {
            deviceType = "L42PP_LEMOVT";
        } else if (isFindDevice(BleNamePrex.X11_BLENAMES, str)) {
            deviceType = "X11";
        } else if (isFindDevice(BleNamePrex.S21_BLENAMES, str)) {
            deviceType = "S21";
        } else if (isFindDevice(BleNamePrex.W0007GA_BLENAMES, str)) {
            deviceType = "LeMovt_W1";
        } else if (isFindDevice(BleNamePrex.S11_BLENAMES, str)) {
            deviceType = "S11";
        } else if (isFindDevice(BleNamePrex.S12_BLENAMES, str)) {
            deviceType = "S12";
        } else if (isFindDevice(BleNamePrex.S13_BLENAMES, str)) {
            deviceType = "S13";
        } else if (isFindDevice(BleNamePrex.S14_BLENAMES, str)) {
            deviceType = "S14";
        } else if (isFindDevice(BleNamePrex.S22_BLENAMES, str)) {
            // A name such as "AVIATOR 2" reaches this test and matches the second S22 prefix.
            deviceType = "S22";
        } else if (isFindDevice(BleNamePrex.T11_BLENAMES, str)) {
            deviceType = "T11";
        } else if (isFindDevice(BleNamePrex.Y2_BLENAMES, str)) {
            deviceType = "Y2";
        } else if (isFindDevice(BleNamePrex.W04D_BLENAMES, str)) {
            deviceType = "W04D";
        } else if (isFindDevice(BleNamePrex.FG_P01A_BLENAMES, str)){
            deviceType = "P01A-FG";
        } else if (isFindDevice(BleNamePrex.SQUARZ_L42A_BLENAMES, str)){
            deviceType = "L42A+_SRO";
        }else if(isFindDevice(BleNamePrex.FINFIT_L42A_BLENAMES,str)){
            deviceType = "L42A+_HB";
        }
        else if(isFindDevice(BleNamePrex.FINFIT_T51_BLENAMES,str)){
            deviceType = "T51_LEMOVT";
        }
        return deviceType;
    }

    /**
     * Case-sensitive prefix test over each candidate. str must be non-null because startsWith is
     * called on it, and an empty candidate array gives false.
     */
    private static boolean isFindDevice(String[] blenames, String str) {
        for (String blename : blenames) {
            // Returns on the first matching prefix. For example, "WLD3 Pro" fails "Vibe+" and then
            // matches "WLD3".
            if (str.startsWith(blename)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否支持的设备
     *
     * @param deviceType 手表简写
     * @return true:支持 false:不支持
     */
    public static boolean isSupportDevice(String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }

        // Supported codes are the values of the fields declared in DeviceType, read by reflection
        // on every call rather than from a fixed list. Adding a constant there makes a code pass
        // this check, but getDevice still needs a matching branch to build a device.
        Field[] fields = DeviceType.class.getDeclaredFields();

        for (Field field : fields) {
            // Lets private constants be read as well.
            field.setAccessible(true);
            //1.获得字段
            try {
                // get(null) only works for static fields. An instance field or a non-String value
                // throws, and the catch below logs it before moving on to the next field.
                if (deviceType.equals((String) field.get(null))) {

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Device for the currently bound watch. With nothing bound (an empty or null type) it gets the
     * P03A default from getDevice.
     */
    public static IWatchDevice getDevice() {
        return getDevice(SharedPreferenceService.getBindDeviceType());
    }



}
