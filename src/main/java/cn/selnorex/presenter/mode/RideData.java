package cn.selnorex.presenter.mode;

public class RideData {
}
