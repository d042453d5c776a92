/*
 * Turns the raw success and failure callbacks into one typed onResult call. Each path first lets
 * the superclass handle the response string, then sets a result code on the ResultHolder's
 * response and passes that same response on. The entry points are final, so subclasses only
 * implement onResult.
 */
package cn.selnorex.bluetooth.core.callback;

import cn.selnorex.bluetooth.core.annotation.response.BluetoothResponse;
import cn.selnorex.bluetooth.core.annotation.response.ResultHolder;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultExtendCallback;

public abstract class IBluetoothResultDataCallback<T> extends IBluetoothResultExtendCallback {
    private ResultHolder<T> mResultHolder;

    public IBluetoothResultDataCallback(ResultHolder resultHolder) {
        mResultHolder = resultHolder;
    }

    public ResultHolder<T> getResultHolder() {
        return mResultHolder;
    }

    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        mResultHolder.getResult().setResultCode(0);
        onResult(mResultHolder.getResult());
    }

    @Override
    public final void onFail(String response) {
        super.onFail(response);
        // A failure without its own code is recorded as 2; the two-argument form below keeps the
        // caller's code instead.
        mResultHolder.getResult().setResultCode(2);
        onResult(mResultHolder.getResult());
    }

    @Override
    public final void onFail(String response, int resultCode) {
        super.onFail(response, resultCode);
        mResultHolder.getResult().setResultCode(resultCode);
        onResult(mResultHolder.getResult());
    }

    public abstract void onResult(BluetoothResponse<T> response);
}
