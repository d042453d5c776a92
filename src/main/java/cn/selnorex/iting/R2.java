package cn.selnorex.iting;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies the number into any class that reads it. Changing a value here leaves
 * already-compiled readers on the old number until they are rebuilt. Because they are constants,
 * these fields can also serve as switch case labels and annotation arguments. Two labels with the
 * same number in one switch will not compile.
 */
public final class R2 {
  /**
   * Groups are declared in name order, not value order. ConstraintSet_ comes before Constraint_
   * because 'S' sorts ahead of '_', yet its values (6799 to 6909) are higher than Constraint_'s
   * (6598 to 6637). Within a group the android_ entries come first, and the values rise by one per
   * line. Never infer a field's number from its position in the file.
   */
  public static final class styleable {
    /**
     * ClassicsFooter_ takes 6529 to 6538, ten values. ClassicsHeader_ picks up at 6539 with no
     * gap.
     */
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 6529;

    public static final int ClassicsFooter_srlDrawableArrow = 6530;

    public static final int ClassicsFooter_srlDrawableArrowSize = 6531;

    public static final int ClassicsFooter_srlDrawableMarginRight = 6532;

    public static final int ClassicsFooter_srlDrawableProgress = 6533;

    public static final int ClassicsFooter_srlDrawableProgressSize = 6534;

    public static final int ClassicsFooter_srlDrawableSize = 6535;

    public static final int ClassicsFooter_srlFinishDuration = 6536;

    public static final int ClassicsFooter_srlPrimaryColor = 6537;

    public static final int ClassicsFooter_srlTextSizeTitle = 6538;

    /**
     * ClassicsHeader_ runs from 6539 to 6552, fourteen values. Many suffixes repeat from the
     * footer group with different numbers. For example, srlDrawableArrow is 6530 for the footer
     * and 6541 for the header, so a footer constant never matches a header one.
     */
    public static final int ClassicsHeader_srlAccentColor = 6539;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 6540;

    public static final int ClassicsHeader_srlDrawableArrow = 6541;

    public static final int ClassicsHeader_srlDrawableArrowSize = 6542;

    public static final int ClassicsHeader_srlDrawableMarginRight = 6543;

    public static final int ClassicsHeader_srlDrawableProgress = 6544;

    public static final int ClassicsHeader_srlDrawableProgressSize = 6545;

    public static final int ClassicsHeader_srlDrawableSize = 6546;

    public static final int ClassicsHeader_srlEnableLastTime = 6547;

    public static final int ClassicsHeader_srlFinishDuration = 6548;

    public static final int ClassicsHeader_srlPrimaryColor = 6549;

    public static final int ClassicsHeader_srlTextSizeTime = 6550;

    public static final int ClassicsHeader_srlTextSizeTitle = 6551;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 6552;

    /**
     * ClickShowView_ holds 6553 to 6555, directly after the last ClassicsHeader_ value, 6552.
     */
    public static final int ClickShowView_clickColor = 6553;

    public static final int ClickShowView_isTopTriangle = 6554;

    public static final int ClickShowView_showTextStr = 6555;

    /**
     * ClipViewLayout_ holds 6556 to 6558. Each name is kept exactly as it stands, since renaming a
     * field breaks every reader that refers to it.
     */
    public static final int ClipViewLayout_clipBorderWidth = 6556;

    public static final int ClipViewLayout_clipType = 6557;

    public static final int ClipViewLayout_mHorizontalPadding = 6558;

    /**
     * CollapsingToolbarLayout_ covers 6559 to 6574, sixteen values in name order.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6559;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6560;

    public static final int CollapsingToolbarLayout_contentScrim = 6561;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 6562;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 6563;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6564;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6565;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6566;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6567;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6568;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6569;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6570;

    public static final int CollapsingToolbarLayout_statusBarScrim = 6571;

    public static final int CollapsingToolbarLayout_title = 6572;

    public static final int CollapsingToolbarLayout_titleEnabled = 6573;

    public static final int CollapsingToolbarLayout_toolbarId = 6574;

    /**
     * CollapsingToolbarLayout_Layout_ is its own prefix, not part of the group above. It continues
     * at 6575, one past CollapsingToolbarLayout_toolbarId (6574), and ends at 6576.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6575;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6576;

    /**
     * In ColorStateListItem_, android_color (6577) comes before android_alpha (6578), and the
     * plain alpha (6579) comes last. The android_ entries are not alphabetical, so within a group
     * the numbers follow declaration order, not name order.
     */
    public static final int ColorStateListItem_android_color = 6577;

    public static final int ColorStateListItem_android_alpha = 6578;

    /**
     * This plain alpha is a separate value from ColorStateListItem_android_alpha (6578), even
     * though the suffixes look alike.
     */
    public static final int ColorStateListItem_alpha = 6579;

    /**
     * CommonEditTextView_ uses 6580 to 6593, fourteen values. Its paddingEnd and paddingStart are
     * listed in name order, so End (6590) is numbered before Start (6591).
     */
    public static final int CommonEditTextView_displayFocusIcon = 6580;

    public static final int CommonEditTextView_displayIcon = 6581;

    public static final int CommonEditTextView_hint = 6582;

    public static final int CommonEditTextView_hintTextColorFocused = 6583;

    public static final int CommonEditTextView_inputType = 6584;

    public static final int CommonEditTextView_leftFocusIcon = 6585;

    public static final int CommonEditTextView_leftIcon = 6586;

    public static final int CommonEditTextView_maxInputLength = 6587;

    public static final int CommonEditTextView_noDisplayFocusIcon = 6588;

    public static final int CommonEditTextView_noDisplayIcon = 6589;

    public static final int CommonEditTextView_paddingEnd = 6590;

    public static final int CommonEditTextView_paddingStart = 6591;

    public static final int CommonEditTextView_showRightIcon = 6592;

    public static final int CommonEditTextView_textSize = 6593;

    /**
     * CompoundButton_ ends at 6597. The next number, 6598, belongs to
     * Constraint_android_orientation, which is declared much further down, not to the
     * ConstraintLayout_ group that follows here.
     */
    public static final int CompoundButton_android_button = 6594;

    public static final int CompoundButton_buttonCompat = 6595;

    public static final int CompoundButton_buttonTint = 6596;

    public static final int CompoundButton_buttonTintMode = 6597;

    /**
     * ConstraintLayout_Layout_ starts at 6707, not at 6598. The 40 values 6598 to 6637 are used by
     * Constraint_ further down. This group runs without a break to 6796, ninety values, so adding
     * or removing one shifts every later number in it.
     */
    public static final int ConstraintLayout_Layout_android_orientation = 6707;

    public static final int ConstraintLayout_Layout_android_padding = 6708;

    public static final int ConstraintLayout_Layout_android_paddingLeft = 6709;

    public static final int ConstraintLayout_Layout_android_paddingTop = 6710;

    public static final int ConstraintLayout_Layout_android_paddingRight = 6711;

    public static final int ConstraintLayout_Layout_android_paddingBottom = 6712;

    public static final int ConstraintLayout_Layout_android_visibility = 6713;

    public static final int ConstraintLayout_Layout_android_maxWidth = 6714;

    public static final int ConstraintLayout_Layout_android_maxHeight = 6715;

    public static final int ConstraintLayout_Layout_android_minWidth = 6716;

    public static final int ConstraintLayout_Layout_android_minHeight = 6717;

    public static final int ConstraintLayout_Layout_android_paddingStart = 6718;

    public static final int ConstraintLayout_Layout_android_paddingEnd = 6719;

    public static final int ConstraintLayout_Layout_android_elevation = 6720;

    /**
     * After the fourteen android_ entries (6707 to 6720), the rest of ConstraintLayout_Layout_ is
     * in name order. For example, layoutDescription (6745) precedes layout_constrainedHeight
     * (6746) because 'D' sorts before '_'.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6721;

    public static final int ConstraintLayout_Layout_barrierDirection = 6722;

    public static final int ConstraintLayout_Layout_barrierMargin = 6723;

    public static final int ConstraintLayout_Layout_chainUseRtl = 6724;

    public static final int ConstraintLayout_Layout_constraintSet = 6725;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6726;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6727;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6728;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6729;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6730;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6731;

    public static final int ConstraintLayout_Layout_flow_horizontalBias = 6732;

    public static final int ConstraintLayout_Layout_flow_horizontalGap = 6733;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6734;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6735;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6736;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6737;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6738;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6739;

    public static final int ConstraintLayout_Layout_flow_verticalAlign = 6740;

    public static final int ConstraintLayout_Layout_flow_verticalBias = 6741;

    public static final int ConstraintLayout_Layout_flow_verticalGap = 6742;

    public static final int ConstraintLayout_Layout_flow_verticalStyle = 6743;

    public static final int ConstraintLayout_Layout_flow_wrapMode = 6744;

    public static final int ConstraintLayout_Layout_layoutDescription = 6745;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6746;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6747;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6748;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6749;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6750;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6751;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6752;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 6753;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6754;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6755;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6756;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6757;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6758;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6759;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6760;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6761;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6762;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6763;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6764;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6765;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6766;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6767;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6768;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6769;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6770;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6771;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6772;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6773;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6774;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6775;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6776;

    public static final int ConstraintLayout_Layout_layout_constraintTag = 6777;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6778;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6779;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6780;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6781;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6782;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6783;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6784;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6785;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6786;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6787;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6788;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6789;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6790;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6791;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6792;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6793;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6794;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6795;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6796;

    /**
     * ConstraintLayout_placeholder_ follows ConstraintLayout_Layout_ in name order because
     * lowercase 'p' sorts after 'L'. It takes the next two numbers, 6797 and 6798.
     */
    public static final int ConstraintLayout_placeholder_content = 6797;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6798;

    /**
     * ConstraintSet_ spans 6799 to 6909, 111 values. It repeats many Constraint_ suffixes under
     * other numbers. For example, android_alpha is 6814 here but 6611 under Constraint_, so a
     * suffix alone never identifies a value.
     */
    public static final int ConstraintSet_android_orientation = 6799;

    public static final int ConstraintSet_android_id = 6800;

    public static final int ConstraintSet_android_visibility = 6801;

    public static final int ConstraintSet_android_layout_width = 6802;

    public static final int ConstraintSet_android_layout_height = 6803;

    public static final int ConstraintSet_android_layout_marginLeft = 6804;

    public static final int ConstraintSet_android_layout_marginTop = 6805;

    public static final int ConstraintSet_android_layout_marginRight = 6806;

    public static final int ConstraintSet_android_layout_marginBottom = 6807;

    public static final int ConstraintSet_android_maxWidth = 6808;

    public static final int ConstraintSet_android_maxHeight = 6809;

    public static final int ConstraintSet_android_minWidth = 6810;

    public static final int ConstraintSet_android_minHeight = 6811;

    /**
     * pivotX and pivotY sit in the android_ run of ConstraintSet_, so every later ConstraintSet_
     * value is offset against the matching Constraint_ one. For example, android_translationX is
     * 6817 here and 6614 under Constraint_, a difference of 203.
     */
    public static final int ConstraintSet_android_pivotX = 6812;

    public static final int ConstraintSet_android_pivotY = 6813;

    public static final int ConstraintSet_android_alpha = 6814;

    public static final int ConstraintSet_android_transformPivotX = 6815;

    public static final int ConstraintSet_android_transformPivotY = 6816;

    public static final int ConstraintSet_android_translationX = 6817;

    public static final int ConstraintSet_android_translationY = 6818;

    public static final int ConstraintSet_android_scaleX = 6819;

    public static final int ConstraintSet_android_scaleY = 6820;

    public static final int ConstraintSet_android_rotation = 6821;

    public static final int ConstraintSet_android_rotationX = 6822;

    public static final int ConstraintSet_android_rotationY = 6823;

    public static final int ConstraintSet_android_layout_marginStart = 6824;

    public static final int ConstraintSet_android_layout_marginEnd = 6825;

    public static final int ConstraintSet_android_translationZ = 6826;

    public static final int ConstraintSet_android_elevation = 6827;

    /**
     * From animate_relativeTo on, ConstraintSet_ names are in name order, after its twenty-nine
     * android_ entries (6799 to 6827).
     */
    public static final int ConstraintSet_animate_relativeTo = 6828;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 6829;

    public static final int ConstraintSet_barrierDirection = 6830;

    public static final int ConstraintSet_barrierMargin = 6831;

    public static final int ConstraintSet_chainUseRtl = 6832;

    public static final int ConstraintSet_constraint_referenced_ids = 6833;

    public static final int ConstraintSet_deriveConstraintsFrom = 6834;

    public static final int ConstraintSet_drawPath = 6835;

    public static final int ConstraintSet_flow_firstHorizontalBias = 6836;

    public static final int ConstraintSet_flow_firstHorizontalStyle = 6837;

    public static final int ConstraintSet_flow_firstVerticalBias = 6838;

    public static final int ConstraintSet_flow_firstVerticalStyle = 6839;

    public static final int ConstraintSet_flow_horizontalAlign = 6840;

    public static final int ConstraintSet_flow_horizontalBias = 6841;

    public static final int ConstraintSet_flow_horizontalGap = 6842;

    public static final int ConstraintSet_flow_horizontalStyle = 6843;

    public static final int ConstraintSet_flow_lastHorizontalBias = 6844;

    public static final int ConstraintSet_flow_lastHorizontalStyle = 6845;

    public static final int ConstraintSet_flow_lastVerticalBias = 6846;

    public static final int ConstraintSet_flow_lastVerticalStyle = 6847;

    public static final int ConstraintSet_flow_maxElementsWrap = 6848;

    public static final int ConstraintSet_flow_verticalAlign = 6849;

    public static final int ConstraintSet_flow_verticalBias = 6850;

    public static final int ConstraintSet_flow_verticalGap = 6851;

    public static final int ConstraintSet_flow_verticalStyle = 6852;

    public static final int ConstraintSet_flow_wrapMode = 6853;

    public static final int ConstraintSet_layout_constrainedHeight = 6854;

    public static final int ConstraintSet_layout_constrainedWidth = 6855;

    public static final int ConstraintSet_layout_constraintBaseline_creator = 6856;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6857;

    public static final int ConstraintSet_layout_constraintBottom_creator = 6858;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6859;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6860;

    public static final int ConstraintSet_layout_constraintCircle = 6861;

    public static final int ConstraintSet_layout_constraintCircleAngle = 6862;

    public static final int ConstraintSet_layout_constraintCircleRadius = 6863;

    public static final int ConstraintSet_layout_constraintDimensionRatio = 6864;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6865;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6866;

    public static final int ConstraintSet_layout_constraintGuide_begin = 6867;

    public static final int ConstraintSet_layout_constraintGuide_end = 6868;

    public static final int ConstraintSet_layout_constraintGuide_percent = 6869;

    public static final int ConstraintSet_layout_constraintHeight_default = 6870;

    public static final int ConstraintSet_layout_constraintHeight_max = 6871;

    public static final int ConstraintSet_layout_constraintHeight_min = 6872;

    public static final int ConstraintSet_layout_constraintHeight_percent = 6873;

    public static final int ConstraintSet_layout_constraintHorizontal_bias = 6874;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6875;

    public static final int ConstraintSet_layout_constraintHorizontal_weight = 6876;

    public static final int ConstraintSet_layout_constraintLeft_creator = 6877;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6878;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6879;

    public static final int ConstraintSet_layout_constraintRight_creator = 6880;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6881;

    public static final int ConstraintSet_layout_constraintRight_toRightOf = 6882;

    public static final int ConstraintSet_layout_constraintStart_toEndOf = 6883;

    public static final int ConstraintSet_layout_constraintStart_toStartOf = 6884;

    public static final int ConstraintSet_layout_constraintTag = 6885;

    public static final int ConstraintSet_layout_constraintTop_creator = 6886;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6887;

    public static final int ConstraintSet_layout_constraintTop_toTopOf = 6888;

    public static final int ConstraintSet_layout_constraintVertical_bias = 6889;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6890;

    public static final int ConstraintSet_layout_constraintVertical_weight = 6891;

    public static final int ConstraintSet_layout_constraintWidth_default = 6892;

    public static final int ConstraintSet_layout_constraintWidth_max = 6893;

    public static final int ConstraintSet_layout_constraintWidth_min = 6894;

    public static final int ConstraintSet_layout_constraintWidth_percent = 6895;

    public static final int ConstraintSet_layout_editor_absoluteX = 6896;

    public static final int ConstraintSet_layout_editor_absoluteY = 6897;

    public static final int ConstraintSet_layout_goneMarginBottom = 6898;

    public static final int ConstraintSet_layout_goneMarginEnd = 6899;

    public static final int ConstraintSet_layout_goneMarginLeft = 6900;

    public static final int ConstraintSet_layout_goneMarginRight = 6901;

    public static final int ConstraintSet_layout_goneMarginStart = 6902;

    public static final int ConstraintSet_layout_goneMarginTop = 6903;

    /**
     * These last six ConstraintSet_ values (6904 to 6909) end the highest numbered run shown here.
     */
    public static final int ConstraintSet_motionProgress = 6904;

    public static final int ConstraintSet_motionStagger = 6905;

    public static final int ConstraintSet_pathMotionArc = 6906;

    public static final int ConstraintSet_pivotAnchor = 6907;

    public static final int ConstraintSet_transitionEasing = 6908;

    public static final int ConstraintSet_transitionPathRotate = 6909;

    /**
     * Constraint_ is declared last but numbered 6598 to 6637, straight after
     * CompoundButton_buttonTintMode (6597). It holds forty values here. Its android_ run is 6598
     * to 6624, twenty-seven entries, two fewer than ConstraintSet_'s.
     */
    public static final int Constraint_android_orientation = 6598;

    public static final int Constraint_android_id = 6599;

    public static final int Constraint_android_visibility = 6600;

    public static final int Constraint_android_layout_width = 6601;

    public static final int Constraint_android_layout_height = 6602;

    public static final int Constraint_android_layout_marginLeft = 6603;

    public static final int Constraint_android_layout_marginTop = 6604;

    public static final int Constraint_android_layout_marginRight = 6605;

    public static final int Constraint_android_layout_marginBottom = 6606;

    public static final int Constraint_android_maxWidth = 6607;

    public static final int Constraint_android_maxHeight = 6608;

    public static final int Constraint_android_minWidth = 6609;

    public static final int Constraint_android_minHeight = 6610;

    public static final int Constraint_android_alpha = 6611;

    public static final int Constraint_android_transformPivotX = 6612;

    public static final int Constraint_android_transformPivotY = 6613;

    public static final int Constraint_android_translationX = 6614;

    public static final int Constraint_android_translationY = 6615;

    public static final int Constraint_android_scaleX = 6616;

    public static final int Constraint_android_scaleY = 6617;

    public static final int Constraint_android_rotation = 6618;

    public static final int Constraint_android_rotationX = 6619;

    public static final int Constraint_android_rotationY = 6620;

    public static final int Constraint_android_layout_marginStart = 6621;

    public static final int Constraint_android_layout_marginEnd = 6622;

    public static final int Constraint_android_translationZ = 6623;

    public static final int Constraint_android_elevation = 6624;

    /**
     * The non-android Constraint_ names start at 6625 and stay in name order. Constraint_drawPath
     * is 6631 here, while ConstraintSet_drawPath is 6835.
     */
    public static final int Constraint_animate_relativeTo = 6625;

    public static final int Constraint_barrierAllowsGoneWidgets = 6626;

    public static final int Constraint_barrierDirection = 6627;

    public static final int Constraint_barrierMargin = 6628;

    public static final int Constraint_chainUseRtl = 6629;

    public static final int Constraint_constraint_referenced_ids = 6630;

    public static final int Constraint_drawPath = 6631;

    public static final int Constraint_flow_firstHorizontalBias = 6632;

    public static final int Constraint_flow_firstHorizontalStyle = 6633;

    public static final int Constraint_flow_firstVerticalBias = 6634;

    public static final int Constraint_flow_firstVerticalStyle = 6635;

    public static final int Constraint_flow_horizontalAlign = 6636;

    /**
     * Constraint_flow_horizontalBias (6637) is the highest Constraint_ value shown. The next
     * number, 6638, is not used by any field here, since ConstraintLayout_Layout_ begins at 6707.
     */
    public static final int Constraint_flow_horizontalBias = 6637;
  }
}
