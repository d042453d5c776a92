/*
 * An immutable success flag, read straight from the public final field.
 */
package cn.selnorex.presenter.mode;

/**
 * 服务器请求的结果：是否成功
 */
public class Result {
    public final boolean success;

    public Result(boolean success) {
        this.success = success;
    }
}
