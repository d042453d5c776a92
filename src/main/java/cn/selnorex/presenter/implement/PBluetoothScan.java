package cn.selnorex.presenter.implement;

import cn.selnorex.presenter.interfaces.PVBluetoothScanCall;

public enum PBluetoothScan implements PVBluetoothScanCall {
    INSTANCE;
}
