/*
 * Resolves a watch face resource id string to the fixed 32-bit address the device uses for that
 * resource, and acts as the device-resource check listener for the watch face manager. The
 * constructor fills one HashMap through initData with hard-coded id/address pairs, grouped by face
 * style: brief, classis, fui, bignumber, irregular, texture, fish and neon lights, plus plain
 * backgrounds, custom scales, activity icons and weather icons. checkDeviceResource then answers
 * each lookup from that map and throws PresenterException for any id that has no entry. The map is
 * the only state, and only initData writes to it.
 */
package cn.selnorex.iting.mvp.watchface.data;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.WatchFaceManager;

import java.util.HashMap;

/**
 * Maps watch face resource ids to their memory addresses on the device.
 */
public class WatchFaceDeviceSource implements WatchFaceManager.OnDeviceResourceCheckListener{


    /**
     * Id-to-address table that every lookup reads. The field initializer runs before the
     * constructor body, so the map already exists when initData writes into it. Keys are exact,
     * case-sensitive strings such as "weather_34x34_icon_22_ScatteredThunders". Values are boxed
     * Integers, so a missing key shows up as null on get and is not confused with a stored
     * address. Every address in the table is negative as a Java int, which means each one has its
     * top bit set as a 32-bit word.
     */
    private HashMap<String, Integer> sourceMap = new HashMap<>();

    /**
     * Has no parameters and does no work besides loading the table. Each new instance therefore
     * carries its own full copy of every pair, and no separate setup call is needed before the
     * instance is handed out as a listener.
     */
    public WatchFaceDeviceSource(){
        // Fills the map before the constructor returns. This guarantees that checkDeviceResource
        // never runs against an empty table: every id listed in initData resolves from the first
        // call onward.
        initData();
    }

    /**
     * Implements the listener callback from WatchFaceManager, so this object can be passed
     * wherever that interface is expected. It takes a resource id and returns the stored address,
     * or throws PresenterException when there is none. It never returns a default or sentinel
     * value, so the caller has to handle the exception path. For example, "cunstom_96x96_steps"
     * gives -2052776822, while a misspelled "custom_96x96_steps" has no entry and throws.
     */
    @Override public int checkDeviceResource(String resId) throws PresenterException {
        // HashMap.get accepts a null key. Because no null key is ever stored, a null resId also
        // produces null here, and the method ends up in the same exception branch as an unknown
        // id.
        Integer integer = sourceMap.get(resId);
        // Missing ids are reported rather than mapped to a default address. A new resource id used
        // elsewhere therefore fails loudly until a matching put is added to initData. The message
        // points the reader to the data configuration.
        if(integer == null)
            throw new PresenterException("根据resId找不到内存地址，请查看数据配置！");
        // Auto-unboxing to int cannot fail at this point, because the null case was handled above.
        // The negative value is returned unchanged, with no sign conversion, so a caller that
        // needs the unsigned form has to do that conversion itself.
        return integer;
    }

    /**
     * Loads every pair with HashMap.put, where a later put for the same key replaces the earlier
     * value. A second call, made through this public method, re-puts identical pairs and leaves
     * the contents unchanged. When adding a resource, the address must be written as a signed int
     * literal, because the values here sit below Integer.MIN_VALUE + 82,000,000 and would overflow
     * as positive literals. The insertion order has no effect on lookups, since HashMap keeps no
     * order.
     */
    public void initData(){

        // Opening group, and the smallest address in the table (-2065590674). Between consecutive
        // 390x390 entries the addresses rise by 304204. For example, the next line is -2065286470,
        // and -2065286470 − (-2065590674) = 304204.
        sourceMap.put("watchface_background_e_geometric_390x390",-2065590674);
        sourceMap.put("watchface_bg_390x390",-2065286470);
        // Where a 240x240 id comes next, the gap after it is 115204. For example, -2064867062 −
        // (-2064982266) = 115204, and the following 390x390 background then rises by 304204 again.
        sourceMap.put("watchface_interface_geometric_240x240",-2064982266);
        sourceMap.put("watchface_brief_390x390_background",-2064867062);
        sourceMap.put("watchface_interface_240x240_brief",-2064562858);
        // Start of the brief hour-hand frames, numbered 00 to 29. The steps between frames vary
        // with the size in each id. For example, 00 → 01 rises by 41188 and 01 → 02 rises by
        // 61348, so each frame's address has to be copied exactly rather than computed.
        sourceMap.put("watchface_brief_pointer_h_00_48x286",-2064447654);
        sourceMap.put("watchface_brief_pointer_h_01_72x284",-2064406466);
        sourceMap.put("watchface_brief_pointer_h_02_96x280",-2064345118);
        sourceMap.put("watchface_brief_pointer_h_03_120x272",-2064264474);
        sourceMap.put("watchface_brief_pointer_h_04_142x262",-2064166550);
        sourceMap.put("watchface_brief_pointer_h_05_162x248",-2064054934);
        sourceMap.put("watchface_brief_pointer_h_06_180x232",-2063934402);
        sourceMap.put("watchface_brief_pointer_h_07_196x214",-2063809118);
        sourceMap.put("watchface_brief_pointer_h_08_214x196",-2063683282);
        sourceMap.put("watchface_brief_pointer_h_09_232x180",-2063557446);
        sourceMap.put("watchface_brief_pointer_h_10_248x160",-2063432162);
        sourceMap.put("watchface_brief_pointer_h_11_262x140",-2063313118);
        sourceMap.put("watchface_brief_pointer_h_12_272x118",-2063203074);
        sourceMap.put("watchface_brief_pointer_h_13_280x96",-2063106782);
        sourceMap.put("watchface_brief_pointer_h_14_284x72",-2063026138);
        sourceMap.put("watchface_brief_pointer_h_15_286x48",-2062964790);
        sourceMap.put("watchface_brief_pointer_h_16_284x72",-2062923602);
        sourceMap.put("watchface_brief_pointer_h_17_280x96",-2062862254);
        sourceMap.put("watchface_brief_pointer_h_18_272x120",-2062781610);
        sourceMap.put("watchface_brief_pointer_h_19_262x142",-2062683686);
        sourceMap.put("watchface_brief_pointer_h_20_248x162",-2062572070);
        sourceMap.put("watchface_brief_pointer_h_21_232x180",-2062451538);
        sourceMap.put("watchface_brief_pointer_h_22_214x196",-2062326254);
        sourceMap.put("watchface_brief_pointer_h_23_196x214",-2062200418);
        sourceMap.put("watchface_brief_pointer_h_24_180x232",-2062074582);
        sourceMap.put("watchface_brief_pointer_h_25_160x248",-2061949298);
        sourceMap.put("watchface_brief_pointer_h_26_140x262",-2061830254);
        sourceMap.put("watchface_brief_pointer_h_27_118x272",-2061720210);
        sourceMap.put("watchface_brief_pointer_h_28_96x280",-2061623918);
        sourceMap.put("watchface_brief_pointer_h_29_72x284",-2061543274);
        // The brief minute hand follows directly after hour frame 29. -2061481926 − (-2061543274)
        // = 61348, which is the same step as brief hour 01 → 02 above.
        sourceMap.put("watchface_brief_pointer_m_00_46x340",-2061481926);
        sourceMap.put("watchface_brief_pointer_m_01_76x338",-2061435002);
        sourceMap.put("watchface_brief_pointer_m_02_106x332",-2061357934);
        sourceMap.put("watchface_brief_pointer_m_03_134x324",-2061252354);
        sourceMap.put("watchface_brief_pointer_m_04_162x310",-2061122102);
        sourceMap.put("watchface_brief_pointer_m_05_188x294",-2060971438);
        sourceMap.put("watchface_brief_pointer_m_06_210x276",-2060805618);
        sourceMap.put("watchface_brief_pointer_m_07_232x254",-2060631734);
        sourceMap.put("watchface_brief_pointer_m_08_254x232",-2060454946);
        sourceMap.put("watchface_brief_pointer_m_09_276x210",-2060278158);
        sourceMap.put("watchface_brief_pointer_m_10_294x188",-2060104274);
        sourceMap.put("watchface_brief_pointer_m_11_310x162",-2059938454);
        sourceMap.put("watchface_brief_pointer_m_12_322x134",-2059787790);
        sourceMap.put("watchface_brief_pointer_m_13_332x106",-2059658342);
        sourceMap.put("watchface_brief_pointer_m_14_338x76",-2059552762);
        sourceMap.put("watchface_brief_pointer_m_15_340x46",-2059475694);
        sourceMap.put("watchface_brief_pointer_m_16_338x76",-2059428770);
        sourceMap.put("watchface_brief_pointer_m_17_332x106",-2059351702);
        sourceMap.put("watchface_brief_pointer_m_18_322x134",-2059246122);
        sourceMap.put("watchface_brief_pointer_m_19_310x162",-2059116674);
        sourceMap.put("watchface_brief_pointer_m_20_294x188",-2058966010);
        sourceMap.put("watchface_brief_pointer_m_21_276x210",-2058800190);
        sourceMap.put("watchface_brief_pointer_m_22_254x232",-2058626306);
        sourceMap.put("watchface_brief_pointer_m_23_232x254",-2058449518);
        sourceMap.put("watchface_brief_pointer_m_24_210x276",-2058272730);
        sourceMap.put("watchface_brief_pointer_m_25_188x294",-2058098846);
        sourceMap.put("watchface_brief_pointer_m_26_162x310",-2057933026);
        sourceMap.put("watchface_brief_pointer_m_27_134x324",-2057782362);
        sourceMap.put("watchface_brief_pointer_m_28_106x332",-2057652110);
        sourceMap.put("watchface_brief_pointer_m_29_76x338",-2057546530);
        // The classis group starts 77068 above the last brief minute frame (-2057469462 −
        // (-2057546530)). It then uses the same 304204 and 115204 steps for its background and its
        // 240x240 entry as the brief group.
        sourceMap.put("watchface_classis_390x390_background",-2057469462);
        sourceMap.put("watchface_interface_240x240_classis",-2057165258);
        // The classis hour frames are smaller than the brief ones, so their steps are smaller. For
        // example, h_00 → h_01 rises by only 10828 (-2057039226 − (-2057050054)).
        sourceMap.put("watchface_classis_pointer_h_00_22x164",-2057050054);
        sourceMap.put("watchface_classis_pointer_h_01_28x164",-2057039226);
        sourceMap.put("watchface_classis_pointer_h_02_44x162",-2057025446);
        sourceMap.put("watchface_classis_pointer_h_03_60x158",-2057004058);
        sourceMap.put("watchface_classis_pointer_h_04_74x154",-2056975614);
        sourceMap.put("watchface_classis_pointer_h_05_90x146",-2056941422);
        sourceMap.put("watchface_classis_pointer_h_06_102x138",-2056901998);
        sourceMap.put("watchface_classis_pointer_h_07_116x128",-2056859766);
        sourceMap.put("watchface_classis_pointer_h_08_126x116",-2056815218);
        sourceMap.put("watchface_classis_pointer_h_09_136x104",-2056771366);
        sourceMap.put("watchface_classis_pointer_h_10_146x90",-2056728930);
        sourceMap.put("watchface_classis_pointer_h_11_152x76",-2056689506);
        sourceMap.put("watchface_classis_pointer_h_12_158x62",-2056654846);
        sourceMap.put("watchface_classis_pointer_h_13_162x46",-2056625454);
        sourceMap.put("watchface_classis_pointer_h_14_164x30",-2056603094);
        sourceMap.put("watchface_classis_pointer_h_15_164x22",-2056588330);
        sourceMap.put("watchface_classis_pointer_h_16_164x28",-2056577502);
        sourceMap.put("watchface_classis_pointer_h_17_162x44",-2056563722);
        sourceMap.put("watchface_classis_pointer_h_18_158x60",-2056542334);
        sourceMap.put("watchface_classis_pointer_h_19_154x74",-2056513890);
        sourceMap.put("watchface_classis_pointer_h_20_146x90",-2056479698);
        sourceMap.put("watchface_classis_pointer_h_21_138x102",-2056440274);
        sourceMap.put("watchface_classis_pointer_h_22_128x116",-2056398042);
        sourceMap.put("watchface_classis_pointer_h_23_116x126",-2056353494);
        sourceMap.put("watchface_classis_pointer_h_24_104x136",-2056309642);
        sourceMap.put("watchface_classis_pointer_h_25_90x146",-2056267206);
        sourceMap.put("watchface_classis_pointer_h_26_76x152",-2056227782);
        sourceMap.put("watchface_classis_pointer_h_27_62x158",-2056193122);
        sourceMap.put("watchface_classis_pointer_h_28_46x162",-2056163730);
        sourceMap.put("watchface_classis_pointer_h_29_30x164",-2056141370);
        // The minute frames continue upward without reset. m_00 sits 14764 above h_29 (-2056126606
        // − (-2056141370)).
        sourceMap.put("watchface_classis_pointer_m_00_14x318",-2056126606);
        sourceMap.put("watchface_classis_pointer_m_01_42x318",-2056113246);
        sourceMap.put("watchface_classis_pointer_m_02_74x312",-2056073174);
        sourceMap.put("watchface_classis_pointer_m_03_106x304",-2056003906);
        sourceMap.put("watchface_classis_pointer_m_04_136x294",-2055907230);
        sourceMap.put("watchface_classis_pointer_m_05_164x278",-2055787274);
        sourceMap.put("watchface_classis_pointer_m_06_192x262",-2055650494);
        sourceMap.put("watchface_classis_pointer_m_07_218x242",-2055499578);
        sourceMap.put("watchface_classis_pointer_m_08_240x218",-2055341306);
        sourceMap.put("watchface_classis_pointer_m_09_260x194",-2055184342);
        sourceMap.put("watchface_classis_pointer_m_10_278x166",-2055033018);
        sourceMap.put("watchface_classis_pointer_m_11_292x138",-2054894570);
        sourceMap.put("watchface_classis_pointer_m_12_304x108",-2054773678);
        sourceMap.put("watchface_classis_pointer_m_13_312x76",-2054675178);
        sourceMap.put("watchface_classis_pointer_m_14_316x44",-2054604038);
        sourceMap.put("watchface_classis_pointer_m_15_318x14",-2054562322);
        sourceMap.put("watchface_classis_pointer_m_16_318x42",-2054548962);
        sourceMap.put("watchface_classis_pointer_m_17_312x74",-2054508890);
        sourceMap.put("watchface_classis_pointer_m_18_304x106",-2054439622);
        sourceMap.put("watchface_classis_pointer_m_19_294x136",-2054342946);
        sourceMap.put("watchface_classis_pointer_m_20_278x164",-2054222990);
        sourceMap.put("watchface_classis_pointer_m_21_262x192",-2054086210);
        sourceMap.put("watchface_classis_pointer_m_22_242x218",-2053935294);
        sourceMap.put("watchface_classis_pointer_m_23_218x240",-2053777022);
        sourceMap.put("watchface_classis_pointer_m_24_194x260",-2053620058);
        sourceMap.put("watchface_classis_pointer_m_25_166x278",-2053468734);
        sourceMap.put("watchface_classis_pointer_m_26_138x292",-2053330286);
        sourceMap.put("watchface_classis_pointer_m_27_108x304",-2053209394);
        sourceMap.put("watchface_classis_pointer_m_28_76x312",-2053110894);
        sourceMap.put("watchface_classis_pointer_m_29_44x316",-2053039754);
        // Activity-style 96x96 icons, written with the "cunstom" spelling that lookups must match
        // exactly. This group starts 41716 above the last classis minute frame. Every step inside
        // the group is exactly 27652, for example -2052970386 − (-2052998038).
        sourceMap.put("cunstom_96x96_activity_time",-2052998038);
        sourceMap.put("cunstom_96x96_battery",-2052970386);
        sourceMap.put("cunstom_96x96_carlorie",-2052942734);
        sourceMap.put("cunstom_96x96_date",-2052915082);
        sourceMap.put("cunstom_96x96_distance",-2052887430);
        sourceMap.put("cunstom_96x96_heartrate",-2052859778);
        sourceMap.put("cunstom_96x96_pressure",-2052832126);
        sourceMap.put("cunstom_96x96_sleep",-2052804474);
        sourceMap.put("cunstom_96x96_steps",-2052776822);
        sourceMap.put("cunstom_96x96_weather",-2052749170);
        // Weekday entries are keyed 0sun through 6sat. The numeric prefix puts Sunday first in the
        // id, so an index-based id has to use 0 for Sunday. The 27652 step continues from the
        // entries above.
        sourceMap.put("cunstom_96x96_week_0sun",-2052721518);
        sourceMap.put("cunstom_96x96_week_1mon",-2052693866);
        sourceMap.put("cunstom_96x96_week_2tue",-2052666214);
        sourceMap.put("cunstom_96x96_week_3wed",-2052638562);
        sourceMap.put("cunstom_96x96_week_4thu",-2052610910);
        sourceMap.put("cunstom_96x96_week_5fri",-2052583258);
        sourceMap.put("cunstom_96x96_week_6sat",-2052555606);
        // The fui background follows the last weekday icon at the same 27652 step (-2052527954 −
        // (-2052555606)). The 240x240 fui entry then sits 304204 higher.
        sourceMap.put("watchface_fui_390x390_background",-2052527954);
        sourceMap.put("watchface_interface_240x240_fui",-2052223750);
        // The small 20x20 fui icons are packed 1204 apart, for example -2052107342 −
        // (-2052108546). The first of them is 115204 above the 240x240 entry.
        sourceMap.put("watchface_9_fui_battery_20x20",-2052108546);
        sourceMap.put("watchface_9_fui_calorise_20x20",-2052107342);
        sourceMap.put("watchface_9_fui_distance_20x20",-2052106138);
        sourceMap.put("watchface_9_fui_heart_20x20",-2052104934);
        sourceMap.put("watchface_9_fui_motion_duration_20x20",-2052103730);
        sourceMap.put("watchface_9_fui_sleep_20x20",-2052102526);
        sourceMap.put("watchface_9_fui_steps_20x20",-2052101322);
        // The fui hour frames begin 1204 after the last 20x20 icon (-2052100118 − (-2052101322)),
        // and the steps grow from there. For example, h_00 → h_01 rises by 8548.
        sourceMap.put("watchface_fui_pointer_h_00_16x178",-2052100118);
        sourceMap.put("watchface_fui_pointer_h_01_30x176",-2052091570);
        sourceMap.put("watchface_fui_pointer_h_02_46x174",-2052075726);
        sourceMap.put("watchface_fui_pointer_h_03_62x170",-2052051710);
        sourceMap.put("watchface_fui_pointer_h_04_80x164",-2052020086);
        sourceMap.put("watchface_fui_pointer_h_05_94x156",-2051980722);
        sourceMap.put("watchface_fui_pointer_h_06_110x146",-2051936726);
        sourceMap.put("watchface_fui_pointer_h_07_122x136",-2051888542);
        sourceMap.put("watchface_fui_pointer_h_08_134x124",-2051838762);
        sourceMap.put("watchface_fui_pointer_h_09_146x110",-2051788910);
        sourceMap.put("watchface_fui_pointer_h_10_156x96",-2051740726);
        sourceMap.put("watchface_fui_pointer_h_11_164x80",-2051695794);
        sourceMap.put("watchface_fui_pointer_h_12_170x64",-2051656430);
        sourceMap.put("watchface_fui_pointer_h_13_174x48",-2051623786);
        sourceMap.put("watchface_fui_pointer_h_14_176x30",-2051598726);
        sourceMap.put("watchface_fui_pointer_h_15_178x16",-2051582882);
        sourceMap.put("watchface_fui_pointer_h_16_176x30",-2051574334);
        sourceMap.put("watchface_fui_pointer_h_17_174x46",-2051558490);
        sourceMap.put("watchface_fui_pointer_h_18_170x62",-2051534474);
        sourceMap.put("watchface_fui_pointer_h_19_164x80",-2051502850);
        sourceMap.put("watchface_fui_pointer_h_20_156x94",-2051463486);
        sourceMap.put("watchface_fui_pointer_h_21_146x110",-2051419490);
        sourceMap.put("watchface_fui_pointer_h_22_136x122",-2051371306);
        sourceMap.put("watchface_fui_pointer_h_23_124x134",-2051321526);
        sourceMap.put("watchface_fui_pointer_h_24_110x146",-2051271674);
        sourceMap.put("watchface_fui_pointer_h_25_96x156",-2051223490);
        sourceMap.put("watchface_fui_pointer_h_26_80x164",-2051178558);
        sourceMap.put("watchface_fui_pointer_h_27_64x170",-2051139194);
        sourceMap.put("watchface_fui_pointer_h_28_48x174",-2051106550);
        sourceMap.put("watchface_fui_pointer_h_29_30x176",-2051081490);
        // The fui minute frames begin 15844 above hour frame 29 (-2051065646 − (-2051081490)).
        sourceMap.put("watchface_fui_pointer_m_00_24x282",-2051065646);
        sourceMap.put("watchface_fui_pointer_m_01_40x280",-2051045338);
        sourceMap.put("watchface_fui_pointer_m_02_68x276",-2051011734);
        sourceMap.put("watchface_fui_pointer_m_03_96x268",-2050955426);
        sourceMap.put("watchface_fui_pointer_m_04_122x258",-2050878238);
        sourceMap.put("watchface_fui_pointer_m_05_146x246",-2050783806);
        sourceMap.put("watchface_fui_pointer_m_06_170x230",-2050676054);
        sourceMap.put("watchface_fui_pointer_m_07_192x212",-2050558750);
        sourceMap.put("watchface_fui_pointer_m_08_212x192",-2050436634);
        sourceMap.put("watchface_fui_pointer_m_09_230x170",-2050314518);
        sourceMap.put("watchface_fui_pointer_m_10_246x146",-2050197214);
        sourceMap.put("watchface_fui_pointer_m_11_258x122",-2050089462);
        sourceMap.put("watchface_fui_pointer_m_12_270x94",-2049995030);
        sourceMap.put("watchface_fui_pointer_m_13_276x68",-2049918886);
        sourceMap.put("watchface_fui_pointer_m_14_280x40",-2049862578);
        sourceMap.put("watchface_fui_pointer_m_15_282x24",-2049828974);
        sourceMap.put("watchface_fui_pointer_m_16_280x40",-2049808666);
        sourceMap.put("watchface_fui_pointer_m_17_276x68",-2049775062);
        sourceMap.put("watchface_fui_pointer_m_18_270x96",-2049718754);
        sourceMap.put("watchface_fui_pointer_m_19_258x122",-2049640990);
        sourceMap.put("watchface_fui_pointer_m_20_246x146",-2049546558);
        sourceMap.put("watchface_fui_pointer_m_21_230x170",-2049438806);
        sourceMap.put("watchface_fui_pointer_m_22_212x192",-2049321502);
        sourceMap.put("watchface_fui_pointer_m_23_192x212",-2049199386);
        sourceMap.put("watchface_fui_pointer_m_24_170x230",-2049077270);
        sourceMap.put("watchface_fui_pointer_m_25_146x246",-2048959966);
        sourceMap.put("watchface_fui_pointer_m_26_122x258",-2048852214);
        sourceMap.put("watchface_fui_pointer_m_27_94x270",-2048757782);
        sourceMap.put("watchface_fui_pointer_m_28_68x276",-2048681638);
        sourceMap.put("watchface_fui_pointer_m_29_40x280",-2048625330);
        // The bignumber group starts 33604 above the last fui minute frame. It uses the 304204 and
        // 115204 background and 240x240 steps.
        sourceMap.put("watchface_bignumber_390x390_background",-2048591726);
        sourceMap.put("watchface_interface_fui_bignumber_240x240",-2048287522);
        // The 11x15 digit images step by a constant 499. For example, digit 1 is -2048171819 and
        // digit 0 is -2048172318. The digit in the id suffix matches the position in that run.
        sourceMap.put("watchface_bignumber_numebers_11x15_0",-2048172318);
        sourceMap.put("watchface_bignumber_numebers_11x15_1",-2048171819);
        sourceMap.put("watchface_bignumber_numebers_11x15_2",-2048171320);
        sourceMap.put("watchface_bignumber_numebers_11x15_3",-2048170821);
        sourceMap.put("watchface_bignumber_numebers_11x15_4",-2048170322);
        sourceMap.put("watchface_bignumber_numebers_11x15_5",-2048169823);
        sourceMap.put("watchface_bignumber_numebers_11x15_6",-2048169324);
        sourceMap.put("watchface_bignumber_numebers_11x15_7",-2048168825);
        sourceMap.put("watchface_bignumber_numebers_11x15_8",-2048168326);
        sourceMap.put("watchface_bignumber_numebers_11x15_9",-2048167827);
        // The 75x97 digits follow 499 after the last small digit. They then step by a constant
        // 21829, for example -2048145499 − (-2048167328).
        sourceMap.put("watchface_bignumber_numebers_75x97_0",-2048167328);
        sourceMap.put("watchface_bignumber_numebers_75x97_1",-2048145499);
        sourceMap.put("watchface_bignumber_numebers_75x97_2",-2048123670);
        sourceMap.put("watchface_bignumber_numebers_75x97_3",-2048101841);
        sourceMap.put("watchface_bignumber_numebers_75x97_4",-2048080012);
        sourceMap.put("watchface_bignumber_numebers_75x97_5",-2048058183);
        sourceMap.put("watchface_bignumber_numebers_75x97_6",-2048036354);
        sourceMap.put("watchface_bignumber_numebers_75x97_7",-2048014525);
        sourceMap.put("watchface_bignumber_numebers_75x97_8",-2047992696);
        sourceMap.put("watchface_bignumber_numebers_75x97_9",-2047970867);
        // The 26x26 activity icons begin 21829 after the 75x97 digit 9 and then step by 2032 each.
        sourceMap.put("watchface_5_fui_bignumbers_battery_26x26",-2047949038);
        sourceMap.put("watchface_5_fui_bignumbers_calorise_26x26",-2047947006);
        sourceMap.put("watchface_5_fui_bignumbers_distance_26x26",-2047944974);
        sourceMap.put("watchface_5_fui_bignumbers_heartrate_26x26",-2047942942);
        sourceMap.put("watchface_5_fui_bignumbers_motion_duration_26x26",-2047940910);
        sourceMap.put("watchface_5_fui_bignumbers_sleep_26x26",-2047938878);
        sourceMap.put("watchface_5_fui_bignumbers_steps_26x26",-2047936846);
        // The weather icons are listed here, but their addresses (about -2019.1 million) lie above
        // everything else in the table. The first one is 46924 above the last fish second-hand
        // frame at -2019210278. Inside the group the step is a constant 3472. Entry 25, the last
        // one, holds the largest address in the map, -2019076554.
        sourceMap.put("weather_34x34_icon_00_tornado",-2019163354);
        sourceMap.put("weather_34x34_icon_01_typhoon",-2019159882);
        sourceMap.put("weather_34x34_icon_02_hurricane",-2019156410);
        sourceMap.put("weather_34x34_icon_03_thunderstorms",-2019152938);
        sourceMap.put("weather_34x34_icon_04_mixed_rain_and_snow",-2019149466);
        sourceMap.put("weather_34x34_icon_05_not_available",-2019145994);
        sourceMap.put("weather_34x34_icon_06_freezing_rain",-2019142522);
        sourceMap.put("weather_34x34_icon_07_drizzle",-2019139050);
        sourceMap.put("weather_34x34_icon_08_showers",-2019135578);
        sourceMap.put("weather_34x34_icon_09_snow_flurries",-2019132106);
        sourceMap.put("weather_34x34_icon_10_blowing_snow",-2019128634);
        sourceMap.put("weather_34x34_icon_11_snow",-2019125162);
        sourceMap.put("weather_34x34_icon_12_sleet",-2019121690);
        sourceMap.put("weather_34x34_icon_13_foggy",-2019118218);
        sourceMap.put("weather_34x34_icon_14_windy",-2019114746);
        sourceMap.put("weather_34x34_icon_15_cloudy",-2019111274);
        sourceMap.put("weather_34x34_icon_16_partly_cloudy_night",-2019107802);
        sourceMap.put("weather_34x34_icon_17_partly_cloudy_day",-2019104330);
        sourceMap.put("weather_34x34_icon_18_clear_night",-2019100858);
        sourceMap.put("weather_34x34_icon_19_sunny",-2019097386);
        sourceMap.put("weather_34x34_icon_20_thundershowers",-2019093914);
        sourceMap.put("weather_34x34_icon_21_hot",-2019090442);
        sourceMap.put("weather_34x34_icon_22_ScatteredThunders",-2019086970);
        sourceMap.put("weather_34x34_icon_23_snow_showers",-2019083498);
        sourceMap.put("weather_34x34_icon_24_heavy_snow",-2019080026);
        sourceMap.put("weather_34x34_icon_25_hail",-2019076554);
        // The address sequence resumes from the 26x26 icons rather than from the weather block.
        // -2047934814 − (-2047936846) = 2032, the same step as inside that icon run.
        sourceMap.put("watchface_interface_240x240_irregular",-2047934814);
        sourceMap.put("watchface_irregular_390x390_background",-2047819610);
        // The irregular scale numbers are listed in string order of their ids rather than by the
        // trailing number. Their addresses still rise in the listed order, and the steps are
        // uneven, for example 27004 between the first two.
        sourceMap.put("watchface_irregular_scale_numbers_100x90_2",-2047515406);
        sourceMap.put("watchface_irregular_scale_numbers_116x107_8",-2047488402);
        sourceMap.put("watchface_irregular_scale_numbers_124x96_3",-2047451162);
        sourceMap.put("watchface_irregular_scale_numbers_138x159_11",-2047415446);
        sourceMap.put("watchface_irregular_scale_numbers_144x151_7",-2047349616);
        sourceMap.put("watchface_irregular_scale_numbers_74x74_4",-2047284380);
        sourceMap.put("watchface_irregular_scale_numbers_76x111_1",-2047267948);
        sourceMap.put("watchface_irregular_scale_numbers_76x97_6",-2047242636);
        sourceMap.put("watchface_irregular_scale_numbers_83x58_12",-2047220516);
        sourceMap.put("watchface_irregular_scale_numbers_91x82_10",-2047206070);
        sourceMap.put("watchface_irregular_scale_numbers_94x108_5",-2047183680);
        sourceMap.put("watchface_irregular_scale_numbers_96x95_9",-2047153220);
        // The irregular hour frames begin 27364 after the last scale number, at -2047125856 −
        // (-2047153220).
        sourceMap.put("watchface_irregular_pointer_h_00_38x180",-2047125856);
        sourceMap.put("watchface_irregular_pointer_h_01_52x180",-2047105332);
        sourceMap.put("watchface_irregular_pointer_h_02_68x178",-2047077248);
        sourceMap.put("watchface_irregular_pointer_h_03_82x174",-2047040932);
        sourceMap.put("watchface_irregular_pointer_h_04_98x170",-2046998124);
        sourceMap.put("watchface_irregular_pointer_h_05_112x164",-2046948140);
        sourceMap.put("watchface_irregular_pointer_h_06_124x156",-2046893032);
        sourceMap.put("watchface_irregular_pointer_h_07_136x146",-2046834996);
        sourceMap.put("watchface_irregular_pointer_h_08_146x136",-2046775424);
        sourceMap.put("watchface_irregular_pointer_h_09_156x124",-2046715852);
        sourceMap.put("watchface_irregular_pointer_h_10_164x112",-2046657816);
        sourceMap.put("watchface_irregular_pointer_h_11_170x98",-2046602708);
        sourceMap.put("watchface_irregular_pointer_h_12_174x84",-2046552724);
        sourceMap.put("watchface_irregular_pointer_h_13_178x68",-2046508872);
        sourceMap.put("watchface_irregular_pointer_h_14_180x54",-2046472556);
        sourceMap.put("watchface_irregular_pointer_h_15_180x38",-2046443392);
        sourceMap.put("watchface_irregular_pointer_h_16_180x52",-2046422868);
        sourceMap.put("watchface_irregular_pointer_h_17_178x68",-2046394784);
        sourceMap.put("watchface_irregular_pointer_h_18_174x84",-2046358468);
        sourceMap.put("watchface_irregular_pointer_h_19_170x98",-2046314616);
        sourceMap.put("watchface_irregular_pointer_h_20_164x112",-2046264632);
        sourceMap.put("watchface_irregular_pointer_h_21_156x124",-2046209524);
        sourceMap.put("watchface_irregular_pointer_h_22_146x136",-2046151488);
        sourceMap.put("watchface_irregular_pointer_h_23_136x146",-2046091916);
        sourceMap.put("watchface_irregular_pointer_h_24_124x156",-2046032344);
        sourceMap.put("watchface_irregular_pointer_h_25_112x164",-2045974308);
        sourceMap.put("watchface_irregular_pointer_h_26_98x170",-2045919200);
        sourceMap.put("watchface_irregular_pointer_h_27_84x174",-2045869216);
        sourceMap.put("watchface_irregular_pointer_h_28_68x178",-2045825364);
        sourceMap.put("watchface_irregular_pointer_h_29_52x180",-2045789048);
        // The irregular minute frames begin 28084 above hour frame 29 (-2045760964 −
        // (-2045789048)).
        sourceMap.put("watchface_irregular_pointer_m_00_32x266",-2045760964);
        sourceMap.put("watchface_irregular_pointer_m_01_56x266",-2045735424);
        sourceMap.put("watchface_irregular_pointer_m_02_80x262",-2045690732);
        sourceMap.put("watchface_irregular_pointer_m_03_104x256",-2045627848);
        sourceMap.put("watchface_irregular_pointer_m_04_130x248",-2045547972);
        sourceMap.put("watchface_irregular_pointer_m_05_152x238",-2045451248);
        sourceMap.put("watchface_irregular_pointer_m_06_172x224",-2045342716);
        sourceMap.put("watchface_irregular_pointer_m_07_192x210",-2045227128);
        sourceMap.put("watchface_irregular_pointer_m_08_210x192",-2045106164);
        sourceMap.put("watchface_irregular_pointer_m_09_224x172",-2044985200);
        sourceMap.put("watchface_irregular_pointer_m_10_238x150",-2044869612);
        sourceMap.put("watchface_irregular_pointer_m_11_248x128",-2044762508);
        sourceMap.put("watchface_irregular_pointer_m_12_258x104",-2044667272);
        sourceMap.put("watchface_irregular_pointer_m_13_262x80",-2044586772);
        sourceMap.put("watchface_irregular_pointer_m_14_266x54",-2044523888);
        sourceMap.put("watchface_irregular_pointer_m_15_266x32",-2044480792);
        sourceMap.put("watchface_irregular_pointer_m_16_266x56",-2044455252);
        sourceMap.put("watchface_irregular_pointer_m_17_262x82",-2044410560);
        sourceMap.put("watchface_irregular_pointer_m_18_256x106",-2044346104);
        sourceMap.put("watchface_irregular_pointer_m_19_248x130",-2044264692);
        sourceMap.put("watchface_irregular_pointer_m_20_238x152",-2044167968);
        sourceMap.put("watchface_irregular_pointer_m_21_224x174",-2044059436);
        sourceMap.put("watchface_irregular_pointer_m_22_208x192",-2043942504);
        sourceMap.put("watchface_irregular_pointer_m_23_192x210",-2043822692);
        sourceMap.put("watchface_irregular_pointer_m_24_172x226",-2043701728);
        sourceMap.put("watchface_irregular_pointer_m_25_150x238",-2043585108);
        sourceMap.put("watchface_irregular_pointer_m_26_128x250",-2043478004);
        sourceMap.put("watchface_irregular_pointer_m_27_104x258",-2043382000);
        sourceMap.put("watchface_irregular_pointer_m_28_80x262",-2043301500);
        sourceMap.put("watchface_irregular_pointer_m_29_54x266",-2043238616);
        // The texture group starts 43096 above the last irregular minute frame. Here the 240x240
        // entry comes before the 390x390 background, and the background starts 115204 higher.
        sourceMap.put("watchface_interface_240x240_texture",-2043195520);
        sourceMap.put("watchface_texture_390x390_background",-2043080316);
        // The texture hour frames start 304204 after the background. h_00 → h_01 then rises by
        // 12952.
        sourceMap.put("watchface_texture_pointer_h_00_26x166",-2042776112);
        sourceMap.put("watchface_texture_pointer_h_01_40x166",-2042763160);
        sourceMap.put("watchface_texture_pointer_h_02_54x164",-2042743236);
        sourceMap.put("watchface_texture_pointer_h_03_68x160",-2042716664);
        sourceMap.put("watchface_texture_pointer_h_04_82x154",-2042684020);
        sourceMap.put("watchface_texture_pointer_h_05_96x148",-2042646132);
        sourceMap.put("watchface_texture_pointer_h_06_108x140",-2042603504);
        sourceMap.put("watchface_texture_pointer_h_07_120x130",-2042558140);
        sourceMap.put("watchface_texture_pointer_h_08_130x120",-2042511336);
        sourceMap.put("watchface_texture_pointer_h_09_140x108",-2042464532);
        sourceMap.put("watchface_texture_pointer_h_10_148x96",-2042419168);
        sourceMap.put("watchface_texture_pointer_h_11_154x82",-2042376540);
        sourceMap.put("watchface_texture_pointer_h_12_160x68",-2042338652);
        sourceMap.put("watchface_texture_pointer_h_13_164x54",-2042306008);
        sourceMap.put("watchface_texture_pointer_h_14_166x40",-2042279436);
        sourceMap.put("watchface_texture_pointer_h_15_166x26",-2042259512);
        sourceMap.put("watchface_texture_pointer_h_16_166x40",-2042246560);
        sourceMap.put("watchface_texture_pointer_h_17_164x54",-2042226636);
        sourceMap.put("watchface_texture_pointer_h_18_160x68",-2042200064);
        sourceMap.put("watchface_texture_pointer_h_19_154x82",-2042167420);
        sourceMap.put("watchface_texture_pointer_h_20_148x96",-2042129532);
        sourceMap.put("watchface_texture_pointer_h_21_140x108",-2042086904);
        sourceMap.put("watchface_texture_pointer_h_22_130x120",-2042041540);
        sourceMap.put("watchface_texture_pointer_h_23_120x130",-2041994736);
        sourceMap.put("watchface_texture_pointer_h_24_108x140",-2041947932);
        sourceMap.put("watchface_texture_pointer_h_25_96x148",-2041902568);
        sourceMap.put("watchface_texture_pointer_h_26_82x154",-2041859940);
        sourceMap.put("watchface_texture_pointer_h_27_68x160",-2041822052);
        sourceMap.put("watchface_texture_pointer_h_28_54x164",-2041789408);
        sourceMap.put("watchface_texture_pointer_h_29_40x166",-2041762836);
        // The texture minute frames begin 19924 above hour frame 29 (-2041742912 − (-2041762836)).
        sourceMap.put("watchface_texture_pointer_m_00_18x254",-2041742912);
        sourceMap.put("watchface_texture_pointer_m_01_42x252",-2041729192);
        sourceMap.put("watchface_texture_pointer_m_02_68x248",-2041697436);
        sourceMap.put("watchface_texture_pointer_m_03_90x242",-2041646840);
        sourceMap.put("watchface_texture_pointer_m_04_114x232",-2041581496);
        sourceMap.put("watchface_texture_pointer_m_05_136x222",-2041502148);
        sourceMap.put("watchface_texture_pointer_m_06_156x208",-2041411568);
        sourceMap.put("watchface_texture_pointer_m_07_176x192",-2041314220);
        sourceMap.put("watchface_texture_pointer_m_08_194x174",-2041212840);
        sourceMap.put("watchface_texture_pointer_m_09_208x156",-2041111568);
        sourceMap.put("watchface_texture_pointer_m_10_222x136",-2041014220);
        sourceMap.put("watchface_texture_pointer_m_11_234x114",-2040923640);
        sourceMap.put("watchface_texture_pointer_m_12_242x90",-2040843608);
        sourceMap.put("watchface_texture_pointer_m_13_248x66",-2040778264);
        sourceMap.put("watchface_texture_pointer_m_14_252x42",-2040729156);
        sourceMap.put("watchface_texture_pointer_m_15_254x18",-2040697400);
        sourceMap.put("watchface_texture_pointer_m_16_252x42",-2040683680);
        sourceMap.put("watchface_texture_pointer_m_17_248x68",-2040651924);
        sourceMap.put("watchface_texture_pointer_m_18_242x90",-2040601328);
        sourceMap.put("watchface_texture_pointer_m_19_232x114",-2040535984);
        sourceMap.put("watchface_texture_pointer_m_20_222x136",-2040456636);
        sourceMap.put("watchface_texture_pointer_m_21_208x156",-2040366056);
        sourceMap.put("watchface_texture_pointer_m_22_192x176",-2040268708);
        sourceMap.put("watchface_texture_pointer_m_23_174x194",-2040167328);
        sourceMap.put("watchface_texture_pointer_m_24_156x208",-2040066056);
        sourceMap.put("watchface_texture_pointer_m_25_136x222",-2039968708);
        sourceMap.put("watchface_texture_pointer_m_26_114x234",-2039878128);
        sourceMap.put("watchface_texture_pointer_m_27_90x242",-2039798096);
        sourceMap.put("watchface_texture_pointer_m_28_66x248",-2039732752);
        sourceMap.put("watchface_texture_pointer_m_29_42x252",-2039683644);
        // These entries are listed out of address order. This interface entry lies above all
        // twenty red and white digit entries below it: it sits 37636 after white digit 9
        // (-2038899168 − (-2038936804)).
        sourceMap.put("watchface_bignumbers_interface_240x240",-2038899168);
        // The red and yellow line images follow the interface entry at 115204. They are 50035
        // apart, and the yellow one is followed by the 34x34 icons on the line after the white
        // digits, again 50035 later.
        sourceMap.put("watchface_bignumbers_line_109x153_red",-2038783964);
        sourceMap.put("watchface_bignumbers_line_109x153_yellow",-2038733929);
        // The red digits sit directly after the texture minute frames: 31756 above m_29, at
        // -2039651888 − (-2039683644). They step by a constant 37636 for digits 0 to 9.
        sourceMap.put("watchface_bignumbers_red_number_0_98x128",-2039651888);
        sourceMap.put("watchface_bignumbers_red_number_1_98x128",-2039614252);
        sourceMap.put("watchface_bignumbers_red_number_2_98x128",-2039576616);
        sourceMap.put("watchface_bignumbers_red_number_3_98x128",-2039538980);
        sourceMap.put("watchface_bignumbers_red_number_4_98x128",-2039501344);
        sourceMap.put("watchface_bignumbers_red_number_5_98x128",-2039463708);
        sourceMap.put("watchface_bignumbers_red_number_6_98x128",-2039426072);
        sourceMap.put("watchface_bignumbers_red_number_7_98x128",-2039388436);
        sourceMap.put("watchface_bignumbers_red_number_8_98x128",-2039350800);
        sourceMap.put("watchface_bignumbers_red_number_9_98x128",-2039313164);
        // The white digits continue the same 37636 step straight on from red digit 9, at
        // -2039275528 − (-2039313164).
        sourceMap.put("watchface_bignumbers_white_number_0_98x128",-2039275528);
        sourceMap.put("watchface_bignumbers_white_number_1_98x128",-2039237892);
        sourceMap.put("watchface_bignumbers_white_number_2_98x128",-2039200256);
        sourceMap.put("watchface_bignumbers_white_number_3_98x128",-2039162620);
        sourceMap.put("watchface_bignumbers_white_number_4_98x128",-2039124984);
        sourceMap.put("watchface_bignumbers_white_number_5_98x128",-2039087348);
        sourceMap.put("watchface_bignumbers_white_number_6_98x128",-2039049712);
        sourceMap.put("watchface_bignumbers_white_number_7_98x128",-2039012076);
        sourceMap.put("watchface_bignumbers_white_number_8_98x128",-2038974440);
        sourceMap.put("watchface_bignumbers_white_number_9_98x128",-2038936804);
        // These 34x34 activity icons use the same 3472 step as the weather icons, for example
        // -2038680422 − (-2038683894).
        sourceMap.put("watchface_bignumbers_battery_34x34",-2038683894);
        sourceMap.put("watchface_bignumbers_cal_34x34",-2038680422);
        sourceMap.put("watchface_bignumbers_distance_34x34",-2038676950);
        sourceMap.put("watchface_bignumbers_heartrate_34x34",-2038673478);
        sourceMap.put("watchface_bignumbers_motion_duration_34x34",-2038670006);
        sourceMap.put("watchface_bignumbers_sleep_34x34",-2038666534);
        sourceMap.put("watchface_bignumbers_step_34x34",-2038663062);
        // The neon-light digits start 3472 after the last 34x34 icon. Blue 0 through pink 9 then
        // step by a constant 30244 with no break between colours.
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_0_84x120",-2038659590);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_1_84x120",-2038629346);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_2_84x120",-2038599102);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_3_84x120",-2038568858);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_4_84x120",-2038538614);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_5_84x120",-2038508370);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_6_84x120",-2038478126);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_7_84x120",-2038447882);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_8_84x120",-2038417638);
        sourceMap.put("watchface_bignumbers_neonlights_number_blue_9_84x120",-2038387394);
        // Pink 0 follows blue 9 at the same 30244 (-2038357150 − (-2038387394)), so the two
        // colours form one unbroken run.
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_0_84x120",-2038357150);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_1_84x120",-2038326906);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_2_84x120",-2038296662);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_3_84x120",-2038266418);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_4_84x120",-2038236174);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_5_84x120",-2038205930);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_6_84x120",-2038175686);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_7_84x120",-2038145442);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_8_84x120",-2038115198);
        sourceMap.put("watchface_bignumbers_neonlights_number_pink_9_84x120",-2038084954);
        // The neon background sits 30244 after pink 9. The 240x240 neon interface entry is 304204
        // above the background, and the first plain background is 115204 above the interface.
        sourceMap.put("watchface_bignumbers_neon_lights_390x390_background",-2038054710);
        sourceMap.put("watchface_interface_bignumbers_neon_lights_240x240",-2037750506);
        // The plain backgrounds are listed in string order of their ids (1, 10, 11, 12, 13, 2, …,
        // 9). Their addresses rise by 304204 in that same listed order, so background_390x390_2 is
        // above background_390x390_13 and not adjacent to 1.
        sourceMap.put("background_390x390_1",-2037635302);
        sourceMap.put("background_390x390_10",-2037331098);
        sourceMap.put("background_390x390_11",-2037026894);
        sourceMap.put("background_390x390_12",-2036722690);
        sourceMap.put("background_390x390_13",-2036418486);
        sourceMap.put("background_390x390_2",-2036114282);
        sourceMap.put("background_390x390_3",-2035810078);
        sourceMap.put("background_390x390_4",-2035505874);
        sourceMap.put("background_390x390_5",-2035201670);
        sourceMap.put("background_390x390_6",-2034897466);
        sourceMap.put("background_390x390_7",-2034593262);
        sourceMap.put("background_390x390_8",-2034289058);
        sourceMap.put("background_390x390_9",-2033984854);
        // The custom scale overlays start 304204 after background 9. Inside this group they step
        // by a constant 456304, for example -2033224346 − (-2033680650).
        sourceMap.put("custom_scale_390x390_B_1",-2033680650);
        sourceMap.put("custom_scale_390x390_B_2",-2033224346);
        sourceMap.put("custom_scale_390x390_B_3",-2032768042);
        sourceMap.put("custom_scale_390x390_B_4",-2032311738);
        sourceMap.put("custom_scale_390x390_B_5",-2031855434);
        sourceMap.put("custom_scale_390x390_B_6",-2031399130);
        // The w-suffixed scales continue the same 456304 step straight on from B_6, with no gap
        // between the two letter sets.
        sourceMap.put("custom_scale_390x390_w_1",-2030942826);
        sourceMap.put("custom_scale_390x390_w_2",-2030486522);
        sourceMap.put("custom_scale_390x390_w_3",-2030030218);
        sourceMap.put("custom_scale_390x390_w_4",-2029573914);
        sourceMap.put("custom_scale_390x390_w_5",-2029117610);
        sourceMap.put("custom_scale_390x390_w_6",-2028661306);
        // The fish group starts 456304 after the last w scale. The 240x240 entry comes first
        // again, and the background sits 115204 above it.
        sourceMap.put("watchface_fish_240x240",-2028205002);
        sourceMap.put("watchface_fish_background_390x390",-2028089798);
        // The fish hour frames start 304204 after the background. Their steps grow from 10852
        // between frames 00 and 01.
        sourceMap.put("watchface_fish_hourdhand_00_16x226",-2027785594);
        sourceMap.put("watchface_fish_hourdhand_01_38x224",-2027774742);
        sourceMap.put("watchface_fish_hourdhand_02_60x222",-2027749202);
        sourceMap.put("watchface_fish_hourdhand_03_82x216",-2027709238);
        sourceMap.put("watchface_fish_hourdhand_04_102x208",-2027656098);
        sourceMap.put("watchface_fish_hourdhand_05_122x200",-2027592446);
        sourceMap.put("watchface_fish_hourdhand_06_142x188",-2027519242);
        sourceMap.put("watchface_fish_hourdhand_07_158x174",-2027439150);
        sourceMap.put("watchface_fish_hourdhand_08_174x158",-2027356670);
        sourceMap.put("watchface_fish_hourdhand_09_188x142",-2027274190);
        sourceMap.put("watchface_fish_hourdhand_10_200x122",-2027194098);
        sourceMap.put("watchface_fish_hourdhand_11_210x102",-2027120894);
        sourceMap.put("watchface_fish_hourdhand_12_216x82",-2027056630);
        sourceMap.put("watchface_fish_hourdhand_13_222x60",-2027003490);
        sourceMap.put("watchface_fish_hourdhand_14_224x38",-2026963526);
        sourceMap.put("watchface_fish_hourdhand_15_226x16",-2026937986);
        sourceMap.put("watchface_fish_hourdhand_16_224x38",-2026927134);
        sourceMap.put("watchface_fish_hourdhand_17_222x60",-2026901594);
        sourceMap.put("watchface_fish_hourdhand_18_216x82",-2026861630);
        sourceMap.put("watchface_fish_hourdhand_19_210x102",-2026808490);
        sourceMap.put("watchface_fish_hourdhand_20_200x122",-2026744226);
        sourceMap.put("watchface_fish_hourdhand_21_188x142",-2026671022);
        sourceMap.put("watchface_fish_hourdhand_22_174x158",-2026590930);
        sourceMap.put("watchface_fish_hourdhand_23_158x174",-2026508450);
        sourceMap.put("watchface_fish_hourdhand_24_142x188",-2026425970);
        sourceMap.put("watchface_fish_hourdhand_25_122x200",-2026345878);
        sourceMap.put("watchface_fish_hourdhand_26_102x208",-2026272674);
        sourceMap.put("watchface_fish_hourdhand_27_82x216",-2026209022);
        sourceMap.put("watchface_fish_hourdhand_28_60x222",-2026155882);
        sourceMap.put("watchface_fish_hourdhand_29_38x224",-2026115918);
        // The fish minute frames start 25540 above hour frame 29 (-2026090378 − (-2026115918)).
        sourceMap.put("watchface_fish_minutehand_00_14x326",-2026090378);
        sourceMap.put("watchface_fish_minutehand_01_46x324",-2026076682);
        sourceMap.put("watchface_fish_minutehand_02_78x320",-2026031966);
        sourceMap.put("watchface_fish_minutehand_03_110x310",-2025957082);
        sourceMap.put("watchface_fish_minutehand_04_142x300",-2025854778);
        sourceMap.put("watchface_fish_minutehand_05_170x284",-2025726974);
        sourceMap.put("watchface_fish_minutehand_06_198x268",-2025582130);
        sourceMap.put("watchface_fish_minutehand_07_224x246",-2025422934);
        sourceMap.put("watchface_fish_minutehand_08_246x224",-2025257618);
        sourceMap.put("watchface_fish_minutehand_09_268x198",-2025092302);
        sourceMap.put("watchface_fish_minutehand_10_284x170",-2024933106);
        sourceMap.put("watchface_fish_minutehand_11_300x142",-2024788262);
        sourceMap.put("watchface_fish_minutehand_12_310x110",-2024660458);
        sourceMap.put("watchface_fish_minutehand_13_320x78",-2024558154);
        sourceMap.put("watchface_fish_minutehand_14_324x46",-2024483270);
        sourceMap.put("watchface_fish_minutehand_15_326x14",-2024438554);
        sourceMap.put("watchface_fish_minutehand_16_324x46",-2024424858);
        sourceMap.put("watchface_fish_minutehand_17_320x78",-2024380142);
        sourceMap.put("watchface_fish_minutehand_18_310x110",-2024305258);
        sourceMap.put("watchface_fish_minutehand_19_300x142",-2024202954);
        sourceMap.put("watchface_fish_minutehand_20_284x170",-2024075150);
        sourceMap.put("watchface_fish_minutehand_21_268x198",-2023930306);
        sourceMap.put("watchface_fish_minutehand_22_246x224",-2023771110);
        sourceMap.put("watchface_fish_minutehand_23_224x246",-2023605794);
        sourceMap.put("watchface_fish_minutehand_24_198x268",-2023440478);
        sourceMap.put("watchface_fish_minutehand_25_170x284",-2023281282);
        sourceMap.put("watchface_fish_minutehand_26_142x300",-2023136438);
        sourceMap.put("watchface_fish_minutehand_27_110x310",-2023008634);
        sourceMap.put("watchface_fish_minutehand_28_78x320",-2022906330);
        sourceMap.put("watchface_fish_minutehand_29_46x324",-2022831446);
        // The fish group has a third set of 30 frames, for the second hand. It starts 44716 above
        // the last minute frame, at -2022786730 − (-2022831446).
        sourceMap.put("watchface_fish_secondhand_00_16x340",-2022786730);
        sourceMap.put("watchface_fish_secondhand_01_46x340",-2022770406);
        sourceMap.put("watchface_fish_secondhand_02_80x338",-2022723482);
        sourceMap.put("watchface_fish_secondhand_03_114x328",-2022642358);
        sourceMap.put("watchface_fish_secondhand_04_146x316",-2022530178);
        sourceMap.put("watchface_fish_secondhand_05_178x300",-2022391766);
        sourceMap.put("watchface_fish_secondhand_06_208x282",-2022231562);
        sourceMap.put("watchface_fish_secondhand_07_234x260",-2022055590);
        sourceMap.put("watchface_fish_secondhand_08_260x234",-2021873066);
        sourceMap.put("watchface_fish_secondhand_09_282x208",-2021690542);
        sourceMap.put("watchface_fish_secondhand_10_300x178",-2021514570);
        sourceMap.put("watchface_fish_secondhand_11_316x146",-2021354366);
        sourceMap.put("watchface_fish_secondhand_12_330x114",-2021215954);
        sourceMap.put("watchface_fish_secondhand_13_338x80",-2021103090);
        sourceMap.put("watchface_fish_secondhand_14_340x46",-2021021966);
        sourceMap.put("watchface_fish_secondhand_15_340x16",-2020975042);
        sourceMap.put("watchface_fish_secondhand_16_340x46",-2020958718);
        sourceMap.put("watchface_fish_secondhand_17_338x80",-2020911794);
        sourceMap.put("watchface_fish_secondhand_18_330x114",-2020830670);
        sourceMap.put("watchface_fish_secondhand_19_316x146",-2020717806);
        sourceMap.put("watchface_fish_secondhand_20_300x178",-2020579394);
        sourceMap.put("watchface_fish_secondhand_21_282x208",-2020419190);
        sourceMap.put("watchface_fish_secondhand_22_260x234",-2020243218);
        sourceMap.put("watchface_fish_secondhand_23_234x260",-2020060694);
        sourceMap.put("watchface_fish_secondhand_24_208x282",-2019878170);
        sourceMap.put("watchface_fish_secondhand_25_178x300",-2019702198);
        sourceMap.put("watchface_fish_secondhand_26_146x316",-2019541994);
        sourceMap.put("watchface_fish_secondhand_27_114x328",-2019403582);
        sourceMap.put("watchface_fish_secondhand_28_80x338",-2019291402);
        // Last line of initData, but not the highest address in the map. The weather block listed
        // earlier sits above it, so the end of this list does not give the next free address.
        sourceMap.put("watchface_fish_secondhand_29_46x340",-2019210278);

    }

}
