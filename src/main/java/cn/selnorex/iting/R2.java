/*
 * Holds named int constants for the cn.selnorex.iting package, sorted by kind into twelve nested
 * static classes (styleable, style, string, layout, menu, integer, id, dimen, drawable, color,
 * attr and bool), with no methods, no mutable state and no calls that must happen in any order.
 * Each member is a public static final int with a literal initializer, which makes it a
 * compile-time constant that javac copies into every class that reads it, so a caller built before
 * a value changes keeps the old number until it is recompiled. The value ranges of the twelve
 * classes do not overlap. In most classes the values go up by one for each constant in listing
 * order, but styleable and style list some neighbours out of numeric order.
 */
package cn.selnorex.iting;

/**
 * Final with no declared constructor, so it keeps Java's implicit no-argument constructor but
 * cannot be subclassed; it has no instance members, so code reaches everything statically as
 * R2.kind.NAME, for example R2.layout.activity_main, which is 4070. Because every member is a
 * constant expression, any of them can serve as a case label in a switch or as an annotation
 * element value, and the disjoint ranges let constants from different nested classes share one
 * switch without duplicate labels.
 */
public final class R2 {
  /**
   * Names take the form Group_attribute. The same attribute suffix under different group prefixes
   * is a different constant: srlPrimaryColor is 6537 under ClassicsFooter, 6549 under
   * ClassicsHeader and 7608 under SmartRefreshLayout. When reading an attribute, choose the
   * constant whose prefix matches the group being read. The values in this class fall in
   * 6529–6637, 6707–6909 and 7550–7865.
   */
  public static final class styleable {
    /**
     * The ClassicsFooter group runs from 6529 to 6538, one step per line in listing order, and
     * ends directly before ClassicsHeader's first value.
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
     * The ClassicsHeader group runs from 6539 to 6552. It is not a mirror of the footer group: it
     * adds srlAccentColor, srlEnableLastTime, srlTextSizeTime and srlTextTimeMarginTop, so a
     * shared helper for footer and header can only assume the ten suffixes that appear in both
     * groups.
     */
    public static final int ClassicsHeader_srlAccentColor = 6539;

    /**
     * For example, srlClassicsSpinnerStyle is 6529 for the footer but 6540 here, so one value
     * cannot serve both groups: 6540 − 6529 = 11, and that difference is not the same for other
     * suffixes. srlPrimaryColor is 6537 against 6549, a difference of 12.
     */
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
     * The three ClickShowView constants are 6553, 6554 and 6555, one step each in listing order.
     */
    public static final int ClickShowView_clickColor = 6553;

    public static final int ClickShowView_isTopTriangle = 6554;

    public static final int ClickShowView_showTextStr = 6555;

    /**
     * ClipViewLayout covers 6556–6558. The m in mHorizontalPadding is part of the constant's name,
     * so it must be spelled exactly as written.
     */
    public static final int ClipViewLayout_clipBorderWidth = 6556;

    public static final int ClipViewLayout_clipType = 6557;

    public static final int ClipViewLayout_mHorizontalPadding = 6558;

    /**
     * The CollapsingToolbarLayout group runs from 6559 to 6574. Its title is 6572, a different
     * value from Toolbar_title at 7766, even though both suffixes read title.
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
     * CollapsingToolbarLayout_Layout is a separate group whose own prefix contains an underscore,
     * numbered 6575–6576 after the plain CollapsingToolbarLayout group. A text search for the
     * CollapsingToolbarLayout_ prefix matches both groups, so check the full prefix before picking
     * a constant.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6575;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6576;

    /**
     * ColorStateListItem_android_color is 6577, ColorStateListItem_android_alpha is 6578 and
     * ColorStateListItem_alpha is 6579. The android_ and plain alpha names are two distinct
     * constants one apart, so swapping one for the other reads a different slot.
     */
    public static final int ColorStateListItem_android_color = 6577;

    public static final int ColorStateListItem_android_alpha = 6578;

    /**
     * This constant's value 6579 is unrelated to attr.alpha, which is 113; the styleable constant
     * and the attr constant with the same suffix are not interchangeable.
     */
    public static final int ColorStateListItem_alpha = 6579;

    /**
     * The CommonEditTextView group covers 6580–6593. Its paddingEnd (6590) and paddingStart (6591)
     * are not View_paddingEnd (7804) or View_paddingStart (7805), and its textSize 6593 differs
     * from TextProgressBar_textSize 7733.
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
     * CompoundButton runs from 6594 to 6597. The next number, 6598, is not on the following line:
     * it belongs to Constraint_android_orientation further down, because the three Constraint
     * groups are listed in a different order from the one their numbers follow.
     */
    public static final int CompoundButton_android_button = 6594;

    public static final int CompoundButton_buttonCompat = 6595;

    public static final int CompoundButton_buttonTint = 6596;

    public static final int CompoundButton_buttonTintMode = 6597;

    /**
     * ConstraintLayout_Layout runs from 6707 to 6796. Listing order and numeric order disagree
     * among the Constraint groups. Listed first are ConstraintLayout_Layout (6707),
     * ConstraintLayout_placeholder (6797), ConstraintSet (6799) and Constraint_ last, yet
     * Constraint_ carries the lowest values, from 6598 upward. Never infer one constant's value
     * from its neighbour on the page.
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
     * The ConstraintLayout_Layout switch to app attributes happens here at 6721, right after
     * android_elevation at 6720. The android_ constants in this group fill 6707–6720 in a fixed
     * order (orientation, the padding set, visibility, max and min sizes, then paddingStart,
     * paddingEnd and elevation), not alphabetical order.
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

    /**
     * The _creator and _toXOf constants sit next to each other in numbering, for example
     * Baseline_creator 6748 and Baseline_toBaselineOf 6749. They are separate attributes, so code
     * that handles one side of a constraint must handle both names it uses.
     */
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
     * ConstraintLayout_placeholder holds two constants, 6797 and 6798. They fill the space between
     * ConstraintLayout_Layout's last value, 6796, and ConstraintSet's first, 6799.
     */
    public static final int ConstraintLayout_placeholder_content = 6797;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6798;

    /**
     * ConstraintSet runs from 6799 to 6909 and repeats many Constraint_ suffixes, but no fixed
     * offset maps one group onto the other. android_orientation is 6799 against 6598, a difference
     * of 201, while android_alpha is 6814 against 6611, a difference of 203, because pivotX and
     * pivotY at 6812 and 6813 come first in this group.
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
     * These two pivot constants, 6812 and 6813, shift every later android_ constant in this group
     * by two against its Constraint_ twin. That is why the offset grows from 201 to 203 at
     * android_alpha.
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

    public static final int ConstraintSet_animate_relativeTo = 6828;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 6829;

    public static final int ConstraintSet_barrierDirection = 6830;

    public static final int ConstraintSet_barrierMargin = 6831;

    public static final int ConstraintSet_chainUseRtl = 6832;

    public static final int ConstraintSet_constraint_referenced_ids = 6833;

    /**
     * deriveConstraintsFrom (6834) falls between constraint_referenced_ids (6833) and drawPath
     * (6835) in both listing and numbering, so this stretch of ConstraintSet follows listing order
     * one step at a time.
     */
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
     * The last six ConstraintSet constants, motionProgress through transitionPathRotate, are
     * 6904–6909. ConstraintSet_pathMotionArc is 6906, which is not Transition_pathMotionArc at
     * 7793.
     */
    public static final int ConstraintSet_motionProgress = 6904;

    public static final int ConstraintSet_motionStagger = 6905;

    public static final int ConstraintSet_pathMotionArc = 6906;

    public static final int ConstraintSet_pivotAnchor = 6907;

    public static final int ConstraintSet_transitionEasing = 6908;

    public static final int ConstraintSet_transitionPathRotate = 6909;

    /**
     * Constraint_ is listed after ConstraintSet but numbered before it, starting at 6598 directly
     * after CompoundButton_buttonTintMode (6597). In its own run the values climb one per line,
     * from android_orientation 6598 to flow_horizontalBias 6637.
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

    /**
     * In this group android_alpha (6611) comes straight after android_minHeight (6610), with no
     * pivotX or pivotY between them, unlike ConstraintSet.
     */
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
     * The highest Constraint_ value in this class is 6637. The next line,
     * SignInButton_colorScheme, is 7550. Indentation also changes there, although every line down
     * to the closing brace still belongs to the styleable class.
     */
    public static final int Constraint_flow_horizontalBias = 6637;
        /**
         * SignInButton has two constants, 7550 and 7551. From here to the end of the class the
         * values again rise by one per line, except in the groups noted below.
         */
        public static final int SignInButton_colorScheme = 7550;

        public static final int SignInButton_scopeUris = 7551;

        /**
         * SimpleDraweeView covers 7552–7582. Several of its suffixes also exist in attr with small
         * values, such as actualImageResource 98, backgroundImage 134 and fadeDuration 384, and
         * those are different numbers from 7552, 7555 and 7556 here.
         */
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

        /**
         * The rounding constants run from roundAsCircle 7568 to roundingBorderWidth 7581 in
         * listing order. The start, end, left and right corner names are separate constants, so
         * handling one corner by its left name does not cover its start name.
         */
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

        /**
         * SmartRefreshLayout runs from 7583 to 7609. Its srlAccentColor is 7583, against
         * ClassicsHeader_srlAccentColor at 6539, so a constant for the layout group cannot stand
         * in for one from the header group.
         */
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
         * SmartRefreshLayout_Layout is a separate two-constant group (7610 and 7611), numbered
         * after the whole SmartRefreshLayout group, like the CollapsingToolbarLayout_Layout pair
         * earlier.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 7610;

        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 7611;

        /**
         * Snackbar holds 7612–7613 and SnackbarLayout holds 7614–7616. They are two groups, and
         * their prefixes differ only by Layout.
         */
        public static final int Snackbar_snackbarButtonStyle = 7612;

        public static final int Snackbar_snackbarStyle = 7613;

        public static final int SnackbarLayout_android_maxWidth = 7614;

        public static final int SnackbarLayout_elevation = 7615;

        public static final int SnackbarLayout_maxActionInlineWidth = 7616;

        /**
         * The Spinner group is listed out of numeric order. dropDownWidth comes first but is 7620,
         * after entries 7617, popupBackground 7618 and prompt 7619, and popupTheme closes the
         * group at 7621. Spinner_popupTheme is not Toolbar_popupTheme (7762).
         */
        public static final int Spinner_android_dropDownWidth = 7620;

        public static final int Spinner_android_entries = 7617;

        public static final int Spinner_android_popupBackground = 7618;

        public static final int Spinner_android_prompt = 7619;

        public static final int Spinner_popupTheme = 7621;

        /**
         * SportDetailRingsView covers 7622–7624 and State covers 7625–7626, both in listing order.
         */
        public static final int SportDetailRingsView_ring_item_color = 7622;

        public static final int SportDetailRingsView_ring_progress_color = 7623;

        public static final int SportDetailRingsView_ring_text_color = 7624;

        public static final int State_android_id = 7625;

        public static final int State_constraints = 7626;

        /**
         * StateListDrawableItem_android_drawable is listed before the StateListDrawable group but
         * numbered after it, at 7633. Inside StateListDrawable the numbers follow dither 7627,
         * visible 7628, variablePadding 7629, constantSize 7630, enterFadeDuration 7631 and
         * exitFadeDuration 7632, not the alphabetical listing.
         */
        public static final int StateListDrawableItem_android_drawable = 7633;

        public static final int StateListDrawable_android_constantSize = 7630;

        public static final int StateListDrawable_android_dither = 7627;

        public static final int StateListDrawable_android_enterFadeDuration = 7631;

        public static final int StateListDrawable_android_exitFadeDuration = 7632;

        public static final int StateListDrawable_android_variablePadding = 7629;

        public static final int StateListDrawable_android_visible = 7628;

        /**
         * StateSet_defaultState is the only constant in its group, at 7634. attr.defaultState is
         * 320.
         */
        public static final int StateSet_defaultState = 7634;

        /**
         * SwitchCompat_android_textOff is 7636 and android_textOn is 7635, the reverse of their
         * listing order. The rest of the group, from android_thumb 7637 to trackTintMode 7648,
         * rises one per line.
         */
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

        /**
         * SwitchTableView covers 7649–7652, TabItem covers 7653–7655 and TabLayout follows from
         * 7656, all in listing order.
         */
        public static final int SwitchTableView_leftTitle = 7649;

        public static final int SwitchTableView_normalTitleColor = 7650;

        public static final int SwitchTableView_rightTitle = 7651;

        public static final int SwitchTableView_selectTitleColor = 7652;

        public static final int TabItem_android_icon = 7653;

        public static final int TabItem_android_layout = 7654;

        public static final int TabItem_android_text = 7655;

        /**
         * TabLayout has twenty-five constants, 7656–7680. tabPadding (7671) is a separate constant
         * from the four side-specific paddings at 7672–7675.
         */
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

        /**
         * TabTitleView holds two constants, 7681 and 7682.
         */
        public static final int TabTitleView_rightContent = 7681;

        public static final int TabTitleView_titleContent = 7682;

        /**
         * In TextAppearance the android_ constants take 7683–7694 in the order textSize, typeface,
         * textStyle, textColor, textColorHint, textColorLink, the four shadow constants,
         * fontFamily and textFontWeight, while the listing is alphabetical. The four plain
         * constants then follow at 7695–7698. android_fontFamily (7693) and fontFamily (7695) are
         * different constants.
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
         * TextInputLayout_android_hint is 7700 and android_textColorHint is 7699, again reversed
         * against the listing. The box, counter, error, helper, hint and password-toggle constants
         * then run from 7701 to 7726.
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

        /**
         * TextProgressBar covers 7727–7733 and TextRoundProgressBar covers 7734–7741. Their
         * text-size constants differ: textSize is 7733 in the first group and centreTextSize is
         * 7735 in the second.
         */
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

        /**
         * ThemeEnforcement holds 7742–7744. ThemeEnforcement_enforceMaterialTheme (7743) is a
         * different number from attr.enforceMaterialTheme (365).
         */
        public static final int ThemeEnforcement_android_textAppearance = 7742;

        public static final int ThemeEnforcement_enforceMaterialTheme = 7743;

        public static final int ThemeEnforcement_enforceTextAppearance = 7744;

        /**
         * Toolbar runs from 7745 to 7774 in listing order. titleMargin (7767) and titleMargins
         * (7772) are two distinct constants whose names differ only by a trailing s.
         */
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
         * Transform is listed alphabetically but numbered transformPivotX 7775, transformPivotY
         * 7776, translationX 7777, translationY 7778, scaleX 7779, scaleY 7780, rotation 7781,
         * rotationX 7782, rotationY 7783, translationZ 7784 and elevation 7785. So
         * android_elevation, listed first, has the highest value in the group.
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

        /**
         * Transition covers 7786–7796 in listing order, and Variant follows with 7797–7801.
         */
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

        public static final int Variant_constraints = 7797;

        public static final int Variant_region_heightLessThan = 7798;

        public static final int Variant_region_heightMoreThan = 7799;

        public static final int Variant_region_widthLessThan = 7800;

        public static final int Variant_region_widthMoreThan = 7801;

        /**
         * ViewBackgroundHelper (7807–7809) and ViewStubCompat (7810–7812) are listed before the
         * View_ constants but numbered after them, because View_ takes 7802–7806. Inside
         * ViewStubCompat, android_layout is 7811 and android_inflatedId is 7812, the reverse of
         * their listing order.
         */
        public static final int ViewBackgroundHelper_android_background = 7807;

        public static final int ViewBackgroundHelper_backgroundTint = 7808;

        public static final int ViewBackgroundHelper_backgroundTintMode = 7809;

        public static final int ViewStubCompat_android_id = 7810;

        public static final int ViewStubCompat_android_inflatedId = 7812;

        public static final int ViewStubCompat_android_layout = 7811;

        /**
         * View_android_focusable is 7803 and View_android_theme is 7802, so this pair is also
         * reversed. View_android_theme (7802) and View_theme (7806) are different constants, four
         * apart.
         */
        public static final int View_android_focusable = 7803;

        public static final int View_android_theme = 7802;

        public static final int View_paddingEnd = 7804;

        public static final int View_paddingStart = 7805;

        public static final int View_theme = 7806;

        /**
         * WeekBar_firstDayOfWeek is 7813, the only constant in its group, while
         * attr.firstDayOfWeek is 393.
         */
        public static final int WeekBar_firstDayOfWeek = 7813;

        /**
         * WheelCustomView covers 7814–7826 in listing order.
         */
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
         * Groups with a lowercase first letter are listed and numbered after every uppercase
         * group, starting here with advDrawerLayout at 7827–7831. The matching attr constants,
         * adl_customBehavior through adl_viewScrimColor, are 101–105.
         */
        public static final int advDrawerLayout_adl_customBehavior = 7827;

        public static final int advDrawerLayout_adl_drawerElevation = 7828;

        public static final int advDrawerLayout_adl_viewElevation = 7829;

        public static final int advDrawerLayout_adl_viewScale = 7830;

        public static final int advDrawerLayout_adl_viewScrimColor = 7831;

        /**
         * In these com_facebook_ groups both the group prefix and the attribute suffix begin with
         * com_facebook, so the full constant names repeat that text. like_view covers 7832–7837,
         * login_view 7838–7841 and profile_picture_view 7842–7843.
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

        /**
         * pickerview_wheelview covers 7844–7849 in listing order.
         */
        public static final int pickerview_wheelview_dividerColor = 7844;

        public static final int pickerview_wheelview_gravity = 7845;

        public static final int pickerview_wheelview_lineSpacingMultiplier = 7846;

        public static final int pickerview_wheelview_textColorCenter = 7847;

        public static final int pickerview_wheelview_textColorOut = 7848;

        public static final int pickerview_wheelview_textSize = 7849;

        /**
         * ucrop_AspectRatioTextView holds 7850–7852. ucrop_UCropView follows with 7853–7865, which
         * makes its last constant, ucrop_show_oval_crop_frame, the highest value in the file.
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
   * Style constants span 5629 to 6187. The count of constants matches the width of that span
   * (559), but the listing swaps some neighbours. The common case is a name that continues with a
   * letter listed before one that continues with an underscore, while the underscore form gets the
   * lower number.
   */
  public static final class style {
        public static final int AlertDialog_AppCompat = 5629;

        public static final int AlertDialog_AppCompat_Light = 5630;

        public static final int Animation_AppCompat_Dialog = 5631;

        public static final int Animation_AppCompat_DropDownUp = 5632;

        public static final int Animation_AppCompat_Tooltip = 5633;

        public static final int Animation_Design_BottomSheetDialog = 5634;

        /**
         * AppTheme and its three variants take 5635–5638 and sit between the Animation_ constants
         * and the Base_ constants.
         */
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
         * Base_DialogWindowTitleBackground_AppCompat (5646) is listed before
         * Base_DialogWindowTitle_AppCompat (5645). This is the first place in this class where a
         * listed pair runs downward.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5646;

        public static final int Base_DialogWindowTitle_AppCompat = 5645;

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
        public static final int Base_TextAppearance_AppCompat_Medium = 5662;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5663;
        public static final int Base_TextAppearance_AppCompat_Menu = 5664;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5665;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5666;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5667;
        public static final int Base_TextAppearance_AppCompat_Small = 5668;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5669;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5670;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5671;
        public static final int Base_TextAppearance_AppCompat_Title = 5672;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5673;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5674;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5675;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5676;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5677;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5678;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5679;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5680;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5681;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5682;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5683;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5684;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5685;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5686;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5687;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5688;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5689;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5690;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5691;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5692;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5693;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5694;
        /**
         * The Base_Theme_AppCompat dialog variants show the swap pattern. DialogWhenLarge is
         * listed before Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth, but takes 5701 after
         * their 5698, 5699 and 5700, so the numeric order is Dialog 5697, then the three Dialog_
         * constants, then DialogWhenLarge.
         */
        public static final int Base_Theme_AppCompat = 5695;
        public static final int Base_Theme_AppCompat_CompactMenu = 5696;
        public static final int Base_Theme_AppCompat_Dialog = 5697;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5701;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5698;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5699;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5700;
        public static final int Base_Theme_AppCompat_Light = 5702;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5703;
        public static final int Base_Theme_AppCompat_Light_Dialog = 5704;
        /**
         * The Light variants repeat the pattern with Light_DialogWhenLarge at 5708, after
         * Light_Dialog_Alert 5705, FixedSize 5706 and MinWidth 5707.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5708;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5705;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5706;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5707;
        public static final int Base_Theme_MaterialComponents = 5709;
        public static final int Base_Theme_MaterialComponents_Bridge = 5710;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5711;
        public static final int Base_Theme_MaterialComponents_Dialog = 5712;
        /**
         * The same holds for MaterialComponents: DialogWhenLarge is 5716, above Dialog_Alert 5713
         * through Dialog_MinWidth 5715. Light_DialogWhenLarge is 5725, above Light_Dialog_Alert
         * 5722 through Light_Dialog_MinWidth 5724.
         */
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5716;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5713;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5714;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5715;
        public static final int Base_Theme_MaterialComponents_Light = 5717;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5718;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5719;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5720;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5721;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5725;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5722;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5723;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5724;
        /**
         * The Base_ThemeOverlay constants (5726–5734) come after every Base_Theme_ constant. The
         * last of those is Base_Theme_MaterialComponents_Light_Dialog_MinWidth at 5724, followed
         * by Light_DialogWhenLarge at 5725.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5726;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5727;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5728;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5729;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5730;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5731;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5732;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5733;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5734;
        /**
         * Base_V14_ThemeOverlay_MaterialComponents_Dialog and its Alert form (5742 and 5743) are
         * listed before the Base_V14_Theme_ constants, yet numbered after them, since those take
         * 5735–5741.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5742;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5743;
        public static final int Base_V14_Theme_MaterialComponents = 5735;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5736;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5737;
        public static final int Base_V14_Theme_MaterialComponents_Light = 5738;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5739;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5740;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5741;
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 5748, above the four Base_V21_Theme_ constants
         * at 5744–5747 listed below it. Base_V7_ThemeOverlay_AppCompat_Dialog follows the same
         * pattern at 5762.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5748;
        public static final int Base_V21_Theme_AppCompat = 5744;
        public static final int Base_V21_Theme_AppCompat_Dialog = 5745;
        public static final int Base_V21_Theme_AppCompat_Light = 5746;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5747;
        public static final int Base_V22_Theme_AppCompat = 5749;
        public static final int Base_V22_Theme_AppCompat_Light = 5750;
        public static final int Base_V23_Theme_AppCompat = 5751;
        public static final int Base_V23_Theme_AppCompat_Light = 5752;
        public static final int Base_V26_Theme_AppCompat = 5753;
        public static final int Base_V26_Theme_AppCompat_Light = 5754;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 5755;
        public static final int Base_V28_Theme_AppCompat = 5756;
        public static final int Base_V28_Theme_AppCompat_Light = 5757;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5762;
        public static final int Base_V7_Theme_AppCompat = 5758;
        public static final int Base_V7_Theme_AppCompat_Dialog = 5759;
        public static final int Base_V7_Theme_AppCompat_Light = 5760;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5761;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5763;
        public static final int Base_V7_Widget_AppCompat_EditText = 5764;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5765;
        public static final int Base_Widget_AppCompat_ActionBar = 5766;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5767;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5768;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5769;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5770;
        public static final int Base_Widget_AppCompat_ActionButton = 5771;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5772;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5773;
        public static final int Base_Widget_AppCompat_ActionMode = 5774;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5775;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5776;
        public static final int Base_Widget_AppCompat_Button = 5777;
        /**
         * Base_Widget_AppCompat_ButtonBar (5783) and ButtonBar_AlertDialog (5784) are listed ahead
         * of the Button_ variants but numbered after them, since Button_Borderless through
         * Button_Small take 5778–5782.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5783;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5784;
        public static final int Base_Widget_AppCompat_Button_Borderless = 5778;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5779;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5780;
        public static final int Base_Widget_AppCompat_Button_Colored = 5781;
        public static final int Base_Widget_AppCompat_Button_Small = 5782;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5785;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5786;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5787;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5788;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5789;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5790;
        public static final int Base_Widget_AppCompat_EditText = 5791;
        public static final int Base_Widget_AppCompat_ImageButton = 5792;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 5793;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5794;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5795;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5796;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5797;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5798;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5799;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5800;
        public static final int Base_Widget_AppCompat_ListMenuView = 5801;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 5802;
        public static final int Base_Widget_AppCompat_ListView = 5803;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 5804;
        public static final int Base_Widget_AppCompat_ListView_Menu = 5805;
        public static final int Base_Widget_AppCompat_PopupMenu = 5806;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5807;
        public static final int Base_Widget_AppCompat_PopupWindow = 5808;
        public static final int Base_Widget_AppCompat_ProgressBar = 5809;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5810;
        public static final int Base_Widget_AppCompat_RatingBar = 5811;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5812;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 5813;
        public static final int Base_Widget_AppCompat_SearchView = 5814;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5815;
        public static final int Base_Widget_AppCompat_SeekBar = 5816;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5817;
        public static final int Base_Widget_AppCompat_Spinner = 5818;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5819;
        public static final int Base_Widget_AppCompat_TextView = 5820;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5821;
        public static final int Base_Widget_AppCompat_Toolbar = 5822;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5823;
        public static final int Base_Widget_Design_TabLayout = 5824;
        public static final int Base_Widget_MaterialComponents_Chip = 5825;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5826;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5827;
        /**
         * Boxing_ styles take 5828–5831. CameraTheme (5832) and the three CardView styles
         * (5833–5835) follow, and CardView here is unrelated to Base_CardView at 5644.
         */
        public static final int Boxing_AppTheme = 5828;
        public static final int Boxing_AppTheme_NoActionBar = 5829;
        public static final int Boxing_PopupAnimation = 5830;
        public static final int Boxing_ToolbarTheme = 5831;
        public static final int CameraTheme = 5832;
        public static final int CardView = 5833;
        public static final int CardView_Dark = 5834;
        public static final int CardView_Light = 5835;
        public static final int DialogAnim = 5836;
        public static final int DialogStyle2 = 5837;
        public static final int DialogStyleNew = 5838;
        public static final int EasyPermissions = 5839;
        public static final int EasyPermissions_Transparent = 5840;
        public static final int EditTextLineStyle3 = 5841;
        public static final int EditTextLineStyle5 = 5842;
        public static final int JpushDialogStyle = 5843;
        public static final int MessengerButton = 5844;
        /**
         * MessengerButtonText and its six variants take 5851–5857, although they are listed before
         * the MessengerButton_ variants at 5845–5850. The plain MessengerButton is 5844.
         */
        public static final int MessengerButtonText = 5851;
        public static final int MessengerButtonText_Blue = 5852;
        public static final int MessengerButtonText_Blue_Large = 5853;
        public static final int MessengerButtonText_Blue_Small = 5854;
        public static final int MessengerButtonText_White = 5855;
        public static final int MessengerButtonText_White_Large = 5856;
        public static final int MessengerButtonText_White_Small = 5857;
        public static final int MessengerButton_Blue = 5845;
        public static final int MessengerButton_Blue_Large = 5846;
        public static final int MessengerButton_Blue_Small = 5847;
        public static final int MessengerButton_White = 5848;
        public static final int MessengerButton_White_Large = 5849;
        public static final int MessengerButton_White_Small = 5850;
        public static final int PhoneFindTheme = 5858;
        /**
         * Platform_ styles take 5859–5872 in listing order.
         */
        public static final int Platform_AppCompat = 5859;
        public static final int Platform_AppCompat_Light = 5860;
        public static final int Platform_MaterialComponents = 5861;
        public static final int Platform_MaterialComponents_Dialog = 5862;
        public static final int Platform_MaterialComponents_Light = 5863;
        public static final int Platform_MaterialComponents_Light_Dialog = 5864;
        public static final int Platform_ThemeOverlay_AppCompat = 5865;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 5866;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 5867;
        public static final int Platform_V21_AppCompat = 5868;
        public static final int Platform_V21_AppCompat_Light = 5869;
        public static final int Platform_V25_AppCompat = 5870;
        public static final int Platform_V25_AppCompat_Light = 5871;
        public static final int Platform_Widget_AppCompat_Spinner = 5872;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 5873;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 5874;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 5875;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 5876;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 5877;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 5878;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 5879;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 5880;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 5881;
        /**
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is listed ahead of the Search_DropDown
         * constants but numbered 5887, after their 5882–5886.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5887;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5882;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5883;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5884;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5885;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5886;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5888;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5889;
        public static final int StartTheme = 5890;
        /**
         * TextAppearance_AppCompat and its variants start at 5891 and keep listing order through
         * the Widget_ text appearances at 5938.
         */
        public static final int TextAppearance_AppCompat = 5891;
        public static final int TextAppearance_AppCompat_Body1 = 5892;
        public static final int TextAppearance_AppCompat_Body2 = 5893;
        public static final int TextAppearance_AppCompat_Button = 5894;
        public static final int TextAppearance_AppCompat_Caption = 5895;
        public static final int TextAppearance_AppCompat_Display1 = 5896;
        public static final int TextAppearance_AppCompat_Display2 = 5897;
        public static final int TextAppearance_AppCompat_Display3 = 5898;
        public static final int TextAppearance_AppCompat_Display4 = 5899;
        public static final int TextAppearance_AppCompat_Headline = 5900;
        public static final int TextAppearance_AppCompat_Inverse = 5901;
        public static final int TextAppearance_AppCompat_Large = 5902;
        public static final int TextAppearance_AppCompat_Large_Inverse = 5903;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 5904;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 5905;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5906;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5907;
        public static final int TextAppearance_AppCompat_Medium = 5908;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 5909;
        public static final int TextAppearance_AppCompat_Menu = 5910;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 5911;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 5912;
        public static final int TextAppearance_AppCompat_Small = 5913;
        public static final int TextAppearance_AppCompat_Small_Inverse = 5914;
        public static final int TextAppearance_AppCompat_Subhead = 5915;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 5916;
        public static final int TextAppearance_AppCompat_Title = 5917;
        public static final int TextAppearance_AppCompat_Title_Inverse = 5918;
        public static final int TextAppearance_AppCompat_Tooltip = 5919;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 5920;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5921;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5922;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 5923;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5924;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5925;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 5926;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 5927;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 5928;
        public static final int TextAppearance_AppCompat_Widget_Button = 5929;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5930;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 5931;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 5932;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 5933;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 5934;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 5935;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 5936;
        public static final int TextAppearance_AppCompat_Widget_Switch = 5937;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5938;
        /**
         * The TextAppearance_Compat_Notification constants take 5939–5948. Each _Media form is one
         * above its plain form, for example Info 5940 and Info_Media 5941.
         */
        public static final int TextAppearance_Compat_Notification = 5939;
        public static final int TextAppearance_Compat_Notification_Info = 5940;
        public static final int TextAppearance_Compat_Notification_Info_Media = 5941;
        public static final int TextAppearance_Compat_Notification_Line2 = 5942;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 5943;
        public static final int TextAppearance_Compat_Notification_Media = 5944;
        public static final int TextAppearance_Compat_Notification_Time = 5945;
        public static final int TextAppearance_Compat_Notification_Time_Media = 5946;
        public static final int TextAppearance_Compat_Notification_Title = 5947;
        public static final int TextAppearance_Compat_Notification_Title_Media = 5948;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5949;
        public static final int TextAppearance_Design_Counter = 5950;
        public static final int TextAppearance_Design_Counter_Overflow = 5951;
        public static final int TextAppearance_Design_Error = 5952;
        public static final int TextAppearance_Design_HelperText = 5953;
        public static final int TextAppearance_Design_Hint = 5954;
        public static final int TextAppearance_Design_Snackbar_Message = 5955;
        public static final int TextAppearance_Design_Tab = 5956;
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
        /**
         * Theme_AppCompat starts at 5975. Its DayNight_DialogWhenLarge is 5982, after
         * DayNight_Dialog_Alert 5980 and DayNight_Dialog_MinWidth 5981, and DayNight_NoActionBar
         * follows at 5983.
         */
        public static final int Theme_AppCompat = 5975;
        public static final int Theme_AppCompat_CompactMenu = 5976;
        public static final int Theme_AppCompat_DayNight = 5977;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 5978;
        public static final int Theme_AppCompat_DayNight_Dialog = 5979;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5982;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5980;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5981;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 5983;
        public static final int Theme_AppCompat_Dialog = 5984;
        /**
         * Theme_AppCompat_DialogWhenLarge (5987) is numbered after Dialog_Alert (5985) and
         * Dialog_MinWidth (5986), and Light_DialogWhenLarge (5994) sits after its Light_Dialog_
         * pair at 5992–5993.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 5987;
        public static final int Theme_AppCompat_Dialog_Alert = 5985;
        public static final int Theme_AppCompat_Dialog_MinWidth = 5986;
        public static final int Theme_AppCompat_Empty = 5988;
        public static final int Theme_AppCompat_Light = 5989;
        public static final int Theme_AppCompat_Light_DarkActionBar = 5990;
        public static final int Theme_AppCompat_Light_Dialog = 5991;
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
         * The MaterialComponents themes repeat the swap, with DialogWhenLarge at 6010 and
         * Light_DialogWhenLarge at 6019.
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
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 6019;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 6017;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 6018;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 6020;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 6021;
        public static final int Theme_MaterialComponents_NoActionBar = 6022;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 6023;
        /**
         * Theme_UMDefault is 6024, the last Theme_ constant. ThemeOverlay_ constants follow from
         * 6025 to 6045.
         */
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
        /**
         * WX_Transparent is 6046, between the ThemeOverlay_ constants and the Widget_ constants.
         */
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
         * Widget_AppCompat_ButtonBar (6064) and ButtonBar_AlertDialog (6065) come after the
         * Button_ variants at 6059–6063 in number, even though they are listed before them,
         * matching the Base_Widget pair higher up.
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
        /**
         * Widget_Support_CoordinatorLayout (6168) is the last uppercase style. The lowercase
         * constants from com_facebook_activity_theme (6169) to umeng_socialize_popup_dialog (6187)
         * then follow in listing order.
         */
        public static final int Widget_Support_CoordinatorLayout = 6168;
        public static final int com_facebook_activity_theme = 6169;
        public static final int com_facebook_auth_dialog = 6170;
        public static final int com_facebook_auth_dialog_instructions_textview = 6171;
        public static final int com_facebook_button = 6172;
        public static final int com_facebook_button_like = 6173;
        public static final int com_facebook_button_send = 6174;
        public static final int com_facebook_button_share = 6175;
        public static final int com_facebook_loginview_default_style = 6176;
        /**
         * custom_dialog2 (6177) is a style, different from the style DialogStyle2 (5837) and from
         * the layout constant custom_dialog (4128).
         */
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
        /**
         * 6187 is the highest style value; styleable values start well above it at 6529.
         */
        public static final int umeng_socialize_popup_dialog = 6187;
  }


  /**
   * String constants fall in two runs, 4411–4536 and 5540–5628, each rising by one per line. Names
   * starting with a capital letter come first, A_maximum_of_five_can_be_added 4411 through
   * Selected_topics 4418, before the lowercase a_gps_info at 4419.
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
        /**
         * The four a_-prefixed constants, including a_new_firmware_version, take 4419–4422, ahead
         * of the abc_ run that starts at 4423.
         */
        public static final int a_gps_info = 4419;
        public static final int a_gps_latest = 4420;
        public static final int a_gps_new_update = 4421;
        public static final int a_new_firmware_version = 4422;
        /**
         * The abc_ string constants are consecutive from 4423 to 4449.
         */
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
        /**
         * app_name is 4485 and app_version is 4486. These are the constants' own values, nothing
         * more.
         */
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
        /**
         * The three boxing_ constants are 4525–4527. Two of their names end in _fmt.
         */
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
        /**
         * calm (4536) ends the first run. The next line, upgrade_version, is 5540, and from there
         * the lines drop the spaces around the equals sign.
         */
        public static final int calm = 4536;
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
    /**
     * weather_temp_c is 5561, weather_temp_cf is 5562 and weather_temp_f is 5563. Because the list
     * sorts by text, the cf form sits between the two single-letter forms.
     */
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
     * workout_Walking (5575) sits directly after workout (5574) and before workout_aerobic (5576),
     * because its capital W sorts ahead of every lowercase letter. workout_running is far below it
     * at 5609.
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
     * The month strings are numbered in text order, not calendar order: Apr 5594, Aug 5595, Dec
     * 5596, Feb 5597, Jul 5598, Jun 5599, Mar 5600, May 5601, Nov 5602, Oct 5603, Sep 5604 and the
     * lowercase jan last at 5605. Mapping a month index to a constant needs an explicit table, not
     * arithmetic on these values.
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
    /**
     * workout_unit_kcal (5618) and workout_calorie (5584) are separate constants, and neither is
     * Calories (4414).
     */
    public static final int workout_unit_kcal=5618;
    public static final int workout_warm_up=5619;
    public static final int workout_week=5620;
    public static final int wrist_pairing_first=5621;
    public static final int wrist_pairing_second=5622;
    public static final int x11_low_power_tip=5623;
    /**
     * yes (5624) and yes_capital (5625) are two constants one apart.
     */
    public static final int yes=5624;
    public static final int yes_capital=5625;
    public static final int yesterday=5626;
    public static final int your_watch_is_upgrading=5627;
    /**
     * The last string value is 5628, and the first style value is 5629.
     */
    public static final int your_watch_needs_to_be_at_least_30=5628;
  }
  /**
   * Layout values rise by exactly one per line from 4037 to 4409 with no swaps, so subtracting
   * 4037 gives a constant's position in the list. For example, activity_main is 4070, which is
   * position 33 counting from zero.
   */
  public static final class layout {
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
    /**
     * The activity_ layouts take 4065–4073. activity_boxing (4065) and activity_boxing_view (4066)
     * are two separate layouts.
     */
    public static final int activity_boxing=4065;
    public static final int activity_boxing_view=4066;
    public static final int activity_camera=4067;
    public static final int activity_guide=4068;
    public static final int activity_heart_rate_describe=4069;
    public static final int activity_main=4070;
    public static final int activity_maps=4071;
    public static final int activity_step_chart=4072;
    public static final int activity_user_guide=4073;
    /**
     * The adapter_ layouts take 4074–4114. The watch-face adapter variants are separate layouts
     * with separate values from 4096 to 4113.
     */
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
    public static final int adapter_w007ga_watch_face=4096;
    public static final int adapter_watch_face=4097;
    public static final int adapter_watch_face_component=4098;
    public static final int adapter_watch_face_dial=4099;
    public static final int adapter_watch_face_element_3_big_l42=4100;
    public static final int adapter_watch_face_element_3_centre_l42=4101;
    public static final int adapter_watch_face_element_3_circle=4102;
    public static final int adapter_watch_face_element_3_small_l42=4103;
    public static final int adapter_watch_face_element_3_square=4104;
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
     * This constant's prefix is adpater, not adapter, so it is listed and numbered after
     * adapter_wheel_select (4114) at 4115, and a search for adapter_ does not find it.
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
    /**
     * design_ layouts take 4134–4147 and dialog_ layouts take 4148–4165, both in listing order.
     */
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
    /**
     * fragmant_boxing_view (4166) has the prefix fragmant, not fragment, which places it just
     * before the fragment_ run and outside any search for fragment_.
     */
    public static final int fragmant_boxing_view=4166;
    /**
     * The fragment_ layouts run from 4167 to 4286. This is the largest block in the class, and its
     * order is purely textual, so related screens with different prefixes, such as watchface and
     * watch_face, are not next to each other.
     */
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
    /**
     * The item_ layouts take 4288–4300, just after include_pickerview_topbar (4287).
     */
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
    /**
     * The layout_ layouts take 4302–4321. layout.layout_fiq_group (4312) is a different value from
     * id.layout_fiq_group (3103), although the constant names match.
     */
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
    /**
     * notification_ layouts take 4330–4344 in listing order.
     */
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
    /**
     * tw__activity_oauth (4352) has a double underscore in its name, which must be kept when
     * referring to it.
     */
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
    /**
     * The view_ layouts take 4362–4409. view_workout_item, at 4409, is the last layout constant.
     */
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
    public static final int view_workout_item=4409;
  }

  /**
   * The menu class holds a single constant, 4410, which falls between the last layout value (4409)
   * and the first string value (4411).
   */
  public static final class menu {
    public static final int ucrop_menu_activity=4410;
  }
  /**
   * Integer constants take 4019–4036, one per line. The layout run begins directly after them at
   * 4037.
   */
  public static final class integer {
        public static final int abc_config_activityDefaultDur = 4019;
        public static final int abc_config_activityShortDur = 4020;
        public static final int animation_default_duration = 4021;
        public static final int app_bar_elevation_anim_duration = 4022;
        public static final int bottom_sheet_slide_duration = 4023;
        public static final int cancel_button_image_alpha = 4024;
        public static final int config_tooltipAnimTime = 4025;
        public static final int design_snackbar_text_max_lines = 4026;
        public static final int design_tab_indicator_anim_duration_ms = 4027;
        /**
         * This constant is 4028, the tenth value in the integer run, so its number comes from its
         * place in the list; it does not encode any version.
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
   * Id constants take 2622–3132, rising one per constant, including the three with Javadoc. Names
   * that start with a capital letter, ALT 2622 through Translate 2639, come before the lowercase
   * accelerate at 2640.
   */
  public static final class id {
        public static final int ALT = 2622;
        public static final int CTRL = 2623;
        /**
         * FILL (2624) and fill (2914, further down) are distinct constants, because Java
         * identifiers are case-sensitive.
         */
        public static final int FILL = 2624;
        public static final int FUNCTION = 2625;
        public static final int FixedBehind = 2626;
        public static final int FixedFront = 2627;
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
        /**
         * The accessibility_custom_action_ suffixes are ordered as text. _0 is 2642, _1 is 2643,
         * _10 is 2644 and _2 is 2654, so the value for suffix n is not 2642 + n.
         */
        public static final int accessibility_custom_action_0 = 2642;
        public static final int accessibility_custom_action_1 = 2643;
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
         * action0 (2674) sorts before action_bar (2675), because the digit comes ahead of the
         * underscore.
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
         * btnCancel (2733) and btnSubmit (2734) come before every btn_ constant, because capital
         * letters sort ahead of the underscore.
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
        /**
         * These scale and gravity ids (center, centerCrop, centerInside, center_horizontal,
         * center_vertical) are plain constants 2780–2784 and hold no gravity flag values.
         */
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
        /**
         * chart_daily, chart_heart_rate and chart_monthly take 2793–2795, between the two
         * documented chart constants.
         */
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
        /**
         * id.content (2830) and attr.content (284) share a name but not a value.
         */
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
        /**
         * date (2847), day (2854) and hour (2946) are id constants; their values do not relate to
         * calendar fields.
         */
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
        /**
         * The six drag ids take 2879–2884 in text order (Down, End, Left, Right, Start, Up).
         */
        public static final int dragDown = 2879;
        public static final int dragEnd = 2880;
        public static final int dragLeft = 2881;
        public static final int dragRight = 2882;
        public static final int dragStart = 2883;
        public static final int dragUp = 2884;
        /**
         * easeIn, easeInOut and easeOut are 2885, 2886 and 2887.
         */
        public static final int easeIn = 2885;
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
         * fill, fill_horizontal and fill_vertical are 2914–2916, separate from the uppercase FILL
         * at 2624.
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
        public static final int include2 = 2991;
        public static final int include3 = 2992;
        public static final int info = 2993;
        public static final int inline = 2994;
        public static final int inside = 2995;
        public static final int invisible = 2996;
        public static final int italic = 2997;
        public static final int item_choose_layout = 2998;
        public static final int item_divider = 2999;
        public static final int item_touch_helper_previous_elevation = 3000;
        /**
         * The iv_ ids run from 3001 to 3080 without a break.
         */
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
        /**
         * iv_km_Kg (3033) mixes letter case in its name, and it must be written exactly that way.
         */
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
        public static final int largeLabel = 3086;
        public static final int last = 3087;
        /**
         * id.layout (3088) is an int field inside R2.id, while R2.layout is a nested class. The
         * qualifier decides which one is meant.
         */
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
        public static final int layout_container = 3095;
        public static final int layout_crown_type = 3096;
        public static final int layout_crown_type_down = 3097;
        public static final int layout_crown_type_middle = 3098;
        public static final int layout_detail_tab = 3099;
        public static final int layout_dis = 3100;
        public static final int layout_distance = 3101;
        public static final int layout_expand = 3102;
        /**
         * id.layout_fiq_group (3103) and id.layout_fiq_item (3104) differ from the layout
         * constants with the same names (4312 and 4313).
         */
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
         * line1, at 3132, is the highest id value.
         */
        public static final int line1 = 3132;
  }

  /**
   * Dimen values rise one per line from 1736 to 2175. The first lines write the equals sign
   * without spaces and the later ones with spaces, with no effect on the values.
   */
  public static final class dimen {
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
      public static final int browser_actions_context_menu_max_width=1814;
      public static final int browser_actions_context_menu_min_padding=1815;
      public static final int cardview_compat_inset_shadow=1816;
      public static final int cardview_default_elevation=1817;
      public static final int cardview_default_radius=1818;
        /**
         * The com_facebook_ dimens take 1819–1834 in listing order.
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
         * The dimen_size_ suffixes sort as text, not as numbers: dimen_size_0 is 1927,
         * dimen_size_0_5 is 1928, dimen_size_1 is 1929, dimen_size_10 is 1930 and dimen_size_100
         * is 1931. A larger suffix therefore does not mean a larger constant.
         */
        public static final int dimen_size_0 = 1927;
        public static final int dimen_size_0_5 = 1928;
        public static final int dimen_size_1 = 1929;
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
        /**
         * For example, dimen_size_2 is 1952, one above dimen_size_180 at 1951, because 2 sorts
         * after 180 as text.
         */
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
         * The sp_ constants follow the same text order: sp_1 2098, sp_10 2099, sp_19 2108, sp_2
         * 2109, then sp_6 2126, sp_60 2127 and sp_7 2128.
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
        /**
         * The time_zone_ dimens (2135–2138) are unrelated to any time-zone data.
         */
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
        /**
         * The tw__ dimens take 2148–2153 and keep the double underscore in their names.
         */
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
         * The last dimen is 2175. Drawable values begin at 2282.
         */
        public static final int watch_face_widget_width = 2175;
  }
  /**
   * Drawable values rise one per line from 2282 to 2621, and the id run starts at 2622 right after
   * them.
   */
  public static final class drawable {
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
       * The eighteen common_google_signin_btn_ drawables take 2360–2377, a separate constant for
       * each state variant.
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
       * l42a_custom_color__bg (2447) has a double underscore before bg, and it must be written
       * exactly that way.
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
      /**
       * drawable.toast_bg (2571) and color.toast_bg (1691) share a name in two nested classes with
       * different values, so the class qualifier matters.
       */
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
       * white_dot, at 2621, is the highest drawable value.
       */
      public static final int white_dot=2621;
  }


  /**
   * Color values form two runs. The first goes from 1115 to boxing_gray at 1177, and the next
   * line, orange_60, is 1616, after which the values rise one per line to 1735.
   */
  public static final class color {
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
        /**
         * black is 1164 and white is 1722. These are the constants' own values, not color values.
         */
        public static final int black = 1164;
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
        public static final int boxing_gray = 1177;
        /**
         * The second color run starts here at 1616 and continues to yellow at 1735.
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
        public static final int sign_btn_green = 1660;
        public static final int sign_btn_green_pressed = 1661;
        public static final int skyblue = 1662;
        public static final int sleep_awake = 1663;
        public static final int sleep_deep = 1664;
        public static final int sleep_light = 1665;
        public static final int sleep_nap = 1666;
        public static final int sleep_rem = 1667;
        /**
         * The sleep_ colors (1663–1668) are separate from the drawables chart_sleep_*_bg
         * (2306–2311).
         */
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
         * use_color10 (1715) comes before use_color4 (1716), because 1 sorts before 4 as text.
         */
        public static final int use_color10 = 1715;
        public static final int use_color4 = 1716;
        public static final int use_color7 = 1717;
        public static final int use_color8 = 1718;
        public static final int viewfinder_laser = 1719;
        public static final int warm_up_bg = 1720;
        public static final int wheel_custom_dialog_bg = 1721;
        public static final int white = 1722;
        public static final int white20per = 1723;
        public static final int white50per = 1724;
        public static final int white_10 = 1725;
        public static final int white_20 = 1726;
        public static final int white_30 = 1727;
        public static final int white_50 = 1728;
        public static final int white_80 = 1729;
        public static final int white_default = 1730;
        public static final int white_ee = 1731;
        public static final int white_separate = 1732;
        public static final int workout_black_bg = 1733;
        public static final int x_red = 1734;
        /**
         * yellow (1735) is the last color value, and the dimen run begins at 1736.
         */
        public static final int yellow = 1735;
  }
  /**
   * Attr values take 64–448, one per line in text order. Within that order an underscore comes
   * after every letter, so civ_border_color (231) follows circleThickness (230).
   */
  public static final class attr {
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
        /**
         * attr.actualImageResource (98) is not SimpleDraweeView_actualImageResource (7552). Each
         * suffix shared between attr and styleable has two unrelated values.
         */
        public static final int actualImageResource = 98;
        public static final int actualImageScaleType = 99;
        public static final int actualImageUri = 100;
        /**
         * The adl_ attrs take 101–105; the advDrawerLayout_adl_ styleable constants are 7827–7831.
         */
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
         * attr.alpha (113) and ColorStateListItem_alpha (6579) are separate constants.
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
         * bottom_hint_text (156) and bottom_input_type (157) sort after every bottom-plus-letter
         * name, such as bottomSheetStyle (155), because of the underscore.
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
        /**
         * The four civ_ attrs are 231–234.
         */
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
         * attr.color (251) is an int field, while R2.color is a nested class; writing
         * R2.attr.color keeps the two apart.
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
        /**
         * The com_facebook_ attrs take 266–277, far below their styleable counterparts at
         * 7832–7843.
         */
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
        /**
         * attr.firstDayOfWeek (393) and WeekBar_firstDayOfWeek (7813) are different constants.
         */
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
         * hintTextAppearance, at 448, is the highest attr value.
         */
        public static final int hintTextAppearance = 448;
  }

  /**
   * The four bool constants take 1111–1114, and the first color value (1115) follows directly.
   */
  public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1111;
        public static final int abc_allow_stacked_button_bar = 1112;
        public static final int abc_config_actionMenuItemAllCaps = 1113;
        public static final int mtrl_btn_textappearance_all_caps = 1114;
  }
}
