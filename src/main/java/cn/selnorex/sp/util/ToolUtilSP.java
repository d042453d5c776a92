package cn.selnorex.sp.util;

import android.text.TextUtils;

import cn.selnorex.sp.interfaces.PMSPCall;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SP模块工具类
 */
public class ToolUtilSP {
    private static final String DATABASE_NOT_BIND = "iting_not_bind";

    /**
     * Key of the current user and device: userId, "_", then the MD5 hex of "deviceType_watchID",
     * falling back to the last bound device, or to a fixed name when no device was ever bound.
     */
    public static String getAccountKey(PMSPCall pmsp) {
        // The joined current pair is kept only when both parts are non-empty; otherwise the last
        // bound pair or the fixed name replaces it.
        String configKey = pmsp.getDeviceType() + "_" + pmsp.getWatchID();
        if (TextUtils.isEmpty(pmsp.getDeviceType()) || TextUtils.isEmpty(pmsp.getWatchID())) {
            String lastDeviceType = pmsp.getLastDeviceType();
            String lastWatchID = pmsp.getLastWatchID();
            if (TextUtils.isEmpty(lastDeviceType) || TextUtils.isEmpty(lastWatchID)) {//没绑定过设备
                configKey = DATABASE_NOT_BIND;
            } else {
                configKey = lastDeviceType + "_" + lastWatchID;
            }
        }
        return pmsp.getUserId() + "_" + md5(configKey);
    }

    private static String md5(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the hashed bytes follow it.
            md.update(content.getBytes());
            // Leading zeros are dropped from the hex, so the key can be shorter than 32
            // characters; switching to padded hex would change every existing key.
            return new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
