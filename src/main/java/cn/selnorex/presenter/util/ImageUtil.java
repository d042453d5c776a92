/*
 * Loads, scales, rotates, merges and saves Android bitmaps, and turns them into packed 16-bit
 * pixel byte arrays with optional 4-byte size heads or a CRC32 checksum. Loaders either shrink by
 * an integer sample factor taken from a bounds-only decode, or scale and center-crop through
 * ThumbnailUtils. The byte-array builders chain a loader, big2Small and one of two pixel packers,
 * then join a big and a small image into one buffer. rgb888ToRGB555Ex dithers and writes the high
 * byte first, while rgb888ToRGB555 truncates, takes a selectable channel order and writes the low
 * byte first. The shared state is a Fresco ImagePipeline captured at class load and used only by
 * rotatoin, plus dither tables referenced from another class.
 */
package cn.selnorex.presenter.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;

import androidx.core.content.FileProvider;

import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.commonmodel.exception.UIException;
import cn.selnorex.presenter.PresenterAppContext;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * All members are static. saveBitmapToImage and compressBitmap recycle the bitmap passed in, so
 * callers must not draw or read that bitmap afterwards.
 */
public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Set once in the static initializer and read only by rotatoin, which fetches its decoded
     * images through it.
     */
    private static ImagePipeline imagePipeline;

    /**
     * Flag values for rgb888ToRGB555 that say which channel goes at bit 11, which at bit 5 and
     * which at bit 0 of each 16-bit pixel. Any value outside 0..5 falls through to the RGB layout.
     */
    public static final int COMBINATION_METHOD_RGB = 0;
    public static final int COMBINATION_METHOD_RBG = 1;
    public static final int COMBINATION_METHOD_GRB = 2;
    public static final int COMBINATION_METHOD_GBR = 3;
    public static final int COMBINATION_METHOD_BRG = 4;
    public static final int COMBINATION_METHOD_BGR = 5;

    static {
        // Runs once when the class is initialized, so Fresco has to be initialized before any
        // ImageUtil member is first used, including members that never touch the pipeline.
        imagePipeline = Fresco.getImagePipeline();
    }

    /**
     * Decodes the resource at full size through the app-wide context, then hands it to the
     * thumbnail overload, so the result is exactly width by height.
     */
    public static Bitmap getBitmap(int drawableRes, int width, int height) {
        Resources res = PresenterAppContext.INSTANCE.getContext().getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, drawableRes);
        return getBitmap(bitmap, width, height);
    }

    /**
     * ThumbnailUtils.extractThumbnail scales by the larger of the two target ratios and then
     * center-crops. For example, 480x320 into 240x240 scales to 360x240 and keeps the middle 240
     * columns.
     */
    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    /**
     * Same as the resource overload above, but resolves resources through the caller's context
     * instead of the app-wide one.
     */
    public static Bitmap getBitmap(Context context, int drawableRes, int width, int height) {
        Resources res = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, drawableRes);
        return getBitmap(bitmap, width, height);
    }

    /**
     * Full-size decode with default options and no sampling; BitmapFactory returns null when the
     * file cannot be decoded.
     */
    public static Bitmap getBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(imagePath, options);
    }


    /**
     * 获取图片CRC32值
     *
     * @param drawableRes
     * @return
     */
    public static long getResourceCRC32(int drawableRes) {
        // CRC32 values are never negative, so -1 cannot be confused with a real checksum; ids of
        // zero or below are treated as invalid.
        if (drawableRes <= 0) {
            return -1;
        }

        Bitmap bitmap = getBitmap(drawableRes, 240, 240);

        if (bitmap == null) {
            return -1;
        }

        // The checksum covers exactly the 240*240*2 = 115200 bytes that rgb888ToRGB555 produces
        // with BGR order and isPortrait false. Changing the size, channel order or packer changes
        // every checksum.
        byte[] bytes = rgb888ToRGB555(bitmap, 240, 240, false, COMBINATION_METHOD_BGR);

        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        long value = crc32.getValue();

        // Only the 240x240 thumbnail is recycled here, after the CRC has been read.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return value;
    }


    /**
     * 对图片进行缩放，获得图片base64字符串
     *
     * @param imagePath
     * @return
     */
    public static String getImageBase64(String imagePath) {
        // The image is shrunk with an integer sample factor toward 180x180 but not cropped, so the
        // JPEG may be larger than 180 on either side. An empty string signals any load failure.
        Bitmap cameraBitmap = getBitmapByImagePath(imagePath, 180, 180);
        if (cameraBitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        cameraBitmap.recycle();
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 读取图片后进行缩放
     * 避免OOM
     *
     * @param imagePath
     * @param width
     * @param height
     * @return
     */
    public static Bitmap getBitmapByImagePath(String imagePath, int width, int height) {
        // First pass reads only the dimensions (inJustDecodeBounds), so no pixels are allocated
        // before the sample factor is known.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;
            int widthScale = bitmapWidth / width;
            int heightScale = bitmapHeight / height;

            int scale = 1;

            // The larger of the two integer ratios is used only when the smaller one exceeds 1.
            // For example, 1000x600 against 180x180 gives ratios 5 and 3, so scale is 5; 400x150
            // gives 2 and 0, so scale stays 1.
            if (widthScale > heightScale && heightScale > 1) {
                scale = widthScale;
            } else if (heightScale > widthScale && widthScale > 1) {
                scale = heightScale;
            } else if (heightScale == widthScale && widthScale > 1) {
                scale = widthScale;
            }
            options.inJustDecodeBounds = false;
            // The decoder rounds inSampleSize down to a power of two, so a scale of 5 actually
            // decodes at one quarter per side.
            options.inSampleSize = scale;

            Matrix matrix = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            // An identity matrix means no geometric change; the bitmap passes through createBitmap
            // only to return a Bitmap built from the decoded one.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // Any failure yields null. That covers a width or height of 0 (integer division), and
            // an unreadable file whose decode returns null and then fails on getWidth.
            return null;
        }
    }

    /**
     * 获取图片byte[]数组
     * 包含大小两张图，每张带4字节头
     *
     * @param path
     * @param size
     * @return
     */
    public static byte[] getImageByteArrayEx(String path, int size, int saveSize) throws UIException {
        // Output layout: a 4-byte head for size, size*size*2 dithered pixel bytes, a 4-byte head
        // for saveSize, then saveSize*saveSize*2 pixel bytes. The big image is center-cropped to
        // size by getBitmap(String, int, int).
        try {
            if (new File(path).exists() == false) {
                throw new UIException("image path not exist!");
            }
            //全图
            Bitmap originalBitmap = getBitmap(path, size, size);

            if (originalBitmap == null) {
                return null;
            }

            // Float division keeps fractions. For example, size 240 and saveSize 120 give 0.5, so
            // the small bitmap becomes 120x120. The packer reads saveSize by saveSize pixels from
            // it, so its rounded size must not fall below that.
            float scale = saveSize / (float) size;

            Bitmap big_rgbValues = originalBitmap;
            Bitmap small_rgbValues = big2Small(originalBitmap, scale);


            byte[] big_bytes = rgb888ToRGB555Ex(big_rgbValues, size, size, false);
            byte[] small_bytes = rgb888ToRGB555Ex(small_rgbValues, saveSize, saveSize, false);

            // With size 240 and saveSize 120 this is 115200 + 28800 + 8 = 144008 bytes.
            byte[] all_bytes = new byte[big_bytes.length + small_bytes.length + 8];

            //大合成图
            byte[] headBigAll = getHead(size, size);
            System.arraycopy(headBigAll, 0, all_bytes, 0, 4);
            System.arraycopy(big_bytes, 0, all_bytes, 4, big_bytes.length);

            //小合成图
            byte[] headSmallAll = getHead(saveSize, saveSize);
            // The second head sits right after the big pixel block, at offset big_bytes.length +
            // 4, and its pixels follow four bytes later.
            System.arraycopy(headSmallAll, 0, all_bytes, big_bytes.length + 4, 4);
            System.arraycopy(small_bytes, 0, all_bytes, big_bytes.length + 8, small_bytes.length);

            // Only the cropped big bitmap is recycled; the small bitmap from big2Small is a
            // separate object.
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }

            return all_bytes;
        } catch (Exception e) {
            e.printStackTrace();
            throw new UIException(e);
        }
    }

    /**
     * Same two images as getImageByteArrayEx, but with no heads, no dithering, BGR channel order
     * and low byte first. The result is exactly size*size*2 + saveSize*saveSize*2 bytes.
     */
    public static byte[] getImageByteArray(String path, int size, int saveSize) throws UIException {
        try {
            if (new File(path).exists() == false) {
                throw new UIException("image path not exist!");
            }
            //全图
            Bitmap originalBitmap = getBitmap(path, size, size);

            if (originalBitmap == null) {
                return null;
            }

            float scale = saveSize / (float) size;
            Bitmap big_rgbValues = originalBitmap;
            Bitmap small_rgbValues = big2Small(originalBitmap, scale);

            byte[] big_bytes = rgb888ToRGB555(big_rgbValues, size, size, false, COMBINATION_METHOD_BGR);
            byte[] small_bytes = rgb888ToRGB555(small_rgbValues, saveSize, saveSize, false, COMBINATION_METHOD_BGR);

            byte[] all_bytes = new byte[big_bytes.length + small_bytes.length];

            //大合成图
            System.arraycopy(big_bytes, 0, all_bytes, 0, big_bytes.length);

            //小合成图
            System.arraycopy(small_bytes, 0, all_bytes, big_bytes.length, small_bytes.length);

            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }

            return all_bytes;
        } catch (Exception e) {
            e.printStackTrace();
            throw new UIException(e);
        }
    }

    /**
     * Packs width into bits 10 and up and height into bits 21 and up, then adds 4 into the free
     * low bits. For example, 240x240 gives 245760 | 503316480 = 503562240, plus 4 = 503562244.
     * ParseUtil.longToByteArray turns this into the 4 bytes.
     */
    private static byte[] getHead(int width, int height) {
        long zTotalResourceSize = 4;// 包括4字节头

        long size = width << 10 | height << 21;
        return ParseUtil.longToByteArray(size + zTotalResourceSize, 4);
    }

    /**
     * 获取图片byte[]数组
     * 包含大小两张彩图，可选再加大小两张灰度图，每张带4字节头
     *
     * @param watchBitmap
     * @param localImagePath
     * @param size
     * @param saveSize
     * @param hasGray
     * @return
     */
    public static byte[] getImageByteArrayWithHead(Bitmap watchBitmap, String localImagePath, int size, int saveSize, boolean hasGray) {
        // A missing file, a failed decode and any exception all give null rather than an
        // exception, unlike getImageByteArrayEx.
        try {
            if (new File(localImagePath).exists() == false) {
                return null;
            }

            //获取全图
            Bitmap originalBitmap = getBitmapByImagePath(localImagePath, size, size);

            if (originalBitmap == null) {
                return null;
            }

            Bitmap big_rgb888Bitmap = originalBitmap;
            if (watchBitmap != null) {
                // mergeBitmap keeps the photo's size and draws watchBitmap at (0,0) unscaled on
                // top of it.
                big_rgb888Bitmap = ImageUtil.mergeBitmap(originalBitmap, watchBitmap);
            }

            // Only a bitmap smaller than size on some side is scaled and cropped to exactly size.
            // A larger one is left as is, and the packer below then reads only its top-left size
            // by size region.
            if ((big_rgb888Bitmap.getWidth() < size) || (big_rgb888Bitmap.getHeight() < size)) {
                big_rgb888Bitmap = getBitmap(big_rgb888Bitmap, size, size);
            }

            byte[] big_bytes = rgb888ToRGB555Ex(big_rgb888Bitmap, size, size, false,false);

            float scale = saveSize / (float) size;
            // big2Small is called again for the gray pass below, so each pass gets its own small
            // bitmap.
            byte[] small_bytes = rgb888ToRGB555Ex(big2Small(big_rgb888Bitmap, scale), saveSize, saveSize, false,false);

            byte[] big_bytes_gray = null;
            byte[] small_bytes_gray = null;

            byte[] all_bytes = null;
            if (hasGray) {
                big_bytes_gray = rgb888ToRGB555Ex(big_rgb888Bitmap, size, size, false,true);
                small_bytes_gray = rgb888ToRGB555Ex(big2Small(big_rgb888Bitmap, scale), saveSize, saveSize, false,true);
                // With size 240 and saveSize 120 this is 2 * (115200 + 28800) + 16 = 288016 bytes:
                // color big, color small, gray big, gray small, each after a 4-byte head.
                all_bytes = new byte[big_bytes.length + small_bytes.length + big_bytes_gray.length + small_bytes_gray.length + 16];
            } else {
                all_bytes = new byte[big_bytes.length + small_bytes.length + 8];
            }

            //大合成彩图
            byte[] headBigAll = getHead(size, size);
            LogUtil.i(TAG, "-----大head : " + ParseUtil.byteArrayToHexString(headBigAll) + " " + ParseUtil.byteArrayToHexString(getHead(size, size)));
            System.arraycopy(headBigAll, 0, all_bytes, 0, 4);
            System.arraycopy(big_bytes, 0, all_bytes, 4, big_bytes.length);

            //小合成彩图
            byte[] headSmallAll = getHead(saveSize, saveSize);
            LogUtil.i(TAG, "-----小head : " + ParseUtil.byteArrayToHexString(headSmallAll) + " " + ParseUtil.byteArrayToHexString(getHead(saveSize, saveSize)));
            System.arraycopy(headSmallAll, 0, all_bytes, big_bytes.length + 4, 4);
            System.arraycopy(small_bytes, 0, all_bytes, big_bytes.length + 8, small_bytes.length);

            if (hasGray) {
                //大合成灰图
                System.arraycopy(headBigAll, 0, all_bytes, big_bytes.length + 8 + small_bytes.length, 4);
                System.arraycopy(big_bytes_gray, 0, all_bytes, big_bytes.length + 12 + small_bytes.length, big_bytes_gray.length);

                //小合成灰图
                System.arraycopy(headSmallAll, 0, all_bytes, big_bytes.length + 12 + small_bytes.length + big_bytes_gray.length, 4);
                System.arraycopy(small_bytes_gray, 0, all_bytes, big_bytes.length + 16 + small_bytes.length + big_bytes_gray.length, small_bytes_gray.length);
            }

            // When watchBitmap was null, big_rgb888Bitmap is the same object as originalBitmap;
            // the isRecycled check stops the second recycle call.
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }

            if (!big_rgb888Bitmap.isRecycled()) {
                big_rgb888Bitmap.recycle();
            }

            return all_bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 读取照片时，使图片正向
     *
     * @param string
     * @return
     */
    public static int readPictureDegree(String string) {

        // EXIF orientation is mapped to clockwise degrees. Mirrored, transposed and unknown
        // orientations, and any read error such as a missing file, all give 0.
        int degree = 0;

        try {

            ExifInterface exifInterface = new ExifInterface(string);

            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:

                    degree = 90;

                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:

                    degree = 180;

                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:

                    degree = 270;

                    break;

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return degree;

    }

    /**
     * 将RGB颜色模式转化为RGB555数据
     *
     * @return
     */
    public static byte[] rgb888ToRGB555Ex(Bitmap bitmap, int width, int height, boolean isPortrait, boolean isToGray) {
        // Dithered packer: each pixel gets an offset from an 8x8 threshold table before its
        // channels are cut to 5, 6 and 5 bits. With isToGray set, all three channels first become
        // their integer average, for example (200+100+51)/3 = 117.
        LogUtil.i("testsss", "bitmap " + bitmap.getWidth() + " " + bitmap.getHeight() + " " + width + " " + height);
        // Two bytes per pixel. The bitmap must hold at least the requested region, or getPixel
        // throws.
        byte[] bRGB555 = new byte[height * width * 2];
        int resultColor = 0x0;
        int pointColor = 0x0;
        int R5, G6, B5;
        int iPresentByte = 0;//当前间位byte数组下标

        for (int w = 0; w < width; w++) {
            for (int h = 0; h < height; h++) {
                // With isPortrait false, the outer loop variable w is the y coordinate, so the
                // output runs row by row. With it true, w is x and the output runs column by
                // column.
                if (isPortrait) {
                    pointColor = bitmap.getPixel(w, h);
                } else {
                    pointColor = bitmap.getPixel(h, w);
                }

                int r = Color.red(pointColor);
                int g = Color.green(pointColor);
                int b = Color.blue(pointColor);

                if (isToGray) {
                    r = (r + g + b) / 3;
                    g = r;
                    b = g;
                }

                // The 8x8 tile position selects one of 64 table entries, for example row 3, column
                // 5 gives (3 << 3) + 5 = 29. Each dither table therefore needs at least 64 values.
                int index = (h & 7) << 3;
                index += (w & 7);

                // Clamping keeps a dithered channel at or below 255, so the later shifts stay
                // within 5 or 6 bits.
                int temp_r = Math.min(r + dither_threshold_r[index], 255);
                int temp_g = Math.min(g + dither_threshold_g[index], 255);
                int temp_b = Math.min(b + dither_threshold_b[index], 255);

                // For example, temp_r 203 becomes 200, then 25; temp_g 130 becomes 128, then 32;
                // temp_b 7 becomes 0. So resultColor is 25<<11 | 32<<5 | 0 = 52224 (0xCC00).
                R5 = closest_rb(temp_r) >> 3;
                G6 = closest_g(temp_g) >> 2;
                B5 = closest_rb(temp_b) >> 3;

                resultColor = (R5 << 11) | (G6 << 5) | B5;

                iPresentByte = (w * height + h) * 2;

                // High byte first, so 0xCC00 is written as 0xCC then 0x00.
                bRGB555[iPresentByte] = (byte) ((resultColor >> 8) & 0xff);
                bRGB555[iPresentByte + 1] = (byte) (resultColor & 0xff);
            }
        }
        return bRGB555;
    }

    // 抖动表与 cn.selnorex.util.image.ImageUtil 的相同
    private static int[] dither_threshold_r = cn.selnorex.util.image.ImageUtil.dither_threshold_r;
    /**
     * Both converters index these with ((row & 7) << 3) + (col & 7). The fields hold the other
     * class's arrays themselves, so any change there is seen here.
     */
    private static int[] dither_threshold_g = cn.selnorex.util.image.ImageUtil.dither_threshold_g;
    private static int[] dither_threshold_b = cn.selnorex.util.image.ImageUtil.dither_threshold_b;


    /**
     * 将RGB颜色模式转化为RGB555数据
     *
     * @return
     */
    public static byte[] rgb888ToRGB555(Bitmap bitmap, int width, int height, boolean isPortrait, int flag) {
        // Plain truncating packer without dithering: keeps the top 5, 6 and 5 bits of red, green
        // and blue, and places them by flag. The pixel walk order and buffer size match
        // rgb888ToRGB555Ex.
        byte[] bRGB555 = new byte[height * width * 2];
        long RGB888 = 0x0;
        int resultColor = 0x0;

        int iR888 = 0, iG888 = 0, iB888 = 0;
        int iPresentByte = 0;//当前间位byte数组下标

        for (int w = 0; w < width; w++) {
            for (int h = 0; h < height; h++) {
                if (isPortrait) {
                    RGB888 = bitmap.getPixel(w, h);
                } else {
                    RGB888 = bitmap.getPixel(h, w);
                }

                // getPixel returns a signed int that widens to a negative long when alpha is set;
                // masking drops alpha and that sign extension.
                RGB888 &= 0xffffff;//取第6位后三位

                // For pixel 0xFF8040: red 0xFF0000 >> 19 = 31, green 0x8000 >> 10 = 32, blue 0x40
                // >> 3 = 8. With BGR this gives 8<<11 + 32<<5 + 31 = 17439 (0x441F).
                iR888 = (int) (RGB888 & 0x00ff0000) >> 19;
                iG888 = (int) (RGB888 & 0x0000ff00) >> 10;
                iB888 = (int) (RGB888 & 0x000000ff) >> 3;

                // The three fields are combined with +, not |.
                switch (flag) {
                    case COMBINATION_METHOD_RBG:

                        iR888 = iR888 << 11;
                        iB888 = iB888 << 5;
                        resultColor = iR888 + iB888 + iG888;

                        break;
                    case COMBINATION_METHOD_GRB:

                        iG888 = iG888 << 11;
                        iR888 = iR888 << 5;
                        resultColor = iG888 + iR888 + iB888;

                        break;
                    case COMBINATION_METHOD_GBR:

                        iG888 = iG888 << 11;
                        iB888 = iB888 << 5;
                        resultColor = iG888 + iB888 + iR888;

                        break;
                    case COMBINATION_METHOD_BRG:

                        iB888 = iB888 << 11;
                        iR888 = iR888 << 5;
                        resultColor = iB888 + iR888 + iG888;

                        break;
                    case COMBINATION_METHOD_BGR:

                        //RGB圖片格式，色值反轉
                        iB888 = iB888 << 11;
                        iG888 = iG888 << 5;
                        resultColor = iB888 + iG888 + iR888;

                        break;
                    case COMBINATION_METHOD_RGB:
                    default:

                        iR888 = iR888 << 11;
                        iG888 = iG888 << 5;
                        resultColor = iR888 + iG888 + iB888;

                        break;
                }

                iPresentByte = (w * height + h) * 2;
                // Low byte first, the reverse of rgb888ToRGB555Ex, so 0x441F is written as 0x1F
                // then 0x44.
                bRGB555[iPresentByte] = (byte) (resultColor & 0xff);
                bRGB555[iPresentByte + 1] = (byte) ((resultColor >> 8) & 0xff);

            }
        }

        return bRGB555;
    }


    /**
     * Center-cropped to width by height, then JPEG at quality 100. A file that fails to decode
     * gives an empty array, because getBytesByBitmap skips compressing a null bitmap.
     */
    public static byte[] getBytesByPhotoPath(String url, int width, int height) {
        Bitmap bitmap = getBitmap(url, width, height);
        return getBytesByBitmap(bitmap);
    }

    /**
     * Decodes the whole file at full resolution before cropping, so large photos use full-size
     * memory here, unlike getBitmapByImagePath.
     */
    public static Bitmap getBitmap(String url, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap originalBitmap = BitmapFactory.decodeFile(url, options);
        return getBitmap(originalBitmap, width, height);
    }

    public static byte[] getBytesByBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        return baos.toByteArray();
    }


    /**
     * Writes the low 16 bits little-endian, low byte first.
     */
    private static void writeWord(FileOutputStream stream, int value)
            throws IOException {
        byte[] b = new byte[2];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        stream.write(b);
    }

    /**
     * Writes an uncompressed 24-bit BMP: a 14-byte file header, a 40-byte info header, then
     * bottom-up rows of blue, green and red bytes. An existing file is overwritten, and any
     * exception is only printed.
     */
    public static void saveToBMP(Bitmap bmp, String xxx) {
        int nBmpWidth = bmp.getWidth();
        int nBmpHeight = bmp.getHeight();
        // Row stride w*3 + w%4 is always a multiple of 4, since it equals 4w mod 4. For example,
        // w=5 gives 15+1 = 16 and w=6 gives 18+2 = 20.
        int bufferSize = (nBmpWidth * 3 + nBmpWidth % 4) * nBmpHeight;
        try {
            File file = new File(xxx);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileos = new FileOutputStream(xxx);
            // The file header holds the BMP signature word, the total file size and a pixel-data
            // offset of 54 (14 + 40).
            int bfType = 0x4d42;
            long bfSize = 14 + 40 + bufferSize;
            int bfReserved1 = 0;
            int bfReserved2 = 0;
            long bfOffBits = 14 + 40;
            writeWord(fileos, bfType);
            writeDword(fileos, bfSize);
            writeWord(fileos, bfReserved1);
            writeWord(fileos, bfReserved2);
            writeDword(fileos, bfOffBits);

            // A positive height marks the rows as bottom-up. Compression 0 means uncompressed,
            // which allows biSizeImage to be 0.
            long biSize = 40L;
            long biWidth = nBmpWidth;
            long biHeight = nBmpHeight;
            int biPlanes = 1;
            int biBitCount = 24;
            long biCompression = 0L;
            long biSizeImage = 0L;
            long biXpelsPerMeter = 0L;
            long biYPelsPerMeter = 0L;
            long biClrUsed = 0L;
            long biClrImportant = 0L;

            writeDword(fileos, biSize);
            writeLong(fileos, biWidth);
            writeLong(fileos, biHeight);
            writeWord(fileos, biPlanes);
            writeWord(fileos, biBitCount);
            writeDword(fileos, biCompression);
            writeDword(fileos, biSizeImage);
            writeLong(fileos, biXpelsPerMeter);
            writeLong(fileos, biYPelsPerMeter);
            writeDword(fileos, biClrUsed);
            writeDword(fileos, biClrImportant);

            byte[] buffer = new byte[bufferSize];
            int width = nBmpWidth;
            int height = nBmpHeight;

            int bypeWidth = width * 3 + width % 4;
            // Image row y = height-1-heightIndex goes to buffer row heightIndex, so the top image
            // row ends up last in the file, as bottom-up order requires. Padding bytes stay zero
            // from array creation.
            for (int heightIndex = height - 1; heightIndex >= 0; heightIndex--) {
                for (int widthIndex = 0, bufferIndex = 0; widthIndex < width; widthIndex++, bufferIndex += 3) {
                    int pixel = bmp.getPixel(widthIndex, height - heightIndex - 1);
                    // BMP stores each pixel in blue, green, red order.
                    buffer[heightIndex * bypeWidth + bufferIndex ] = (byte) Color.blue(pixel);
                    buffer[heightIndex * bypeWidth + bufferIndex + 1] = (byte) Color.green(pixel);
                    buffer[heightIndex * bypeWidth + bufferIndex + 2] = (byte) Color.red(pixel);
                }
            }
            fileos.write(buffer);

            fileos.flush();
            fileos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 4-byte little-endian writer for the unsigned header fields; writeLong below writes the same
     * bytes for the signed ones.
     */
    private static void writeDword(FileOutputStream stream, long value)
            throws IOException {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        b[2] = (byte) (value >> 16 & 0xff);
        b[3] = (byte) (value >> 24 & 0xff);
        stream.write(b);
    }

    private static void writeLong(FileOutputStream stream, long value)
            throws IOException {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        b[2] = (byte) (value >> 16 & 0xff);
        b[3] = (byte) (value >> 24 & 0xff);
        stream.write(b);
    }


    /**
     * Same 180x180 sample-factor logic as getBitmapByImagePath, plus rotation by the file's EXIF
     * orientation. Any failure gives null.
     */
    public static Bitmap LoadOrZoomOutImg(String srcPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;
            int widthScale = bitmapWidth / 180;
            int heightScale = bitmapHeight / 180;

            int scale = 1;

            if (widthScale > heightScale && heightScale > 1) {
                scale = widthScale;
            } else if (heightScale > widthScale && widthScale > 1) {
                scale = heightScale;
            } else if (heightScale == widthScale && widthScale > 1) {
                scale = widthScale;
            }
            LogUtil.i(TAG, "scale : " + scale);
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;

            android.graphics.Matrix m = new Matrix();
            int degree = readPictureDegree(srcPath);
            // The rotation is applied during createBitmap. For example, 90 degrees turns a decoded
            // 400x300 bitmap into 300x400.
            m.postRotate(degree);
            Bitmap newBitmap = BitmapFactory.decodeFile(srcPath, options);
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), m, true);
            return newBitmap;
        } catch (Exception e) {
            return null;
        }
    }




    /**
     * 对图片的缩放处理
     *
     * @param bitmap 图片原
     * @return 缩放后剧图片
     */
    public static synchronized Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY, boolean isRecycle) {
        // Synchronized on the class. A null or already recycled bitmap gives null.
        Bitmap newBitmap = null;
        if (bitmap == null || bitmap.isRecycled()) {
            return newBitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // The larger ratio is used so both sides reach at least the target. For example, 480x360
        // with targets 240 and 240 gives 0.5 and 0.667; 0.667 yields 320x240.
        float scaleHeight = scaleY / height;
        float scaleWidth = scaleX / width;

        float finalScale = Math.max(scaleHeight, scaleWidth);
        // Bitmaps already smaller than the target are returned unchanged and are not recycled,
        // even when isRecycle is set.
        if (finalScale > 1) {
            return bitmap;
        }
        matrix.postScale(finalScale, finalScale, width / 2, height / 2);
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (isRecycle) {
            bitmap.recycle();
        }

        return newBitmap;

    }

    /**
     * Only existing files ending in jpg or jpeg are handled; others are ignored silently. The file
     * is decoded through Fresco with the requested rotation and overwritten in place as a
     * quality-100 JPEG.
     */
    public static void rotatoin(int degree, String saveFile, Context context, String authority) {
        File file = new File(saveFile);
        if (file.exists() && (file.getName().endsWith("jpg") || file.getName().endsWith("jpeg"))) {

            Uri uri = null;
            // From Android 7.0 the Uri comes from the app's FileProvider for the given authority,
            // so that authority must be declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
                uri = FileProvider.getUriForFile(context, authority, file);
            } else {
                uri = Uri.fromFile(file);
            }

            RotationOptions rotationOptions = getRotationOptions(degree);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setRotationOptions(rotationOptions)
                    .setProgressiveRenderingEnabled(false)
                    .build();

            // The request is asynchronous; the loop below polls it.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, "11");

            try {
                // Blocks the calling thread in 200 ms steps until a result arrives or the data
                // source finishes without one. It stops after the first non-null result, whether
                // or not the save succeeded.
                while (!dataSource.isFinished() || dataSource.hasResult()) {
                    SystemClock.sleep(200);
                    CloseableReference<CloseableImage> imageCloseableReference = dataSource.getResult();
                    if (imageCloseableReference != null) {
                        try {
                            CloseableImage closeableImage = imageCloseableReference.getUnderlyingReferenceTestOnly().get();
                            if (closeableImage instanceof CloseableBitmap) {
                                //计算出来是bitmap
                                Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();

                                // The decoded, rotated bitmap is written over the source file. It
                                // must be compressed before the reference is released in finally.
                                FileOutputStream fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

                                LogUtil.i("", "保存成功bitmap成功...,路径为" + saveFile);
                            }
                        } catch (Exception ie) {
                            ie.printStackTrace();
                        } finally {
                            // Releasing the reference lets Fresco reuse the bitmap; the data
                            // source itself is closed in the outer finally.
                            CloseableReference.closeSafely(imageCloseableReference);
                        }
                        break;
                    }
                }
            } finally {
                if (dataSource != null) {
                    dataSource.close();
                }
            }
        }
    }


    /**
     * 90, 180 and 270 force that rotation, and 360 forces 0. Every other value, including 0, falls
     * to autoRotate, which follows the image's own metadata.
     */
    private static RotationOptions getRotationOptions(int degree) {
        RotationOptions rotationOptions = null;
        switch (degree) {
            case 90:
                rotationOptions = RotationOptions.forceRotation(90);
                break;

            case 180:
                rotationOptions = RotationOptions.forceRotation(180);
                break;

            case 270:
                rotationOptions = RotationOptions.forceRotation(270);
                break;

            case 360:
                rotationOptions = RotationOptions.forceRotation(0);
                break;

            default:
                rotationOptions = RotationOptions.autoRotate();
        }

        return rotationOptions;
    }

    /**
     * Any existing file is deleted first, then written as PNG; errors are only logged.
     */
    public static void saveBitmap(Bitmap bm, String filePath) {
        LogUtil.i(TAG, "");
        File f = new File(filePath);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            LogUtil.i(TAG, "");
        } catch (Exception e) {
            LogUtil.i(TAG, "");
            e.printStackTrace();
        }
    }


    /**
     * Like LoadOrZoomOutImg, but with caller-given targets and EXIF rotation. Here equal ratios
     * above 1 go through the first branch via >=, which gives the same scale.
     */
    public static Bitmap loadImg(String srcPath, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只读取图片尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;
            int widthScale = bitmapWidth / reqWidth;
            int heightScale = bitmapHeight / reqHeight;

            int scale = 1;

            if ((widthScale >= heightScale) && heightScale > 1) {
                scale = widthScale;
            } else if ((heightScale > widthScale) && widthScale > 1) {
                scale = heightScale;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            android.graphics.Matrix m = new Matrix();
            int degree = readPictureDegree(srcPath);
            m.postRotate(degree);
            Bitmap newBitmap = BitmapFactory.decodeFile(srcPath, options);
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), m, true);
            return newBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 合并两张图片
     *
     * @param original
     * @param newBitmap
     * @return
     */
    public static Bitmap mergeBitmap(Bitmap original, Bitmap newBitmap) {
        // The result has the original's size but the overlay's pixel config. The overlay is drawn
        // unscaled at (0,0), and any part outside the original's bounds is cut off.
        Bitmap mergeBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), newBitmap.getConfig());
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(original, new Matrix(), null);
        canvas.drawBitmap(newBitmap, 0, 0, null);
        return mergeBitmap;
    }

    /**
     * 复制一张图片
     *
     * @param original
     * @return
     */
    public static Bitmap mergeBitmapC(Bitmap original) {
        // Canvas-drawn copy with the same size and config as the original.
        Bitmap mergeBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(original, new Matrix(), null);
        return mergeBitmap;
    }

    /**
     * 合并指针图片，前4张按points定位，其余画在(0,0)
     *
     * @param original
     * @param newBitmap
     * @return
     */
    public static Bitmap mergeWatchFace(Bitmap original, Bitmap[] newBitmap, float[] points) {
        // Null arrays, fewer than 7 bitmaps or fewer than 8 coordinates give null. The canvas is
        // always 240x240 ARGB_8888, whatever the base bitmap's size.
        if (newBitmap == null || points == null) {
            return null;
        }

        if ((newBitmap.length < 7) || (points.length < 8)) {
            return null;
        }

        Bitmap mergeBitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(original, new Matrix(), null);

        for (int i = 0; i < newBitmap.length; i++) {
            if (newBitmap[i] != null) {
                float left = 0;
                float top = 0;
                // Index i takes its left and top from points[2i] and points[2i+1], so index 3 uses
                // points[6] and points[7]. Later entries are drawn over earlier ones, and null
                // entries are skipped.
                if (i <= 3) {
                    int leftPoints = i * 2;
                    left = points[leftPoints];
                    top = points[leftPoints + 1];
                }
                canvas.drawBitmap(newBitmap[i], left, top, null);
            }
        }
        return mergeBitmap;
    }

    /**
     * 合并指针图片，前4张按points定位，其余画在(0,0)
     *
     * @param original
     * @param newBitmap
     * @return
     */
    public static Bitmap mergeWatchFaceC(Bitmap original, Bitmap[] newBitmap, float[] points) {
        // Same drawing as mergeWatchFace without the length checks, so points needs 2i+2 entries
        // for each non-null bitmap at index 0..3.
        Bitmap mergeBitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(original, new Matrix(), null);

        for (int i = 0; i < newBitmap.length; i++) {
            if (newBitmap[i] != null) {
                float left = 0;
                float top = 0;
                if (i <= 3) {
                    int leftPoints = i * 2;
                    left = points[leftPoints];
                    top = points[leftPoints + 1];
                }
                canvas.drawBitmap(newBitmap[i], left, top, null);
            }
        }
        return mergeBitmap;
    }

    /**
     * 合并指针图片，前5张按points定位，其余画在(0,0)
     *
     * @param original
     * @param newBitmap
     * @return
     */
    public static Bitmap mergeWatchFaceC(Bitmap original, Bitmap[] newBitmap, float[] points, int resolution) {
        // The canvas is resolution by resolution, and indices 0..4 are placed from points, so up
        // to 10 coordinates are read.
        Bitmap mergeBitmap = Bitmap.createBitmap(resolution, resolution, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(original, new Matrix(), null);

        for (int i = 0; i < newBitmap.length; i++) {
            if (newBitmap[i] != null) {
                float left = 0;
                float top = 0;
                if (i <= 4) {
                    int leftPoints = i * 2;
                    left = points[leftPoints];
                    top = points[leftPoints + 1];
                }
                canvas.drawBitmap(newBitmap[i], left, top, null);
            }
        }
        return mergeBitmap;
    }

    /**
     * 解析图片
     *
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Bitmap obtainImageFromPath(String path, int width, int height) {
        // Bounds-only decode first, then a power-of-two sample size from calculateSampleSize, then
        // the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 计算采样率
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Doubles the factor while half the image, divided by it, still covers the target on both
        // sides. For example, 4000x3000 with target 500x500: halves 2000x1500 give 2, then 4; at
        // 4, 1500/4 = 375 < 500 stops. So the result is 4 and the bitmap decodes at 1000x750.
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            int widthRatio = width / 2;
            int heightRatio = height / 2;
            while ((heightRatio / inSampleSize) >= reqHeight && (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * 按比例缩放图片
     *
     * @param big
     */
    public static Bitmap big2Small(Bitmap big, float scale) {
        // Scales both sides by the same factor. For example, 240x240 at 0.5 gives 120x120, with
        // createBitmap rounding the result size.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        //得到新的图片
        return Bitmap.createBitmap(big, 0, 0, big.getWidth(), big.getHeight(), matrix, true);
    }


    /**
     * 将RGB颜色模式转化为RGB555数据
     *
     * @return
     */

    public static byte[] rgb888ToRGB555Ex(Bitmap bitmap, int width, int height, boolean isPortrait) {
        // Same packing as the five-argument rgb888ToRGB555Ex with isToGray false, and without the
        // log line.
        int[] ditherR = dither_threshold_r;
        int[] ditherG = dither_threshold_g;
        int[] ditherB = dither_threshold_b;
        byte[] bRGB555 = new byte[height * width * 2];

        int resultColor = 0x0;
        int pointColor = 0x0;
        int R5, G6, B5;
        int iPresentByte = 0;//当前间位byte数组下标

        for (int w = 0; w < width; w++) {
            for (int h = 0; h < height; h++) {
                if (isPortrait) {
                    pointColor = bitmap.getPixel(w, h);
                } else {
                    pointColor = bitmap.getPixel(h, w);
                }
                int r = Color.red(pointColor);
                int g = Color.green(pointColor);
                int b = Color.blue(pointColor);

                int index = ((h & 7) << 3) + (w & 7);

                R5 = closest_rb(Math.min(r + ditherR[index], 255)) >> 3;
                G6 = closest_g(Math.min(g + ditherG[index], 255)) >> 2;
                B5 = closest_rb(Math.min(b + ditherB[index], 255)) >> 3;
                resultColor = (R5 << 11) | (G6 << 5) | B5;

                iPresentByte = (w * height + h) * 2;

                bRGB555[iPresentByte] = (byte) ((resultColor >> 8) & 0xff);
                bRGB555[iPresentByte + 1] = (byte) (resultColor & 0xff);
            }
        }
        return bRGB555;
    }


    /**
     * Clears the low 3 bits, so 203 becomes 200. Callers then shift right by 3, which gives the
     * 5-bit value.
     */
    private static int closest_rb(int value) {
        return (value >> 3 << 3);
    }

    /**
     * Clears the low 2 bits, so 131 becomes 128, kept for the 6-bit green field.
     */
    private static int closest_g(int value) {
        return (value >> 2 << 2);
    }

    /**
     * 将bitmap转成base64串
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // A null bitmap gives null. Otherwise the result is a quality-100 JPEG in Base64; closing
        // a ByteArrayOutputStream has no effect, so closing twice is harmless.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转换成Bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap Base64ToBitmap(String string) {
        Bitmap bitmap = null;
        // Base64.decode throws IllegalArgumentException on malformed input. Valid Base64 that is
        // not an image makes decodeByteArray return null.
        byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        return bitmap;
    }


    /**
     * 保存方法
     */
    public static boolean saveBitmapToImage(Bitmap bitmap, String quality, Bitmap.CompressFormat type, int index) {
        // The String named quality is used as the output file path, and index as the compress
        // quality. A failure to open the file returns false before compressing.
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(quality);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        boolean result = bitmap.compress(type, index, out);
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The input bitmap is recycled whether or not compress succeeded, so the caller gives it
        // up.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }


    public static void compressBitmap(final Float compressBitmapScale, Bitmap originalBitmap, String saveImagePath) {
        // compressBitmapScale is unboxed here, so null throws. The scaled copy is saved as PNG
        // through saveBitmap, which replaces any existing file.
        Matrix matrix = new Matrix();
        matrix.setScale(compressBitmapScale, compressBitmapScale);
        Bitmap resizeBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        saveBitmap(resizeBitmap, saveImagePath);

        // createBitmap may return the source itself, for example at scale 1, so the isRecycled
        // checks stop recycling the same object twice.
        if (!resizeBitmap.isRecycled()) {
            resizeBitmap.recycle();
        }

        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
    }


    /**
     * 以最省内存的方式读取本地资源的图片
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap returnBitmap(Context context, int resId) {
        // Decodes with 2 bytes per pixel (RGB_565), which drops alpha and halves memory compared
        // to ARGB_8888.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    public static Bitmap returnBitmap(Context context, int resId, int size) {
        // Low-memory decode followed by a size by size center crop.
        Bitmap bitmap = returnBitmap(context, resId);
        return returnBitmap(bitmap, size, size);
    }

    /**
     * Same scale and center-crop as the Bitmap overload of getBitmap.
     */
    public static Bitmap returnBitmap(Bitmap bitmap, int width, int height) {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }
}
