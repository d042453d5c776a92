/*
 * Pairing request for exactly one device. The constructor adds the device id to deviceIds and uses
 * it as the key for the name, MAC and IMEI maps, so all four collections line up by device id.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:装置配对请求类
 */
public class Pair extends BaseRequest {


    long userInfoId;
    long userId;
    int isDefault;
    String productCode;
    String deviceVersion;
    /**
     * Initialized at declaration, so the collections exist before the constructor body writes to
     * them.
     */
    List<String> deviceIds = new ArrayList<>();
    Map<String,String> deviceMap = new HashMap<>();
    Map<String,String> macMap = new HashMap<>();
    Map<String,String> imeiMap = new HashMap<>();

    public Pair(long userInfoId,long userId,int isDefault, String deviceId,String productCode,String deviceVersion,String deviceName,String deviceMac,String imei) {
        this.userInfoId = userInfoId;
        this.userId = userId;
        this.isDefault = isDefault;
        this.productCode = productCode;
        this.deviceVersion = deviceVersion;
        deviceIds.add(deviceId);
        deviceMap.put(deviceId,deviceName);
        macMap.put(deviceId,deviceMac);
        imeiMap.put(deviceId,imei);

    }



}
