package cn.selnorex.presenter.mode;

/**
 * 手表请求的骑行距离结果
 */
public class RideData {
}
