/*
 * A plain holder for the result of a watch face build: the final compressed bytes, both lengths,
 * and whether any custom image was used.
 */
package cn.selnorex.watchface.pb;

/**
 * 表盘ota数据
 */
public class WatchFaceOTAData {
  private int installId;                //install ID
  private boolean hasCustomImage;       //是否包含自定义图片
  /**
   * WatchFaceOTADataBuilder.build fills both lengths. The compressed length counts the 4-byte
   * length prefix of each block. installId is not set there and stays 0.
   */
  private int unCompressDataLength;     //表盘未压缩长度
  private int compressedDataLength;     //表盘压缩后的长度
  private byte[] otaData;               //表盘OTA数据

  public int getInstallId() {
    return installId;
  }

  public void setInstallId(int installId) {
    this.installId = installId;
  }

  public boolean isHasCustomImage() {
    return hasCustomImage;
  }

  public void setHasCustomImage(boolean hasCustomImage) {
    this.hasCustomImage = hasCustomImage;
  }

  public int getUnCompressDataLength() {
    return unCompressDataLength;
  }

  public void setUnCompressDataLength(int unCompressDataLength) {
    this.unCompressDataLength = unCompressDataLength;
  }

  public int getCompressedDataLength() {
    return compressedDataLength;
  }

  public void setCompressedDataLength(int compressedDataLength) {
    this.compressedDataLength = compressedDataLength;
  }

  public byte[] getOtaData() {
    return otaData;
  }

  public void setOtaData(byte[] otaData) {
    this.otaData = otaData;
  }
}
