/*
 * Empty implementation of the result callback, plus an onFail overload that takes an integer error
 * code.
 */
package cn.selnorex.bluetooth.interfaces;

public class IBluetoothResultExtendCallback implements IBluetoothResultCallback
{
    @Override
    public void onSuccess(String data)
    {
    }
    
    @Override
    public void onFail(String msg) {}
    
    public void onFail(String msg, int errorCode) {}
}
