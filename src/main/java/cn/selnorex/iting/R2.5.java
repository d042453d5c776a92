package cn.selnorex.iting;

/**
 * Holder of generated resource ids, one nested class per resource type, each
 * field being a fixed integer id.
 */
public final class R2 {
  /**
   * Layout ids run without gaps from 4037 to 4409, one per field, in ascending name order. That
   * gives 4409 - 4037 + 1 = 373 entries, and a field's zero-based position in this block is its id
   * minus 4037.
   */
  public static final class layout {
    /**
     * Every field here is a static final int set from a literal, which makes it a compile-time
     * constant. The value is copied into each class that reads it when that class is compiled, and
     * it may serve as a switch case label or an annotation argument. A changed number therefore
     * reaches callers only after they are recompiled as well.
     */
    public static final int abc_action_bar_title_item=4037;
    public static final int abc_action_bar_up_container=4038;
    public static final int abc_action_menu_item_layout=4039;
    public static final int abc_action_menu_layout=4040;
    public static final int abc_action_mode_bar=4041;
    public static final int abc_action_mode_close_item_material=4042;
    public static final int abc_activity_chooser_view=4043;
    public static final int abc_activity_chooser_view_list_item=4044;
    public static final int abc_alert_dialog_button_bar_material=4045;
    public static final int abc_alert_dialog_material=4046;
    public static final int abc_alert_dialog_title_material=4047;
    public static final int abc_cascading_menu_item_layout=4048;
    public static final int abc_dialog_title_material=4049;
    public static final int abc_expanded_menu_layout=4050;
    public static final int abc_list_menu_item_checkbox=4051;
    public static final int abc_list_menu_item_icon=4052;
    public static final int abc_list_menu_item_layout=4053;
    public static final int abc_list_menu_item_radio=4054;
    public static final int abc_popup_menu_header_item_layout=4055;
    public static final int abc_popup_menu_item_layout=4056;
    public static final int abc_screen_content_include=4057;
    public static final int abc_screen_simple=4058;
    public static final int abc_screen_simple_overlay_action_mode=4059;
    public static final int abc_screen_toolbar=4060;
    public static final int abc_search_dropdown_item_icons_2line=4061;
    public static final int abc_search_view=4062;
    public static final int abc_select_dialog_material=4063;
    public static final int abc_tooltip=4064;
    public static final int activity_boxing=4065;
    public static final int activity_boxing_view=4066;
    public static final int activity_camera=4067;
    public static final int activity_guide=4068;
    public static final int activity_heart_rate_describe=4069;
    /**
     * Worked position: 4070 - 4037 = 33, so this is the 34th layout entry counting from one.
     */
    public static final int activity_main=4070;
    public static final int activity_maps=4071;
    public static final int activity_step_chart=4072;
    public static final int activity_user_guide=4073;
    public static final int adapter_activity_card=4074;
    public static final int adapter_activity_progress=4075;
    public static final int adapter_bind_device=4076;
    public static final int adapter_device_search=4077;
    public static final int adapter_display=4078;
    public static final int adapter_goal=4079;
    public static final int adapter_leader_medal=4080;
    public static final int adapter_leader_search=4081;
    public static final int adapter_leader_today=4082;
    public static final int adapter_leaders=4083;
    public static final int adapter_leard_praise=4084;
    public static final int adapter_month=4085;
    public static final int adapter_notification=4086;
    public static final int adapter_reminder_edit=4087;
    public static final int adapter_reminder_list=4088;
    public static final int adapter_request_permission=4089;
    public static final int adapter_sleep_chart=4090;
    public static final int adapter_sleep_chart_total=4091;
    public static final int adapter_sms_reply=4092;
    public static final int adapter_social_detail=4093;
    public static final int adapter_sport_chart=4094;
    public static final int adapter_sport_group_chart=4095;
    /**
     * Names are compared character by character by code, not by word. The "0" in w007ga (code 48)
     * sorts before the "a" in watch (code 97), so this entry comes ahead of adapter_watch_face.
     */
    public static final int adapter_w007ga_watch_face=4096;
    public static final int adapter_watch_face=4097;
    public static final int adapter_watch_face_component=4098;
    public static final int adapter_watch_face_dial=4099;
    public static final int adapter_watch_face_element_3_big_l42=4100;
    public static final int adapter_watch_face_element_3_centre_l42=4101;
    public static final int adapter_watch_face_element_3_circle=4102;
    public static final int adapter_watch_face_element_3_small_l42=4103;
    public static final int adapter_watch_face_element_3_square=4104;
    /**
     * Digits are not read as numbers here. "44_circle" precedes "4_circle" because the second
     * character, '4' (52), sorts before '_' (95).
     */
    public static final int adapter_watch_face_element_44_circle=4105;
    public static final int adapter_watch_face_element_4_circle=4106;
    public static final int adapter_watch_face_element_4_square=4107;
    public static final int adapter_watch_face_second_hand=4108;
    public static final int adapter_watch_face_widget=4109;
    public static final int adapter_watch_type=4110;
    public static final int adapter_watchface_custom=4111;
    public static final int adapter_watchface_position=4112;
    public static final int adapter_watchface_position_2=4113;
    public static final int adapter_wheel_select=4114;
    /**
     * Ordering follows the spelling exactly as written. "adp" sorts after "ada", so this entry
     * lands after every adapter_ name, not among them.
     */
    public static final int adpater_search_city=4115;
    public static final int browser_actions_context_menu_page=4116;
    public static final int browser_actions_context_menu_row=4117;
    public static final int clock_notification_assign_list=4118;
    public static final int clock_notification_list=4119;
    public static final int com_facebook_activity_layout=4120;
    public static final int com_facebook_device_auth_dialog_fragment=4121;
    public static final int com_facebook_login_fragment=4122;
    public static final int com_facebook_smart_device_dialog_fragment=4123;
    public static final int com_facebook_tooltip_bubble=4124;
    public static final int custom_calendar_view_pager=4125;
    public static final int custom_city_time_zone_list=4126;
    public static final int custom_date_picker=4127;
    public static final int custom_dialog=4128;
    public static final int custom_lemovt_title=4129;
    public static final int custom_letter_list=4130;
    public static final int custom_list_style_1=4131;
    public static final int custom_reminders_list=4132;
    public static final int custom_watch_face_l42ap_layout_item=4133;
    public static final int design_bottom_navigation_item=4134;
    public static final int design_bottom_sheet_dialog=4135;
    public static final int design_layout_snackbar=4136;
    public static final int design_layout_snackbar_include=4137;
    public static final int design_layout_tab_icon=4138;
    public static final int design_layout_tab_text=4139;
    public static final int design_menu_item_action_area=4140;
    public static final int design_navigation_item=4141;
    public static final int design_navigation_item_header=4142;
    public static final int design_navigation_item_separator=4143;
    public static final int design_navigation_item_subheader=4144;
    public static final int design_navigation_menu=4145;
    public static final int design_navigation_menu_item=4146;
    public static final int design_text_input_password_icon=4147;
    public static final int dialog_account_real_delete=4148;
    public static final int dialog_album_camera_select=4149;
    public static final int dialog_circle_loading=4150;
    public static final int dialog_common_tip=4151;
    public static final int dialog_date_picker=4152;
    public static final int dialog_date_set=4153;
    public static final int dialog_fragment_auto=4154;
    public static final int dialog_fragment_medal=4155;
    public static final int dialog_num_picker=4156;
    public static final int dialog_permission_refuse=4157;
    public static final int dialog_progress=4158;
    public static final int dialog_round_progress_bar=4159;
    public static final int dialog_set_time=4160;
    public static final int dialog_single_choice=4161;
    public static final int dialog_unpair_device=4162;
    public static final int dialog_update_net_tip=4163;
    public static final int dialog_upgrate_tip=4164;
    public static final int dialog_wheel_select=4165;
    public static final int fragmant_boxing_view=4166;
    public static final int fragment_activity=4167;
    public static final int fragment_alarm_edit=4168;
    public static final int fragment_alarm_list=4169;
    public static final int fragment_background_run_permission=4170;
    public static final int fragment_bind_result=4171;
    public static final int fragment_browser=4172;
    public static final int fragment_calendar=4173;
    public static final int fragment_calorie_chart=4174;
    public static final int fragment_calorie_daily=4175;
    public static final int fragment_calorie_monthly=4176;
    public static final int fragment_calorie_weekly=4177;
    public static final int fragment_camera_time=4178;
    public static final int fragment_camera_time_ex=4179;
    public static final int fragment_camera_time_failed=4180;
    public static final int fragment_clock_notification_details=4181;
    public static final int fragment_connect_bind_unbind=4182;
    public static final int fragment_connect_open_bluetooth=4183;
    public static final int fragment_connect_pair_result=4184;
    public static final int fragment_connect_qr_code_pair=4185;
    public static final int fragment_connect_qr_code_tip=4186;
    public static final int fragment_connect_start_tip=4187;
    public static final int fragment_connect_watch_type=4188;
    public static final int fragment_connect_wrist_band_pair=4189;
    public static final int fragment_connect_wrist_band_tip=4190;
    public static final int fragment_crown_setting=4191;
    public static final int fragment_custom_dial=4192;
    public static final int fragment_custom_dial_l42a=4193;
    public static final int fragment_details_apps=4194;
    public static final int fragment_device_bind=4195;
    public static final int fragment_device_search=4196;
    public static final int fragment_device_unbind=4197;
    public static final int fragment_device_unit=4198;
    public static final int fragment_display=4199;
    public static final int fragment_feed_back=4200;
    public static final int fragment_feedback_result=4201;
    public static final int fragment_fiq=4202;
    public static final int fragment_forget_password=4203;
    public static final int fragment_goal=4204;
    public static final int fragment_goal_setting=4205;
    public static final int fragment_guide=4206;
    public static final int fragment_health_report=4207;
    public static final int fragment_heart_rate=4208;
    public static final int fragment_inactivity_alert=4209;
    public static final int fragment_info=4210;
    public static final int fragment_l42_city_time_zone=4211;
    public static final int fragment_leader_search=4212;
    public static final int fragment_leader_user_detail=4213;
    public static final int fragment_leaders=4214;
    public static final int fragment_leard_praise=4215;
    public static final int fragment_lemovt_base=4216;
    public static final int fragment_login=4217;
    public static final int fragment_manual_bind=4218;
    public static final int fragment_manual_time=4219;
    public static final int fragment_menstrual=4220;
    public static final int fragment_menstrual_analysis=4221;
    public static final int fragment_menstrual_analysis_tab=4222;
    public static final int fragment_menstrual_knowledge=4223;
    public static final int fragment_menstrual_knowledge_detail=4224;
    public static final int fragment_menstrual_settings=4225;
    public static final int fragment_menstrual_settings_new=4226;
    public static final int fragment_menstrual_symptom=4227;
    public static final int fragment_menstrual_symptom_new=4228;
    public static final int fragment_notification=4229;
    public static final int fragment_notification_s11=4230;
    public static final int fragment_ota_ready=4231;
    public static final int fragment_ota_result=4232;
    public static final int fragment_ota_updateing=4233;
    public static final int fragment_perset_sleep=4234;
    public static final int fragment_phone_find=4235;
    public static final int fragment_photo_cut=4236;
    public static final int fragment_policy=4237;
    public static final int fragment_privacy=4238;
    public static final int fragment_qr_bind=4239;
    public static final int fragment_quick_reply=4240;
    public static final int fragment_register=4241;
    public static final int fragment_register_detail=4242;
    public static final int fragment_reminder=4243;
    public static final int fragment_reminder_list=4244;
    public static final int fragment_request_permission=4245;
    public static final int fragment_reset_pwd=4246;
    public static final int fragment_s21_watchface=4247;
    public static final int fragment_settings=4248;
    public static final int fragment_settings_create_reminder_p03=4249;
    public static final int fragment_settings_reminders_p03=4250;
    public static final int fragment_share=4251;
    public static final int fragment_sleep_chart=4252;
    public static final int fragment_sleep_fiq=4253;
    public static final int fragment_sport_chart=4254;
    public static final int fragment_start=4255;
    public static final int fragment_step_chart=4256;
    public static final int fragment_step_daily=4257;
    public static final int fragment_step_monthly=4258;
    public static final int fragment_step_weekly=4259;
    public static final int fragment_stress_faq=4260;
    public static final int fragment_timezone_choice=4261;
    public static final int fragment_user_guide=4262;
    public static final int fragment_w007ga_watchface=4263;
    public static final int fragment_watch_face_l42a=4264;
    public static final int fragment_watchface=4265;
    public static final int fragment_watchface_custom=4266;
    public static final int fragment_watchface_custom_l42p=4267;
    public static final int fragment_watchface_down_edit_list=4268;
    public static final int fragment_watchface_edit=4269;
    public static final int fragment_watchface_edit_l42p=4270;
    public static final int fragment_watchface_edit_list=4271;
    public static final int fragment_watchface_home_l42p=4272;
    public static final int fragment_watchface_home_t51=4273;
    public static final int fragment_watchface_local_l42p=4274;
    public static final int fragment_watchface_local_t51=4275;
    public static final int fragment_watchface_online_l42p=4276;
    public static final int fragment_watchface_online_t51=4277;
    public static final int fragment_weather=4278;
    public static final int fragment_weather_search=4279;
    public static final int fragment_weather_setting=4280;
    public static final int fragment_workout=4281;
    public static final int fragment_workout_heartrate_detail=4282;
    public static final int fragment_workout_share=4283;
    public static final int fragment_workout_trace=4284;
    public static final int fragment_wrist_band_pairing=4285;
    public static final int fragment_x11_watchface=4286;
    public static final int include_pickerview_topbar=4287;
    public static final int item_crown_type=4288;
    public static final int item_cycle=4289;
    public static final int item_gps_msg=4290;
    public static final int item_grad_calendar=4291;
    public static final int item_period_overview=4292;
    public static final int item_period_symptom=4293;
    public static final int item_period_symptom_title=4294;
    public static final int item_recycler_calendar=4295;
    public static final int item_s21_watch_face=4296;
    public static final int item_setting_bar=4297;
    public static final int item_symptom=4298;
    public static final int item_symptom_attr=4299;
    public static final int item_symptom_properties=4300;
    public static final int jpush_popwin_layout=4301;
    public static final int layout_basepickerview=4302;
    public static final int layout_boxing_album=4303;
    public static final int layout_boxing_album_item=4304;
    public static final int layout_boxing_empty_txt=4305;
    public static final int layout_boxing_media_item=4306;
    public static final int layout_boxing_recycleview_header=4307;
    public static final int layout_boxing_recycleview_item=4308;
    public static final int layout_custom_dial_l42a_background=4309;
    public static final int layout_custom_dial_l42a_widget_color=4310;
    public static final int layout_custom_dial_l42a_widget_type=4311;
    public static final int layout_fiq_group=4312;
    public static final int layout_fiq_item=4313;
    public static final int layout_settings_table=4314;
    public static final int layout_sleep_analyse=4315;
    public static final int layout_switch_table=4316;
    public static final int layout_watch_face_icon=4317;
    public static final int layout_watchface_system_l42p=4318;
    public static final int layout_watchface_system_t51=4319;
    public static final int layout_workout_date=4320;
    public static final int layout_workout_detail_tab=4321;
    public static final int messenger_button_send_blue_large=4322;
    public static final int messenger_button_send_blue_round=4323;
    public static final int messenger_button_send_blue_small=4324;
    public static final int messenger_button_send_white_large=4325;
    public static final int messenger_button_send_white_round=4326;
    public static final int messenger_button_send_white_small=4327;
    public static final int mtrl_layout_snackbar=4328;
    public static final int mtrl_layout_snackbar_include=4329;
    public static final int notification_action=4330;
    public static final int notification_action_tombstone=4331;
    public static final int notification_media_action=4332;
    public static final int notification_media_cancel_action=4333;
    public static final int notification_template_big_media=4334;
    public static final int notification_template_big_media_custom=4335;
    public static final int notification_template_big_media_narrow=4336;
    public static final int notification_template_big_media_narrow_custom=4337;
    public static final int notification_template_custom_big=4338;
    public static final int notification_template_icon_group=4339;
    public static final int notification_template_lines_media=4340;
    public static final int notification_template_media=4341;
    public static final int notification_template_media_custom=4342;
    public static final int notification_template_part_chronometer=4343;
    public static final int notification_template_part_time=4344;
    public static final int pickerview_options=4345;
    public static final int pickerview_time=4346;
    public static final int select_dialog_item_material=4347;
    public static final int select_dialog_multichoice_material=4348;
    public static final int select_dialog_singlechoice_material=4349;
    public static final int share_bg=4350;
    public static final int support_simple_spinner_dropdown_item=4351;
    public static final int tw__activity_oauth=4352;
    public static final int ucrop_activity_photobox=4353;
    public static final int ucrop_aspect_ratio=4354;
    public static final int ucrop_controls=4355;
    public static final int ucrop_fragment_photobox=4356;
    public static final int ucrop_layout_rotate_wheel=4357;
    public static final int ucrop_layout_scale_wheel=4358;
    public static final int ucrop_view=4359;
    public static final int umeng_socialize_oauth_dialog=4360;
    public static final int umeng_socialize_share=4361;
    public static final int view_activity_active_time_tab=4362;
    public static final int view_activity_calorie_tab=4363;
    public static final int view_activity_distance_tab=4364;
    public static final int view_activity_menstrual_tab=4365;
    public static final int view_activity_sleep_tab=4366;
    public static final int view_activity_steps=4367;
    public static final int view_blood_oxygen_tab=4368;
    public static final int view_calendar_menstrual=4369;
    public static final int view_capsule=4370;
    public static final int view_capsule_overview=4371;
    public static final int view_center_icon_edit_text=4372;
    public static final int view_chart_hrv_head=4373;
    public static final int view_common_edit_text=4374;
    public static final int view_ellipsis_edit_text=4375;
    public static final int view_feed_back=4376;
    public static final int view_fiq_item=4377;
    public static final int view_head_progress=4378;
    public static final int view_heart_rate_tab=4379;
    public static final int view_l42p_watch_face_component=4380;
    public static final int view_leader_null=4381;
    public static final int view_leader_space=4382;
    public static final int view_marker=4383;
    public static final int view_multi_sport=4384;
    public static final int view_new_watch_face=4385;
    public static final int view_new_watch_face_empty=4386;
    public static final int view_new_watch_face_have_install=4387;
    public static final int view_notification_details_head=4388;
    public static final int view_s21_watch_face=4389;
    public static final int view_select_text=4390;
    public static final int view_setting=4391;
    public static final int view_setting_brightness=4392;
    public static final int view_setting_menstrual=4393;
    public static final int view_setting_screen_time=4394;
    public static final int view_setting_select=4395;
    public static final int view_setting_shock=4396;
    public static final int view_setting_switch=4397;
    public static final int view_share_app=4398;
    public static final int view_share_item=4399;
    public static final int view_space=4400;
    public static final int view_stress_tab=4401;
    public static final int view_t51_watch_face_component=4402;
    public static final int view_tab_item=4403;
    public static final int view_title=4404;
    public static final int view_toast=4405;
    public static final int view_work_out_tab=4406;
    public static final int view_workout_empty=4407;
    public static final int view_workout_head=4408;
    /**
     * Last layout id, 4409. The menu id carries on from the next value.
     */
    public static final int view_workout_item=4409;
  }

  /**
   * Holds a single id, 4410, one past the last layout id. No two fields in the layout and menu
   * classes share a value.
   */
  public static final class menu {
    public static final int ucrop_menu_activity=4410;
  }

  /**
   * String ids are contiguous from 5540 to 5628, which is 89 entries, in ascending name order. The
   * class name is lowercase, so inside R2 a bare "string" names this nested class, while "String"
   * still means java.lang.String.
   */
  public static final class string {
    /**
     * To keep both the ascending order and the unbroken run of ids, a field inserted mid-block
     * pushes every later id up by one. Callers compiled against the old values keep using them
     * until they are rebuilt.
     */
    public static final int upgrade_version=5540;
    public static final int user=5541;
    public static final int user_register_tip=5542;
    public static final int video_recording=5543;
    public static final int view_serial_number_tip=5544;
    public static final int watchface=5545;
    public static final int watchface_activie_time=5546;
    public static final int watchface_battery=5547;
    public static final int watchface_calories=5548;
    public static final int watchface_date=5549;
    public static final int watchface_dial=5550;
    public static final int watchface_distance=5551;
    public static final int watchface_heart_rate=5552;
    public static final int watchface_second_hands=5553;
    public static final int watchface_steps=5554;
    public static final int watchface_wallpaper=5555;
    public static final int watchface_weather=5556;
    public static final int weather=5557;
    public static final int weather_auto_track=5558;
    public static final int weather_default_city_name=5559;
    public static final int weather_manual_select=5560;
    public static final int weather_temp_c=5561;
    public static final int weather_temp_cf=5562;
    public static final int weather_temp_f=5563;
    public static final int weekly=5564;
    public static final int weight=5565;
    public static final int what_is_stress=5566;
    public static final int what_is_stress_note=5567;
    public static final int what_is_stress_tip=5568;
    public static final int wk_avg_km_speed=5569;
    public static final int wk_avg_mile_speed=5570;
    public static final int wk_duration=5571;
    public static final int wk_km_speed=5572;
    public static final int wk_mile_speed=5573;
    public static final int workout=5574;
    /**
     * Uppercase letters have lower codes than lowercase ones ('W' is 87, 'a' is 97), so
     * workout_Walking sorts ahead of workout_aerobic and every other lowercase workout_ name.
     */
    public static final int workout_Walking=5575;
    public static final int workout_aerobic=5576;
    public static final int workout_anaerobic=5577;
    public static final int workout_average=5578;
    public static final int workout_average_pace=5579;
    public static final int workout_avg_speed=5580;
    public static final int workout_bmp=5581;
    public static final int workout_cadence=5582;
    public static final int workout_cadence_unit=5583;
    public static final int workout_calorie=5584;
    public static final int workout_distance=5585;
    public static final int workout_energy_tip_one=5586;
    public static final int workout_energy_tip_two=5587;
    public static final int workout_fat_burning=5588;
    public static final int workout_heart_rate_hand_tip=5589;
    public static final int workout_indoor_cycling=5590;
    public static final int workout_limit=5591;
    public static final int workout_max_pace=5592;
    public static final int workout_minute=5593;
    /**
     * The same rule puts the capitalized month names Apr through Sep before workout_month_jan,
     * whose lowercase 'j' follows every capital letter. The twelve month ids are therefore in
     * alphabetical order, not calendar order, and id minus 5594 is not a month number.
     */
    public static final int workout_month_Apr=5594;
    public static final int workout_month_Aug=5595;
    public static final int workout_month_Dec=5596;
    public static final int workout_month_Feb=5597;
    public static final int workout_month_Jul=5598;
    public static final int workout_month_Jun=5599;
    public static final int workout_month_Mar=5600;
    public static final int workout_month_May=5601;
    public static final int workout_month_Nov=5602;
    public static final int workout_month_Oct=5603;
    public static final int workout_month_Sep=5604;
    public static final int workout_month_jan=5605;
    public static final int workout_no_data=5606;
    public static final int workout_outdoor_cycling=5607;
    public static final int workout_pace=5608;
    public static final int workout_running=5609;
    public static final int workout_steps=5610;
    public static final int workout_time=5611;
    public static final int workout_total_calories=5612;
    public static final int workout_total_distance=5613;
    public static final int workout_total_duration=5614;
    public static final int workout_total_step=5615;
    public static final int workout_total_time=5616;
    public static final int workout_trace_no_data=5617;
    public static final int workout_unit_kcal=5618;
    public static final int workout_warm_up=5619;
    public static final int workout_week=5620;
    public static final int wrist_pairing_first=5621;
    public static final int wrist_pairing_second=5622;
    public static final int x11_low_power_tip=5623;
    /**
     * Worked position: 5624 - 5540 = 84, so this is the 85th string entry counting from one.
     */
    public static final int yes=5624;
    public static final int yes_capital=5625;
    public static final int yesterday=5626;
    public static final int your_watch_is_upgrading=5627;
    public static final int your_watch_needs_to_be_at_least_30=5628;
  }
}
