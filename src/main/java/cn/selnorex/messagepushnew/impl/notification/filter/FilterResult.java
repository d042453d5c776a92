/*
 * Outcome of a filter run: a pass flag, taken from the whitePass argument, plus the message that
 * decided it.
 */
package cn.selnorex.messagepushnew.impl.notification.filter;

public class FilterResult {
    private boolean mOK;
    private String mFilterMessage;

    public FilterResult(boolean whitePass, String filterMessage) {
        mOK = whitePass;
        mFilterMessage = filterMessage;
    }

    public boolean isOK() {
        return mOK;
    }

    public String getFilterMessage() {
        return mFilterMessage;
    }
}
