package cn.selnorex.iting;

/**
 * Every member is a public static final int set from a literal, so each one is a compile-time
 * constant. The compiler copies the number into every class that reads it. Changing a value here
 * does not reach classes that were already compiled until they are compiled again. Reading a
 * constant also does not load or initialise R2 or its nested classes. Because they are constants,
 * the names can serve as switch case labels and annotation arguments. That only holds while they
 * stay final and set from constant expressions.
 */
public final  class R2 {
    /**
     * The values run from 4019 to 4036 with no gaps, one per name in sorted order, 18 names in all
     * (4036 - 4019 + 1). This range sits above the highest id value, 3132, so no integer value
     * equals an id value.
     */
    public final static class integer {
        public static final int abc_config_activityDefaultDur = 4019;
        public static final int abc_config_activityShortDur = 4020;
        public static final int animation_default_duration = 4021;
        public static final int app_bar_elevation_anim_duration = 4022;
        public static final int bottom_sheet_slide_duration = 4023;
        public static final int cancel_button_image_alpha = 4024;
        public static final int config_tooltipAnimTime = 4025;
        /**
         * Each number is this name's place in the sequence, not the quantity the name describes.
         * design_snackbar_text_max_lines is 4026 only because it follows config_tooltipAnimTime at
         * 4025. The same holds for every _duration, _alpha and _maxnum entry here.
         */
        public static final int design_snackbar_text_max_lines = 4026;
        public static final int design_tab_indicator_anim_duration_ms = 4027;
        /**
         * This value follows the same one-step sequence as its neighbours, 4027 before it and 4029
         * after it. Like them, it comes from the name's position.
         */
        public static final int google_play_services_version = 4028;
        public static final int hide_password_duration = 4029;
        public static final int mtrl_btn_anim_delay_ms = 4030;
        public static final int mtrl_btn_anim_duration_ms = 4031;
        public static final int mtrl_chip_anim_duration = 4032;
        public static final int mtrl_tab_indicator_anim_duration_ms = 4033;
        public static final int show_password_duration = 4034;
        public static final int status_bar_notification_info_maxnum = 4035;
        public static final int ucrop_progress_loading_anim_time = 4036;
    }

    /**
     * The values run from 2622 to 3132 with no gaps, one per name, 511 names in all (3132 - 2622 +
     * 1). Within one switch, two names sharing a number would fail to compile as duplicate case
     * labels. Each number must therefore stay unique in this class.
     */
    public static final class id {
        /**
         * Sorting is case-sensitive in character-code order, so every name starting with an
         * upper-case letter comes before every lower-case one. ALT through Translate take 2622 to
         * 2639, and accelerate follows at 2640.
         */
        public static final int ALT = 2622;
        public static final int CTRL = 2623;
        public static final int FILL = 2624;
        public static final int FUNCTION = 2625;
        public static final int FixedBehind = 2626;
        public static final int FixedFront = 2627;
        /**
         * This name starts with an upper-case L, so it sorts among the upper-case names, between
         * FixedFront and META. It does not sit with the lower-case l names further down.
         */
        public static final int Ll_l42a_widget_color_container = 2628;
        public static final int META = 2629;
        public static final int MatchLayout = 2630;
        public static final int NO_DEBUG = 2631;
        public static final int SHIFT = 2632;
        public static final int SHOW_ALL = 2633;
        public static final int SHOW_PATH = 2634;
        public static final int SHOW_PROGRESS = 2635;
        public static final int STROKE = 2636;
        public static final int SYM = 2637;
        public static final int Scale = 2638;
        public static final int Translate = 2639;
        public static final int accelerate = 2640;
        public static final int accessibility_action_clickable_span = 2641;
        public static final int accessibility_custom_action_0 = 2642;
        public static final int accessibility_custom_action_1 = 2643;
        /**
         * The names are sorted as plain text, not by their numeric suffix, so the suffix does not
         * predict the value. For example, _0 is 2642, _1 is 2643, _10 is 2644 and _11 is 2645,
         * while _2 is 2654, ten places later. Look each one up by name rather than computing it
         * from an index.
         */
        public static final int accessibility_custom_action_10 = 2644;
        public static final int accessibility_custom_action_11 = 2645;
        public static final int accessibility_custom_action_12 = 2646;
        public static final int accessibility_custom_action_13 = 2647;
        public static final int accessibility_custom_action_14 = 2648;
        public static final int accessibility_custom_action_15 = 2649;
        public static final int accessibility_custom_action_16 = 2650;
        public static final int accessibility_custom_action_17 = 2651;
        public static final int accessibility_custom_action_18 = 2652;
        public static final int accessibility_custom_action_19 = 2653;
        public static final int accessibility_custom_action_2 = 2654;
        public static final int accessibility_custom_action_20 = 2655;
        public static final int accessibility_custom_action_21 = 2656;
        public static final int accessibility_custom_action_22 = 2657;
        public static final int accessibility_custom_action_23 = 2658;
        public static final int accessibility_custom_action_24 = 2659;
        public static final int accessibility_custom_action_25 = 2660;
        public static final int accessibility_custom_action_26 = 2661;
        public static final int accessibility_custom_action_27 = 2662;
        public static final int accessibility_custom_action_28 = 2663;
        public static final int accessibility_custom_action_29 = 2664;
        public static final int accessibility_custom_action_3 = 2665;
        public static final int accessibility_custom_action_30 = 2666;
        public static final int accessibility_custom_action_31 = 2667;
        public static final int accessibility_custom_action_4 = 2668;
        public static final int accessibility_custom_action_5 = 2669;
        public static final int accessibility_custom_action_6 = 2670;
        public static final int accessibility_custom_action_7 = 2671;
        public static final int accessibility_custom_action_8 = 2672;
        public static final int accessibility_custom_action_9 = 2673;
        /**
         * The digit 0 has a lower character code than the underscore. That is why action0 (2674)
         * sorts ahead of action_bar (2675) and every other action_ name.
         */
        public static final int action0 = 2674;
        public static final int action_bar = 2675;
        public static final int action_bar_activity_content = 2676;
        public static final int action_bar_container = 2677;
        public static final int action_bar_root = 2678;
        public static final int action_bar_spinner = 2679;
        public static final int action_bar_subtitle = 2680;
        public static final int action_bar_title = 2681;
        public static final int action_container = 2682;
        public static final int action_context_bar = 2683;
        public static final int action_divider = 2684;
        public static final int action_image = 2685;
        public static final int action_menu_divider = 2686;
        public static final int action_menu_presenter = 2687;
        public static final int action_mode_bar = 2688;
        public static final int action_mode_bar_stub = 2689;
        public static final int action_mode_close_button = 2690;
        public static final int action_text = 2691;
        public static final int actions = 2692;
        public static final int activity_chooser_view_content = 2693;
        public static final int add = 2694;
        public static final int adjust_height = 2695;
        public static final int adjust_width = 2696;
        /**
         * 选中状态
         */
        public static final int album_checked = 2697;
        /**
         * album_checked, just above, has 2697, and the other album_ entries continue the sequence
         * from 2698 to 2703 in name order.
         */
        public static final int album_layout = 2698;
        public static final int album_name = 2699;
        public static final int album_recycleview = 2700;
        public static final int album_shadow = 2701;
        public static final int album_size = 2702;
        public static final int album_thumbnail = 2703;
        public static final int alertTitle = 2704;
        public static final int alignBounds = 2705;
        public static final int alignMargins = 2706;
        public static final int aligned = 2707;
        public static final int all = 2708;
        /**
         * This constant is named always and is only the number 2709. It has no tie to the word
         * "always" as it is used elsewhere.
         */
        public static final int always = 2709;
        public static final int animateToEnd = 2710;
        public static final int animateToStart = 2711;
        public static final int asConfigured = 2712;
        public static final int async = 2713;
        public static final int auto = 2714;
        public static final int autoComplete = 2715;
        public static final int autoCompleteToEnd = 2716;
        public static final int autoCompleteToStart = 2717;
        public static final int automatic = 2718;
        public static final int barrier = 2719;
        public static final int baseline = 2720;
        public static final int beginOnFirstDraw = 2721;
        public static final int beginning = 2722;
        public static final int bgaqrcode_camera_preview = 2723;
        public static final int blocking = 2724;
        public static final int bottom = 2725;
        public static final int bounce = 2726;
        public static final int box_count = 2727;
        public static final int browser_actions_header_text = 2728;
        public static final int browser_actions_menu_item_icon = 2729;
        public static final int browser_actions_menu_item_text = 2730;
        public static final int browser_actions_menu_items = 2731;
        public static final int browser_actions_menu_view = 2732;
        /**
         * An upper-case letter has a lower character code than the underscore. That puts btnCancel
         * (2733) and btnSubmit (2734) ahead of all the btn_ names, which start at btn_add_device
         * (2735).
         */
        public static final int btnCancel = 2733;
        public static final int btnSubmit = 2734;
        public static final int btn_add_device = 2735;
        public static final int btn_add_friend = 2736;
        public static final int btn_add_reminder = 2737;
        public static final int btn_agree = 2738;
        public static final int btn_background_next = 2739;
        public static final int btn_close = 2740;
        public static final int btn_component_delete = 2741;
        public static final int btn_createReminder = 2742;
        public static final int btn_disagree = 2743;
        public static final int btn_edit_userinfo = 2744;
        public static final int btn_follow = 2745;
        public static final int btn_login = 2746;
        public static final int btn_next = 2747;
        public static final int btn_open_medal_center = 2748;
        public static final int btn_ota_ready = 2749;
        public static final int btn_ota_result = 2750;
        public static final int btn_refresh = 2751;
        public static final int btn_register = 2752;
        public static final int btn_save = 2753;
        public static final int btn_send = 2754;
        public static final int btn_skip_device = 2755;
        public static final int btn_submit = 2756;
        public static final int btn_try_again = 2757;
        public static final int btn_unpair_device = 2758;
        public static final int btn_upgrade_now = 2759;
        public static final int btn_widget_color_prev = 2760;
        public static final int btn_widget_type_next = 2761;
        public static final int btn_widget_type_prev = 2762;
        public static final int button = 2763;
        public static final int buttonPanel = 2764;
        public static final int calendar_label = 2765;
        public static final int calendar_recycler = 2766;
        public static final int camera_img = 2767;
        public static final int camera_layout = 2768;
        public static final int cancel_action = 2769;
        public static final int cancel_button = 2770;
        public static final int capture_surfaceview = 2771;
        public static final int card_data_view = 2772;
        public static final int card_view = 2773;
        public static final int cb_agree_privacy = 2774;
        public static final int cb_remember_me = 2775;
        public static final int ccv_background_brightness = 2776;
        public static final int ccv_background_color = 2777;
        public static final int ccv_widget_color_brightness = 2778;
        public static final int ccv_widget_color_color = 2779;
        public static final int center = 2780;
        public static final int centerCrop = 2781;
        public static final int centerInside = 2782;
        public static final int center_horizontal = 2783;
        public static final int center_vertical = 2784;
        public static final int cet_email = 2785;
        public static final int cet_name = 2786;
        public static final int cet_password = 2787;
        public static final int cet_search = 2788;
        public static final int chain = 2789;
        public static final int chains = 2790;
        public static final int chart = 2791;
        /**
         * cadence value chart
         */
        public static final int chart_cadence = 2792;
        public static final int chart_daily = 2793;
        public static final int chart_heart_rate = 2794;
        public static final int chart_monthly = 2795;
        /**
         * pace value chart
         */
        public static final int chart_pace = 2796;
        public static final int chart_weekly = 2797;
        public static final int checkbox = 2798;
        public static final int checked = 2799;
        public static final int choose_ok_btn = 2800;
        public static final int choose_preview_btn = 2801;
        public static final int chronometer = 2802;
        public static final int ci_cycle = 2803;
        public static final int circle = 2804;
        public static final int circle_sleep = 2805;
        public static final int civ_head = 2806;
        public static final int civ_watch_custom = 2807;
        public static final int civ_watch_face = 2808;
        public static final int cl_customAddWorkoutsExerciseList = 2809;
        public static final int cl_listView = 2810;
        public static final int cl_settingReminders = 2811;
        public static final int cl_single_choice = 2812;
        public static final int clip_horizontal = 2813;
        public static final int clip_vertical = 2814;
        public static final int clock_view = 2815;
        public static final int collapseActionView = 2816;
        public static final int com_facebook_body_frame = 2817;
        public static final int com_facebook_button_xout = 2818;
        public static final int com_facebook_device_auth_instructions = 2819;
        public static final int com_facebook_fragment_container = 2820;
        public static final int com_facebook_login_fragment_progress_bar = 2821;
        public static final int com_facebook_smart_instructions_0 = 2822;
        public static final int com_facebook_smart_instructions_or = 2823;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2824;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2825;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2826;
        public static final int confirm = 2827;
        public static final int confirmation_code = 2828;
        public static final int container = 2829;
        public static final int content = 2830;
        public static final int contentPanel = 2831;
        public static final int content_container = 2832;
        public static final int content_layout = 2833;
        public static final int controls_shadow = 2834;
        public static final int controls_wrapper = 2835;
        public static final int coordinator = 2836;
        public static final int cos = 2837;
        public static final int country_search = 2838;
        public static final int csv_dialogSetTime_clock = 2839;
        public static final int csv_scan = 2840;
        public static final int custom = 2841;
        public static final int customPanel = 2842;
        public static final int custom_calendar = 2843;
        public static final int cv_camera_time = 2844;
        public static final int cwv_l42a_img = 2845;
        public static final int dark = 2846;
        public static final int date = 2847;
        public static final int date_picker_day_list = 2848;
        public static final int date_picker_layout = 2849;
        public static final int date_picker_month_list = 2850;
        public static final int date_picker_year_list = 2851;
        public static final int date_view_pager = 2852;
        public static final int date_year_list = 2853;
        public static final int day = 2854;
        public static final int day_of_ovulation = 2855;
        public static final int day_of_ovulation_explanation = 2856;
        public static final int decelerate = 2857;
        public static final int decelerateAndComplete = 2858;
        public static final int decor_content_parent = 2859;
        public static final int default_activity_button = 2860;
        public static final int deltaRelative = 2861;
        public static final int design_bottom_sheet = 2862;
        public static final int design_menu_item_action_area = 2863;
        public static final int design_menu_item_action_area_stub = 2864;
        public static final int design_menu_item_text = 2865;
        public static final int design_navigation_view = 2866;
        public static final int dialog_button = 2867;
        public static final int dialog_picker_time_title = 2868;
        public static final int dimensions = 2869;
        public static final int direct = 2870;
        public static final int disableHome = 2871;
        public static final int disablePostScroll = 2872;
        public static final int disableScroll = 2873;
        public static final int display_always = 2874;
        public static final int display_info = 2875;
        public static final int display_position = 2876;
        public static final int divider_line_1 = 2877;
        public static final int divider_line_2 = 2878;
        public static final int dragDown = 2879;
        public static final int dragEnd = 2880;
        public static final int dragLeft = 2881;
        public static final int dragRight = 2882;
        public static final int dragStart = 2883;
        public static final int dragUp = 2884;
        public static final int easeIn = 2885;
        /**
         * easeIn, easeInOut and easeOut sort by comparing characters one at a time. easeIn is a
         * prefix of easeInOut, so it comes first, and "I" sorts before "O", giving 2885, 2886 and
         * 2887.
         */
        public static final int easeInOut = 2886;
        public static final int easeOut = 2887;
        public static final int edit_query = 2888;
        public static final int edit_reply_first = 2889;
        public static final int edit_reply_five = 2890;
        public static final int edit_reply_fourth = 2891;
        public static final int edit_reply_second = 2892;
        public static final int edit_reply_third = 2893;
        public static final int edt_enter_again = 2894;
        public static final int edt_new_pwd = 2895;
        public static final int edt_old_pwd = 2896;
        public static final int empty_txt = 2897;
        public static final int end = 2898;
        public static final int end_padder = 2899;
        public static final int energy_view = 2900;
        public static final int enterAlways = 2901;
        public static final int enterAlwaysCollapsed = 2902;
        public static final int et_content = 2903;
        public static final int et_input = 2904;
        public static final int et_reminder_title = 2905;
        public static final int et_settingsCreateReminder_title = 2906;
        public static final int exitUntilCollapsed = 2907;
        public static final int expand_activities_button = 2908;
        public static final int expanded_menu = 2909;
        public static final int faq_health = 2910;
        public static final int faq_period = 2911;
        public static final int fertile_period = 2912;
        public static final int fertile_period_explanation = 2913;
        /**
         * This is a different constant from FILL (2624), because Java names are case-sensitive.
         * Mixing up the two names compiles without complaint but yields a different number.
         */
        public static final int fill = 2914;
        public static final int fill_horizontal = 2915;
        public static final int fill_vertical = 2916;
        public static final int filled = 2917;
        public static final int fitBottomStart = 2918;
        public static final int fitCenter = 2919;
        public static final int fitEnd = 2920;
        public static final int fitStart = 2921;
        public static final int fitXY = 2922;
        public static final int fixed = 2923;
        public static final int flip = 2924;
        public static final int focusCrop = 2925;
        public static final int forever = 2926;
        public static final int fragment_container = 2927;
        public static final int gallery = 2928;
        public static final int ghost_view = 2929;
        public static final int gifImageView = 2930;
        public static final int giv_ota_result = 2931;
        public static final int gl_date = 2932;
        public static final int gl_dialogSetTime_line_1 = 2933;
        public static final int gl_dialogSetTime_line_2 = 2934;
        public static final int glide_custom_view_target_tag = 2935;
        public static final int gone = 2936;
        public static final int graph = 2937;
        public static final int graph_wrap = 2938;
        public static final int group_divider = 2939;
        public static final int groups = 2940;
        public static final int headProgressView = 2941;
        public static final int home = 2942;
        public static final int homeAsUp = 2943;
        public static final int honorRequest = 2944;
        public static final int horizontal = 2945;
        public static final int hour = 2946;
        /**
         * The h names sort by the character after the h. ho comes before hs, and hs comes before
         * hy, which places hsv_symptoms_container (2947) between horizontal (2945) and hybrid
         * (2948).
         */
        public static final int hsv_symptoms_container = 2947;
        public static final int hybrid = 2948;
        public static final int icon = 2949;
        public static final int icon_group = 2950;
        public static final int icon_only = 2951;
        public static final int ifRoom = 2952;
        public static final int ignore = 2953;
        public static final int ignoreRequest = 2954;
        public static final int image = 2955;
        public static final int image_component_thumb = 2956;
        public static final int image_component_thumb_square = 2957;
        public static final int image_items_ok = 2958;
        public static final int image_layout = 2959;
        public static final int image_view_crop = 2960;
        public static final int image_view_logo = 2961;
        public static final int image_view_state_aspect_ratio = 2962;
        public static final int image_view_state_rotate = 2963;
        public static final int image_view_state_scale = 2964;
        public static final int img_bottom = 2965;
        public static final int img_centre = 2966;
        public static final int img_close = 2967;
        public static final int img_crown_add_down = 2968;
        public static final int img_crown_add_middle = 2969;
        public static final int img_crown_add_top = 2970;
        public static final int img_crown_type = 2971;
        public static final int img_enlarge = 2972;
        public static final int img_exercise_type = 2973;
        public static final int img_goto = 2974;
        public static final int img_heart_detail = 2975;
        public static final int img_heart_exit = 2976;
        public static final int img_heart_tip_bg = 2977;
        public static final int img_hot = 2978;
        public static final int img_logo = 2979;
        public static final int img_next = 2980;
        public static final int img_next_down = 2981;
        public static final int img_next_middle = 2982;
        public static final int img_open = 2983;
        public static final int img_panorama = 2984;
        public static final int img_scan_box = 2985;
        public static final int img_video = 2986;
        public static final int img_watch_face = 2987;
        public static final int img_workout_share = 2988;
        public static final int imgtest = 2989;
        public static final int include = 2990;
        /**
         * include, include2 and include3 take 2990, 2991 and 2992. The name with no suffix sorts
         * first because it is a prefix of the others.
         */
        public static final int include2 = 2991;
        public static final int include3 = 2992;
        public static final int info = 2993;
        public static final int inline = 2994;
        public static final int inside = 2995;
        public static final int invisible = 2996;
        public static final int italic = 2997;
        public static final int item_choose_layout = 2998;
        public static final int item_divider = 2999;
        /**
         * This value is 3000 only because of its position in the sorted list. It has no other
         * significance.
         */
        public static final int item_touch_helper_previous_elevation = 3000;
        public static final int iv_add = 3001;
        public static final int iv_add_reminder = 3002;
        public static final int iv_add_watchface = 3003;
        public static final int iv_back = 3004;
        public static final int iv_background_photo_close = 3005;
        public static final int iv_bg = 3006;
        public static final int iv_bind_watch = 3007;
        public static final int iv_calendar = 3008;
        public static final int iv_camera = 3009;
        public static final int iv_capsule_bg = 3010;
        public static final int iv_capsule_fg = 3011;
        public static final int iv_champ = 3012;
        public static final int iv_check_state = 3013;
        public static final int iv_clock = 3014;
        public static final int iv_crown = 3015;
        public static final int iv_crown_multi = 3016;
        public static final int iv_date = 3017;
        public static final int iv_decrease = 3018;
        public static final int iv_del = 3019;
        public static final int iv_dial = 3020;
        public static final int iv_display_icon = 3021;
        public static final int iv_facebook_login = 3022;
        public static final int iv_facebook_share = 3023;
        public static final int iv_feed_back = 3024;
        public static final int iv_flower = 3025;
        public static final int iv_google_login = 3026;
        public static final int iv_head = 3027;
        public static final int iv_head_icon = 3028;
        public static final int iv_health_report_del = 3029;
        public static final int iv_hrv_bg = 3030;
        public static final int iv_icon = 3031;
        public static final int iv_increase = 3032;
        public static final int iv_km_Kg = 3033;
        public static final int iv_light = 3034;
        public static final int iv_like = 3035;
        public static final int iv_listView_left_icon = 3036;
        public static final int iv_loading = 3037;
        public static final int iv_logo = 3038;
        public static final int iv_low_battery_tip = 3039;
        public static final int iv_map = 3040;
        public static final int iv_medal = 3041;
        public static final int iv_menstrual = 3042;
        public static final int iv_moments_share = 3043;
        public static final int iv_more = 3044;
        public static final int iv_new_ver_tip = 3045;
        public static final int iv_next = 3046;
        public static final int iv_photo = 3047;
        public static final int iv_pound_miles = 3048;
        public static final int iv_qq_share = 3049;
        public static final int iv_qr_code = 3050;
        public static final int iv_qzone_share = 3051;
        public static final int iv_red_doc = 3052;
        public static final int iv_reduce = 3053;
        public static final int iv_result = 3054;
        public static final int iv_s21_watch_bg = 3055;
        public static final int iv_scan_box = 3056;
        public static final int iv_scan_line = 3057;
        public static final int iv_search = 3058;
        public static final int iv_second_hand = 3059;
        public static final int iv_sel_close = 3060;
        public static final int iv_sel_icon = 3061;
        public static final int iv_select_points = 3062;
        public static final int iv_step = 3063;
        public static final int iv_symptom_add = 3064;
        public static final int iv_symptom_option_icon = 3065;
        public static final int iv_title_left = 3066;
        public static final int iv_title_right_first = 3067;
        public static final int iv_title_right_second = 3068;
        public static final int iv_twitter_login = 3069;
        public static final int iv_twitter_share = 3070;
        public static final int iv_update_head = 3071;
        public static final int iv_view_img = 3072;
        public static final int iv_watchFaceL42APLayoutColor_icon = 3073;
        public static final int iv_watchface_del = 3074;
        public static final int iv_watchface_download = 3075;
        public static final int iv_watchface_upload = 3076;
        public static final int iv_wechat_login = 3077;
        public static final int iv_wechat_share = 3078;
        public static final int iv_welcome = 3079;
        public static final int iv_workout = 3080;
        public static final int jumpToEnd = 3081;
        public static final int jumpToStart = 3082;
        public static final int l42_watchface_view = 3083;
        public static final int labeled = 3084;
        public static final int large = 3085;
        /**
         * large (3085) sorts before largeLabel (3086) because large is a prefix of largeLabel.
         */
        public static final int largeLabel = 3086;
        public static final int last = 3087;
        public static final int layout = 3088;
        public static final int layout_aspect_ratio = 3089;
        public static final int layout_auto = 3090;
        public static final int layout_avg = 3091;
        public static final int layout_avg_heart = 3092;
        public static final int layout_cadence = 3093;
        /**
         * 卡路里
         */
        public static final int layout_calorie = 3094;
        /**
         * layout_calorie, just above, has 3094, and layout_container follows at 3095. The comment
         * above it does not change its place in the sequence.
         */
        public static final int layout_container = 3095;
        public static final int layout_crown_type = 3096;
        public static final int layout_crown_type_down = 3097;
        public static final int layout_crown_type_middle = 3098;
        public static final int layout_detail_tab = 3099;
        public static final int layout_dis = 3100;
        public static final int layout_distance = 3101;
        public static final int layout_expand = 3102;
        public static final int layout_fiq_group = 3103;
        public static final int layout_fiq_item = 3104;
        public static final int layout_getup = 3105;
        public static final int layout_goto_bed = 3106;
        public static final int layout_heart_range = 3107;
        public static final int layout_heart_rate = 3108;
        public static final int layout_middle_line = 3109;
        public static final int layout_pace = 3110;
        public static final int layout_put_away = 3111;
        public static final int layout_qzone = 3112;
        public static final int layout_rise_time = 3113;
        public static final int layout_rotate_wheel = 3114;
        public static final int layout_scale_wheel = 3115;
        public static final int layout_search = 3116;
        public static final int layout_share = 3117;
        public static final int layout_sleep_chart = 3118;
        public static final int layout_sleep_day = 3119;
        public static final int layout_sleep_health_tips = 3120;
        public static final int layout_tab = 3121;
        public static final int layout_tab_bottom = 3122;
        public static final int layout_time_to_bed = 3123;
        public static final int layout_title = 3124;
        public static final int layout_total_sleep = 3125;
        public static final int layout_twitter = 3126;
        public static final int layout_video_container = 3127;
        public static final int layout_workout = 3128;
        public static final int left = 3129;
        public static final int letter_view = 3130;
        public static final int light = 3131;
        /**
         * This is the last and highest id value shown, 3132, which leaves a gap of 886 below the
         * first integer value, 4019. Every id value here stays within 2622 to 3132.
         */
        public static final int line1 = 3132;
    }
}
