/*
 * Declares an empty class with no members or behavior.
 */
package cn.selnorex.presenter.store.bluetooth;

public class BluetoothCallBackDelegate {
}
