/*
 * Plain holder for alert settings: one flag for calls, one for messages, a list of contact strings
 * and a list of Integer app entries.
 */
package cn.selnorex.presenter.mode;

import java.util.List;

public class CLockMessageModel {
    /**
     * These false initialisers are overwritten by the only constructor, so they never show.
     */
    private boolean allCall = false;   //告警呼入来电
    private boolean allMessage = false; //告警短信
    private List<String> contactsList;  //联系人列表
    private List<Integer> appsList;    //应用列表

    /**
     * Keeps the given list references rather than copying them, so later changes to those lists
     * show through the getters.
     */
    public CLockMessageModel(boolean allCall, boolean allMessage, List<String> contactsList, List<Integer> appsList) {
        this.allCall = allCall;
        this.allMessage = allMessage;
        this.contactsList = contactsList;
        this.appsList = appsList;
    }

    public boolean isAllCall() {
        return allCall;
    }

    public void setAllCall(boolean allCall) {
        this.allCall = allCall;
    }

    public boolean isAllMessage() {
        return allMessage;
    }

    public void setAllMessage(boolean allMessage) {
        this.allMessage = allMessage;
    }

    public List<String> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<String> contactsList) {
        this.contactsList = contactsList;
    }

    public List<Integer> getAppsList() {
        return appsList;
    }

    public void setAppsList(List<Integer> appsList) {
        this.appsList = appsList;
    }
}
