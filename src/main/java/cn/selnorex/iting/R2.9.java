package cn.selnorex.iting;

/**
 * Generated resource class. It shows the nested color, bool and attr constant
 * holders, with their integer identifiers.
 */
public final class R2 {
    /**
     * Every field in this holder is a static final int set from a literal, so it is a compile-time
     * constant. The compiler copies the number into each class that reads it instead of loading
     * the field at run time. A changed value therefore reaches only code that is recompiled
     * against this file, and stale copies keep the old number. As constant expressions, the fields
     * are legal as switch case labels and as annotation element values.
     */
    public static final class attr {
        /**
         * Values in this holder run one apart in name order, from 64 here to 448 at
         * hintTextAppearance. That gives 448 - 64 + 1 = 385 entries. A switch or map keyed on
         * these ids relies on each number appearing only once, so an added entry must not reuse
         * one.
         */
        public static final int actionBarDivider = 64;
        public static final int actionBarItemBackground = 65;
        public static final int actionBarPopupTheme = 66;
        public static final int actionBarSize = 67;
        public static final int actionBarSplitStyle = 68;
        public static final int actionBarStyle = 69;
        public static final int actionBarTabBarStyle = 70;
        public static final int actionBarTabStyle = 71;
        public static final int actionBarTabTextStyle = 72;
        public static final int actionBarTheme = 73;
        public static final int actionBarWidgetTheme = 74;
        public static final int actionButtonStyle = 75;
        public static final int actionDropDownStyle = 76;
        public static final int actionLayout = 77;
        public static final int actionMenuTextAppearance = 78;
        public static final int actionMenuTextColor = 79;
        public static final int actionModeBackground = 80;
        public static final int actionModeCloseButtonStyle = 81;
        public static final int actionModeCloseDrawable = 82;
        public static final int actionModeCopyDrawable = 83;
        public static final int actionModeCutDrawable = 84;
        public static final int actionModeFindDrawable = 85;
        public static final int actionModePasteDrawable = 86;
        public static final int actionModePopupWindowStyle = 87;
        public static final int actionModeSelectAllDrawable = 88;
        public static final int actionModeShareDrawable = 89;
        public static final int actionModeSplitBackground = 90;
        public static final int actionModeStyle = 91;
        public static final int actionModeWebSearchDrawable = 92;
        public static final int actionOverflowButtonStyle = 93;
        public static final int actionOverflowMenuStyle = 94;
        public static final int actionProviderClass = 95;
        public static final int actionViewClass = 96;
        public static final int activityChooserViewStyle = 97;
        public static final int actualImageResource = 98;
        public static final int actualImageScaleType = 99;
        public static final int actualImageUri = 100;
        public static final int adl_customBehavior = 101;
        public static final int adl_drawerElevation = 102;
        public static final int adl_viewElevation = 103;
        public static final int adl_viewScale = 104;
        public static final int adl_viewScrimColor = 105;
        public static final int alertDialogButtonGroupStyle = 106;
        public static final int alertDialogCenterButtons = 107;
        public static final int alertDialogStyle = 108;
        public static final int alertDialogTheme = 109;
        public static final int alignOnlyOneLine = 110;
        public static final int alignmentMode = 111;
        public static final int allowStacking = 112;
        /**
         * Names are compared by character code, not by dictionary order. alpha comes first as the
         * shortest prefix. alphaNum precedes alphabeticModifiers because 'N' (78) sorts before 'b'
         * (98), so the ids are 113, 114 and 115.
         */
        public static final int alpha = 113;
        public static final int alphaNum = 114;
        public static final int alphabeticModifiers = 115;
        public static final int altSrc = 116;
        public static final int ambientEnabled = 117;
        public static final int animate_relativeTo = 118;
        public static final int animationDuration = 119;
        public static final int applyMotionScene = 120;
        public static final int arcMode = 121;
        public static final int arrowHeadLength = 122;
        public static final int arrowShaftLength = 123;
        public static final int attributeName = 124;
        public static final int autoCompleteTextViewStyle = 125;
        public static final int autoSizeMaxTextSize = 126;
        public static final int autoSizeMinTextSize = 127;
        public static final int autoSizePresetSizes = 128;
        public static final int autoSizeStepGranularity = 129;
        public static final int autoSizeTextType = 130;
        public static final int autoTransition = 131;
        public static final int background = 132;
        public static final int backgroundColor = 133;
        public static final int backgroundImage = 134;
        public static final int backgroundSplit = 135;
        public static final int backgroundStacked = 136;
        public static final int backgroundTint = 137;
        public static final int backgroundTintMode = 138;
        public static final int barLength = 139;
        public static final int barrierAllowsGoneWidgets = 140;
        public static final int barrierDirection = 141;
        public static final int barrierMargin = 142;
        public static final int behavior_autoHide = 143;
        public static final int behavior_fitToContents = 144;
        public static final int behavior_hideable = 145;
        public static final int behavior_overlapTop = 146;
        public static final int behavior_peekHeight = 147;
        public static final int behavior_skipCollapsed = 148;
        public static final int borderWidth = 149;
        public static final int borderlessButtonStyle = 150;
        public static final int bottomAppBarStyle = 151;
        public static final int bottomLineVisible = 152;
        public static final int bottomNavigationStyle = 153;
        public static final int bottomSheetDialogTheme = 154;
        public static final int bottomSheetStyle = 155;
        /**
         * bottom_hint_text follows bottomSheetStyle because 'S' (83) sorts before '_' (95). The
         * ids keep that order, 155 then 156.
         */
        public static final int bottom_hint_text = 156;
        public static final int bottom_input_type = 157;
        public static final int boxBackgroundColor = 158;
        public static final int boxBackgroundMode = 159;
        public static final int boxCollapsedPaddingTop = 160;
        public static final int boxCornerRadiusBottomEnd = 161;
        public static final int boxCornerRadiusBottomStart = 162;
        public static final int boxCornerRadiusTopEnd = 163;
        public static final int boxCornerRadiusTopStart = 164;
        public static final int boxStrokeColor = 165;
        public static final int boxStrokeWidth = 166;
        public static final int brightness = 167;
        public static final int buttonBarButtonStyle = 168;
        public static final int buttonBarNegativeButtonStyle = 169;
        public static final int buttonBarNeutralButtonStyle = 170;
        public static final int buttonBarPositiveButtonStyle = 171;
        public static final int buttonBarStyle = 172;
        public static final int buttonCompat = 173;
        public static final int buttonGravity = 174;
        public static final int buttonIconDimen = 175;
        public static final int buttonPanelSideLayout = 176;
        public static final int buttonSize = 177;
        public static final int buttonStyle = 178;
        public static final int buttonStyleSmall = 179;
        public static final int buttonTint = 180;
        public static final int buttonTintMode = 181;
        public static final int cameraBearing = 182;
        public static final int cameraMaxZoomPreference = 183;
        public static final int cameraMinZoomPreference = 184;
        public static final int cameraTargetLat = 185;
        public static final int cameraTargetLng = 186;
        public static final int cameraTilt = 187;
        public static final int cameraZoom = 188;
        public static final int cardBackgroundColor = 189;
        public static final int cardCornerRadius = 190;
        public static final int cardElevation = 191;
        public static final int cardMaxElevation = 192;
        public static final int cardPreventCornerOverlap = 193;
        public static final int cardUseCompatPadding = 194;
        public static final int cardViewStyle = 195;
        public static final int centerFocusIcon = 196;
        public static final int centerHint = 197;
        public static final int centerIcon = 198;
        /**
         * centerTextSize (199) and centreTextSize (201) are separate attributes with separate ids.
         * So are centerHint, centerIcon and centreTextColor. Reading one spelling never yields the
         * value set under the other.
         */
        public static final int centerTextSize = 199;
        public static final int centreTextColor = 200;
        public static final int centreTextSize = 201;
        public static final int chainUseRtl = 202;
        public static final int checkboxStyle = 203;
        public static final int checkedChip = 204;
        public static final int checkedIcon = 205;
        public static final int checkedIconEnabled = 206;
        public static final int checkedIconVisible = 207;
        public static final int checkedTextViewStyle = 208;
        public static final int chipBackgroundColor = 209;
        public static final int chipCornerRadius = 210;
        public static final int chipEndPadding = 211;
        public static final int chipGroupStyle = 212;
        public static final int chipIcon = 213;
        public static final int chipIconEnabled = 214;
        public static final int chipIconSize = 215;
        public static final int chipIconTint = 216;
        public static final int chipIconVisible = 217;
        public static final int chipMinHeight = 218;
        public static final int chipSpacing = 219;
        public static final int chipSpacingHorizontal = 220;
        public static final int chipSpacingVertical = 221;
        public static final int chipStandaloneStyle = 222;
        public static final int chipStartPadding = 223;
        public static final int chipStrokeColor = 224;
        public static final int chipStrokeWidth = 225;
        public static final int chipStyle = 226;
        public static final int circleColor = 227;
        public static final int circleCrop = 228;
        public static final int circleRadius = 229;
        public static final int circleThickness = 230;
        public static final int civ_border_color = 231;
        public static final int civ_border_overlay = 232;
        public static final int civ_border_width = 233;
        public static final int civ_fill_color = 234;
        public static final int clickAction = 235;
        public static final int clickColor = 236;
        public static final int clipBorderWidth = 237;
        public static final int clipType = 238;
        public static final int closeIcon = 239;
        public static final int closeIconEnabled = 240;
        public static final int closeIconEndPadding = 241;
        public static final int closeIconSize = 242;
        public static final int closeIconStartPadding = 243;
        public static final int closeIconTint = 244;
        public static final int closeIconVisible = 245;
        public static final int closeItemLayout = 246;
        public static final int collapseContentDescription = 247;
        public static final int collapseIcon = 248;
        public static final int collapsedTitleGravity = 249;
        public static final int collapsedTitleTextAppearance = 250;
        /**
         * This attr field named color (251) is a plain int identifier and is unrelated to the
         * nested color holder further down. R2.attr.color and a member of R2.color resolve to
         * different numbers in different ranges.
         */
        public static final int color = 251;
        public static final int colorAccent = 252;
        public static final int colorBackgroundFloating = 253;
        public static final int colorButtonNormal = 254;
        public static final int colorControlActivated = 255;
        public static final int colorControlHighlight = 256;
        public static final int colorControlNormal = 257;
        public static final int colorError = 258;
        public static final int colorPrimary = 259;
        public static final int colorPrimaryDark = 260;
        public static final int colorScheme = 261;
        public static final int colorSecondary = 262;
        public static final int colorSwitchThumbNormal = 263;
        public static final int columnCount = 264;
        public static final int columnOrderPreserved = 265;
        public static final int com_facebook_auxiliary_view_position = 266;
        public static final int com_facebook_confirm_logout = 267;
        public static final int com_facebook_foreground_color = 268;
        public static final int com_facebook_horizontal_alignment = 269;
        public static final int com_facebook_is_cropped = 270;
        public static final int com_facebook_login_text = 271;
        public static final int com_facebook_logout_text = 272;
        public static final int com_facebook_object_id = 273;
        public static final int com_facebook_object_type = 274;
        public static final int com_facebook_preset_size = 275;
        public static final int com_facebook_style = 276;
        public static final int com_facebook_tooltip_mode = 277;
        public static final int commitIcon = 278;
        public static final int constraintSet = 279;
        public static final int constraintSetEnd = 280;
        public static final int constraintSetStart = 281;
        /**
         * constraint_referenced_ids (282) comes before constraints (283) because '_' (95) sorts
         * before 's' (115). The same rule puts default_color (321) after defaultState (320).
         */
        public static final int constraint_referenced_ids = 282;
        public static final int constraints = 283;
        public static final int content = 284;
        public static final int contentDescription = 285;
        public static final int contentInsetEnd = 286;
        public static final int contentInsetEndWithActions = 287;
        public static final int contentInsetLeft = 288;
        public static final int contentInsetRight = 289;
        public static final int contentInsetStart = 290;
        public static final int contentInsetStartWithNavigation = 291;
        public static final int contentPadding = 292;
        public static final int contentPaddingBottom = 293;
        public static final int contentPaddingLeft = 294;
        public static final int contentPaddingRight = 295;
        public static final int contentPaddingTop = 296;
        public static final int contentScrim = 297;
        public static final int contrast = 298;
        public static final int controlBackground = 299;
        public static final int coordinatorLayoutStyle = 300;
        public static final int cornerRadius = 301;
        public static final int counterEnabled = 302;
        public static final int counterMaxLength = 303;
        public static final int counterOverflowTextAppearance = 304;
        public static final int counterTextAppearance = 305;
        public static final int crossfade = 306;
        public static final int currentState = 307;
        public static final int curveFit = 308;
        public static final int customBoolean = 309;
        public static final int customColorDrawableValue = 310;
        public static final int customColorValue = 311;
        public static final int customDimension = 312;
        public static final int customFloatValue = 313;
        public static final int customIntegerValue = 314;
        public static final int customNavigationLayout = 315;
        public static final int customPixelDimension = 316;
        public static final int customStringValue = 317;
        public static final int defaultDuration = 318;
        public static final int defaultQueryHint = 319;
        public static final int defaultState = 320;
        public static final int default_color = 321;
        public static final int deltaPolarAngle = 322;
        public static final int deltaPolarRadius = 323;
        public static final int deriveConstraintsFrom = 324;
        public static final int desTextId = 325;
        public static final int desTextSize = 326;
        public static final int dialogCornerRadius = 327;
        public static final int dialogPreferredPadding = 328;
        public static final int dialogTheme = 329;
        public static final int displayFocusIcon = 330;
        public static final int displayIcon = 331;
        public static final int displayOptions = 332;
        public static final int divider = 333;
        public static final int dividerHorizontal = 334;
        public static final int dividerPadding = 335;
        public static final int dividerVertical = 336;
        public static final int docColor = 337;
        public static final int docSize = 338;
        public static final int dragDirection = 339;
        public static final int dragScale = 340;
        public static final int dragThreshold = 341;
        public static final int drawPath = 342;
        public static final int drawableBottom = 343;
        public static final int drawableBottomCompat = 344;
        public static final int drawableEndCompat = 345;
        public static final int drawableLeft = 346;
        public static final int drawableLeftCompat = 347;
        public static final int drawableRight = 348;
        public static final int drawableRightCompat = 349;
        /**
         * drawableSize (350) and drawableSizes (351) differ by one letter and one id. A slip
         * between them still compiles and silently names the other attribute.
         */
        public static final int drawableSize = 350;
        public static final int drawableSizes = 351;
        public static final int drawableStartCompat = 352;
        public static final int drawableTint = 353;
        public static final int drawableTintMode = 354;
        public static final int drawableTop = 355;
        public static final int drawableTopCompat = 356;
        public static final int drawerArrowStyle = 357;
        public static final int dropDownListViewStyle = 358;
        public static final int dropdownListPreferredItemHeight = 359;
        public static final int duration = 360;
        public static final int editTextBackground = 361;
        public static final int editTextColor = 362;
        public static final int editTextStyle = 363;
        public static final int elevation = 364;
        public static final int enforceMaterialTheme = 365;
        public static final int enforceTextAppearance = 366;
        public static final int errorEnabled = 367;
        public static final int errorTextAppearance = 368;
        public static final int expandActivityOverflowButtonDrawable = 369;
        public static final int expanded = 370;
        public static final int expandedTitleGravity = 371;
        public static final int expandedTitleMargin = 372;
        public static final int expandedTitleMarginBottom = 373;
        public static final int expandedTitleMarginEnd = 374;
        public static final int expandedTitleMarginStart = 375;
        public static final int expandedTitleMarginTop = 376;
        public static final int expandedTitleTextAppearance = 377;
        public static final int fabAlignmentMode = 378;
        public static final int fabCradleMargin = 379;
        public static final int fabCradleRoundedCornerRadius = 380;
        public static final int fabCradleVerticalOffset = 381;
        public static final int fabCustomSize = 382;
        public static final int fabSize = 383;
        public static final int fadeDuration = 384;
        public static final int failureImage = 385;
        public static final int failureImageScaleType = 386;
        public static final int fastScrollEnabled = 387;
        public static final int fastScrollHorizontalThumbDrawable = 388;
        public static final int fastScrollHorizontalTrackDrawable = 389;
        public static final int fastScrollVerticalThumbDrawable = 390;
        public static final int fastScrollVerticalTrackDrawable = 391;
        public static final int firstBaselineToTopHeight = 392;
        public static final int firstDayOfWeek = 393;
        public static final int firstNormalBackground = 394;
        public static final int firstSelectBackground = 395;
        public static final int firstText = 396;
        public static final int floatingActionButtonStyle = 397;
        public static final int flow_firstHorizontalBias = 398;
        public static final int flow_firstHorizontalStyle = 399;
        public static final int flow_firstVerticalBias = 400;
        public static final int flow_firstVerticalStyle = 401;
        public static final int flow_horizontalAlign = 402;
        public static final int flow_horizontalBias = 403;
        public static final int flow_horizontalGap = 404;
        public static final int flow_horizontalStyle = 405;
        public static final int flow_lastHorizontalBias = 406;
        public static final int flow_lastHorizontalStyle = 407;
        public static final int flow_lastVerticalBias = 408;
        public static final int flow_lastVerticalStyle = 409;
        public static final int flow_maxElementsWrap = 410;
        public static final int flow_padding = 411;
        public static final int flow_verticalAlign = 412;
        public static final int flow_verticalBias = 413;
        public static final int flow_verticalGap = 414;
        public static final int flow_verticalStyle = 415;
        public static final int flow_wrapMode = 416;
        public static final int focusBackground = 417;
        public static final int focusTextColorId = 418;
        public static final int font = 419;
        public static final int fontFamily = 420;
        public static final int fontProviderAuthority = 421;
        public static final int fontProviderCerts = 422;
        public static final int fontProviderFetchStrategy = 423;
        public static final int fontProviderFetchTimeout = 424;
        public static final int fontProviderPackage = 425;
        public static final int fontProviderQuery = 426;
        public static final int fontStyle = 427;
        public static final int fontVariationSettings = 428;
        public static final int fontWeight = 429;
        public static final int foregroundInsidePadding = 430;
        public static final int framePosition = 431;
        public static final int freezesAnimation = 432;
        public static final int gapBetweenBars = 433;
        public static final int gifSource = 434;
        public static final int goIcon = 435;
        public static final int groupContent = 436;
        public static final int headerLayout = 437;
        public static final int height = 438;
        public static final int helperText = 439;
        public static final int helperTextEnabled = 440;
        public static final int helperTextTextAppearance = 441;
        public static final int hideMotionSpec = 442;
        public static final int hideOnContentScroll = 443;
        public static final int hideOnScroll = 444;
        public static final int hint = 445;
        public static final int hintAnimationEnabled = 446;
        public static final int hintEnabled = 447;
        /**
         * Last attr entry, 448. Any value placed after it must stay unique across all three
         * holders, or a lookup keyed on the number can no longer tell the entries apart.
         */
        public static final int hintTextAppearance = 448;
    }

    /**
     * This holder has four entries, 1111 to 1114, one apart in name order like the other holders.
     * Its range overlaps neither attr (64 to 448) nor color (1616 to 1735), so every id in this
     * file is distinct.
     */
    public static final class bool {
        /**
         * The ids are plain ints with no type attached. A bool id passed where an attr or color id
         * is expected compiles without complaint, and only the number range shows which holder it
         * came from.
         */
        public static final int abc_action_bar_embed_tabs = 1111;
        public static final int abc_allow_stacked_button_bar = 1112;
        public static final int abc_config_actionMenuItemAllCaps = 1113;
        /**
         * Last bool entry, 1114. The lowercase 'm' sorts after every 'a', which puts it behind the
         * three abc_ names.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1114;
    }

    /**
     * Values here run one apart from 1616 at orange_60 to 1735 at yellow, giving 1735 - 1616 + 1 =
     * 120 entries. As with attr and bool, these are compile-time constants. Code compiled against
     * an earlier number keeps it until it is rebuilt.
     */
    public static final class color {
        /**
         * First color entry, 1616. Like every value in this holder, it sits above the highest bool
         * id, 1114.
         */
        public static final int orange_60 = 1616;
        public static final int orange_light = 1617;
        public static final int oxygen_value_low = 1618;
        public static final int oxygen_value_normal = 1619;
        public static final int password_tip = 1620;
        public static final int pickerview_bgColor_default = 1621;
        public static final int pickerview_bgColor_overlay = 1622;
        public static final int pickerview_bg_topbar = 1623;
        public static final int pickerview_timebtn_nor = 1624;
        public static final int pickerview_timebtn_pre = 1625;
        public static final int pickerview_topbar_title = 1626;
        public static final int pickerview_wheelview_textcolor_center = 1627;
        public static final int pickerview_wheelview_textcolor_divider = 1628;
        public static final int pickerview_wheelview_textcolor_out = 1629;
        public static final int policy_button_black = 1630;
        public static final int possible_result_points = 1631;
        public static final int pre_production_blue = 1632;
        /**
         * The _dark and _light variants are separate entries one apart, for example 1633 and 1634.
         * Swapping the suffix still compiles and picks the other colour.
         */
        public static final int primary_dark_material_dark = 1633;
        public static final int primary_dark_material_light = 1634;
        public static final int primary_material_dark = 1635;
        public static final int primary_material_light = 1636;
        public static final int primary_text_default_material_dark = 1637;
        public static final int primary_text_default_material_light = 1638;
        public static final int primary_text_disabled_material_dark = 1639;
        public static final int primary_text_disabled_material_light = 1640;
        public static final int progress_circle_color = 1641;
        public static final int progress_deep_sleep_color = 1642;
        public static final int progress_dynamic_calorie_color = 1643;
        public static final int progress_end = 1644;
        public static final int progress_gray = 1645;
        public static final int progress_light_sleep_color = 1646;
        public static final int progress_start = 1647;
        public static final int progress_static_calorie_color = 1648;
        public static final int purple = 1649;
        public static final int purple_red = 1650;
        public static final int red = 1651;
        public static final int required_yellow = 1652;
        public static final int result_points = 1653;
        public static final int ripple_material_dark = 1654;
        public static final int ripple_material_light = 1655;
        public static final int secondary_text_default_material_dark = 1656;
        public static final int secondary_text_default_material_light = 1657;
        public static final int secondary_text_disabled_material_dark = 1658;
        public static final int secondary_text_disabled_material_light = 1659;
        /**
         * sign_btn_green (1660) and sign_btn_green_pressed (1661) are distinct ids. The shorter
         * name comes first because it is a prefix of the longer one.
         */
        public static final int sign_btn_green = 1660;
        public static final int sign_btn_green_pressed = 1661;
        public static final int skyblue = 1662;
        public static final int sleep_awake = 1663;
        public static final int sleep_deep = 1664;
        public static final int sleep_light = 1665;
        public static final int sleep_nap = 1666;
        public static final int sleep_rem = 1667;
        public static final int sleep_total = 1668;
        public static final int sleep_value_green = 1669;
        public static final int sleep_value_high = 1670;
        public static final int sleep_value_low = 1671;
        public static final int step_progress_end_color = 1672;
        public static final int step_progress_start_color = 1673;
        public static final int sub_main_maroom = 1674;
        public static final int switch_thumb_disabled_material_dark = 1675;
        public static final int switch_thumb_disabled_material_light = 1676;
        public static final int switch_thumb_material_dark = 1677;
        public static final int switch_thumb_material_light = 1678;
        public static final int switch_thumb_normal_material_dark = 1679;
        public static final int switch_thumb_normal_material_light = 1680;
        public static final int tab_bg_color = 1681;
        public static final int tab_normal_text_color = 1682;
        public static final int tab_select_text_blue = 1683;
        public static final int tab_select_text_green = 1684;
        public static final int tab_select_text_red = 1685;
        public static final int text_background_gray = 1686;
        /**
         * text_gray (1687) and txt_light_gray (1698) are different entries under different
         * prefixes. The shared word in their names does not link their ids.
         */
        public static final int text_gray = 1687;
        public static final int text_pressed_primaryGreen = 1688;
        public static final int text_primaryGreen = 1689;
        public static final int tittle_color = 1690;
        public static final int toast_bg = 1691;
        public static final int tooltip_background_dark = 1692;
        public static final int tooltip_background_light = 1693;
        public static final int tw__blue_default = 1694;
        public static final int tw__blue_pressed = 1695;
        public static final int tw__light_gray = 1696;
        public static final int tw__solid_white = 1697;
        public static final int txt_light_gray = 1698;
        public static final int ucrop_color_active_controls_color = 1699;
        public static final int ucrop_color_crop_background = 1700;
        public static final int ucrop_color_default_crop_frame = 1701;
        public static final int ucrop_color_default_crop_grid = 1702;
        public static final int ucrop_color_default_dimmed = 1703;
        public static final int ucrop_color_default_logo = 1704;
        public static final int ucrop_color_progress_wheel_line = 1705;
        public static final int ucrop_color_statusbar = 1706;
        public static final int ucrop_color_toolbar = 1707;
        public static final int ucrop_color_toolbar_widget = 1708;
        public static final int ucrop_color_widget = 1709;
        public static final int ucrop_color_widget_active = 1710;
        public static final int ucrop_color_widget_background = 1711;
        public static final int ucrop_color_widget_rotate_mid_line = 1712;
        public static final int ucrop_color_widget_text = 1713;
        public static final int ucrop_scale_text_view_selector = 1714;
        /**
         * use_color10 (1715) sorts before use_color4 (1716) because names are compared character
         * by character and '1' comes before '4'. The trailing digits are not in numeric order, so
         * the id order says nothing about the number in the name.
         */
        public static final int use_color10 = 1715;
        public static final int use_color4 = 1716;
        public static final int use_color7 = 1717;
        public static final int use_color8 = 1718;
        public static final int viewfinder_laser = 1719;
        public static final int warm_up_bg = 1720;
        public static final int wheel_custom_dialog_bg = 1721;
        public static final int white = 1722;
        /**
         * white20per (1723) and white_20 (1726) are distinct entries despite the similar names.
         * Digits sort before the underscore, which places white20per and white50per ahead of
         * white_10 (1725).
         */
        public static final int white20per = 1723;
        public static final int white50per = 1724;
        public static final int white_10 = 1725;
        public static final int white_20 = 1726;
        public static final int white_30 = 1727;
        public static final int white_50 = 1728;
        public static final int white_80 = 1729;
        /**
         * white_default (1730) and white_ee (1731) follow the numbered white_ entries because 'd'
         * and 'e' sort after every digit.
         */
        public static final int white_default = 1730;
        public static final int white_ee = 1731;
        public static final int white_separate = 1732;
        public static final int workout_black_bg = 1733;
        public static final int x_red = 1734;
        /**
         * Last color entry, 1735, and the highest id in this file. A new entry that keeps the
         * one-apart pattern would take 1736 and must not collide with any id used elsewhere.
         */
        public static final int yellow = 1735;
    }
}
