/*
 * Holds one decoded reply value and a result code, and counts the reply as successful only when
 * the code is zero.
 */
package cn.selnorex.bluetooth.core.annotation.response;

/**
 * 容输器，用于存放最后返回结果的容器
 */
public class BluetoothResponse<T> {

    private T data;

    private int resultCode;

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The code defaults to 0, so a response whose code is never set reports success.
     */
    public boolean isSuccess(){
        return this.resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }
}
