package cn.selnorex.presenter.mode;

public class RideSEData {
}
