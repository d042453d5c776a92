package cn.selnorex.presenter.util;

public class CRCUtil {
}
