/*
 * Wraps the zbar native library to decode barcodes from raw image bytes. The static block loads
 * the library and initializes the zbar classes once, recording success in isSupportZbar. Any Error
 * or Exception there leaves the flag false.
 */
package cn.selnorex.iting.utils;

import android.graphics.Rect;
import android.text.TextUtils;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class JNIUtils
{
    static      private boolean isSupportZbar = false;

    static
    {
        // load the library
        try
        {
            System.loadLibrary("zbarjni");
            Image.init();
            ImageScanner.init();
            Symbol.init();
            SymbolSet.init();
            isSupportZbar = true;
        } catch (Error e)
        {
            isSupportZbar = false;
            e.printStackTrace();
        } catch (Exception e)
        {
            isSupportZbar = false;
            e.printStackTrace();
        }
    }

    public static boolean isSupportZbar()
    {
        return isSupportZbar;
    }


    /**
     * 本地库解析二维码
     *
     * @return 第一个非空的识别结果，没有则返回null
     */
    public static String decodeQRCode(byte[] rawData, int width, int height, Rect cropRect)
    {
        // These classes need the native library, so this should only run after isSupportZbar()
        // returns true.
        Image mkImage = new Image(width, height, "Y800");
        mkImage.setData(rawData);
        if (cropRect != null) mkImage.setCrop(cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        ImageScanner scanner = new ImageScanner();

        // scanImage returns non-zero when symbols were found; the first symbol with non-empty data
        // is returned, otherwise null.
        if (scanner.scanImage(mkImage) != 0)
        {
            SymbolSet syms = scanner.getResults();
            for (Symbol sym : syms)
            {
                String data = sym.getData();
                if (!TextUtils.isEmpty(data)) return data;
            }
        }
        return null;
    }
}
