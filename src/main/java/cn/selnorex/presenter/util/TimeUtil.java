package cn.selnorex.presenter.util;

public class TimeUtil {
}
