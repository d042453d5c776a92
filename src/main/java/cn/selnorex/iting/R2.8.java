package cn.selnorex.iting;

// Integer resource identifiers, grouped by resource type.
public final class R2 {

    /**
     * Each constant here is a compile-time constant, because it is static, final and set from a
     * literal. Java therefore copies the value into any class that reads it. Changing a number
     * here has no effect on callers that are already compiled until they are recompiled. Code that
     * has stored an id, for example in saved state, keeps the old number.
     */
    public static final class color {
        /**
         * This is the lowest color id. Everything in this group is counted up from 1115. Names
         * starting with "abc_" come first only because 'a' followed by 'b' sorts lowest among
         * these names.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1115;
        public static final int abc_background_cache_hint_selector_material_light = 1116;
        public static final int abc_btn_colored_borderless_text_material = 1117;
        public static final int abc_btn_colored_text_material = 1118;
        public static final int abc_color_highlight_material = 1119;
        public static final int abc_decor_view_status_guard = 1120;
        public static final int abc_decor_view_status_guard_light = 1121;
        public static final int abc_hint_foreground_material_dark = 1122;
        public static final int abc_hint_foreground_material_light = 1123;
        public static final int abc_primary_text_disable_only_material_dark = 1124;
        public static final int abc_primary_text_disable_only_material_light = 1125;
        public static final int abc_primary_text_material_dark = 1126;
        public static final int abc_primary_text_material_light = 1127;
        public static final int abc_search_url_text = 1128;
        public static final int abc_search_url_text_normal = 1129;
        public static final int abc_search_url_text_pressed = 1130;
        public static final int abc_search_url_text_selected = 1131;
        public static final int abc_secondary_text_material_dark = 1132;
        public static final int abc_secondary_text_material_light = 1133;
        public static final int abc_tint_btn_checkable = 1134;
        public static final int abc_tint_default = 1135;
        public static final int abc_tint_edittext = 1136;
        public static final int abc_tint_seek_thumb = 1137;
        public static final int abc_tint_spinner = 1138;
        public static final int abc_tint_switch_track = 1139;
        public static final int accent_material_dark = 1140;
        public static final int accent_material_light = 1141;
        public static final int actionbar_background = 1142;
        public static final int activetime_progress_end_color = 1143;
        public static final int activetime_progress_tart_color = 1144;
        public static final int activity_bg_color = 1145;
        public static final int activity_tab_bg_color = 1146;
        public static final int aerobic_bg = 1147;
        public static final int anaerobic_bg = 1148;
        /**
         * androidx_core_ripple_material_light sorts after anaerobic_bg because, after the shared
         * "an", 'd' comes later than 'a'. So the two names are neighbours at 1148 and 1149, even
         * though they start with different words.
         */
        public static final int androidx_core_ripple_material_light = 1149;
        public static final int androidx_core_secondary_text_default_material_light = 1150;
        public static final int audits_item_background_grey = 1151;
        public static final int background_floating_material_dark = 1152;
        public static final int background_floating_material_light = 1153;
        public static final int background_material_dark = 1154;
        public static final int background_material_light = 1155;
        public static final int bbutton_primary = 1156;
        public static final int bbutton_primary_disabled = 1157;
        public static final int bbutton_primary_disabled_edge = 1158;
        public static final int bbutton_primary_edge = 1159;
        public static final int bbutton_primary_pressed = 1160;
        public static final int bbutton_primary_pressed_edge = 1161;
        public static final int bg20per = 1162;
        public static final int bg_color = 1163;
        public static final int black = 1164;
        /**
         * black40per comes before black_20 because the digit '4' has a lower character code than
         * the underscore. Under this ordering, an underscore inside a name can push the entry
         * after names that a person would read as later. This is why black40per is 1165 and
         * black_20 is 1166.
         */
        public static final int black40per = 1165;
        public static final int black_20 = 1166;
        public static final int blue = 1167;
        public static final int boxing_black = 1168;
        public static final int boxing_black1 = 1169;
        public static final int boxing_black_alpha15 = 1170;
        public static final int boxing_black_alpha20 = 1171;
        public static final int boxing_black_alpha25 = 1172;
        public static final int boxing_colorAccent = 1173;
        public static final int boxing_colorPrimary = 1174;
        public static final int boxing_colorPrimaryAlpha = 1175;
        public static final int boxing_colorPrimaryDark = 1176;
        /**
         * This is the highest color id, 1177. Any new name that sorts after boxing_gray would take
         * 1178 if the run stays gap-free. A name sorting earlier would instead push this one up.
         */
        public static final int boxing_gray = 1177;
    }

    /**
     * The dimen group holds 357 ids, from 1819 up to 2175, again each one more than the previous
     * entry and in sorted name order: 1819 + 356 = 2175. Its range starts well above the color
     * range, which ends at 1177, so no dimen id equals any color id in this file. Code that
     * receives a bare int cannot tell the group from the number alone without relying on that
     * separation.
     */
    public static final class dimen {
        /**
         * This is the lowest dimen id, 1819. The gap between 1177 and 1819 holds no constant in
         * this file. Nothing here reserves or explains those values.
         */
        public static final int com_facebook_auth_dialog_corner_radius = 1819;
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 1820;
        public static final int com_facebook_button_corner_radius = 1821;
        public static final int com_facebook_button_login_corner_radius = 1822;
        public static final int com_facebook_likeboxcountview_border_radius = 1823;
        public static final int com_facebook_likeboxcountview_border_width = 1824;
        public static final int com_facebook_likeboxcountview_caret_height = 1825;
        public static final int com_facebook_likeboxcountview_caret_width = 1826;
        public static final int com_facebook_likeboxcountview_text_padding = 1827;
        public static final int com_facebook_likeboxcountview_text_size = 1828;
        public static final int com_facebook_likeview_edge_padding = 1829;
        public static final int com_facebook_likeview_internal_padding = 1830;
        public static final int com_facebook_likeview_text_size = 1831;
        public static final int com_facebook_profilepictureview_preset_size_large = 1832;
        public static final int com_facebook_profilepictureview_preset_size_normal = 1833;
        public static final int com_facebook_profilepictureview_preset_size_small = 1834;
        public static final int compat_button_inset_horizontal_material = 1835;
        public static final int compat_button_inset_vertical_material = 1836;
        public static final int compat_button_padding_horizontal_material = 1837;
        public static final int compat_button_padding_vertical_material = 1838;
        public static final int compat_control_corner_material = 1839;
        public static final int compat_notification_large_icon_max_height = 1840;
        public static final int compat_notification_large_icon_max_width = 1841;
        public static final int default_gap = 1842;
        public static final int design_appbar_elevation = 1843;
        public static final int design_bottom_navigation_active_item_max_width = 1844;
        public static final int design_bottom_navigation_active_item_min_width = 1845;
        public static final int design_bottom_navigation_active_text_size = 1846;
        public static final int design_bottom_navigation_elevation = 1847;
        public static final int design_bottom_navigation_height = 1848;
        public static final int design_bottom_navigation_icon_size = 1849;
        public static final int design_bottom_navigation_item_max_width = 1850;
        public static final int design_bottom_navigation_item_min_width = 1851;
        public static final int design_bottom_navigation_margin = 1852;
        public static final int design_bottom_navigation_shadow_height = 1853;
        public static final int design_bottom_navigation_text_size = 1854;
        public static final int design_bottom_sheet_modal_elevation = 1855;
        public static final int design_bottom_sheet_peek_height_min = 1856;
        public static final int design_fab_border_width = 1857;
        public static final int design_fab_elevation = 1858;
        public static final int design_fab_image_size = 1859;
        public static final int design_fab_size_mini = 1860;
        public static final int design_fab_size_normal = 1861;
        public static final int design_fab_translation_z_hovered_focused = 1862;
        public static final int design_fab_translation_z_pressed = 1863;
        public static final int design_navigation_elevation = 1864;
        public static final int design_navigation_icon_padding = 1865;
        public static final int design_navigation_icon_size = 1866;
        public static final int design_navigation_item_horizontal_padding = 1867;
        public static final int design_navigation_item_icon_padding = 1868;
        public static final int design_navigation_max_width = 1869;
        public static final int design_navigation_padding_bottom = 1870;
        public static final int design_navigation_separator_vertical_padding = 1871;
        public static final int design_snackbar_action_inline_max_width = 1872;
        public static final int design_snackbar_background_corner_radius = 1873;
        public static final int design_snackbar_elevation = 1874;
        public static final int design_snackbar_extra_spacing_horizontal = 1875;
        public static final int design_snackbar_max_width = 1876;
        public static final int design_snackbar_min_width = 1877;
        public static final int design_snackbar_padding_horizontal = 1878;
        public static final int design_snackbar_padding_vertical = 1879;
        public static final int design_snackbar_padding_vertical_2lines = 1880;
        public static final int design_snackbar_text_size = 1881;
        public static final int design_tab_max_width = 1882;
        public static final int design_tab_scrollable_min_width = 1883;
        public static final int design_tab_text_size = 1884;
        public static final int design_tab_text_size_2line = 1885;
        public static final int design_textinput_caption_translate_y = 1886;
        public static final int dimen_about_us_text_content = 1887;
        public static final int dimen_about_us_text_title = 1888;
        public static final int dimen_activity_detail_big_text_size = 1889;
        public static final int dimen_activity_item_bottom_padding = 1890;
        public static final int dimen_activity_item_ring_radius = 1891;
        public static final int dimen_activity_recycler_padding = 1892;
        public static final int dimen_activity_text_size = 1893;
        public static final int dimen_bind_text = 1894;
        public static final int dimen_bottom_line_bg_width = 1895;
        public static final int dimen_bottom_text_size = 1896;
        public static final int dimen_bottom_text_size_e = 1897;
        public static final int dimen_custom_dialog_content_text = 1898;
        public static final int dimen_custom_dialog_select_text = 1899;
        public static final int dimen_custom_dialog_subtitle_text = 1900;
        public static final int dimen_custom_dialog_title_text = 1901;
        public static final int dimen_divider_line_width_dp = 1902;
        public static final int dimen_divider_line_width_px = 1903;
        public static final int dimen_indicator_size = 1904;
        public static final int dimen_leader_text_size = 1905;
        public static final int dimen_login_big_text_size = 1906;
        public static final int dimen_login_small_text_size = 1907;
        public static final int dimen_my_profile_country_indicator_pad = 1908;
        public static final int dimen_my_profile_country_wheel_indicator_size = 1909;
        public static final int dimen_my_profile_country_wheel_text_size = 1910;
        public static final int dimen_my_profile_gender_icon_width = 1911;
        public static final int dimen_my_profile_name_icon_width = 1912;
        public static final int dimen_my_profile_name_small_text_size = 1913;
        public static final int dimen_nav_logout_text_size = 1914;
        public static final int dimen_profile_wheel_default_text_size = 1915;
        public static final int dimen_reminder_add_apm_text_size = 1916;
        public static final int dimen_reminder_add_caption_text_size = 1917;
        public static final int dimen_reminder_add_repeat_text_size = 1918;
        public static final int dimen_reminder_add_time_text_size = 1919;
        public static final int dimen_reminder_fab_margin = 1920;
        public static final int dimen_reminder_grid_width = 1921;
        public static final int dimen_reminder_recycler_item_big_text = 1922;
        public static final int dimen_reminder_recycler_item_small_text = 1923;
        public static final int dimen_setting_feedback_add_image_width = 1924;
        public static final int dimen_setting_item_key_text_size = 1925;
        public static final int dimen_setting_text_size = 1926;
        /**
         * The dimen_size_ run spans 63 ids, from 1927 to 1989: 1927 + 62 = 1989. The order follows
         * the strings, so dimen_size_290 at 1962 comes right after dimen_size_26 at 1961, and
         * dimen_size_3 follows at 1963.
         */
        public static final int dimen_size_0 = 1927;
        /**
         * dimen_size_0_5 sorts between dimen_size_0 and dimen_size_1 because the underscore after
         * "0" makes it the longer string with the same prefix. That places it at 1928, between
         * 1927 and 1929.
         */
        public static final int dimen_size_0_5 = 1928;
        public static final int dimen_size_1 = 1929;
        /**
         * This is an example of the string order. dimen_size_10 is 1930, directly after
         * dimen_size_1 at 1929, while dimen_size_9 is 1989 near the end of the run. A loop that
         * walks from dimen_size_1 upward by one reaches the 10, 100 and 105 entries before it
         * reaches dimen_size_2.
         */
        public static final int dimen_size_10 = 1930;
        public static final int dimen_size_100 = 1931;
        public static final int dimen_size_105 = 1932;
        public static final int dimen_size_11 = 1933;
        public static final int dimen_size_110 = 1934;
        public static final int dimen_size_115 = 1935;
        public static final int dimen_size_12 = 1936;
        public static final int dimen_size_120 = 1937;
        public static final int dimen_size_125 = 1938;
        public static final int dimen_size_13 = 1939;
        public static final int dimen_size_130 = 1940;
        public static final int dimen_size_135 = 1941;
        public static final int dimen_size_14 = 1942;
        public static final int dimen_size_140 = 1943;
        public static final int dimen_size_15 = 1944;
        public static final int dimen_size_150 = 1945;
        public static final int dimen_size_16 = 1946;
        public static final int dimen_size_160 = 1947;
        public static final int dimen_size_17 = 1948;
        public static final int dimen_size_170 = 1949;
        public static final int dimen_size_18 = 1950;
        public static final int dimen_size_180 = 1951;
        public static final int dimen_size_2 = 1952;
        public static final int dimen_size_20 = 1953;
        public static final int dimen_size_200 = 1954;
        public static final int dimen_size_23 = 1955;
        public static final int dimen_size_230 = 1956;
        public static final int dimen_size_24 = 1957;
        public static final int dimen_size_240 = 1958;
        public static final int dimen_size_25 = 1959;
        public static final int dimen_size_250 = 1960;
        public static final int dimen_size_26 = 1961;
        public static final int dimen_size_290 = 1962;
        public static final int dimen_size_3 = 1963;
        public static final int dimen_size_30 = 1964;
        public static final int dimen_size_300 = 1965;
        public static final int dimen_size_32 = 1966;
        public static final int dimen_size_33 = 1967;
        public static final int dimen_size_330 = 1968;
        public static final int dimen_size_340 = 1969;
        public static final int dimen_size_35 = 1970;
        public static final int dimen_size_350 = 1971;
        public static final int dimen_size_38 = 1972;
        public static final int dimen_size_4 = 1973;
        public static final int dimen_size_40 = 1974;
        public static final int dimen_size_400 = 1975;
        public static final int dimen_size_45 = 1976;
        public static final int dimen_size_450 = 1977;
        public static final int dimen_size_5 = 1978;
        public static final int dimen_size_50 = 1979;
        public static final int dimen_size_500 = 1980;
        public static final int dimen_size_55 = 1981;
        public static final int dimen_size_60 = 1982;
        public static final int dimen_size_65 = 1983;
        public static final int dimen_size_70 = 1984;
        public static final int dimen_size_75 = 1985;
        public static final int dimen_size_8 = 1986;
        public static final int dimen_size_80 = 1987;
        public static final int dimen_size_800 = 1988;
        public static final int dimen_size_9 = 1989;
        public static final int dimen_size_90 = 1990;
        public static final int dimen_title_center_text_size = 1991;
        public static final int dimen_title_right_image_padding = 1992;
        public static final int dimen_title_right_text_size = 1993;
        public static final int dimen_wheel_dialog_text_size = 1994;
        public static final int dimen_wheel_dialog_zh_text_size = 1995;
        public static final int dimen_wheel_height_small = 1996;
        public static final int dimen_wheel_text_size = 1997;
        public static final int dimen_wheel_text_size_normal = 1998;
        public static final int dimen_wheel_text_size_select = 1999;
        public static final int dimen_wheel_word_padding = 2000;
        /**
         * disabled_alpha_material_dark follows the last dimen_-prefixed name because 'm' sorts
         * before 's' after the shared "di". This places it at 2001, directly after
         * dimen_wheel_word_padding at 2000.
         */
        public static final int disabled_alpha_material_dark = 2001;
        public static final int disabled_alpha_material_light = 2002;
        public static final int fab_margin = 2003;
        public static final int fastscroll_default_thickness = 2004;
        public static final int fastscroll_margin = 2005;
        public static final int fastscroll_minimum_range = 2006;
        public static final int highlight_alpha_material_colored = 2007;
        public static final int highlight_alpha_material_dark = 2008;
        public static final int highlight_alpha_material_light = 2009;
        public static final int hint_alpha_material_dark = 2010;
        public static final int hint_alpha_material_light = 2011;
        public static final int hint_pressed_alpha_material_dark = 2012;
        public static final int hint_pressed_alpha_material_light = 2013;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2014;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2015;
        public static final int item_touch_helper_swipe_escape_velocity = 2016;
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 2017;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 2018;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2019;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2020;
        public static final int mtrl_bottomappbar_height = 2021;
        public static final int mtrl_btn_corner_radius = 2022;
        public static final int mtrl_btn_dialog_btn_min_width = 2023;
        public static final int mtrl_btn_disabled_elevation = 2024;
        public static final int mtrl_btn_disabled_z = 2025;
        public static final int mtrl_btn_elevation = 2026;
        public static final int mtrl_btn_focused_z = 2027;
        public static final int mtrl_btn_hovered_z = 2028;
        public static final int mtrl_btn_icon_btn_padding_left = 2029;
        public static final int mtrl_btn_icon_padding = 2030;
        public static final int mtrl_btn_inset = 2031;
        public static final int mtrl_btn_letter_spacing = 2032;
        public static final int mtrl_btn_padding_bottom = 2033;
        public static final int mtrl_btn_padding_left = 2034;
        public static final int mtrl_btn_padding_right = 2035;
        public static final int mtrl_btn_padding_top = 2036;
        public static final int mtrl_btn_pressed_z = 2037;
        public static final int mtrl_btn_stroke_size = 2038;
        public static final int mtrl_btn_text_btn_icon_padding = 2039;
        public static final int mtrl_btn_text_btn_padding_left = 2040;
        public static final int mtrl_btn_text_btn_padding_right = 2041;
        public static final int mtrl_btn_text_size = 2042;
        public static final int mtrl_btn_z = 2043;
        public static final int mtrl_card_elevation = 2044;
        public static final int mtrl_card_spacing = 2045;
        public static final int mtrl_chip_pressed_translation_z = 2046;
        public static final int mtrl_chip_text_size = 2047;
        public static final int mtrl_fab_elevation = 2048;
        public static final int mtrl_fab_translation_z_hovered_focused = 2049;
        public static final int mtrl_fab_translation_z_pressed = 2050;
        public static final int mtrl_navigation_elevation = 2051;
        public static final int mtrl_navigation_item_horizontal_padding = 2052;
        public static final int mtrl_navigation_item_icon_padding = 2053;
        public static final int mtrl_snackbar_background_corner_radius = 2054;
        public static final int mtrl_snackbar_margin = 2055;
        public static final int mtrl_textinput_box_bottom_offset = 2056;
        public static final int mtrl_textinput_box_corner_radius_medium = 2057;
        public static final int mtrl_textinput_box_corner_radius_small = 2058;
        public static final int mtrl_textinput_box_label_cutout_padding = 2059;
        public static final int mtrl_textinput_box_padding_end = 2060;
        public static final int mtrl_textinput_box_stroke_width_default = 2061;
        public static final int mtrl_textinput_box_stroke_width_focused = 2062;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2063;
        public static final int mtrl_toolbar_default_height = 2064;
        public static final int notification_action_icon_size = 2065;
        public static final int notification_action_text_size = 2066;
        public static final int notification_big_circle_margin = 2067;
        public static final int notification_content_margin_start = 2068;
        public static final int notification_large_icon_height = 2069;
        public static final int notification_large_icon_width = 2070;
        public static final int notification_main_column_padding_top = 2071;
        public static final int notification_media_narrow_margin = 2072;
        public static final int notification_right_icon_size = 2073;
        public static final int notification_right_side_padding_top = 2074;
        public static final int notification_small_icon_background_padding = 2075;
        public static final int notification_small_icon_size_as_large = 2076;
        public static final int notification_subtext_size = 2077;
        public static final int notification_top_pad = 2078;
        public static final int notification_top_pad_large_text = 2079;
        public static final int payment_add_height = 2080;
        public static final int payment_add_width = 2081;
        public static final int payment_height = 2082;
        public static final int payment_height2 = 2083;
        public static final int payment_height3 = 2084;
        public static final int payment_item_margin_start = 2085;
        public static final int payment_text_big = 2086;
        public static final int payment_text_small = 2087;
        public static final int payment_text_small2 = 2088;
        public static final int payment_text_small3 = 2089;
        public static final int payment_width = 2090;
        public static final int payment_width2 = 2091;
        public static final int permission_top = 2092;
        public static final int pickerview_textsize = 2093;
        public static final int pickerview_topbar_btn_textsize = 2094;
        public static final int pickerview_topbar_height = 2095;
        public static final int pickerview_topbar_padding = 2096;
        public static final int pickerview_topbar_title_textsize = 2097;
        /**
         * The sp_ run spans 33 ids, from 2098 for sp_1 to 2130 for sp_9, which is 2098 + 32.
         * Within the run, one-digit suffixes are placed among two-digit ones by string order.
         * sp_6, sp_60, sp_7, sp_8 and sp_9 come last, at 2126 to 2130.
         */
        public static final int sp_1 = 2098;
        public static final int sp_10 = 2099;
        public static final int sp_11 = 2100;
        public static final int sp_12 = 2101;
        public static final int sp_13 = 2102;
        public static final int sp_14 = 2103;
        public static final int sp_15 = 2104;
        public static final int sp_16 = 2105;
        public static final int sp_17 = 2106;
        public static final int sp_18 = 2107;
        public static final int sp_19 = 2108;
        /**
         * The names are sorted as strings, not by the number in their suffix. So sp_2 is 2109, one
         * past sp_19 at 2108, and well before sp_20 at 2110. The suffix says nothing about the
         * id's position. Code must not compute one of these ids from another by arithmetic on the
         * suffix, such as taking sp_1 plus an offset.
         */
        public static final int sp_2 = 2109;
        public static final int sp_20 = 2110;
        public static final int sp_21 = 2111;
        public static final int sp_22 = 2112;
        public static final int sp_23 = 2113;
        public static final int sp_24 = 2114;
        public static final int sp_25 = 2115;
        public static final int sp_26 = 2116;
        public static final int sp_28 = 2117;
        public static final int sp_30 = 2118;
        public static final int sp_32 = 2119;
        public static final int sp_34 = 2120;
        public static final int sp_36 = 2121;
        public static final int sp_38 = 2122;
        public static final int sp_40 = 2123;
        public static final int sp_42 = 2124;
        public static final int sp_48 = 2125;
        public static final int sp_6 = 2126;
        public static final int sp_60 = 2127;
        public static final int sp_7 = 2128;
        public static final int sp_8 = 2129;
        public static final int sp_9 = 2130;
        public static final int subtitle_corner_radius = 2131;
        public static final int subtitle_outline_width = 2132;
        public static final int subtitle_shadow_offset = 2133;
        public static final int subtitle_shadow_radius = 2134;
        public static final int time_zone_chinese = 2135;
        public static final int time_zone_default = 2136;
        public static final int time_zone_text_bottom = 2137;
        public static final int time_zone_text_top = 2138;
        public static final int toast_original_size = 2139;
        public static final int tooltip_corner_radius = 2140;
        public static final int tooltip_horizontal_padding = 2141;
        public static final int tooltip_margin = 2142;
        public static final int tooltip_precise_anchor_extra_offset = 2143;
        public static final int tooltip_precise_anchor_threshold = 2144;
        public static final int tooltip_vertical_padding = 2145;
        public static final int tooltip_y_offset_non_touch = 2146;
        public static final int tooltip_y_offset_touch = 2147;
        public static final int tw__login_btn_drawable_padding = 2148;
        public static final int tw__login_btn_height = 2149;
        public static final int tw__login_btn_left_padding = 2150;
        public static final int tw__login_btn_radius = 2151;
        public static final int tw__login_btn_right_padding = 2152;
        public static final int tw__login_btn_text_size = 2153;
        public static final int ucrop_default_crop_frame_stoke_width = 2154;
        public static final int ucrop_default_crop_grid_stoke_width = 2155;
        public static final int ucrop_default_crop_logo_size = 2156;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2157;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2158;
        public static final int ucrop_default_crop_rect_min_size = 2159;
        public static final int ucrop_height_crop_aspect_ratio_text = 2160;
        public static final int ucrop_height_divider_shadow = 2161;
        public static final int ucrop_height_horizontal_wheel_progress_line = 2162;
        public static final int ucrop_height_wrapper_controls = 2163;
        public static final int ucrop_height_wrapper_states = 2164;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2165;
        public static final int ucrop_margit_top_widget_text = 2166;
        public static final int ucrop_padding_crop_frame = 2167;
        public static final int ucrop_progress_size = 2168;
        public static final int ucrop_size_dot_scale_text_view = 2169;
        public static final int ucrop_size_wrapper_rotate_button = 2170;
        public static final int ucrop_text_size_widget_text = 2171;
        public static final int ucrop_width_horizontal_wheel_progress_line = 2172;
        public static final int ucrop_width_middle_wheel_progress_line = 2173;
        public static final int watch_face_show_text = 2174;
        /**
         * This is the highest dimen id, 2175. It is still far below the int limit, so adding
         * entries at this end cannot overflow.
         */
        public static final int watch_face_widget_width = 2175;
    }
}
