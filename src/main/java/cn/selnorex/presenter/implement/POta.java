package cn.selnorex.presenter.implement;

import cn.selnorex.presenter.interfaces.PVOtaCall;

public enum POta implements PVOtaCall {
    INSTANCE;
}
