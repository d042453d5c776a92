/*
 * Logging sink with one method per level, each taking a tag and a message.
 */
package cn.selnorex.ota.interfaces;

/**
 * 升级模块的日志输出
 */
public interface ILogPrintfCall {
    void iPrintf(String tag, String info);

    void wPrintf(String tag, String info);

    void ePrintf(String tag, String info);

    void vPrintf(String tag, String info);
}
