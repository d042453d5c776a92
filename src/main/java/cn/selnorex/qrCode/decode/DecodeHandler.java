/*
 * Decodes camera preview frames on the looper this handler runs on. A decode message carries the
 * frame bytes and size, the frame is rotated a quarter turn into a reused buffer, and a ZXing
 * reader limited to QR and three linear formats tries to read it. The outcome is posted to the
 * callback's handler as a result message or a miss message, and a quit message stops the current
 * looper.
 */
package cn.selnorex.qrCode.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.selnorex.interfaces.DecodeCallBack;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * Handler to decode preview frames.
 */
final class DecodeHandler extends Handler {

    private final MultiFormatReader mMultiFormatReader;
    private final Map<DecodeHintType, Object> mHints;
    /**
     * Reused across frames and reallocated only when a frame needs more than width*height bytes,
     * so a smaller frame leaves unused bytes at the end.
     */
    private byte[] mRotatedData;
    private DecodeCallBack callBack;

    DecodeHandler(DecodeCallBack callBack) {
        this.callBack = callBack;
        mMultiFormatReader = new MultiFormatReader();
        mHints = new Hashtable<DecodeHintType, Object>();
        mHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
        decodeFormats.add(BarcodeFormat.QR_CODE);
        decodeFormats.add(BarcodeFormat.CODE_39);
        decodeFormats.add(BarcodeFormat.CODE_93);
        decodeFormats.add(BarcodeFormat.CODE_128);
        mHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: // decode

                // arg1 and arg2 carry the frame width and height, and obj must hold the byte
                // array.
                int width = msg.arg1;
                int height = msg.arg2;
                byte[] data = (byte[]) (msg.obj);
                decode(data, width, height);
                break;
            case 7: // quit
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        // 根据宽高创建旋转后的字节数组
        if (mRotatedData == null) {
            mRotatedData = new byte[width * height];
        } else if (mRotatedData.length < width * height) {
            mRotatedData = new byte[width * height];
        }
        // Cleared every time so that bytes past a short input stay zero instead of keeping the
        // previous frame.
        Arrays.fill(mRotatedData, (byte) 0);

        // 将数据旋转90度
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int key = y * width + x;
                if (key < data.length) {
                    // Pixel (x, y) moves to row x, column height-1-y of a height-wide image; with
                    // width 4 and height 3, pixel (0,0) lands at index 2, which is a clockwise
                    // quarter turn.
                    mRotatedData[x * height + height - y - 1] = data[key];
                } else {
                    break;
                }
            }
        }

        Result rawResult = null;
        PlanarYUVLuminanceSource source = null;
        try {
            // Width and height are swapped because the rotated image is height pixels wide and
            // width pixels tall.
            source = new PlanarYUVLuminanceSource(mRotatedData, height, width, 0, 0, height, width, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            rawResult = mMultiFormatReader.decode(bitmap, mHints);
        } catch (ReaderException re) {

        } finally {
            mMultiFormatReader.reset();
        }
        // A ReaderException leaves rawResult null, so a frame with no readable code takes the miss
        // branch.
        if (rawResult != null) {
            // decode succeeded
            Message message = Message.obtain(callBack.getCaptureActivityHandler(), 4, rawResult);
            message.sendToTarget();

        } else {
            // 未识别
            Message message = Message.obtain(callBack.getCaptureActivityHandler(), 3);
            message.sendToTarget();
        }
    }

}
