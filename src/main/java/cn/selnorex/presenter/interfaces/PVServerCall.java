package cn.selnorex.presenter.interfaces;

public interface PVServerCall {
}
