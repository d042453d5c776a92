/*
 * Collects the image blobs of a watch face build and hands each image back the address it will
 * have in the final binary. Addresses are the starting offset plus the bytes already stored, so
 * images must be added in the order they are to be laid out. Images come either from the device,
 * through the resource check listener, or from local files; file images are decoded and scaled,
 * and stored with a header. getImageData then joins every stored blob in insertion order, and
 * WatchFaceOTADataBuilder places the result right after its 4-byte length header.
 */
package cn.selnorex.watchface.pb;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.util.file.FileUtils;
import cn.selnorex.util.image.ImageUtil;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.watchface.viewmode.ImageUrl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * build表盘数据过程上下文，持有与数据构造相关的数据
 */

public class WatchFaceDataBuildContext {
  /**
   * 是否使用过自定义图库资源
   * 设置单独的标志位，避免每次都去遍历Widget的customImage
   */
  private boolean hasCustomImage;
  /**
   * 表盘OTA偏移地址
   */
  private int mOffset;

  /**
   * 表盘图片数据
   */
  private List<byte[]> mImageData = new ArrayList<>();

  /**
   * 表盘大小
   */
  private int mWatchFaceSize;

  /**
   * 表盘资源检查监听
   */
  private WatchFaceManager.OnDeviceResourceCheckListener mDeviceResourceCheckListener;

  /**
   * offset is the position of the first image in the final binary; WatchFaceOTADataBuilder passes
   * 4 to leave room for the image-length prefix. watchFaceSize is the square side used when a
   * background image is stretched.
   */
  public WatchFaceDataBuildContext(int offset, int watchFaceSize) {
    mOffset = offset;
    mWatchFaceSize = watchFaceSize;
  }

  void setDeviceResourceCheckListener(WatchFaceManager.OnDeviceResourceCheckListener deviceResourceCheckListener) {
    this.mDeviceResourceCheckListener = deviceResourceCheckListener;
  }

  private int getAddressFromDevice(ImageUrl imageUrl) throws PresenterException {
    String deviceUrl = imageUrl.getImageUrl().replace("Device://", "");
    return mDeviceResourceCheckListener.checkDeviceResource(deviceUrl);
  }

  public void setHasCustomImage(boolean hasCustomImage) {
    this.hasCustomImage = hasCustomImage;
  }

  public boolean isHasCustomImage() {
    return hasCustomImage;
  }

  /**
   * Device images add no bytes here; only file images grow the image data. A URL that is neither
   * from the device nor from a file yields address 0.
   */
  public int getAddress(ImageUrl imageUrl, boolean isPng, boolean needScaleBackground) throws PresenterException {
    if (imageUrl.isFromDevice()) {
      return getAddressFromDevice(imageUrl);
    } else {
      if (imageUrl.isFromFile()) {
        return addImageDataFromFile(imageUrl, isPng, needScaleBackground);
      }
    }
    return 0;
  }

  /**
   * The address is taken before the image is appended. With offset 4, a first image of 100 bytes
   * gets 4, and the next image gets 104. The isPng flag is passed on as the rotate flag of
   * addBitmapImageData. A read failure is rethrown as a PresenterException.
   */
  public int addImageDataFromFile(ImageUrl imageUrl, boolean isPng, boolean needSetBackground) throws PresenterException {
    try {
      int currentAddress = mOffset + getDataSize(mImageData);
      Bitmap bitmap = FileUtils.getBitmapFromFile(imageUrl.getImageUrl());
      if (needSetBackground) {
        bitmap = adjustBitmapWidth(bitmap);
      }
      addBitmapImageData(bitmap, isPng);
      return currentAddress;
    } catch (IOException e) {
      throw new PresenterException("从文件读取表盘外部资源失败！", e);
    }
  }

  /**
   * Stretches both sides to mWatchFaceSize, ignoring the aspect ratio. With a size of 240, a
   * 480x360 bitmap is scaled by 0.5 and about 0.667 and becomes 240x240.
   */
  Bitmap adjustBitmapWidth(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int deviceWidth = mWatchFaceSize;
    Log.w("adjustBitmapWidth","打印表盘背景大小： " + mWatchFaceSize);
    float scaleWidth = deviceWidth * 1.0f / width;
    float scaleHeight = deviceWidth * 1.0f / height;
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
  }

  /**
   * Each stored entry is the ImageUtil header followed by the pixel data converted to RGB565, both
   * built with the same rotate flag.
   */
  void addBitmapImageData(Bitmap bitmap, boolean isNeedRotate) {
    byte[] imageHead = ImageUtil.getHead(bitmap.getWidth(), bitmap.getHeight(), isNeedRotate);
    byte[] imageData = ImageUtil.rgb888ToRGB565Ex(bitmap, bitmap.getWidth(), bitmap.getHeight(), isNeedRotate);
    ByteBuffer data = ByteBuffer.allocate(imageHead.length + imageData.length);
    data.put(imageHead);
    data.put(imageData);
    mImageData.add(data.array());
  }

  byte[] getImageData() {
    return getImageData(mImageData);
  }

  /**
   * Concatenates the blobs in list order into one array sized by their total length. The builder
   * reuses this to join its compressed blocks.
   */
  byte[] getImageData(List<byte[]> data) {
    ByteBuffer buffer = ByteBuffer.allocate(getDataSize(data));
    for (byte[] image : data) {
      buffer.put(image);
    }
    return buffer.array();
  }

  private int getDataSize(List<byte[]> data) {
    int size = 0;
    for (byte[] image : data) {
      size += image.length;
    }
    return size;
  }
}
