package cn.selnorex.iting;

/**
 * Holder for int constants only. Every member is a static final int inside the nested style class,
 * so no instance of this class is ever needed to read them.
 */
public final class R2 {

    /**
     * Each field is a compile-time constant, so javac copies its number into every class that
     * reads it. Changing a value here does not reach classes compiled earlier until they are
     * rebuilt too. The same property lets these fields serve as switch case labels, where two
     * fields with equal values would stop the switch compiling.
     */
    public static final class style {
        /**
         * The values in this class run from 5662 here up to 5956 for TextAppearance_Design_Tab at
         * the end. Fields are listed by name, not by number, so read each value from its own line
         * rather than counting from a neighbour.
         */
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
        public static final int Base_Theme_AppCompat = 5695;
        public static final int Base_Theme_AppCompat_CompactMenu = 5696;
        public static final int Base_Theme_AppCompat_Dialog = 5697;
        /**
         * Listing order and numeric order differ here. DialogWhenLarge is 5701, while the three
         * Dialog_ entries listed after it take 5698 to 5700.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5701;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5698;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5699;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5700;
        public static final int Base_Theme_AppCompat_Light = 5702;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5703;
        public static final int Base_Theme_AppCompat_Light_Dialog = 5704;
        /**
         * The same split applies here. Light_DialogWhenLarge is 5708, after Light_Dialog_Alert,
         * FixedSize and MinWidth at 5705 to 5707.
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
         * DialogWhenLarge is 5716 and so follows the Dialog_ entries at 5713 to 5715 numerically,
         * although it is listed before them.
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
        /**
         * Light_DialogWhenLarge is 5725, numbered after the three Light_Dialog_ entries at 5722 to
         * 5724 listed below it.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5725;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5722;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5723;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5724;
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
         * The two V14 ThemeOverlay entries are listed first but hold 5742 and 5743, after the V14
         * Theme entries that run from 5735 to 5741.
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
         * The V21 ThemeOverlay entry is 5748, numerically after the four V21 Theme entries below
         * it, which take 5744 to 5747.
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
        /**
         * The V7 ThemeOverlay entry is 5762, after the V7 Theme entries at 5758 to 5761, and the
         * V7 Widget entries continue from 5763.
         */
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
         * ButtonBar and ButtonBar_AlertDialog hold 5783 and 5784. They sit after the five Button_
         * entries at 5778 to 5782, which are listed below them.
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
         * The MessengerButtonText group runs from 5851 to 5857. It is numbered after the
         * MessengerButton_ colour and size entries at 5845 to 5850, which are listed after it.
         */
        public static final int MessengerButtonText = 5851;
        public static final int MessengerButtonText_Blue = 5852;
        public static final int MessengerButtonText_Blue_Large = 5853;
        public static final int MessengerButtonText_Blue_Small = 5854;
        public static final int MessengerButtonText_White = 5855;
        public static final int MessengerButtonText_White_Large = 5856;
        public static final int MessengerButtonText_White_Small = 5857;
        /**
         * MessengerButton_Blue starts at 5845, one past MessengerButton at 5844, so the button
         * group fills 5844 to 5850 without a gap.
         */
        public static final int MessengerButton_Blue = 5845;
        public static final int MessengerButton_Blue_Large = 5846;
        public static final int MessengerButton_Blue_Small = 5847;
        public static final int MessengerButton_White = 5848;
        public static final int MessengerButton_White_Large = 5849;
        public static final int MessengerButton_White_Small = 5850;
        public static final int PhoneFindTheme = 5858;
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
         * SearchView_MagIcon is 5887, after the five Search_DropDown entries at 5882 to 5886
         * listed below it. RtlUnderlay then continues from 5888.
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
         * From here on listing order and numeric order agree, rising by one per line up to 5956.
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
    }
}
