/*
 * Turns a service interface into a dynamic proxy that runs each call as a synchronous Bluetooth
 * task. Each call builds a BaseBlueToothSyncTask from the shared context and watchdog. Inside the
 * task, the interface method is resolved once to a BluetoothMethod, cached, and then invoked with
 * the call's arguments. onBluetoothClosed forwards to the one watchdog that all these tasks share.
 */
package cn.selnorex.bluetooth.core;

import android.os.Handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothMethod;
import cn.selnorex.bluetooth.core.annotation.request.BluetoothMethodFactory;
import cn.selnorex.bluetooth.core.task.BaseBlueToothSyncTask;
import cn.selnorex.bluetooth.core.task.BluetoothContext;
import cn.selnorex.bluetooth.core.task.BluetoothWatchDog;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class BluetoothFit {
    private BluetoothContext mBLEContext;
    private BluetoothWatchDog mWatchDog;
    /**
     * Keyed by the reflected interface method, so later calls reuse the BluetoothMethod the
     * factory built instead of building it again.
     */
    private HashMap<Method, BluetoothMethod> mMethodCache;

    public BluetoothFit(BluetoothContext blueToothContext, Handler scheduledHandler) {
        mBLEContext = blueToothContext;
        mWatchDog = new BluetoothWatchDog(scheduledHandler);
        mMethodCache = new HashMap<>();
    }

    public void onBluetoothClosed() {
        this.mWatchDog.onBluetoothClosed();
    }

    @SuppressWarnings("all")
    public <T> T create(final Class<T> service) {
        final Class<?>[] interfaces = new Class[] { service };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), interfaces, (proxy, method, args) -> {
            try {
                return new BaseBlueToothSyncTask(mBLEContext, mWatchDog, (delegate, state) -> {
                    // The lookup runs inside the task body, so a method is built on its first
                    // call, not when create is called.
                    BluetoothMethod bluetoothMethod = mMethodCache.get(method);
                    if (bluetoothMethod == null) {
                        bluetoothMethod = BluetoothMethodFactory.createInstance(method).create(mBLEContext);
                        mMethodCache.put(method, bluetoothMethod);
                    }
                    return bluetoothMethod.invoke(delegate, args);
                }).run();
            } catch (BluetoothProtocolException e) {
                throw e;
            }
        });
    }
}
