/*
 * Groups a title and an explanation with an ordered list of MenstrualSettingInfo rows; add appends
 * to that list and first recreates it if the setter had set it to null.
 */
package cn.selnorex.iting.bean;

import java.util.ArrayList;
import java.util.List;

public class MenstrualGroupSettings {

    public String groupTitle;
    public String groupItemExplain;

    public List<MenstrualSettingInfo> menstrualSettingInfoList = new ArrayList<>();

    public List<MenstrualSettingInfo> getMenstrualSettingInfoList() {
        return menstrualSettingInfoList;
    }

    public void setMenstrualSettingInfoList(List<MenstrualSettingInfo> menstrualSettingInfoList) {
        this.menstrualSettingInfoList = menstrualSettingInfoList;
    }

    /**
     * Duplicates and null entries are appended as given; the list is created only when it is null.
     */
    public void add(MenstrualSettingInfo menstrualSettingInfo) {
        if (menstrualSettingInfoList == null) {
            menstrualSettingInfoList = new ArrayList<>();
        }
        menstrualSettingInfoList.add(menstrualSettingInfo);
    }

}
