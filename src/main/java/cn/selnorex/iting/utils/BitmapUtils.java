/*
 * Provides image helpers: rendering a view into a bitmap, reading an image file's dimensions
 * without loading its pixels, and decoding a QR code from a camera frame. The three methods share
 * no state. QR decoding tries ZXing's global histogram binarizer first and falls back to the
 * hybrid binarizer. Any failure ends in a null result rather than an exception.
 */
package cn.selnorex.iting.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import cn.selnorex.presenter.util.LogUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    private BitmapUtils() {
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap. The view must already be laid out, because
     * Bitmap.createBitmap throws when the width or height is zero.
     */
    public static Bitmap getBitmap(View view) {
        // 获取视图的大小
        int width = 0;
        int height = 0;

        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // 计算ScrollView的实际高度
            height = 0;
            // A ScrollView's own height is only the visible viewport, so the children's heights
            // are summed to capture the full scrolled content. For example, children of 800 and
            // 400 pixels give a 1200-pixel bitmap.
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                height += scrollView.getChildAt(i).getHeight();
            }
            // 使用ScrollView的宽度作为宽度
            width = scrollView.getWidth();
        } else {
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }

        // 使用计算出的大小创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 创建一个Canvas对象
        Canvas canvas = new Canvas(bitmap);

        // 将视图绘制到Canvas上
        view.draw(canvas);

        return bitmap;
    }
    public static int[] getWidthHeight(String filePath) {
        int[] result = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解码边界
        // With inJustDecodeBounds set, no bitmap is returned; only outWidth and outHeight are
        // filled. They are -1 if the file cannot be decoded.
        BitmapFactory.decodeFile(filePath, options);

        int width = options.outWidth;
        int height = options.outHeight;

        // Result order is width at index 0, then height at index 1.
        result[0] = width;
        result[1] = height;

        return result;
    }

    /**
     * data is a planar YUV frame of width by height pixels whose luminance plane comes first. A
     * null rect scans the whole frame; otherwise only the rect area is scanned.
     */
    public static String decodeQRCode(byte[] data, int width, int height, Rect rect){
        PlanarYUVLuminanceSource source = null;
        if (null == rect) {
            source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        } else {
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        }
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> possibleFormats = new EnumMap<>(DecodeHintType.class);
        // 只支持二维码
        possibleFormats.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Restricting the reader to QR_CODE and enabling TRY_HARDER trades speed for a better
        // chance of finding a code.
        possibleFormats.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(possibleFormats);
        // 先用 GlobalHistogramBinarizer 识别，识别不到再用 HybridBinarizer
        try {
            Result result;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e) {
                // A miss in the first pass is turned into null so that the hybrid pass gets a try.
                result = null;
            }
            if (null == result) {
                // If the hybrid pass also finds nothing, its NotFoundException goes to the outer
                // catch, which prints the stack trace and returns null.
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                if (null != result) {
                    LogUtil.i(TAG,"GlobalHistogramBinarizer 没识别到，HybridBinarizer 能识别到");
                }
            }
            if (null == result) {
                return null;
            }
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
