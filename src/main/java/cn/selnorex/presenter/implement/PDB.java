package cn.selnorex.presenter.implement;

import cn.selnorex.presenter.interfaces.PVDBCall;

public enum PDB implements PVDBCall {
    INSTANCE;
}
