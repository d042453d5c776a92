/*
 * Sink for log lines, one method per level, each taking a tag and the message text.
 */
package cn.selnorex.server.interfaces;

/**
 * 日志输出接口，由app注入给server模块的LogUtil
 */
public interface ILogPrintfCall {

    void iPrintf(String tag, String content);

    void wPrintf(String tag, String content);

    void ePrintf(String tag, String content);

    void vPrintf(String tag, String content);
}
