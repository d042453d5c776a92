/*
 * Holds the static tables of the seven symptom categories and converts between the editable
 * category list and a daily report. A category's proId is its position 0..6, and that same number
 * indexes menstrualSymptomType, the table list from getSymptomsIndicatorList and SymptomNameType,
 * so those three must keep one order. Each table row is {indicatorId, label string, normal icon,
 * selected icon}. Reports keep each category's selected indicatorIds as strings, comma-joined for
 * the multi-select categories 2 and 3. When building a list from a report, categories are also
 * dropped according to the settings spec and the period type.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.iting.R;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomItem;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MenstrualSymptomHelper {

    // 不会重复的数字列表
    private static int[] menstrualSymptomType = {0,1,2,3,4,5,6};

    //流量
    private static int[][] flowSymptomIndicatorType = {
            {0, R.string.flow_small,   R.mipmap.icon_scant_menstrual_flow        ,R.mipmap.icon_scant_menstrual_flow_sel},
            {1, R.string.flow_moderate,R.mipmap.icn_normal_menstrual_blood       ,R.mipmap.icn_normal_menstrual_blood_sel},
            {2, R.string.flow_large,   R.mipmap.icon_menorrhagia                 , R.mipmap.icon_menorrhagia_sel},
    };
    //痛经
    private static int[][] dysmenorrheaSymptomIndicatorType = {
            {0,   R.string.mild,   R.mipmap.icon_dysmenorrhea_mild,     R.mipmap.icon_dysmenorrhea_mild_sel},
            {1,   R.string.medium, R.mipmap.icon_dysmenorrhea_moderate, R.mipmap.icon_dysmenorrhea_moderate_sel},
            {2,   R.string.severe, R.mipmap.icon_dysmenorrhea_severe,   R.mipmap.icon_dysmenorrhea_severe_sel},
    };
    //生理症候
    private static int[][] physiologicalSymptomIndicatorType = {
            {0,         R.string.bellyache,             R.mipmap.icon_abdominal_pain,           R.mipmap.icon_abdominal_pain_sel},
            {1,         R.string.diarrhoea,             R.mipmap.icon_diarrhea,                 R.mipmap.icon_diarrhea_sel},
            {2,         R.string.abdominal_distention,  R.mipmap.icon_abdominal_distension,      R.mipmap.icon_abdominal_distension_sel},
            {3,         R.string.headache,              R.mipmap.icon_headache,                 R.mipmap.icon_headache_sel},
            {4,         R.string.pox,                   R.mipmap.icon_acne,                     R.mipmap.icon_acne_sel},
            {5,         R.string.constipation,          R.mipmap.icon_constipation,             R.mipmap.icon_constipation_sel},
            {6,         R.string.fatigue,               R.mipmap.icon_fatigue,                  R.mipmap.icon_fatigue_sel},
            {7,         R.string.cramps,                R.mipmap.icon_cramp,                    R.mipmap.icon_cramp_sel},
            {8,         R.string.breast_tenderness,     R.mipmap.icon_swollen_breasts,          R.mipmap.icon_swollen_breasts_sel},
            {9,         R.string.edema,                 R.mipmap.icon_edema,                    R.mipmap.icon_edema_sel},
            {10,        R.string.insomnia,              R.mipmap.icon_insomnia,                 R.mipmap.icon_insomnia_sel},
            {11,        R.string.lumbric_acid,          R.mipmap.icon_lumbar_acid,              R.mipmap.icon_lumbar_acid_sle},
            {12,        R.string.nausea,                R.mipmap.icon_nausea,                   R.mipmap.icon_nausea_sel},
    };
    //情绪
    private static int[][] moodSymptomIndicatorType = {
            {0,    R.string.happy,             R.mipmap.icon_happy,            R.mipmap.icon_happy_sel},
            {1,    R.string.full_of_energy,    R.mipmap.icon_full_energy,      R.mipmap.icon_full_energy_sel},
            {2,    R.string.tired_out,         R.mipmap.icon_tired,            R.mipmap.icon_tired_sel},
            {3,    R.string.sad,               R.mipmap.icon_sad_,             R.mipmap.icon_sad_sel},
            {4,    R.string.sorrowful,         R.mipmap.icon_cry,              R.mipmap.icon_cry_sel},
            {5,    R.string.irritability,      R.mipmap.icon_testiness,        R.mipmap.icon_testiness_sel},
            {6,    R.string.anxious,           R.mipmap.icon_anxiety,          R.mipmap.icon_anxiety_sel},
            {7,    R.string.calm,              R.mipmap.icon_calm,             R.mipmap.icon_calm_sel},
    };
    //分泌物
    private static int[][] secretionSymptomIndicatorType = {
            {0,          R.string.none,          R.mipmap.icon_secretions_no,            R.mipmap.icon_secretions_no_sel},
            {1,          R.string.egg_white,     R.mipmap.icon_secretions_egg_white,     R.mipmap.icon_secretions_egg_white_sel},
            {2,          R.string.emulsus,       R.mipmap.icon_secretions_emulsus,       R.mipmap.icon_secretions_emulsus_sel},
            {3,          R.string.sticky,        R.mipmap.icon_secretions_ropiness,      R.mipmap.icon_secretions_ropiness_sel},
            {4,          R.string.unusual,       R.mipmap.icon_secretions_abnormal,      R.mipmap.icon_secretions_abnormal_sel},
            {5,          R.string.punctate_hemorrhage,   R.mipmap.icon_secretions_punctatebleeding,     R.mipmap.icon_secretions_punctatebleeding_sel},
    };
    //性生活
    private static int[][] sexualSymptomIndicatorType = {
            {0,    R.string.unprotected,   R.mipmap.icon_sex_unprotected,  R.mipmap.icon_sex_unprotected_sel},
            {1,    R.string.protect,       R.mipmap.icon_sex_protective,   R.mipmap.icon_sex_protective_sel},
    };
    //排卵测试
    private static int[][] ovulatorTestSymptomIndicatorType = {
            {0,  R.string.negative,  R.mipmap.icon_ovulation_tests_negative,    R.mipmap.icon_ovulation_tests_negative_sel},
            {1,  R.string.positive,  R.mipmap.icon_ovulation_tests_positive,    R.mipmap.icon_ovulation_tests_positive_sel},
    };

    /**
     * The add order is what ties each table to a proId: index 0 is flow through index 6 for
     * ovulation tests.
     */
    private static List<int[][]> getSymptomsIndicatorList(){
        List<int[][]> symptoms = new ArrayList<>();
        symptoms.add(flowSymptomIndicatorType);
        symptoms.add(dysmenorrheaSymptomIndicatorType);
        symptoms.add(physiologicalSymptomIndicatorType);
        symptoms.add(moodSymptomIndicatorType);
        symptoms.add(secretionSymptomIndicatorType);
        symptoms.add(sexualSymptomIndicatorType);
        symptoms.add(ovulatorTestSymptomIndicatorType);
        return symptoms;
    }

    private static int[] DetailDisplaySymptomType = {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
        12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
    };

    /**
     * Returns the static array itself, so any change a caller makes is seen by every later caller.
     */
    public static int[] getDetailDisplaySymptomType(){
        return DetailDisplaySymptomType;
    }

    /**
     * Category titles indexed by proId, in the same order as the table list.
     */
    private static int[] SymptomNameType = {
            R.string.menstrual_flow,
            R.string.dysmenorrhea,
            R.string.menstrual_symptom,
            R.string.mood,
            R.string.secretion,
            R.string.sexual_life,
            R.string.ovulation_test,
    };

    /**
     * A proId outside 0..6 throws ArrayIndexOutOfBoundsException.
     */
    public static String getSymptomNameByProId(int proId,Context context){
        return context.getString(SymptomNameType[proId]);
    }

    /**
     * Builds a new list on every call, one item per category in proId order, with every option
     * unselected and showing its normal icon.
     */
    public static List<MenstrualSymptomItem> getDefaultSymptoms(Context context) {
        List<MenstrualSymptomItem> menstrualSymptomItems = new ArrayList<>();
        List<int[][]> symptomIndicatorList = getSymptomsIndicatorList();
        for(int j = 0; j < menstrualSymptomType.length; j++){
            MenstrualSymptomItem item = new MenstrualSymptomItem();
            item.setProId(menstrualSymptomType[j]);
            // Only the physiological-symptom and mood categories allow several options at once;
            // the others are left at the item's default.
            if(menstrualSymptomType[j] == 2 || menstrualSymptomType[j] == 3){
                item.setSupportMultiSelect(true);
            }
            List<MenstrualSymptomOption> menstrualSymptomOptions = new ArrayList<>();
            for(int i = 0; i < symptomIndicatorList.get(j).length; i++) {
                MenstrualSymptomOption option = new MenstrualSymptomOption();
                option.typeId = menstrualSymptomType[j];
                option.indicatorId = symptomIndicatorList.get(j)[i][0];
                option.des = context.getString(symptomIndicatorList.get(j)[i][1]);
                option.imgResId = symptomIndicatorList.get(j)[i][2];
                // Keeps both icons on the option so imgResId can later be switched to the selected
                // one without going back to the table.
                option.imgResIdArray = new int[2];
                option.imgResIdArray[0] = symptomIndicatorList.get(j)[i][2];
                option.imgResIdArray[1] = symptomIndicatorList.get(j)[i][3];
                option.isSelect = false;
                menstrualSymptomOptions.add(option);
            }
            item.setSymptomOptionList(menstrualSymptomOptions);
            menstrualSymptomItems.add(item);
        }
        return menstrualSymptomItems;
    }

    /**
     * For single-select categories each selected option overwrites the field, so the last selected
     * option in table order wins; for categories 2 and 3 ids are appended. Example: mood options 0
     * and 5 selected give moodProIds "0,5". Categories with nothing selected leave their field
     * untouched on the new report.
     */
    public static MenstrualPeriodDailyReport getMenstrualPeriodDailyReportBySymptomItemList(List<MenstrualSymptomItem> itemList){
        MenstrualPeriodDailyReport report = new MenstrualPeriodDailyReport();
        for (MenstrualSymptomItem item: itemList){
            for (MenstrualSymptomOption option:item.getSymptomOptionList()){
                if(option.isSelect){
                    switch (item.getProId()){
                        case 0:
                            report.flowProIds = String.valueOf(option.indicatorId);
                            break;
                        case 2:
                            // TextUtils.isEmpty treats null and "" alike, so the first id gets no
                            // leading comma.
                            report.symptomProIds = TextUtils.isEmpty(report.symptomProIds)?String.valueOf(option.indicatorId):report.symptomProIds+","+option.indicatorId;
                            break;
                        case 1:
                            report.dysmenorrheaIds = String.valueOf(option.indicatorId);
                            break;
                        case 3:
                            report.moodProIds = TextUtils.isEmpty(report.moodProIds)?String.valueOf(option.indicatorId):report.moodProIds+","+option.indicatorId;
                            break;
                        case 4:
                            report.excretaProIds = String.valueOf(option.indicatorId);
                            break;
                        case 5:
                            report.sexualProIds = String.valueOf(option.indicatorId);
                            break;
                        case 6:
                            report.ovtestProIds = String.valueOf(option.indicatorId);
                            break;
                    }
                }
            }
        }
        return report;
    }

    /**
     * Starts from fresh defaults, marks the options the report names, and collects the proIds to
     * hide: those the spec switches off, plus 0 and 1 whenever periodType is not 0. Example:
     * periodType 2 with a null spec hides flow and dysmenorrhea and returns five items, proIds 2
     * to 6. The report must be non-null because its fields are read directly.
     */
    public static List<MenstrualSymptomItem> getSymptomItmListByDailyReport(Context context , MenstrualPeriodDailyReport report,MenstrualPeriodSpec spec,int periodType){
        List<MenstrualSymptomItem> menstrualSymptomItems = getDefaultSymptoms(context);
        List<Integer> controlList = new ArrayList<>();
        for (MenstrualSymptomItem item :menstrualSymptomItems){
            // Collected during the same pass so that every category is checked against the spec.
            if (!checkIsSettingShow(item.getProId(),spec)){
                controlList.add(item.getProId());
            }
            switch (item.getProId()){
                case 0:
                    updateSelectSymptoms(item,report.flowProIds,false);
                    break;
                case 2:
                    updateSelectSymptoms(item,report.symptomProIds,true);
                    break;
                case 1:
                    updateSelectSymptoms(item,report.dysmenorrheaIds,false);
                    break;
                case 3:
                    updateSelectSymptoms(item,report.moodProIds,true);
                    break;
                case 4:
                    updateSelectSymptoms(item,report.excretaProIds,false);
                    break;
                case 5:
                    updateSelectSymptoms(item,report.sexualProIds,false);
                    break;
                case 6:
                    updateSelectSymptoms(item,report.ovtestProIds,false);
                    break;
            }
        }
        //类型不为 0 时，强制移除流量和痛经
        if(periodType!=0){
            // The contains checks keep each proId in the list only once when the spec already hid
            // it.
            if(!controlList.contains(0)){
                controlList.add(0);
            }
            if(!controlList.contains(1)){
                controlList.add(1);
            }
        }
        if(controlList.size()>0){
            // One iterator is shared by all the ids to remove. Because items are in ascending
            // proId order and the ids are sorted ascending, each id is found further along, so one
            // forward pass removes them all. Example: [1,0] is sorted to [0,1]; proId 0 is
            // removed, then the scan goes on to proId 1. Searching for 1 first would walk past 0,
            // and 0 would never be reached.
            Iterator<MenstrualSymptomItem> iterator = menstrualSymptomItems.iterator();
            // The values are 0..6, so the subtraction comparator cannot overflow.
            Collections.sort(controlList,(o1, o2) -> (o1-o2));//从小到大排列
            for (int i=0;i<controlList.size();i++){
                while (iterator.hasNext()){
                    MenstrualSymptomItem MenstrualSymptomItem = iterator.next();
                    if(controlList.get(i)==MenstrualSymptomItem.getProId()){
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        return menstrualSymptomItems;
    }

    /**
     * A null or empty string selects nothing. Matching compares strings against
     * String.valueOf(indicatorId), so "12" matches option 12 and not option 1. Each matched option
     * is marked selected and switched to its selected icon.
     */
    private static void updateSelectSymptoms(MenstrualSymptomItem item,String proIds,boolean canMulti){
        if(TextUtils.isEmpty(proIds)){
            return;
        }
        for (MenstrualSymptomOption proType: item.getSymptomOptionList()){
            if(canMulti){
                // Without a comma the whole string is compared to the id, which matches the same
                // options as splitting a one-element string.
                if(proIds.contains(",")){
                    String[] proIdArray = proIds.split(",");
                    for (String proId : proIdArray) {
                        if (proId.equals(String.valueOf(proType.indicatorId))) {
                            proType.isSelect = true;
                            proType.imgResId = proType.imgResIdArray[1];
                        }
                    }
                }else {
                    if (proIds.equals(String.valueOf(proType.indicatorId))) {
                        proType.isSelect = true;
                        proType.imgResId = proType.imgResIdArray[1];
                    }
                }
            }else {
                if (proIds.equals(String.valueOf(proType.indicatorId))) {
                    proType.isSelect = true;
                    proType.imgResId = proType.imgResIdArray[1];
                    break;
                }
            }
        }
    }

    /**
     * Returns selected icons in category order and then table order, after the same spec and
     * period-type filtering as getSymptomItmListByDailyReport, for example to show a day's
     * symptoms as a row of icons.
     */
    public static ArrayList<Integer> getSelectSymptomsImageResIds(Context context ,MenstrualPeriodDailyReport report,MenstrualPeriodSpec spec,int periodType) {
        ArrayList<Integer> resIds = new ArrayList<>();
        List<MenstrualSymptomItem> symptomItmList = getSymptomItmListByDailyReport(context ,report,spec ,periodType);
        for (MenstrualSymptomItem item : symptomItmList) {
            boolean isSettingShow = checkIsSettingShow(item.getProId(),spec);
            for (MenstrualSymptomOption proType : item.getSymptomOptionList()) {
                // Uses imgResIdArray[1] directly, which is the selected icon whether or not
                // imgResId was switched.
                if (proType.isSelect && isSettingShow) {
                    resIds.add(proType.imgResIdArray[1]);
                }
            }
        }
        return resIds;
    }

    /**
     * A null spec shows everything; otherwise a category is shown only when its flag is exactly 1,
     * and any proId outside 0..6 counts as shown.
     */
    private static boolean checkIsSettingShow(int prod,MenstrualPeriodSpec spec){
        if(spec == null){
            return true;
        }
        switch (prod){
            case 0:
                return spec.showFlow == 1;
            case 2:
                return spec.showSymptom == 1;
            case 1:
                return spec.showDysmenorrhea == 1;
            case 3:
                return spec.showMood == 1;
            case 4:
                return spec.showExcreta == 1;
            case 5:
                return spec.showSexual == 1;
            case 6:
                return spec.showOvtest == 1;
        }
        return true;
    }
}
