/*
 * Builds a 320x240 greyscale preview frame holding a QR code and feeds it straight to a
 * DecodeHandler. It expects the callback's handleDecode to receive the encoded text exactly once.
 * getCaptureActivityHandler returns mHandler, the CaptureActivityHandler built from the same
 * callback, so the decode path can reach it through the callback. The main looper is idled before
 * the handler is shut down, so anything posted there runs before the checks.
 */
package cn.selnorex.qrCode.decode;

import android.app.Application;
import android.os.Looper;
import android.os.Message;

import cn.selnorex.interfaces.DecodeCallBack;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A camera frame holding a QR code is decoded and its text handed to the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class CaptureActivityHandlerTest {

    /**
     * A field rather than a local because the anonymous callback reads it and it is assigned only
     * after the callback is built.
     */
    private CaptureActivityHandler mHandler;

    @Test
    public void qrCodeInPreviewFrameIsDecoded() throws Exception {
        String content = "SELNOREX:T51:C4:7F:51:0A:2B:3C";
        int width = 320;
        int height = 240;
        // the preview frame's luminance plane: a black-on-white code in a landscape frame
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The 200x200 code sits at offset 60,20. It spans x 60..259 and y 20..219, inside
                // the 320x240 frame with a white border on every side.
                int mx = x - 60;
                int my = y - 20;
                boolean black = mx >= 0 && mx < 200 && my >= 0 && my < 200 && matrix.get(mx, my);
                // Row-major luminance: dark modules become 0 and everything else 255, which is
                // stored as byte -1.
                frame[y * width + x] = black ? 0 : (byte) 255;
            }
        }
        List<String> decoded = new ArrayList<>();
        DecodeCallBack callBack = new DecodeCallBack() {
            @Override
            public CaptureActivityHandler getCaptureActivityHandler() {
                return mHandler;
            }

            @Override
            public void handleDecode(String info) {
                decoded.add(info);
            }
        };
        mHandler = new CaptureActivityHandler(callBack);

        // handleMessage is called directly on this thread, with what 2, arg1 the width, arg2 the
        // height and the frame as obj.
        new DecodeHandler(callBack).handleMessage(Message.obtain(null, 2, width, height, frame));
        shadowOf(Looper.getMainLooper()).idle();
        mHandler.quitSynchronously();

        assertEquals(1, decoded.size());
        assertEquals(content, decoded.get(0));
    }
}
