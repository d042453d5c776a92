/*
 * Wraps a BluetoothResponse created at construction, so that parsers can store decoded data before
 * callers read the response.
 */
package cn.selnorex.bluetooth.core.annotation.response;

/**
 * 结果容输器,结果的状态会存在此对象中得，然后再转化成传递带具体的结果中去！
 */

public class ResultHolder<T> {

    private BluetoothResponse<T> result;

    public ResultHolder() {
        this.result = new BluetoothResponse<>();
    }

    public BluetoothResponse<T> getResult() {
        return result;
    }

    public void setResultData(T object){
        result.setData(object);
    }

}
