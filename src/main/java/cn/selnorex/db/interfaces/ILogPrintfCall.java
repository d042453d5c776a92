/*
 * Logging hook of the database module, one method per level: info, warn, error, verbose.
 */
package cn.selnorex.db.interfaces;

/**
 * 日志输出回调，由使用数据库模块的一方实现
 */
public interface ILogPrintfCall {

    void iPrintf(String tag, String info);

    void wPrintf(String tag, String info);

    void ePrintf(String tag, String info);

    void vPrintf(String tag, String info);
}
