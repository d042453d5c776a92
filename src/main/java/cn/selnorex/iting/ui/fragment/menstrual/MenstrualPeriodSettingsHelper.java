/*
 * Builds the fixed descriptors for the settings screen: three groups holding period values,
 * reminders and display switches. The fragment redraws rows from these objects and reads them by
 * group and row position. Each descriptor's third constructor argument is the setting type that
 * the fragment's click and switch handlers branch on.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.content.Context;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.MenstrualGroupSettings;
import cn.selnorex.iting.bean.MenstrualSettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里封装所有设置项信息
 */
public class MenstrualPeriodSettingsHelper {

    /**
     * Returns a new list on each call, so the fragment can change row state without affecting any
     * other caller. Group order is period values, reminders, then display switches.
     */
    public static List<MenstrualGroupSettings> getMenstrualGroupSettings(Context context) {
        List<MenstrualGroupSettings> allGroupInfos = new ArrayList<>();

        // 月经值信息，经期信息
        MenstrualSettingInfo menstrualDurationInfo = new MenstrualSettingInfo(-1,
                R.string.menstrual_duration,
                1,
                false);
        MenstrualSettingInfo periodDurationInfo = new MenstrualSettingInfo(-1,
                R.string.period_duration,
                2,
                false);
        MenstrualGroupSettings groupSettingsMenstruation = new MenstrualGroupSettings();
        groupSettingsMenstruation.groupItemExplain = context.getString(R.string.menstrual_period_tip);
        groupSettingsMenstruation.groupTitle = context.getString(R.string.group_item_period_value);
        groupSettingsMenstruation.menstrualSettingInfoList.add(menstrualDurationInfo);
        groupSettingsMenstruation.menstrualSettingInfoList.add(periodDurationInfo);
        allGroupInfos.add(groupSettingsMenstruation);

        // 提醒设置，3个设置信息
        MenstrualSettingInfo startMenstruationSettingInfo = new MenstrualSettingInfo(
                -1,
                R.string.predicted_menstrual_period_start_reminder,
                6,
                true);
        MenstrualSettingInfo startFertilePeriodSettingInfo = new MenstrualSettingInfo(
                -1,
                R.string.fertile_start_reminder,
                15,
                true);
        MenstrualSettingInfo endFertilePeriodSettingInfo = new MenstrualSettingInfo(
                -1,
                R.string.fertile_end_reminder,
                16,
                true);
        MenstrualGroupSettings groupSettings = new MenstrualGroupSettings();
        groupSettings.groupTitle = context.getString(R.string.group_item_notification);
        groupSettings.groupItemExplain = context.getString(R.string.menstrual_period_notification_explain);
        groupSettings.add(startMenstruationSettingInfo);
        groupSettings.add(startFertilePeriodSettingInfo);
        groupSettings.add(endFertilePeriodSettingInfo);
        allGroupInfos.add(groupSettings);

        // 显示设置：7个
        MenstrualSettingInfo menstrualFlow = new MenstrualSettingInfo(-1, R.string.menstrual_flow, 8, true);
        MenstrualSettingInfo dysmenorrhea = new MenstrualSettingInfo(-1, R.string.dysmenorrhea, 9, true);
        MenstrualSettingInfo symptom = new MenstrualSettingInfo(-1, R.string.menstrual_symptom, 10, true);
        MenstrualSettingInfo mood = new MenstrualSettingInfo(-1, R.string.mood, 11, true);
        MenstrualSettingInfo secretion = new MenstrualSettingInfo(-1, R.string.secretion, 12, true);
        MenstrualSettingInfo sexualLife = new MenstrualSettingInfo(-1, R.string.sexual_life, 13, true);
        MenstrualSettingInfo ovulationTest = new MenstrualSettingInfo(-1, R.string.ovulation_test, 14, true);
        // Unlike the other two groups, this one is given no groupItemExplain before it is
        // returned.
        MenstrualGroupSettings settingsForDisplay = new MenstrualGroupSettings();
        settingsForDisplay.groupTitle = context.getString(R.string.group_item_symptoms_display);
        settingsForDisplay.add(menstrualFlow);
        settingsForDisplay.add(dysmenorrhea);
        settingsForDisplay.add(symptom);
        settingsForDisplay.add(mood);
        settingsForDisplay.add(secretion);
        settingsForDisplay.add(sexualLife);
        settingsForDisplay.add(ovulationTest);
        allGroupInfos.add(settingsForDisplay);
        return allGroupInfos;
    }


}
