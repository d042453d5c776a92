/*
 * Holds one custom watch face setup for an account and device as a LitePal row: widget count,
 * second-hand and dial types, chosen widget list, CRC bytes and several image paths or Base64
 * text. Equality and hashing use layout content only, so records with the same widget count,
 * second-hand type, dial type, widget list and CRC match whatever their id, account, device or
 * image fields hold.
 */
package cn.selnorex.db.mode;

import java.util.Arrays;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 自定义表盘信息实体类
 */
public class CustomWatchFaceInfoDB extends LitePalSupport {

    /**
     * Marked unique, so LitePal also puts a unique constraint on this column.
     */
    @Column(unique = true)
    private int id;
    private String accountId;        //账号
    private String deviceId;         //手环id
    /**
     * 服务器生成的云端自定义表盘id值
     */
    private long onLineWatchFaceId = -1;  //服务器表盘ID,默认为-1

    /**
     * 本地支持的控件数量
     */
    private int supportWidgetNum;

    /**
     * 秒针类型
     */
    private int secondHandType;

    /**
     * 用户当前所选的控件数据
     */
    private List<Integer> widgetTypes;

    /**
     * 表盘类型
     */
    private int dialsType;
    private String bitmapPath;       //用户本地生成的图片地址

    /**
     * Compared by content in equals and hashCode through Arrays, not by reference. The getter and
     * setter pass the same array object in and out, so changing it afterwards changes this record.
     */
    private byte[] crc;        //云端自定义表盘的crc

    /**
     *  云端自定义的表盘底板图片地址
     * */
    private String onLineBgImgPath;

    /**
     *  图片的 base64 字符串
     * */
    private String bitmapBase64;

    /**
     * 本地生成的自定义预览图的背景图
     */
    private String localBgImgPath;



    public CustomWatchFaceInfoDB() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getOnLineWatchFaceId() {
        return onLineWatchFaceId;
    }

    public void setOnLineWatchFaceId(long onLineWatchFaceId) {
        this.onLineWatchFaceId = onLineWatchFaceId;
    }

    public int getSupportWidgetNum() {
        return supportWidgetNum;
    }

    public void setSupportWidgetNum(int supportWidgetNum) {
        this.supportWidgetNum = supportWidgetNum;
    }

    public int getSecondHandType() {
        return secondHandType;
    }

    public void setSecondHandType(int secondHandType) {
        this.secondHandType = secondHandType;
    }

    public int getDialsType() {
        return dialsType;
    }

    public void setDialsType(int dialsType) {
        this.dialsType = dialsType;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public List<Integer> getWidgetTypes() {
        return widgetTypes;
    }

    public void setWidgetTypes(List<Integer> widgetTypes) {
        this.widgetTypes = widgetTypes;
    }

    public String getBitmapBase64() {
        return bitmapBase64;
    }

    public void setBitmapBase64(String bitmapBase64) {
        this.bitmapBase64 = bitmapBase64;
    }

    public String getOnLineBgImgPath() {
        return onLineBgImgPath;
    }

    public void setOnLineBgImgPath(String onLineBgImgPath) {
        this.onLineBgImgPath = onLineBgImgPath;
    }

    public String getLocalBgImgPath() {
        return localBgImgPath;
    }

    public void setLocalBgImgPath(String localBgImgPath) {
        this.localBgImgPath = localBgImgPath;
    }

    public byte[] getCrc() {
        return crc;
    }

    public void setCrc(byte[] crc) {
        this.crc = crc;
    }

    /**
     * The same instance is always equal. Otherwise both objects must be of this type with equal
     * widget count, second-hand type and dial type. Their widget lists are then compared with
     * List.equals and their CRC arrays element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomWatchFaceInfoDB)) {
            return false;
        }
        CustomWatchFaceInfoDB info = (CustomWatchFaceInfoDB) o;
        if (info.getSupportWidgetNum() != supportWidgetNum) {
            return false;
        }
        if (info.getSecondHandType() != secondHandType) {
            return false;
        }
        if (info.getDialsType() != dialsType) {
            return false;
        }
        // If either record lacks a widget list or CRC, two distinct objects are unequal, even when
        // both lack it.
        if (info.getWidgetTypes() == null || widgetTypes == null || info.getCrc() == null || crc == null) {
            return false;
        }
        // List.equals is order-sensitive, so widgets [1,2] and [2,1] count as different layouts.
        if (!info.getWidgetTypes().equals(widgetTypes)) {
            return false;
        }
        return Arrays.equals(info.getCrc(), crc);
    }

    /**
     * Mixes the same five fields as equals, so equal records hash alike. With widget count 2,
     * second-hand type 1, dial type 0 and a null list and CRC, the steps are 2, 63, 1953, 60543
     * and then 1876833, since Arrays.hashCode of null is 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + supportWidgetNum;
        result = 31 * result + secondHandType;
        result = 31 * result + dialsType;
        result = 31 * result + (widgetTypes != null ? widgetTypes.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(crc);
        return result;
    }
}
