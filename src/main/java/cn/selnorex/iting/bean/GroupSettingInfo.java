/*
 * Plain holder for a titled group of SettingInfo entries with introductory text.
 */
package cn.selnorex.iting.bean;

import java.util.List;

public class GroupSettingInfo {
    public String GroupTitle;
    public List<SettingInfo> settingInfoList;
    public String introduction;
}
