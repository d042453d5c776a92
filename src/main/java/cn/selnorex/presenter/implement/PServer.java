package cn.selnorex.presenter.implement;

import cn.selnorex.presenter.interfaces.PVServerCall;

public enum PServer implements PVServerCall {
    INSTANCE;
}
