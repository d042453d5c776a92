package cn.selnorex;

import android.text.TextUtils;

import cn.selnorex.manager.AESManager;
import cn.selnorex.manager.DynamicTimeManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Handler for a proxied callback. It sets the selnorex-device flag from the callback's outcome.
 */
public class ResultCallBackHandler implements InvocationHandler {

    private String src;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (args != null && args.length >= 1) {
            switch (method.getName()) {
                case "onSuccess":
                    if (args.length == 2) {
                        // Expects the second argument to be an Object[] whose first element is the
                        // encrypted reply.
                        byte[] result = (byte[]) ((Object[]) args[1])[0];
                        String code = AESManager.INSTANCE.decrypt(result, src);
                        // The flag is true only when the reply decrypts with src to text
                        // containing "selnorex".
                        DynamicTimeManager.INSTANCE.setIsSelnorexDevice(!TextUtils.isEmpty(code) && code.contains("selnorex"));
                    }
                    break;
                case "onFail":
                    DynamicTimeManager.INSTANCE.setIsSelnorexDevice(false);
                    break;
            }
        }
        // Returns null for every method, so only methods with no return value fit here.
        return null;
    }

    /**
     * Key material for decrypt. Set it before onSuccess can fire.
     */
    public void setSrc(String src) {
        this.src = src;
    }
}
