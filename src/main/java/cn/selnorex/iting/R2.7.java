package cn.selnorex.iting;

/**
 * Holder for integer ids, grouped by kind in nested classes. Every field is a static final int
 * with a literal initializer, so each one is a compile-time constant. That lets callers use them
 * as annotation element values and as switch case labels, which non-final or computed fields
 * cannot be. It also means javac copies the number into each class that reads it. After changing a
 * value here, every class that reads it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Ids for dimension entries. There are 83 of them, from 1736 through 1818 with no gaps. Names
     * run in ascending alphabetical order, and each value is exactly one more than the line above.
     * Keep every value unique across both nested classes. A switch that mixes constants with the
     * same number will not compile, because of the duplicate case labels, and any other lookup by
     * number would become ambiguous.
     */
    public static final class dimen {
      /**
       * The first entry sets the base of this run, and the entry at zero-based position n holds
       * 1736 + n. For example, abc_action_bar_elevation_material is at position 5 and holds 1741.
       */
      public static final int abc_action_bar_content_inset_material=1736;
      public static final int abc_action_bar_content_inset_with_nav=1737;
      public static final int abc_action_bar_default_height_material=1738;
      public static final int abc_action_bar_default_padding_end_material=1739;
      public static final int abc_action_bar_default_padding_start_material=1740;
      public static final int abc_action_bar_elevation_material=1741;
      public static final int abc_action_bar_icon_vertical_padding_material=1742;
      public static final int abc_action_bar_overflow_padding_end_material=1743;
      public static final int abc_action_bar_overflow_padding_start_material=1744;
      public static final int abc_action_bar_stacked_max_height=1745;
      public static final int abc_action_bar_stacked_tab_max_width=1746;
      public static final int abc_action_bar_subtitle_bottom_margin_material=1747;
      public static final int abc_action_bar_subtitle_top_margin_material=1748;
      public static final int abc_action_button_min_height_material=1749;
      public static final int abc_action_button_min_width_material=1750;
      public static final int abc_action_button_min_width_overflow_material=1751;
      public static final int abc_alert_dialog_button_bar_height=1752;
      public static final int abc_alert_dialog_button_dimen=1753;
      public static final int abc_button_inset_horizontal_material=1754;
      public static final int abc_button_inset_vertical_material=1755;
      public static final int abc_button_padding_horizontal_material=1756;
      public static final int abc_button_padding_vertical_material=1757;
      public static final int abc_cascading_menus_min_smallest_width=1758;
      public static final int abc_config_prefDialogWidth=1759;
      public static final int abc_control_corner_material=1760;
      public static final int abc_control_inset_material=1761;
      public static final int abc_control_padding_material=1762;
      public static final int abc_dialog_corner_radius_material=1763;
      public static final int abc_dialog_fixed_height_major=1764;
      public static final int abc_dialog_fixed_height_minor=1765;
      public static final int abc_dialog_fixed_width_major=1766;
      public static final int abc_dialog_fixed_width_minor=1767;
      public static final int abc_dialog_list_padding_bottom_no_buttons=1768;
      public static final int abc_dialog_list_padding_top_no_title=1769;
      public static final int abc_dialog_min_width_major=1770;
      public static final int abc_dialog_min_width_minor=1771;
      public static final int abc_dialog_padding_material=1772;
      public static final int abc_dialog_padding_top_material=1773;
      public static final int abc_dialog_title_divider_material=1774;
      public static final int abc_disabled_alpha_material_dark=1775;
      public static final int abc_disabled_alpha_material_light=1776;
      public static final int abc_dropdownitem_icon_width=1777;
      public static final int abc_dropdownitem_text_padding_left=1778;
      public static final int abc_dropdownitem_text_padding_right=1779;
      public static final int abc_edit_text_inset_bottom_material=1780;
      public static final int abc_edit_text_inset_horizontal_material=1781;
      public static final int abc_edit_text_inset_top_material=1782;
      public static final int abc_floating_window_z=1783;
      public static final int abc_list_item_height_large_material=1784;
      public static final int abc_list_item_height_material=1785;
      public static final int abc_list_item_height_small_material=1786;
      public static final int abc_list_item_padding_horizontal_material=1787;
      public static final int abc_panel_menu_list_width=1788;
      public static final int abc_progress_bar_height_material=1789;
      public static final int abc_search_view_preferred_height=1790;
      public static final int abc_search_view_preferred_width=1791;
      public static final int abc_seekbar_track_background_height_material=1792;
      public static final int abc_seekbar_track_progress_height_material=1793;
      public static final int abc_select_dialog_padding_start_material=1794;
      public static final int abc_switch_padding=1795;
      public static final int abc_text_size_body_1_material=1796;
      public static final int abc_text_size_body_2_material=1797;
      public static final int abc_text_size_button_material=1798;
      public static final int abc_text_size_caption_material=1799;
      public static final int abc_text_size_display_1_material=1800;
      public static final int abc_text_size_display_2_material=1801;
      public static final int abc_text_size_display_3_material=1802;
      public static final int abc_text_size_display_4_material=1803;
      public static final int abc_text_size_headline_material=1804;
      public static final int abc_text_size_large_material=1805;
      public static final int abc_text_size_medium_material=1806;
      public static final int abc_text_size_menu_header_material=1807;
      public static final int abc_text_size_menu_material=1808;
      public static final int abc_text_size_small_material=1809;
      public static final int abc_text_size_subhead_material=1810;
      public static final int abc_text_size_subtitle_material_toolbar=1811;
      public static final int abc_text_size_title_material=1812;
      public static final int abc_text_size_title_material_toolbar=1813;
      /**
       * The numbering does not restart when the name prefix changes. This browser_actions_ entry
       * simply continues from the abc_ run, at 1813 + 1 = 1814.
       */
      public static final int browser_actions_context_menu_max_width=1814;
      public static final int browser_actions_context_menu_min_padding=1815;
      public static final int cardview_compat_inset_shadow=1816;
      public static final int cardview_default_elevation=1817;
      /**
       * This is the last dimension id: 1818 = 1736 + 82, giving 83 entries. An entry added after
       * it would take 1819 onward. This run has room up to 2281, and anything past that collides
       * with the first drawable id.
       */
      public static final int cardview_default_radius=1818;
    }
    /**
     * Ids for drawable entries. There are 340 of them, from 2282 through 2621 with no gaps. As in
     * dimen, names are in ascending alphabetical order and each value is one more than the
     * previous. Java rejects two fields with the same name in one class, so names are unique
     * within drawable. The same name could still appear in both dimen and drawable, so callers
     * qualify each id with its nested class name.
     */
    public static final class drawable {
      /**
       * The first entry sets the base of this run, and the entry at zero-based position n holds
       * 2282 + n. For example, calendar_date_bg is at position 8 and holds 2290.
       */
      public static final int btn_green_pressed_bg=2282;
      public static final int btn_radio_off_mtrl=2283;
      public static final int btn_radio_off_to_on_mtrl_animation=2284;
      public static final int btn_radio_on_mtrl=2285;
      public static final int btn_radio_on_to_off_mtrl_animation=2286;
      public static final int btn_red_bg=2287;
      public static final int btn_red_normal_bg=2288;
      public static final int btn_red_pressed_bg=2289;
      public static final int calendar_date_bg=2290;
      public static final int calendar_date_green_bg=2291;
      public static final int calendar_date_normal_bg=2292;
      public static final int calendar_date_pressed_bg=2293;
      public static final int calendar_date_translate_bg=2294;
      public static final int calendar_text_selector=2295;
      public static final int calendar_textcolor=2296;
      public static final int capsule_grey=2297;
      public static final int capsule_pink=2298;
      public static final int capsule_red=2299;
      public static final int capsule_violet=2300;
      public static final int card_dot_blue=2301;
      public static final int card_dot_green=2302;
      public static final int card_dot_red=2303;
      public static final int cb_bg=2304;
      public static final int cb_check_bg=2305;
      public static final int chart_sleep_awake_bg=2306;
      public static final int chart_sleep_deep_bg=2307;
      public static final int chart_sleep_light_bg=2308;
      public static final int chart_sleep_nap_bg=2309;
      public static final int chart_sleep_rem_bg=2310;
      public static final int chart_sleep_total_bg=2311;
      public static final int chart_view_cadence_bg=2312;
      public static final int chart_view_heart_rate_bg=2313;
      public static final int chart_view_pace_bg=2314;
      public static final int chart_view_start_day_bg=2315;
      public static final int chart_view_start_month_bg=2316;
      public static final int chart_view_start_week_bg=2317;
      public static final int clock_notification_cb_bg=2318;
      public static final int color_progressbar=2319;
      /**
       * The com_facebook_ entries sit together only because of the alphabetical order. They take
       * the next values in sequence, 2320 through 2342, and do not have a separate range.
       */
      public static final int com_facebook_auth_dialog_background=2320;
      public static final int com_facebook_auth_dialog_cancel_background=2321;
      public static final int com_facebook_auth_dialog_header_background=2322;
      public static final int com_facebook_button_background=2323;
      public static final int com_facebook_button_icon=2324;
      public static final int com_facebook_button_like_background=2325;
      public static final int com_facebook_button_like_icon_selected=2326;
      public static final int com_facebook_button_send_background=2327;
      public static final int com_facebook_button_send_icon_blue=2328;
      public static final int com_facebook_button_send_icon_white=2329;
      public static final int com_facebook_close=2330;
      public static final int com_facebook_favicon_blue=2331;
      public static final int com_facebook_profile_picture_blank_portrait=2332;
      public static final int com_facebook_profile_picture_blank_square=2333;
      public static final int com_facebook_send_button_icon=2334;
      public static final int com_facebook_tooltip_black_background=2335;
      public static final int com_facebook_tooltip_black_bottomnub=2336;
      public static final int com_facebook_tooltip_black_topnub=2337;
      public static final int com_facebook_tooltip_black_xout=2338;
      public static final int com_facebook_tooltip_blue_background=2339;
      public static final int com_facebook_tooltip_blue_bottomnub=2340;
      public static final int com_facebook_tooltip_blue_topnub=2341;
      public static final int com_facebook_tooltip_blue_xout=2342;
      public static final int common_btn_bg=2343;
      public static final int common_btn_blue_bg=2344;
      public static final int common_btn_gray_bg=2345;
      public static final int common_btn_gray_normal_bg=2346;
      public static final int common_btn_gray_pressed_bg=2347;
      public static final int common_btn_normal_bg=2348;
      public static final int common_btn_normal_blue_bg=2349;
      public static final int common_btn_pressed_bg=2350;
      public static final int common_btn_pressed_blue_bg=2351;
      public static final int common_btn_white_bg=2352;
      public static final int common_btn_white_normal_bg=2353;
      public static final int common_btn_white_pressed_bg=2354;
      public static final int common_cb_bg=2355;
      public static final int common_edit_background=2356;
      public static final int common_edit_focus_background=2357;
      public static final int common_edit_normal_background=2358;
      public static final int common_full_open_on_phone=2359;
      /**
       * The common_google_signin_btn_ entries likewise take the next values in the shared
       * sequence, 2360 through 2377.
       */
      public static final int common_google_signin_btn_icon_dark=2360;
      public static final int common_google_signin_btn_icon_dark_focused=2361;
      public static final int common_google_signin_btn_icon_dark_normal=2362;
      public static final int common_google_signin_btn_icon_dark_normal_background=2363;
      public static final int common_google_signin_btn_icon_disabled=2364;
      public static final int common_google_signin_btn_icon_light=2365;
      public static final int common_google_signin_btn_icon_light_focused=2366;
      public static final int common_google_signin_btn_icon_light_normal=2367;
      public static final int common_google_signin_btn_icon_light_normal_background=2368;
      public static final int common_google_signin_btn_text_dark=2369;
      public static final int common_google_signin_btn_text_dark_focused=2370;
      public static final int common_google_signin_btn_text_dark_normal=2371;
      public static final int common_google_signin_btn_text_dark_normal_background=2372;
      public static final int common_google_signin_btn_text_disabled=2373;
      public static final int common_google_signin_btn_text_light=2374;
      public static final int common_google_signin_btn_text_light_focused=2375;
      public static final int common_google_signin_btn_text_light_normal=2376;
      public static final int common_google_signin_btn_text_light_normal_background=2377;
      public static final int common_green_circle=2378;
      public static final int common_red_circle=2379;
      public static final int common_text_red_background=2380;
      public static final int common_triangle_bg=2381;
      public static final int custom_dial_bg=2382;
      public static final int design_bottom_navigation_item_background=2383;
      public static final int design_fab_background=2384;
      public static final int design_ic_visibility=2385;
      public static final int design_ic_visibility_off=2386;
      public static final int design_password_eye=2387;
      public static final int design_snackbar_background=2388;
      public static final int dialog_account_real_delete_bg=2389;
      public static final int dialog_bg_common_tip=2390;
      public static final int dialog_button_normal_both=2391;
      public static final int dialog_button_normal_both_allview=2392;
      public static final int dialog_button_normal_left=2393;
      public static final int dialog_button_normal_left_allview=2394;
      public static final int dialog_button_normal_right=2395;
      public static final int dialog_button_normal_right_allview=2396;
      public static final int dialog_button_pressed_both=2397;
      public static final int dialog_button_pressed_both_allview=2398;
      public static final int dialog_button_pressed_left=2399;
      public static final int dialog_button_pressed_left_allview=2400;
      public static final int dialog_button_pressed_right=2401;
      public static final int dialog_button_pressed_right_allview=2402;
      public static final int dialog_button_selector=2403;
      public static final int dialog_button_selector_both=2404;
      public static final int dialog_button_selector_both_allview=2405;
      public static final int dialog_button_selector_left=2406;
      public static final int dialog_button_selector_left_allview=2407;
      public static final int dialog_button_selector_right=2408;
      public static final int dialog_button_selector_right_allview=2409;
      public static final int dialog_medal_bg=2410;
      /**
       * In the sort order, a short name like divider lands between the dialog_ and dot_ entries.
       * Its value, 2411, is one more than dialog_medal_bg.
       */
      public static final int divider=2411;
      public static final int dot_fertile_period=2412;
      public static final int dot_green=2413;
      public static final int dot_light_green=2414;
      public static final int dot_menstrual_period=2415;
      public static final int dot_pink=2416;
      public static final int dot_red=2417;
      public static final int dot_save_period=2418;
      public static final int edit_cusor_drawable=2419;
      public static final int feedback_edit_bg=2420;
      public static final int feedback_edit_focused_bg=2421;
      public static final int feedback_edit_normal_bg=2422;
      public static final int female_bg=2423;
      public static final int female_sel_bg=2424;
      public static final int follow_text_back=2425;
      public static final int fragment_bg=2426;
      public static final int fragment_menstrual_period_analysis=2427;
      public static final int googleg_disabled_color_18=2428;
      public static final int googleg_standard_color_18=2429;
      public static final int gray_dot=2430;
      public static final int ic_boxing_check_black=2431;
      public static final int ic_boxing_default_image=2432;
      public static final int ic_launcher_background=2433;
      public static final int ic_mtrl_chip_checked_black=2434;
      public static final int ic_mtrl_chip_checked_circle=2435;
      public static final int ic_mtrl_chip_close_circle=2436;
      public static final int icon_face=2437;
      public static final int icon_face_copy=2438;
      public static final int icon_set_notification_delete=2439;
      public static final int icon_set_notification_selected=2440;
      public static final int icon_set_notification_uncheck=2441;
      public static final int icon_switch_close=2442;
      public static final int icon_switch_open=2443;
      public static final int iting_pro_logo=2444;
      public static final int iv_normal_bg_border=2445;
      public static final int iv_select_bg_border=2446;
      /**
       * Names are used exactly as they stand, including the double underscore here. Renaming a
       * field changes which references compile, but leaves the numbers unchanged.
       */
      public static final int l42a_custom_color__bg=2447;
      public static final int l42a_custom_phone__bg=2448;
      public static final int l42ap_custom_watch_no_select_color=2449;
      public static final int l42ap_custom_watch_no_select_img=2450;
      public static final int l42ap_custom_watch_select_color=2451;
      public static final int l42ap_custom_watch_select_img=2452;
      public static final int leader_item_bg=2453;
      public static final int leader_item_end_bg=2454;
      public static final int leader_item_round_bg=2455;
      public static final int leader_item_start_bg=2456;
      public static final int leader_my_board_back=2457;
      public static final int leader_personal_bg=2458;
      public static final int leader_progress_bar_blue_bg=2459;
      public static final int leader_progress_bar_blue_bg_allview=2460;
      public static final int leader_progress_bar_green_bg=2461;
      public static final int leader_progress_bar_green_bg_allview=2462;
      public static final int leader_progress_bar_red_bg=2463;
      public static final int leader_progress_bar_red_bg_allview=2464;
      public static final int leader_self_bottom_view_bg=2465;
      public static final int leader_self_center_view_bg=2466;
      public static final int leader_self_start_view_bg=2467;
      public static final int leader_self_view_bg=2468;
      public static final int leader_today_progress_calorie_bg=2469;
      public static final int leader_today_progress_distance_bg=2470;
      public static final int leader_today_progress_steps_bg=2471;
      public static final int leader_unfolow_bg=2472;
      public static final int leaderboard_search_edit_back=2473;
      public static final int leaderboard_search_edit_back_allview=2474;
      public static final int loading_bg=2475;
      public static final int male_bg=2476;
      public static final int male_sel_bg=2477;
      public static final int measure_hrv_bg=2478;
      public static final int messenger_bubble_large_blue=2479;
      public static final int messenger_bubble_large_white=2480;
      public static final int messenger_bubble_small_blue=2481;
      public static final int messenger_bubble_small_white=2482;
      public static final int messenger_button_blue_bg_round=2483;
      public static final int messenger_button_blue_bg_selector=2484;
      public static final int messenger_button_send_round_shadow=2485;
      public static final int messenger_button_white_bg_round=2486;
      public static final int messenger_button_white_bg_selector=2487;
      public static final int mtrl_snackbar_background=2488;
      public static final int mtrl_tabs_default_indicator=2489;
      public static final int navigation_empty_icon=2490;
      public static final int new_watch_text_normal_bg=2491;
      public static final int no_add_device_tip_bg=2492;
      public static final int notification_action_background=2493;
      public static final int notification_bg=2494;
      public static final int notification_bg_low=2495;
      public static final int notification_bg_low_normal=2496;
      public static final int notification_bg_low_pressed=2497;
      public static final int notification_bg_normal=2498;
      public static final int notification_bg_normal_pressed=2499;
      public static final int notification_icon_background=2500;
      public static final int notification_template_icon_bg=2501;
      public static final int notification_template_icon_low_bg=2502;
      public static final int notification_tile_bg=2503;
      public static final int notify_panel_notification_icon_bg=2504;
      public static final int red_doc=2505;
      public static final int round_corner_bg=2506;
      public static final int screen_time_text_checked_bg=2507;
      public static final int screen_time_text_normal_bg=2508;
      public static final int second_time_zone_selector=2509;
      public static final int select_aerobic=2510;
      public static final int select_anaerobic=2511;
      public static final int select_crown_battery=2512;
      public static final int select_crown_camera=2513;
      public static final int select_crown_date=2514;
      public static final int select_crown_find_phone=2515;
      public static final int select_crown_last_song=2516;
      public static final int select_crown_multi=2517;
      public static final int select_crown_music_pause=2518;
      public static final int select_crown_next_song=2519;
      public static final int select_crown_step=2520;
      public static final int select_crown_stopwatch=2521;
      public static final int select_crown_timezone=2522;
      public static final int select_crown_volume_down=2523;
      public static final int select_crown_volume_up=2524;
      public static final int select_crown_week=2525;
      public static final int select_dialog_bg=2526;
      public static final int select_dialog_bg_allview=2527;
      public static final int select_fat_burning=2528;
      public static final int select_limit=2529;
      public static final int select_warm_up=2530;
      public static final int selector_pickerview_btn=2531;
      public static final int setting_brightness_bg=2532;
      public static final int setting_watch_faces_no_select=2533;
      public static final int setting_watch_faces_select=2534;
      public static final int shape_accent_selector=2535;
      public static final int shape_accent_selector_radius_25=2536;
      public static final int shape_accent_selector_radius_5=2537;
      public static final int shape_accent_selector_round=2538;
      public static final int shape_accent_selector_time=2539;
      public static final int shape_black_radius_100=2540;
      public static final int shape_calendar_background_white=2541;
      public static final int shape_clock_anchor=2542;
      public static final int shape_date_selector=2543;
      public static final int shape_date_set_top_background=2544;
      public static final int shape_dialog_background=2545;
      public static final int shape_menstrual_analysis_card_bg=2546;
      public static final int shape_setting_divider=2547;
      public static final int shape_setting_item_bg=2548;
      public static final int shape_setting_title_bg=2549;
      public static final int shape_white_radius_100=2550;
      public static final int shape_white_radius_5=2551;
      public static final int shape_workout_delete_item=2552;
      public static final int shape_workout_detail=2553;
      public static final int shape_workout_item=2554;
      public static final int share_change_text_bg=2555;
      public static final int share_facebook=2556;
      public static final int share_moments=2557;
      public static final int share_qq=2558;
      public static final int share_qzone=2559;
      public static final int share_twitter=2560;
      public static final int share_wechat=2561;
      public static final int share_weibo=2562;
      public static final int sos_default_bg=2563;
      public static final int sw_bg=2564;
      public static final int sw_checked_bg=2565;
      public static final int sw_thumb_bg=2566;
      public static final int sw_thumb_checked_bg=2567;
      public static final int sw_thumb_unchecked_bg=2568;
      public static final int sw_track_bg=2569;
      public static final int sw_unchecked_bg=2570;
      public static final int toast_bg=2571;
      public static final int tooltip_frame_dark=2572;
      public static final int tooltip_frame_light=2573;
      public static final int traffic_progress_blue_bg=2574;
      public static final int tw__ic_logo_default=2575;
      public static final int tw__login_btn=2576;
      public static final int tw__login_btn_default=2577;
      public static final int tw__login_btn_disabled=2578;
      public static final int tw__login_btn_pressed=2579;
      public static final int ucrop_crop=2580;
      public static final int ucrop_ic_angle=2581;
      public static final int ucrop_ic_crop=2582;
      public static final int ucrop_ic_crop_unselected=2583;
      public static final int ucrop_ic_cross=2584;
      public static final int ucrop_ic_done=2585;
      public static final int ucrop_ic_next=2586;
      public static final int ucrop_ic_reset=2587;
      public static final int ucrop_ic_rotate=2588;
      public static final int ucrop_ic_rotate_unselected=2589;
      public static final int ucrop_ic_scale=2590;
      public static final int ucrop_ic_scale_unselected=2591;
      public static final int ucrop_rotate=2592;
      public static final int ucrop_scale=2593;
      public static final int ucrop_shadow_upside=2594;
      public static final int ucrop_vector_ic_crop=2595;
      public static final int ucrop_vector_loader=2596;
      public static final int ucrop_vector_loader_animated=2597;
      public static final int ucrop_wrapper_controls_shape=2598;
      public static final int umeng_socialize_back_icon=2599;
      public static final int umeng_socialize_btn_bg=2600;
      public static final int umeng_socialize_copy=2601;
      public static final int umeng_socialize_copyurl=2602;
      public static final int umeng_socialize_delete=2603;
      public static final int umeng_socialize_edit_bg=2604;
      public static final int umeng_socialize_facebook=2605;
      public static final int umeng_socialize_fav=2606;
      public static final int umeng_socialize_fbmessage=2607;
      public static final int umeng_socialize_google=2608;
      public static final int umeng_socialize_menu_default=2609;
      public static final int umeng_socialize_more=2610;
      public static final int umeng_socialize_share_music=2611;
      public static final int umeng_socialize_share_video=2612;
      public static final int umeng_socialize_share_web=2613;
      public static final int umeng_socialize_twitter=2614;
      public static final int umeng_socialize_wechat=2615;
      public static final int umeng_socialize_wxcircle=2616;
      public static final int unfollow_text_back=2617;
      public static final int watchface_widget_bg=2618;
      public static final int week_day_bg=2619;
      public static final int week_day_checked_bg=2620;
      /**
       * This is the last drawable id: 2621 = 2282 + 339, giving 340 entries. Adding an entry in
       * the middle of either run shifts every later value by one, and each class that reads a
       * shifted constant must be recompiled to see the new number.
       */
      public static final int white_dot=2621;
    }
}
