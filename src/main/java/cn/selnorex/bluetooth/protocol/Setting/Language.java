/*
 * Sends a one-byte set request (command 0x0B) carrying the code ParseUtil.getLanguageCode returns
 * for the given language name. Because parsing is not overridden, Leaf's own parse handles the
 * reply.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 设置语言：内容为 ParseUtil.getLanguageCode 的语言码
 */
public class Language extends Leaf {

    public Language(IBluetoothResultCallback callback, String language) {
        super(callback, (byte) 0x0B, (byte) 0x71);
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        super.setContent(new byte[]{(byte) ParseUtil.getLanguageCode(language)});
    }
}
