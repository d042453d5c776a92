/*
 * Assembles the binary sent to the watch for a watch face. Thumbnails and widgets are added first;
 * each widget writes its images into the shared WatchFaceDataBuildContext and receives their
 * addresses, and the builder collects the protobuf widgets. build then lays out the image section
 * and the serialized protobuf, each with a length prefix. It compresses the result in 4 KB LZ4
 * blocks and returns the sizes and bytes in a WatchFaceOTAData. A builder is meant for a single
 * build, since images and widgets only accumulate.
 */
package cn.selnorex.watchface.pb;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.pb.widget.WatchFaceWidget;

import com.selnorex.lz4.ILZ4Compressor;
import com.selnorex.lz4.LZ4HCContinueCompressorImp;
import com.selnorex.watchface.pb.WFProto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 表盘数据构建
 * 第一步：图片数据添加
 * 第二步：表盘PB数据添加
 */

public class WatchFaceOTADataBuilder {
  /**
   * The input is split into blocks of this size. Each block after the first is compressed with the
   * previous block as dictionary, so the scratch buffer holds two blocks.
   */
  private static final int COMPRESS_BLOCK_SIZE = 4096;
  private static final int DEFAULT_INT_LENGTH = 4;
  private static final int THUMB_SIZE = 240; //表盘缩略图大小

  private WatchFaceDataBuildContext mBuildContext;
  private WFProto.WatchFace.Builder mWatchFacePbBuilder;

  /**
   * The image section starts after the 4-byte length word written by buildData, so image addresses
   * begin at DEFAULT_INT_LENGTH.
   */
  public WatchFaceOTADataBuilder(int watchFaceSize, WatchFaceManager.OnDeviceResourceCheckListener deviceResourceCheckListener) {
    mBuildContext = new WatchFaceDataBuildContext(DEFAULT_INT_LENGTH, watchFaceSize);
    mBuildContext.setDeviceResourceCheckListener(deviceResourceCheckListener);
    mWatchFacePbBuilder = WFProto.WatchFace.newBuilder();
  }

  /**
   * The thumbnail is stretched to 240x240 without filtering and stored, rotated, as the next image
   * in the context. Its position depends on how many images were added before it.
   */
  public WatchFaceOTADataBuilder addThumbImage(Bitmap bitmap) {
    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, false);
    mBuildContext.addBitmapImageData(newBitmap, true);
    return this;
  }

  /**
   * The widget builds its protobuf form against the shared context, adding any file images it
   * needs, and the result is appended in call order.
   */
  public void addWidget(WatchFaceWidget wfWidget) throws PresenterException {
    mWatchFacePbBuilder.addWidgets(wfWidget.buildPbWidget(mBuildContext));
  }

  /**
   * This overload first lets WidgetAdjust move the widget to its component position and attach any
   * custom image.
   */
  public void addWidget(WatchFaceComponentMode componentMode, WatchFaceWidget wfWidget) throws PresenterException {
    WFProto.Widget widget = wfWidget.buildPbWidget(mBuildContext, new WidgetAdjust(componentMode));
    mWatchFacePbBuilder.addWidgets(widget);
  }

  /**
   * 将int转换为一个长度为4的byte数组 低位在前，高位在后
   */
  private static byte[] intToByteArray(int a) {
    // Example: 0x01020304 becomes the bytes 04 03 02 01.
    byte[] ret = new byte[4];
    for (int i = 0; i < 4; i++) {
      ret[i] = (byte) ((a >> i * 8) & 0xFF);
    }
    return ret;
  }

  /**
   * Layout: [image length + 4][images][protobuf length][protobuf]. With 1000 image bytes and a
   * 200-byte protobuf, the first word holds 1004, the offset of the protobuf length field, and the
   * total is 1208 bytes.
   */
  private byte[] buildData() {
    byte[] pbBuff = mWatchFacePbBuilder.build().toByteArray();
    Log.w("WatchFaceOTADataBuilder", "PB文件： " + mWatchFacePbBuilder.build().toString());
    byte[] pbLengthByte = intToByteArray(pbBuff.length);
    byte[] watchFaceBuff = mBuildContext.getImageData();
    byte[] bmpLengthByte = intToByteArray(watchFaceBuff.length + DEFAULT_INT_LENGTH);
    ByteBuffer bin = ByteBuffer.allocate(bmpLengthByte.length + watchFaceBuff.length + pbLengthByte.length + pbBuff.length);
    bin.put(bmpLengthByte);
    bin.put(watchFaceBuff);
    bin.put(pbLengthByte);
    bin.put(pbBuff);
    return bin.array();
  }

  /**
   * Example with 10000 input bytes: the blocks are 4096, 4096 and 1808 bytes. For the third block,
   * bytes 4096 to 9999 (5904 bytes) are copied into tmp, and compression runs from index 4096 for
   * 1808 bytes, so the previous 4 KB serves as history. Each compressed block is stored as a
   * 4-byte little-endian length plus its bytes, and the blocks are joined in order. The compressor
   * must be the LZ4HC continue implementation, or the cast throws.
   */
  private byte[] compressContinue(byte[] watchFaceData, ILZ4Compressor compressor) {
    if (null == compressor) {
      // With no compressor there is no output at all.
      return null;
    }
    LZ4HCContinueCompressorImp compressorImp = (LZ4HCContinueCompressorImp) compressor;
    compressorImp.prepare(12);

    byte[] compress = new byte[compressor.maxCompressedLength(COMPRESS_BLOCK_SIZE)];
    byte[] tmp = new byte[8192];
    int cur = 0;
    List<byte[]> data = new ArrayList<>();

    while (cur < watchFaceData.length) {
      int leftLen = watchFaceData.length - cur;
      int reqLen = Math.min(leftLen, COMPRESS_BLOCK_SIZE);
      int srcIndex = 0;
      if (cur == 0) {
        System.arraycopy(watchFaceData, 0, tmp, 0, reqLen);
      } else {
        //最后一块可能不足4K，复制长度为前面4K字典加上本块实际长度
        System.arraycopy(watchFaceData, cur - COMPRESS_BLOCK_SIZE, tmp, 0, reqLen + COMPRESS_BLOCK_SIZE);
        srcIndex = COMPRESS_BLOCK_SIZE;
      }
      int complen = compressor.compress(tmp, srcIndex, reqLen, compress, 0, compress.length);
      byte[] compresseBuf = setupSendBuf(compress, complen);
      data.add(compresseBuf);
      cur += reqLen;
    }
    // The compressor is released only after all blocks are done; an exception inside the loop
    // skips this.
    compressorImp.release();
    return mBuildContext.getImageData(data);
  }

  /**
   * Prefixes the first length bytes of data with their little-endian length, so the reader can
   * split the blocks.
   */
  private byte[] setupSendBuf(byte[] data, int length) {
    byte[] buffer = new byte[4 + length];
    byte[] lenbbb = intToByteArray(length);
    System.arraycopy(lenbbb, 0, buffer, 0, 4);
    System.arraycopy(data, 0, buffer, 4, length);
    return buffer;
  }

  /**
   * Call this after every image and widget is added. Both the uncompressed and the compressed
   * binaries are also written to a PB文件夹 folder on external storage, and a write failure aborts
   * the build with a PresenterException.
   */
  public WatchFaceOTAData build(ILZ4Compressor compressor) throws PresenterException {
    WatchFaceOTAData WatchFaceOTAData = new WatchFaceOTAData();
    WatchFaceOTAData.setHasCustomImage(mBuildContext.isHasCustomImage());
    byte[] byteData = buildData();
    Log.w("TAG", "bin压缩前" + byteData.length);
    writeToSdCard(Environment.getExternalStorageDirectory() + "/PB文件夹", "WatchFace_unPress.bin", byteData);
    WatchFaceOTAData.setUnCompressDataLength(byteData.length);

    byte[] compressData = compressContinue(byteData, compressor);
    Log.w("TAG", "bin压缩后" + compressData.length);
    writeToSdCard(Environment.getExternalStorageDirectory() + "/PB文件夹", "WatchFace.bin", compressData);
    WatchFaceOTAData.setCompressedDataLength(compressData.length);
    WatchFaceOTAData.setOtaData(compressData);
    return WatchFaceOTAData;
  }

  /**
   * mkdir creates only the last folder level. An existing file of the same name is overwritten. A
   * failed close is only logged, not rethrown.
   */
  private void writeToSdCard(String filePath, String fileName, byte[] data) throws PresenterException {
    FileOutputStream out = null;
    try {
      File file = new File(filePath);
      if (!file.exists()) {
        file.mkdir();
      }
      out = new FileOutputStream(new File(filePath, fileName));
      out.write(data);

    } catch (IOException e) {
      throw new PresenterException(e);
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
