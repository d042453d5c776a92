package cn.selnorex.iting;

/**
 * Holds int constants grouped by resource kind, one nested class per kind. Every field is static
 * final with a literal initializer, so each is a compile-time constant. javac copies the number
 * into any class that reads it, and a changed value only reaches that class once it is recompiled.
 * Being constant expressions also lets these fields serve as switch case labels and annotation
 * arguments, where Java accepts nothing else.
 */
public final class R2 {

    /**
     * Style constants cover 5957 through 6187 with no gaps and no repeats: 231 entries for 231
     * numbers. This range does not overlap the one in string, so no style value here equals a
     * string value. A new entry needs a number outside both ranges, or a renumbering. After a
     * renumbering, any stored or compared copy of an old number no longer matches.
     */
    public static final class style {
        public static final int TextAppearance_MaterialComponents_Body1 = 5957;
        public static final int TextAppearance_MaterialComponents_Body2 = 5958;
        public static final int TextAppearance_MaterialComponents_Button = 5959;
        public static final int TextAppearance_MaterialComponents_Caption = 5960;
        public static final int TextAppearance_MaterialComponents_Chip = 5961;
        public static final int TextAppearance_MaterialComponents_Headline1 = 5962;
        public static final int TextAppearance_MaterialComponents_Headline2 = 5963;
        public static final int TextAppearance_MaterialComponents_Headline3 = 5964;
        public static final int TextAppearance_MaterialComponents_Headline4 = 5965;
        public static final int TextAppearance_MaterialComponents_Headline5 = 5966;
        public static final int TextAppearance_MaterialComponents_Headline6 = 5967;
        public static final int TextAppearance_MaterialComponents_Overline = 5968;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 5969;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 5970;
        public static final int TextAppearance_MaterialComponents_Tab = 5971;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5972;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5973;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5974;
        public static final int Theme_AppCompat = 5975;
        public static final int Theme_AppCompat_CompactMenu = 5976;
        public static final int Theme_AppCompat_DayNight = 5977;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 5978;
        public static final int Theme_AppCompat_DayNight_Dialog = 5979;
        /**
         * Declaration order is not value order. This DialogWhenLarge entry is declared before
         * Dialog_Alert and Dialog_MinWidth but holds 5982, after their 5980 and 5981. The
         * numbering puts names that continue the shared prefix with "_" ahead of the longer plain
         * name. Read each value from its own line rather than counting on from a neighbour.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5982;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5980;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5981;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 5983;
        public static final int Theme_AppCompat_Dialog = 5984;
        /**
         * Same ordering as the DayNight group: 5987 is declared here but follows Dialog_Alert at
         * 5985 and Dialog_MinWidth at 5986 below it.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 5987;
        public static final int Theme_AppCompat_Dialog_Alert = 5985;
        public static final int Theme_AppCompat_Dialog_MinWidth = 5986;
        public static final int Theme_AppCompat_Empty = 5988;
        public static final int Theme_AppCompat_Light = 5989;
        public static final int Theme_AppCompat_Light_DarkActionBar = 5990;
        public static final int Theme_AppCompat_Light_Dialog = 5991;
        /**
         * Again out of value order: 5994 comes after the 5992 and 5993 declared on the next two
         * lines.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 5994;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 5992;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5993;
        public static final int Theme_AppCompat_Light_NoActionBar = 5995;
        public static final int Theme_AppCompat_NoActionBar = 5996;
        public static final int Theme_Design = 5997;
        public static final int Theme_Design_BottomSheetDialog = 5998;
        public static final int Theme_Design_Light = 5999;
        public static final int Theme_Design_Light_BottomSheetDialog = 6000;
        public static final int Theme_Design_Light_NoActionBar = 6001;
        public static final int Theme_Design_NoActionBar = 6002;
        public static final int Theme_MaterialComponents = 6003;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 6004;
        public static final int Theme_MaterialComponents_Bridge = 6005;
        public static final int Theme_MaterialComponents_CompactMenu = 6006;
        public static final int Theme_MaterialComponents_Dialog = 6007;
        /**
         * Holds 6010, after Dialog_Alert at 6008 and Dialog_MinWidth at 6009 declared below it.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 6010;
        public static final int Theme_MaterialComponents_Dialog_Alert = 6008;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 6009;
        public static final int Theme_MaterialComponents_Light = 6011;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 6012;
        public static final int Theme_MaterialComponents_Light_Bridge = 6013;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 6014;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6015;
        public static final int Theme_MaterialComponents_Light_Dialog = 6016;
        /**
         * Holds 6019, after the 6017 and 6018 declared on the next two lines.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 6019;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 6017;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 6018;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 6020;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 6021;
        public static final int Theme_MaterialComponents_NoActionBar = 6022;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 6023;
        public static final int Theme_UMDefault = 6024;
        public static final int ThemeOverlay_AppCompat = 6025;
        public static final int ThemeOverlay_AppCompat_ActionBar = 6026;
        public static final int ThemeOverlay_AppCompat_Dark = 6027;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 6028;
        public static final int ThemeOverlay_AppCompat_DayNight = 6029;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 6030;
        public static final int ThemeOverlay_AppCompat_Dialog = 6031;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 6032;
        public static final int ThemeOverlay_AppCompat_Light = 6033;
        public static final int ThemeOverlay_MaterialComponents = 6034;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 6035;
        public static final int ThemeOverlay_MaterialComponents_Dark = 6036;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 6037;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 6038;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 6039;
        public static final int ThemeOverlay_MaterialComponents_Light = 6040;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 6041;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 6042;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 6043;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 6044;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6045;
        public static final int WX_Transparent = 6046;
        public static final int Widget_AppCompat_ActionBar = 6047;
        public static final int Widget_AppCompat_ActionBar_Solid = 6048;
        public static final int Widget_AppCompat_ActionBar_TabBar = 6049;
        public static final int Widget_AppCompat_ActionBar_TabText = 6050;
        public static final int Widget_AppCompat_ActionBar_TabView = 6051;
        public static final int Widget_AppCompat_ActionButton = 6052;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 6053;
        public static final int Widget_AppCompat_ActionButton_Overflow = 6054;
        public static final int Widget_AppCompat_ActionMode = 6055;
        public static final int Widget_AppCompat_ActivityChooserView = 6056;
        public static final int Widget_AppCompat_AutoCompleteTextView = 6057;
        public static final int Widget_AppCompat_Button = 6058;
        /**
         * ButtonBar and ButtonBar_AlertDialog are declared ahead of the Button_ variants but
         * numbered 6064 and 6065, after Button_Small at 6063. The step back to 6059 on the
         * following line is this reordering, not a gap or a repeat.
         */
        public static final int Widget_AppCompat_ButtonBar = 6064;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 6065;
        public static final int Widget_AppCompat_Button_Borderless = 6059;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 6060;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 6061;
        public static final int Widget_AppCompat_Button_Colored = 6062;
        public static final int Widget_AppCompat_Button_Small = 6063;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 6066;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 6067;
        public static final int Widget_AppCompat_CompoundButton_Switch = 6068;
        public static final int Widget_AppCompat_DrawerArrowToggle = 6069;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 6070;
        public static final int Widget_AppCompat_EditText = 6071;
        public static final int Widget_AppCompat_ImageButton = 6072;
        public static final int Widget_AppCompat_Light_ActionBar = 6073;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 6074;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 6075;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 6076;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 6077;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 6078;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6079;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 6080;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 6081;
        public static final int Widget_AppCompat_Light_ActionButton = 6082;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 6083;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 6084;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 6085;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 6086;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 6087;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 6088;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 6089;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 6090;
        public static final int Widget_AppCompat_Light_PopupMenu = 6091;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 6092;
        public static final int Widget_AppCompat_Light_SearchView = 6093;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 6094;
        public static final int Widget_AppCompat_ListMenuView = 6095;
        public static final int Widget_AppCompat_ListPopupWindow = 6096;
        public static final int Widget_AppCompat_ListView = 6097;
        public static final int Widget_AppCompat_ListView_DropDown = 6098;
        public static final int Widget_AppCompat_ListView_Menu = 6099;
        public static final int Widget_AppCompat_PopupMenu = 6100;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 6101;
        public static final int Widget_AppCompat_PopupWindow = 6102;
        public static final int Widget_AppCompat_ProgressBar = 6103;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 6104;
        public static final int Widget_AppCompat_RatingBar = 6105;
        public static final int Widget_AppCompat_RatingBar_Indicator = 6106;
        public static final int Widget_AppCompat_RatingBar_Small = 6107;
        public static final int Widget_AppCompat_SearchView = 6108;
        public static final int Widget_AppCompat_SearchView_ActionBar = 6109;
        public static final int Widget_AppCompat_SeekBar = 6110;
        public static final int Widget_AppCompat_SeekBar_Discrete = 6111;
        public static final int Widget_AppCompat_Spinner = 6112;
        public static final int Widget_AppCompat_Spinner_DropDown = 6113;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 6114;
        public static final int Widget_AppCompat_Spinner_Underlined = 6115;
        public static final int Widget_AppCompat_TextView = 6116;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 6117;
        public static final int Widget_AppCompat_Toolbar = 6118;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 6119;
        public static final int Widget_Compat_NotificationActionContainer = 6120;
        public static final int Widget_Compat_NotificationActionText = 6121;
        public static final int Widget_Design_AppBarLayout = 6122;
        public static final int Widget_Design_BottomNavigationView = 6123;
        public static final int Widget_Design_BottomSheet_Modal = 6124;
        public static final int Widget_Design_CollapsingToolbar = 6125;
        public static final int Widget_Design_FloatingActionButton = 6126;
        public static final int Widget_Design_NavigationView = 6127;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 6128;
        public static final int Widget_Design_Snackbar = 6129;
        public static final int Widget_Design_TabLayout = 6130;
        public static final int Widget_Design_TextInputLayout = 6131;
        public static final int Widget_MaterialComponents_BottomAppBar = 6132;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 6133;
        public static final int Widget_MaterialComponents_BottomNavigationView = 6134;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 6135;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 6136;
        public static final int Widget_MaterialComponents_Button = 6137;
        public static final int Widget_MaterialComponents_Button_Icon = 6138;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 6139;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6140;
        public static final int Widget_MaterialComponents_Button_TextButton = 6141;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6142;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6143;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6144;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6145;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6146;
        public static final int Widget_MaterialComponents_CardView = 6147;
        public static final int Widget_MaterialComponents_Chip_Action = 6148;
        public static final int Widget_MaterialComponents_Chip_Choice = 6149;
        public static final int Widget_MaterialComponents_Chip_Entry = 6150;
        public static final int Widget_MaterialComponents_Chip_Filter = 6151;
        public static final int Widget_MaterialComponents_ChipGroup = 6152;
        public static final int Widget_MaterialComponents_FloatingActionButton = 6153;
        public static final int Widget_MaterialComponents_NavigationView = 6154;
        public static final int Widget_MaterialComponents_Snackbar = 6155;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6156;
        public static final int Widget_MaterialComponents_TabLayout = 6157;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6158;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6159;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6160;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6161;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6162;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6163;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6164;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6165;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6166;
        public static final int Widget_MaterialComponents_Toolbar = 6167;
        public static final int Widget_Support_CoordinatorLayout = 6168;
        public static final int com_facebook_activity_theme = 6169;
        public static final int com_facebook_auth_dialog = 6170;
        public static final int com_facebook_auth_dialog_instructions_textview = 6171;
        public static final int com_facebook_button = 6172;
        public static final int com_facebook_button_like = 6173;
        public static final int com_facebook_button_send = 6174;
        public static final int com_facebook_button_share = 6175;
        public static final int com_facebook_loginview_default_style = 6176;
        public static final int custom_dialog2 = 6177;
        public static final int picker_view_scale_anim = 6178;
        public static final int picker_view_slide_anim = 6179;
        public static final int tooltip_bubble_text = 6180;
        public static final int ucrop_ImageViewWidgetIcon = 6181;
        public static final int ucrop_TextViewCropAspectRatio = 6182;
        public static final int ucrop_TextViewWidget = 6183;
        public static final int ucrop_TextViewWidgetText = 6184;
        public static final int ucrop_WrapperIconState = 6185;
        public static final int ucrop_WrapperRotateButton = 6186;
        public static final int umeng_socialize_popup_dialog = 6187;
    }

    /**
     * String constants run from 4411 to 4536, consecutive and with no repeats. Here declaration
     * order and value order agree. Names starting with an uppercase letter get 4411 to 4418, ahead
     * of the lowercase ones, matching character-code order.
     */
    public static final class string {
        public static final int A_maximum_of_five_can_be_added = 4411;
        public static final int At_least_one_component_needs_to_be_set_up = 4412;
        public static final int Background_style = 4413;
        public static final int Calories = 4414;
        public static final int Hot_recommendation = 4415;
        public static final int Left_side = 4416;
        public static final int My_download = 4417;
        public static final int Selected_topics = 4418;
        public static final int a_gps_info = 4419;
        public static final int a_gps_latest = 4420;
        public static final int a_gps_new_update = 4421;
        public static final int a_new_firmware_version = 4422;
        public static final int abc_action_bar_home_description = 4423;
        public static final int abc_action_bar_up_description = 4424;
        public static final int abc_action_menu_overflow_description = 4425;
        public static final int abc_action_mode_done = 4426;
        public static final int abc_activity_chooser_view_see_all = 4427;
        public static final int abc_activitychooserview_choose_application = 4428;
        public static final int abc_capital_off = 4429;
        public static final int abc_capital_on = 4430;
        public static final int abc_menu_alt_shortcut_label = 4431;
        public static final int abc_menu_ctrl_shortcut_label = 4432;
        public static final int abc_menu_delete_shortcut_label = 4433;
        public static final int abc_menu_enter_shortcut_label = 4434;
        public static final int abc_menu_function_shortcut_label = 4435;
        public static final int abc_menu_meta_shortcut_label = 4436;
        public static final int abc_menu_shift_shortcut_label = 4437;
        public static final int abc_menu_space_shortcut_label = 4438;
        public static final int abc_menu_sym_shortcut_label = 4439;
        public static final int abc_prepend_shortcut_label = 4440;
        public static final int abc_search_hint = 4441;
        public static final int abc_searchview_description_clear = 4442;
        public static final int abc_searchview_description_query = 4443;
        public static final int abc_searchview_description_search = 4444;
        public static final int abc_searchview_description_submit = 4445;
        public static final int abc_searchview_description_voice = 4446;
        public static final int abc_shareactionprovider_share_with = 4447;
        public static final int abc_shareactionprovider_share_with_application = 4448;
        public static final int abc_toolbar_collapse_description = 4449;
        public static final int abdominal_distention = 4450;
        public static final int account_confirm_delete = 4451;
        public static final int account_delete = 4452;
        public static final int account_delete_attention = 4453;
        public static final int account_delete_tip = 4454;
        public static final int account_not_exist_tip = 4455;
        public static final int active_time = 4456;
        public static final int activity = 4457;
        public static final int activity_deep_sleep = 4458;
        public static final int activity_dynamic_calorie = 4459;
        public static final int activity_light_sleep = 4460;
        public static final int activity_sleep_unit = 4461;
        public static final int activity_static_calorie = 4462;
        public static final int activity_tab_calorie_dynamic = 4463;
        public static final int activity_tab_calorie_static = 4464;
        public static final int activity_tab_goal = 4465;
        public static final int activity_time = 4466;
        public static final int activity_unit_steps = 4467;
        public static final int add_alarm = 4468;
        public static final int add_device_tip = 4469;
        public static final int add_reminder = 4470;
        public static final int add_your_device = 4471;
        public static final int advanced = 4472;
        public static final int agree = 4473;
        public static final int alarm_label = 4474;
        public static final int alarm_min = 4475;
        public static final int alarm_remind_me_later = 4476;
        public static final int alarm_time = 4477;
        public static final int alarm_working_on = 4478;
        public static final int album = 4479;
        public static final int all_contacts_not_assigned = 4480;
        public static final int all_notification = 4481;
        public static final int already_symptom = 4482;
        public static final int anxious = 4483;
        public static final int app_is_running = 4484;
        public static final int app_name = 4485;
        public static final int app_version = 4486;
        public static final int appbar_scrolling_view_behavior = 4487;
        public static final int art_watch = 4488;
        public static final int assigned = 4489;
        public static final int assigned_to = 4490;
        public static final int auto_city = 4491;
        public static final int auto_go_fail = 4492;
        public static final int auto_go_setting = 4493;
        public static final int auto_open_background_protection = 4494;
        public static final int auto_open_self_starting = 4495;
        public static final int auto_sleep = 4496;
        public static final int auto_sync = 4497;
        public static final int auto_tip_content = 4498;
        public static final int auto_tip_title = 4499;
        public static final int auto_track_hrv = 4500;
        public static final int auto_track_stress = 4501;
        public static final int average = 4502;
        public static final int average_easy_pregnancy = 4503;
        public static final int average_menstrual_period = 4504;
        public static final int average_physiological_cycle = 4505;
        public static final int avg = 4506;
        public static final int avg_bmp = 4507;
        public static final int awake = 4508;
        public static final int band_pair_failed = 4509;
        public static final int band_pair_failed_tip = 4510;
        public static final int band_pair_success = 4511;
        public static final int band_pair_success_tip = 4512;
        public static final int beijing = 4513;
        public static final int bellyache = 4514;
        public static final int bind_crown_tip = 4515;
        public static final int binding = 4516;
        public static final int birthday = 4517;
        public static final int ble_disconnected = 4518;
        public static final int ble_disconnected_tip = 4519;
        public static final int bluetooth_is_disconnected = 4520;
        public static final int bottom_left_side = 4521;
        public static final int bottom_right_side = 4522;
        public static final int bottom_sheet_behavior = 4523;
        public static final int bottom_side = 4524;
        public static final int boxing_album_images_fmt = 4525;
        public static final int boxing_image_select_ok_fmt = 4526;
        public static final int boxing_nothing_found = 4527;
        public static final int breast_tenderness = 4528;
        public static final int brightness = 4529;
        public static final int british_system = 4530;
        public static final int bronze_des = 4531;
        public static final int calender = 4532;
        public static final int calibration = 4533;
        public static final int calls_from_everyone = 4534;
        public static final int calls_message = 4535;
        public static final int calm = 4536;
    }
}
