package cn.selnorex;

import android.content.Context;

import cn.selnorex.encrypt.EncryptUtil;
import cn.selnorex.interfaces.ResultCallBack;
import cn.selnorex.manager.BluetoothManager;
import cn.selnorex.manager.DynamicTimeManager;

/**
 * Enum singleton that forwards to the managers.
 */
public enum DynamicTimeSDK {
    INSTANCE;

    /**
     * 指针形态（直针）
     */
    public static final int POINTER_TYPE_STRAIGHT = 0;
    /**
     * 指针形态（弯针）
     */
    public static final int POINTER_TYPE_BENDING = 1;

    /**
     * @param context 上下文
     * @description 初始化
     */
    public void initDynamicTime(Context context) {
        //检查是否注册
        EncryptUtil.INSTANCE.checkIsRegistered(context);
        //检查设备
        BluetoothManager.INSTANCE.checkDevice();
    }

    /**
     * @description 初始化数据
     */
    public void initData() {
        DynamicTimeManager.INSTANCE.init();
    }

    /**
     * @param pointerType    指针形态
     *                       POINTER_TYPE_STRAIGHT                         0               直针
     *                       POINTER_TYPE_BENDING                          1               弯针
     * @param resultCallBack 结果回调
     * @description 识别
     */
    public void startDynamicTime(int pointerType, ResultCallBack resultCallBack) {
        // pointerType takes POINTER_TYPE_STRAIGHT or POINTER_TYPE_BENDING.
        DynamicTimeManager.INSTANCE.start(pointerType, resultCallBack);
    }

    /**
     * @param array 参数数组
     */
    public void setParam(int[] array) {
        DynamicTimeManager.INSTANCE.setParam(array);
    }

    /**
     * @description 获取当前版本号
     */
    public String getVersion() {
        return "2.0.2";
    }
}
