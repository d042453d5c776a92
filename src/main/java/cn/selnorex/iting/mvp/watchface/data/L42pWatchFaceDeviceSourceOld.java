/*
 * Holds a fixed table that maps watch-face, weather and interface image names to int addresses,
 * and serves it to WatchFaceManager through the OnDeviceResourceCheckListener callback. The
 * constructor fills a HashMap by calling initData. After that, checkDeviceResource only reads the
 * map: a name that is present yields its stored int, and any other name raises PresenterException.
 * No entry is ever removed, and nothing outside initData writes the map, so a given name returns
 * the same value for the life of the object. Lookups are exact String matches, so a caller's resId
 * must agree with a key character for character, including spelling, case and underscores.
 */
package cn.selnorex.iting.mvp.watchface.data;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.WatchFaceManager;

import java.util.HashMap;

/**
 * Answers WatchFaceManager's resource check purely from the in-memory table, with no I/O in this
 * class. A new or renamed image can only be found once a matching put is added to initData.
 */
public class L42pWatchFaceDeviceSourceOld implements WatchFaceManager.OnDeviceResourceCheckListener {
    /**
     * Maps each resource name to its boxed address. The field initializer runs before the
     * constructor body, which is what lets initData write into the map from the constructor; if
     * the map were created after the initData call, the first put would throw
     * NullPointerException. Because the values are Integer, a missing name comes back from get as
     * null rather than as a default 0.
     */
    private HashMap<String, Integer> sourceMap = new HashMap<>();

    /**
     * Running all 387 puts here makes every instance ready as soon as it is built, so callers need
     * no separate setup call before checkDeviceResource. Each new instance builds its own map
     * holding the same pairs.
     */
    public L42pWatchFaceDeviceSourceOld() {
        initData();
    }
    /**
     * Returns the address stored for resId. For example, "watchface_02_scale_01_07" gives
     * -2086349225 and "weather_icon_72x72_24" gives -2079841574. The method never adds or changes
     * entries, so repeated calls with the same name give the same result. It signals every miss by
     * throwing instead of returning a sentinel value, so callers have to handle
     * PresenterException.
     */
    @Override
    public int checkDeviceResource(String resId) throws PresenterException {
        // HashMap.get returns null both for a key that is absent and for a null resId, since no
        // null key is ever put; both cases fall into the throw below. Matching uses String.equals,
        // so "watchface_02_scale_01" and "Watchface_02_scale_01_07" both miss even though similar
        // keys exist.
        Integer address = sourceMap.get(resId);
        // The null check has to come before the return. Returning the Integer as int unboxes it,
        // and a null at that point would throw NullPointerException instead of the descriptive
        // PresenterException.
        if (address == null) {
            // The message says no memory address was found for the resId and asks the reader to
            // check the data configuration, meaning the puts in initData. The message does not
            // include the resId itself, so the failing name is not visible from the message alone.
            throw new PresenterException("根据resId找不到内存地址，请查看数据配置！");
        }

        // Unboxes to int and hands back the value exactly as stored, so negative entries stay
        // negative and the caller receives the same signed int written in initData.
        return address;
    }


    // Resource name -> memory address of the resource on the device
public void initData(){
        // Every line below is one put. Insertion order has no effect on lookups, and a repeated
        // key would replace the earlier value, leaving the last put in force. Calling initData
        // again on a live instance re-puts the same pairs, so the table's contents stay the same.
        // This first watchface_02 key is a single 240x240 background.
        sourceMap.put("watchface_02_background_240x240_white_2",-2087598030);
        // Thirty hour-pointer names, indexed 00 through 29, each with its own size suffix. The
        // suffix is part of the key, so a caller must pass a full name such as
        // "watchface_02_pointer_hour_03_34x88"; "watchface_02_pointer_hour_03" alone throws. The
        // addresses rise steadily, from -2087482826 at index 00 to -2087207238 at index 29.
        sourceMap.put("watchface_02_pointer_hour_00_10x92",-2087482826);
        sourceMap.put("watchface_02_pointer_hour_01_16x90",-2087480062);
        sourceMap.put("watchface_02_pointer_hour_02_24x90",-2087475738);
        sourceMap.put("watchface_02_pointer_hour_03_34x88",-2087469254);
        sourceMap.put("watchface_02_pointer_hour_04_42x84",-2087460274);
        sourceMap.put("watchface_02_pointer_hour_05_50x80",-2087449686);
        sourceMap.put("watchface_02_pointer_hour_06_56x76",-2087437682);
        sourceMap.put("watchface_02_pointer_hour_07_64x70",-2087424910);
        sourceMap.put("watchface_02_pointer_hour_08_70x64",-2087411466);
        sourceMap.put("watchface_02_pointer_hour_09_76x56",-2087398022);
        sourceMap.put("watchface_02_pointer_hour_10_80x50",-2087385250);
        sourceMap.put("watchface_02_pointer_hour_11_84x42",-2087373246);
        sourceMap.put("watchface_02_pointer_hour_12_88x34",-2087362658);
        sourceMap.put("watchface_02_pointer_hour_13_90x24",-2087353678);
        sourceMap.put("watchface_02_pointer_hour_14_90x16",-2087347194);
        sourceMap.put("watchface_02_pointer_hour_15_92x10",-2087342870);
        sourceMap.put("watchface_02_pointer_hour_16_90x16",-2087340106);
        sourceMap.put("watchface_02_pointer_hour_17_90x24",-2087335782);
        sourceMap.put("watchface_02_pointer_hour_18_88x34",-2087329298);
        sourceMap.put("watchface_02_pointer_hour_19_84x42",-2087320318);
        sourceMap.put("watchface_02_pointer_hour_20_80x50",-2087309730);
        sourceMap.put("watchface_02_pointer_hour_21_76x56",-2087297726);
        sourceMap.put("watchface_02_pointer_hour_22_70x64",-2087284954);
        sourceMap.put("watchface_02_pointer_hour_23_64x70",-2087271510);
        sourceMap.put("watchface_02_pointer_hour_24_56x76",-2087258066);
        sourceMap.put("watchface_02_pointer_hour_25_50x80",-2087245294);
        sourceMap.put("watchface_02_pointer_hour_26_42x84",-2087233290);
        sourceMap.put("watchface_02_pointer_hour_27_34x88",-2087222702);
        sourceMap.put("watchface_02_pointer_hour_28_24x90",-2087213722);
        sourceMap.put("watchface_02_pointer_hour_29_16x90",-2087207238);
        // Thirty watchface_02 minute-pointer names, again indexed 00 to 29. Index 00 carries
        // "10x164" while index 15 carries "164x10", so the suffix changes with the index and each
        // name has to be copied exactly as listed.
        sourceMap.put("watchface_02_pointer_min_00_10x164",-2087202914);
        sourceMap.put("watchface_02_pointer_min_01_24x162",-2087197990);
        sourceMap.put("watchface_02_pointer_min_02_40x160",-2087186322);
        sourceMap.put("watchface_02_pointer_min_03_56x156",-2087167118);
        sourceMap.put("watchface_02_pointer_min_04_70x150",-2087140906);
        sourceMap.put("watchface_02_pointer_min_05_86x142",-2087109402);
        sourceMap.put("watchface_02_pointer_min_06_100x134",-2087072762);
        sourceMap.put("watchface_02_pointer_min_07_112x124",-2087032558);
        sourceMap.put("watchface_02_pointer_min_08_124x112",-2086990890);
        sourceMap.put("watchface_02_pointer_min_09_134x100",-2086949222);
        sourceMap.put("watchface_02_pointer_min_10_142x86",-2086909018);
        sourceMap.put("watchface_02_pointer_min_11_150x70",-2086872378);
        sourceMap.put("watchface_02_pointer_min_12_156x56",-2086840874);
        sourceMap.put("watchface_02_pointer_min_13_160x40",-2086814662);
        sourceMap.put("watchface_02_pointer_min_14_162x24",-2086795458);
        sourceMap.put("watchface_02_pointer_min_15_164x10",-2086783790);
        sourceMap.put("watchface_02_pointer_min_16_162x24",-2086778866);
        sourceMap.put("watchface_02_pointer_min_17_160x40",-2086767198);
        sourceMap.put("watchface_02_pointer_min_18_156x56",-2086747994);
        sourceMap.put("watchface_02_pointer_min_19_150x70",-2086721782);
        sourceMap.put("watchface_02_pointer_min_20_142x86",-2086690278);
        sourceMap.put("watchface_02_pointer_min_21_134x100",-2086653638);
        sourceMap.put("watchface_02_pointer_min_22_124x112",-2086613434);
        sourceMap.put("watchface_02_pointer_min_23_112x124",-2086571766);
        sourceMap.put("watchface_02_pointer_min_24_100x134",-2086530098);
        sourceMap.put("watchface_02_pointer_min_25_86x142",-2086489894);
        sourceMap.put("watchface_02_pointer_min_26_70x150",-2086453254);
        sourceMap.put("watchface_02_pointer_min_27_56x156",-2086421750);
        sourceMap.put("watchface_02_pointer_min_28_40x160",-2086395538);
        sourceMap.put("watchface_02_pointer_min_29_24x162",-2086376334);
        // Twelve number images under the rubik prefix. Their trailing parts are not in numeric
        // order; for example, "_7" follows "_01". Keys are matched verbatim, including the double
        // underscore in the first one.
        sourceMap.put("watchface_02_number_rubik_10x22__01",-2086364666);
        sourceMap.put("watchface_02_number_rubik_15x22_7",-2086364002);
        sourceMap.put("watchface_02_number_rubik_16x23_02",-2086363008);
        sourceMap.put("watchface_02_number_rubik_16x23_3",-2086361900);
        sourceMap.put("watchface_02_number_rubik_16x23_5",-2086360792);
        sourceMap.put("watchface_02_number_rubik_16x23_6",-2086359684);
        sourceMap.put("watchface_02_number_rubik_16x23_9",-2086358576);
        sourceMap.put("watchface_02_number_rubik_17x23_8",-2086357468);
        sourceMap.put("watchface_02_number_rubik_18x22_4",-2086356291);
        sourceMap.put("watchface_02_number_rubik_24x22_11",-2086355099);
        sourceMap.put("watchface_02_number_rubik_31x23_10",-2086353511);
        sourceMap.put("watchface_02_number_rubik_31x23_12",-2086351368);
        // Scale images come in two shapes: six short names such as "watchface_02_scale_01_07",
        // then twelve "scale_WxH_number_NN" names. In "_number_4" the digit has no leading zero
        // while its neighbours use two digits, so "watchface_02_scale_34x26_number_04" throws.
        sourceMap.put("watchface_02_scale_01_07",-2086349225);
        sourceMap.put("watchface_02_scale_02_08",-2086348831);
        sourceMap.put("watchface_02_scale_03_09",-2086348437);
        sourceMap.put("watchface_02_scale_04_10",-2086348265);
        sourceMap.put("watchface_02_scale_05_11",-2086347871);
        sourceMap.put("watchface_02_scale_12_06",-2086347477);
        sourceMap.put("watchface_02_scale_17x42_number_06",-2086347305);
        sourceMap.put("watchface_02_scale_20x36_number_01",-2086345159);
        sourceMap.put("watchface_02_scale_25x40_number_05",-2086342995);
        sourceMap.put("watchface_02_scale_26x40_number_07",-2086339991);
        sourceMap.put("watchface_02_scale_30x39_number_11",-2086336867);
        sourceMap.put("watchface_02_scale_30x42_number_12",-2086333353);
        sourceMap.put("watchface_02_scale_34x26_number_4",-2086329569);
        sourceMap.put("watchface_02_scale_34x29_number_02",-2086326913);
        sourceMap.put("watchface_02_scale_35x27_number_08",-2086323951);
        sourceMap.put("watchface_02_scale_38x23_number_03",-2086321112);
        sourceMap.put("watchface_02_scale_39x23_number_09",-2086318486);
        sourceMap.put("watchface_02_scale_46x29_number_10",-2086315791);
        // Thirty second-pointer names, 00 to 29, following the same indexed pattern as the hour
        // and minute groups above.
        sourceMap.put("watchface_02_pointer_sec_00_6x202",-2086311785);
        sourceMap.put("watchface_02_pointer_sec_01_26x200",-2086308145);
        sourceMap.put("watchface_02_pointer_sec_02_46x194",-2086292541);
        sourceMap.put("watchface_02_pointer_sec_03_66x192",-2086265765);
        sourceMap.put("watchface_02_pointer_sec_04_86x184",-2086227745);
        sourceMap.put("watchface_02_pointer_sec_05_104x176",-2086180269);
        sourceMap.put("watchface_02_pointer_sec_06_120x164",-2086125353);
        sourceMap.put("watchface_02_pointer_sec_07_136x152",-2086066309);
        sourceMap.put("watchface_02_pointer_sec_08_152x136",-2086004289);
        sourceMap.put("watchface_02_pointer_sec_09_164x120",-2085942269);
        sourceMap.put("watchface_02_pointer_sec_10_176x104",-2085883225);
        sourceMap.put("watchface_02_pointer_sec_11_184x86",-2085828309);
        sourceMap.put("watchface_02_pointer_sec_12_192x66",-2085780833);
        sourceMap.put("watchface_02_pointer_sec_13_198x46",-2085742813);
        sourceMap.put("watchface_02_pointer_sec_14_200x26",-2085715485);
        sourceMap.put("watchface_02_pointer_sec_15_202x6",-2085699881);
        sourceMap.put("watchface_02_pointer_sec_16_200x26",-2085696241);
        sourceMap.put("watchface_02_pointer_sec_17_198x46",-2085680637);
        sourceMap.put("watchface_02_pointer_sec_18_192x66",-2085653309);
        sourceMap.put("watchface_02_pointer_sec_19_184x86",-2085615289);
        sourceMap.put("watchface_02_pointer_sec_20_176x104",-2085567813);
        sourceMap.put("watchface_02_pointer_sec_21_164x120",-2085512897);
        sourceMap.put("watchface_02_pointer_sec_22_152x136",-2085453853);
        sourceMap.put("watchface_02_pointer_sec_23_136x152",-2085391833);
        sourceMap.put("watchface_02_pointer_sec_24_120x164",-2085329813);
        sourceMap.put("watchface_02_pointer_sec_25_104x176",-2085270769);
        sourceMap.put("watchface_02_pointer_sec_26_86x184",-2085215853);
        sourceMap.put("watchface_02_pointer_sec_27_66x192",-2085168377);
        sourceMap.put("watchface_02_pointer_sec_28_46x194",-2085130357);
        sourceMap.put("watchface_02_pointer_sec_29_26x200",-2085103581);
        // Seven watchface_04 icon names. Within this group the addresses do not follow the order
        // of the puts; for example, activity_time holds -2085085049 and calorie holds -2085087977.
        // This makes no difference to lookup.
        sourceMap.put(" watchface_04_custom_icon_18x18_activity_time",-2085085049);
        sourceMap.put(" watchface_04_custom_icon_18x18_calorie",-2085087977);
        sourceMap.put(" watchface_04_custom_icon_18x18_distance",-2085087001);
        sourceMap.put(" watchface_04_custom_icon_18x18_steps",-2085086025);
        sourceMap.put(" watchface_04_custom_icon_28x28_battery",-2085084073);
        sourceMap.put(" watchface_04_custom_icon_28x28_hr",-2085081717);
        sourceMap.put(" watchface_04_custom_icon_28x28_sleep",-2085079361);
        // Six progress-bar images, color_1 to color_6. Each address is exactly 57604 greater than
        // the previous one, running from -2085046826 to -2084758806.
        sourceMap.put("watchface_04_progress_bar_120x240_color_1",-2085046826);
        sourceMap.put("watchface_04_progress_bar_120x240_color_2",-2084989222);
        sourceMap.put("watchface_04_progress_bar_120x240_color_3",-2084931618);
        sourceMap.put("watchface_04_progress_bar_120x240_color_4",-2084874014);
        sourceMap.put("watchface_04_progress_bar_120x240_color_5",-2084816410);
        sourceMap.put("watchface_04_progress_bar_120x240_color_6",-2084758806);
        // Digits 0 to 9 plus a colon for watchface_04, with each key ending in the digit itself;
        // for example, "watchface_04_number_28x35_" + 7 matches the key for seven. These puts come
        // after the progress bars even though their addresses are lower.
        sourceMap.put("watchface_04_number_28x35_0",-2085077005);
        sourceMap.put("watchface_04_number_28x35_1",-2085074061);
        sourceMap.put("watchface_04_number_28x35_2",-2085071117);
        sourceMap.put("watchface_04_number_28x35_3",-2085068173);
        sourceMap.put("watchface_04_number_28x35_4",-2085065229);
        sourceMap.put("watchface_04_number_28x35_5",-2085062285);
        sourceMap.put("watchface_04_number_28x35_6",-2085059341);
        sourceMap.put("watchface_04_number_28x35_7",-2085056397);
        sourceMap.put("watchface_04_number_28x35_8",-2085053453);
        sourceMap.put("watchface_04_number_28x35_9",-2085050509);
        sourceMap.put("watchface_04_number_7x35_colon",-2085047565);
        // watchface_05 entries: four arc images and two icon backgrounds. The two backgrounds have
        // different sizes (34x34 and 36x36), so each name must be copied exactly.
        sourceMap.put("watchface_05_arc_84x84_down_l",-2084701202);
        sourceMap.put("watchface_05_arc_84x84_down_r",-2084680030);
        sourceMap.put("watchface_05_arc_84x84_top_l",-2084658858);
        sourceMap.put("watchface_05_arc_84x84_top_r",-2084637686);
        sourceMap.put("watchface_05_icon_bg_34x34_1",-2084616514);
        sourceMap.put("watchface_05_icon_bg_36x36_2",-2084613042);
        // These number keys use the prefix "watchface_5", without a leading zero, and an
        // upper-case X in the size, unlike the "watchface_05" entries just above. Because matching
        // is exact, "watchface_05_number_39x45_0" throws while "watchface_5_number_39X45_0"
        // returns -2084606176.
        sourceMap.put("watchface_5_number_22X45_colon",-2084609150);
        sourceMap.put("watchface_5_number_39X45_0",-2084606176);
        sourceMap.put("watchface_5_number_39X45_1",-2084600907);
        sourceMap.put("watchface_5_number_39X45_2",-2084595638);
        sourceMap.put("watchface_5_number_39X45_3",-2084590369);
        sourceMap.put("watchface_5_number_39X45_4",-2084585100);
        sourceMap.put("watchface_5_number_39X45_5",-2084579831);
        sourceMap.put("watchface_5_number_39X45_6",-2084574562);
        sourceMap.put("watchface_5_number_39X45_7",-2084569293);
        sourceMap.put("watchface_5_number_39X45_8",-2084564024);
        sourceMap.put("watchface_5_number_39X45_9",-2084558755);
        // watchface_08 icons: six metric icons, then eleven battery levels from 00 through 100 in
        // steps of ten. The battery keys are put in string order, so 100 comes before 20; this
        // only reflects the put order and does not affect lookup.
        sourceMap.put("watchface_08_icon_18x18_custom_activity_time",-2084548606);
        sourceMap.put("watchface_08_icon_18x18_custom_calorie",-2084553486);
        sourceMap.put("watchface_08_icon_18x18_custom_distance",-2084552510);
        sourceMap.put("watchface_08_icon_18x18_custom_hr",-2084551534);
        sourceMap.put("watchface_08_icon_18x18_custom_sleep",-2084550558);
        sourceMap.put("watchface_08_icon_18x18_custom_steps",-2084549582);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_00",-2084547630);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_10",-2084546654);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_100",-2084545678);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_20",-2084544702);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_30",-2084543726);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_40",-2084542750);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_50",-2084541774);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_60",-2084540798);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_70",-2084539822);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_80",-2084538846);
        sourceMap.put("watchface_08_icon_18x18_custom_battery_90",-2084537870);
        // Six 240x240 backgrounds numbered 01 to 06. Each address is 115204 above the previous
        // one, the same gap as between the watchface_02 background and its first hour pointer.
        sourceMap.put("watchface_08_background_240x240_01",-2084536894);
        sourceMap.put("watchface_08_background_240x240_02",-2084421690);
        sourceMap.put("watchface_08_background_240x240_03",-2084306486);
        sourceMap.put("watchface_08_background_240x240_04",-2084191282);
        sourceMap.put("watchface_08_background_240x240_05",-2084076078);
        sourceMap.put("watchface_08_background_240x240_06",-2083960874);
        // Hour pointers for watchface_08, indexed 00 to 29 like the watchface_02 set but with
        // different size suffixes. A watchface_02 name therefore never matches a watchface_08 key,
        // even at the same index.
        sourceMap.put("watchface_08_pointer_hour_00_16x100",-2083845670);
        sourceMap.put("watchface_08_pointer_hour_01_16x98",-2083840866);
        sourceMap.put("watchface_08_pointer_hour_02_26x98",-2083836158);
        sourceMap.put("watchface_08_pointer_hour_03_34x94",-2083828510);
        sourceMap.put("watchface_08_pointer_hour_04_44x92",-2083818918);
        sourceMap.put("watchface_08_pointer_hour_05_52x86",-2083806770);
        sourceMap.put("watchface_08_pointer_hour_06_60x82",-2083793350);
        sourceMap.put("watchface_08_pointer_hour_07_68x76",-2083778586);
        sourceMap.put("watchface_08_pointer_hour_08_74x68",-2083763078);
        sourceMap.put("watchface_08_pointer_hour_09_82x62",-2083747978);
        sourceMap.put("watchface_08_pointer_hour_10_86x52",-2083732722);
        sourceMap.put("watchface_08_pointer_hour_11_90x44",-2083719302);
        sourceMap.put("watchface_08_pointer_hour_12_94x36",-2083707418);
        sourceMap.put("watchface_08_pointer_hour_13_98x26",-2083697262);
        sourceMap.put("watchface_08_pointer_hour_14_98x16",-2083689614);
        sourceMap.put("watchface_08_pointer_hour_15_100x16",-2083684906);
        sourceMap.put("watchface_08_pointer_hour_16_98x16",-2083680102);
        sourceMap.put("watchface_08_pointer_hour_17_98x26",-2083675394);
        sourceMap.put("watchface_08_pointer_hour_18_94x34",-2083667746);
        sourceMap.put("watchface_08_pointer_hour_19_92x44",-2083658154);
        sourceMap.put("watchface_08_pointer_hour_20_86x52",-2083646006);
        sourceMap.put("watchface_08_pointer_hour_21_82x60",-2083632586);
        sourceMap.put("watchface_08_pointer_hour_22_76x68",-2083617822);
        sourceMap.put("watchface_08_pointer_hour_23_68x76",-2083602314);
        sourceMap.put("watchface_08_pointer_hour_24_62x82",-2083586806);
        sourceMap.put("watchface_08_pointer_hour_25_52x86",-2083571550);
        sourceMap.put("watchface_08_pointer_hour_26_44x88",-2083558130);
        sourceMap.put("watchface_08_pointer_hour_27_36x94",-2083546510);
        sourceMap.put("watchface_08_pointer_hour_28_26x98",-2083536354);
        sourceMap.put("watchface_08_pointer_hour_29_16x98",-2083528706);
        // Minute pointers 00 to 29 for watchface_08, each carrying its own size suffix.
        sourceMap.put("watchface_08_pointer_min_00_16x160",-2083523998);
        sourceMap.put("watchface_08_pointer_min_01_22x158",-2083516314);
        sourceMap.put("watchface_08_pointer_min_02_38x156",-2083505882);
        sourceMap.put("watchface_08_pointer_min_03_54x152",-2083488094);
        sourceMap.put("watchface_08_pointer_min_04_68x146",-2083463466);
        sourceMap.put("watchface_08_pointer_min_05_82x138",-2083433678);
        sourceMap.put("watchface_08_pointer_min_06_96x130",-2083399726);
        sourceMap.put("watchface_08_pointer_min_07_108x120",-2083362282);
        sourceMap.put("watchface_08_pointer_min_08_120x108",-2083323398);
        sourceMap.put("watchface_08_pointer_min_09_130x96",-2083284514);
        sourceMap.put("watchface_08_pointer_min_10_138x82",-2083247070);
        sourceMap.put("watchface_08_pointer_min_11_146x68",-2083213118);
        sourceMap.put("watchface_08_pointer_min_12_152x54",-2083183330);
        sourceMap.put("watchface_08_pointer_min_13_156x38",-2083158702);
        sourceMap.put("watchface_08_pointer_min_14_158x22",-2083140914);
        sourceMap.put("watchface_08_pointer_min_15_160x16",-2083130482);
        sourceMap.put("watchface_08_pointer_min_16_158x22",-2083122798);
        sourceMap.put("watchface_08_pointer_min_17_156x38",-2083112366);
        sourceMap.put("watchface_08_pointer_min_18_152x54",-2083094578);
        sourceMap.put("watchface_08_pointer_min_19_146x68",-2083069950);
        sourceMap.put("watchface_08_pointer_min_20_138x82",-2083040162);
        sourceMap.put("watchface_08_pointer_min_21_130x96",-2083006210);
        sourceMap.put("watchface_08_pointer_min_22_120x108",-2082968766);
        sourceMap.put("watchface_08_pointer_min_23_108x120",-2082929882);
        sourceMap.put("watchface_08_pointer_min_24_96x130",-2082890998);
        sourceMap.put("watchface_08_pointer_min_25_82x138",-2082853554);
        sourceMap.put("watchface_08_pointer_min_26_68x146",-2082819602);
        sourceMap.put("watchface_08_pointer_min_27_54x152",-2082789814);
        sourceMap.put("watchface_08_pointer_min_28_38x156",-2082765186);
        sourceMap.put("watchface_08_pointer_min_29_22x158",-2082747398);
        // Second pointers 00 to 29 for watchface_08. The last one, index 29 with suffix "28x228",
        // returns -2081195882.
        sourceMap.put("watchface_08_pointer_sec_00_8x230",-2082736966);
        sourceMap.put("watchface_08_pointer_sec_01_28x228",-2082731442);
        sourceMap.put("watchface_08_pointer_sec_02_52x224",-2082712286);
        sourceMap.put("watchface_08_pointer_sec_03_72x218",-2082677338);
        sourceMap.put("watchface_08_pointer_sec_04_96x210",-2082630246);
        sourceMap.put("watchface_08_pointer_sec_05_116x200",-2082569762);
        sourceMap.put("watchface_08_pointer_sec_06_136x186",-2082500158);
        sourceMap.put("watchface_08_pointer_sec_07_154x172",-2082424266);
        sourceMap.put("watchface_08_pointer_sec_08_172x154",-2082344798);
        sourceMap.put("watchface_08_pointer_sec_09_186x136",-2082265330);
        sourceMap.put("watchface_08_pointer_sec_10_200x116",-2082189438);
        sourceMap.put("watchface_08_pointer_sec_11_210x96",-2082119834);
        sourceMap.put("watchface_08_pointer_sec_12_218x74",-2082059350);
        sourceMap.put("watchface_08_pointer_sec_13_224x52",-2082010950);
        sourceMap.put("watchface_08_pointer_sec_14_228x28",-2081976002);
        sourceMap.put("watchface_08_pointer_sec_15_230x8",-2081956846);
        sourceMap.put("watchface_08_pointer_sec_16_228x28",-2081951322);
        sourceMap.put("watchface_08_pointer_sec_17_224x52",-2081932166);
        sourceMap.put("watchface_08_pointer_sec_18_218x74",-2081897218);
        sourceMap.put("watchface_08_pointer_sec_19_210x96",-2081848818);
        sourceMap.put("watchface_08_pointer_sec_20_200x116",-2081788334);
        sourceMap.put("watchface_08_pointer_sec_21_186x136",-2081718730);
        sourceMap.put("watchface_08_pointer_sec_22_172x154",-2081642838);
        sourceMap.put("watchface_08_pointer_sec_23_154x172",-2081563370);
        sourceMap.put("watchface_08_pointer_sec_24_136x186",-2081483902);
        sourceMap.put("watchface_08_pointer_sec_25_116x200",-2081408010);
        sourceMap.put("watchface_08_pointer_sec_26_96x210",-2081338406);
        sourceMap.put("watchface_08_pointer_sec_27_72x218",-2081277922);
        sourceMap.put("watchface_08_pointer_sec_28_52x224",-2081230830);
        sourceMap.put("watchface_08_pointer_sec_29_28x228",-2081195882);
        // Twenty-five 18x18 weather icons keyed by condition words rather than numbers. The words
        // are matched verbatim, spelling and case included, and the addresses do not follow the
        // put order.
        sourceMap.put("weather_icon_18x18_blowing_snow",-2081162086);
        sourceMap.put("weather_icon_18x18_clean",-2081176726);
        sourceMap.put("weather_icon_18x18_coulds",-2081175750);
        sourceMap.put("weather_icon_18x18_drizzle",-2081174774);
        sourceMap.put("weather_icon_18x18_foggy",-2081173798);
        sourceMap.put("weather_icon_18x18_freezing_rain",-2081161110);
        sourceMap.put("weather_icon_18x18_heavy_snow",-2081160134);
        sourceMap.put("weather_icon_18x18_hot",-2081172822);
        sourceMap.put("weather_icon_18x18_hurricane",-2081171846);
        sourceMap.put("weather_icon_18x18_mixed_rain_and_snow",-2081159158);
        sourceMap.put("weather_icon_18x18_not_available",-2081158182);
        sourceMap.put("weather_icon_18x18_Party_could_day",-2081157206);
        sourceMap.put("weather_icon_18x18_Party_could_night",-2081156230);
        sourceMap.put("weather_icon_18x18_scattered_thunders",-2081155254);
        sourceMap.put("weather_icon_18x18_showers",-2081170870);
        sourceMap.put("weather_icon_18x18_sleet",-2081169894);
        sourceMap.put("weather_icon_18x18_snow",-2081168918);
        sourceMap.put("weather_icon_18x18_snow_flurries",-2081154278);
        sourceMap.put("weather_icon_18x18_snow_showers",-2081153302);
        sourceMap.put("weather_icon_18x18_suuny",-2081167942);
        sourceMap.put("weather_icon_18x18_thundershowers",-2081166966);
        sourceMap.put("weather_icon_18x18_thunderstorms",-2081165990);
        sourceMap.put("weather_icon_18x18_tornado",-2081165014);
        sourceMap.put("weather_icon_18x18_typhoon",-2081164038);
        sourceMap.put("weather_icon_18x18_windy",-2081163062);
        // watchface_09 78x78 names in two sets: four "mid_left_low" keys and six "right" keys. The
        // "watchface_12_number_78x78_bg" put right after them is the only key with the 12 prefix.
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_battery",-2081152326);
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_data",-2081140154);
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_hr",-2081121898);
        sourceMap.put("watchface_09_custom_78x78_mid_left_low_sleep",-2081109726);
        sourceMap.put("watchface_09_custom_78x78_right_activity_time",-2081036694);
        sourceMap.put("watchface_09_custom_78x78_right_calorie",-2081097554);
        sourceMap.put("watchface_09_custom_78x78_right_distance",-2081085382);
        sourceMap.put("watchface_09_custom_78x78_right_hr",-2081073210);
        sourceMap.put("watchface_09_custom_78x78_right_sleep",-2081061038);
        sourceMap.put("watchface_09_custom_78x78_right_steps",-2081048866);
        sourceMap.put("watchface_12_number_78x78_bg",-2081024522);
        // Ten digit keys, 0 to 9, with addresses exactly 6088 apart. The keys are matched only as
        // spelled here, so the prefix must be reproduced character for character.
        sourceMap.put("watchface_09_cuntom_39x52_number_b_0",-2081006266);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_1",-2081000178);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_2",-2080994090);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_3",-2080988002);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_4",-2080981914);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_5",-2080975826);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_6",-2080969738);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_7",-2080963650);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_8",-2080957562);
        sourceMap.put("watchface_09_cuntom_39x52_number_b_9",-2080951474);
        // Six 32x32 icons and one 54x26 battery image for watchface_09.
        sourceMap.put("watchface_09_custom_32x32_activity_time",-2080930006);
        sourceMap.put("watchface_09_custom_32x32_calorie",-2080945386);
        sourceMap.put("watchface_09_custom_32x32_distance",-2080942310);
        sourceMap.put("watchface_09_custom_32x32_hr",-2080939234);
        sourceMap.put("watchface_09_custom_32x32_sleep",-2080936158);
        sourceMap.put("watchface_09_custom_32x32_steps",-2080933082);
        sourceMap.put("watchface_09_custom_54x26_battery",-2080926930);
        // Nine 180x180 interface images, with addresses exactly 64804 apart in put order.
        sourceMap.put("watchface_interface_180x180_01",-2080922714);
        sourceMap.put("watchface_interface_180x180_02",-2080857910);
        sourceMap.put("watchface_interface_180x180_03",-2080793106);
        sourceMap.put("watchface_interface_180x180_04",-2080728302);
        sourceMap.put("watchface_interface_180x180_05",-2080663498);
        sourceMap.put("watchface_interface_180x180_07",-2080598694);
        sourceMap.put("watchface_interface_180x180_08",-2080533890);
        sourceMap.put("watchface_interface_180x180_09",-2080469086);
        sourceMap.put("watchface_interface_180x180_10",-2080404282);
        // Twenty-five 28x28 weather icons indexed 00 to 24, each address 2356 above the previous
        // one. Unlike the 18x18 set, these keys carry numbers, so an index padded to two digits
        // forms the key; for example, 5 becomes "weather_icon_28x28_05", which returns
        // -2080262038.
        sourceMap.put("weather_icon_28x28_00",-2080273818);
        sourceMap.put("weather_icon_28x28_01",-2080271462);
        sourceMap.put("weather_icon_28x28_02",-2080269106);
        sourceMap.put("weather_icon_28x28_03",-2080266750);
        sourceMap.put("weather_icon_28x28_04",-2080264394);
        sourceMap.put("weather_icon_28x28_05",-2080262038);
        sourceMap.put("weather_icon_28x28_06",-2080259682);
        sourceMap.put("weather_icon_28x28_07",-2080257326);
        sourceMap.put("weather_icon_28x28_08",-2080254970);
        sourceMap.put("weather_icon_28x28_09",-2080252614);
        sourceMap.put("weather_icon_28x28_10",-2080250258);
        sourceMap.put("weather_icon_28x28_11",-2080247902);
        sourceMap.put("weather_icon_28x28_12",-2080245546);
        sourceMap.put("weather_icon_28x28_13",-2080243190);
        sourceMap.put("weather_icon_28x28_14",-2080240834);
        sourceMap.put("weather_icon_28x28_15",-2080238478);
        sourceMap.put("weather_icon_28x28_16",-2080236122);
        sourceMap.put("weather_icon_28x28_17",-2080233766);
        sourceMap.put("weather_icon_28x28_18",-2080231410);
        sourceMap.put("weather_icon_28x28_19",-2080229054);
        sourceMap.put("weather_icon_28x28_20",-2080226698);
        sourceMap.put("weather_icon_28x28_21",-2080224342);
        sourceMap.put("weather_icon_28x28_22",-2080221986);
        sourceMap.put("weather_icon_28x28_23",-2080219630);
        sourceMap.put("weather_icon_28x28_24",-2080217274);
        // The 72x72 set uses the same indexes, 00 to 24, with addresses 15556 apart. Index 24 maps
        // to the last put, -2079841574, while index 25 or the unpadded "weather_icon_72x72_5"
        // throws.
        sourceMap.put("weather_icon_72x72_00",-2080214918);
        sourceMap.put("weather_icon_72x72_01",-2080199362);
        sourceMap.put("weather_icon_72x72_02",-2080183806);
        sourceMap.put("weather_icon_72x72_03",-2080168250);
        sourceMap.put("weather_icon_72x72_04",-2080152694);
        sourceMap.put("weather_icon_72x72_05",-2080137138);
        sourceMap.put("weather_icon_72x72_06",-2080121582);
        sourceMap.put("weather_icon_72x72_07",-2080106026);
        sourceMap.put("weather_icon_72x72_08",-2080090470);
        sourceMap.put("weather_icon_72x72_09",-2080074914);
        sourceMap.put("weather_icon_72x72_10",-2080059358);
        sourceMap.put("weather_icon_72x72_11",-2080043802);
        sourceMap.put("weather_icon_72x72_12",-2080028246);
        sourceMap.put("weather_icon_72x72_13",-2080012690);
        sourceMap.put("weather_icon_72x72_14",-2079997134);
        sourceMap.put("weather_icon_72x72_15",-2079981578);
        sourceMap.put("weather_icon_72x72_16",-2079966022);
        sourceMap.put("weather_icon_72x72_17",-2079950466);
        sourceMap.put("weather_icon_72x72_18",-2079934910);
        sourceMap.put("weather_icon_72x72_19",-2079919354);
        sourceMap.put("weather_icon_72x72_20",-2079903798);
        sourceMap.put("weather_icon_72x72_21",-2079888242);
        sourceMap.put("weather_icon_72x72_22",-2079872686);
        sourceMap.put("weather_icon_72x72_23",-2079857130);
        sourceMap.put("weather_icon_72x72_24",-2079841574);
    }
}
