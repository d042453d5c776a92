/*
 * Holds what reflection read from a custom notification layout: whether any progress call was
 * seen, and the visible text values in layout action order.
 */
package cn.selnorex.messagepushnew.impl.notification.model;

import java.util.List;

public class CustomParseResult {
    private boolean hasProgress;
    private List<String> textList;

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
    }

    public boolean isHasProgress() {
        return hasProgress;
    }

    public List<String> getTextList() {
        return textList;
    }
}
