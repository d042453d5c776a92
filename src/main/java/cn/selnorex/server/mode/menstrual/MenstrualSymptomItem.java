/*
 * Groups the selectable options under one proId and records whether several of them may be chosen
 * at once. The fields are private and reached only through the getters and setters.
 */
package cn.selnorex.server.mode.menstrual;

import java.util.List;

public class MenstrualSymptomItem {
    private int proId;
    private List<MenstrualSymptomOption> symptomOptionList;
    private boolean isSupportMultiSelect; //是否支持多选

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public List<MenstrualSymptomOption> getSymptomOptionList() {
        return symptomOptionList;
    }

    public void setSymptomOptionList(List<MenstrualSymptomOption> symptomOptionList) {
        this.symptomOptionList = symptomOptionList;
    }

    public boolean isSupportMultiSelect() {
        return isSupportMultiSelect;
    }

    /**
     * Getter and setter follow bean naming, so bean tools see a property called
     * supportMultiSelect.
     */
    public void setSupportMultiSelect(boolean supportMultiSelect) {
        isSupportMultiSelect = supportMultiSelect;
    }
}
