package cn.selnorex.interfaces;

import cn.selnorex.qrCode.decode.CaptureActivityHandler;

/**
 * 二维码解码回调
 */
public interface DecodeCallBack {

    /**
     * The handler decode results are sent to.
     */
    CaptureActivityHandler getCaptureActivityHandler();

    /**
     * @param info 二维码内容, empty when nothing was decoded
     */
    void handleDecode(String info);
}
