package cn.selnorex.iting;

/**
 * Holds only int constants in two nested groups, style and styleable. Every field is static final
 * with a literal value, so each is a compile-time constant. That makes it legal as an annotation
 * argument or a switch case label. The Java compiler copies the value into every class that reads
 * it, so after changing a number here, recompile every user or old classes keep the old value.
 */
public final class R2 {
    /**
     * Values in this group run from 7550 to 7865 with no gaps and no repeats: 316 fields, since
     * 7865 - 7550 + 1 = 316. Keep each value unique within the group. Two fields with the same
     * value in one switch fail to compile as duplicate case labels, and in annotations one field
     * would be taken for another.
     */
    public static final class styleable {
        /**
         * Fields are listed by name in plain character order, where uppercase sorts before
         * lowercase and '_' sorts after letters. The numbers were not given in that order, so
         * source position does not predict the value. Look a value up by field name, never by
         * where it sits in the file.
         */
        public static final int SignInButton_colorScheme = 7550;

        public static final int SignInButton_scopeUris = 7551;

        public static final int SimpleDraweeView_actualImageResource = 7552;

        public static final int SimpleDraweeView_actualImageScaleType = 7553;

        public static final int SimpleDraweeView_actualImageUri = 7554;

        public static final int SimpleDraweeView_backgroundImage = 7555;

        public static final int SimpleDraweeView_fadeDuration = 7556;

        public static final int SimpleDraweeView_failureImage = 7557;

        public static final int SimpleDraweeView_failureImageScaleType = 7558;

        public static final int SimpleDraweeView_overlayImage = 7559;

        public static final int SimpleDraweeView_placeholderImage = 7560;

        public static final int SimpleDraweeView_placeholderImageScaleType = 7561;

        public static final int SimpleDraweeView_pressedStateOverlayImage = 7562;

        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 7563;

        public static final int SimpleDraweeView_progressBarImage = 7564;

        public static final int SimpleDraweeView_progressBarImageScaleType = 7565;

        public static final int SimpleDraweeView_retryImage = 7566;

        public static final int SimpleDraweeView_retryImageScaleType = 7567;

        public static final int SimpleDraweeView_roundAsCircle = 7568;

        public static final int SimpleDraweeView_roundBottomEnd = 7569;

        public static final int SimpleDraweeView_roundBottomLeft = 7570;

        public static final int SimpleDraweeView_roundBottomRight = 7571;

        public static final int SimpleDraweeView_roundBottomStart = 7572;

        public static final int SimpleDraweeView_roundTopEnd = 7573;

        public static final int SimpleDraweeView_roundTopLeft = 7574;

        public static final int SimpleDraweeView_roundTopRight = 7575;

        public static final int SimpleDraweeView_roundTopStart = 7576;

        public static final int SimpleDraweeView_roundWithOverlayColor = 7577;

        public static final int SimpleDraweeView_roundedCornerRadius = 7578;

        public static final int SimpleDraweeView_roundingBorderColor = 7579;

        public static final int SimpleDraweeView_roundingBorderPadding = 7580;

        public static final int SimpleDraweeView_roundingBorderWidth = 7581;

        public static final int SimpleDraweeView_viewAspectRatio = 7582;

        public static final int SmartRefreshLayout_srlAccentColor = 7583;

        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 7584;

        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 7585;

        public static final int SmartRefreshLayout_srlDragRate = 7586;

        public static final int SmartRefreshLayout_srlEnableAutoLoadmore = 7587;

        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 7588;

        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 7589;

        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 7590;

        public static final int SmartRefreshLayout_srlEnableLoadmore = 7591;

        public static final int SmartRefreshLayout_srlEnableLoadmoreWhenContentNotFull = 7592;

        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 7593;

        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 7594;

        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 7595;

        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 7596;

        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 7597;

        public static final int SmartRefreshLayout_srlEnableRefresh = 7598;

        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 7599;

        public static final int SmartRefreshLayout_srlFixedFooterViewId = 7600;

        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 7601;

        public static final int SmartRefreshLayout_srlFooterHeight = 7602;

        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 7603;

        public static final int SmartRefreshLayout_srlFooterTriggerRate = 7604;

        public static final int SmartRefreshLayout_srlHeaderHeight = 7605;

        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 7606;

        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 7607;

        public static final int SmartRefreshLayout_srlPrimaryColor = 7608;

        public static final int SmartRefreshLayout_srlReboundDuration = 7609;

        /**
         * This prefix sorts after every SmartRefreshLayout_srl field because 'L' comes before 's'.
         * Its two values, 7610 and 7611, follow 7609 directly.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 7610;

        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 7611;

        public static final int Snackbar_snackbarButtonStyle = 7612;

        public static final int Snackbar_snackbarStyle = 7613;

        public static final int SnackbarLayout_android_maxWidth = 7614;

        public static final int SnackbarLayout_elevation = 7615;

        public static final int SnackbarLayout_maxActionInlineWidth = 7616;

        /**
         * In this group the listed order differs from numeric order. dropDownWidth is 7620, yet it
         * comes first by name, and entries, popupBackground and prompt take 7617 to 7619. Adding a
         * Spinner field means checking the numbers, not just appending after the last line.
         */
        public static final int Spinner_android_dropDownWidth = 7620;

        public static final int Spinner_android_entries = 7617;

        public static final int Spinner_android_popupBackground = 7618;

        public static final int Spinner_android_prompt = 7619;

        public static final int Spinner_popupTheme = 7621;

        public static final int SportDetailRingsView_ring_item_color = 7622;

        public static final int SportDetailRingsView_ring_progress_color = 7623;

        public static final int SportDetailRingsView_ring_text_color = 7624;

        public static final int State_android_id = 7625;

        public static final int State_constraints = 7626;

        /**
         * StateListDrawableItem sorts before StateListDrawable_ because 'I' comes before '_'. By
         * value, the Item field (7633) comes after all six StateListDrawable fields (7627 to
         * 7632).
         */
        public static final int StateListDrawableItem_android_drawable = 7633;

        /**
         * The six StateListDrawable values 7627 to 7632 are spread out of name order. dither is
         * 7627, visible 7628, variablePadding 7629, constantSize 7630, then the two fade
         * durations.
         */
        public static final int StateListDrawable_android_constantSize = 7630;

        public static final int StateListDrawable_android_dither = 7627;

        public static final int StateListDrawable_android_enterFadeDuration = 7631;

        public static final int StateListDrawable_android_exitFadeDuration = 7632;

        public static final int StateListDrawable_android_variablePadding = 7629;

        public static final int StateListDrawable_android_visible = 7628;

        public static final int StateSet_defaultState = 7634;

        public static final int SwitchCompat_android_textOff = 7636;

        public static final int SwitchCompat_android_textOn = 7635;

        public static final int SwitchCompat_android_thumb = 7637;

        public static final int SwitchCompat_showText = 7638;

        public static final int SwitchCompat_splitTrack = 7639;

        public static final int SwitchCompat_switchMinWidth = 7640;

        public static final int SwitchCompat_switchPadding = 7641;

        public static final int SwitchCompat_switchTextAppearance = 7642;

        public static final int SwitchCompat_thumbTextPadding = 7643;

        public static final int SwitchCompat_thumbTint = 7644;

        public static final int SwitchCompat_thumbTintMode = 7645;

        public static final int SwitchCompat_track = 7646;

        public static final int SwitchCompat_trackTint = 7647;

        public static final int SwitchCompat_trackTintMode = 7648;

        public static final int SwitchTableView_leftTitle = 7649;

        public static final int SwitchTableView_normalTitleColor = 7650;

        public static final int SwitchTableView_rightTitle = 7651;

        public static final int SwitchTableView_selectTitleColor = 7652;

        public static final int TabItem_android_icon = 7653;

        public static final int TabItem_android_layout = 7654;

        public static final int TabItem_android_text = 7655;

        public static final int TabLayout_tabBackground = 7656;

        public static final int TabLayout_tabContentStart = 7657;

        public static final int TabLayout_tabGravity = 7658;

        public static final int TabLayout_tabIconTint = 7659;

        public static final int TabLayout_tabIconTintMode = 7660;

        public static final int TabLayout_tabIndicator = 7661;

        public static final int TabLayout_tabIndicatorAnimationDuration = 7662;

        public static final int TabLayout_tabIndicatorColor = 7663;

        public static final int TabLayout_tabIndicatorFullWidth = 7664;

        public static final int TabLayout_tabIndicatorGravity = 7665;

        public static final int TabLayout_tabIndicatorHeight = 7666;

        public static final int TabLayout_tabInlineLabel = 7667;

        public static final int TabLayout_tabMaxWidth = 7668;

        public static final int TabLayout_tabMinWidth = 7669;

        public static final int TabLayout_tabMode = 7670;

        public static final int TabLayout_tabPadding = 7671;

        public static final int TabLayout_tabPaddingBottom = 7672;

        public static final int TabLayout_tabPaddingEnd = 7673;

        public static final int TabLayout_tabPaddingStart = 7674;

        public static final int TabLayout_tabPaddingTop = 7675;

        public static final int TabLayout_tabRippleColor = 7676;

        public static final int TabLayout_tabSelectedTextColor = 7677;

        public static final int TabLayout_tabTextAppearance = 7678;

        public static final int TabLayout_tabTextColor = 7679;

        public static final int TabLayout_tabUnboundedRipple = 7680;

        public static final int TabTitleView_rightContent = 7681;

        public static final int TabTitleView_titleContent = 7682;

        /**
         * The TextAppearance_android fields, 7683 to 7694, do not rise with the name order.
         * textSize is the lowest at 7683 and textFontWeight the highest at 7694. The four fields
         * without the android prefix then continue from 7695 to 7698.
         */
        public static final int TextAppearance_android_fontFamily = 7693;

        public static final int TextAppearance_android_shadowColor = 7689;

        public static final int TextAppearance_android_shadowDx = 7690;

        public static final int TextAppearance_android_shadowDy = 7691;

        public static final int TextAppearance_android_shadowRadius = 7692;

        public static final int TextAppearance_android_textColor = 7686;

        public static final int TextAppearance_android_textColorHint = 7687;

        public static final int TextAppearance_android_textColorLink = 7688;

        public static final int TextAppearance_android_textFontWeight = 7694;

        public static final int TextAppearance_android_textSize = 7683;

        public static final int TextAppearance_android_textStyle = 7685;

        public static final int TextAppearance_android_typeface = 7684;

        public static final int TextAppearance_fontFamily = 7695;

        public static final int TextAppearance_fontVariationSettings = 7696;

        public static final int TextAppearance_textAllCaps = 7697;

        public static final int TextAppearance_textLocale = 7698;

        /**
         * hint is listed first but takes 7700, one above textColorHint at 7699. The remaining
         * TextInputLayout fields rise in listed order from 7701.
         */
        public static final int TextInputLayout_android_hint = 7700;

        public static final int TextInputLayout_android_textColorHint = 7699;

        public static final int TextInputLayout_boxBackgroundColor = 7701;

        public static final int TextInputLayout_boxBackgroundMode = 7702;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 7703;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7704;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7705;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7706;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 7707;

        public static final int TextInputLayout_boxStrokeColor = 7708;

        public static final int TextInputLayout_boxStrokeWidth = 7709;

        public static final int TextInputLayout_counterEnabled = 7710;

        public static final int TextInputLayout_counterMaxLength = 7711;

        public static final int TextInputLayout_counterOverflowTextAppearance = 7712;

        public static final int TextInputLayout_counterTextAppearance = 7713;

        public static final int TextInputLayout_errorEnabled = 7714;

        public static final int TextInputLayout_errorTextAppearance = 7715;

        public static final int TextInputLayout_helperText = 7716;

        public static final int TextInputLayout_helperTextEnabled = 7717;

        public static final int TextInputLayout_helperTextTextAppearance = 7718;

        public static final int TextInputLayout_hintAnimationEnabled = 7719;

        public static final int TextInputLayout_hintEnabled = 7720;

        public static final int TextInputLayout_hintTextAppearance = 7721;

        public static final int TextInputLayout_passwordToggleContentDescription = 7722;

        public static final int TextInputLayout_passwordToggleDrawable = 7723;

        public static final int TextInputLayout_passwordToggleEnabled = 7724;

        public static final int TextInputLayout_passwordToggleTint = 7725;

        public static final int TextInputLayout_passwordToggleTintMode = 7726;

        public static final int TextProgressBar_backgroundColor = 7727;

        public static final int TextProgressBar_height = 7728;

        public static final int TextProgressBar_max = 7729;

        public static final int TextProgressBar_progress = 7730;

        public static final int TextProgressBar_textColor = 7731;

        public static final int TextProgressBar_textProgressColor = 7732;

        public static final int TextProgressBar_textSize = 7733;

        public static final int TextRoundProgressBar_centreTextColor = 7734;

        public static final int TextRoundProgressBar_centreTextSize = 7735;

        public static final int TextRoundProgressBar_maxProgressNum = 7736;

        public static final int TextRoundProgressBar_progressStyle = 7737;

        public static final int TextRoundProgressBar_roundColor = 7738;

        public static final int TextRoundProgressBar_roundProgressColor = 7739;

        public static final int TextRoundProgressBar_roundWidth = 7740;

        public static final int TextRoundProgressBar_textIsDisplayable = 7741;

        public static final int ThemeEnforcement_android_textAppearance = 7742;

        public static final int ThemeEnforcement_enforceMaterialTheme = 7743;

        public static final int ThemeEnforcement_enforceTextAppearance = 7744;

        public static final int Toolbar_android_gravity = 7745;

        public static final int Toolbar_android_minHeight = 7746;

        public static final int Toolbar_buttonGravity = 7747;

        public static final int Toolbar_collapseContentDescription = 7748;

        public static final int Toolbar_collapseIcon = 7749;

        public static final int Toolbar_contentInsetEnd = 7750;

        public static final int Toolbar_contentInsetEndWithActions = 7751;

        public static final int Toolbar_contentInsetLeft = 7752;

        public static final int Toolbar_contentInsetRight = 7753;

        public static final int Toolbar_contentInsetStart = 7754;

        public static final int Toolbar_contentInsetStartWithNavigation = 7755;

        public static final int Toolbar_logo = 7756;

        public static final int Toolbar_logoDescription = 7757;

        public static final int Toolbar_maxButtonHeight = 7758;

        public static final int Toolbar_menu = 7759;

        public static final int Toolbar_navigationContentDescription = 7760;

        public static final int Toolbar_navigationIcon = 7761;

        public static final int Toolbar_popupTheme = 7762;

        public static final int Toolbar_subtitle = 7763;

        public static final int Toolbar_subtitleTextAppearance = 7764;

        public static final int Toolbar_subtitleTextColor = 7765;

        public static final int Toolbar_title = 7766;

        public static final int Toolbar_titleMargin = 7767;

        public static final int Toolbar_titleMarginBottom = 7768;

        public static final int Toolbar_titleMarginEnd = 7769;

        public static final int Toolbar_titleMarginStart = 7770;

        public static final int Toolbar_titleMarginTop = 7771;

        public static final int Toolbar_titleMargins = 7772;

        public static final int Toolbar_titleTextAppearance = 7773;

        public static final int Toolbar_titleTextColor = 7774;

        /**
         * Transform values 7775 to 7785 are scattered against the listed order. The pivots come
         * lowest (7775, 7776) and elevation is highest (7785) even though it is listed first.
         */
        public static final int Transform_android_elevation = 7785;

        public static final int Transform_android_rotation = 7781;

        public static final int Transform_android_rotationX = 7782;

        public static final int Transform_android_rotationY = 7783;

        public static final int Transform_android_scaleX = 7779;

        public static final int Transform_android_scaleY = 7780;

        public static final int Transform_android_transformPivotX = 7775;

        public static final int Transform_android_transformPivotY = 7776;

        public static final int Transform_android_translationX = 7777;

        public static final int Transform_android_translationY = 7778;

        public static final int Transform_android_translationZ = 7784;

        public static final int Transition_android_id = 7786;

        public static final int Transition_autoTransition = 7787;

        public static final int Transition_constraintSetEnd = 7788;

        public static final int Transition_constraintSetStart = 7789;

        public static final int Transition_duration = 7790;

        public static final int Transition_layoutDuringTransition = 7791;

        public static final int Transition_motionInterpolator = 7792;

        public static final int Transition_pathMotionArc = 7793;

        public static final int Transition_staggered = 7794;

        public static final int Transition_transitionDisable = 7795;

        public static final int Transition_transitionFlags = 7796;

        /**
         * Variant ends at 7801. The next value, 7802, goes to View_android_theme, which is listed
         * further down.
         */
        public static final int Variant_constraints = 7797;

        public static final int Variant_region_heightLessThan = 7798;

        public static final int Variant_region_heightMoreThan = 7799;

        public static final int Variant_region_widthLessThan = 7800;

        public static final int Variant_region_widthMoreThan = 7801;

        /**
         * ViewBackgroundHelper and ViewStubCompat sort before View_ because 'B' and 'S' come
         * before '_'. Numerically, the View_ fields (7802 to 7806) come before these (7807 to
         * 7812).
         */
        public static final int ViewBackgroundHelper_android_background = 7807;

        public static final int ViewBackgroundHelper_backgroundTint = 7808;

        public static final int ViewBackgroundHelper_backgroundTintMode = 7809;

        public static final int ViewStubCompat_android_id = 7810;

        /**
         * inflatedId is 7812 and layout is 7811, so within ViewStubCompat the last listed field is
         * not the highest value.
         */
        public static final int ViewStubCompat_android_inflatedId = 7812;

        public static final int ViewStubCompat_android_layout = 7811;

        /**
         * This is the last uppercase-led group by name but the lowest in the View family by value.
         * android_theme, at 7802, is listed second.
         */
        public static final int View_android_focusable = 7803;

        public static final int View_android_theme = 7802;

        public static final int View_paddingEnd = 7804;

        public static final int View_paddingStart = 7805;

        public static final int View_theme = 7806;

        public static final int WeekBar_firstDayOfWeek = 7813;

        public static final int WheelCustomView_isCyclic = 7814;

        public static final int WheelCustomView_isEnable = 7815;

        public static final int WheelCustomView_itemNumber = 7816;

        public static final int WheelCustomView_lineColor = 7817;

        public static final int WheelCustomView_lineHeight = 7818;

        public static final int WheelCustomView_maskDarkColor = 7819;

        public static final int WheelCustomView_maskLightColor = 7820;

        public static final int WheelCustomView_noEmpty = 7821;

        public static final int WheelCustomView_normalTextColor = 7822;

        public static final int WheelCustomView_normalTextSize = 7823;

        public static final int WheelCustomView_selectedTextColor = 7824;

        public static final int WheelCustomView_selectedTextSize = 7825;

        public static final int WheelCustomView_unitHeight = 7826;

        /**
         * Names starting with a lowercase letter sort after every uppercase-led name, which puts
         * this group after WheelCustomView. Its values still continue the run, from 7827.
         */
        public static final int advDrawerLayout_adl_customBehavior = 7827;

        public static final int advDrawerLayout_adl_drawerElevation = 7828;

        public static final int advDrawerLayout_adl_viewElevation = 7829;

        public static final int advDrawerLayout_adl_viewScale = 7830;

        public static final int advDrawerLayout_adl_viewScrimColor = 7831;

        /**
         * Names in this group repeat their prefix inside the attribute part. Use the full field
         * name as written when looking one up.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 7832;

        public static final int com_facebook_like_view_com_facebook_foreground_color = 7833;

        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 7834;

        public static final int com_facebook_like_view_com_facebook_object_id = 7835;

        public static final int com_facebook_like_view_com_facebook_object_type = 7836;

        public static final int com_facebook_like_view_com_facebook_style = 7837;

        public static final int com_facebook_login_view_com_facebook_confirm_logout = 7838;

        public static final int com_facebook_login_view_com_facebook_login_text = 7839;

        public static final int com_facebook_login_view_com_facebook_logout_text = 7840;

        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 7841;

        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 7842;

        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 7843;

        public static final int pickerview_wheelview_dividerColor = 7844;

        public static final int pickerview_wheelview_gravity = 7845;

        public static final int pickerview_wheelview_lineSpacingMultiplier = 7846;

        public static final int pickerview_wheelview_textColorCenter = 7847;

        public static final int pickerview_wheelview_textColorOut = 7848;

        public static final int pickerview_wheelview_textSize = 7849;

        /**
         * The last groups, up to 7865, close the styleable run. A field added at the end by name
         * would take 7866 only if nothing earlier is renumbered.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7850;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7851;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7852;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 7853;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 7854;

        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 7855;

        public static final int ucrop_UCropView_ucrop_dimmed_color = 7856;

        public static final int ucrop_UCropView_ucrop_frame_color = 7857;

        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 7858;

        public static final int ucrop_UCropView_ucrop_grid_color = 7859;

        public static final int ucrop_UCropView_ucrop_grid_column_count = 7860;

        public static final int ucrop_UCropView_ucrop_grid_row_count = 7861;

        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 7862;

        public static final int ucrop_UCropView_ucrop_show_frame = 7863;

        public static final int ucrop_UCropView_ucrop_show_grid = 7864;

        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7865;
    }

    /**
     * This group is a separate range starting at 5629, well below the styleable range. The two
     * groups share no value, so a number alone tells which group it belongs to.
     */
    public static final class style {
        /**
         * Values run from 5629 to 5661 with no gaps: 33 fields, since 5661 - 5629 + 1 = 33. As in
         * styleable, keep each value unique within the group so switch labels and annotation
         * arguments stay unambiguous.
         */
        public static final int AlertDialog_AppCompat = 5629;

        public static final int AlertDialog_AppCompat_Light = 5630;

        public static final int Animation_AppCompat_Dialog = 5631;

        public static final int Animation_AppCompat_DropDownUp = 5632;

        public static final int Animation_AppCompat_Tooltip = 5633;

        public static final int Animation_Design_BottomSheetDialog = 5634;

        public static final int AppTheme = 5635;

        public static final int AppTheme_AppBarOverlay = 5636;

        public static final int AppTheme_NoActionBar = 5637;

        public static final int AppTheme_PopupOverlay = 5638;

        public static final int Base_AlertDialog_AppCompat = 5639;

        public static final int Base_AlertDialog_AppCompat_Light = 5640;

        public static final int Base_Animation_AppCompat_Dialog = 5641;

        public static final int Base_Animation_AppCompat_DropDownUp = 5642;

        public static final int Base_Animation_AppCompat_Tooltip = 5643;

        public static final int Base_CardView = 5644;

        /**
         * By character order, Base_DialogWindowTitleBackground is listed before
         * Base_DialogWindowTitle_ because 'B' comes before '_'. It takes 5646, one above the next
         * line's 5645.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5646;

        /**
         * This is the one pair in the group where listed order and value order swap. From 5647 on,
         * values rise with the listing again.
         */
        public static final int Base_DialogWindowTitle_AppCompat = 5645;

        /**
         * From here to the end of the group, each line is exactly one above the previous line.
         * Base_TextAppearance_AppCompat is 5647 and the last field is 5661.
         */
        public static final int Base_TextAppearance_AppCompat = 5647;

        public static final int Base_TextAppearance_AppCompat_Body1 = 5648;

        public static final int Base_TextAppearance_AppCompat_Body2 = 5649;

        public static final int Base_TextAppearance_AppCompat_Button = 5650;

        public static final int Base_TextAppearance_AppCompat_Caption = 5651;

        public static final int Base_TextAppearance_AppCompat_Display1 = 5652;

        public static final int Base_TextAppearance_AppCompat_Display2 = 5653;

        public static final int Base_TextAppearance_AppCompat_Display3 = 5654;

        public static final int Base_TextAppearance_AppCompat_Display4 = 5655;

        public static final int Base_TextAppearance_AppCompat_Headline = 5656;

        public static final int Base_TextAppearance_AppCompat_Inverse = 5657;

        public static final int Base_TextAppearance_AppCompat_Large = 5658;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5659;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5660;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5661;
    }
}
