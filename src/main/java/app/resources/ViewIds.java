/*
 * Holds a fixed table of named int constants and nothing else, with no methods and no instance
 * state. Every value shares the high half 0x7f08, and the low half counts up by exactly one from
 * 0x0000 at ALT to 0x01bb at wrap_content. That gives 444 distinct values with no gaps and no
 * repeats. Names are ordered by plain character-code comparison, so uppercase letters sort before
 * the underscore and the underscore sorts before lowercase letters, and a name's place in that
 * order fixes its value. Callers read the fields directly, and because each is a compile-time
 * constant the compiler copies the number into every class that names it.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so it still gets the
 * default public one, but an instance would carry nothing, and all use goes through the static
 * fields. Every field is a static final int with a literal initializer, which makes it a
 * compile-time constant that can serve as a switch case label. It also means a changed value
 * reaches another class only once that class is recompiled.
 */
public final class ViewIds {
    /**
     * Starts the sequence at low half 0x0000. Each field below is one more than the field above
     * it, so the field declared k places further down holds 0x7f080000 + k. For example, btn_add
     * sits 95 places down and holds 0x7f080000 + 95 = 0x7f08005f, and tv_btnText sits 414 places
     * down and holds 0x7f08019e.
     */
    public static final int ALT = 0x7f080000;

    /**
     * Mixed-case names sit among the all-uppercase ones because ordering compares single
     * characters, not words. Against ALT the first characters tie on 'A', then 'L' (0x4C) is below
     * 'c' (0x63), so ALT comes first and takes the lower value.
     */
    public static final int Accordion = 0x7f080001;

    public static final int BOTTOM_END = 0x7f080002;

    /**
     * BOTTOM_END comes before this field because after the shared "BOTTOM_" the characters 'E' and
     * 'S' decide the order, and 'E' is lower.
     */
    public static final int BOTTOM_START = 0x7f080003;

    /**
     * Follows BOTTOM_START even though 'a' reads as earlier than 'O' in the alphabet. Character
     * codes decide: 'O' is 0x4F and 'a' is 0x61, so every name with an uppercase second letter
     * precedes this one.
     */
    public static final int Background2Foreground = 0x7f080004;

    public static final int CTRL = 0x7f080005;

    public static final int CubeIn = 0x7f080006;

    public static final int Default = 0x7f080007;

    public static final int DepthPage = 0x7f080008;

    public static final int FUNCTION = 0x7f080009;

    /**
     * Fade here and the lowercase fade further down are separate fields with separate values,
     * 0x7f08000a and 0x7f0800bf, because Java names are case-sensitive. Using one in place of the
     * other yields a different but still valid number, so nothing in this class would flag the
     * mix-up.
     */
    public static final int Fade = 0x7f08000a;

    public static final int FlipHorizontal = 0x7f08000b;

    public static final int FlipPage = 0x7f08000c;

    public static final int Foreground2Background = 0x7f08000d;

    public static final int META = 0x7f08000e;

    public static final int RotateDown = 0x7f08000f;

    public static final int RotateUp = 0x7f080010;

    public static final int SHIFT = 0x7f080011;

    public static final int SYM = 0x7f080012;

    public static final int Stack = 0x7f080013;

    public static final int TOP_END = 0x7f080014;

    public static final int TOP_START = 0x7f080015;

    public static final int Tablet = 0x7f080016;

    public static final int ZoomIn = 0x7f080017;

    public static final int ZoomOut = 0x7f080018;

    public static final int ZoomOutSlide = 0x7f080019;

    /**
     * Precedes the custom-action run because after the shared "accessibility_" prefix the letter
     * 'a' sorts below 'c'.
     */
    public static final int accessibility_action_clickable_span = 0x7f08001a;

    /**
     * Opens a run of 32 fields with suffixes 0 through 31, filling 0x7f08001b through 0x7f08003a.
     * The suffixes are ordered as text, not as numbers. So 1 is followed by 10 through 19, then 2
     * and 20 through 29, then 3, 30 and 31, and then 4 through 9. A field's value therefore cannot
     * be found by adding its suffix to the value of suffix 0: suffix 2 holds 0x7f080027, twelve
     * above suffix 0, not two.
     */
    public static final int accessibility_custom_action_0 = 0x7f08001b;

    public static final int accessibility_custom_action_1 = 0x7f08001c;

    /**
     * Suffix 10 comes directly after suffix 1, at 0x7f08001d against 0x7f08001c. Its extra digit
     * only matters once the shared "1" has tied.
     */
    public static final int accessibility_custom_action_10 = 0x7f08001d;

    public static final int accessibility_custom_action_11 = 0x7f08001e;

    public static final int accessibility_custom_action_12 = 0x7f08001f;

    public static final int accessibility_custom_action_13 = 0x7f080020;

    public static final int accessibility_custom_action_14 = 0x7f080021;

    public static final int accessibility_custom_action_15 = 0x7f080022;

    public static final int accessibility_custom_action_16 = 0x7f080023;

    public static final int accessibility_custom_action_17 = 0x7f080024;

    public static final int accessibility_custom_action_18 = 0x7f080025;

    public static final int accessibility_custom_action_19 = 0x7f080026;

    /**
     * Lands after suffix 19, at 0x7f080027 against 0x7f080026. The first digits '1' and '2' are
     * compared before the string lengths ever matter.
     */
    public static final int accessibility_custom_action_2 = 0x7f080027;

    public static final int accessibility_custom_action_20 = 0x7f080028;

    public static final int accessibility_custom_action_21 = 0x7f080029;

    public static final int accessibility_custom_action_22 = 0x7f08002a;

    public static final int accessibility_custom_action_23 = 0x7f08002b;

    public static final int accessibility_custom_action_24 = 0x7f08002c;

    public static final int accessibility_custom_action_25 = 0x7f08002d;

    public static final int accessibility_custom_action_26 = 0x7f08002e;

    public static final int accessibility_custom_action_27 = 0x7f08002f;

    public static final int accessibility_custom_action_28 = 0x7f080030;

    public static final int accessibility_custom_action_29 = 0x7f080031;

    public static final int accessibility_custom_action_3 = 0x7f080032;

    public static final int accessibility_custom_action_30 = 0x7f080033;

    /**
     * Suffix 31 ends the two-digit names at 0x7f080034. Suffixes 4 through 9 follow it, one value
     * each, up to 0x7f08003a.
     */
    public static final int accessibility_custom_action_31 = 0x7f080034;

    public static final int accessibility_custom_action_4 = 0x7f080035;

    public static final int accessibility_custom_action_5 = 0x7f080036;

    public static final int accessibility_custom_action_6 = 0x7f080037;

    public static final int accessibility_custom_action_7 = 0x7f080038;

    public static final int accessibility_custom_action_8 = 0x7f080039;

    /**
     * Closes the custom-action run at 0x7f08003a, which is 31 above suffix 0 because the run holds
     * 32 fields.
     */
    public static final int accessibility_custom_action_9 = 0x7f08003a;

    /**
     * Precedes every action_ name because the digit '0' (0x30) sorts below the underscore (0x5F).
     * It also follows the accessibility names because 't' is above 'c' in "act" against "acc".
     */
    public static final int action0 = 0x7f08003b;

    public static final int action_bar = 0x7f08003c;

    public static final int action_bar_activity_content = 0x7f08003d;

    public static final int action_bar_container = 0x7f08003e;

    public static final int action_bar_root = 0x7f08003f;

    public static final int action_bar_spinner = 0x7f080040;

    public static final int action_bar_subtitle = 0x7f080041;

    public static final int action_bar_title = 0x7f080042;

    public static final int action_container = 0x7f080043;

    public static final int action_context_bar = 0x7f080044;

    public static final int action_divider = 0x7f080045;

    public static final int action_image = 0x7f080046;

    public static final int action_menu_divider = 0x7f080047;

    public static final int action_menu_presenter = 0x7f080048;

    public static final int action_mode_bar = 0x7f080049;

    public static final int action_mode_bar_stub = 0x7f08004a;

    public static final int action_mode_close_button = 0x7f08004b;

    public static final int action_text = 0x7f08004c;

    /**
     * Sorts after all the action_ names rather than among them, because at the seventh character
     * the underscore (0x5F) is below 's' (0x73).
     */
    public static final int actions = 0x7f08004d;

    public static final int activity_chooser_view_content = 0x7f08004e;

    public static final int add = 0x7f08004f;

    public static final int adjust_height = 0x7f080050;

    public static final int adjust_width = 0x7f080051;

    public static final int alertTitle = 0x7f080052;

    public static final int all = 0x7f080053;

    public static final int always = 0x7f080054;

    public static final int ambil_foto = 0x7f080055;

    public static final int async = 0x7f080056;

    public static final int auto = 0x7f080057;

    public static final int barcode_field_label = 0x7f080058;

    public static final int barcode_field_recycler_view = 0x7f080059;

    public static final int barcode_field_value = 0x7f08005a;

    public static final int barrier = 0x7f08005b;

    public static final int beginning = 0x7f08005c;

    public static final int blocking = 0x7f08005d;

    public static final int bottom = 0x7f08005e;

    /**
     * Opens a contiguous block of 33 fields sharing the btn_ prefix, from 0x7f08005f through
     * btn_wrong_part at 0x7f08007f. No other name falls between them, since none sorts between
     * "btn_" and the next differing prefix.
     */
    public static final int btn_add = 0x7f08005f;

    public static final int btn_add_image = 0x7f080060;

    public static final int btn_add_item = 0x7f080061;

    public static final int btn_clear_parts = 0x7f080062;

    public static final int btn_clear_scanned = 0x7f080063;

    public static final int btn_close = 0x7f080064;

    public static final int btn_done_scan = 0x7f080065;

    public static final int btn_download_csv = 0x7f080066;

    public static final int btn_edit_data = 0x7f080067;

    public static final int btn_finish_good = 0x7f080068;

    public static final int btn_gunakan = 0x7f080069;

    public static final int btn_incoming = 0x7f08006a;

    public static final int btn_invalid_details = 0x7f08006b;

    /**
     * A name that is a prefix of another sorts first, so this field and btn_layout_2 sit next to
     * each other at 0x7f08006c and 0x7f08006d.
     */
    public static final int btn_layout = 0x7f08006c;

    public static final int btn_layout_2 = 0x7f08006d;

    public static final int btn_ng = 0x7f08006e;

    public static final int btn_packing = 0x7f08006f;

    public static final int btn_part_ok = 0x7f080070;

    public static final int btn_quality = 0x7f080071;

    public static final int btn_retry = 0x7f080072;

    public static final int btn_save_data = 0x7f080073;

    public static final int btn_scan_kanban_no = 0x7f080074;

    public static final int btn_scan_part_no = 0x7f080075;

    public static final int btn_set_description = 0x7f080076;

    public static final int btn_setting = 0x7f080077;

    public static final int btn_shoping_rack = 0x7f080078;

    public static final int btn_supply_rack = 0x7f080079;

    public static final int btn_ulangi = 0x7f08007a;

    public static final int btn_unlock = 0x7f08007b;

    public static final int btn_valid_details = 0x7f08007c;

    public static final int btn_warehouse = 0x7f08007d;

    public static final int btn_wrong_label = 0x7f08007e;

    public static final int btn_wrong_part = 0x7f08007f;

    /**
     * The camelCase name follows the whole btn_ block because 'u' is above 't', which makes "bu"
     * sort after "bt" regardless of case elsewhere.
     */
    public static final int buttonPanel = 0x7f080080;

    public static final int camera_preview = 0x7f080081;

    public static final int camera_preview_graphic_overlay = 0x7f080082;

    public static final int cancel_action = 0x7f080083;

    public static final int cancel_button = 0x7f080084;

    public static final int center = 0x7f080085;

    public static final int centerCrop = 0x7f080086;

    public static final int centerInside = 0x7f080087;

    public static final int center_horizontal = 0x7f080088;

    public static final int center_vertical = 0x7f080089;

    public static final int chains = 0x7f08008a;

    public static final int checkbox = 0x7f08008b;

    public static final int checked = 0x7f08008c;

    public static final int chip = 0x7f08008d;

    public static final int chip_group = 0x7f08008e;

    public static final int chronometer = 0x7f08008f;

    public static final int clear_text = 0x7f080090;

    public static final int clip_horizontal = 0x7f080091;

    public static final int clip_vertical = 0x7f080092;

    public static final int close_button = 0x7f080093;

    public static final int collapseActionView = 0x7f080094;

    public static final int confirm_button = 0x7f080095;

    public static final int container = 0x7f080096;

    public static final int content = 0x7f080097;

    public static final int contentPanel = 0x7f080098;

    public static final int coordinator = 0x7f080099;

    public static final int custom = 0x7f08009a;

    public static final int customPanel = 0x7f08009b;

    public static final int cut = 0x7f08009c;

    public static final int dark = 0x7f08009d;

    public static final int date_picker_actions = 0x7f08009e;

    public static final int decor_content_parent = 0x7f08009f;

    public static final int default_activity_button = 0x7f0800a0;

    public static final int default_bottom_left_indicator = 0x7f0800a1;

    public static final int default_bottom_right_indicator = 0x7f0800a2;

    public static final int default_center_bottom_indicator = 0x7f0800a3;

    public static final int default_center_top_indicator = 0x7f0800a4;

    public static final int default_center_top_left_indicator = 0x7f0800a5;

    public static final int default_center_top_right_indicator = 0x7f0800a6;

    public static final int design_bottom_sheet = 0x7f0800a7;

    public static final int design_menu_item_action_area = 0x7f0800a8;

    public static final int design_menu_item_action_area_stub = 0x7f0800a9;

    public static final int design_menu_item_text = 0x7f0800aa;

    public static final int design_navigation_view = 0x7f0800ab;

    public static final int dialog_button = 0x7f0800ac;

    public static final int dimensions = 0x7f0800ad;

    public static final int direct = 0x7f0800ae;

    public static final int disableHome = 0x7f0800af;

    public static final int dropdown_menu = 0x7f0800b0;

    public static final int edit_query = 0x7f0800b1;

    public static final int end = 0x7f0800b2;

    public static final int end_padder = 0x7f0800b3;

    public static final int enterAlways = 0x7f0800b4;

    public static final int enterAlwaysCollapsed = 0x7f0800b5;

    /**
     * Opens six fields with the et_ prefix, 0x7f0800b6 through 0x7f0800bb. et_part_name precedes
     * et_part_no because after "et_part_n" the letter 'a' is below 'o'.
     */
    public static final int et_description = 0x7f0800b6;

    public static final int et_kanban_no = 0x7f0800b7;

    public static final int et_part_name = 0x7f0800b8;

    public static final int et_part_no = 0x7f0800b9;

    public static final int et_qty = 0x7f0800ba;

    public static final int et_supplier = 0x7f0800bb;

    public static final int exitUntilCollapsed = 0x7f0800bc;

    public static final int expand_activities_button = 0x7f0800bd;

    public static final int expanded_menu = 0x7f0800be;

    /**
     * Lowercase counterpart of Fade, about 180 places later. Lowercase 'f' (0x66) sorts after
     * every uppercase letter, so the two differ by 0xbf - 0x0a = 181 in value.
     */
    public static final int fade = 0x7f0800bf;

    public static final int fill = 0x7f0800c0;

    public static final int fill_horizontal = 0x7f0800c1;

    public static final int fill_vertical = 0x7f0800c2;

    public static final int filled = 0x7f0800c3;

    public static final int filter_chip = 0x7f0800c4;

    public static final int fitBottomStart = 0x7f0800c5;

    public static final int fitCenter = 0x7f0800c6;

    public static final int fitEnd = 0x7f0800c7;

    public static final int fitStart = 0x7f0800c8;

    public static final int fitToContents = 0x7f0800c9;

    public static final int fitXY = 0x7f0800ca;

    public static final int fixed = 0x7f0800cb;

    public static final int flash_button = 0x7f0800cc;

    public static final int focusCrop = 0x7f0800cd;

    public static final int forever = 0x7f0800ce;

    public static final int frame_layout_camera = 0x7f0800cf;

    public static final int ghost_view = 0x7f0800d0;

    public static final int glide_custom_view_target_tag = 0x7f0800d1;

    public static final int glide_slider_background = 0x7f0800d2;

    public static final int glide_slider_card_view = 0x7f0800d3;

    public static final int glide_slider_description = 0x7f0800d4;

    public static final int glide_slider_description_layout = 0x7f0800d5;

    public static final int glide_slider_image = 0x7f0800d6;

    public static final int glide_slider_loading_bar = 0x7f0800d7;

    public static final int glide_slider_viewpager = 0x7f0800d8;

    public static final int gone = 0x7f0800d9;

    public static final int group_divider = 0x7f0800da;

    public static final int groups = 0x7f0800db;

    public static final int hideable = 0x7f0800dc;

    public static final int home = 0x7f0800dd;

    public static final int homeAsUp = 0x7f0800de;

    public static final int home_activity_layout = 0x7f0800df;

    public static final int icon = 0x7f0800e0;

    public static final int icon_frame = 0x7f0800e1;

    public static final int icon_group = 0x7f0800e2;

    public static final int icon_only = 0x7f0800e3;

    public static final int ifRoom = 0x7f0800e4;

    public static final int image = 0x7f0800e5;

    public static final int img_icon = 0x7f0800e6;

    public static final int img_part = 0x7f0800e7;

    public static final int img_progress = 0x7f0800e8;

    public static final int imgv_photo = 0x7f0800e9;

    public static final int include = 0x7f0800ea;

    public static final int info = 0x7f0800eb;

    public static final int invisible = 0x7f0800ec;

    public static final int italic = 0x7f0800ed;

    public static final int item_search = 0x7f0800ee;

    public static final int item_touch_helper_previous_elevation = 0x7f0800ef;

    public static final int iv_arrow1 = 0x7f0800f0;

    public static final int iv_arrow2 = 0x7f0800f1;

    public static final int labeled = 0x7f0800f2;

    public static final int largeLabel = 0x7f0800f3;

    public static final int layout_button = 0x7f0800f4;

    public static final int left = 0x7f0800f5;

    public static final int light = 0x7f0800f6;

    /**
     * line1 and line3 hold the adjacent values 0x7f0800f7 and 0x7f0800f8. A digit inside a name
     * says nothing about the value, which comes only from the name's position in the order.
     */
    public static final int line1 = 0x7f0800f7;

    public static final int line3 = 0x7f0800f8;

    public static final int linearLayout = 0x7f0800f9;

    public static final int linearLayout3 = 0x7f0800fa;

    public static final int linearLayout_swipeBtn_hintContainer = 0x7f0800fb;

    public static final int listMode = 0x7f0800fc;

    public static final int list_item = 0x7f0800fd;

    public static final int masked = 0x7f0800fe;

    public static final int media_actions = 0x7f0800ff;

    public static final int message = 0x7f080100;

    public static final int middle = 0x7f080101;

    public static final int mini = 0x7f080102;

    public static final int month_grid = 0x7f080103;

    public static final int month_navigation_bar = 0x7f080104;

    public static final int month_navigation_fragment_toggle = 0x7f080105;

    public static final int month_navigation_next = 0x7f080106;

    public static final int month_navigation_previous = 0x7f080107;

    public static final int month_title = 0x7f080108;

    /**
     * Opens twenty fields with the mtrl_ prefix, 0x7f080109 through 0x7f08011c, grouped only
     * because they share that prefix and so sort together.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f080109;

    public static final int mtrl_calendar_days_of_week = 0x7f08010a;

    public static final int mtrl_calendar_frame = 0x7f08010b;

    public static final int mtrl_calendar_main_pane = 0x7f08010c;

    public static final int mtrl_calendar_months = 0x7f08010d;

    public static final int mtrl_calendar_selection_frame = 0x7f08010e;

    public static final int mtrl_calendar_text_input_frame = 0x7f08010f;

    public static final int mtrl_calendar_year_selector_frame = 0x7f080110;

    public static final int mtrl_card_checked_layer_id = 0x7f080111;

    public static final int mtrl_child_content_container = 0x7f080112;

    public static final int mtrl_internal_children_alpha_tag = 0x7f080113;

    public static final int mtrl_picker_fullscreen = 0x7f080114;

    public static final int mtrl_picker_header = 0x7f080115;

    public static final int mtrl_picker_header_selection_text = 0x7f080116;

    public static final int mtrl_picker_header_title_and_selection = 0x7f080117;

    public static final int mtrl_picker_header_toggle = 0x7f080118;

    public static final int mtrl_picker_text_input_date = 0x7f080119;

    public static final int mtrl_picker_text_input_range_end = 0x7f08011a;

    public static final int mtrl_picker_text_input_range_start = 0x7f08011b;

    public static final int mtrl_picker_title_text = 0x7f08011c;

    public static final int multiply = 0x7f08011d;

    public static final int navigation_header_container = 0x7f08011e;

    public static final int never = 0x7f08011f;

    public static final int noScroll = 0x7f080120;

    public static final int none = 0x7f080121;

    public static final int normal = 0x7f080122;

    public static final int notification_background = 0x7f080123;

    public static final int notification_main_column = 0x7f080124;

    public static final int notification_main_column_container = 0x7f080125;

    public static final int off = 0x7f080126;

    public static final int on = 0x7f080127;

    public static final int outline = 0x7f080128;

    public static final int oval = 0x7f080129;

    public static final int packed = 0x7f08012a;

    public static final int parallax = 0x7f08012b;

    public static final int parent = 0x7f08012c;

    public static final int parentPanel = 0x7f08012d;

    public static final int parent_matrix = 0x7f08012e;

    public static final int password_toggle = 0x7f08012f;

    public static final int peekHeight = 0x7f080130;

    public static final int percent = 0x7f080131;

    public static final int pin = 0x7f080132;

    public static final int progress_circular = 0x7f080133;

    public static final int progress_horizontal = 0x7f080134;

    public static final int radio = 0x7f080135;

    public static final int rect = 0x7f080136;

    public static final int recycler_view = 0x7f080137;

    public static final int relativeLayout_swipeBtn_contentContainer = 0x7f080138;

    public static final int right = 0x7f080139;

    public static final int right_icon = 0x7f08013a;

    public static final int right_side = 0x7f08013b;

    public static final int rounded = 0x7f08013c;

    /**
     * The three rv_ fields take 0x7f08013d, 0x7f08013e and 0x7f08013f in text order of their
     * suffixes: data, result, scanned.
     */
    public static final int rv_data = 0x7f08013d;

    public static final int rv_result = 0x7f08013e;

    public static final int rv_scanned = 0x7f08013f;

    public static final int save_image_matrix = 0x7f080140;

    public static final int save_non_transition_alpha = 0x7f080141;

    public static final int save_scale_type = 0x7f080142;

    public static final int scale = 0x7f080143;

    public static final int screen = 0x7f080144;

    public static final int scroll = 0x7f080145;

    public static final int scrollIndicatorDown = 0x7f080146;

    public static final int scrollIndicatorUp = 0x7f080147;

    public static final int scrollView = 0x7f080148;

    public static final int scrollable = 0x7f080149;

    public static final int search_badge = 0x7f08014a;

    public static final int search_bar = 0x7f08014b;

    public static final int search_button = 0x7f08014c;

    public static final int search_close_btn = 0x7f08014d;

    public static final int search_edit_frame = 0x7f08014e;

    public static final int search_go_btn = 0x7f08014f;

    public static final int search_mag_icon = 0x7f080150;

    public static final int search_plate = 0x7f080151;

    public static final int search_src_text = 0x7f080152;

    public static final int search_voice_btn = 0x7f080153;

    public static final int seekbar = 0x7f080154;

    public static final int seekbar_value = 0x7f080155;

    public static final int select_dialog_listview = 0x7f080156;

    public static final int selected = 0x7f080157;

    public static final int settings_button = 0x7f080158;

    public static final int settings_container = 0x7f080159;

    public static final int shortcut = 0x7f08015a;

    public static final int showCustom = 0x7f08015b;

    public static final int showHome = 0x7f08015c;

    public static final int showTitle = 0x7f08015d;

    public static final int single_scan_layout = 0x7f08015e;

    public static final int skipCollapsed = 0x7f08015f;

    public static final int slide = 0x7f080160;

    public static final int slider = 0x7f080161;

    public static final int slider_part_data = 0x7f080162;

    public static final int smallLabel = 0x7f080163;

    public static final int snackbar_action = 0x7f080164;

    public static final int snackbar_text = 0x7f080165;

    public static final int snap = 0x7f080166;

    public static final int snapMargins = 0x7f080167;

    public static final int spacer = 0x7f080168;

    public static final int spinner = 0x7f080169;

    public static final int split_action_bar = 0x7f08016a;

    public static final int spread = 0x7f08016b;

    public static final int spread_inside = 0x7f08016c;

    public static final int src_atop = 0x7f08016d;

    public static final int src_in = 0x7f08016e;

    public static final int src_over = 0x7f08016f;

    public static final int standard = 0x7f080170;

    public static final int start = 0x7f080171;

    public static final int status_bar_latest_event_content = 0x7f080172;

    public static final int stretch = 0x7f080173;

    public static final int submenuarrow = 0x7f080174;

    public static final int submit_area = 0x7f080175;

    public static final int swipe_refresh_part = 0x7f080176;

    public static final int swipe_refresh_scanned = 0x7f080177;

    public static final int switchWidget = 0x7f080178;

    public static final int tabMode = 0x7f080179;

    public static final int tab_layout = 0x7f08017a;

    /**
     * Opens eight fields with the tag_ prefix, 0x7f08017b through 0x7f080182. The accessibility
     * ones come first because 'a' is the lowest of their next letters.
     */
    public static final int tag_accessibility_actions = 0x7f08017b;

    public static final int tag_accessibility_clickable_spans = 0x7f08017c;

    public static final int tag_accessibility_heading = 0x7f08017d;

    public static final int tag_accessibility_pane_title = 0x7f08017e;

    public static final int tag_screen_reader_focusable = 0x7f08017f;

    public static final int tag_transition_group = 0x7f080180;

    public static final int tag_unhandled_key_event_manager = 0x7f080181;

    public static final int tag_unhandled_key_listeners = 0x7f080182;

    public static final int test_checkbox_android_button_tint = 0x7f080183;

    public static final int test_checkbox_app_button_tint = 0x7f080184;

    public static final int text = 0x7f080185;

    public static final int text2 = 0x7f080186;

    public static final int textEnd = 0x7f080187;

    public static final int textSpacerNoButtons = 0x7f080188;

    public static final int textSpacerNoTitle = 0x7f080189;

    public static final int textStart = 0x7f08018a;

    /**
     * Sorts after textStart because 'V' (0x56) is above 'S' (0x53), yet still before the
     * text_input names that follow.
     */
    public static final int textView3 = 0x7f08018b;

    /**
     * The underscore (0x5F) is above 'V' (0x56), so text_input_end_icon follows textView3 instead
     * of preceding it.
     */
    public static final int text_input_end_icon = 0x7f08018c;

    public static final int text_input_start_icon = 0x7f08018d;

    /**
     * Follows both text_input names because 'i' (0x69) is above the underscore (0x5F). So
     * textinput_ and text_input_ names are not interleaved but form two adjacent groups.
     */
    public static final int textinput_counter = 0x7f08018e;

    public static final int textinput_error = 0x7f08018f;

    public static final int textinput_helper_text = 0x7f080190;

    public static final int time = 0x7f080191;

    public static final int title = 0x7f080192;

    public static final int titleDividerNoCustom = 0x7f080193;

    public static final int title_template = 0x7f080194;

    public static final int toolbar_upload = 0x7f080195;

    public static final int top = 0x7f080196;

    public static final int topPanel = 0x7f080197;

    public static final int touch_outside = 0x7f080198;

    public static final int transition_current_scene = 0x7f080199;

    public static final int transition_layout_save = 0x7f08019a;

    public static final int transition_position = 0x7f08019b;

    public static final int transition_scene_layoutid_cache = 0x7f08019c;

    public static final int transition_transform = 0x7f08019d;

    /**
     * Opens eighteen fields with the tv_ prefix, 0x7f08019e through tv_valid at 0x7f0801af.
     * tv_btnText leads the group because 'b' is the lowest second-part initial among them.
     */
    public static final int tv_btnText = 0x7f08019e;

    public static final int tv_current_kanban = 0x7f08019f;

    public static final int tv_invalid = 0x7f0801a0;

    public static final int tv_kanban_code = 0x7f0801a1;

    public static final int tv_kanban_id = 0x7f0801a2;

    public static final int tv_kanban_no = 0x7f0801a3;

    public static final int tv_label = 0x7f0801a4;

    public static final int tv_no_image = 0x7f0801a5;

    public static final int tv_part_code = 0x7f0801a6;

    public static final int tv_part_name = 0x7f0801a7;

    public static final int tv_part_no = 0x7f0801a8;

    public static final int tv_qty = 0x7f0801a9;

    public static final int tv_reason = 0x7f0801aa;

    public static final int tv_scan_count = 0x7f0801ab;

    public static final int tv_scan_mode = 0x7f0801ac;

    public static final int tv_status = 0x7f0801ad;

    public static final int tv_supplier = 0x7f0801ae;

    public static final int tv_valid = 0x7f0801af;

    /**
     * Follows tv_valid because after 'u' and 't' are compared ("un" against "tv"), 'u' is the
     * higher letter.
     */
    public static final int unchecked = 0x7f0801b0;

    public static final int uniform = 0x7f0801b1;

    public static final int unlabeled = 0x7f0801b2;

    public static final int up = 0x7f0801b3;

    public static final int useLogo = 0x7f0801b4;

    public static final int view_offset_helper = 0x7f0801b5;

    public static final int view_pager = 0x7f0801b6;

    public static final int visible = 0x7f0801b7;

    public static final int wide = 0x7f0801b8;

    public static final int withText = 0x7f0801b9;

    public static final int wrap = 0x7f0801ba;

    /**
     * Holds the highest value, low half 0x01bb = 443, which is its zero-based position among the
     * 444 fields. All values stay well below Integer.MAX_VALUE (0x7fffffff), so every one is
     * positive. A new name sorting after this one could take 0x7f0801bc without moving any other
     * value. Inserting a name earlier while keeping the run gap-free raises every later value by
     * one, so each class holding a copied old value must be recompiled.
     */
    public static final int wrap_content = 0x7f0801bb;
}
