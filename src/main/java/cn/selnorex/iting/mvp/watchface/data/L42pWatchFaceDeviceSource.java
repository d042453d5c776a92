/*
 * Maps the string names of built-in watch face images to fixed int values and returns those values
 * through the watch face manager's OnDeviceResourceCheckListener callback. The constructor creates
 * one HashMap and fills it through initData, so every key is present before checkDeviceResource
 * can be called on a constructed instance. checkDeviceResource does a plain exact-match lookup: a
 * hit returns the stored int unchanged, and a miss, including a null name, ends in a
 * PresenterException rather than a default value. The table is built only from literals in
 * initData; nothing is read from the device or from files, and no value is checked or computed.
 */
package cn.selnorex.iting.mvp.watchface.data;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.WatchFaceManager;

import java.util.HashMap;

/**
 * Implements the watch face manager's resource-check callback. Each instance owns its own map, so
 * separate instances share no state, and each one holds the full table.
 */
public class L42pWatchFaceDeviceSource implements WatchFaceManager.OnDeviceResourceCheckListener
{
    /**
     * Maps a resource name to its int value and is filled in the constructor through initData.
     * Keys are compared with String equals and hashCode, so case, spaces and digit padding must
     * match exactly. No entry stores null, so a null from get always means the name is absent,
     * which checkDeviceResource relies on.
     */
    private HashMap<String, Integer> sourceMap;

    /**
     * The map is allocated before initData runs. Swapping the two statements would make initData
     * dereference a null field and throw NullPointerException. Once the constructor returns, the
     * instance answers lookups for every key listed in initData.
     */
    public L42pWatchFaceDeviceSource()
    {
        sourceMap = new HashMap<>();

        initData();
    }

    /**
     * 根据默认表盘图片资源名，获取地址
     * @param resId 图片资源名
     * @return 图片地址
     */
    @Override
    public int checkDeviceResource(String resId) throws PresenterException
    {
        // HashMap.get returns null both for an unknown name and for a null resId, because no null
        // key is ever stored, so the one check below covers both cases. Example:
        // "watchface_bg_240x240" yields -2096573110, while "watchface_bg" yields null and leads to
        // the exception.
        Integer sourceObject = sourceMap.get(resId);
        if (sourceObject == null)
        {
            // A missing name has no fallback value. The method throws instead of returning, so the
            // caller gets no int for that name and must catch or declare PresenterException. The
            // message points to the data configuration, which is the put calls in initData, as the
            // place where the name should be added.
            throw new PresenterException("根据resId找不到内存地址，请查看数据配置！");
        }
        else
        {
            // Auto-unboxing turns the Integer into the int result. It cannot throw here because
            // the null case was handled above. The value comes back exactly as stored, sign
            // included; for example "watchface_5_number_39X45_0" gives -2084699288.
            return sourceObject;
        }
    }

    /**
     * This method is public and can be called again after construction. A repeat call re-puts the
     * same literal pairs, so the map ends up unchanged, because HashMap.put on an existing key
     * replaces its old value with the same one. HashMap keeps no order, so the grouping below has
     * no effect on lookups. To add a resource, add one put with the exact name the watch face code
     * will pass to checkDeviceResource.
     */
    public void initData()
    {
        // Single background entry, kept apart from the numbered per-face groups that follow.
        sourceMap.put("watchface_bg_240x240"	,-2096573110);

        // Thirty hour-pointer keys with the "watchface_02" prefix, indexed 00 to 29. Both the
        // index and the size part belong to the key, so a caller must pass the full string. For
        // example, index 05 needs "watchface_02_pointer_hour_05_50x80", and the index alone does
        // not match.
        sourceMap.put("watchface_02_pointer_hour_00_10x92"	,-2087540418);
        sourceMap.put("watchface_02_pointer_hour_01_16x90"	,-2087537654);
        sourceMap.put("watchface_02_pointer_hour_02_24x90"	,-2087533330);
        sourceMap.put("watchface_02_pointer_hour_03_34x88"	,-2087526846);
        sourceMap.put("watchface_02_pointer_hour_04_42x84"	,-2087517866);
        sourceMap.put("watchface_02_pointer_hour_05_50x80"	,-2087507278);
        sourceMap.put("watchface_02_pointer_hour_06_56x76"	,-2087495274);
        sourceMap.put("watchface_02_pointer_hour_07_64x70"	,-2087482502);
        sourceMap.put("watchface_02_pointer_hour_08_70x64"	,-2087469058);
        sourceMap.put("watchface_02_pointer_hour_09_76x56"	,-2087455614);
        sourceMap.put("watchface_02_pointer_hour_10_80x50"	,-2087442842);
        sourceMap.put("watchface_02_pointer_hour_11_84x42"	,-2087430838);
        sourceMap.put("watchface_02_pointer_hour_12_88x34"	,-2087420250);
        sourceMap.put("watchface_02_pointer_hour_13_90x24"	,-2087411270);
        sourceMap.put("watchface_02_pointer_hour_14_90x16"	,-2087404786);
        sourceMap.put("watchface_02_pointer_hour_15_92x10"	,-2087400462);
        sourceMap.put("watchface_02_pointer_hour_16_90x16"	,-2087397698);
        sourceMap.put("watchface_02_pointer_hour_17_90x24"	,-2087393374);
        sourceMap.put("watchface_02_pointer_hour_18_88x34"	,-2087386890);
        sourceMap.put("watchface_02_pointer_hour_19_84x42"	,-2087377910);
        sourceMap.put("watchface_02_pointer_hour_20_80x50"	,-2087367322);
        sourceMap.put("watchface_02_pointer_hour_21_76x56"	,-2087355318);
        sourceMap.put("watchface_02_pointer_hour_22_70x64"	,-2087342546);
        sourceMap.put("watchface_02_pointer_hour_23_64x70"	,-2087329102);
        sourceMap.put("watchface_02_pointer_hour_24_56x76"	,-2087315658);
        sourceMap.put("watchface_02_pointer_hour_25_50x80"	,-2087302886);
        sourceMap.put("watchface_02_pointer_hour_26_42x84"	,-2087290882);
        sourceMap.put("watchface_02_pointer_hour_27_34x88"	,-2087280294);
        sourceMap.put("watchface_02_pointer_hour_28_24x90"	,-2087271314);
        sourceMap.put("watchface_02_pointer_hour_29_16x90"	,-2087264830);


        // Thirty minute-pointer keys, indexed 00 to 29. As with the hour keys, each full name,
        // size part included, is its own key.
        sourceMap.put("watchface_02_pointer_min_00_10x164"	,-2087260506);
        sourceMap.put("watchface_02_pointer_min_01_24x162"	,-2087255582);
        sourceMap.put("watchface_02_pointer_min_02_40x160"	,-2087243914);
        sourceMap.put("watchface_02_pointer_min_03_56x156"	,-2087224710);
        sourceMap.put("watchface_02_pointer_min_04_70x150"	,-2087198498);
        sourceMap.put("watchface_02_pointer_min_05_86x142"	,-2087166994);
        sourceMap.put("watchface_02_pointer_min_06_100x134"	,-2087130354);
        sourceMap.put("watchface_02_pointer_min_07_112x124"	,-2087090150);
        sourceMap.put("watchface_02_pointer_min_08_124x112"	,-2087048482);
        sourceMap.put("watchface_02_pointer_min_09_134x100"	,-2087006814);
        sourceMap.put("watchface_02_pointer_min_10_142x86"	,-2086966610);
        sourceMap.put("watchface_02_pointer_min_11_150x70"	,-2086929970);
        sourceMap.put("watchface_02_pointer_min_12_156x56"	,-2086898466);
        sourceMap.put("watchface_02_pointer_min_13_160x40"	,-2086872254);
        sourceMap.put("watchface_02_pointer_min_14_162x24"	,-2086853050);
        sourceMap.put("watchface_02_pointer_min_15_164x10"	,-2086841382);
        sourceMap.put("watchface_02_pointer_min_16_162x24"	,-2086836458);
        sourceMap.put("watchface_02_pointer_min_17_160x40"	,-2086824790);
        sourceMap.put("watchface_02_pointer_min_18_156x56"	,-2086805586);
        sourceMap.put("watchface_02_pointer_min_19_150x70"	,-2086779374);
        sourceMap.put("watchface_02_pointer_min_20_142x86"	,-2086747870);
        sourceMap.put("watchface_02_pointer_min_21_134x100"	,-2086711230);
        sourceMap.put("watchface_02_pointer_min_22_124x112"	,-2086671026);
        sourceMap.put("watchface_02_pointer_min_23_112x124"	,-2086629358);
        sourceMap.put("watchface_02_pointer_min_24_100x134"	,-2086587690);
        sourceMap.put("watchface_02_pointer_min_25_86x142"	,-2086547486);
        sourceMap.put("watchface_02_pointer_min_26_70x150"	,-2086510846);
        sourceMap.put("watchface_02_pointer_min_27_56x156"	,-2086479342);
        sourceMap.put("watchface_02_pointer_min_28_40x160"	,-2086453130);
        sourceMap.put("watchface_02_pointer_min_29_24x162"	,-2086433926);

        // Twelve number keys whose suffixes follow no single pattern: "__01" has a double
        // underscore, "_02" is padded, "_7" is not, and the size parts differ. A caller cannot
        // build these names from a digit and must pass each one as written here.
        sourceMap.put("watchface_02_number_rubik_10x22__01"	,-2086422258);
        sourceMap.put("watchface_02_number_rubik_15x22_7"	,-2086421594);
        sourceMap.put("watchface_02_number_rubik_16x23_02"	,-2086420600);
        sourceMap.put("watchface_02_number_rubik_16x23_3"	,-2086419492);
        sourceMap.put("watchface_02_number_rubik_16x23_5"	,-2086418384);
        sourceMap.put("watchface_02_number_rubik_16x23_6"	,-2086417276);
        sourceMap.put("watchface_02_number_rubik_16x23_9"	,-2086416168);
        sourceMap.put("watchface_02_number_rubik_17x23_8"	,-2086415060);
        sourceMap.put("watchface_02_number_rubik_18x22_4"	,-2086413883);
        sourceMap.put("watchface_02_number_rubik_24x22_11"	,-2086412691);
        sourceMap.put("watchface_02_number_rubik_31x23_10"	,-2086411103);
        sourceMap.put("watchface_02_number_rubik_31x23_12"	,-2086408960);

        // Six scale keys, each with two numbers in its suffix. Lookups must use these exact pairs;
        // for example "watchface_02_scale_12_06" returns -2086405069.
        sourceMap.put("watchface_02_scale_01_07"	,-2086406817);
        sourceMap.put("watchface_02_scale_02_08"	,-2086406423);
        sourceMap.put("watchface_02_scale_03_09"	,-2086406029);
        sourceMap.put("watchface_02_scale_04_10"	,-2086405857);
        sourceMap.put("watchface_02_scale_05_11"	,-2086405463);
        sourceMap.put("watchface_02_scale_12_06"	,-2086405069);


        // Thirty second-pointer keys, indexed 00 to 29. Here too the size part is part of each
        // key.
        sourceMap.put("watchface_02_pointer_sec_00_6x202"	,-2086404897);
        sourceMap.put("watchface_02_pointer_sec_01_26x200"	,-2086401257);
        sourceMap.put("watchface_02_pointer_sec_02_46x194"	,-2086385653);
        sourceMap.put("watchface_02_pointer_sec_03_66x192"	,-2086358877);
        sourceMap.put("watchface_02_pointer_sec_04_86x184"	,-2086320857);
        sourceMap.put("watchface_02_pointer_sec_05_104x176"	,-2086273381);
        sourceMap.put("watchface_02_pointer_sec_06_120x164"	,-2086218465);
        sourceMap.put("watchface_02_pointer_sec_07_136x152"	,-2086159421);
        sourceMap.put("watchface_02_pointer_sec_08_152x136"	,-2086097401);
        sourceMap.put("watchface_02_pointer_sec_09_164x120"	,-2086035381);
        sourceMap.put("watchface_02_pointer_sec_10_176x104"	,-2085976337);
        sourceMap.put("watchface_02_pointer_sec_11_184x86"	,-2085921421);
        sourceMap.put("watchface_02_pointer_sec_12_192x66"	,-2085873945);
        sourceMap.put("watchface_02_pointer_sec_13_198x46"	,-2085835925);
        sourceMap.put("watchface_02_pointer_sec_14_200x26"	,-2085808597);
        sourceMap.put("watchface_02_pointer_sec_15_202x6"	,-2085792993);
        sourceMap.put("watchface_02_pointer_sec_16_200x26"	,-2085789353);
        sourceMap.put("watchface_02_pointer_sec_17_198x46"	,-2085773749);
        sourceMap.put("watchface_02_pointer_sec_18_192x66"	,-2085746421);
        sourceMap.put("watchface_02_pointer_sec_19_184x86"	,-2085708401);
        sourceMap.put("watchface_02_pointer_sec_20_176x104"	,-2085660925);
        sourceMap.put("watchface_02_pointer_sec_21_164x120"	,-2085606009);
        sourceMap.put("watchface_02_pointer_sec_22_152x136"	,-2085546965);
        sourceMap.put("watchface_02_pointer_sec_23_136x152"	,-2085484945);
        sourceMap.put("watchface_02_pointer_sec_24_120x164"	,-2085422925);
        sourceMap.put("watchface_02_pointer_sec_25_104x176"	,-2085363881);
        sourceMap.put("watchface_02_pointer_sec_26_86x184"	,-2085308965);
        sourceMap.put("watchface_02_pointer_sec_27_66x192"	,-2085261489);
        sourceMap.put("watchface_02_pointer_sec_28_46x194"	,-2085223469);
        sourceMap.put("watchface_02_pointer_sec_29_26x200"	,-2085196693);


        // These seven icon keys, and the six progress-bar keys below them, begin with a space
        // character. A lookup matches them only when the name passed in carries the same leading
        // space; a name without it reaches the exception in checkDeviceResource.
        sourceMap.put(" watchface_04_custom_icon_18x18_activity_time"	,-2085178161);
        sourceMap.put(" watchface_04_custom_icon_18x18_calorie"	,-2085181089);
        sourceMap.put(" watchface_04_custom_icon_18x18_distance"	,-2085180113);
        sourceMap.put(" watchface_04_custom_icon_18x18_steps"	,-2085179137);

        sourceMap.put(" watchface_04_custom_icon_28x28_battery"	,-2085177185);
        sourceMap.put(" watchface_04_custom_icon_28x28_hr"	,-2085174829);
        sourceMap.put(" watchface_04_custom_icon_28x28_sleep"	,-2085172473);

        // Six progress-bar keys numbered color_1 to color_6, without zero padding. Each also
        // starts with a space.
        sourceMap.put(" watchface_04_progress_bar_120x240_color_1"	,-2085170117);
        sourceMap.put(" watchface_04_progress_bar_120x240_color_2"	,-2085112513);
        sourceMap.put(" watchface_04_progress_bar_120x240_color_3"	,-2085054909);
        sourceMap.put(" watchface_04_progress_bar_120x240_color_4"	,-2084997305);
        sourceMap.put(" watchface_04_progress_bar_120x240_color_5"	,-2084939701);
        sourceMap.put(" watchface_04_progress_bar_120x240_color_6"	,-2084882097);

        // Ten digit keys whose suffix is the digit itself, so appending one digit to
        // "watchface_04_number_28x35_" forms a valid key. For example, 7 gives
        // "watchface_04_number_28x35_7", which returns -2084803885.
        sourceMap.put("watchface_04_number_28x35_0"	,-2084824493);
        sourceMap.put("watchface_04_number_28x35_1"	,-2084821549);
        sourceMap.put("watchface_04_number_28x35_2"	,-2084818605);
        sourceMap.put("watchface_04_number_28x35_3"	,-2084815661);
        sourceMap.put("watchface_04_number_28x35_4"	,-2084812717);
        sourceMap.put("watchface_04_number_28x35_5"	,-2084809773);
        sourceMap.put("watchface_04_number_28x35_6"	,-2084806829);
        sourceMap.put("watchface_04_number_28x35_7"	,-2084803885);
        sourceMap.put("watchface_04_number_28x35_8"	,-2084800941);
        sourceMap.put("watchface_04_number_28x35_9"	,-2084797997);


        // The colon has its own key with a different size part, so it cannot be reached by
        // appending to the digit prefix above.
        sourceMap.put("watchface_04_number_7x35_colon"	,-2084795053);


        // Four arc keys, told apart by the down_l, down_r, top_l and top_r suffixes, followed by
        // two icon-background keys whose sizes also differ in the name.
        sourceMap.put("watchface_05_arc_84x84_down_l"	,-2084794314);
        sourceMap.put("watchface_05_arc_84x84_down_r"	,-2084773142);
        sourceMap.put("watchface_05_arc_84x84_top_l"	,-2084751970);
        sourceMap.put("watchface_05_arc_84x84_top_r"	,-2084730798);
        sourceMap.put("watchface_05_icon_bg_34x34_1"	,-2084709626);
        sourceMap.put("watchface_05_icon_bg_36x36_2"	,-2084706154);

        // These keys use "watchface_5" rather than a padded "05", and an uppercase X in the size
        // part. Lookup is case-sensitive, so "watchface_05_number_39x45_0" would not match. The
        // digit keys end with the digit, so 3 gives "watchface_5_number_39X45_3", which returns
        // -2084683481.
        sourceMap.put("watchface_5_number_22X45_colon"	, -2084702262);
        sourceMap.put("watchface_5_number_39X45_0"	,  -2084699288);
        sourceMap.put("watchface_5_number_39X45_1"	,  -2084694019);
        sourceMap.put("watchface_5_number_39X45_2"	,  -2084688750);
        sourceMap.put("watchface_5_number_39X45_3"	,  -2084683481);
        sourceMap.put("watchface_5_number_39X45_4"	,  -2084678212);
        sourceMap.put("watchface_5_number_39X45_5"	,  -2084672943);
        sourceMap.put("watchface_5_number_39X45_6"	,  -2084667674);
        sourceMap.put("watchface_5_number_39X45_7"	,  -2084662405);
        sourceMap.put("watchface_5_number_39X45_8"	,  -2084657136);
        sourceMap.put("watchface_5_number_39X45_9"	,  -2084651867);


        // Six custom icon keys that share the "watchface_08_icon_18x18_custom_" prefix. The first
        // put has a space before the string literal, which does not change the key.
        sourceMap.put( "watchface_08_icon_18x18_custom_activity_time",-2084641718);
        sourceMap.put("watchface_08_icon_18x18_custom_calorie",-2084646598);
        sourceMap.put("watchface_08_icon_18x18_custom_distance",-2084645622);
        sourceMap.put("watchface_08_icon_18x18_custom_hr",-2084644646);
        sourceMap.put("watchface_08_icon_18x18_custom_sleep",-2084643670);
        sourceMap.put("watchface_08_icon_18x18_custom_steps",-2084642694);

        // Eleven battery keys with suffixes 00, 10 through 90, and 100. Any other suffix has no
        // entry and makes checkDeviceResource throw; for example "battery_15" and "battery_0" both
        // fail, while "battery_00" returns -2084640742.
        sourceMap.put("watchface_08_icon_18x18_custom_battery_00",-2084640742);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_10",-2084639766);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_100",-2084638790);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_20",-2084637814);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_30",-2084636838);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_40",-2084635862);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_50",-2084634886);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_60",-2084633910);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_70",-2084632934);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_80",-2084631958);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_90",-2084630982);

        // Six background keys numbered 01 to 06, zero-padded, so
        // "watchface_08_background_240x240_1" would not match.
        sourceMap.put("watchface_08_background_240x240_01",-2084630006);
        sourceMap.put("watchface_08_background_240x240_02",-2084514802);
        sourceMap.put("watchface_08_background_240x240_03",-2084399598);
        sourceMap.put("watchface_08_background_240x240_04",-2084284394);
        sourceMap.put("watchface_08_background_240x240_05",-2084169190);
        sourceMap.put("watchface_08_background_240x240_06",-2084053986);


        // Thirty hour-pointer keys with the "watchface_08" prefix, indexed 00 to 29. The size
        // parts differ from the watchface_02 set, so the two sets cannot share a name pattern
        // beyond the index.
        sourceMap.put("watchface_08_pointer_hour_00_16x100",-2083938782);
        sourceMap.put("watchface_08_pointer_hour_01_16x98",-2083933978);
        sourceMap.put("watchface_08_pointer_hour_02_26x98",-2083929270);
        sourceMap.put("watchface_08_pointer_hour_03_34x94",-2083921622);
        sourceMap.put("watchface_08_pointer_hour_04_44x92",-2083912030);
        sourceMap.put("watchface_08_pointer_hour_05_52x86",-2083899882);
        sourceMap.put("watchface_08_pointer_hour_06_60x82",-2083886462);
        sourceMap.put("watchface_08_pointer_hour_07_68x76",-2083871698);
        sourceMap.put("watchface_08_pointer_hour_08_74x68",-2083856190);
        sourceMap.put("watchface_08_pointer_hour_09_82x62",-2083841090);
        sourceMap.put("watchface_08_pointer_hour_10_86x52",-2083825834);
        sourceMap.put("watchface_08_pointer_hour_11_90x44",-2083812414);
        sourceMap.put("watchface_08_pointer_hour_12_94x36",-2083800530);
        sourceMap.put("watchface_08_pointer_hour_13_98x26",-2083790374);
        sourceMap.put("watchface_08_pointer_hour_14_98x16",-2083782726);
        sourceMap.put("watchface_08_pointer_hour_15_100x16",-2083778018);
        sourceMap.put("watchface_08_pointer_hour_16_98x16",-2083773214);
        sourceMap.put("watchface_08_pointer_hour_17_98x26",-2083768506);
        sourceMap.put("watchface_08_pointer_hour_18_94x34",-2083760858);
        sourceMap.put("watchface_08_pointer_hour_19_92x44",-2083751266);
        sourceMap.put("watchface_08_pointer_hour_20_86x52",-2083739118);
        sourceMap.put("watchface_08_pointer_hour_21_82x60",-2083725698);
        sourceMap.put("watchface_08_pointer_hour_22_76x68",-2083710934);
        sourceMap.put("watchface_08_pointer_hour_23_68x76",-2083695426);
        sourceMap.put("watchface_08_pointer_hour_24_62x82",-2083679918);
        sourceMap.put("watchface_08_pointer_hour_25_52x86",-2083664662);
        sourceMap.put("watchface_08_pointer_hour_26_44x88",-2083651242);
        sourceMap.put("watchface_08_pointer_hour_27_36x94",-2083639622);
        sourceMap.put("watchface_08_pointer_hour_28_26x98",-2083629466);
        sourceMap.put("watchface_08_pointer_hour_29_16x98",-2083621818);

        // Thirty minute-pointer keys, indexed 00 to 29. Each full name, size part included, must
        // be passed as written.
        sourceMap.put("watchface_08_pointer_min_00_16x160",-2083617110);
        sourceMap.put("watchface_08_pointer_min_01_22x158",-2083609426);
        sourceMap.put("watchface_08_pointer_min_02_38x156",-2083598994);
        sourceMap.put("watchface_08_pointer_min_03_54x152",-2083581206);
        sourceMap.put("watchface_08_pointer_min_04_68x146",-2083556578);
        sourceMap.put("watchface_08_pointer_min_05_82x138",-2083526790);
        sourceMap.put("watchface_08_pointer_min_06_96x130",-2083492838);
        sourceMap.put("watchface_08_pointer_min_07_108x120",-2083455394);
        sourceMap.put("watchface_08_pointer_min_08_120x108",-2083416510);
        sourceMap.put("watchface_08_pointer_min_09_130x96",-2083377626);
        sourceMap.put("watchface_08_pointer_min_10_138x82",-2083340182);
        sourceMap.put("watchface_08_pointer_min_11_146x68",-2083306230);
        sourceMap.put("watchface_08_pointer_min_12_152x54",-2083276442);
        sourceMap.put("watchface_08_pointer_min_13_156x38",-2083251814);
        sourceMap.put("watchface_08_pointer_min_14_158x22",-2083234026);
        sourceMap.put("watchface_08_pointer_min_15_160x16",-2083223594);
        sourceMap.put("watchface_08_pointer_min_16_158x22",-2083215910);
        sourceMap.put("watchface_08_pointer_min_17_156x38",-2083205478);
        sourceMap.put("watchface_08_pointer_min_18_152x54",-2083187690);
        sourceMap.put("watchface_08_pointer_min_19_146x68",-2083163062);
        sourceMap.put("watchface_08_pointer_min_20_138x82",-2083133274);
        sourceMap.put("watchface_08_pointer_min_21_130x96",-2083099322);
        sourceMap.put("watchface_08_pointer_min_22_120x108",-2083061878);
        sourceMap.put("watchface_08_pointer_min_23_108x120",-2083022994);
        sourceMap.put("watchface_08_pointer_min_24_96x130",-2082984110);
        sourceMap.put("watchface_08_pointer_min_25_82x138",-2082946666);
        sourceMap.put("watchface_08_pointer_min_26_68x146",-2082912714);
        sourceMap.put("watchface_08_pointer_min_27_54x152",-2082882926);
        sourceMap.put("watchface_08_pointer_min_28_38x156",-2082858298);
        sourceMap.put("watchface_08_pointer_min_29_22x158",-2082840510);

        // Thirty second-pointer keys, indexed 00 to 29, following the same exact-name rule as the
        // hour and minute keys above.
        sourceMap.put("watchface_08_pointer_sec_00_8x230",-2082830078);
        sourceMap.put("watchface_08_pointer_sec_01_28x228",-2082824554);
        sourceMap.put("watchface_08_pointer_sec_02_52x224",-2082805398);
        sourceMap.put("watchface_08_pointer_sec_03_72x218",-2082770450);
        sourceMap.put("watchface_08_pointer_sec_04_96x210",-2082723358);
        sourceMap.put("watchface_08_pointer_sec_05_116x200",-2082662874);
        sourceMap.put("watchface_08_pointer_sec_06_136x186",-2082593270);
        sourceMap.put("watchface_08_pointer_sec_07_154x172",-2082517378);
        sourceMap.put("watchface_08_pointer_sec_08_172x154",-2082437910);
        sourceMap.put("watchface_08_pointer_sec_09_186x136",-2082358442);
        sourceMap.put("watchface_08_pointer_sec_10_200x116",-2082282550);
        sourceMap.put("watchface_08_pointer_sec_11_210x96",-2082212946);
        sourceMap.put("watchface_08_pointer_sec_12_218x74",-2082152462);
        sourceMap.put("watchface_08_pointer_sec_13_224x52",-2082104062);
        sourceMap.put("watchface_08_pointer_sec_14_228x28",-2082069114);
        sourceMap.put("watchface_08_pointer_sec_15_230x8",-2082049958);
        sourceMap.put("watchface_08_pointer_sec_16_228x28",-2082044434);
        sourceMap.put("watchface_08_pointer_sec_17_224x52",-2082025278);
        sourceMap.put("watchface_08_pointer_sec_18_218x74",-2081990330);
        sourceMap.put("watchface_08_pointer_sec_19_210x96",-2081941930);
        sourceMap.put("watchface_08_pointer_sec_20_200x116",-2081881446);
        sourceMap.put("watchface_08_pointer_sec_21_186x136",-2081811842);
        sourceMap.put("watchface_08_pointer_sec_22_172x154",-2081735950);
        sourceMap.put("watchface_08_pointer_sec_23_154x172",-2081656482);
        sourceMap.put("watchface_08_pointer_sec_24_136x186",-2081577014);
        sourceMap.put("watchface_08_pointer_sec_25_116x200",-2081501122);
        sourceMap.put("watchface_08_pointer_sec_26_96x210",-2081431518);
        sourceMap.put("watchface_08_pointer_sec_27_72x218",-2081371034);
        sourceMap.put("watchface_08_pointer_sec_28_52x224",-2081323942);
        sourceMap.put("watchface_08_pointer_sec_29_28x228",-2081288994);


        // Twenty-five named weather icon keys, matched exactly as spelled here, including the
        // capital P in the two Party keys. The spaces around each literal inside the parentheses
        // are outside the string and are not part of the key.
        sourceMap.put( "weather_icon_18x18_blowing_snow"  ,-2081255198);
        sourceMap.put( "weather_icon_18x18_clean"  ,-2081269838);
        sourceMap.put( "weather_icon_18x18_coulds"  ,-2081268862);
        sourceMap.put( "weather_icon_18x18_drizzle"  ,-2081267886);
        sourceMap.put( "weather_icon_18x18_foggy"  ,-2081266910);
        sourceMap.put( "weather_icon_18x18_freezing_rain"  ,-2081254222);
        sourceMap.put( "weather_icon_18x18_heavy_snow"  ,-2081253246);
        // This key ends with a space character inside the quotes, so only a name with that
        // trailing space matches it.
        sourceMap.put( "weather_icon_18x18_hot "  ,-2081265934);
        sourceMap.put( "weather_icon_18x18_hurricane"  ,-2081264958);
        sourceMap.put( "weather_icon_18x18_mixed_rain_and_snow"  ,-2081252270);
        sourceMap.put( "weather_icon_18x18_not_available"  ,-2081251294);
        sourceMap.put( "weather_icon_18x18_Party_could_day"  ,-2081250318);
        sourceMap.put( "weather_icon_18x18_Party_could_night"  ,-2081249342);
        sourceMap.put( "weather_icon_18x18_scattered_thunders"  ,-2081248366);
        sourceMap.put( "weather_icon_18x18_showers"  ,-2081263982);
        sourceMap.put( "weather_icon_18x18_sleet"  ,-2081263006);
        sourceMap.put( "weather_icon_18x18_snow"  ,-2081262030);
        sourceMap.put( "weather_icon_18x18_snow_flurries"  ,-2081247390);
        sourceMap.put( "weather_icon_18x18_snow_showers"  ,-2081246414);
        sourceMap.put( "weather_icon_18x18_suuny"  ,-2081261054);
        sourceMap.put( "weather_icon_18x18_thundershowers"  ,-2081260078);
        sourceMap.put( "weather_icon_18x18_thunderstorms"  ,-2081259102);
        sourceMap.put( "weather_icon_18x18_tornado"  ,-2081258126);
        sourceMap.put( "weather_icon_18x18_typhoon"  ,-2081257150);
        sourceMap.put( "weather_icon_18x18_windy"  ,-2081256174);

        // Keys with the "watchface_09_custom_78x78_" prefix come in two sets, mid_left_low and
        // right. A name is found only under the exact set and item given here; for example
        // "watchface_09_custom_78x78_right_battery" has no entry.
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_battery",-2081245438);
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_data",-2081233266);
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_hr",-2081215010);
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_sleep",-2081202838);
        sourceMap.put("watchface_09_custom_78x78_right_activity_time",-2081129806);
        sourceMap.put("watchface_09_custom_78x78_right_calorie",-2081190666);
        sourceMap.put("watchface_09_custom_78x78_right_distance",-2081178494);
        sourceMap.put("watchface_09_custom_78x78_right_hr",-2081166322);
        sourceMap.put("watchface_09_custom_78x78_right_sleep",-2081154150);
        sourceMap.put("watchface_09_custom_78x78_right_steps",-2081141978);
        // This watchface_12 key sits among the watchface_09 entries. Its position has no effect,
        // since the map looks names up by value and keeps no order.
        sourceMap.put("watchface_12_number_78x78_bg",-2081117634);
        // Ten digit keys formed by appending a digit 0 to 9 to
        // "watchface_09_cuntom_39x52_number_b_". A lookup needs that exact prefix as spelled; for
        // example 4 returns -2081075026.
        sourceMap.put("watchface_09_cuntom_39x52_number_b_0",-2081099378);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_1",-2081093290);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_2",-2081087202);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_3",-2081081114);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_4",-2081075026);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_5",-2081068938);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_6",-2081062850);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_7",-2081056762);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_8",-2081050674);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_9",-2081044586);
        sourceMap.put("watchface_09_custom_78x19_number_shadow",-2081038498);
        // Six 32x32 icon keys, followed by one battery key with a different size part.
        sourceMap.put("watchface_09_custom_32x32_activity_time",-2081018668);
        sourceMap.put("watchface_09_custom_32x32_calorie",-2081034048);
        sourceMap.put("watchface_09_custom_32x32_distance",-2081030972);
        sourceMap.put("watchface_09_custom_32x32_hr",-2081027896);
        sourceMap.put("watchface_09_custom_32x32_sleep",-2081024820);
        sourceMap.put("watchface_09_custom_32x32_steps",-2081021744);
        sourceMap.put("watchface_09_custom_54x26_battery",-2081015592);
        // Twenty-five numbered weather keys, 00 to 24, always two digits. For example, 7 must be
        // passed as "weather_icon_28x28_07", which returns -2080345988. "weather_icon_28x28_7" and
        // "weather_icon_28x28_25" have no entry and lead to the exception.
        sourceMap.put("weather_icon_28x28_00",-2080362480);
        sourceMap.put("weather_icon_28x28_01",-2080360124);
        sourceMap.put("weather_icon_28x28_02",-2080357768);
        sourceMap.put("weather_icon_28x28_03",-2080355412);
        sourceMap.put("weather_icon_28x28_04",-2080353056);
        sourceMap.put("weather_icon_28x28_05",-2080350700);
        sourceMap.put("weather_icon_28x28_06",-2080348344);
        sourceMap.put("weather_icon_28x28_07",-2080345988);
        sourceMap.put("weather_icon_28x28_08",-2080343632);
        sourceMap.put("weather_icon_28x28_09",-2080341276);
        sourceMap.put("weather_icon_28x28_10",-2080338920);
        sourceMap.put("weather_icon_28x28_11",-2080336564);
        sourceMap.put("weather_icon_28x28_12",-2080334208);
        sourceMap.put("weather_icon_28x28_13",-2080331852);
        sourceMap.put("weather_icon_28x28_14",-2080329496);
        sourceMap.put("weather_icon_28x28_15",-2080327140);
        sourceMap.put("weather_icon_28x28_16",-2080324784);
        sourceMap.put("weather_icon_28x28_17",-2080322428);
        sourceMap.put("weather_icon_28x28_18",-2080320072);
        sourceMap.put("weather_icon_28x28_19",-2080317716);
        sourceMap.put("weather_icon_28x28_20",-2080315360);
        sourceMap.put("weather_icon_28x28_21",-2080313004);
        sourceMap.put("weather_icon_28x28_22",-2080310648);
        sourceMap.put("weather_icon_28x28_23",-2080308292);
        sourceMap.put("weather_icon_28x28_24",-2080305936);
    }
}
