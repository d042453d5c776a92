/*
 * Four methods of the same shape, each taking a tag and a content string to write out.
 */
package cn.selnorex.thirdpartyloginshare.interfaces;

/**
 * 日志输出接口，由app注入给第三方登录分享模块的LogUtil
 */
public interface ILogPrintfCall {

    void iPrintf(String tag, String content);

    void wPrintf(String tag, String content);

    void ePrintf(String tag, String content);

    void vPrintf(String tag, String content);
}
